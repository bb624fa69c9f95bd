/*
 * Response body that adds three string fields to BaseResponse. Gson fills them by their Java
 * names, so the JSON keys are attention_id, avator and cid exactly as spelled; Expose only matters
 * when Gson is configured to require it.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AddDevicesResponse extends BaseResponse {
    @Expose
    private String attention_id;
    @Expose
    private String avator;
    @Expose
    private String cid;

    public AddDevicesResponse() {
    }

    public String getAttention_id() {
        return attention_id;
    }

    public String getAvator() {
        return avator;
    }

    public String getCid() {
        return cid;
    }

    public void setAttention_id(String attention_id) {
        this.attention_id = attention_id;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
