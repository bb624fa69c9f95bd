/*
 * Holds a contact entry with string id, name, phone, number and openid fields, an int type, a
 * double time, and two locally kept values, long_id and imei. All nine fields go into the Parcel
 * in one fixed order, which the protected constructor reads back in the same sequence.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class HomeContactInfo implements Parcelable {
    private long long_id;
    private String imei;

    @Expose
    private String id;

    @Expose
    private String name;

    @Expose
    private String phone;

    @Expose
    private int type;

    @Expose
    private String number;

    @Expose
    private String openid;

    /**
     * time is stored as a double, so it is parcelled with writeDouble, not writeLong.
     */
    @Expose
    private double time;

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public long getLong_id() {
        return long_id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public double getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }



    public HomeContactInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long_id, imei, id, name, phone, type, number, openid, time. Both the writer
        // and the constructor start with the long, so moving it would misread everything that
        // follows.
        dest.writeLong(this.long_id);
        dest.writeString(this.imei);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.type);
        dest.writeString(this.number);
        dest.writeString(this.openid);
        dest.writeDouble(this.time);
    }

    protected HomeContactInfo(Parcel in) {
        this.long_id = in.readLong();
        this.imei = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.type = in.readInt();
        this.number = in.readString();
        this.openid = in.readString();
        this.time = in.readDouble();
    }

    /**
     * Android finds this field by name; createFromParcel delegates to the protected constructor,
     * and newArray returns an array of nulls.
     */
    public static final Creator<HomeContactInfo> CREATOR = new Creator<HomeContactInfo>() {
        @Override
        public HomeContactInfo createFromParcel(Parcel source) {
            return new HomeContactInfo(source);
        }

        @Override
        public HomeContactInfo[] newArray(int size) {
            return new HomeContactInfo[size];
        }
    };
}
