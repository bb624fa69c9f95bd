/*
 * Request body holding a single imei string, marked with Gson's @Expose.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class ChildrenInfoRequest {
    @Expose
    private String imei;
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
