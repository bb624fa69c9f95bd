package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Adds, edits or removes (isDelete 1) a watch contact; type tells the kind of contact.
 */
public class ContactInfoRequest {
    @SerializedField
    private String token;
    @SerializedField
    private String contactId;
    @SerializedField
    private String deviceId;
    @SerializedField
    private String name;
    @SerializedField
    private String phone;
    @SerializedField
    private int type;
    @SerializedField
    private int isShow;
    @SerializedField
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
