package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Request body carrying only the device IMEI. It stays null until set.
 */
public class ChildrenInfoRequest {
    @SerializedField
    private String imei;
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
