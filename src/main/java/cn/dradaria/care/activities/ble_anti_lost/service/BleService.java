/*
 * Keeps a Bluetooth LE device connected as a sticky service, foreground on Android O and later,
 * and relays connection events to the app. onCreate subscribes to the event bus, registers a
 * receiver for adapter state, time and screen broadcasts, and posts the notification. It then
 * attaches as a BleManager listener and starts BleAutoConnector. Connection callbacks stop
 * BleAutoConnector once a device is ready and restart it two seconds after a disconnect or adapter
 * change, and post NamedValue events "connecting", "connected" and "response_connect_fail". An
 * "auto_syn_ble_data" event triggers a full sync, and onDestroy undoes each registration and
 * clears pending restarts.
 */
package cn.dradaria.care.activities.ble_anti_lost.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.common.utils.Logs;

import cn.dradaria.care.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NamedValue;
import unnamed.BleAutoConnector;
import unnamed.BleManager;
import unnamed.PrefsHelper;
import unnamed.BleDataListener;

/**
 * 蓝牙服务
 */
public class BleService extends Service implements BleDataListener {
    private static final String TAG = BleService.class.getSimpleName();

    /**
     * Created in onCreate, and unregistered in onDestroy only if it was set.
     */
    private BleEventReceiver bleReceiver;
    /**
     * Created with the service on the main thread, so delayed auto-connect restarts run there;
     * onDestroy drops any that are still pending.
     */
    private final Handler handler = new Handler();
    private Context serviceContext;

    @Override
    public IBinder onBind(Intent intent) {
        Logs.debugWithTag(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceContext = this;

        // Must be registered before any "auto_syn_ble_data" event is posted, or onMessageEvent
        // misses it.
        EventBus.getDefault().register(this);

        registerScreenReceiver();

        createForegroundNotification();
        initManagers();
        Logs.debugWithTag(TAG, "====================BleService onCreate");
    }

    private void initManagers() {
        // The listener is added before auto-connect starts so that the first connection callbacks
        // reach this service.
        BleManager.getInstance().addListener(this);
        BleAutoConnector.getInstance().startAutoConnect();
    }

    private void registerScreenReceiver() {
        // Screen state listening, event listening, and registration
        // 屏幕状态监听，时间事件监听，注册
        bleReceiver = new BleEventReceiver();
        IntentFilter s_intentFilter = new IntentFilter();
        s_intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        s_intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        s_intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        s_intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(bleReceiver, s_intentFilter);
    }

    private class BleEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                // A missing state extra defaults to STATE_OFF and takes the disconnect path.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", BluetoothAdapter.STATE_OFF);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // disconnected
                        // 已经断开连接
                        BleAutoConnector.getInstance().enableDelayedCheck();
                        BleAutoConnector.getInstance().disableDelayedCheck();
                        BleAutoConnector.getInstance().onDisconnected();
                        // Auto-connect restarts after two seconds. It is posted on the handler
                        // that onDestroy clears, so a destroyed service does not restart it.
                        handler.postDelayed(BleEventReceiver::resetBle, 2000L);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // The system will automatically connect next after receiving Bluetooth
                        // 接收到蓝牙开启后，系统会自动连接下一个
                        handler.postDelayed(BleEventReceiver::resetBle, 2000L);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // The manager is closed while the adapter is still turning off, before
                        // STATE_OFF arrives.
                        BleManager.getInstance().close();
                        break;
                }
            } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                // Monitor Settings ontime events
                // 监听到修改了时间事件
                if (BleManager.getInstance().getConnectionState() == 2) {
                    BleManager.getInstance().getSyncCommands().syncTime(serviceContext);
                    BleManager.getInstance().getSyncCommands().syncSettings(serviceContext);
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Screen close event
                // 锁屏事件
                Logs.debugWithTag(TAG, "=========ACTION_SCREEN_OFF===============");

            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // Screen on event
                // 打开屏幕事件
                Logs.debugWithTag(TAG, "=========ACTION_SCREEN_ON===============");
                // Screen-on retries only when no link is up, so a live connection is not
                // restarted.
                if (!BleManager.getInstance().isConnected()) {
                    BleAutoConnector.getInstance().startAutoConnect();
                }
            }
        }

        private static void resetBle() {
            BleAutoConnector.getInstance().startAutoConnect();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.debugWithTag(TAG, "onStartCommand");
        //Return START_STICKY When service is terminated by force, system will re-create service and call onStartCommand
        // 当service 被强制终止的时候，系统会重新创建service ，并且调用onStartCommand
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Runs only on O and later, matching createForegroundNotification, which is the only place
        // startForeground is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
        BleManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        //Cancel connection subscription
        //取消连接订阅
        BleAutoConnector.getInstance().release();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (bleReceiver != null) {
            unregisterReceiver(bleReceiver);
        }

        Logs.debugWithTag(TAG, "===========BleService onDestroy=======");
    }

    private void createForegroundNotification() {
        // Below Android O, no channel or foreground notification is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The user-visible name of the channel.
            String channelName = getString(R.string.app_name);
            // The builder below must use this same channel ID; IMPORTANCE_LOW posts the
            // notification without sound.
            NotificationChannel notificationChannel = new NotificationChannel("LookFitService_Channel", channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(getApplicationContext(), "LookFitService_Channel");
            Notification notification = builder.build();
            startForeground(2323, notification);
        }
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        Logs.infoWithTag(getClass().getSimpleName(), "onDeviceReady = " + device.getName() + " : " + device.getAddress());
        // A ready device ends auto-connecting; the disconnect, adapter and screen-on paths start
        // it again.
        BleAutoConnector.getInstance().stopAll();

        //连接成功标识
        PrefsHelper.putPreference(this, "bind_device", true);

        // Name and address come from the manager's current device, not from the callback argument,
        // and are saved only when that device is non-null; "bind_device" is set regardless.
        BluetoothDevice currentDevice = BleManager.getInstance().getDevice();

        if (currentDevice != null) {
            //保存已连接设备的信息
            PrefsHelper.putPreference(this, "mac", currentDevice.getAddress());
            PrefsHelper.putPreference(this, "deviceName", currentDevice.getName());
            Logs.debugWithTag("TAG", "连接成功：" + currentDevice.getAddress() + ",name：" + currentDevice.getName());
        }


        EventBus.getDefault().post(new NamedValue("connected"));

    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onDataReceived(byte[] data) {

        // An 8-byte header plus at least 3 payload bytes are needed because buffer[2] is read;
        // null or shorter packets are dropped.
        if (data == null || data.length < 8 + 3) {
            return;
        }

        int payloadLength = data.length - 8;

        byte[] buffer = new byte[payloadLength];

        // Example: a 13-byte packet gives payloadLength 5, so CMD is data[8] and KEY is data[10].
        System.arraycopy(data, 8, buffer, 0, payloadLength);

        byte CMD = buffer[0];

        byte KEY = buffer[2];

        if (payloadLength >= 5) {
            byte cHigh = buffer[3];

            byte cLow = buffer[4];
        }

        // CMD is not masked, so a byte 0x90 prints as ffffff90; KEY is masked and prints as 90.
        Log.e("TAG", "CMD= " + Integer.toHexString(CMD) + " KEY= " + Integer.toHexString(KEY & 0xFF));
    }

    @Override
    public void onDataListReceived(ArrayList<byte[]> data) {

    }

    @Override
    public void onDisconnect(BluetoothDevice device) {
        Logs.debugWithTag(getClass().getSimpleName(), "onDisConnect = " + device.getName() + " : " + device.getAddress());
        // Same enable-then-disable sequence as for adapter STATE_OFF, followed by a two-second
        // delayed auto-connect restart.
        BleAutoConnector.getInstance().enableDelayedCheck();
        BleAutoConnector.getInstance().disableDelayedCheck();
        handler.postDelayed(BleService::resetBleState, 2000L);
        //Notify UI that the device is disconnected
        //通知UI 设备不连接
        NamedValue namedValue = new NamedValue("response_connect_fail");
        // The device is carried as the event value so subscribers know which one dropped.
        namedValue.setValue(device);
        EventBus.getDefault().post(namedValue);
    }

    private static void resetBleState() {
        BleAutoConnector.getInstance().startAutoConnect();
    }

    @Override
    public void onConnecting(BluetoothDevice device) {
        Logs.debugWithTag(getClass().getSimpleName(), "onConnecting = " + device.getName() + " : " + device.getAddress());
        BleAutoConnector.getInstance().enableDelayedCheck();
        // A connect timeout is armed for every connection attempt.
        BleAutoConnector.getInstance().startConnectTimeout();
        EventBus.getDefault().post(new NamedValue("connecting"));
    }

    @Override
    public void onConnectFailed(BluetoothDevice device) {

    }


    /**
     * Runs on the main thread; events with a null, empty or different name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NamedValue namedValue) {
        if (namedValue != null && !TextUtils.isEmpty(namedValue.getName())) {
            switch (namedValue.getName()) {
                case "auto_syn_ble_data":
                    // Sync data
                    // 同步数据
                    BleManager.getInstance().getSyncCommands().syncTime(this);
                    // Time and settings are written before the data requests, which go out in the
                    // order listed.
                    BleManager.getInstance().getSyncCommands().syncSettings(this);
                    BleManager.getInstance().getSyncCommands().requestDeviceInfo();
                    BleManager.getInstance().getSyncCommands().requestStepData();
                    BleManager.getInstance().getSyncCommands().requestSleepData();
                    BleManager.getInstance().getSyncCommands().requestHeartRateData();
                    BleManager.getInstance().getSyncCommands().requestHistoryData();
                    break;
            }

        }
    }
}
