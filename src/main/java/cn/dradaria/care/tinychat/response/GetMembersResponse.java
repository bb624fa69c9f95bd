/*
 * Reply body for a member-list call, read by Gson. It adds a data field holding the members to the
 * fields the base response already carries.
 */
package cn.dradaria.care.tinychat.response;

import cn.dradaria.care.tinychat.bean.TinyChatMember;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * @FileName: cn.dradaria.care.tinychat.response.GetMembersResponse.java
 * @Description 获取成员列表响应
 */
public class GetMembersResponse extends BaseResponse {
    /**
     * 成员列表
     */
    @Expose
    private List<TinyChatMember> data;

    /**
     * Returns null when the reply had no data entry, because Gson leaves absent fields unset.
     */
    public List<TinyChatMember> getData() {
        return data;
    }

    public void setData(List<TinyChatMember> data) {
        this.data = data;
    }
}
