/*
 * Arms and disarms three one-shot wake-up alarms that broadcast a scan-timeout, connect-timeout or
 * connecting-timeout action once a delay has passed. Each kind of alarm is identified by its
 * action string together with its request code (10002, 10003, 10004). The cancel method and the
 * schedule method for a kind rebuild that same pair, so AlarmManager treats both as one
 * PendingIntent. Each schedule method cancels its own kind first, so only one alarm of each kind
 * is pending.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmScheduler {
    // 扫描超时了
    public static void cancelScanTimeout(Context context){
        // PendingIntent matching compares the action and the request code but not the extras. This
        // action and the code 10002 must stay identical to those in scheduleScanTimeout, or the
        // cancel misses the alarm. The id extra plays no part in the match.
        Intent intent = new Intent("com.ecell.watch.guard.scan.timeout.ACTION");
        intent.putExtra("id", 10002);

        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10002, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    // 连接超时了
    public static void cancelConnectTimeout(Context context){
        // The action and request code 10003 must match those in scheduleConnectTimeout for this
        // cancel to find its alarm.
        Intent intent = new Intent("com.ecell.watch.guard.connect.timeout.ACTION");
        intent.putExtra("id", 10003);

        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10003, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    // 连接超时了
    public static void cancelConnectingTimeout(Context context){
        // The action and request code 10004 must match those in scheduleConnectingTimeout. This is
        // a separate alarm from the connect timeout, with its own action and code.
        Intent intent = new Intent("com.ecell.watch.guard.connecting.timeout.ACTION");
        intent.putExtra("id", 10004);

        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10004, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    // 扫描超时了
    public static void scheduleScanTimeout(Context context, long delay){
        // Cancelling first drops any pending scan timeout, so a second call restarts the countdown
        // and leaves no earlier deadline in place.
        AlarmScheduler.cancelScanTimeout(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.ecell.watch.guard.scan.timeout.ACTION");
        intent.putExtra("id", 10002);

        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10002, intent, flags);
        // From KitKat on, set() lets the system defer and batch the alarm, so setExact keeps the
        // timeout at the requested moment there. Older releases deliver set() alarms at the given
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The trigger time is wall-clock now plus delay in milliseconds; a delay of 15000, for
            // example, fires about 15 seconds later. RTC_WAKEUP wakes the device if it is asleep.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        }
    }

    // 连接超时了
    public static void scheduleConnectTimeout(Context context, long delay){
        // Same cancel-then-arm order as the scan timeout, applied to the connect-timeout alarm
        // with code 10003.
        AlarmScheduler.cancelConnectTimeout(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.ecell.watch.guard.connect.timeout.ACTION");
        intent.putExtra("id", 10003);

        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10003, intent, flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        }
    }

    // 连接超时了
    public static void scheduleConnectingTimeout(Context context, long delay){
        // Same cancel-then-arm order, applied to the connecting-timeout alarm with code 10004.
        AlarmScheduler.cancelConnectingTimeout(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.ecell.watch.guard.connecting.timeout.ACTION");
        intent.putExtra("id", 10004);

        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10004, intent, flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent);
        }
    }

}
