/*
 * Foreground service that keeps a video call running. onCreate builds a notification and promotes
 * the service to the foreground, and onDestroy takes it down again. Tapping the notification opens
 * VideoChatViewActivity. Binding is refused, so callers start and stop the service, and its
 * lifetime alone decides how long the notification stays visible.
 */
package cn.dradaria.care.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import cn.dradaria.care.video_call.VideoChatViewActivity;
import cn.dradaria.common.utils.Logs;

public class VideoChattingService extends Service {
    /**
     * Builds the call notification. Both branches set the same tap intent, icon, title and text;
     * only channel handling differs. The same string resource serves as both the channel name and
     * the title.
     */
    private Notification createNotification() {

        Intent nfIntent = new Intent(this, VideoChatViewActivity.class); // 点击通知时转移内容
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "video_chat";
            NotificationChannel channel = new NotificationChannel(channelId, getString(2131820813), NotificationManager.IMPORTANCE_HIGH);
            // Registering a channel whose id already exists adds no second channel, so repeated
            // service starts reuse video_chat.
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), channelId);
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. Tapping the
            // notification brings back the running VideoChatViewActivity (singleTask).
            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE)) // 设置PendingIntent
                    .setSmallIcon(2131623937) // 设置状态栏内的小图标
                    .setContentTitle(getString(2131820813)) // 设置标题
                    .setContentText(getString(2131821853));
            notification = builder.build(); // 获取构建好的Notification
            return notification;
        } else {
            // Channels do not exist before Android 8.0, so this builder takes no channel id.
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE)) // 设置PendingIntent
                    .setSmallIcon(2131623937) // 设置状态栏内的小图标
                    .setContentTitle(getString(2131820813)) // 设置标题
                    .setContentText(getString(2131821853));
            notification = builder.build(); // 获取构建好的Notification
            return notification;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logs.infoWithTag(VideoChattingService.class.getSimpleName(), "onBind");
        // Returning null means clients cannot bind, so the service only runs in its started form.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = createNotification();
        // A failure to enter the foreground is logged rather than rethrown, so onCreate completes
        // and the service keeps running without foreground status.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The typed overload declares camera, microphone and media playback use. The
                // camera and microphone types only exist from Android 11 (R), hence the version
                // split. The value 1 is the notification id.
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK | ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(1, notification);
            }
        } catch (Exception e) {
            Logs.warnWithTag(VideoChattingService.class.getSimpleName(), "Error starting foreground service:" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true);
        Logs.infoWithTag(VideoChattingService.class.getSimpleName(), "onDestroy()");
    }
}
