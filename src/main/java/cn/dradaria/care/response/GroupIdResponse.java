package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Carries a single group id; the field stays null until set.
 */
public class GroupIdResponse extends BaseResponse {
    @SerializedField
    private String groupid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

}
