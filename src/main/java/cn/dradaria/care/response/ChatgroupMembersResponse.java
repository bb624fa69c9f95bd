/*
 * Lists one chat group's creator, members and devices with its groupid, avator and msgNum, as Gson
 * reads them from a reply. Unlike GroupInfo in AllChatInfoResponse, it uses the shared
 * ChatGroupContactInfo and DeviceInfo types for members and devices and is not Parcelable.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class ChatgroupMembersResponse extends BaseResponse{
    @Expose
    private String creator;
    @Expose
    private List<ChatGroupContactInfo> members;
    @Expose
    private List<DeviceInfo> devices;
    @Expose
    private String groupid;
    @Expose
    private String avator;
    /**
     * Primitive int, so a count absent from the JSON reads as 0 rather than null.
     */
    @Expose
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
