package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * Gson response that adds one data string to the fields inherited from BaseResponse.
 */
public class UploadGuardImageResponse extends BaseResponse {
    @Expose
    private String data;

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
