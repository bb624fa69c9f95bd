/*
 * Holds one voice reminder: the remote URL and local path of a recorded clip, its length, a text
 * note, the weekly schedule and time, and an on/off status, keyed by id and device. It moves
 * between Android components as a Parcelable and to or from JSON through Gson. imei and
 * localAudioPath carry no @Expose, so a Gson set to require that annotation neither writes nor
 * reads them. The Parcel constructor reads fields back in exactly the order writeToParcel writes
 * them.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 语音提醒
 */
public class VoiceRemindInfo implements Parcelable {
    @Expose
    private String id;//id
    @Expose
    private float duration;//时长
    @Expose
    private String text;//文字提醒
    private String imei;//设备号
    @Expose
    private String voiceURL;//网络语音文件路径
    private String localAudioPath;//本地语音文件路径
    @Expose
    private String week;//时间周期
    @Expose
    private String time;//时间
    @Expose
    private int status;//开关状态

    public float getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public String getWeek() {
        return week;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public VoiceRemindInfo() {
    }

    /**
     * Reads in the same sequence writeToParcel writes: imei, id, voiceURL, duration, text, week,
     * time, status, localAudioPath. This differs from the declaration order, so any added field
     * must go at the same position in both methods, or every later value is read from the wrong
     * slot.
     */
    protected VoiceRemindInfo(Parcel in) {
        imei = in.readString();
        id = in.readString();
        voiceURL = in.readString();
        duration = in.readFloat();
        text = in.readString();
        week = in.readString();
        time = in.readString();
        status = in.readInt();
        localAudioPath = in.readString();
    }

    public static final Creator<VoiceRemindInfo> CREATOR = new Creator<VoiceRemindInfo>() {
        @Override
        public VoiceRemindInfo createFromParcel(Parcel in) {
            return new VoiceRemindInfo(in);
        }

        @Override
        public VoiceRemindInfo[] newArray(int size) {
            return new VoiceRemindInfo[size];
        }
    };

    /**
     * Returns 0 because nothing special, such as a file descriptor, is written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(id);
        dest.writeString(voiceURL);
        dest.writeFloat(duration);
        dest.writeString(text);
        dest.writeString(week);
        dest.writeString(time);
        dest.writeInt(status);
        dest.writeString(localAudioPath);
    }
}
