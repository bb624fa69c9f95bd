package cn.dradaria.care.bean;

import unnamed.Alias;
import unnamed.SerializedField;

/**
 * Push payload of type 2: an incoming video call with its room credentials and picture size,
 * under the same names as the videocall deep link's extras.
 */
public class VideoPushData extends NubiaPushData {
    @SerializedField
    @Alias("video_id")
    private String videoId;
    @SerializedField
    @Alias("appid")
    private String appId;
    @SerializedField
    private String token;
    @SerializedField
    @Alias("roomid")
    private String roomId;
    @SerializedField
    @Alias("userid")
    private long userId;
    @SerializedField
    @Alias("username")
    private String userName;
    @SerializedField
    @Alias("width")
    private int videoWidth = 240;
    @SerializedField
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
