/*
 * Lists nearby Wi-Fi network names so the user can pick one, and hands the pick back to the caller
 * as the "wifi_name" extra with RESULT_OK. Two sources feed the same adapter. One is a phone scan
 * started in onCreate, whose results arrive through a broadcast receiver. The other is
 * WiFiListEvent objects delivered on the main thread through EventBus. The receiver and the
 * EventBus subscription are both registered in onCreate and released in onDestroy, and the
 * presenter is injected through WifiComponent before the list is set up.
 */
package cn.dradaria.care.activities.watch_wifi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WiFiInfo;
import com.lk.baselibrary.mqtt.event.WiFiListEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNearWifiBinding;
import unnamed.ColorDividerDecoration;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.WifiPresenter;
import unnamed.WifiSettingView;

/**
 * 监控范围内的wifi
 */
public class NearWifiActivity extends
        BasePresenterActivity<WifiPresenter> implements WifiSettingView, WifiListAdapter.OnWifiItemClickListener {

    /**
     * Starts as the empty list given to the adapter; the scan receiver later replaces this
     * reference with a new list and passes it on through setWifiList.
     */
    private List<WiFiInfo> wifiList;
    private WifiManager wifiManager;
    private WifiListAdapter adapter;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MaterialDialog loadingDialog;
    private ActivityNearWifiBinding binding;
    private final Handler handler = new Handler();
    private final Runnable dismissDialogTask = this::dismissDialog;
    private BroadcastReceiver scanReceiver;

    /**
     * Removes, in place, every entry whose SSID is null or empty. It goes through iterator.remove
     * so the list can shrink while it is being walked; removing inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    private void removeEmptySsids(List<WiFiInfo> list) {
        Iterator<WiFiInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().getSsid())) {
                iterator.remove();
            }
        }
    }

    /**
     * Builds a fresh list holding only the SSID of each scan result and never returns null; null
     * or empty input gives an empty list. Results with a blank SSID are skipped and duplicates are
     * kept, so results "", "Home", "Home" give two entries, "Home" and "Home".
     */
    private List<WiFiInfo> toWifiInfos(List<ScanResult> source) {
        List<WiFiInfo> wifiInfos = new ArrayList<>();
        if (source != null && !source.isEmpty()) {
            for (ScanResult scanResult : source) {
                if (TextUtils.isEmpty(scanResult.SSID)) {
                    continue;
                }
                WiFiInfo wiFiInfo = new WiFiInfo();
                wiFiInfo.setSsid(scanResult.SSID);
                wifiInfos.add(wiFiInfo);
            }
        }
        return wifiInfos;
    }

    /**
     * The dialog is only created at the end of onCreate, so it may still be null here.
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getTitleRes() {
        return 2131821649;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNearWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recyclerView = binding.recyclerView;
        EventBus.getDefault().register(this);
        // Injection binds the presenter; it has to happen before anything on this screen uses the
        // presenter.
        WifiComponent.builder().presenterModule(new LifecycleHolder2(this, this)).networkModule(new NetworkModule()).appComponent(MyApplication.getAppComponent()).build().injectNearWifi(this);

        // Uses the application context, so the WifiManager is not tied to this activity's context.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiList = new ArrayList<>();
        adapter = new WifiListAdapter(this, wifiList);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ColorDividerDecoration divider = new ColorDividerDecoration(this, getResources().getColor(2131099894), 1);
        divider.setDividerSize(14);
        recyclerView.addItemDecoration(divider);

        adapter.setOnItemClickListener(NearWifiActivity.this);

        // 注册广播接收器，监听扫描结果
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter registers only this action, but the action is still checked before
                // the scan results are read.
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    // Reading scan results needs location permission, which
                    // WatchWifiSettingActivity requests before it opens this screen.
                    wifiList = toWifiInfos(wifiManager.getScanResults());
                    // An empty scan keeps the rows already shown and leaves the loading dialog
                    // open.
                    if (wifiList == null || wifiList.isEmpty()) {
                        return;
                    }
                    // Adapter changes must happen on the UI thread, so the list swap and the
                    // dialog dismissal are run there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setWifiList(wifiList);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(scanReceiver, intentFilter);

        // The return value of startScan is not checked; any results arrive later through
        // scanReceiver.
        wifiManager.startScan(); // 开始扫描
        // onReceive runs on the main thread, so it cannot run before onCreate finishes this
        // assignment and the receiver will find the dialog set.
        loadingDialog = DialogUtils.showLoadingDialog(this, 2131821888);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending dismissDialogTask so it cannot run after the activity is destroyed.
        handler.removeCallbacks(dismissDialogTask);
        // Pairs with registerReceiver in onCreate; the receiver must be unregistered exactly once.
        unregisterReceiver(scanReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWifiSelected(WiFiInfo wifiInfo) {
        String ssid = wifiInfo.getSsid();
        Intent intent = new Intent();
        intent.putExtra("wifi_name", ssid);
        setResult(Activity.RESULT_OK, intent);
        finishPage();
    }

    @Override
    public void onWifiSetSuccess() {

    }

    /**
     * Closes the loading dialog whether or not the list has entries. A null or empty list keeps
     * the current rows. Otherwise blank SSIDs are removed from the event's own list, and that list
     * becomes the adapter's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWiFiListEvent(WiFiListEvent event) {

        handler.removeCallbacks(dismissDialogTask);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (event.list != null && !event.list.isEmpty()) {
            removeEmptySsids(event.list);
            adapter.setWifiList(event.list);
        }
        Log.e("TAG", "收到设备端的WiFi列表...");
    }

    @Override
    public void onWifiInfoLoaded(String ssid, String password) {

    }
}
