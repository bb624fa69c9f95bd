/*
 * Shows and edits the usage periods of one app passed in as app_info, then saves them all in one
 * request. loadUseTimes turns the stored string into AppUseTime rows. Add and row taps open
 * AddControlTimeActivity with request code 200, and onActivityResult either appends the returned
 * period or overwrites the row held in selectedIndex. The done button rebuilds the string and
 * sends it with status "1", finishing with RESULT_OK when the server returns code 0.
 */
package cn.dradaria.care.activities.app_control;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.equipment_data.DaggerEquipmentActivitiesComponent;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.AppInfo;
import cn.dradaria.care.bean.AppUseTime;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisposableObserverAdapter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.ListDividerDecoration;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UseTimeAdapter;
import unnamed.DeviceInfoSource;
import unnamed.WeekdayPicker;

/**
 * 使用时段列表
 * <p>
 * 应用的使用时段以 & 分隔每个条目，条目内用 - 分隔开始时间、结束时间和星期，
 * 解析后以列表显示；保存时把每个条目重新拼接成一个字符串，星期需要在本地转换。
 */
public class ControlTimeActivity extends BaseActivity implements View.OnClickListener, TitlebarView.OnTitlebarClickListener, UseTimeAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private UseTimeAdapter adapter;
    private List<AppUseTime> timeList;
    private View emptyView;
    private ImageView addButton;
    private AppInfo appInfo;
    /**
     * The last tapped row. An edit result is always written into this row.
     */
    private int selectedIndex;

    ApiService apiService;
    LifecycleSubject2<ActivityEvent> lifecycleSubject;
    DeviceInfoSource userStore;
    LifecycleSubject<ActivityEvent> lifecycleTransformer;
    MyDataBase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_time);
        DaggerEquipmentActivitiesComponent.builder()
                .lifecycleHolder(new LifecycleHolder2(this, this))
                .networkModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .visitControlTime(this);

        timeList = new ArrayList<>();
        initViews();
        loadUseTimes();
    }

    private void loadUseTimes() {
        // appInfo is first set here, so onRightClick relies on this having run in onCreate.
        appInfo = (AppInfo) getIntent().getSerializableExtra("app_info");
        // Each entry needs two dash parts for a time and a third for the week. For example,
        // "08:00-12:00" alone gives a row with that time and no week, and an entry without a dash
        // still adds a row with neither set.
        if (!TextUtils.isEmpty(appInfo.getUseTime())) {
            String[] timesStr = appInfo.getUseTime().split("&");
            for (String eachStr : timesStr) {
                String[] part = eachStr.split("-");
                AppUseTime u = new AppUseTime();
                if (part.length >= 2) {
                    u.setTime(part[0] + "-" + part[1]);
                }
                if (part.length >= 3) {
                    u.setWeek(WeekdayPicker.bitsToLabel(part[2]));
                }
                timeList.add(u);
            }

        }
        // Also shows the empty view when the stored use time is empty.
        emptyView.setVisibility(timeList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    private void initViews() {
        titlebar.setRightTextResource(true, R.string.done);
        titlebar.setTitleBarClickListener(this);
        addButton = findViewById(R.id.addButton);
        emptyView = findViewById(R.id.useTimeEmptyView);
        recyclerView = findViewById(R.id.useTimeRecyclerView);
        // The adapter wraps timeList itself, so onActivityResult edits the list in place before
        // notifying.
        adapter = new UseTimeAdapter(timeList);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, ContextCompat.getColor(this, R.color.c_f6f6f6), LinearLayoutManager.VERTICAL);
        dividerDecoration.setShowLastDivider(true);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);
        addButton.setOnClickListener(this);
    }

    /**
     * 拼接格式：开始-结束-星期，条目之间用 & 分隔
     */
    private String buildUseTimeString() {
        // An empty list gives an empty string, which also keeps substring(1) from running on an
        // empty builder.
        if (timeList.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (AppUseTime eachTime : timeList) {
            // Each row writes its leading & first. For example, rows 08:00-12:00 and 14:00-18:00
            // with converted weeks W1 and W2 give &08:00-12:00-W1&14:00-18:00-W2 before the first
            // character is dropped.
            sb.append("&")
                    .append(eachTime.getTime())
                    .append("-")
                    .append(WeekdayPicker.labelToBits(eachTime.getWeek()));
        }
        // 去掉最前面的 &
        return sb.toString().substring(1);
    }

    @Override
    public int getTitleRes() {
        return R.string.title_set_control_use_time;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // Saving with no periods is refused, so this screen never sends an empty use time.
        if (timeList.isEmpty()) {
            ToastUtils.showMessage("请先添加时间段");
            return;
        }
        Logs.debug("==========" + buildUseTimeString());
        // Status "1" is sent, so saving periods also turns control on for the app, with the
        // package and id from app_info.
        lifecycleSubject.bind(apiService.setAppManagerStatus(userStore.getCurrentDevice().getImei(),
                "1",
                userStore.getUserInfo().getAccesstoken(),
                buildUseTimeString(),
                appInfo.getAppPackage(),
                appInfo.getId()
        ), lifecycleTransformer)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserverAdapter<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showMessage("使用时段保存成功");
                            // RESULT_OK is what makes AppControlListActivity reload its list.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showMessage("使用时段保存失败");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 200) {
            // The period comes back from AddControlTimeActivity as a Serializable extra, and
            // is_add echoes the flag this screen sent.
            AppUseTime newUseTime = (AppUseTime) data.getSerializableExtra("app_use_time");
            boolean isAdd = data.getBooleanExtra("is_add", false);

            if (isAdd) {
                timeList.add(newUseTime);
            } else {
                // The new time and week are copied into the existing object at selectedIndex
                // rather than replacing it in the list.
                AppUseTime selectedUseTime = timeList.get(selectedIndex);
                selectedUseTime.setTime(newUseTime.getTime());
                selectedUseTime.setWeek(newUseTime.getWeek());
            }

            adapter.notifyDataSetChanged();
            // Recomputed because adding the first period must hide the empty view.
            emptyView.setVisibility(timeList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // add
        Intent intent = new Intent(this, AddControlTimeActivity.class);
        // A new period sends no use_time or week extras; AddControlTimeActivity applies its own
        // defaults.
        intent.putExtra("is_add", true);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onItemClick(View view, int i) {
        // Kept so the edit result can be written back to this row.
        this.selectedIndex = i;
        AppUseTime appUseTime = timeList.get(i);
        Intent intent = new Intent(this, AddControlTimeActivity.class);
        intent.putExtra("is_add", false);
        // Time and week go as separate extras; the edit screen splits the time on the dash.
        intent.putExtra("use_time", appUseTime.getTime());
        intent.putExtra("week", appUseTime.getWeek());
        startActivityForResult(intent, 200);
    }

}
