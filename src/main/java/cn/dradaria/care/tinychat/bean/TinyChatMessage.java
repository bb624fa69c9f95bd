/*
 * Serves both as the Gson model for chat messages and as a Parcelable for passing them between
 * components. The Parcel constructor and writeToParcel must list the thirteen fields in one order,
 * and CREATOR rebuilds instances from a Parcel. sendState is the one field without @Expose, so it
 * travels in parcels but never in JSON when Gson keeps only annotated fields.
 */
package cn.dradaria.care.tinychat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One tiny-chat message, as the chat server returns it and MQTT pushes it. contentType 101 is
 * text, 102 an image, 103 a voice clip and 110 a grid (emoji) item; content holds the text or the
 * file URL. sendTime and sendState are kept on the phone for messages still being sent (state 1
 * sending, 2 failed).
 */
public class TinyChatMessage implements Parcelable {
    @Expose
    private String id;
    @Expose
    private int seq;
    @Expose
    private String chatID;
    @Expose
    private String sendID;
    @Expose
    private String recvID;
    @Expose
    private String groupID;
    @Expose
    private String senderNickname;
    @Expose
    private int contentType;
    @Expose
    private String content;
    /**
     * Boxed, so a missing duration stays null instead of becoming 0.
     */
    @Expose
    private Integer duration;
    /**
     * sendTime and timestamp are longs and read 0 when absent from JSON.
     */
    @Expose
    private long sendTime;
    @Expose
    private long timestamp;
    private int sendState;

    public TinyChatMessage() {
    }

    /**
     * Reads in the order writeToParcel writes; a field added to only one of the two methods shifts
     * every later read.
     */
    protected TinyChatMessage(Parcel in) {
        id = in.readString();
        seq = in.readInt();
        chatID = in.readString();
        sendID = in.readString();
        recvID = in.readString();
        groupID = in.readString();
        senderNickname = in.readString();
        contentType = in.readInt();
        content = in.readString();
        // readValue pairs with writeValue, which records a type marker, so a null duration
        // survives the round trip.
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        sendTime = in.readLong();
        timestamp = in.readLong();
        // sendState is parcelled even though it is kept out of JSON, so a sending or failed state
        // survives handing the message to another component.
        sendState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(seq);
        dest.writeString(chatID);
        dest.writeString(sendID);
        dest.writeString(recvID);
        dest.writeString(groupID);
        dest.writeString(senderNickname);
        dest.writeInt(contentType);
        dest.writeString(content);
        dest.writeValue(duration);
        dest.writeLong(sendTime);
        dest.writeLong(timestamp);
        dest.writeInt(sendState);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform finds this public static CREATOR field by name when unmarshalling, and newArray
     * serves typed arrays.
     */
    public static final Creator<TinyChatMessage> CREATOR = new Creator<TinyChatMessage>() {
        @Override
        public TinyChatMessage createFromParcel(Parcel in) {
            return new TinyChatMessage(in);
        }

        @Override
        public TinyChatMessage[] newArray(int size) {
            return new TinyChatMessage[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getChatID() {
        return chatID;
    }

    public void setChatID(String chatID) {
        this.chatID = chatID;
    }

    public String getSendID() {
        return sendID;
    }

    public void setSendID(String sendID) {
        this.sendID = sendID;
    }

    public String getRecvID() {
        return recvID;
    }

    public void setRecvID(String recvID) {
        this.recvID = recvID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }
}
