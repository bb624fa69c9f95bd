package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Paged SMS query for one deviceId. page and size are primitive ints, so an unset one reads 0,
 * never null.
 */
public class GetSmsRequest {

    @SerializedField
    private String deviceId;

    @SerializedField
    private int page;

    @SerializedField
    private int size;

    public String getDeviceId() {
        return deviceId;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
