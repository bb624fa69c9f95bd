/*
 * Holds a boolean isEnd and a list of SmsData named msgs; Gson reads the keys isEnd and msgs by
 * field name.
 */
package cn.dradaria.care.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

public class AllSmsData {

    @Expose
    private boolean isEnd;
    @Expose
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
