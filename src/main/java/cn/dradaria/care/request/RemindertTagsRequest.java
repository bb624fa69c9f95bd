/*
 * Request body asking for reminder tags by device id, language and tag type, all held as strings.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class RemindertTagsRequest {
    @Expose
    private String deviceId;
    @Expose
    private String language;
    /**
     * A String, so the tag type is passed as text rather than as a numeric code.
     */
    @Expose
    private String tagType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getLanguage() {
        return language;
    }

    public String getTagType() {
        return tagType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
