/*
 * Lists the apps reported for the current device and lets the user turn control on or off for
 * each, or open one to edit its usage periods. onCreate applies the component, creates the appList
 * the adapter wraps, and loads the list from the API with the device IMEI and access token. A
 * switch change posts the new status together with the app's current use time, and the stored
 * status changes only when the server returns code 0. A RESULT_OK from ControlTimeActivity under
 * request code 200 reloads the whole list.
 */
package cn.dradaria.care.activities.app_control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.equipment_data.DaggerEquipmentActivitiesComponent;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.AppInfo;
import cn.dradaria.care.response.AppListResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppControlAdapter;
import unnamed.DisposableObserverAdapter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.ListDividerDecoration;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.DeviceInfoSource;

public class AppControlListActivity extends BaseActivity implements AppControlAdapter.OnItemClickListener, AppControlAdapter.OnSwitchChangedListener {

    ApiService apiService;
    LifecycleSubject2<ActivityEvent> lifecycleSubject;
    DeviceInfoSource userStore;
    LifecycleSubject<ActivityEvent> lifecycleTransformer;
    MyDataBase database;

    private RecyclerView recyclerView;
    private AppControlAdapter adapter;
    /**
     * One list instance is shared with the adapter, so updates change it in place and then notify
     * rather than replacing it.
     */
    private List<AppInfo> appList;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_control_list);

        // Runs before initViews and loadAppList, because every request reads apiService, userStore
        // and the lifecycle fields, and nothing in this class assigns them.
        DaggerEquipmentActivitiesComponent.builder()
                .lifecycleHolder(new LifecycleHolder2(this, this))
                .networkModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .visitAppControlList(this);

        // Created before initViews because the adapter keeps this reference.
        appList = new ArrayList<>();
        initViews();
        loadAppList();
    }

    private void loadAppList() {
        // The request passes through lifecycleSubject.bind with lifecycleTransformer. subscribeOn
        // runs the call on the io scheduler, and observeOn delivers results on the main thread,
        // where views are touched.
        lifecycleSubject.bind(apiService.getAppList(userStore.getCurrentDevice().getImei(), userStore.getUserInfo().getAccesstoken()), lifecycleTransformer)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserverAdapter<AppListResponse>() {
                    @Override
                    public void onNext(AppListResponse response) {
                        AppControlListActivity.this.onAppListLoaded(response);
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {}
                });
    }

    private void onAppListLoaded(AppListResponse response) {
        // A null or empty list shows the empty view. Otherwise the contents are swapped in place
        // so the adapter's reference stays valid.
        if (response.getAppList() == null || response.getAppList().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            appList.clear();
            appList.addAll(response.getAppList());
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new AppControlAdapter(appList, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, ContextCompat.getColor(this, R.color.c_f6f6f6), LinearLayoutManager.VERTICAL);
        dividerDecoration.setShowLastDivider(true);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnSwitchChangedListener(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.title_app_control_list;
    }

    @Override
    public void onItemClick(View view, int i) {
        // The whole AppInfo is sent so ControlTimeActivity can parse its use time and save with
        // the same package and id. Request code 200 is what onActivityResult checks.
        AppInfo appInfo = appList.get(i);
        Intent intent = new Intent(this, ControlTimeActivity.class);
        intent.putExtra("app_info", appInfo);
        startActivityForResult(intent, 200);
    }


    @Override
    public void onSwitchChanged(int position, boolean isSwitchOn) {
        // The callback updates this same object once the server answers.
        final AppInfo data = appList.get(position);
        // Status goes as "1" or "0" with the app's current use time, package and id, so flipping
        // the switch resends the saved periods unchanged.
        lifecycleSubject.bind(apiService.setAppManagerStatus(userStore.getCurrentDevice().getImei(),
                isSwitchOn ? "1" : "0",
                userStore.getUserInfo().getAccesstoken(),
                data.getUseTime(),
                data.getAppPackage(),
                data.getId()), lifecycleTransformer)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserverAdapter<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {

                        // Only code 0 changes the stored status. On any other code the server
                        // message is shown, and the redraw from appList keeps the old status.
                        if (response.getCode() == 0) {
                            data.setStatus(isSwitchOn ? 1 : 0);
                        } else {
                            ToastUtils.showMessage(response.getMsg());
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // The stored status stays; the redraw puts the switch back to it.
                        ToastUtils.showMessage(R.string.error_default);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save in ControlTimeActivity triggers a reload, which fetches the list
        // from the server again.
        if (resultCode == RESULT_OK && requestCode == 200) {
            loadAppList();
        }
    }
}
