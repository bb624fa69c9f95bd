/*
 * A serializable, Gson-mapped record of one frequent place of the child; it holds data only, and
 * each accessor copies its field in or out unchanged.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** A common place of the child (home, school, company): type, name, address and "lng,lat" coordinate. */
public class CommonLocation implements Serializable {
    @Expose
    private String addrId;
    @Expose
    private int type;
    @Expose
    private String addrName;
    @Expose
    private String addrDetail;
    /**
     * This is a single string, so callers must split it into longitude and latitude themselves;
     * nothing here checks its format.
     */
    @Expose
    private String coordinate;

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
