package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * An addressBook payload: a watch contact (name, phone) was added, changed or removed.
 */
public class AddressBookEvent extends WatchEvent {
    @SerializedField
    private String name;
    @SerializedField
    private String phone;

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
}
