package com.lk.baselibrary.mqtt.event;

/**
 * Asks the open chat screen to act on one of its messages: processType 1 copies, 2 deletes and 3
 * clears the chat, as the chat screens handle it; msgId names the message.
 */
public class MessageProcessEvent {
    private int processType;
    private String msgId;

    public MessageProcessEvent() {
    }

    public MessageProcessEvent(int processType, String msgId) {
        this.processType = processType;
        this.msgId = msgId;
    }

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
