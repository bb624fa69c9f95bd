/*
 * Stores a device imei and a video id from a response. Both are plain strings and stay null when
 * the body leaves them out.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class MissCallResponse extends BaseResponse {
    @Expose
    private String imei;
    @Expose
    private String video_id;

    public String getImei() {
        return imei;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

}
