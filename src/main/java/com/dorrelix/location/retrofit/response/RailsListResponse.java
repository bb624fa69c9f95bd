/*
 * Gson response that adds a list of Rails entries, under rails, to the BaseResponse fields.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class RailsListResponse extends BaseResponse {
    @Expose
    private List<Rails> rails;

    public List<Rails> getRails() {
        return this.rails;
    }

    public void setRails(List<Rails> rails) {
        this.rails = rails;
    }
}
