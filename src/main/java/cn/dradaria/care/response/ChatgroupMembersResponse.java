package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import unnamed.SerializedField;

/**
 * Members of one chat group: people in members, devices in devices. Both lists stay null until
 * set.
 */
public class ChatgroupMembersResponse extends BaseResponse{
    @SerializedField
    private String creator;
    @SerializedField
    private List<ChatGroupContactInfo> members;
    @SerializedField
    private List<DeviceInfo> devices;
    @SerializedField
    private String groupid;
    @SerializedField
    private String avator;
    /**
     * A primitive int here, unlike the boxed Integer in AllChatInfoResponse. An absent count reads
     * as 0, with no way to tell it from a real zero.
     */
    @SerializedField
    private int msgNum;

    public String getAvator() {
        return avator;
    }

    public String getCreator() {
        return creator;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public String getGroupid() {
        return groupid;
    }

    public List<ChatGroupContactInfo> getMembers() {
        return members;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setMembers(List<ChatGroupContactInfo> members) {
        this.members = members;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
