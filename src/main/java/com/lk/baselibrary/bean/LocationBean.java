/*
 * Carries one place between screens in two ways. As a Parcelable it goes through the Parcel
 * constructor and writeToParcel; as a JSON string it goes through toJson and fromJson. Both paths
 * keep the same four fields.
 */
package com.lk.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;

/**
 * A named place (a school, a point of interest) with its address; lat and lot are the latitude and
 * longitude.
 */
public class LocationBean implements Parcelable {
    @Expose
    private String name;
    @Expose
    private String address;
    @Expose
    private double lat;
    @Expose
    private double lot;

    public LocationBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: name, address, lat, lot. Reordering either
     * side shifts every later value.
     */
    protected LocationBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lot = in.readDouble();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLot() {
        return lot;
    }

    public void setLot(double lot) {
        this.lot = lot;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** The place stored as JSON, or null for none. */
    public static LocationBean fromJson(String json) {
        // Text that is not valid JSON for this class makes Gson throw JsonSyntaxException rather
        // than return null.
        return new Gson().fromJson(json, LocationBean.class);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lot);
    }
}
