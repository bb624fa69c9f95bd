/*
 * Gson response that adds one nested location object to the fields inherited from BaseResponse.
 * That object carries an id, a location type string, latitude, longitude and a timestamp.
 */
package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class LastLocationResponse extends BaseResponse {
    @Expose
    private locationBean location;

    /**
     * Plain nested holder that Gson builds through its implicit no-argument constructor. Number
     * keys missing from the JSON therefore leave lat, lon and timestamp at 0.0, which cannot be
     * told apart from a real zero.
     */
    public static class locationBean {
        @Expose
        private String id;
        @Expose
        private double lat;
        @Expose
        private String loc_type;
        @Expose
        private double lon;
        /**
         * Stored as a double, so a large integer value comes back as a floating-point number.
         */
        @Expose
        private double timestamp;

        public String getId() {
            return this.id;
        }

        public double getLat() {
            return this.lat;
        }

        public String getLoc_type() {
            return this.loc_type;
        }

        public double getLon() {
            return this.lon;
        }

        public double getTimestamp() {
            return this.timestamp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLoc_type(String loc_type) {
            this.loc_type = loc_type;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }
    }

    public locationBean getLocation() {
        return this.location;
    }

    public void setLocation(locationBean location) {
        this.location = location;
    }
}
