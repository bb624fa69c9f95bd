/*
 * Reacts to connectivity broadcasts. On each CONNECTIVITY_ACTION it notifies an optional listener;
 * when the app's own process is in the foreground and a network is connected, it also asks the
 * server for the user's related devices and notifies an optional callback. The device query uses
 * the stored user's openid and access token. A failure response with code 2000 deletes the current
 * device from the local Room database, and once no devices remain it drops the saved account,
 * posts a ResetEvent and opens the login screen. The Context from the latest broadcast is kept in
 * a field for that later login launch.
 */
package cn.dradaria.care.net;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.ResetEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import unnamed.PreferenceStore;
import unnamed.AppGsonConverterFactory;
import unnamed.ResponseObserver2;
import unnamed.UserManager;
import unnamed.ApiEndpoints;
import unnamed.NetworkCallback;
import unnamed.NetworkUtils2;
import unnamed.LifecycleSubject2;
import unnamed.RxSchedulers;
import unnamed.NubiaCareApi;

public class NetWorkStatusReceiver extends BroadcastReceiver {
    /**
     * One builder is kept for the receiver's lifetime and reused by every fetchRelatedDevices
     * call.
     */
    private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    protected NubiaCareApi deviceApi;
    private NetworkCallback callback;
    private ConnectivityListener connectivityListener;
    private UserManager deviceRepository;
    private UserInfo userInfo;
    /**
     * Set in onReceive and read later by the failure callback to start the login activity.
     */
    private Context context;
    private MyDataBase database;

    public interface ConnectivityListener {
        void onNetworkRestored(); // 网络恢复后的回调
    }

    /**
     * 判断App是否在前台运行
     */
    public static boolean isAppInForeground(Context context) {
        // Returns false when the system gives no process list. A process counts only if its name
        // equals the package name, so only the app's default process is checked, and only
        // IMPORTANCE_FOREGROUND matches; visible or service importance does not.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * The repository and database are looked up afresh on each call; with no stored user the
     * method returns before any request is built.
     */
    public void fetchRelatedDevices() {
        deviceRepository = new UserManager(MyDataBase.getInstance(MyApplication.getAppContext()));
        database = MyDataBase.getInstance(MyApplication.getAppContext());
        userInfo = deviceRepository.getUserInfo();
        if (userInfo == null) {
            return;
        }
        deviceApi =
                retrofitBuilder
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .addConverterFactory(AppGsonConverterFactory.create())
                        .baseUrl(ApiEndpoints.getBaseUrl())
                        .build()
                        .create(NubiaCareApi.class);
        String account = userInfo.getOpenid();
        String accesstoken = userInfo.getAccesstoken();
        // Here timeout comes before retry, so each of up to three attempts gets its own ten
        // seconds, about thirty seconds at most before onError runs.
        deviceApi
                .getRelatedDevices(account, accesstoken)
                .compose(LifecycleSubject2.bindLifecycle())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2L)
                .subscribe(
                        new ResponseObserver2<RelatedDeviceResponse>() {
                            @Override
                            public void onFailure(RelatedDeviceResponse response) {
                                super.onFailure(response);
                                if (response != null && response.getOwnedDevices() != null) {
                                    Logs.debug("getChatGroupMembers onAbnormal:" + response.getCode());
                                }
                                // Code 2000 starts the local cleanup; for any other failure code,
                                // only the base handling and the log above take place.
                                if (response.getCode() == 2000) {
                                    // 删除当前设备，若已无设备则清除账号并跳转到登录页
                                    if (deviceRepository.getCurrentDevice() != null
                                            && deviceRepository.getCurrentDevice().getImei() != null) {
                                        database.getDeviceInfoDao().delete(deviceRepository.getCurrentDevice());
                                    }

                                    // The account is cleared only when the device table is empty
                                    // after that deletion, so a user who still has other devices
                                    // stays signed in.
                                    if (database.getDeviceInfoDao().getAll().isEmpty()) {
                                        PreferenceStore.remove("account");
                                        EventBus.getDefault().post(new ResetEvent());
                                        /*
                                         * 跳转到登录页面
                                         */
                                        Intent intent = new Intent();
                                        // The class name is built from the package name; for
                                        // example, package a.b gives a.b.login.LoginActivity.
                                        intent.setClassName(
                                                context.getPackageName(),
                                                context.getPackageName() + ".login.LoginActivity");
                                        // FLAG_ACTIVITY_NEW_TASK is required because this context
                                        // belongs to a broadcast, not to an activity; the login
                                        // screen is also kept out of the recents list.
                                        intent.setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        context.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(RelatedDeviceResponse response) {
                                if (response != null && response.getOwnedDevices() != null) {
                                    Logs.debug("getChatGroupMembers onNormal:" + response.getOwnedDevices().toString());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logs.debug("getChatGroupMembers onError:" + e.getMessage());
                            }
                        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored entirely, and the context is not stored for
        // them.
        if (intent.getAction() != null) {
            String action = intent.getAction();
            this.context = context;
            // The preference store receives the context on each broadcast, ahead of any fetch
            // whose failure path calls PreferenceStore.remove.
            PreferenceStore.getInstance(context);
            // 检查是否是网络状态变化
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 网络已恢复
                if (connectivityListener != null) {
                    // The listener is told on every connectivity broadcast, before the foreground
                    // and connection checks, so it also runs when the network has just been lost.
                    connectivityListener.onNetworkRestored();
                }
                Logs.debug("getChatGroupMembers 网络已恢复");
                // 获取关联设备，检查是否需要异常处理
                if (isAppInForeground(context) && NetworkUtils2.isNetworkConnected(context)) {
                    fetchRelatedDevices();
                    if (callback != null) {
                        callback.onNetworkRestored();
                    }
                    Logs.debug("getChatGroupMembers 网络已恢复");
                }
            }
        }
    }
}
