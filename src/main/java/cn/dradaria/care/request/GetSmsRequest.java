/*
 * Request body naming a device and one page of SMS results by page number and page size.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class GetSmsRequest {

    @Expose
    private String deviceId;

    /**
     * page and size are primitive ints, so an unset value is serialized as 0 rather than left out.
     */
    @Expose
    private int page;

    @Expose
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
