package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * Answer of a device or contact update: the stored avatar.
 */
public class DevicesValue extends BaseResponse {
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
