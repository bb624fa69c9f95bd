package com.dorrelix.location.retrofit.request;

import unnamed.SerializedField;

/**
 * Coordinates are kept as strings, so no number parsing or range check happens here.
 */
public class QueryNearLocationRequest {
    @SerializedField
    private String language;
    @SerializedField
    private String lat;
    @SerializedField
    private String lon;
    @SerializedField
    private String token;

    public String getLanguage() {
        return this.language;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLon() {
        return this.lon;
    }

    public String getToken() {
        return this.token;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
