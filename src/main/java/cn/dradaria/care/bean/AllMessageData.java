package cn.dradaria.care.bean;

import java.util.List;

import unnamed.SerializedField;

public class AllMessageData {

    /**
     * isEnd() and setEnd() form a JavaBeans property named end, while the field keeps the name
     * isEnd.
     */
    @SerializedField
    private boolean isEnd;
    @SerializedField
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
