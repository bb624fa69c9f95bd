/*
 * Extends BaseResponse with a list of UnreadInfo entries exposed to Gson; the list may be null
 * when absent or never set.
 */
package cn.dradaria.care.request;

import cn.dradaria.care.bean.UnreadInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GetUnreadMessageResponse extends BaseResponse {

    @Expose
    private List<UnreadInfo> data;

    public List<UnreadInfo> getData() {
        return data;
    }

    public void setData(List<UnreadInfo> data) {
        this.data = data;
    }
}
