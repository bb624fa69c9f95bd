/*
 * Shows one device's message settings as a list and flips a single setting when it is tapped.
 * onCreate builds the view, injects the user manager, API service and lifecycle provider through
 * the component, creates the adapter, and only then reads the device from the intent and requests
 * the list by IMEI and openid. The response list is handed to the adapter as is. A tap flips that
 * item's status between 1 and 2 in place, sends the new value, and on success asks the adapter to
 * redraw. Both requests subscribe on the io scheduler and deliver on the main thread.
 */
package cn.dradaria.care.chat.watch_msg_settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.MessageSettingsData;
import cn.dradaria.care.request.GetMessageSettingsRequest;
import cn.dradaria.care.request.GetMessageSettingsResponse;
import cn.dradaria.care.request.UpdateSettingRequest;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.WatchMessageSettingsBinding;

// 手表消息设置的Activity界面

public class WatchMessageSettingsActivity extends BaseActivity {

    // 注入用户管理 用于获取当前登录用户
    UserManager userManager;
    // 注入网络请求Service
    NubiaCareApi requestService;
    // 注入生命周期管理器，用于绑定生命周期自动管理RxJava
    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    // ViewBinding 根据xml文件自动生成的绑定工具类，链接xml界面与activity代码
    private WatchMessageSettingsBinding binding;
    // 消息设置列表的Adapter
    private WatchMessageSettingsAdapter adapter;
    // 设备详情
    private DeviceInfo deviceInfo;

    public WatchMessageSettingsActivity() {
        new ArrayList<>();
    }

    // 获取手表消息设置的网络请求方法
    private void requestMessageSettings() {

        // Needs deviceInfo and the injected userManager already set. If the intent has no
        // "device_info" extra, deviceInfo is null and getImei throws.
        GetMessageSettingsRequest request = new GetMessageSettingsRequest();
        request.setImei(deviceInfo.getImei());
        request.setOpenid(userManager.getCurrentUser().getOpenid());

      // The observable is passed through the lifecycle provider with this activity before
      // scheduling. Work runs on Schedulers.io() and results arrive on RxSchedulers.mainThread(),
      // so the callbacks below can touch the adapter and views.
      lifecycleProvider.bindToLifecycle(requestService.initMessageSettings(request), this)
              .observeOn(RxSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
          .subscribe(new ResponseObserver2<GetMessageSettingsResponse>() {
              @Override
              public void onSuccess(GetMessageSettingsResponse response) {
                  // The adapter keeps this list object itself, so later taps hand back these same
                  // response objects.
                  adapter.setItems(response.getData());
              }

              @Override
              public void onError(Throwable throwable) {

                  // Only a toast is shown; the list keeps its previous contents, which are empty
                  // on the first load.
                  ToastUtils.showToast( throwable.getMessage());
              }
          });

    }

    // 读取传入的设备数据，并加载设置
    private void readIntentAndLoad() {
        // Must run after setupAdapter, because the response is written straight into the adapter.
        deviceInfo = getIntent().getParcelableExtra("device_info");
        requestMessageSettings();
    }

    // 配置列表及点击监听
    private void setupAdapter() {
        adapter = new WatchMessageSettingsAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The listener receives the adapter's own list element, not a copy, so changes made to it
        // show in the list.
        adapter.setOnItemClickListener(settings -> onSettingClicked(settings));
    }

    // 点击设置列表中的Item，发起请求，更新状态
    private void onSettingClicked(MessageSettingsData settings) {
        //更新状态
        showLoading(2131821653);
        // The loading indicator shown here is hidden again in onSuccess and onError of the update
        // request.
        updateSetting(settings);
    }

    // 发起网络请求，切换消息设置的开关状态
    private void updateSetting(MessageSettingsData setting) {
        UpdateSettingRequest request = new UpdateSettingRequest();
        request.setSettingId(setting.getId());
        // Kept so that the in-place change can be undone if the server refuses it or the call
        // fails.
        final int previousStatus = setting.getStatus();
        // Example: status 1 becomes 2; any other value (2, 0, ...) becomes 1.
        if (setting.getStatus() == 1) {
            // The object is the adapter's own list item, so its status changes before the request
            // is sent. On error or a refused answer the previous value is restored and the redraw
            // is skipped.
            setting.setStatus(2);
        } else {
            setting.setStatus(1);
        }
        // The request carries the new value, not the old one.
        request.setStatus(setting.getStatus());

      lifecycleProvider.bindToLifecycle(requestService.updateSettings(request), this)
              .observeOn(RxSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new ResponseObserver2<BaseResponse>() {
                  @Override
                  public void onSuccess(BaseResponse response) {
                      hideLoading();
                      // Finds the item with the same id, which is this very object, and redraws
                      // the list so the icon follows the new status.
                      adapter.updateItemStatus(setting);
                  }

                  @Override
                  public void onFailure(BaseResponse response) {
                      // The base class handling of a refused answer runs first, then the local
                      // status is rolled back.
                      super.onFailure(response);
                      setting.setStatus(previousStatus);
                  }

                  @Override
                  public void onError(Throwable throwable) {
                      hideLoading();
                      setting.setStatus(previousStatus);
                      ToastUtils.showToast(throwable.getMessage());
                  }
              });
    }

    // ActivityCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding must exist before setupAdapter, and injection must finish
        // before readIntentAndLoad, which uses userManager, requestService and lifecycleProvider.
        super.onCreate(savedInstanceState);
        // 设置状态栏的颜色
        StatusBarUtils.setStatusBarColor(this, getColor(2131099723));
        // 初始化ViewBinding
        binding = WatchMessageSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 注入Dagger依赖
        WatchMessageSettingsComponent.newBuilder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new NetworkModule())
                .build()
                .apply(this);

        setupAdapter();
        readIntentAndLoad();
    }


    @Override
    public int getTitleRes() {
        // Resource id used by BaseActivity for the screen title.
        return 2131821459;
    }
}
