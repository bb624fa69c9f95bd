/*
 * Adds one url string to the BaseResponse fields, filled by Gson from the url key and null when it
 * is absent.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * Where a watch's health code image is.
 */
public class HealthCodeResponse extends BaseResponse {
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
