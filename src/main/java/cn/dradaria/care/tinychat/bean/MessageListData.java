package cn.dradaria.care.tinychat.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * One page of a session's messages, oldest first; isEnd says no older page is left.
 */
public class MessageListData {
    @Expose
    private boolean isEnd;
    @Expose
    private List<TinyChatMessage> msgs;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public List<TinyChatMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<TinyChatMessage> msgs) {
        this.msgs = msgs;
    }
}
