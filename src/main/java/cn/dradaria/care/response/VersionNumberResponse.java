/*
 * Carries version information from a response: remark text, a version string, a package name, a
 * url, a force-update flag and a value named t. Every field is a String, and nothing here parses
 * or compares versions.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class VersionNumberResponse extends BaseResponse {

    @Expose private String remark;
    @Expose private String version;
    @Expose private String package_name;
    @Expose private String url;
    /**
     * isForceUpdate is a String, not a boolean, so its getter returns the raw text. A missing
     * value is null, so check for null before calling equals on it.
     */
    @Expose private String isForceUpdate;
    @Expose private String t;

    public String getRemark() {
        return remark;
    }

    public String getVersion() {
        return version;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getUrl() {
        return url;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getT() {
        return t;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * Quotes every field, so nulls appear as 'null' and empty strings as ''.
     */
    @Override public String toString() {
        return "VersionNumberResponse{"
            + "remark='"
            + remark
            + '\''
            + ", version='"
            + version
            + '\''
            + ", package_name='"
            + package_name
            + '\''
            + ", url='"
            + url
            + '\''
            + ", isForceUpdate='"
            + isForceUpdate
            + '\''
            + ", t='"
            + t
            + '\''
            + '}';
    }
}
