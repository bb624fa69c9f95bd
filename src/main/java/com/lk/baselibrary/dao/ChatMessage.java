/*
 * Holds one chat message as a plain bean that travels two ways: as Gson data through its @Expose
 * fields, and between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must stay in step, moving the same thirteen values in the same order and types.
 * CREATOR is the entry point Android uses to reach that constructor. The getters and setters only
 * copy fields and do no checking, so null strings and zero numbers pass through unchanged.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public  class ChatMessage implements Parcelable{
    private long chatId;
    private String groupid;//群组id
    @Alias(value = "id")
    @Expose
    private String message_id;//消息id
    @Expose
    private String senderID;//发送者id
    @Expose
    private String senderType;//发送者类型
    @Expose
    private int type; //消息类型
    @Expose
    private String content;//消息内容
    @Expose
    private float duration;//消息播放时长
    @Expose
    private double timestamp;//消息时间标记点
    @Expose
    private int online;
    private double timestamp_d;
    private int sendState;//消息发送状态
    /**
     * relationship and relationshipIndex are the last two parcel values, a string then an int.
     */
    @Expose
    private String relationship;//与关系户关系
    @Alias(value = "relationship_image_id")
    @Expose
    private int relationshipIndex;//与关系户关系的图片索引
    public long getChatId() {
        return chatId;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getRelationshipIndex() {
        return relationshipIndex;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRelationshipIndex(int relationshipIndex) {
        this.relationshipIndex = relationshipIndex;
    }

    public String getContent() {
        return content;
    }

    public float getDuration() {
        return duration;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getMessage_id() {
        return message_id;
    }

    public int getOnline() {
        return online;
    }

    public int getSendState() {
        return sendState;
    }

    public String getSenderID() {
        return senderID;
    }

    public String getSenderType() {
        return senderType;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public double getTimestamp_d() {
        return timestamp_d;
    }

    public int getType() {
        return type;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestamp_d(double timestamp_d) {
        this.timestamp_d = timestamp_d;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Joins every field, chatId included, into one line; null strings print as the text null, so a
     * message with no content shows content='null'.
     */
    @Override
    public String toString() {
        return "ChatMessage{" +
                "chatId=" + chatId +
                ", groupid='" + groupid + '\'' +
                ", message_id='" + message_id + '\'' +
                ", senderID='" + senderID + '\'' +
                ", senderType='" + senderType + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", duration=" + duration +
                ", timestamp=" + timestamp+
                ", online=" + online +
                ", timestamp_d=" + timestamp_d +
                ", sendState=" + sendState +
                ",relationship=" + relationship +
                ",relationshipIndex=" + relationshipIndex +
                '}';
    }

    public ChatMessage() {
    }

    /**
     * Returns 0 because the parcel holds only strings and numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in a fixed order: four strings, int, string, float, double, int,
     * double, int, string, int; the flags argument is unused. A new parcelled field has to be
     * added here and in the Parcel constructor at the same position, or every later read lands on
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupid);
        parcel.writeString(this.message_id);
        parcel.writeString(senderID);
        parcel.writeString(senderType);
        parcel.writeInt(type);
        parcel.writeString(content);
        parcel.writeFloat(duration);
        parcel.writeDouble(timestamp);
        parcel.writeInt(online);
        parcel.writeDouble(timestamp_d);
        parcel.writeInt(sendState);
        parcel.writeString(relationship);
        parcel.writeInt(relationshipIndex);
    }
    /**
     * Sets eleven fields; chatId, relationship and relationshipIndex stay at 0, null and 0 until
     * their setters are called.
     */
    public ChatMessage(String groupid, String message_id, String senderID, String senderType,
                       int type, String content, float duration, double timestamp, int online, double timestamp_d, int sendState) {
        this.groupid = groupid;
        this.message_id = message_id;
        this.senderID = senderID;
        this.senderType = senderType;
        this.type = type;
        this.content = content;
        this.duration = duration;
        this.timestamp = timestamp;
        this.online = online;
        this.timestamp_d = timestamp_d;
        this.sendState = sendState;
    }

    /**
     * Reads back value for value in writeToParcel's order; chatId is not read and stays 0.
     */
    protected ChatMessage(Parcel in) {
        groupid = in.readString();
        message_id = in.readString();
        senderID = in.readString();
        senderType = in.readString();
        type = in.readInt();
        content = in.readString();
        duration = in.readFloat();
        timestamp = in.readDouble();
        online = in.readInt();
        timestamp_d = in.readDouble();
        sendState = in.readInt();
        relationship = in.readString();
        relationshipIndex = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild messages; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
