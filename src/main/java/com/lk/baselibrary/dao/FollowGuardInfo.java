/*
 * Carries an IMEI with an integer status and distance, marked with @Expose for Gson and parcelable
 * for passing between Android components. writeToParcel and the protected constructor share one
 * order: imei, status, distance.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FollowGuardInfo implements Parcelable{

    @Expose
    private String imei;

    @Expose
    private int status;

    @Expose
    private int distance;

    public int getDistance() {
        return distance;
    }

    public String getImei() {
        return imei;
    }

    public int getStatus() {
        return status;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // A null imei prints as the text null, because Java string concatenation converts it that
        // way.
        return "FollowGuardInfo{" +
                "imei='" + imei + '\'' +
                ", status=" + status +
                ", distance=" + distance +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imei);
        dest.writeInt(this.status);
        dest.writeInt(this.distance);
    }

    public FollowGuardInfo() {
    }

    /**
     * A string read where an int was written would misalign every later read, so this order must
     * track writeToParcel exactly.
     */
    protected FollowGuardInfo(Parcel in) {
        this.imei = in.readString();
        this.status = in.readInt();
        this.distance = in.readInt();
    }

    public static final Creator<FollowGuardInfo> CREATOR = new Creator<FollowGuardInfo>() {
        @Override
        public FollowGuardInfo createFromParcel(Parcel source) {
            return new FollowGuardInfo(source);
        }

        @Override
        public FollowGuardInfo[] newArray(int size) {
            return new FollowGuardInfo[size];
        }
    };
}
