/*
 * Holds an openid, an access token, an int type and a float duration as @Expose fields.
 * SendTextBody extends this class.
 */
package cn.dradaria.care.body;

import com.google.gson.annotations.Expose;

public class SendAudioPicBody {
    //openid;accesstoken;type;duration
    @Expose
    private String openid;
    @Expose
    private String accesstoken;
    @Expose
    private int type;
    /**
     * Stored as a float, 0.0 until set, so a value such as 3.5 keeps its fraction, unlike the int
     * type.
     */
    @Expose
    private float duration;

    public String getAccesstoken() {
        return accesstoken;
    }

    public float getDuration() {
        return duration;
    }

    public String getOpenid() {
        return openid;
    }

    public int getType() {
        return type;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
