/*
 * Describes an available app update: a version string, an int version_code and an apkURL, on top
 * of BaseResponse.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class UpdateBean extends BaseResponse {


    /**
     * These fields are package-private, and the accessors call the version string PackageVersion
     * rather than version.
     */
    @Expose
    String version;
    @Expose
    int version_code;
    @Expose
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
