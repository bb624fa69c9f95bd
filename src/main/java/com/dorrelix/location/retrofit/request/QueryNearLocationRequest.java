/*
 * Gson request object with language, latitude, longitude and token, all as strings.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class QueryNearLocationRequest {
    @Expose
    private String language;
    /**
     * Coordinates are strings, so callers format the numbers themselves and nothing is
     * range-checked.
     */
    @Expose
    private String lat;
    @Expose
    private String lon;
    @Expose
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
