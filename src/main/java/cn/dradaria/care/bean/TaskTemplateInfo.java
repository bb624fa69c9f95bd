/*
 * Describes a task template as a Serializable Gson bean: id, code, icon and task type as strings
 * plus a default difficulty, all exposed and all set or read without checks.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/**
 * A template that new tasks start from.
 */
public class TaskTemplateInfo implements Serializable {
    @Expose
    private String id;
    @Expose
    private String code;
    @Expose
    private String icon;
    @Expose
    private String taskType;
    /**
     * An int, so a template whose JSON lacks it reads as difficulty 0; TaskInfo keeps its own
     * difficulty field rather than referring back to this one.
     */
    @Expose
    private int defaultDifficulty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getDefaultDifficulty() {
        return defaultDifficulty;
    }

    public void setDefaultDifficulty(int defaultDifficulty) {
        this.defaultDifficulty = defaultDifficulty;
    }
}
