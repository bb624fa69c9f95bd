/*
 * Exposes its six values as public fields with no accessors. status is a boxed Integer and may be
 * null.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class RealNameAuthResponse extends BaseResponse {

    @Expose public String IDCard;
    @Expose public String image1;
    @Expose public String image2;
    @Expose public String openid;
    @Expose public String realName;
    @Expose public Integer status;
}
