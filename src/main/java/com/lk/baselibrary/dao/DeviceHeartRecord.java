package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceHeartRecord implements Parcelable {

    private String imei;
    //最后一次心跳包时间
    private String lastHeart;
    //最后一次心跳包时间戳
    private long lastHeartStamp;
    //心跳包有效时间间隔,超过无效
    private long timeOutMillions;

    public String getImei() {
        return imei;
    }

    public String getLastHeart() {
        return lastHeart;
    }

    public long getLastHeartStamp() {
        return lastHeartStamp;
    }

    public long getTimeOutMillions() {
        return timeOutMillions;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastHeart(String lastHeart) {
        this.lastHeart = lastHeart;
    }

    public void setLastHeartStamp(long lastHeartStamp) {
        this.lastHeartStamp = lastHeartStamp;
    }

    public void setTimeOutMillions(long timeOutMillions) {
        this.timeOutMillions = timeOutMillions;
    }

    @Override
    public String toString() {
        return "DeviceHeartRecord{" +
                "imei='" + imei + '\'' +
                ", lastHeart='" + lastHeart + '\'' +
                ", lastHeartStamp=" + lastHeartStamp +
                ", timeOutMillions=" + timeOutMillions +
                '}';
    }

    public DeviceHeartRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // imei, lastHeart, timeOutMillions and lastHeartStamp are written, so a record
        // rebuilt by CREATOR keeps every field the sender had.
        parcel.writeString(imei);
        parcel.writeString(this.lastHeart);
        parcel.writeLong(timeOutMillions);
        parcel.writeLong(lastHeartStamp);
    }
    /**
     * Reads in the same order and types as writeToParcel: string, string, long, long. A new parcelled
     * field has to go into both methods at the same position.
     */
    protected DeviceHeartRecord(Parcel in) {
        imei = in.readString();
        lastHeart = in.readString();
        timeOutMillions = in.readLong();
        lastHeartStamp = in.readLong();
    }

    /**
     * Must stay public static final and named CREATOR, because Android looks it up by name.
     */
    public static final Creator<DeviceHeartRecord> CREATOR = new Creator<DeviceHeartRecord>() {
        @Override
        public DeviceHeartRecord createFromParcel(Parcel in) {
            return new DeviceHeartRecord(in);
        }

        @Override
        public DeviceHeartRecord[] newArray(int size) {
            return new DeviceHeartRecord[size];
        }
    };
}
