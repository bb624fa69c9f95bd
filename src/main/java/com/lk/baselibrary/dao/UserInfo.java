/*
 * Holds the signed-in account's data: openid, access token, name, phone, avatar, id, email, two
 * status ints, two wx fields and an admin flag, plus the locally kept groupid, creatorid and
 * loginType. Several fields carry an Alias whose value differs from the field name, such as avator
 * with image. The class is a plain bean with no checks and is not Parcelable.
 */
package com.lk.baselibrary.dao;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class UserInfo {
    @Expose
    private String openid;

    @Expose
    private String accesstoken;

    @Expose
    private String name;

    @Expose
    private String phone;

    /**
     * The field is named avator, but its Alias value is image, so the two names differ.
     */
    @Expose
    @Alias("image")
    private String avator;

    @Expose
    private String id;

    /**
     * accountStatus and status are separate ints; nothing here links them or limits their values.
     */
    @Expose
    @Alias("account_status")
    private int accountStatus;

    @Expose
    @Alias("status")
    private int status;

    @Expose
    private String email;

    private String groupid;

    /**
     * The wx fields keep their underscore names in the Alias values wx_status and wx_name.
     */
    @Alias("wx_status")
    @Expose
    private int wxStatus;

    @Alias("wx_name")
    @Expose
    private String wxName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String creatorid;

    private int loginType;

    /**
     * isAdmin is a primitive boolean, so it reads as false until something sets it.
     */
    @Expose
    private boolean isAdmin;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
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

    public String getCreatorid() {
        return creatorid;
    }

    public void setCreatorid(String creatorid) {
        this.creatorid = creatorid;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * The accessor is named getIsAdmin instead of isAdmin, so any reader that looks up properties
     * by getter name must expect a property called IsAdmin.
     */
    public boolean getIsAdmin() {
        return this.isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * This public no-argument constructor leaves all fields at their defaults, which lets
     * reflection-based readers create and then fill an instance.
     */
    public UserInfo() {
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "openid='" + openid + '\'' +
                ", accesstoken='" + accesstoken + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", groupid='" + groupid + '\'' +
                ", creatorid='" + creatorid + '\'' +
                ", loginType=" + loginType +
                ", isAdmin=" + isAdmin +
                '}';
    }
}
