/*
 * Gson response that adds one id string to the fields inherited from BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class RailsResponse extends BaseResponse {
    @Expose
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
