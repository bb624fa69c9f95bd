/*
 * Holds the list of NoDisturbResponse entries in disturbBans. The getter returns the list itself,
 * not a copy.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class NoDisturbListResponse extends BaseResponse {
    @Expose
    private List<NoDisturbResponse> disturbBans;

    public List<NoDisturbResponse> getDisturbBans() {
        return disturbBans;
    }

    public void setDisturbBans(List<NoDisturbResponse> disturbBans) {
        this.disturbBans = disturbBans;
    }

    /**
     * Element output comes from the list's own toString, and a null list prints as the text null.
     */
    @Override
    public String toString() {
        return "NoDisturbListResponse{" +
            "disturbBans=" + disturbBans +
            '}';
    }
}
