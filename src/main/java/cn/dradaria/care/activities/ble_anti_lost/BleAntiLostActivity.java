/*
 * Lets the user find, connect to and manage one anti-lost BLE tag. A scan request enters through
 * startScan and passes a chain of checks before beginScan starts a filtered low-latency scan: the
 * runtime Bluetooth permissions on newer releases, then the adapter being on, then the location
 * permissions. Scan callbacks post matching devices to handler, which drops duplicates by address,
 * sorts the list by signal strength and refreshes the adapter. A delayed message ends the scan
 * after 30 seconds. Bound-device details come from preferences through refreshBindState, and
 * EventBus connection events update the rows and the status text on the main thread.
 */
package cn.dradaria.care.activities.ble_anti_lost;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.ble_anti_lost.service.BleService;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.BluetoothDeviceEx;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleAntiLostBinding;
import unnamed.BleAutoConnector;
import unnamed.BleManager;
import unnamed.BleUuids;
import unnamed.DeviceListAdapter;
import unnamed.NamedValue;
import unnamed.PermissionNoticeHelper;
import unnamed.PermissionRequest;
import unnamed.PermissionRequester;
import unnamed.PermissionResultCallback;
import unnamed.PrefsHelper;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import unnamed.ToastUtils;

/**
 * Also serves as the adapter's click listener, so row taps come back through onConnectClick and
 * onItemClick with the adapter's list and the tapped position.
 */
public class BleAntiLostActivity extends BaseActivity implements DeviceListAdapter.DeviceClickListener {

    private RecyclerView deviceList;
    private DeviceListAdapter adapter;
    private BleAntiLostBinding binding;
    private TextView deviceNameView;
    private TextView macView;
    private ImageView hintIcon;
    private TextView settingsView;
    private TextView statusView;


    private View bindLayout;
    private View bindActions;
    private View bindInfo;
    private TextView ringButton;
    private TextView unbindButton;
    private TextView stopRingButton;
    private TextView emptyView;
    /**
     * True from beginScan until stopScan or the timeout message clears it; it stops a second scan
     * from starting and keeps stopScan from stopping a scan that is not running.
     */
    private boolean scanning = false;
    /**
     * Backing list shared with the adapter, so each change here is followed by a notify call; in
     * the shown code it is changed only on the main thread, through handler and the MAIN-mode
     * EventBus handler.
     */
    private final List<BluetoothDeviceEx> devices = new ArrayList<>();
    private ProgressBar scanProgress;
    /**
     * Registered in onCreate and launched from startScan when Bluetooth permissions are missing;
     * its result continues at ensureBluetoothEnabled.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;


    /**
     * Puts the strongest signal first, e.g. RSSI -50 before -80; runs after each successful add,
     * so the list stays ordered as results arrive.
     */
    private void sortDevices() {
        Collections.sort(devices, (o1, o2) -> compareRssi(o1, o2));
    }


    /**
     * Called from every onStart; from Android 8.0 the platform restricts starting ordinary
     * services from the background, so startForegroundService is used there.
     */
    private void startBleService() {
        Intent intent = new Intent(getApplicationContext(), BleService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * 获取权限并且使蓝牙可用
     */
    private void ensureBluetoothEnabled() {
        // When the adapter is off, this call ends after the notice and does not go on to scanning.
        // When it is on, the location permissions are requested next, and only their grant starts
        // the scan.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // For this one manufacturer value a toast is shown in place of the settings dialog.
            if ("KONKA".equalsIgnoreCase(Build.MANUFACTURER)) {
                ToastUtils.showToast(R.string.please_open_bluetooth);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notice);
                builder.setMessage(R.string.please_open_bluetooth);
                builder.setPositiveButton(R.string.go_setting, (DialogInterface.OnClickListener) this::openBluetoothSettings);
                Dialog mBleNotAvailableDialog = builder.create();
                // Back and outside taps cannot dismiss the dialog; its only button opens the
                // system Bluetooth settings.
                mBleNotAvailableDialog.setCancelable(false);
                mBleNotAvailableDialog.setCanceledOnTouchOutside(false);
                mBleNotAvailableDialog.show();
            }
        } else {
            requestLocationPermission();
        }
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        if (scanning) {
            // Drops the pending 30 s timeout so it cannot fire after a manual stop; the progress
            // bar is hidden and the empty text updated here instead.
            handler.removeMessages(300);
            // The same callback instance that started the scan is passed, because the scanner
            // matches the scan to stop by its callback.
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            scanning = false;
            emptyView.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
            scanProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 去去重复的设备
     */
    private boolean addDevice(BluetoothDeviceEx device) {
        // Matches on MAC address, so repeated advertisements from one device are dropped and the
        // first RSSI seen is kept. Returns true only when the list grew, which lets handler skip
        // sorting and refreshing when nothing changed.
        boolean isDuplicate = false;
        for (BluetoothDeviceEx bleDevice : devices) {
            if (bleDevice.bluetoothDevice.getAddress().equals(device.bluetoothDevice.getAddress())) {
                isDuplicate = true;
                break;
            }
        }
        if (!isDuplicate) {
            devices.add(device);
            return true;
        }
        return false;
    }



    /**
     * 连接设备
     */
    private void connectDevice() {
        // Does nothing while connected; otherwise it stops any running auto-connect attempt and
        // starts the auto-connector again.
        if (!BleManager.getInstance().isConnected()) {
            BleAutoConnector.getInstance().stopAll();
            BleAutoConnector.getInstance().startAutoConnect();
        }
    }

    /**
     * 响铃
     */
    private void ringDevice() {
        // Sends 1 to the tag; stopRinging sends 0 through the same call.
        BleManager.getInstance().sendFindData(new byte[]{1});
    }

    /**
     * 取消绑定设备
     */
    private void unbindDevice() {
        // Clears the stored binding that refreshBindState reads and disconnects; the scan list is
        // left unchanged.
        PrefsHelper.putPreference(this, "bind_device", false);
        PrefsHelper.putPreference(this, "deviceName", "");
        PrefsHelper.putPreference(this, "mac", "");
        PrefsHelper.putPreference(this, "battery", 0);
        BleManager.getInstance().disconnectDevice();
        bindInfo.setVisibility(View.GONE);
        bindLayout.setVisibility(View.GONE);
        bindActions.setVisibility(View.GONE);
    }

    /**
     * Start scanning
     */
    private void beginScan() {
        // Repeated scan requests while a scan runs are ignored.
        if (scanning) {
            return;
        }
        Logs.debug("=============开始扫描=====================");
        BleAutoConnector.getInstance().stopAll();
        scanProgress.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        scanning = true;
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // Posts message 300 after 30 * 1000 = 30000 ms as the scan timeout; stopScan removes it
        // when the scan ends sooner.
        handler.sendEmptyMessageDelayed(300, 30 * 1000);
        // A 500 ms report delay with hardware batching off delivers results in batches to
        // onBatchScanResults about twice a second; setLegacy(false) also reports extended
        // advertisements where the device supports them.
        ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(500)
                .setUseHardwareBatchingIfSupported(false).build();
        List<ScanFilter> filters = new ArrayList<>();
        // Only advertisements that carry this one fixed service UUID pass the filter; the
        // callbacks then check each result again against BleUuids.antiLostService.
        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")).build());
        scanner.startScan(filters, settings, scanCallback);
    }


    /**
     * 停止响铃
     */
    private void stopRinging() {
        BleManager.getInstance().sendFindData(new byte[]{0});
    }

    /**
     * 重新显示绑定信息
     */
    private void refreshBindState() {
        // Views are shown and texts filled only when the bind flag is set; an empty stored name or
        // MAC leaves the previous text in place.
        boolean bindDevice = (boolean) PrefsHelper.getPreference(this, "bind_device", false);
        if (bindDevice) {
            bindLayout.setVisibility(View.VISIBLE);
            bindActions.setVisibility(View.VISIBLE);
            bindInfo.setVisibility(View.VISIBLE);
            String mac = (String) PrefsHelper.getPreference(this, "mac", "");
            String deviceName = (String) PrefsHelper.getPreference(this, "deviceName", "");
            if (!TextUtils.isEmpty(mac)) {
                macView.setText(mac);
            }
            if (!TextUtils.isEmpty(deviceName)) {
                deviceNameView.setText(deviceName);
            }
            // Only the connected state is written here; otherwise the status keeps whatever an
            // event last set, such as the red disconnect text.
            if (BleManager.getInstance().isConnected()) {
                statusView.setTextColor(Color.parseColor("#7CFC00"));
                statusView.setText("连接成功");
            }
        } else {
            bindInfo.setVisibility(View.GONE);
            bindLayout.setVisibility(View.GONE);
            bindActions.setVisibility(View.GONE);
        }
    }

    /**
     * 初使化界面
     */
    private void initViews() {
        deviceList = binding.deviceList;
        // The adapter is given the devices field itself, so later changes to that list show up
        // after notifyDataSetChanged.
        adapter = new DeviceListAdapter(this, devices);
        adapter.setListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(RecyclerView.VERTICAL);
        deviceList.setLayoutManager(layout);
        deviceList.setAdapter(adapter);
        deviceList.setNestedScrollingEnabled(false);
        bindLayout = binding.bindLayout;
        // bindActions is the root of the included device-info layout, so hiding it also hides the
        // name, MAC, status and settings texts inside it.
        bindActions = binding.deviceInfo.getRoot();
        bindInfo = binding.bindInfo;
        emptyView = binding.emptyText;
        scanProgress = binding.scanProgress;
        deviceNameView = binding.deviceInfo.deviceNameText;
        macView = binding.deviceInfo.macText;
        hintIcon = binding.deviceInfo.hintIcon;
        ImageView stateView = binding.deviceInfo.stateIcon;
        settingsView = binding.deviceInfo.settingsText;
        statusView = binding.deviceInfo.statusText;
        settingsView.setOnClickListener((View.OnClickListener) this::onSettingsClick);
        hintIcon.setVisibility(View.GONE);
        ringButton = binding.ringButton;
        stopRingButton = binding.stopRingButton;
        stopRingButton.setOnClickListener((View.OnClickListener) this::onStopRingClick);
        unbindButton = binding.unbindButton;
        ringButton.setOnClickListener((View.OnClickListener) this::onRingClick);
        unbindButton.setOnClickListener((View.OnClickListener) this::onUnbindClick);
        // The status text also works as a reconnect button through onConnectClick(View).
        statusView.setOnClickListener((View.OnClickListener) this::onConnectClick);
    }

    /**
     * Both delivery paths accept a result only if its advertised service UUID list contains
     * BleUuids.antiLostService, compared as strings; results with no scan record or UUID list are
     * skipped. Each accepted result posts message 200 carrying a new BluetoothDeviceEx with the
     * device and its RSSI.
     */
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult scanResult : results) {
                // Each batched result goes through the same check as onScanResult; matches are
                // handed to handler instead of touching the list here.
                ScanRecord record = scanResult.getScanRecord();
                if (record != null && record.getServiceUuids() != null) {
                    if (record.getServiceUuids() != null && record.getServiceUuids().size() > 0) {
                        for (ParcelUuid uuid : record.getServiceUuids()) {
                            if (BleUuids.antiLostService.toString().equals(uuid.toString())) {
                                BluetoothDeviceEx device = new BluetoothDeviceEx(scanResult.getDevice(), scanResult.getRssi());
                                handler.obtainMessage(200, device).sendToTarget();
                                // Stops at the first match, so each result posts at most one
                                // message.
                                break;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            ScanRecord record = result.getScanRecord();
            if (record != null && record.getServiceUuids() != null) {
                if (record.getServiceUuids() != null && record.getServiceUuids().size() > 0) {
                    for (ParcelUuid uuid : record.getServiceUuids()) {
                        if (BleUuids.antiLostService.toString().equals(uuid.toString())) {
                            BluetoothDeviceEx device = new BluetoothDeviceEx(result.getDevice(), result.getRssi());
                            // The list and adapter are only changed inside handler, which runs on
                            // the thread that created the activity.
                            handler.obtainMessage(200, device).sendToTarget();
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * 打开设置
     */
    private void onSettingsClick(View view) {
        Intent intent = new Intent(this, BleSettingsActivity.class);
        // Uses the bound MAC from preferences, which is empty after an unbind; onItemClick passes
        // the tapped row's address instead.
        String mac = (String) PrefsHelper.getPreference(this, "mac", "");
        intent.putExtra("BLUETOOTH_DEVICE_MAC", mac);
        startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    if (addDevice((BluetoothDeviceEx) msg.obj)) {
                        sortDevices();
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
                        Logs.debug("=============扫描到设备=====================");
                        Logs.debug("=============addr:" + ((BluetoothDeviceEx) msg.obj).bluetoothDevice.getAddress());
                        Logs.debug("=============name:" + ((BluetoothDeviceEx) msg.obj).bluetoothDevice.getName());
                    }
                    break;
                }
                case 300: {
                    // The timeout may arrive after the scan has already been marked stopped; the
                    // scanner is stopped only if it is still marked running, but the progress bar
                    // and the empty text are reset either way.
                    if (scanning) {
                        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
                        scanning = false;
                    }
                    emptyView.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
                    scanProgress.setVisibility(View.GONE);
                    Logs.debug("=============扫描结束=====================");
                    break;
                }
            }
        }
    };

    /**
     * 点击停止响铃
     */
    private void onStopRingClick(View ex) {
        stopRinging();
    }

    /**
     * 点击响铃
     */
    private void onRingClick(View ex) {
        ringDevice();
    }

    /**
     * 点击解绑
     */
    private void onUnbindClick(View ex) {
        unbindDevice();
    }



    /**
     * 点击连接
     */
    private void onConnectClick(View ex) {
        connectDevice();
    }


    /**
     * Returns a positive value when newRecord is stronger, so it sorts first: for an old RSSI of
     * -80 and a new one of -50, -50 - (-80) = 30.
     */
    private static int compareRssi(BluetoothDeviceEx oldRecord, BluetoothDeviceEx newRecord) {
        return newRecord.rssi - oldRecord.rssi;
    }

    /**
     * 打开蓝牙配置
      */
    private void openBluetoothSettings(DialogInterface dialog, int which) {
        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    /**
     * 请求网路定位权限
     */
    private void requestLocationPermission() {
        // Both location permissions are requested, and the scan starts only on onGranted; these
        // callbacks depend on onRequestPermissionsResult passing the results on to
        // PermissionRequest.
        PermissionRequest.with(this).permissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                 Manifest.permission.ACCESS_FINE_LOCATION
        }).callback(new PermissionRequest.Callback() {
            @Override
            public void onGranted() {
                beginScan();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("请先授权使用防丢功能权限");
            }
        }).request();
    }

    /**
     * 点击连接设备
     */
    @Override
    public void onConnectClick(List<BluetoothDeviceEx> devics, int position) {
        // Ignored while a device is connected; otherwise auto-connect and the scan are stopped
        // before a direct connect to the tapped device.
        if (BleManager.getInstance().isConnected()) {
            return;
        }
        BleAutoConnector.getInstance().stopAll();
        stopScan();
        BluetoothDeviceEx mBluetoothDevice = devics.get(position);
        BleManager.getInstance().connectDevice(mBluetoothDevice.bluetoothDevice);
    }

    /**
     * 设备条目的点击事件
     *
     * @param position 位置
     */
    @Override
    public void onItemClick(List<BluetoothDeviceEx> devics, int position) {
        // Opens settings for the tapped row's address, whether or not that device is bound.
        BluetoothDeviceEx device = devics.get(position);
        Intent intent = new Intent(this, BleSettingsActivity.class);
        intent.putExtra("BLUETOOTH_DEVICE_MAC", device.bluetoothDevice.getAddress());
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BleAntiLostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy; onEventMessage receives events only while
        // registered.
        EventBus.getDefault().register(this);
        initViews();
        refreshBindState();
        // Registration has to happen here, before the activity reaches STARTED, because
        // registerForActivityResult throws when called later.
        permissionLauncher = this.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onResult(Map<String, Boolean> result) {
                        // Treated as granted only if every requested permission was granted; the
                        // first denial is logged and ends the loop. An empty result map counts as
                        // granted.
                        boolean granted = true;
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            if (!entry.getValue()) {
                                granted = false;
                                Logs.infoWithTag("BleAntiLostActivity", entry.getKey() + " no granted!");
                                break;
                            }
                        }
                        if (granted) {
                            ensureBluetoothEnabled();
                        }
                    }
                }
        );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopScan stops a running scan and removes its timeout; removeCallbacksAndMessages(null)
        // then drops any queued 200 messages, so none reach the views after destroy.
        stopScan();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 蓝牙状态变化时
     *
     * @param message message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(NamedValue message) {
        // Only three names are handled, but refreshBindState runs after every event, including
        // unknown ones.
        String type = message.getName();
        if (type.equals("connected")) {
            // The connected device is marked and then removed from the scan list. The break is
            // needed because the list changed during the for-each loop, and continuing would throw
            // ConcurrentModificationException.
            for (BluetoothDeviceEx item : devices) {
                if (BleManager.getInstance().getDevice().getAddress().equals(item.bluetoothDevice.getAddress())) {
                    item.isConnected = true;
                    devices.remove(item);
                    break;
                }
            }
            emptyView.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else if (type.equals("response_connect_fail")) {
            try {
                // A value of another type throws ClassCastException, which the catch absorbs. The
                // red text is shown only when the failed device is the bound one.
                BluetoothDevice ble = (BluetoothDevice) message.getValue();
                String mac = (String) PrefsHelper.getPreference(this, "mac", "");
                if (ble != null && mac.equals(ble.getAddress())) {
                    statusView.setTextColor(Color.parseColor("#FF0000"));
                    statusView.setText("连接断开");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equals("connecting")) {
            statusView.setTextColor(Color.parseColor("#FFD700"));
            statusView.setText("连接中...");
            // Marks the matching row as connecting so the adapter can show it after the notify
            // below.
            for (BluetoothDeviceEx d : devices) {
                if (BleManager.getInstance().getDevice().getAddress().equals(d.bluetoothDevice.getAddress())) {
                    d.isConnecting = true;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
        refreshBindState();
        Logs.debug("onEventMessage=" + type);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on to PermissionRequest so that the location request in
        // requestLocationPermission gets its callback.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startBleService();
    }

    public void startScan(View view) {
        // SDK_INT > R means API 31 and later. When any Bluetooth permission is missing, a notice
        // is shown first and the system request follows only on confirm; this call then returns,
        // and the launcher result continues at ensureBluetoothEnabled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            String[] permissionsBluetooth = PermissionUtils.BLUETOOTH_PERMISSIONS;
            List<String> ungranted = PermissionUtils.getDeniedPermissions(this, permissionsBluetooth);
            if (ungranted.size() > 0) {
                PermissionNoticeHelper.INSTANCE.showPermissionNotice(BleAntiLostActivity.this, permissionsBluetooth, new PermissionResultCallback() {
                    @Override
                    public void onCancel() {
                        Logs.infoWithTag("BleAntiLostActivity", "user cancel permission!");
                    }

                    @Override
                    public void onConfirm() {
                        permissionLauncher.launch(PermissionUtils.BLUETOOTH_PERMISSIONS);
                    }
                });
                return;
            }
        }
        // Reached on older releases, or when every Bluetooth permission is already granted.
        ensureBluetoothEnabled();
    }

    @Override
    public int getTitleRes() {
        return R.string.ble_antilost_set;
    }
}
