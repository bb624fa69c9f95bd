/*
 * Adds yunAlbumId, yunId and nickname to the inherited album event fields, so one Gson parse into
 * this class fills the inherited fields and these.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

public class AlbumInviteEvent extends AlbumEvent {

    /**
     * These are Strings, so a key missing from the JSON leaves its getter returning null.
     */
    @Expose
    private String yunAlbumId;
    @Expose
    private String yunId;
    @Expose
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
