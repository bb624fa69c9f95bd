/*
 * Models a chat overview reply as two lists, group chats and one-to-one chats, whose entries each
 * carry a msgNum count and a latest ChatMessage. Gson fills the @Expose fields from JSON, and the
 * nested classes implement Parcelable so entries can travel through an Android Parcel. A GroupInfo
 * nests lists of GroupChatMember and GroupChatDevice plus one ChatMessage, and a SingleChatInfo
 * nests one ChatMessage, so reading either from a Parcel calls the nested CREATORs in turn. Each
 * Parcel constructor must read fields in exactly the order its writeToParcel wrote them, because a
 * Parcel stores values by position, not by name.
 */
package cn.dradaria.care.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class AllChatInfoResponse extends BaseResponse {

    /**
     * Group chat entries; Gson leaves this null, not empty, when the reply has no such key.
     */
    @Expose
    private List<GroupInfo> groupDataList;
    /**
     * One-to-one chat entries, null under the same condition as groupDataList.
     */
    @Expose
    private List<SingleChatInfo> singleDataList;

    public List<GroupInfo> getGroupDataList() {
        return groupDataList;
    }

    public List<SingleChatInfo> getSingleDataList() {
        return singleDataList;
    }

    public void setGroupDataList(List<GroupInfo> groupDataList) {
        this.groupDataList = groupDataList;
    }

    public void setSingleDataList(List<SingleChatInfo> singleDataList) {
        this.singleDataList = singleDataList;
    }

    /**
     * Empty shared supertype of GroupInfo and SingleChatInfo, so one ChatInfo reference or list
     * can hold either kind of entry; it is not Parcelable itself.
     */
    public static class ChatInfo {

    }

    /**
     * One message. Each numeric field is boxed so a value the JSON omits stays null instead of 0,
     * and the Parcel code keeps that null by writing a flag byte before the value.
     */
    public static class ChatMessage implements Parcelable {
        @Expose
        private String id;
        @Expose
        private String content;
        @Expose
        private Integer senderType;//发送者类型
        /**
         * Seconds since the epoch, with a fraction. A Double keeps the server's value whole (a Float
         * would round a seconds value near 1.7e9 to steps of 128).
         */
        @Expose
        private Double timestamp;//发送时间戳
        @Expose
        private String senderID;//发送者ID
        @Expose
        private Float duration;//语音长度
        @Expose
        private Integer type;

        public String getContent() {
            return content;
        }

        public Float getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getSenderID() {
            return senderID;
        }

        public Integer getSenderType() {
            return senderType;
        }

        public Double getTimestamp() {
            return timestamp;
        }

        public Integer getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(Float duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSenderID(String senderID) {
            this.senderID = senderID;
        }

        public void setSenderType(Integer senderType) {
            this.senderType = senderType;
        }

        public void setTimestamp(Double timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Reads in writeToParcel's order. A flag byte of 0 means null with no value following; any
         * other byte means the value follows. For example, senderType 3 and a null timestamp
         * arrive as byte 1, int 3, byte 0, and the next item read is the senderID string, not a
         * double.
         */
        protected ChatMessage(Parcel in) {
            id = in.readString();
            content = in.readString();
            if (in.readByte() == 0) {
                senderType = null;
            } else {
                senderType = in.readInt();
            }
            if (in.readByte() == 0) {
                timestamp = null;
            } else {
                timestamp = in.readDouble();
            }
            senderID = in.readString();
            if (in.readByte() == 0) {
                duration = null;
            } else {
                duration = in.readFloat();
            }
            if (in.readByte() == 0) {
                type = null;
            } else {
                type = in.readInt();
            }
        }

        /**
         * Returns 0 because none of the fields is a file descriptor, the only special content this
         * bitmask reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings go straight to writeString, which accepts null, while each boxed number gets a
         * flag byte: 0 alone for null, or 1 followed by the value. Reordering any write without
         * the same change in the Parcel constructor shifts every later read onto the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(content);
            if (senderType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(senderType);
            }
            if (timestamp == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(timestamp);
            }
            dest.writeString(senderID);
            if (duration == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(duration);
            }
            if (type == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(type);
            }
        }

        /**
         * Rebuilds ChatMessage instances and arrays; readParcelable in GroupInfo and
         * SingleChatInfo finds this field by name through the given class loader.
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

    /**
     * One person in a group. Strings pass through the Parcel as they are, null included;
     * relationshipIndex is a primitive int, so it reads as 0 when the JSON lacks it and needs no
     * flag byte.
     */
    public static class GroupChatMember implements Parcelable {

        @Expose
        private String openid;
        @Expose
        private String avator;//头像地址
        @Expose
        private String name;
        @Expose
        private String phone;//联系方式
        @Expose
        private String relationship;//关系
        @Alias("relationship_image_id")
        @Expose
        private int relationshipIndex;//关系索引

        public String getAvator() {
            return avator;
        }

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelationship() {
            return relationship;
        }

        public int getRelationshipIndex() {
            return relationshipIndex;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setRelationshipIndex(int relationshipIndex) {
            this.relationshipIndex = relationshipIndex;
        }

        /**
         * Reads openid, avator, name, phone, relationship, relationshipIndex, the same sequence
         * writeToParcel writes.
         */
        protected GroupChatMember(Parcel in) {
            openid = in.readString();
            avator = in.readString();
            name = in.readString();
            phone = in.readString();
            relationship = in.readString();
            relationshipIndex = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six fields in the order the constructor reads them; the int goes last with no
         * flag byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(openid);
            dest.writeString(avator);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(relationship);
            dest.writeInt(relationshipIndex);
        }

        /**
         * Delegates to the Parcel constructor; GroupInfo passes it to createTypedArrayList to
         * rebuild the members list.
         */
        public static final Creator<GroupChatMember> CREATOR = new Creator<GroupChatMember>() {
            @Override
            public GroupChatMember createFromParcel(Parcel in) {
                return new GroupChatMember(in);
            }

            @Override
            public GroupChatMember[] newArray(int size) {
                return new GroupChatMember[size];
            }
        };
    }

    /**
     * One device in a group. All five fields are strings, so its Parcel form is five writeString
     * calls with no flag bytes; vendor is a String here, unlike the int vendor in DeviceResponse.
     */
    public static class GroupChatDevice implements Parcelable {
        @Expose
        private String imei;
        @Expose
        private String phone;
        @Expose
        private String avator;//头像地址
        @Expose
        private String vendor;
        @Expose
        private String name;

        public String getAvator() {
            return avator;
        }

        public String getImei() {
            return imei;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getVendor() {
            return vendor;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        /**
         * Reads the five strings in the order writeToParcel writes them; a null written there
         * reads back as null.
         */
        protected GroupChatDevice(Parcel in) {
            imei = in.readString();
            phone = in.readString();
            avator = in.readString();
            vendor = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imei);
            dest.writeString(phone);
            dest.writeString(avator);
            dest.writeString(vendor);
            dest.writeString(name);
        }

        /**
         * GroupInfo passes this to createTypedArrayList to rebuild the devices list.
         */
        public static final Creator<GroupChatDevice> CREATOR = new Creator<GroupChatDevice>() {
            @Override
            public GroupChatDevice createFromParcel(Parcel in) {
                return new GroupChatDevice(in);
            }

            @Override
            public GroupChatDevice[] newArray(int size) {
                return new GroupChatDevice[size];
            }
        };
    }

    /**
     * One group chat entry, a ChatInfo subtype. Its Parcel form carries whole GroupChatMember,
     * GroupChatDevice and ChatMessage objects, so all three classes must stay Parcelable for
     * GroupInfo to parcel.
     */
    public static class GroupInfo extends ChatInfo implements Parcelable {

        @Expose
        private String groupid;//群ID
        @Expose
        private String name;//群名
        @Expose
        private String avator;//头像地址
        @Expose
        private String creator;//群主openid
        /**
         * Parcelled with writeTypedList and read back with createTypedArrayList, so element order
         * is kept.
         */
        @Expose
        private List<GroupChatMember> members;//群成员
        @Expose
        private List<GroupChatDevice> devices;
        /**
         * Boxed, so a count missing from the JSON stays null; writeToParcel keeps that with a flag
         * byte.
         */
        @Expose
        private Integer msgNum;//未读消息数量
        @Expose
        private ChatMessage message;//最新一条消息
        public String urls;

        public String getAvator() {
            return avator;
        }

        public String getCreator() {
            return creator;
        }

        public List<GroupChatDevice> getDevices() {
            return devices;
        }

        public String getGroupid() {
            return groupid;
        }

        public List<GroupChatMember> getMembers() {
            return members;
        }

        public ChatMessage getMessage() {
            return message;
        }

        public Integer getMsgNum() {
            return msgNum;
        }

        public String getName() {
            return name;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDevices(List<GroupChatDevice> devices) {
            this.devices = devices;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setMembers(List<GroupChatMember> members) {
            this.members = members;
        }

        public void setMessage(ChatMessage message) {
            this.message = message;
        }

        public void setMsgNum(Integer msgNum) {
            this.msgNum = msgNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Read order is groupid, name, avator, creator, then the msgNum flag byte and its value if
         * present, then members, devices and message. It must mirror writeToParcel.
         */
        protected GroupInfo(Parcel in) {
            groupid = in.readString();
            name = in.readString();
            avator = in.readString();
            creator = in.readString();
            if (in.readByte() == 0) {
                msgNum = null;
            } else {
                msgNum = in.readInt();
            }
            // createTypedArrayList returns null when writeTypedList was given null, so a null
            // members or devices list stays null, and an empty one stays empty, after a round
            // trip.
            members = in.createTypedArrayList(GroupChatMember.CREATOR);
            devices = in.createTypedArrayList(GroupChatDevice.CREATOR);
            // readParcelable reads the class name writeParcelable stored and then calls that
            // class's CREATOR; a null message was stored as a null name and reads back as null.
            message = in.readParcelable(ChatMessage.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes each list's size and then each element through its own
         * writeToParcel, so the nested classes' write order matters here too.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(groupid);
            dest.writeString(name);
            dest.writeString(avator);
            dest.writeString(creator);
            if (msgNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(msgNum);
            }
            dest.writeTypedList(members);
            dest.writeTypedList(devices);
            dest.writeParcelable(message, flags);
        }

        /**
         * Delegates to the Parcel constructor, which rebuilds the nested members, devices and
         * message in the same pass.
         */
        public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
            @Override
            public GroupInfo createFromParcel(Parcel in) {
                return new GroupInfo(in);
            }

            @Override
            public GroupInfo[] newArray(int size) {
                return new GroupInfo[size];
            }
        };
    }

    /**
     * One one-to-one chat entry, a ChatInfo subtype, holding a contact's details, a device imei, a
     * boxed msgNum and the latest message.
     */
    public static class SingleChatInfo extends ChatInfo implements Parcelable {

        @Expose
        private String name;//名字
        @Expose
        private String phone;//联系方式
        @Expose
        private String relationship;//关系名
        /**
         * Primitive int, unlike msgNum: a missing JSON value becomes 0, and it is parcelled as a
         * bare int with no flag byte.
         */
        @Alias("relationship_image_id")
        @Expose
        private int relationshipIndex;//关系索引
        @Expose
        private String avator;//头像
        @Expose
        private String imei;//设备IMEI
        @Expose
        private Integer msgNum;//未读消息数量
        @Expose
        private ChatMessage message;//最新一条消息

        public String getAvator() {
            return avator;
        }

        public String getImei() {
            return imei;
        }

        public ChatMessage getMessage() {
            return message;
        }

        public Integer getMsgNum() {
            return msgNum;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelationship() {
            return relationship;
        }

        public int getRelationshipIndex() {
            return relationshipIndex;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setMessage(ChatMessage message) {
            this.message = message;
        }

        public void setMsgNum(Integer msgNum) {
            this.msgNum = msgNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setRelationshipIndex(int relationshipIndex) {
            this.relationshipIndex = relationshipIndex;
        }

        /**
         * Read order is name, phone, msgNum flag and value, imei, avator, relationship,
         * relationshipIndex, message. This differs from the field declaration order, so follow
         * writeToParcel, not the field list, when editing.
         */
        protected SingleChatInfo(Parcel in) {
            name = in.readString();
            phone = in.readString();
            if (in.readByte() == 0) {
                msgNum = null;
            } else {
                msgNum = in.readInt();
            }
            imei = in.readString();
            avator = in.readString();
            relationship = in.readString();
            relationshipIndex = in.readInt();
            message = in.readParcelable(ChatMessage.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * For example, msgNum 5 is written as byte 1 then int 5, while a null msgNum is the single
         * byte 0; in both cases the next item is the imei string, which the constructor then
         * reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(phone);
            if (msgNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(msgNum);
            }
            dest.writeString(imei);
            dest.writeString(avator);
            dest.writeString(relationship);
            dest.writeInt(relationshipIndex);
            dest.writeParcelable(message, flags);
        }

        /**
         * Used by readParcelable and createTypedArrayList to rebuild SingleChatInfo entries; it
         * delegates to the Parcel constructor.
         */
        public static final Creator<SingleChatInfo> CREATOR = new Creator<SingleChatInfo>() {
            @Override
            public SingleChatInfo createFromParcel(Parcel in) {
                return new SingleChatInfo(in);
            }

            @Override
            public SingleChatInfo[] newArray(int size) {
                return new SingleChatInfo[size];
            }
        };
    }
}
