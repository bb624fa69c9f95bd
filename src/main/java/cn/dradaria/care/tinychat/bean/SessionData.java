/*
 * Carries one session both as JSON through Gson and between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * lets the platform rebuild instances and arrays from a Parcel. The nested last message is
 * parcelled through TinyChatMessage's own Parcelable code.
 */
package cn.dradaria.care.tinychat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One chat session of the session list. chatType 1 is a one-to-one chat with a watch, 3 the
 * family group; recvID is the other party and groupID the group (empty for a one-to-one chat).
 */
public class SessionData implements Parcelable {
    @Expose
    private String chatID;
    @Expose
    private int chatType;
    @Expose
    private String recvID;
    @Expose
    private String groupID;
    @Expose
    private String deviceID;
    @Expose
    private String avator;
    /**
     * unreadNum is an int and reads 0 when the JSON omits it.
     */
    @Expose
    private int unreadNum;
    @Expose
    private TinyChatMessage lastMessage;

    public SessionData() {
    }

    /**
     * Reads the eight fields in the same order writeToParcel writes them; adding or moving a field
     * in one method without the other shifts every later read.
     */
    protected SessionData(Parcel in) {
        chatID = in.readString();
        chatType = in.readInt();
        recvID = in.readString();
        groupID = in.readString();
        deviceID = in.readString();
        avator = in.readString();
        unreadNum = in.readInt();
        // Uses TinyChatMessage's class loader so the nested Parcelable can be found; a null last
        // message written by writeParcelable comes back as null.
        lastMessage = in.readParcelable(TinyChatMessage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatID);
        dest.writeInt(chatType);
        dest.writeString(recvID);
        dest.writeString(groupID);
        dest.writeString(deviceID);
        dest.writeString(avator);
        dest.writeInt(unreadNum);
        dest.writeParcelable(lastMessage, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this: the platform looks up this public static field by the name CREATOR
     * to unmarshal SessionData.
     */
    public static final Creator<SessionData> CREATOR = new Creator<SessionData>() {
        @Override
        public SessionData createFromParcel(Parcel in) {
            return new SessionData(in);
        }

        @Override
        public SessionData[] newArray(int size) {
            return new SessionData[size];
        }
    };

    public String getChatID() {
        return chatID;
    }

    public void setChatID(String chatID) {
        this.chatID = chatID;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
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

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public TinyChatMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(TinyChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
