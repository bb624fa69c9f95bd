/*
 * Injection entry point that MonitorComponentImpl implements to bind a presenter into a
 * MonitorActivity.
 */
package cn.dradaria.care.activities.monitor_watch;

interface MonitorInjector {

    void inject(MonitorActivity activity);
}
