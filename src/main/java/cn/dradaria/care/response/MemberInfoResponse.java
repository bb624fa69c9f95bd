/*
 * Adds a data list of MemberInfo to the BaseResponse fields; callers must allow for null when the
 * JSON holds no data key.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import cn.dradaria.care.bean.MemberInfo;
import com.google.gson.annotations.Expose;

/**
 * Members of a watch's group.
 */
public class MemberInfoResponse extends BaseResponse {
    @Expose
    private List<MemberInfo> data;

    public List<MemberInfo> getData() {
        return data;
    }

    public void setData(List<MemberInfo> data) {
        this.data = data;
    }
}
