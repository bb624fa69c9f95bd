/*
 * Groups two device lists from one reply: devices the account owns and devices in chat groups,
 * each a list of base-library DAO types. The getter and setter names differ from the field names
 * ownedDevices and chatGroupDevices. Both getters return the stored list itself, which is null if
 * it was never set.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * 关联设备
 *
 */

public class RelatedDeviceResponseBean extends BaseResponse {

    @Expose
    private List<OwnedDevicesInfo> ownedDevices;

    @Expose
    private List<ChatGroupDevicesInfo> chatGroupDevices;

    /**
     * 拥有的设备列表
     */
    public List<OwnedDevicesInfo> getOwnedDevicesInfos() {
        return ownedDevices;
    }

    /**
     * 聊天群设备列表
     */
    public List<ChatGroupDevicesInfo> getChatGroupDevicesInfos() {
        return chatGroupDevices;
    }

    public void setChatGroupDevicesInfos(List<ChatGroupDevicesInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public void setOwnedDevicesInfos(List<OwnedDevicesInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }
}
