package com.lk.baselibrary.mqtt.event;

/**
 * Asks the watch SMS screen to act on one of its messages (msgId): processType 1 copies,
 * 2 deletes one and 4 starts choosing several to delete, as WatchSmsActivity handles it.
 */
public class SmsProcessEvent {
    private int processType;
    private String msgId;

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
