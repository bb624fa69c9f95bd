package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * One custom watch face: its id, name, picture url and whether it is on the watch (syncStatus
 * "1") or not yet ("0").
 */
public class WatchDialInfo {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String url;
    @Expose
    private String syncStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
