/*
 * Plain bean for a send-message request that Gson turns into the request body; all eight fields
 * carry @Expose, so every one is written even by a Gson built with
 * excludeFieldsWithoutExposeAnnotation, and the getters and setters only read and replace single
 * fields.
 */
package cn.dradaria.care.tinychat.request;

import com.google.gson.annotations.Expose;

/**
 * Sends a text (contentType 101) or grid item (110) to a session.
 */
public class SendTextMessageRequest {
    @Expose
    private String token;
    @Expose
    private String chatID;
    /**
     * Left unset, chatType, userType and contentType go out as 0, because int fields default to
     * zero and can never be null.
     */
    @Expose
    private int chatType;
    @Expose
    private String recvID;
    @Expose
    private int userType;
    /**
     * String fields left unset stay null, and a Gson with default settings leaves null fields out
     * of the JSON entirely.
     */
    @Expose
    private String groupID;
    @Expose
    private int contentType;
    @Expose
    private String content;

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

    public String getRecvID() {
        return recvID;
    }

    public void setRecvID(String recvID) {
        this.recvID = recvID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
