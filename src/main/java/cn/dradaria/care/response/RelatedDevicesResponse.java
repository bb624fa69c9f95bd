/*
 * Similar in shape to RelatedDeviceResponse but with different element types: ChatGroupDevicesInfo
 * for chat group devices and OwnedDevicesInfo for owned devices. It has no ad fields and no
 * toString of its own. Both lists are returned by reference and stay null when absent.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class RelatedDevicesResponse extends BaseResponse {

    @Expose private List<ChatGroupDevicesInfo> chatGroupDevices;
    @Expose private List<OwnedDevicesInfo> ownedDevices;

    public List<ChatGroupDevicesInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public List<OwnedDevicesInfo> getOwnedDevices() {
        return ownedDevices;
    }

    public void setChatGroupDevices(List<ChatGroupDevicesInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public void setOwnedDevices(List<OwnedDevicesInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }
}
