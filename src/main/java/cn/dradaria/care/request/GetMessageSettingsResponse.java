/*
 * Extends BaseResponse with a list of MessageSettingsData entries; the list is whatever was set or
 * deserialized, so it may be null rather than empty.
 */
package cn.dradaria.care.request;

import cn.dradaria.care.bean.MessageSettingsData;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GetMessageSettingsResponse extends BaseResponse {

    @Expose
    private List<MessageSettingsData> data;

    public List<MessageSettingsData> getData() {
        return data;
    }

    public void setData(List<MessageSettingsData> data) {
        this.data = data;
    }
}
