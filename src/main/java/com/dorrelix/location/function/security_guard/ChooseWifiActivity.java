/*
 * Lets the user pick a wifi network to attach to an Address received by intent, and returns the
 * updated address as the activity result. onCreate reads the address, request code and type, wires
 * the list and asks the presenter for the watch's wifi list. The presenter's list, error, failure
 * and timeout callbacks all lead to checkLocationPermission, which either requests location
 * permissions or starts a local scan through WifiReceiver. Watch entries reach the adapter as type
 * 1 and scanned entries as type 0. Tapping a row selects it, and the right title button sends the
 * selection back and finishes.
 */
package com.dorrelix.location.function.security_guard;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.WifiInfoBean;
import com.dorrelix.location.function.location.GuardComponent;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityChooseWifiBinding;
import unnamed.AppComponentModule;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.WatchWifiPresenter;
import unnamed.WifiListView;

public class ChooseWifiActivity extends RxBaseActivity
    implements WifiListView {

    @Inject
    WatchWifiPresenter presenter;

    private ActivityChooseWifiBinding binding;

    /**
     * Stays -1 when the launching intent lacks the extra, and is echoed back unchanged in the
     * result.
     */
    private int requestCode = -1;
    private int type = -1;
    /**
     * Taken from the intent or created in onCreate, so it is non-null after onCreate; confirming a
     * row writes the chosen SSID and MAC into it.
     */
    private Address address;

    /**
     * Non-null only while registered; startWifiScan and onDestroy unregister it before dropping
     * the reference, so at most one instance is registered.
     */
    private WifiReceiver wifiReceiver;
    private WifiManager wifiManager;
    private WifiListAdapter wifiAdapter;

    /**
     * Registered in onCreate before the presenter request, so checkLocationPermission can launch
     * it from any later presenter callback.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void initView() {
        // onCreate dereferences presenter right after super.onCreate, so this injection has to
        // have run by then.
        GuardComponent
            .builder()
            .appComponent(MyApplication.getAppComponent())
            .appComponentModule(new AppComponentModule())
            .build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.loc_progressMessage);
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    /**
     * A failed watch request still falls through to the local scan, so the user can pick from
     * nearby networks; showFailure and showTimeout do the same.
     */
    @Override
    public void onError() {
        checkLocationPermission();
    }

    @Override
    public void showFailure(BaseResponse response) {
        checkLocationPermission();
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.chooseWifiTitle));
        titlebar.setTitleColor(R.color.titleText);

        titlebar.showLeftText(getResources().getString(R.string.loc_leftText), getResources().getColor(R.color.titleText));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));

        titlebar.setLeftTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titlebar.setRightTextValue(true, getResources().getString(R.string.loc_rightText));
        // Starts in the inactive colour; the item click listener switches it to the active colour
        // once a row is chosen.
        titlebar.setRightTextColor(ContextCompat.getColor(this, R.color.rightTextInactive));

        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no row selected the tap does nothing and the activity stays open.
                WifiInfoBean wifiInfo = wifiAdapter.getSelectedWifi();
                if (wifiInfo != null) {
                    address.setWifiSsid(wifiInfo.getSsid());
                    address.setWifiMac(wifiInfo.getMac());
                    intent.putExtra("INTENT_DATA2", wifiInfo);
                    // The four extras use the same keys onCreate reads, so a caller can launch
                    // this screen again with the returned intent.
                    intent.putExtra("INTENT_DATA", (Serializable) address);
                    intent.putExtra("INTENT_REQUEST_CODE", requestCode);
                    intent.putExtra("INTENT_TYPE", type);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void checkLocationPermission() {
        // Below API 23 location permissions are granted at install time, so the scan starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions are needed; if either is missing, both are requested and the scan
            // waits for the launcher callback.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                });
            } else {
                startWifiScan();
            }
        } else {
            startWifiScan();
        }
    }



    @Override
    public void showTimeout() {
        checkLocationPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            address = (Address) intent.getSerializableExtra("INTENT_DATA");
            requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", -1);
            type = intent.getIntExtra("INTENT_TYPE", -1);
        }

        // The address is null when there is no intent or no INTENT_DATA extra; the fresh one gets
        // the type, which may still be -1.
        if (address == null) {
            address = new Address();
            address.setAddrType(type);
        }

        enableTitlebar();

        binding = ActivityChooseWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        presenter.setListener(this);

        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it sits in onCreate.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onResult(Map<String, Boolean> perms) {
                Logs.debugWithTag("Location","onActivityResult:" + new Gson().toJson(perms));
                // The scan starts only when both permissions come back granted; a denial leaves
                // just the watch entries and asks again only after another presenter callback.
                if (perms != null && perms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION) != null && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) != null) {
                    if (perms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION).equals(Boolean.TRUE) &&
                        perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION).equals(Boolean.TRUE)) {
                        startWifiScan();
                    }
                }
            }
        });
        // The adapter starts with no data; entries arrive later from showWifiList and the
        // receiver.
        wifiAdapter = new WifiListAdapter(this, null);

        wifiAdapter.setItemClickListener(new WifiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                wifiAdapter.setSelectedWifi(wifiAdapter.getWifi(position));
                // Every row is redrawn so the previously selected row updates along with the new
                // one.
                wifiAdapter.notifyDataSetChanged();
                titlebar.setRightTextColor(ContextCompat.getColor(ChooseWifiActivity.this, R.color.rightTextActive));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.wifiRecyclerView.setLayoutManager(layoutManager);
        binding.wifiRecyclerView.setAdapter(wifiAdapter);

        // context comes from the base class; the application context is used for the wifi service
        // rather than the activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Starts the chain: each outcome of this request ends in checkLocationPermission.
        presenter.requestWatchWifiList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter results arriving after destruction do not touch this
        // activity.
        presenter.clearListener();
        if (wifiReceiver != null) {
            this.unregisterReceiver(wifiReceiver);
        }
        wifiReceiver = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void startWifiScan() {
        // startWifiScan can run several times, once per presenter callback or permission grant, so
        // the old receiver is removed to avoid duplicate deliveries.
        if (wifiReceiver != null) {
            this.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        wifiReceiver = new WifiReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(wifiReceiver, filter);
        // A scan is requested here only when isWifiEnabled is false; with wifi on, the list fills
        // from SCAN_RESULTS_AVAILABLE broadcasts, and a WIFI_STATE_CHANGED broadcast reporting
        // enabled makes the receiver call startScan.
        if (!wifiManager.isWifiEnabled()) {
            Log.d("ssssssssss", "startScanWifi startScan");
            wifiManager.startScan();
        }
    }

    @Override
    public void showWifiList(List<WifiInfoBean> list) {
        // Watch-reported networks go in with type 1, while the receiver passes scanned networks
        // with type 0.
        wifiAdapter.replaceWifisOfType(list, 1);
        wifiAdapter.notifyDataSetChanged();
        checkLocationPermission();
    }

    // Refreshes the wifi list on wifi state changes and new scan results.
    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("ssssssssss", "WIFI MyReceiver：" + intent.getAction());
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // Missing extras read as 0, and any state other than ENABLED clears the scanned
                // group by passing null with type 0.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.d("ssssssssss", "WIFI MyReceiver wifiState：" + wifiState);

                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    Log.d("ssssssssss", "startScanWifi startScan");
                    wifiManager.startScan();
                } else {
                    wifiAdapter.replaceWifisOfType(null, 0);
                    wifiAdapter.notifyDataSetChanged();
                }

            } else if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Keying by BSSID drops repeated access points: two results with the same BSSID
                // leave only the later one, and results with an empty SSID are skipped entirely.
                Map<String, WifiInfoBean> map = new HashMap<>();
                List<ScanResult> scanResults = wifiManager.getScanResults();
                if (scanResults != null) {
                    for (ScanResult result : scanResults) {
                        WifiInfoBean wifiBean = new WifiInfoBean(result.SSID, result.BSSID);
                        wifiBean.setSignal(result.level);
                        wifiBean.setType(0);
                        if (!TextUtils.isEmpty(result.SSID)) {
                            map.put(result.BSSID, wifiBean);
                        }
                    }
                }
                List<WifiInfoBean> wifiBeanList = new ArrayList<>();
                // HashMap iteration order is unspecified, so which network ends up first in the
                // list is arbitrary.
                for (Map.Entry<String, WifiInfoBean> schedule : map.entrySet()) {
                    wifiBeanList.add(schedule.getValue());
                }

                if (wifiBeanList.size() > 0) {
                    // Only the first entry gets the source label, and only when the scan found at
                    // least one named network.
                    wifiBeanList.get(0).setSrc(context.getResources().getString(R.string.wifiSourceLabel));
                }

                // An empty list is still passed, so a scan with no usable results clears the
                // earlier scanned entries.
                wifiAdapter.replaceWifisOfType(wifiBeanList, 0);
                wifiAdapter.notifyDataSetChanged();
            }
        }
    }
}
