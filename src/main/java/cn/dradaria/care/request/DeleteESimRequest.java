/*
 * Request body holding one device IMEI, marked @Expose for Gson serialization.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class DeleteESimRequest {
    @Expose
    private String imei;

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
