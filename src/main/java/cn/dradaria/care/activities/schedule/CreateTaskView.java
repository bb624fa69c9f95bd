package cn.dradaria.care.activities.schedule;

/**
 * A screen that lists the kinds of reminders or tasks to create and opens the chosen one.
 */
public interface CreateTaskView {
}
