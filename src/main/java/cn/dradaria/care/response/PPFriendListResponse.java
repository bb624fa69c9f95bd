/*
 * Carries the list of FriendInfo entries from a response in ppFriendList. The getter hands back
 * the list itself, so a caller's edits change this response's list.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.FriendInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class PPFriendListResponse extends BaseResponse {
    @Expose
    private List<FriendInfo> ppFriendList;

    public List<FriendInfo> getPpFriendList() {
        return ppFriendList;
    }

    public void setPpFriendList(List<FriendInfo> ppFriendList) {
        this.ppFriendList = ppFriendList;
    }
}
