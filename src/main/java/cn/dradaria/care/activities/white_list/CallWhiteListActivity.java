/*
 * Settings screen with two switches, call whitelist and auto answer, for the user's current
 * device. After injection it loads both values from the server and draws each switch from its
 * stored value. A tap sends the toggled value as config type 3 or 5, and the local value and
 * switch change only when that call succeeds. Requests run on the io scheduler, with results
 * observed on the main thread.
 */
package cn.dradaria.care.activities.white_list;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AppHelper;
import unnamed.CallWhiteListBinding;
import unnamed.CareApi;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.UserManager;

public class CallWhiteListActivity extends BaseActivity{
    UserManager userInfo;

    CareApi apiService;

    LifecycleSubject2<ActivityEvent> requestManager;

    private CallWhiteListBinding binding;
    /**
     * Last value the server reported or accepted for the whitelist. It stays 0 until loadConfig
     * succeeds, so an early tap toggles from 0; autoAnswer follows the same rule.
     */
    private int callWhitelist = 0;
    private int  autoAnswer=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getColor(R.color.translucence));
        binding = CallWhiteListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before the click handlers and loadConfig, which use userInfo,
        // apiService and requestManager.
        initData();
        binding.whitelistItem.setOnClickListener(this::onWhitelistClick);
        binding.autoAnswerItem.setOnClickListener(this::onAutoAnswerClick);
        loadConfig();

    }


    private void initData() {
        CallWhiteListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .module(new NetworkModule())
                .build().inject(this);
    }

    private void loadConfig(){
        GetConfigRequest request = new GetConfigRequest();
        // The config is requested for the IMEI of userInfo's current device.
        request.setDeviceId(userInfo.getCurrentDevice().getImei());
        requestManager.bind(apiService.getSystemConfig(request),this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        // With null data both fields keep their previous values and the switches
                        // stay as they were.
                        if(response.getData()!=null){
                            callWhitelist = response.getData().getCallWhitelist();
                            binding.whitelistSwitch.setBackground(
                                    AppHelper.getStatusDrawable(context, callWhitelist));
                            autoAnswer = response.getData().getAutoAnswer();
                            binding.autoAnswerSwitch.setBackground(
                                    AppHelper.getStatusDrawable(context, autoAnswer));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // config type 3: call whitelist
    private  void onWhitelistClick(View view){
        // Sends the toggled state without changing callWhitelist; the field is updated in
        // onSuccess.
        updateConfig(3, AppHelper.toggleBinary(callWhitelist));
    }

    // config type 5: auto answer
    private  void onAutoAnswerClick(View view){
        updateConfig(5, AppHelper.toggleBinary(autoAnswer));
    }


    private void updateConfig(int type,int status) {
        // The progress indicator is hidden in onSuccess and again in onComplete.
        showProgressBar(R.string.msg_changing);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(userInfo.getCurrentDevice().getImei());
        request.setType(type);
        request.setStatus(status);
        requestManager.bind(apiService.setSystemConfig(request),this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading(true);
                        // type and status are the captured arguments, so the response is applied
                        // to the setting that was sent. A type other than 3 or 5 updates nothing
                        // locally.
                        if(type == 3){
                            callWhitelist = status;
                            binding.whitelistSwitch.setBackground(
                                    AppHelper.getStatusDrawable(context, callWhitelist));
                        }else if(type == 5){
                            autoAnswer = status;
                            binding.autoAnswerSwitch.setBackground(
                                    AppHelper.getStatusDrawable(context, autoAnswer));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading(true);
                    }
                });
    }

    @Override
    public int getTitleRes() {
        return R.string.call_whitelist;
    }

}
