/*
 * Gson request body for one page of a session's messages, sized by num and bounded by maxSeq.
 */
package cn.dradaria.care.tinychat.request;

import com.google.gson.annotations.Expose;

/**
 * Asks for num messages of a session below maxSeq; maxSeq 0 asks for the newest page.
 */
public class MessageListRequest {
    @Expose
    private String token;
    @Expose
    private String chatID;
    /**
     * Because it defaults to 0, an unset maxSeq asks for the newest page. With maxSeq 41 and num
     * 20, the server is asked for 20 messages below seq 41.
     */
    @Expose
    private int maxSeq;
    @Expose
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
