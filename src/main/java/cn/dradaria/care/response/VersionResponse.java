/*
 * Pairs an openid and an imei with a version string and a uuid, all held as strings from a
 * response. Each getter returns the deserialized value unchanged, or null if the key was absent.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class VersionResponse extends BaseResponse {

    @Expose
    private String openid;
    @Expose
    private String imei;
    @Expose
    private String version;
    @Expose
    private String uuid;

    public String getOpenid() {
        return openid;
    }

    public String getImei() {
        return imei;
    }

    public String getVersion() {
        return version;
    }

    public String getUuid() {
        return uuid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Unlike several other responses here, this toString covers every field, each in single
     * quotes, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "VersionResponse{" +
            "openid='" + openid + '\'' +
            ", imei='" + imei + '\'' +
            ", version='" + version + '\'' +
            ", uuid='" + uuid + '\'' +
            '}';
    }
}
