/*
 * Reply body for the chat session list, read by Gson. The sessions sit as a list in the data
 * field, on top of the base response fields.
 */
package cn.dradaria.care.tinychat.response;

import cn.dradaria.care.tinychat.bean.SessionData;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * @FileName: cn.dradaria.care.tinychat.response.SessionListResponse.java
 * @Description 会话列表响应
 */
public class SessionListResponse extends BaseResponse {
    /**
     * 会话列表
     */
    @Expose
    private List<SessionData> data;

    /**
     * Null, not an empty list, when the reply has no data entry.
     */
    public List<SessionData> getData() {
        return data;
    }

    public void setData(List<SessionData> data) {
        this.data = data;
    }
}
