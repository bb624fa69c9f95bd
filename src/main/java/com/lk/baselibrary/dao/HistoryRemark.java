/*
 * Holds a record with an id, the doubles log, lat and radius, and the strings address, userId,
 * name and deticalAddress. It extends BaseResponse so it can be read as a server reply, and it is
 * Parcelable. remarkId goes into the parcel behind a presence byte, with -1 meaning no id:
 * writeToParcel writes a 0 byte and skips the long, and the Parcel constructor turns a 0 byte back
 * into -1. The remaining fields follow one fixed order that both methods share.
 */
package com.lk.baselibrary.dao;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * The lint check about the Parcelable creator is suppressed here, but CREATOR is still declared
 * below and is what rebuilds instances.
 */
@SuppressLint("ParcelCreator")
public class HistoryRemark extends BaseResponse implements Parcelable {
    /**
     * -1 is the only value the parcel code treats as no id. A record made with the no-argument
     * constructor holds 0, and 0 is parcelled as a present id.
     */
    @Expose
    private long remarkId;

    public long getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    @Expose
    private double log;
    @Expose
    private double lat;
    @Expose
    private String address;
    @Expose
    private String userId;
    @Expose
    private double radius;
    @Expose
    private String name;
    @Expose
    private String deticalAddress;

    public String getDeticalAddress() {
        return deticalAddress;
    }
    public void setDeticalAddress(String deticalAddress) {
        this.deticalAddress = deticalAddress;
    }
    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These read and write the same name field as getName and setName, so a call through either
     * pair changes the value seen by the other.
     */
    public String getAdTipName() {
        return name;
    }

    public void setAdTipName(String adTipName) {
        this.name = adTipName;
    }



    public HistoryRemark() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Worked cases: remarkId -1 writes only the byte 0; remarkId 42 writes the byte 1 and then
        // the long 42. Any value other than -1, including 0, takes the second branch.
        if (this.remarkId == -1) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.remarkId);
        }
        // After the id block, the order is log, lat, address, userId, radius, name,
        // deticalAddress. The constructor must read this same order.
        dest.writeDouble(this.log);
        dest.writeDouble(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.userId);
        dest.writeDouble(this.radius);
        dest.writeString(this.name);
        dest.writeString(this.deticalAddress);
    }

    @Override
    public String toString() {
        return "HistoryRemark{" +
                "remarkId=" + remarkId +
                ", log=" + log +
                ", lat=" + lat +
                ", address='" + address + '\'' +
                ", userId='" + userId + '\'' +
                ", radius=" + radius +
                ", name='" + name + '\'' +
                '}';
    }

    protected HistoryRemark(Parcel in) {
        // Any nonzero byte counts as present, so the long is read only when writeToParcel wrote
        // one.
        byte tmpRemarkId = in.readByte();
        if (tmpRemarkId == 0) {
            this.remarkId = -1;
        } else {
            this.remarkId = in.readLong();
        }
        this.log = in.readDouble();
        this.lat = in.readDouble();
        this.address = in.readString();
        this.userId = in.readString();
        this.radius = in.readDouble();
        this.name = in.readString();
        this.deticalAddress = in.readString();
    }

    /**
     * Each unparcelled instance comes from the protected constructor, so it gets its remarkId
     * through the presence-byte rule above.
     */
    public static final Creator<HistoryRemark> CREATOR = new Creator<HistoryRemark>() {
        @Override
        public HistoryRemark createFromParcel(Parcel source) {
            return new HistoryRemark(source);
        }

        @Override
        public HistoryRemark[] newArray(int size) {
            return new HistoryRemark[size];
        }
    };
}
