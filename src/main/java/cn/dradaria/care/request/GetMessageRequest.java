/*
 * Request body for a message query that holds a start date, an end date, an imei and an openid,
 * each a plain exposed string.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class GetMessageRequest {
    /**
     * Neither a format nor an order between startDate and endDate is checked here; any string,
     * including null, is stored as given.
     */
    @Expose
    private String startDate;

    @Expose
    private String endDate;

    @Expose
    private String imei;

    @Expose
    private String openid;

    public String getEndDate() {
        return endDate;
    }

    public String getImei() {
        return imei;
    }

    public String getOpenid() {
        return openid;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
