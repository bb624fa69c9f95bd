/*
 * Holds one page of video records: a page number and a list of VideologMessage entries. The
 * entries' fields carry short aliases through @Alias, such as _id, t and i. Both classes are plain
 * data holders with getters and setters and no logic of their own.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class VideologBean extends BaseResponse{
    @Alias(value = "page")
    @Expose
    private int page;
    @Alias(value = "videoRecords")
    @Expose
    private List<VideologMessage> messages;

    public List<VideologMessage> getMessages() {
        return messages;
    }

    public int getPage() {
        return page;
    }

    public void setMessages(List<VideologMessage> messages) {
        this.messages = messages;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Has only the implicit no-arg constructor, so every field starts null until set.
     */
    public static class VideologMessage {
        @Alias(value = "_id")
        @Expose
        private String openid;
        /**
         * A boxed Double, so getTime returns null when no time was set. Unboxing that result into
         * a double then throws NullPointerException.
         */
        @Alias(value = "t")
        @Expose
        private Double time;
        @Alias(value = "i")
        @Expose
        private String imei;
        @Alias(value = "name")
        @Expose
        private String name;

        public String getImei() {
            return imei;
        }

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public Double getTime() {
            return time;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setTime(Double time) {
            this.time = time;
        }
    }

}
