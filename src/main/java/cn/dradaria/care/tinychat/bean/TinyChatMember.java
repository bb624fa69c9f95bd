package cn.dradaria.care.tinychat.bean;

import com.google.gson.annotations.Expose;

/**
 * One member of a tiny-chat session. avator holds the relationship image index of the member.
 */
public class TinyChatMember {
    @Expose
    private String userID;
    @Expose
    private String nickname;
    @Expose
    private String avator;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
