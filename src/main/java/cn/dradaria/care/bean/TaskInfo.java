/*
 * Models one child task as a mutable bean that Gson fills from its @Expose fields. Because it is
 * Serializable together with its nested Reminder, it can also go through Java serialization, for
 * example inside an Intent extra. A template's id, code, icon and task type sit beside the task's
 * own schedule: start and end dates, a repeat type with its days, and an optional reminder. No
 * accessor validates or converts anything.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * A task set for the child; dates are yyyy-MM-dd, repeatType NONE, DAILY or WEEKLY.
 */
public class TaskInfo implements Serializable {
    @Expose
    private String id;
    /**
     * Links the task to a template, but nothing here keeps code, icon or taskType in step with
     * that template.
     */
    @Expose
    private String templateId;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String icon;
    @Expose
    private String code;
    @Expose
    private String taskType;
    @Expose
    private String status;
    /**
     * Dates stay plain text; nothing here checks the yyyy-MM-dd form, so a malformed or null date
     * passes through unchanged.
     */
    @Expose
    private String startDate;
    @Expose
    private String endDate;
    /**
     * Likewise unchecked against NONE, DAILY and WEEKLY; any string is stored as given.
     */
    @Expose
    private String repeatType;
    /**
     * May be null when the JSON has no such key; being a List, it survives Java serialization of
     * the task only if the list object stored here is itself Serializable.
     */
    @Expose
    private List<Integer> repeatDays;
    /**
     * Both ints fall back to 0 when absent, the same as an explicit zero.
     */
    @Expose
    private int difficulty;
    @Expose
    private int points;
    /**
     * Reminder implements Serializable as well; without that, serializing a task whose reminder is
     * set would fail with NotSerializableException.
     */
    @Expose
    private Reminder reminder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public List<Integer> getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(List<Integer> repeatDays) {
        this.repeatDays = repeatDays;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public void setReminder(Reminder reminder) {
        this.reminder = reminder;
    }

    /**
     * When the watch reminds of the task.
     */
    public static class Reminder implements Serializable {
        @Expose
        private String time;
        @Expose
        private String endTime;
        @Expose
        private boolean enabled;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
