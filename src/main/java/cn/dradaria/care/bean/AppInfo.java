package cn.dradaria.care.bean;

import java.io.Serializable;

import unnamed.Alias;
import unnamed.SerializedField;

public class AppInfo implements Serializable {

    @Alias("_id")
    @SerializedField
    private String id;
    @SerializedField
    private Long createTime;
    /**
     * The key i is stored in imei.
     */
    @Alias("i")
    @SerializedField
    private String imei;
    @SerializedField
    private Integer status;
    @SerializedField
    private Long updateTime;
    /**
     * package is a reserved word in Java, so that key lands in appPackage.
     */
    @Alias("package")
    @SerializedField
    private String appPackage;
    @SerializedField
    private String name;
    /**
     * Unboxing a missing duration throws NullPointerException.
     */
    @SerializedField
    private Long duration;
    @SerializedField
    private String useTime;

    public AppInfo() {
    }

    public String getAppPackage() {
        return appPackage;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
