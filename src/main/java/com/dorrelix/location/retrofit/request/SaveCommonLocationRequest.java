package com.dorrelix.location.retrofit.request;

import unnamed.SerializedField;

/**
 * Save request; all six fields stay null until set, and nothing is validated.
 */
public class SaveCommonLocationRequest {
    @SerializedField
    private String addrDetail;
    @SerializedField
    private String addrId;
    @SerializedField
    private String addrName;
    /**
     * Stored as one string; no format is enforced here.
     */
    @SerializedField
    private String coordinate;
    @SerializedField
    private String imei;
    /**
     * Boxed Integer, so an unset type stays null, not 0.
     */
    @SerializedField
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
