/*
 * Carries one Gson-exposed flag, change; a new instance reads false until setChange(true) is
 * called.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;

/**
 * Posted when the bound watches change.
 */
public class ChangeBindDeviceEvent {
    @Expose
    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
