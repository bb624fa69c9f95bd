/*
 * Login reply read by Gson, carrying the login data object in its data field next to the base
 * response fields.
 */
package cn.dradaria.care.user.newaccount.response;

import cn.dradaria.care.bean.LoginData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class LoginResponse extends BaseResponse {
    @Expose
    LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }
}
