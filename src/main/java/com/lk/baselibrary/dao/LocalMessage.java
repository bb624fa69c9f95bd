package com.lk.baselibrary.dao;

/**
 * The local file of a chat message that this phone sent or downloaded, a row of
 * tb_local_message, found again by message_id.
 */
public class LocalMessage {
    private long long_id;
    private String message_id;
    private int type;
    private String file_path;
    private float duration;

    public long getLong_id() {
        return long_id;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
