/*
 * Posts and cancels system notifications for the app. Both show methods build their notification
 * through one shared helper tied to a single channel id. On Android O and later they first create
 * that channel with high importance and a three-step vibration pattern, since notifications sent
 * to a channel that does not exist are not shown there. The intent variant also wraps the given
 * intent with its parent stack in a pending intent, so tapping the notification opens it with back
 * navigation.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import cn.dradaria.care.R;

public class NotificationHelper {
    public static void cancelNotification(Context context, int id) {
        // The id must match the one passed to a show method for the right notification to be
        // removed.
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        manager.cancel(id);
    }

    /**
     * The same drawable resource is used for the icon passed to setSmallIcon and for the bitmap passed to setLargeIcon.
     */
    private static NotificationCompat.Builder buildNotification(Context context, String content, boolean isAlert) {
        // This channel id must equal the one the show methods register; otherwise, on Android O
        // and later, the notification targets a channel that is never created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lksh");
        builder.setContentText(content);
        builder.setAutoCancel(isAlert);
        builder.setTicker(context.getString(R.string.app_name));
        int icon = R.drawable.notification_icon;
        builder.setSmallIcon(icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        // DEFAULT_ALL asks for default sound, vibration and lights, though on Android O and later
        // the channel's own settings take precedence.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        return builder;
    }

    public static void showNotification(Context context, int id, String msg) {
        NotificationManager mNotificatioManager = (NotificationManager) context.getSystemService("notification");
        NotificationChannel mNotificationChannel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationChannel = new NotificationChannel("lksh", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setVibrationPattern(new long[]{500L, 500L, 500L});
            mNotificatioManager.createNotificationChannel(mNotificationChannel);
        }

        NotificationCompat.Builder builder = buildNotification(context, msg, true);
        mNotificatioManager.notify(id, builder.build());
    }

    public static void showIntentNotification(Context context, int id, String msg, Intent intent) {
        if (context == null) {
            return;
        }
        NotificationManager mNotificatioManager = (NotificationManager) context.getSystemService("notification");
        NotificationChannel mNotificationChannel;
        NotificationCompat.Builder builder = buildNotification(context, msg, true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent, so
        // repeated calls with request code 0 reuse it with the newest intent. An explicit
        // mutability flag such as FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(context.getString(R.string.intent_notification_text));
        builder.setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationChannel = new NotificationChannel("lksh", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setVibrationPattern(new long[]{500L, 500L, 500L});
            mNotificatioManager.createNotificationChannel(mNotificationChannel);
            mNotificatioManager.notify(id, builder.build());
        } else {
            mNotificatioManager.notify(id, builder.build());
        }

    }
}
