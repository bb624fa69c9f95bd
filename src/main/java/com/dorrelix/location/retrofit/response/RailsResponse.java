package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Carries a single id string, null if it was never set.
 */
public class RailsResponse extends BaseResponse {
    @SerializedField
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
