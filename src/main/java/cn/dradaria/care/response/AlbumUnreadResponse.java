/*
 * Gson response wrapper whose exposed data field holds a list of AlbumUnreadData entries,
 * alongside the BaseResponse fields.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.AlbumUnreadData;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class AlbumUnreadResponse extends BaseResponse {
    @Expose
    List<AlbumUnreadData> data;

    public List<AlbumUnreadData> getData() {
        return data;
    }

    public void setData(List<AlbumUnreadData> data) {
        this.data = data;
    }
}
