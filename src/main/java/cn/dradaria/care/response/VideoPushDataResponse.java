/*
 * Gson response wrapper that carries one exposed string payload in data, beside the BaseResponse
 * fields.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class VideoPushDataResponse extends BaseResponse {
    @Expose
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
