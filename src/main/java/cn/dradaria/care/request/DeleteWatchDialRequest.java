/*
 * Request body with an ids string and a status string.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class DeleteWatchDialRequest {
    /**
     * A single String rather than a list, despite the plural name.
     */
    @Expose
    private String ids;
    @Expose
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
