/*
 * Maps one group member from JSON through @Expose fields, with plain getters and setters and no
 * logic. The numeric fields are userType and bindTime; every other field is a string.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * One member of a watch's group as the server lists it (api/device/query/group): a guardian with
 * an app account (openid) or a number without one.
 */
public class MemberInfo {
    /**
     * Identifies the member's contact entry.
     */
    @Expose
    private String contactId;
    @Expose
    private String openid;
    @Expose
    private String phone;
    @Expose
    private String avator;
    /**
     * Holds the member's kind as a number, used as sent.
     */
    @Expose
    private int userType;
    @Expose
    private String nickname;
    /**
     * Stored as a double, so a whole-number time stays exact only up to 2^53.
     */
    @Expose
    private double bindTime;
    /**
     * Holds the member's rights as the server's text, unparsed.
     */
    @Expose
    private String permissions;
    /**
     * Holds the member's role in the group, as text.
     */
    @Expose
    private String identity;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getBindTime() {
        return bindTime;
    }

    public void setBindTime(double bindTime) {
        this.bindTime = bindTime;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
