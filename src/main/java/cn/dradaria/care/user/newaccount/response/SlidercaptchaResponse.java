package cn.dradaria.care.user.newaccount.response;

import cn.dradaria.care.bean.SlidercaptchaInfo;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Response whose slider captcha payload is null unless the body filled it.
 */
public class SlidercaptchaResponse extends BaseResponse {
    @SerializedField
    SlidercaptchaInfo data;

    public SlidercaptchaInfo getData() {
        return data;
    }

    public void setData(SlidercaptchaInfo data) {
        this.data = data;
    }
}
