/*
 * Gson request body that clears messages of one chatID, choosing the scope with clearType.
 */
package cn.dradaria.care.tinychat.request;

import com.google.gson.annotations.Expose;

/**
 * Clears one message (clearType 1, msgId) or the whole chat (clearType 2) of a session.
 */
public class ClearMessageRequest {
    @Expose
    private String token;
    @Expose
    private String chatID;
    /**
     * An int, so it is 0 until set, which is neither documented scope; always set it.
     */
    @Expose
    private int clearType;
    /**
     * Needed only for clearType 1 and left null for clearType 2; Gson omits null fields unless
     * built with serializeNulls.
     */
    @Expose
    private String msgId;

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

    public int getClearType() {
        return clearType;
    }

    public void setClearType(int clearType) {
        this.clearType = clearType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
