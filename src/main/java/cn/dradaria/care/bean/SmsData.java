/*
 * Carries one received text message as a mutable holder; each field carries @Expose, so a Gson
 * built to honour that annotation reads and writes all five, matching JSON keys to the field names
 * under default naming. The accessors do no checking, so a key absent from the JSON leaves null, 0
 * or false.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * A text message received by the watch; selected is a local mark.
 */
public class SmsData {
    @Expose
    private String id;
    @Expose
    private String phone;
    @Expose
    private String content;
    @Expose
    private long sendDate;
    @Expose
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
