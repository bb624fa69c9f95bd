package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

public class UpdateBean extends BaseResponse {


    /**
     * The fields are package-private. getPackageVersion and setPackageVersion read and write
     * version; version_code is a separate int.
     */
    @SerializedField
    String version;
    @SerializedField
    int version_code;
    @SerializedField
    String apkURL;

    public String getApkURL() {
        return apkURL;
    }

    public String getPackageVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public void setPackageVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }
}
