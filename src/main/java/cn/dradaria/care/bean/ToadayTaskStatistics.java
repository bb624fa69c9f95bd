/*
 * Holds the day's task counters read through Gson: completed and pending counts, a completion
 * rate, and points for today and for the month. Every field is an int, and the class does no
 * checking or deriving.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

public class ToadayTaskStatistics implements Serializable {
    @Expose
    private int completedCount;
    /**
     * Stored as received and not computed from completedCount and pendingCount, so it may not
     * match them.
     */
    @Expose
    private int completionRate;
    @Expose
    private int monthPoints;
    @Expose
    private int pendingCount;
    @Expose
    private int todayPoints;

    public int getCompletedCount() {
        return completedCount;
    }

    public int getCompletionRate() {
        return completionRate;
    }

    public int getMonthPoints() {
        return monthPoints;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getTodayPoints() {
        return todayPoints;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setCompletionRate(int completionRate) {
        this.completionRate = completionRate;
    }

    public void setMonthPoints(int monthPoints) {
        this.monthPoints = monthPoints;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setTodayPoints(int todayPoints) {
        this.todayPoints = todayPoints;
    }
}
