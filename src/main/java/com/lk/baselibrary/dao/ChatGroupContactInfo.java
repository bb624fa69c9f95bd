/*
 * Holds one contact of a chat group. Gson reads and writes it through its @Expose fields, and
 * Android passes it between components as a Parcelable. The Parcel constructor reads six strings
 * and then an int in exactly the order writeToParcel writes them, so both sides must stay in step.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ChatGroupContactInfo implements Parcelable{

    /**
     * Field order must match writeToParcel. A new field has to be added at the same position in
     * both methods, or every later value is read into the wrong field.
     */
    protected ChatGroupContactInfo(Parcel in) {
        imei = in.readString();
        openid = in.readString();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        groupid = in.readString();
        type = in.readInt();
    }

    public static final Creator<ChatGroupContactInfo> CREATOR = new Creator<ChatGroupContactInfo>() {
        @Override
        public ChatGroupContactInfo createFromParcel(Parcel in) {
            return new ChatGroupContactInfo(in);
        }

        @Override
        public ChatGroupContactInfo[] newArray(int size) {
            return new ChatGroupContactInfo[size];
        }
    };

    public ChatGroupContactInfo() {
    }

    private String imei;
    @Expose
    private String openid;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private String groupid;
    @Expose
    private int type;
    public String getAvator() {
        return avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }


    public int getType() {
        return type;
    }


    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imei);
        parcel.writeString(openid);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(avator);
        parcel.writeString(groupid);
        parcel.writeInt(type);
    }
}
