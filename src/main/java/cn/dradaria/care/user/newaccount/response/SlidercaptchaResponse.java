/*
 * Reply read by Gson whose data field holds the slider captcha info object, alongside the fields
 * of the base response.
 */
package cn.dradaria.care.user.newaccount.response;

import cn.dradaria.care.bean.SlidercaptchaInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class SlidercaptchaResponse extends BaseResponse {
    @Expose
    SlidercaptchaInfo data;

    public SlidercaptchaInfo getData() {
        return data;
    }

    public void setData(SlidercaptchaInfo data) {
        this.data = data;
    }
}
