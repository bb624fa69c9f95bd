/*
 * Response type that adds a single exposed FirmwareInfo payload to BaseResponse; data stays null
 * until it is set or deserialized.
 */
package cn.dradaria.care.request;

import cn.dradaria.care.bean.FirmwareInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class GetFirmwareResponse extends BaseResponse {
    @Expose
    private FirmwareInfo data;

    public FirmwareInfo getData() {
        return data;
    }

    public void setData(FirmwareInfo data) {
        this.data = data;
    }

}
