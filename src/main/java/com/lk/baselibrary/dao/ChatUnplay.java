/*
 * Pairs a group id with an audio URL, plus a long id, as a plain holder with no parcel or Gson
 * annotations.
 */
package com.lk.baselibrary.dao;

public class ChatUnplay {
    private long id;
    private String groupid;//群组id
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }

    public String getGroupid() {
        return groupid;
    }

    public long getId() {
        return id;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ChatUnplay() {
    }

    /**
     * Leaves id at 0; only setId changes it.
     */
    public ChatUnplay(String groupid, String audio_url) {
        this.groupid = groupid;
        this.audio_url = audio_url;
    }
}
