package com.lk.baselibrary.bean;

/**
 * EventBus event: a watch was unbound (isUnBind true) and the device list must be fetched again.
 */
public class ChangeUnBindEvent {
    private final boolean unBind;

    public ChangeUnBindEvent(boolean unBind) {
        this.unBind = unBind;
    }

    public boolean isUnBind() {
        return unBind;
    }
}
