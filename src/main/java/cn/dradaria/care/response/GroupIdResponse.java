/*
 * Carries a single group id string from a response, on top of whatever BaseResponse already holds.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class GroupIdResponse extends BaseResponse {
    @Expose
    private String groupid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

}
