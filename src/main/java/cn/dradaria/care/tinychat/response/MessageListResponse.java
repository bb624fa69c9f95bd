/*
 * Reply body for a chat message query, read by Gson. Unlike the list replies, its data is one
 * message-list object rather than a bare list.
 */
package cn.dradaria.care.tinychat.response;

import cn.dradaria.care.tinychat.bean.MessageListData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * @FileName: cn.dradaria.care.tinychat.response.MessageListResponse.java
 * @Description 聊天消息列表响应
 */
public class MessageListResponse extends BaseResponse {
    /**
     * 消息列表数据
     */
    @Expose
    private MessageListData data;

    /**
     * Null if the reply carried no data entry.
     */
    public MessageListData getData() {
        return data;
    }

    public void setData(MessageListData data) {
        this.data = data;
    }
}
