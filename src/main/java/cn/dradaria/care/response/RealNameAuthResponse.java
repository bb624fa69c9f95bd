package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Public fields with no accessors. status is a boxed Integer and may be null.
 */
public class RealNameAuthResponse extends BaseResponse {

    @SerializedField public String IDCard;
    @SerializedField public String image1;
    @SerializedField public String image2;
    @SerializedField public String openid;
    @SerializedField public String realName;
    @SerializedField public Integer status;
}
