/*
 * Reply to sending a chat message, read by Gson. The data field holds the single message object
 * that came back in the reply.
 */
package cn.dradaria.care.tinychat.response;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * @FileName: cn.dradaria.care.tinychat.response.SendTinyChatMessageResponse.java
 * @Description 消息发送响应
 */
public class SendTinyChatMessageResponse extends BaseResponse {
    /**
     * 发送的消息对象
     */
    @Expose
    private TinyChatMessage data;

    /**
     * Null if the reply had no data entry.
     */
    public TinyChatMessage getData() {
        return data;
    }

    public void setData(TinyChatMessage data) {
        this.data = data;
    }
}
