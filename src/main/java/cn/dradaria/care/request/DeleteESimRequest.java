package cn.dradaria.care.request;

import unnamed.FormField;

public class DeleteESimRequest {
    @FormField
    private String imei;

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
