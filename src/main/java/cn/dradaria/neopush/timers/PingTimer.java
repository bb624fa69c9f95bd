/*
 * Schedules the push client's wake-up alarms through AlarmManager: a one-shot PING_TIMER alarm, a
 * second one-shot PING_TIMER re-ping check, and a daily MORNING_WAKEUP alarm near 06:00. Each
 * alarm is a broadcast limited to the app's own package. Each start method cancels its alarm
 * before setting it, so at most one of each kind is pending. Each stop method rebuilds an equal
 * PendingIntent, with the same action, package and request code, so that cancel matches the alarm
 * that was set.
 */
package cn.dradaria.neopush.timers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import unnamed.NubiaLog;
import unnamed.WakeupConfigManager;

/**
 * Enum singleton. All alarms here are broadcast PendingIntents with request code 0, except the
 * re-ping check (1).
 */
public enum PingTimer {
    INSTACE;
    /**
     * Repeat period of the morning alarm.
     */
    private static long INTERVAL_A_DAY = AlarmManager.INTERVAL_DAY;

    public void startPingAlarm(Context context, boolean wakeUpService) {
        // Config times are in seconds; a start time of 300, for example, gives 300000 ms, so the
        // alarm fires five minutes from now.
        long interval = WakeupConfigManager.getInstance().getStartTime(context)*1000L;
        if (wakeUpService) {
            interval = WakeupConfigManager.getInstance().getEndTime(context)*1000L;
        }
        NubiaLog.logInfoTagged("pushflow","PingTimer startPingAlarm="+context.getPackageName()+";interval "+interval);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        Intent intent = new Intent("cn.dradaria.neopush.PING_TIMER");
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent =
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
        // A zero or negative interval leaves the alarm cancelled and sets nothing.
        if (interval > 0) {
            // setExact exists only from KitKat, so older releases fall back to set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
            }
        }
    }

    /**
     * Matches the alarm from startPingAlarm because the action, package and request code 0 are the
     * same; the flag chosen does not affect the match.
     */
    public void stopPingAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        Intent intent = new Intent("cn.dradaria.neopush.PING_TIMER");
        intent.setPackage(context.getPackageName());
        PendingIntent pi = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pi);
    }

    /**
     * After a ping sent outside the heartbeat, pings again once the interval has passed (the
     * PING_TIMER broadcast, under request code 1 so that it leaves the ping alarm alone).
     */
    public void startRepingCheckAlarm(Context context) {
        NubiaLog.logInfoTagged("pushflow","PongTimer startRepingCheckAlarm="+context.getPackageName());
        long interval = WakeupConfigManager.getInstance().getStartTime(context)*1000L;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = repingCheckIntent(context);
        // Cancelling first keeps a single re-ping alarm pending.
        alarmManager.cancel(pi);
        if (interval > 0) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pi);
        }
    }

    public void stopRepingCheckAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(repingCheckIntent(context));
    }

    /**
     * Request code 1 makes this PendingIntent distinct from the code-0 ping alarm despite the
     * identical intent, so the two can be set and cancelled separately.
     */
    private static PendingIntent repingCheckIntent(Context context) {
        Intent intent = new Intent("cn.dradaria.neopush.PING_TIMER");
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * MORNING_WAKEUP shares request code 0 with the ping alarm, but its different action keeps the
     * two PendingIntents apart.
     */
    public void startMorningCall(Context context) {
        NubiaLog.logInfoTagged("pushflow","PongTimer startMorningCall="+context.getPackageName());
        Intent intent = new Intent("cn.dradaria.neopush.MORNING_WAKEUP");
        intent.setPackage(context.getPackageName());
        PendingIntent mr_pi = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mr_pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mr_pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        // Math.random()*15 truncates to a minute from 0 to 14; a draw of 0.53 gives 7, so the
        // alarm time is 06:07:01, which spreads devices over the first quarter hour.
        calendar.set(Calendar.MINUTE, (int) (Math.random() * 15));
        calendar.set(Calendar.SECOND, 1);//设置秒为1，保证每次初始都在同一时刻
        calendar.set(Calendar.MILLISECOND, 0);//毫秒设置为0
        am.cancel(mr_pi);
        // The calendar holds today's date, so once that time has passed the first trigger lies in
        // the past and AlarmManager delivers it right away; after that it repeats daily.
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), INTERVAL_A_DAY, mr_pi);
    }

    /**
     * Cancels through a matching PendingIntent; the pre-S flag differs from startMorningCall's,
     * which does not affect matching.
     */
    public void stopMorningCall(Context context) {
        NubiaLog.logInfoTagged("pushflow","PongTimer stopMorningCall="+context.getPackageName());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("cn.dradaria.neopush.MORNING_WAKEUP");
        intent.setPackage(context.getPackageName());
        PendingIntent mr_pi = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mr_pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mr_pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        am.cancel(mr_pi);
    }
}
