package cn.dradaria.care.request;

import unnamed.SerializedField;

public class DeleteWatchDialRequest {
    /**
     * ids is a single String, not a list. status is also a String, not an int.
     */
    @SerializedField
    private String ids;
    @SerializedField
    private String status;

    public String getIds() {
        return ids;
    }

    public String getStatus() {
        return status;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
