/*
 * Gson-mapped reply to adding a voice reminder, holding the new reminder's id and a voiceURL
 * string on top of whatever BaseResponse supplies.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AddVoiceRemindResponse extends BaseResponse {
    @Expose
    private String id;
    @Expose
    private String voiceURL;

    public String getId() {
        return id;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }
}
