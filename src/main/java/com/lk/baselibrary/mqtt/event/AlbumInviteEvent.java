package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * Adds three invite fields on top of the inherited ones; like the parent, none is checked and each
 * may stay null.
 */
public class AlbumInviteEvent extends AlbumEvent {

    @SerializedField
    private String yunAlbumId;
    @SerializedField
    private String yunId;
    @SerializedField
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public String getYunAlbumId() {
        return yunAlbumId;
    }

    public String getYunId() {
        return yunId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setYunAlbumId(String yunAlbumId) {
        this.yunAlbumId = yunAlbumId;
    }

    public void setYunId(String yunId) {
        this.yunId = yunId;
    }

}
