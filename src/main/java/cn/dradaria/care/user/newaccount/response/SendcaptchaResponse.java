/*
 * Reply to a code request whose data field is a single String, read by Gson.
 */
package cn.dradaria.care.user.newaccount.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class SendcaptchaResponse extends BaseResponse {

    @Expose
    String data;


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
