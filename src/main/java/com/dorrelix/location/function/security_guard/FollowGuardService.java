/*
 * Runs follow guard uploading for a device. When started with a DeviceInfo, it asks the presenter
 * to start locating and to upload, and moves itself to the foreground with a notification only if
 * the upload request succeeds. While alive it receives MQTT events on the main thread through
 * EventBus, and passes the coordinates from "deviceNowLocation" events to the presenter for IMEIs
 * that are uploading. Activities bind through LocalBinder to call applyDevice, which cancels the
 * presenter's upload. onDestroy unregisters from EventBus, releases the presenter and drops the
 * foreground notification.
 */
package com.dorrelix.location.function.security_guard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.dradaria.care.R;

import com.dorrelix.location.function.location.GuardComponent;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.mqtt.event.MqttEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeviceCallback;

public class FollowGuardService extends Service implements DeviceCallback {

    FollowGuardPresenter guardPresenter;

    /**
     * Returns the presenter's upload result, which decides whether onStartCommand goes to the
     * foreground.
     */
    private boolean startGuard(DeviceInfo deviceInfo) {
        return guardPresenter.uploadLocation(deviceInfo);
    }

    /**
     * Cancels the presenter's upload for the device. FollowGuardActivity calls this on save when
     * the switch is off.
     */
    public void applyDevice(DeviceInfo deviceInfo) {
        guardPresenter.cancelUpload(deviceInfo);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * A same-process binder whose getService returns this running instance to the bound activity.
     */
    public class LocalBinder extends Binder {
        FollowGuardService getService() {
            return FollowGuardService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GuardComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
        // Registration here is paired with unregister in onDestroy, so the @Subscribe method below
        // receives events only while the service exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        guardPresenter.release();
        stopForeground(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUploadLocation(MqttEvent mqttEvent) {
        Log.d("ssssssssss", "onDeviceUploadLocation");

        // Other event types are ignored.
        if ("deviceNowLocation".equals(mqttEvent.getType())) {
            String imei = mqttEvent.getImei();
            // Coordinates are logged only for devices the presenter is currently uploading.
            if (guardPresenter.isUploading(imei)) {
                guardPresenter.logWatchDistance(mqttEvent.getLat(), mqttEvent.getLon());
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("FollowGuardService", "onStartCommand");
        // A null intent, or one without INTENT_DATA, starts nothing, and the service then just
        // returns the default start result.
        if (intent != null) {
            DeviceInfo deviceInfo = intent.getParcelableExtra("INTENT_DATA");
            if (deviceInfo != null) {
                guardPresenter.startLocating();
                boolean requestSuccess = startGuard(deviceInfo);
                Log.d("FollowGuardService", "onStartCommand requestSuccess:" + requestSuccess);

                if (requestSuccess) {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
                    builder.setContentTitle("跟随守护")
                            .setContentText(getString(R.string.app_name))
                            .setSmallIcon(R.drawable.app_icon)
                            .setLargeIcon(BitmapFactory.decodeResource(FollowGuardService.this.getResources(), R.drawable.app_icon))
                            .setWhen(System.currentTimeMillis())
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setOngoing(false)
                            .setDefaults(NotificationCompat.DEFAULT_ALL).build();


                    // Android 8 and later require a notification channel, so one is created and
                    // its id is set on the builder before build.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int stringId = R.string.app_name;
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        String channelId = "cn.dradaria.care.followguard";
                        NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(stringId) + "跟随守护", NotificationManager.IMPORTANCE_HIGH);
                        channel.enableVibration(true);
                        notificationManager.createNotificationChannel(channel);
                        builder.setChannelId(channelId);
                    }
                    Notification notification = builder.build();
                    // Id 222 is the notification that stopForeground(true) in onDestroy removes.
                    startForeground(222, notification);
                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDeviceLoaded(DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceBound(DeviceInfo deviceInfo) {

    }


    @Override
    public void onDeviceRemoved(DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceActionFailed(BaseResponse baseResponse, DeviceInfo deviceInfo) {

    }

    @Override
    public void onNoDevice() {

    }

    @Override
    public void onLocationReceived(String imei, String address, double lat, double lon) {
        guardPresenter.logAllDistances();
    }
}
