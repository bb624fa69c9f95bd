/*
 * Carries a push payload of a numeric type, a device imei and a messageId, each read and written
 * only through plain getters and setters, and all three marked Expose for Gson.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class NubiaPushData {


    @Expose
    private int type;
    @Expose
    private String imei;

    public String getImei() {
        return imei;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Expose
    private String messageId;
}
