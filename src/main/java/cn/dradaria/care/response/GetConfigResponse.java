/*
 * Wraps one ConfigData object in its exposed data field; a reply without data leaves getData
 * returning null.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ConfigData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

//获取手表相关配置项请求的回调
public class GetConfigResponse extends BaseResponse {
    @Expose
    private ConfigData data;

    public ConfigData getData() {
        return data;
    }

    public void setData(ConfigData data) {
        this.data = data;
    }
}
