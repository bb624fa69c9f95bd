package com.lk.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.room.MyDataBase;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.DaggerAppComponent;
import unnamed.MqttManager;
import unnamed.MsaHelper;

/**
 * Base application: builds the app component, keeps the activity in front, registers the
 * application's event handlers on the bus and plays the alert sound.
 */
public class MyApplication extends Application {
    public static MyApplication sharedApp;
    public static Context appContext;

    private static AppComponent appComponent;
    private static String oaid = "";
    /**
     * Set once the main screen is up; notifications are cleared on screen changes from then on.
     */
    private static boolean mainReady;

    private Activity currentActivity;
    private MediaPlayer alertPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedApp = this;
        appContext = getApplicationContext();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static MyApplication getInstance() {
        return sharedApp;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static String getOaid() {
        return oaid;
    }

    /**
     * Asks the identifier SDK for the OAID; it is kept once delivered.
     */
    public void initOaid() {
        new MsaHelper((newOaid, vaid, aaid) -> {
            if (newOaid != null) {
                oaid = newOaid;
            }
        }, "msaoaidsec").getDeviceIds(this, true, false, false);
    }

    /**
     * Ends the session locally: the user and device rows are removed and MQTT is disconnected.
     * The caller tells the user and opens the login screen. It is called from the MQTT client's
     * callback, where the client may not disconnect itself, so the disconnect runs on a thread.
     */
    public static void logout() {
        MyDataBase dataBase = MyDataBase.getInstance(appContext);
        dataBase.getUserInfoDao().deleteAll();
        dataBase.getDeviceInfoDao().deleteAll();
        new Thread(MqttManager.getInstance()::disconnect2).start();
    }

    public static void onMainReady() {
        mainReady = true;
    }

    public static void cancelAllNotificationsIfReady() {
        if (mainReady) {
            notificationManager().cancelAll();
        }
    }

    public static void cancelNotification(int id) {
        notificationManager().cancel(id);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Loops the alarm sound until stopSound; a second alert while one plays is ignored.
     */
    public void playAlert(Context context, String type) {
        Logs.infoWithTag("MyApplication", "play alert for " + type);
        if (alertPlayer != null && alertPlayer.isPlaying()) {
            return;
        }
        stopSound();
        alertPlayer = MediaPlayer.create(context, R.raw.alarm_sound);
        if (alertPlayer != null) {
            alertPlayer.setLooping(true);
            alertPlayer.start();
        }
    }

    public void stopSound() {
        if (alertPlayer != null) {
            if (alertPlayer.isPlaying()) {
                alertPlayer.stop();
            }
            alertPlayer.release();
            alertPlayer = null;
        }
    }

    private final class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
