/*
 * Wraps one day's list of MessageData, which is null when the JSON lacks data.
 */
package cn.dradaria.care.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * The watch messages of one day.
 */
public class MessageDayData {
    @Expose
    private List<MessageData> data;

    public List<MessageData> getData() {
        return data;
    }

    public void setData(List<MessageData> data) {
        this.data = data;
    }
}
