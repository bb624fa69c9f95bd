/*
 * Request body carrying only an exposed messageId string, with a plain getter and setter.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class SosMessageRequest {

    @Expose
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
