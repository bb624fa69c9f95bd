/*
 * Holds a device's IMEI, a last temperature kept as text, and two long values, and lets the record
 * be passed as an Android Parcel. writeToParcel flattens the fields, and CREATOR rebuilds a copy
 * through the protected Parcel constructor, so the two must keep the same field order.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceTemperatureRecord implements Parcelable{
    private String imei;
    private String lastTemp;
    private long timeOutMillions;
    private long lastTimeStamp;

    public String getImei() {
        return imei;
    }

    public String getLastTemp() {
        return lastTemp;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public long getTimeOutMillions() {
        return timeOutMillions;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastTemp(String lastTemp) {
        this.lastTemp = lastTemp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public void setTimeOutMillions(long timeOutMillions) {
        this.timeOutMillions = timeOutMillions;
    }

    public DeviceTemperatureRecord() {
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors, which is true because
        // only strings and longs are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, append it here and read it at the same position in the Parcel
        // constructor, or every value after it shifts.
        dest.writeString(this.imei);
        dest.writeString(this.lastTemp);
        dest.writeLong(this.timeOutMillions);
        dest.writeLong(this.lastTimeStamp);
    }

    protected DeviceTemperatureRecord(Parcel in) {
        // Reads back in the order writeToParcel wrote them: imei, lastTemp, timeOutMillions, then lastTimeStamp.
        this.imei = in.readString();
        this.lastTemp = in.readString();
        this.timeOutMillions = in.readLong();
        this.lastTimeStamp = in.readLong();
    }

    /**
     * Android finds this static field by name when it unparcels; newArray only allocates an array
     * of nulls for the framework to fill.
     */
    public static final Creator<DeviceTemperatureRecord> CREATOR = new Creator<DeviceTemperatureRecord>() {
        @Override
        public DeviceTemperatureRecord createFromParcel(Parcel source) {
            return new DeviceTemperatureRecord(source);
        }

        @Override
        public DeviceTemperatureRecord[] newArray(int size) {
            return new DeviceTemperatureRecord[size];
        }
    };
}
