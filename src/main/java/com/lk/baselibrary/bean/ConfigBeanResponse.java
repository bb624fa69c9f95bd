/*
 * Response model extending BaseResponse that holds an icon string, an int type, a name and a
 * startup item string, all @Expose fields. Getters and setters copy values without checks, and
 * toString lists all four fields.
 */
package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class ConfigBeanResponse extends BaseResponse {

    @Expose
    private String icon;
    /**
     * An int, so a missing JSON key leaves it at 0.
     */
    @Expose
    private int type;
    @Expose
    private String name;
    @Expose
    private String startup_item;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getStartup_item() {
        return startup_item;
    }

    public int getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartup_item(String startup_item) {
        this.startup_item = startup_item;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes, so a null icon prints as icon='null'.
        return "ConfigBeanResponse{" +
                "icon='" + icon + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", startup_item='" + startup_item + '\'' +
                '}';
    }
}
