package cn.dradaria.care.bean;

import unnamed.SerializedField;

public class WatchDialInfo {
    @SerializedField
    private String syncStatus;

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
