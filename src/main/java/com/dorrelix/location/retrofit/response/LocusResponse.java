/*
 * Gson response that adds a list of Locus entries, under locations, to the BaseResponse fields.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Locus;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class LocusResponse extends BaseResponse {
    @Expose
    private List<Locus> locations;

    public List<Locus> getLocations() {
        return this.locations;
    }

    public void setLocations(List<Locus> locations) {
        this.locations = locations;
    }
}
