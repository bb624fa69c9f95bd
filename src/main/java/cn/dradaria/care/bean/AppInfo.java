/*
 * Serializable Gson bean for one app record: id, imei and appPackage carry an Alias annotation
 * with the keys _id, i and package. The time fields are boxed Longs, null when absent, while
 * useTime is kept as plain text.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class AppInfo implements Serializable {

    /**
     * The Alias value _id differs from the Java name id.
     */
    @Alias("_id")
    @Expose
    private String id;
    @Expose
    private Long createTime;
    @Alias("i")
    @Expose
    private String imei;
    @Expose
    private Integer status;
    @Expose
    private Long updateTime;
    /**
     * Named appPackage because package is a reserved word in Java, with the key package given
     * through Alias.
     */
    @Alias("package")
    @Expose
    private String appPackage;
    @Expose
    private String name;
    /**
     * Boxed, so a missing duration reads as null; check it before doing arithmetic.
     */
    @Expose
    private Long duration;
    /**
     * A string, unlike the numeric time fields, so no conversion happens here.
     */
    @Expose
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
