/*
 * Holds four counters from a response: attention, total, message and notification counts. They are
 * boxed Integers rather than ints, so a field absent from the body stays null instead of reading
 * as zero. Callers that unbox them directly, for example in arithmetic, get a NullPointerException
 * in that case.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class MessageCountResponse extends BaseResponse {
    @Expose
    private Integer attentionCount;
    @Expose
    private Integer count;
    @Expose
    private Integer messageCount;
    @Expose
    private Integer notificationCount;

    public Integer getAttentionCount() {
        return attentionCount;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public void setAttentionCount(Integer attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }
}
