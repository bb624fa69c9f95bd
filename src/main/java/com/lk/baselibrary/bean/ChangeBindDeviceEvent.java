package com.lk.baselibrary.bean;

import unnamed.SerializedField;

/**
 * Posted when the bound watches change.
 */
public class ChangeBindDeviceEvent {
    @SerializedField
    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
