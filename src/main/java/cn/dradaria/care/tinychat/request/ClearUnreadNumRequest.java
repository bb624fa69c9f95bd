/*
 * Plain request body made of two string identifiers and an int type. It is filled through setters
 * and serialized by Gson, and unlike the response classes it extends nothing.
 */
package cn.dradaria.care.tinychat.request;

import com.google.gson.annotations.Expose;

public class ClearUnreadNumRequest {

    @Expose
    private String chatId;

    @Expose
    private String openId;

    /**
     * Stays 0 unless setType is called.
     */
    @Expose
    private int type;

    public String getChatId() {
        return chatId;
    }

    public String getOpenId() {
        return openId;
    }

    public int getType() {
        return type;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
