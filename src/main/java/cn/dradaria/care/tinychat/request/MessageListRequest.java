package cn.dradaria.care.tinychat.request;

import unnamed.SerializedField;

/**
 * Asks for num messages of a session below maxSeq; maxSeq 0 asks for the newest page.
 */
public class MessageListRequest {
    @SerializedField
    private String token;
    @SerializedField
    private String chatID;
    @SerializedField
    private int maxSeq;
    @SerializedField
    private int num;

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

    public int getMaxSeq() {
        return maxSeq;
    }

    public void setMaxSeq(int maxSeq) {
        this.maxSeq = maxSeq;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
