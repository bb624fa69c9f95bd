/*
 * Keeps one BLE device, identified by the MAC and name stored in preferences, reconnecting after
 * the link is lost. startAutoConnect is the single entry point: it connects directly by MAC up to
 * five times, then falls back to a filtered scan whose results are matched by isTargetDevice and
 * handed to connectDevice. Each attempt arms a timeout through AlarmScheduler. The three broadcast
 * receivers registered in the constructor post matching tasks to the main handler, and those tasks
 * disconnect or stop scanning and call startAutoConnect again, closing the loop. stopAll cancels
 * scans, posted tasks and alarms and zeroes the attempt counters, while release clears the handler
 * queue and unregisters the receivers.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.care.activities.ble_anti_lost.receiver.ConnectTimeoutReceiver;
import cn.dradaria.care.activities.ble_anti_lost.receiver.ConnectingTimeoutReceiver;
import cn.dradaria.care.activities.ble_anti_lost.receiver.ScanTimeoutReceiver;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleAutoConnector {

    private static final String logTag = "gb";
    private final Context appContext;
    /**
     * Direct connect attempts since the last reset; once it reaches 5, startAutoConnect scans
     * instead until three scan rounds set it back to zero.
     */
    private int autoConnectCount = 0;
    private final BluetoothAdapter bluetoothAdapter;
    private ConnectTimeoutReceiver connectTimeoutReceiver;
    private ConnectingTimeoutReceiver connectingTimeoutReceiver;
    private final ConnectTimeoutTask connectTimeoutTask;
    private final ConnectingTimeoutTask connectingTimeoutTask;
    /**
     * While true, startAutoConnect returns at once without any attempt.
     */
    private boolean dfuInProgress;
    /**
     * Refreshed from preferences on each startAutoConnect pass and read by isTargetDevice when
     * scan results arrive.
     */
    private String deviceMac;
    private String deviceName;
    private final Handler mainHandler;
    private final ScanResultCallback scanCallback;
    private ScanRestartTask scanRestartTask;
    private ScanTimeoutReceiver scanTimeoutReceiver;
    /**
     * True from a started scan until stopAll; startScan uses it to stop the previous scan before
     * starting another.
     */
    private boolean scanning;
    /**
     * Start time of the last scan actually begun; it starts at 0, so the first startScan always
     * passes the 10-second gate.
     */
    private long lastScanTime;
    private volatile static BleAutoConnector instance;
    /**
     * Counts both direct tries and scan rounds; the lost-alarm event is posted when it equals 3.
     */
    private int totalConnectCount = 0;
    /**
     * Scan rounds since the last direct try; reaching 3 lets direct tries resume.
     */
    private int autoScanConnectCount = 0;

    private final RetryConnectTask retryConnectTask;
    private PowerManager.WakeLock wakeLock;

    /**
     * Posted with a 10-second delay while the adapter is off, so auto-connect keeps re-checking
     * Bluetooth until it is enabled.
     */
    private class RetryConnectTask implements Runnable {
        @Override
        public void run() {
            startAutoConnect();
        }
    }

    /**
     * Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * must have a Looper, and every posted task runs there. The receivers are registered on the
     * application context and stay registered until release.
     */
    private BleAutoConnector() {
        appContext = MyApplication.getInstance();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        scanRestartTask = new ScanRestartTask();
        connectTimeoutTask = new ConnectTimeoutTask();
        connectingTimeoutTask = new ConnectingTimeoutTask();
        retryConnectTask = new RetryConnectTask();
        mainHandler = new Handler();
        initWakeLock(appContext);
        registerTimeoutReceivers(appContext);
        scanCallback = new ScanResultCallback();
    }

    /**
     * Because startScan sets a report delay, results normally arrive in batches through
     * onBatchScanResults; the first matching device in a batch is connected and the rest of the
     * batch is skipped, since connectDevice stops the scan.
     */
    private class ScanResultCallback extends ScanCallback {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                BluetoothDevice device = result.getDevice();
                if (isTargetDevice(device)) {
                    connectDevice(device);
                    break;
                } else {
                    Log.e("TAG", "new batch scan ->" + result.getDevice().getName() + "," + result.getDevice().getAddress());
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e("TAG", "new scan on failed =" + errorCode);
        }


        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // A result without a device is dropped before matching and logging.
            if (result.getDevice() == null) {
                return;
            }

            if (isTargetDevice(result.getDevice())) {
                connectDevice(result.getDevice());
            }

            // Logged for every result, matched or not, after any connect has already begun.
            Log.e("TAG", "new single scan->" + result.getDevice().getName() + ":" + result.getDevice().getAddress());
        }
    }

    /**
     * Runs on the scan-timeout broadcast: the scan that found nothing is stopped and a fresh pass
     * begins, which counts as another scan round or, once three rounds are used up, a direct try.
     */
    private class ScanRestartTask implements Runnable {
        @Override
        public void run() {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            if (scanner != null) {
                if (BleAutoConnector.this.scanCallback != null) {
                    scanner.stopScan(BleAutoConnector.this.scanCallback);
                }
            }
            startAutoConnect();
        }
    }


    private class ConnectTimeoutTask implements Runnable {
        @Override
        public void run() {
            Logs.debugWithTag(ConnectTimeoutTask.class.getSimpleName(), "connect time out");
            //首先断开连接，再重新连接
            BleManager.getInstance().disconnectDevice();
            startAutoConnect();

        }
    }

    private class ConnectingTimeoutTask implements Runnable {

        @Override
        public void run() {
            Logs.debugWithTag(ConnectingTimeoutTask.class.getSimpleName(), "connecting time out");
            //首先断开连接，再重新连接
            BleManager.getInstance().disconnectDevice();
            startAutoConnect();

        }
    }


    /**
     * A device matches on an equal MAC, or on an equal name when the stored name contains "S3-".
     * Example: a stored name "S3-07" accepts a device advertising "S3-07" at any address, while a
     * stored name "Tag" needs the MAC. deviceName must already be loaded by startAutoConnect
     * before this runs.
     */
    private boolean isTargetDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        return device.getAddress().equals(deviceMac) || (deviceName.equals(device.getName()) && deviceName.contains("S3-"));
    }

    /**
     * stopAll runs first, so the scan, its timeout and the counters are cleared before connecting;
     * a match therefore restarts the cycle with five fresh direct tries, and a 15-second connect
     * timeout then guards the attempt.
     */
    private void connectDevice(BluetoothDevice device) {
        //首先判断mac地址或则设备名称是否一致
        if (isTargetDevice(device)) {
            stopAll();
            BleManager.getInstance().connectDevice(device);
            AlarmScheduler.scheduleConnectTimeout(appContext, 15000L);
            Log.e(logTag, "开始连接设备:" + device.getAddress());
        }
    }

    /**
     * Posting defers the recovery work out of the receiver callback and runs it later on the
     * handler's thread, the same thread that runs the retry tasks.
     */
    private void postConnectTimeout() {
        mainHandler.post(connectTimeoutTask);
    }

    private void postConnectingTimeout() {
        mainHandler.post(connectingTimeoutTask);
    }

    private void postScanTimeout() {
        mainHandler.post(scanRestartTask);
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the lock makes sure only one is built.
     */
    public static BleAutoConnector getInstance() {
        if (instance == null) {
            synchronized (BleAutoConnector.class) {
                if (null == instance) {
                    instance = new BleAutoConnector();
                }
            }
        }
        return instance;
    }

    /**
     * Each timeout arrives as a broadcast with its own action; the receiver calls back into this
     * instance, which posts the matching task.
     */
    private void registerTimeoutReceivers(Context context) {
        scanTimeoutReceiver = new ScanTimeoutReceiver(this::onScanTimeout);
        IntentFilter scanFilter = new IntentFilter("com.ecell.watch.guard.scan.timeout.ACTION");
        context.registerReceiver(scanTimeoutReceiver, scanFilter);

        connectTimeoutReceiver = new ConnectTimeoutReceiver(this::onConnectTimeout);
        IntentFilter connectFilter = new IntentFilter("com.ecell.watch.guard.connect.timeout.ACTION");
        context.registerReceiver(connectTimeoutReceiver, connectFilter);

        connectingTimeoutReceiver = new ConnectingTimeoutReceiver(this::onConnectingTimeout);
        IntentFilter connectingFilter = new IntentFilter("com.ecell.watch.guard.connecting.timeout.ACTION");
        context.registerReceiver(connectingTimeoutReceiver, connectingFilter);
    }

    /**
     * Reference counting is off, so the repeated timed acquires from startScan do not pile up, and
     * a single release or the timeout frees the lock.
     */
    private void initWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(1 | 0x20000000, "exampleapp:tag");
        wakeLock.setReferenceCounted(false); // 关闭引用计数
    }

    private void onScanTimeout() {
        postScanTimeout();
    }

    private void onConnectTimeout() {
        postConnectTimeout();
    }

    private void onConnectingTimeout() {
        postConnectingTimeout();
    }

    private void resetCounts() {
        totalConnectCount = 0;
        autoConnectCount = 0;
        autoScanConnectCount = 0;

    }

    private void startScan() {
        // Acquired before the 10-second gate, so even a skipped scan holds the lock for one minute
        // from this call.
        wakeLock.acquire(TimeUnit.MINUTES.toMillis(1));//点亮时长


        // Example: after a scan begun at 95 s, a call at 100 s gives 5000 ms, so nothing starts
        // and no scan timeout is armed, yet the caller's counters still advance.
        long interval = System.currentTimeMillis() - lastScanTime;
        if (interval > 10 * 1000) {
            lastScanTime = System.currentTimeMillis();
            BluetoothLeScannerCompat bluetoothLeScanner = BluetoothLeScannerCompat.getScanner();
            // A scan that is still running is stopped first, so only one scan uses scanCallback at
            // a time.
            if (scanning) {
                if (scanCallback != null) {
                    bluetoothLeScanner.stopScan(scanCallback);
                    Logs.debugWithTag("TAG", "=========扫描中停止扫描========");
                }
            }

            Logs.debugWithTag("TAG", "===========启动扫描连接===============");
            // Low-latency mode, results reported in 500 ms batches, batching done in the compat
            // library rather than in hardware, and the legacy-only advertising mode turned off.
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setLegacy(false)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(500)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();

            List<ScanFilter> scanFilters = new ArrayList<>();
            // Only advertisers of this one service UUID are reported, so isTargetDevice sees a
            // narrowed set.
            scanFilters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")).build());
            bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback);

            if (scanRestartTask == null) {
                scanRestartTask = new ScanRestartTask();
            }
            // After 30 s the scan-timeout broadcast leads to ScanRestartTask; 30 s is longer than
            // the 10-second gate, so that restart can scan again.
            AlarmScheduler.scheduleScanTimeout(appContext, 30 * 1000L); // 设置扫描超时定时任务
            scanning = true;
        } else {
            Log.e(logTag, "两次连接间隔小于10秒:" + interval / 1000);
        }

    }

    /**
     * Zeroing the counters at the end means the next startAutoConnect starts again with direct
     * tries and can post the lost alarm again on its third attempt.
     */
    public void stopAll() {
        if (scanning) {
            BluetoothLeScannerCompat bluetoothLeScanner = BluetoothLeScannerCompat.getScanner();
            if (bluetoothLeScanner != null) {
                if (scanCallback != null) {
                    bluetoothLeScanner.stopScan(scanCallback);
                }
            }
            // Posted restart tasks are removed only while a scan is marked as running.
            if (scanRestartTask != null) {
                mainHandler.removeCallbacks(scanRestartTask);
            }
            scanning = false;
        }

        if (connectingTimeoutTask != null) {
            mainHandler.removeCallbacks(connectingTimeoutTask);
        }

        if (connectTimeoutTask != null) {
            mainHandler.removeCallbacks(connectTimeoutTask);
        }
        AlarmScheduler.cancelScanTimeout(appContext);
        AlarmScheduler.cancelConnectingTimeout(appContext);
        AlarmScheduler.cancelConnectTimeout(appContext);

        resetCounts();


    }

    /**
     * Cancels only the connect-timeout alarm armed by connectDevice and startAutoConnect; the
     * connecting alarm stays armed.
     */
    public void enableDelayedCheck() {
        AlarmScheduler.cancelConnectTimeout(appContext);
    }

    /**
     * Cancels only the connecting-timeout alarm armed by startConnectTimeout.
     */
    public void disableDelayedCheck() {
        AlarmScheduler.cancelConnectingTimeout(appContext);
    }

    /**
     * The link is gone (the phone's Bluetooth went off): the tag screen is told as of a lost link.
     * Auto-connect is left to its caller.
     */
    public void onDisconnected() {
        String mac = (String) PrefsHelper.getPreference(appContext, "mac", "");
        // Nothing is posted when no MAC is stored; counters, scans and alarms are left as they
        // are.
        if (!TextUtils.isEmpty(mac)) {
            NamedValue lost = new NamedValue("response_connect_fail");
            lost.setValue(bluetoothAdapter.getRemoteDevice(mac));
            org.greenrobot.eventbus.EventBus.getDefault().post(lost);
        }
    }

    /**
     * Call at most once: the receivers are registered only in the constructor and the singleton
     * stays in place, so afterwards no timeout broadcast reaches this instance, and Android throws
     * when asked to unregister a receiver that is no longer registered.
     */
    public void release() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (appContext != null) {
            appContext.unregisterReceiver(scanTimeoutReceiver);
        }
        if (appContext != null) {
            appContext.unregisterReceiver(connectTimeoutReceiver);
        }
        if (appContext != null) {
            appContext.unregisterReceiver(connectingTimeoutReceiver);
        }
        if (appContext != null) {
            AlarmScheduler.cancelScanTimeout(appContext);
            AlarmScheduler.cancelConnectingTimeout(appContext);
            AlarmScheduler.cancelConnectTimeout(appContext);
        }

    }

    /**
     * The guards run in order: not bound, BleManager state 1 or 2, dfuInProgress set, Bluetooth
     * off; only the last one schedules a retry. After that the device identity is reloaded and one
     * attempt is made, either direct or by scan depending on the counters.
     */
    public void startAutoConnect() {
        Logs.debug("========startAutoConnect============");
        if (!(boolean) PrefsHelper.getPreference(appContext, "bind_device", false)) {
            Logs.debugWithTag(logTag, "the device is unbind");
            return;
        }

        if (BleManager.getInstance().getState() == 1) {
            Logs.debugWithTag(logTag, "the ble device is connecting");
            return;
        }
        if (BleManager.getInstance().getState() == 2) {
            Logs.debugWithTag(logTag, "the ble device is connected");
            return;
        }

        if (dfuInProgress) {
            Logs.debugWithTag(logTag, "the ble device is dfu");
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            Logs.debugWithTag(logTag, "the bluetooth is not enable");
            // Each call made while Bluetooth is off posts one more delayed retry; all of them are
            // removed once a call finds the adapter enabled.
            mainHandler.postDelayed(retryConnectTask, 10000);
            return;
        }

        mainHandler.removeCallbacks(retryConnectTask);

        // Reloaded on every pass, so a change to the stored MAC or name takes effect on the next
        // attempt.
        deviceMac = (String) PrefsHelper.getPreference(appContext, "mac", "");
        deviceName = (String) PrefsHelper.getPreference(appContext, "deviceName", "");
        if (TextUtils.isEmpty(deviceMac)) {
            Logs.debugWithTag(logTag, "the bluetooth mac is empty");
            return;
        }

        // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
        // Bluetooth address, so the stored MAC must be well formed.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceMac);
        if (device == null) {
            Logs.debugWithTag(logTag, "the device is null");
            startScan();
            updateConnectCounts();
            return;
        }

        // Trace from zero: calls 1 to 5 connect directly; calls 6, 7 and 8 scan, and the third
        // scan round resets autoConnectCount, so call 9 connects directly again and clears the
        // scan-round count. totalConnectCount reaches 3 on call 3.
        if (autoConnectCount < 5) {
            BleManager.getInstance().connectDevice(device);
            AlarmScheduler.scheduleConnectTimeout(appContext, 15000L);
            totalConnectCount++;
            autoConnectCount++;
            autoScanConnectCount = 0;

            Logs.debug("1.0 autoConnectNumber=" + autoConnectCount);

            Logs.debug("1.0 totalConnectNumber=" + totalConnectCount);

        } else {
            startScan();

            updateConnectCounts();
        }
        // An equality test, not a threshold: the event is posted once per cycle, as the total
        // passes 3, and again only after stopAll zeroes it.
        if (totalConnectCount == 3) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NamedValue("ble_lost_alarm"));
        }

    }

    /**
     * Also runs for scan rounds that startScan skipped because of its 10-second gate.
     */
    private void updateConnectCounts() {
        totalConnectCount++;
        autoScanConnectCount++;
        if (autoScanConnectCount >= 3){
            autoConnectCount = 0;
        }
        Logs.debug("2.0 autoConnectNumber=" + autoConnectCount);
        Logs.debug("2.0 autoScanConnectNumber=" + autoScanConnectCount);
        Logs.debug("2.0 totalConnectNumber=" + totalConnectCount);
    }

    /**
     * Arms the 15-second connecting-timeout alarm, whose broadcast leads to ConnectingTimeoutTask;
     * disableDelayedCheck cancels it.
     */
    public void startConnectTimeout() {
        AlarmScheduler.scheduleConnectingTimeout(appContext, 15000L);
    }
}
