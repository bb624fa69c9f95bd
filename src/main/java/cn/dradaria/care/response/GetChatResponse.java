/*
 * Adds a list of ChatMessage to the BaseResponse fields. Gson fills it from the messages key and
 * leaves it null when that key is missing.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * One page of chat messages.
 */
public class GetChatResponse extends BaseResponse {
    @Expose
    private List<ChatMessage> messages;

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }
}
