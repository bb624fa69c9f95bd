/*
 * Holds one emergency number entry: a phone string, a string id, and the locally kept long_id and
 * imei. It is Parcelable; writeToParcel writes imei, phone and id in that order, and the protected
 * constructor reads those three back in the same order.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class SosNumber implements Parcelable {
    private long long_id;
    private String imei;

    @Expose
    private String phone;

    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public long getLong_id() {
        return long_id;
    }

    public String getPhone() {
        return phone;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SosNumber() {
    }

    @Override
    public String toString() {
        // toString lists all four fields, including long_id, which makes it useful for checking a
        // record's state in logs.
        return "SosNumber{" +
                "long_id=" + long_id +
                ", imei='" + imei + '\'' +
                ", phone='" + phone + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writer puts these three strings first, so any field added later must go after id
        // here and be read after id in the constructor.
        dest.writeString(this.imei);
        dest.writeString(this.phone);
        dest.writeString(this.id);
    }

    protected SosNumber(Parcel in) {
        this.imei = in.readString();
        this.phone = in.readString();
        this.id = in.readString();
    }

    /**
     * Android finds this field by name; createFromParcel delegates to the protected constructor,
     * and newArray returns an empty array of the requested size.
     */
    public static final Creator<SosNumber> CREATOR = new Creator<SosNumber>() {
        @Override
        public SosNumber createFromParcel(Parcel source) {
            return new SosNumber(source);
        }

        @Override
        public SosNumber[] newArray(int size) {
            return new SosNumber[size];
        }
    };
}
