/*
 * Shows a device's traffic records and lets the user ask the device for its cost balance or
 * remaining traffic. Dagger injection supplies the presenter and device helper. The presenter
 * loads the list for the IMEI taken from the intent and calls back showTrafficList, showEmpty or
 * showNetworkError. A cost or traffic query records its type and sends it, and onQuerySent then
 * greys out the matching button. A "CostFlow" event for the same IMEI, or a confirmed reset,
 * reloads the list; leaving the page refreshes the stored device and opens MoreActivity unless the
 * formMore extra was true.
 */
package cn.dradaria.care.activities.check_traffic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.TrafficResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import cn.dradaria.care.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.DialogUtils;
import unnamed.DeviceInfoSource;
import unnamed.TrafficListAdapter;
import unnamed.AppPackageProvider;
import unnamed.LifecycleHolder2;
import unnamed.CheckTrafficBinding;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.CheckTrafficView;
import unnamed.CheckTrafficPresenter;

/**
 * 查询流量
 */
public class CheckTrafficActivity extends BasePresenterActivity<CheckTrafficPresenter> implements CheckTrafficView, View.OnClickListener {
    /**
     * 查询流量的指令类型
     */
    private int queryType = -1;
    /**
     * Read from the "currentImei" extra and used for loading, for the reload filter and for the
     * database lookup on exit.
     */
    private String imei = null;
    /**
     * Read from the "formMore" extra; when true, exitPage only finishes instead of also opening
     * MoreActivity.
     */
    private boolean fromMore = false;

    /**
     * Package-private so CheckTrafficInjector can assign it; it stays null until
     * TrafficComponent's inject runs.
     */
    DeviceInfoSource deviceHelper;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FilletButton costButton;
    FilletButton trafficButton;
    StatusView statusView;
    private CheckTrafficBinding binding;

    private List<TrafficResponse.TrafficBean> trafficList;
    private TrafficListAdapter trafficAdapter;


    @Override
    public int getTitleRes() {
        return 2131822054;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckTrafficBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        costButton = binding.costButton;
        trafficButton = binding.trafficButton;
        statusView = binding.statusView;
        costButton.setOnClickListener(this::onClick);
        trafficButton.setOnClickListener(this::onClick);
        imei = getIntent().getStringExtra("currentImei");
        fromMore = getIntent().getBooleanExtra("formMore", false);

        // Injection must run before presenter.loadTraffic below and before exitPage, because both
        // use injected members.
        TrafficComponent.newBuilder()
                .appComponent(MyApplication.getAppComponent())
                .trafficModule(new LifecycleHolder2(this, this))
                .lifecycleModule(new NetworkModule())
                .build()
                .inject(this);

        // The adapter must exist before the presenter can deliver data to showTrafficList.
        initList();

        costButton.setOnClickListener(this);
        trafficButton.setOnClickListener(this);
        presenter.loadTraffic(imei);

        // 标题栏左右点击事件监听
        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        // 右侧重置按钮
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog calls presenter.resetTraffic; success arrives in
                // onResetSuccess, which reloads the list.
                DialogUtils.showInfoDialog(CheckTrafficActivity.this, getString(2131822023), getString(2131820936), () -> onConfirm());
            }

            private void onConfirm() {
                presenter.resetTraffic();
            }
        });
        // Registered last, after injection, so a "CostFlow" event never reaches a page without a
        // bound presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    private void exitPage() {

        // Reloads the device row by IMEI from the local database so the helper gets the latest
        // stored state; a missing row skips the update.
        DeviceInfo deviceInfo = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getById(imei);
        if (deviceInfo != null) {
            deviceHelper.updateDevice(deviceInfo);
            deviceHelper.setCurrentDevice(deviceInfo);
        }
        if (!fromMore) {
            Intent intent = new Intent();
            // The target activity is named by string, inside the package returned by
            // AppPackageProvider.
            intent.setClassName(AppPackageProvider.from(this).getPackageName(), "cn.dradaria.care.activities.morefunction.MoreActivity");
            intent.putExtra("fromCheckTraffic", true);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        }
        finish();
        ActivityStack.remove(this);
    }

    private void initList() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        trafficList = new ArrayList<>();

        trafficAdapter = new TrafficListAdapter(trafficList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(trafficAdapter);
    }

    @Override
    public void onResetSuccess() {
        // Hides the reset button until the reload succeeds; showTrafficList shows it again, while
        // showEmpty keeps it hidden.
        titlebar.setRightBtn(false);
        presenter.loadTraffic(imei);
    }

    @Override
    public void showTrafficList(List<TrafficResponse.TrafficBean> trafficBeanList) {
        titlebar.setRightBtn(true);
        titlebar.setRightBtnImage(2131231164);
        statusView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // The field is repointed to the presenter's list, and the adapter receives the same list
        // through setData.
        trafficList = trafficBeanList;
        trafficAdapter.setData(trafficBeanList);
    }

    @Override
    public void showNetworkError() {
        refreshLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setStatus(8, false);
    }

    @Override
    public void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setStatus(13, false);
        titlebar.setRightBtn(false);
    }


    @Override
    public void onClick(View view) {
        // Both buttons share this handler, and the view ID decides which query type is sent.
        switch (view.getId()) {
            case R.id.traffic_cost:
                // 只发送一次
                requestCostQuery();
                break;
            case R.id.traffic_surplus:
                // 只发送一次
                requestTrafficQuery();
                break;
        }

    }

    // 查询总话费余额
    public void requestCostQuery() {
        // queryType 1 is the cost query, 0 is the traffic query and -1 means nothing has been sent
        // yet; onQuerySent reads the value back.
        queryType = 1;
        presenter.sendQuery(queryType);
    }

    // 查询剩余流量
    public void requestTrafficQuery() {
        queryType = 0;
        presenter.sendQuery(queryType);
    }


    @Override
    public void onQuerySent() {
        // Uses the last requested type: the matching button loses its listener and is disabled, so
        // the same query cannot be sent twice.
        if (queryType == 1) {
            DialogUtils.showMessageDialog(this,
                    "\u67e5\u8be2\u8bdd\u8d39\u6307\u4ee4\u5df2\u4e0b\u53d1\uff0c\u7b49\u5f85\u8bbe\u5907\u4e0a\u4f20\u67e5\u8be2\u77ed\u4fe1");
            costButton.setOnClickListener(null);
            costButton.setEnabled(false);
            costButton.setColors(2131099653, 2131099657);
            costButton.refresh();
        } else if (queryType == 0) {
            DialogUtils.showMessageDialog(this,
                    "\u67e5\u8be2\u6d41\u91cf\u6307\u4ee4\u5df2\u4e0b\u53d1\uff0c\u7b49\u5f85\u8bbe\u5907\u4e0a\u4f20\u67e5\u8be2\u77ed\u4fe1");

            trafficButton.setOnClickListener(null);
            trafficButton.setEnabled(false);
            trafficButton.setColors(2131099653, 2131099657);
            trafficButton.refresh();

        } else {
            // Reached only while queryType is still -1; both buttons get their listeners back
            // along with the reversed color pair.
            costButton.setOnClickListener(this);
            costButton.setColors(2131099657, 2131099653);
            costButton.refresh();
            trafficButton.setOnClickListener(this);
            trafficButton.setColors(2131099657, 2131099653);
            trafficButton.refresh();
        }

    }


    /**
     * Delivered on the main thread between registration in onCreate and unregistration in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTraffic(MsgEvent msgEvent) {
        if (msgEvent.getType().equals("CostFlow") && msgEvent.getImei() != null && msgEvent.getImei().equals(imei)) {
            // Reloads only when the event's imei matches the page's imei.
            presenter.loadTraffic(imei);
        }
    }


}
