/*
 * Maps one message setting from JSON: its id, message kind and on/off status.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * One kind of watch message and whether it is reported (1 on, 2 off).
 */
public class MessageSettingsData {
    @Expose
    private String id;
    @Expose
    private int type;
    /**
     * Only 1 and 2 are meaningful; the class does not check the value.
     */
    @Expose
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
