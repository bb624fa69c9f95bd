package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * One watch message as the message list returns it. content is the raw JSON of the event, parsed
 * by type when the list is shown.
 */
public class MessageData {
    @Expose
    private String id;
    @Expose
    private String imei;
    @Expose
    private String type;
    @Expose
    private String content;
    @Expose
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
