/*
 * Wraps a UserInfo object held in its data field. getData returns null when the body carries no
 * such object.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;

import com.google.gson.annotations.Expose;

public class NewUserInfoResponse extends BaseResponse {
    @Expose
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
