/*
 * Gson request body naming a session by chatID plus its int chatType, sent with the token.
 */
package cn.dradaria.care.tinychat.request;

import com.google.gson.annotations.Expose;

/**
 * Asks for the members of a session.
 */
public class GetMembersRequest {
    @Expose
    private String token;
    @Expose
    private String chatID;
    /**
     * Defaults to 0 when unset; SessionData documents 1 for one-to-one chats and 3 for the family
     * group.
     */
    @Expose
    private int chatType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChatID() {
        return chatID;
    }

    public void setChatID(String chatID) {
        this.chatID = chatID;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
