package cn.dradaria.care.request;

import unnamed.SerializedField;

public class DeleteESimRequest {
    @SerializedField
    private String imei;

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
