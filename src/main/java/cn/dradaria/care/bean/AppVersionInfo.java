package cn.dradaria.care.bean;

import unnamed.SerializedField;

public class AppVersionInfo {
    @SerializedField
    private String externalVersion;
    @SerializedField
    private int forceUpgrade;
    @SerializedField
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
     * Only the exact value 1 counts as forced. 0, 2 or any other value returns false.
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
