/*
 * Holds one whitelist phone-book entry for a device: name, phone, type, avatar, photo id,
 * identity, openid, permissions and a time value, plus a numeric local id and the device number.
 * It is passed between Android components as a Parcelable and exchanged as JSON through Gson.
 * long_id and imei have no @Expose, so a Gson built to require the annotation neither writes nor
 * reads them. writeToParcel and the Parcel constructor must stay in lockstep, handling one value
 * per field in a fixed order.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 白名单电话本
 */

public class WhiteContactInfo implements Parcelable {
    /**
     * Not annotated for Gson, so after parsing JSON with an expose-only Gson it stays at its
     * default of 0 and gets a value through setLong_id or from a Parcel.
     */
    private long long_id;
    private String imei;
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private double time;
    @Expose
    private int type;
    @Expose
    private String avator;//头像
    @Expose
    private String relationship_image_id;//亲情号照片
    @Expose
    private String identity;//身份
    @Expose
    private String openid;//open_id
    @Expose
    private String permissions;//权限

    public String getAvator() {
        return avator;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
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

    public String getOpenid() {
        return openid;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public double getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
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

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WhiteContactInfo() {
    }

    /**
     * Field order here is long_id, imei, id, name, phone, type, avator, relationship_image_id,
     * identity, openid, time, permissions, matching writeToParcel. time and permissions come last
     * although time is declared earlier, and moving either field on one side only would shift
     * every following read.
     */
    protected WhiteContactInfo(Parcel in) {
        long_id = in.readLong();
        imei = in.readString();
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        type = in.readInt();
        avator = in.readString();
        relationship_image_id = in.readString();
        identity = in.readString();
        openid = in.readString();
        time = in.readDouble();
        permissions = in.readString();
    }

    public static final Creator<WhiteContactInfo> CREATOR = new Creator<WhiteContactInfo>() {
        @Override
        public WhiteContactInfo createFromParcel(Parcel in) {
            return new WhiteContactInfo(in);
        }

        @Override
        public WhiteContactInfo[] newArray(int size) {
            return new WhiteContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any String may be null: Parcel.writeString records null and readString returns it, so null
     * fields survive the round trip unchanged. The write order must mirror the constructor's read
     * order value for value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(long_id);
        dest.writeString(imei);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(type);
        dest.writeString(avator);
        dest.writeString(relationship_image_id);
        dest.writeString(identity);
        dest.writeString(openid);
        dest.writeDouble(time);
        dest.writeString(permissions);
    }
}
