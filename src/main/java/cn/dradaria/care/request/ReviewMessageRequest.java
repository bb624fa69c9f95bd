package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Names a single message by messageId only.
 */
public class ReviewMessageRequest {

    @SerializedField
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
