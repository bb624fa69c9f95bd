package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Reply to adding a voice reminder. It carries the new reminder's id and the address of its voice
 * file. Either may be null if unset.
 */
public class AddVoiceRemindResponse extends BaseResponse {
    @SerializedField
    private String id;
    @SerializedField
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
