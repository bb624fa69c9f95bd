/*
 * Holds a boolean isEnd and a list of MessageDayData named msgs; Gson maps both by field name, so
 * the JSON key is isEnd, not end.
 */
package cn.dradaria.care.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

public class AllMessageData {

    @Expose
    private boolean isEnd;
    @Expose
    private List<MessageDayData> msgs;

    public AllMessageData() {
    }

    public List<MessageDayData> getMsgs() {
        return msgs;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setMsgs(List<MessageDayData> msgs) {
        this.msgs = msgs;
    }
}
