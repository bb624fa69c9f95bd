package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Where a watch's health code image is.
 */
public class HealthCodeResponse extends BaseResponse {
    @SerializedField
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
