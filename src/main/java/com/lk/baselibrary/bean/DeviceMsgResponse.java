/*
 * Extends the code and msg envelope with one watch's profile fields and two nested objects,
 * LastLocationBean and BatteryInfo, all filled by Gson from one server answer. The @Expose marks
 * take effect only when the Gson in use is built to map exposed fields alone. Nothing here
 * converts or checks values. Callers reach the nested objects through their getters and must allow
 * for either being null.
 */
package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * A watch's details and its last reported location and battery.
 */
public class DeviceMsgResponse extends BaseResponse {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private String sex;
    @Expose
    private String realName;
    /**
     * Stays null when the answer has no lastLocation object, so callers check it before reading
     * coordinates or the address.
     */
    @Expose
    private LastLocationBean lastLocation;
    @Expose
    private BatteryInfo battery;
    /**
     * Both levels are plain ints, so a missing JSON value reads as 0, not null; callers cannot
     * tell a missing level from a zero one.
     */
    @Expose
    private int max_level;
    @Expose
    private int curr_level;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public LastLocationBean getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(LastLocationBean lastLocation) {
        this.lastLocation = lastLocation;
    }

    public BatteryInfo getBattery() {
        return battery;
    }

    public void setBattery(BatteryInfo battery) {
        this.battery = battery;
    }

    public int getMax_level() {
        return max_level;
    }

    public void setMax_level(int max_level) {
        this.max_level = max_level;
    }

    public int getCurr_level() {
        return curr_level;
    }

    public void setCurr_level(int curr_level) {
        this.curr_level = curr_level;
    }

    /**
     * Last position; coordinates are text.
     */
    public static class LastLocationBean {
        /**
         * Callers convert before use: Double.parseDouble("22.5") gives 22.5, and a null or
         * non-numeric value throws there instead.
         */
        @Expose
        private String lat;
        @Expose
        private String lon;
        @Expose
        private String loc_type;
        @Expose
        private String address;
        @Expose
        private String address_poi;
        /**
         * Kept as a long and passed through unchanged; no unit conversion happens in this class.
         */
        @Expose
        private long timestamp;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLoc_type() {
            return loc_type;
        }

        public void setLoc_type(String loc_type) {
            this.loc_type = loc_type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_poi() {
            return address_poi;
        }

        public void setAddress_poi(String address_poi) {
            this.address_poi = address_poi;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class BatteryInfo {
        /**
         * Integer rather than int, so an answer without a percent leaves null here and callers can
         * tell an unknown level from 0%.
         */
        @Expose
        private Integer percent;

        public Integer getPercent() {
            return percent;
        }

        public void setPercent(Integer percent) {
            this.percent = percent;
        }
    }
}
