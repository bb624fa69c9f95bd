/*
 * Holds two lists of DeviceInfo, owned devices and chat group devices, plus an ad switch string
 * and an int ad rate from the same response.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class RelatedDeviceResponse extends BaseResponse{

    @Expose
    private List<DeviceInfo> ownedDevices;
    @Expose
    private List<DeviceInfo> chatGroupDevices;
    /**
     * Each Alias annotation pairs a field with a snake_case name, ad_swtich or ad_rate, while the
     * field itself keeps its camelCase name.
     */
    @Expose
    @Alias("ad_swtich")
    private String adSwtich;
    /**
     * adRate is a primitive int, so it reads as 0 when absent.
     */
    @Expose
    @Alias("ad_rate")
    private int adRate;

    public List<DeviceInfo> getOwnedDevices() {
        return ownedDevices;
    }

    public List<DeviceInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public String getAdSwtich() {
        return adSwtich;
    }

    public int getAdRate() {
        return adRate;
    }

    public void setOwnedDevices(List<DeviceInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }

    public void setChatGroupDevices(List<DeviceInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public void setAdSwtich(String adSwtich) {
        this.adSwtich = adSwtich;
    }

    public void setAdRate(int adRate) {
        this.adRate = adRate;
    }

    /**
     * Quotes adSwtich but not the numeric adRate. The lists print through their own toString.
     */
    @Override public String toString() {
        return "RelatedDeviceResponse{" +
            "ownedDevices=" + ownedDevices +
            ", chatGroupDevices=" + chatGroupDevices +
            ", adSwtich='" + adSwtich + '\'' +
            ", adRate=" + adRate +
            '}';
    }
}
