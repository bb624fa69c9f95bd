package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Here data is a plain string, not a list; it stays null unless set.
 */
public class UploadGuardImageResponse extends BaseResponse {
    @SerializedField
    private String data;

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
