package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * An addressBook payload: a watch contact (name, phone) was added, changed or removed.
 */
public class AddressBookEvent extends WatchEvent {
    @Expose
    private String name;
    @Expose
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
