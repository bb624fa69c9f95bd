package cn.dradaria.care.bean;

import java.util.List;

import unnamed.SerializedField;

public class AllSmsData {

    /**
     * Same isEnd()/setEnd() naming as AllMessageData, with SmsData entries instead of
     * MessageDayData.
     */
    @SerializedField
    private boolean isEnd;
    @SerializedField
    private List<SmsData> msgs;

    public AllSmsData() {
    }

    public List<SmsData> getMsgs() {
        return msgs;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setMsgs(List<SmsData> msgs) {
        this.msgs = msgs;
    }
}
