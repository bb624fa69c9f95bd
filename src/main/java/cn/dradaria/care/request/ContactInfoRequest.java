/*
 * Gson request body naming one contact of one watch by token, contactId and deviceId, with the
 * name and phone to store. Every field carries @Expose, so all eight are written when Gson keeps
 * only annotated fields.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

/**
 * Adds, edits or removes (isDelete 1) a watch contact; type tells the kind of contact.
 */
public class ContactInfoRequest {
    @Expose
    private String token;
    @Expose
    private String contactId;
    @Expose
    private String deviceId;
    @Expose
    private String name;
    @Expose
    private String phone;
    /**
     * The int fields type, isShow and isDelete default to 0 when not set, and Gson writes that 0
     * because primitives are never null; set isDelete to 1 only for a removal.
     */
    @Expose
    private int type;
    @Expose
    private int isShow;
    @Expose
    private int isDelete;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
