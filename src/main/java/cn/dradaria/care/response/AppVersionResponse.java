/*
 * Describes the latest app release as the server sends it: a version code and name, a download
 * URL, a content text and a forceUpdate flag held as an int. Plain getters and setters back each
 * field, and toString prints all five through those getters.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AppVersionResponse extends BaseResponse{
    @Expose
    private int version_code;
    @Expose
    private String android_version;
    @Expose
    private String android_url;
    @Expose
    private String content;
    /**
     * An int rather than a boolean, so the JSON must supply a number here; nothing in this class
     * says which values mean a forced update.
     */
    @Expose
    private int forceUpdate;

    public String getAndroid_url() {
        return android_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getContent() {
        return content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    /**
     * The closing brace and single quote are appended to an expression that is already a String,
     * so they join as characters instead of adding as numbers.
     */
    @Override
    public String toString() {
        return "AppVersionResponse{" +
                "android_version='" + getAndroid_version() + '\'' +
                ", android_url='" + getAndroid_url() + '\'' +
                ", content='" + getContent() + '\'' +
                ",version_code="+getVersion_code()+
                ",forceUpdate="+getForceUpdate()+
                '}'+'\'';
    }

}
