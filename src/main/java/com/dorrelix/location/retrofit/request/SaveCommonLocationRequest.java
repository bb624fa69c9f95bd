/*
 * Gson request object for a saved address. It carries an id, a name, a detail text, a coordinate
 * string, the device imei and a numeric type.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class SaveCommonLocationRequest {
    @Expose
    private String addrDetail;
    @Expose
    private String addrId;
    @Expose
    private String addrName;
    /**
     * The position is one string rather than separate numbers, so its layout depends on the
     * caller.
     */
    @Expose
    private String coordinate;
    @Expose
    private String imei;
    /**
     * Boxed Integer, so it may be null; by default Gson leaves it out of the JSON then.
     */
    @Expose
    private Integer type;

    public String getAddrDetail() {
        return this.addrDetail;
    }

    public String getAddrId() {
        return this.addrId;
    }

    public String getAddrName() {
        return this.addrName;
    }

    public String getCoordinate() {
        return this.coordinate;
    }

    public String getImei() {
        return this.imei;
    }

    public Integer getType() {
        return this.type;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
