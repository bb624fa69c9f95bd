/*
 * Holds an app version record mapped by Gson: a version string, an integer upgrade flag and a
 * content text. Only fields marked @Expose take part when the Gson instance excludes unannotated
 * fields.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class AppVersionInfo {
    @Expose
    private String externalVersion;
    @Expose
    private int forceUpgrade;
    @Expose
    private String versionContent;

    public String getExternalVersion() {
        return externalVersion;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public String getVersionContent() {
        return versionContent;
    }

    /**
     * Returns true only for the value 1. A value of 0, which is also the default when the key is
     * absent, or any other number gives false.
     */
    public boolean isForceUpgrade() {
        return forceUpgrade == 1;
    }

    public void setExternalVersion(String externalVersion) {
        this.externalVersion = externalVersion;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }
}
