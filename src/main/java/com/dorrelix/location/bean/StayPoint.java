/*
 * A serializable, Gson-mapped latitude and longitude pair for one stay; both are primitive
 * doubles, so they read 0.0 when the server leaves them out.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** A place where the watch stayed (WGS-84). */
public class StayPoint implements Serializable {
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
