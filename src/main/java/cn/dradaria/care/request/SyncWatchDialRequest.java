/*
 * Request body that reports the sync status of one watch dial by its id.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class SyncWatchDialRequest {
    @Expose
    private String id;
    /**
     * Held as a String rather than an int, so the value is sent as text.
     */
    @Expose
    private String syncStatus;

    public String getId() {
        return id;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
