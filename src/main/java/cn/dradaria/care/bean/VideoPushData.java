package cn.dradaria.care.bean;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

/**
 * Push payload of type 2: an incoming video call with its room credentials and picture size,
 * under the same names as the videocall deep link's extras.
 */
public class VideoPushData extends NubiaPushData {
    @Expose
    @Alias("video_id")
    private String videoId;
    @Expose
    @Alias("appid")
    private String appId;
    @Expose
    private String token;
    @Expose
    @Alias("roomid")
    private String roomId;
    @Expose
    @Alias("userid")
    private long userId;
    @Expose
    @Alias("username")
    private String userName;
    @Expose
    @Alias("width")
    private int videoWidth = 240;
    @Expose
    @Alias("heiger")
    private int videoHeight = 240;

    public String getVideoId() {
        return videoId;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
