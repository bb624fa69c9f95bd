/*
 * Shows the screen that follows an unbind and decides where back navigation goes. The system back
 * key and the title bar's left button both reach doOnBackPressed, which checks the device table of
 * the injected database. If any device is left, the activity finishes with RESULT_OK; otherwise
 * the whole task is replaced by BankMainActivity. UnbindSuccessComponent fills the fields during
 * onCreate.
 */
package cn.dradaria.care.activities.unbind_success;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.base.mvp.BaseActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import unnamed.ActivityUnbindSuccessBinding;
import unnamed.ApiService;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.UserManager;

/**
 *  解绑成功界面
 */

public class UnbindSuccessActivity extends BaseActivity {

    private ActivityUnbindSuccessBinding binding;

    /**
     * Package-private so that UnbindSuccessInjector, in the same package, can assign it.
     */
    ApiService presenter;

    LifecycleSubject2<ActivityEvent> lifecycleSubject;

    UserManager repository;

    LifecycleSubject<ActivityEvent> lifecycleTransformer;
    //数据库DataBase
    MyDataBase database;

    //判断数据库中是否有设备
    private boolean hasDevices() {
        //查询数据库中设备数据
        List<DeviceInfo> deviceInfoList = this.database.getDeviceInfoDao().getAll();
        // A null list counts the same as an empty one: no device.
        if(deviceInfoList == null||deviceInfoList.size() == 0) {
            return false;
        }

        return true;
    }

    private void onBackClicked(View v){
        doOnBackPressed();
    }

    private void doOnBackPressed() {

        //判断数据库中是否有设备
        if(hasDevices()) {
            // With devices still stored, the result goes back to the caller and only this screen
            // closes.
            this.setResult(RESULT_OK);
            finish();
            return;
        }
        Intent intent = new Intent(context,BankMainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so back
        // from BankMainActivity cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    @Override
    public int getTitleRes() {
        return 2131822110;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnbindSuccessBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        // titlebar comes from the base class and may be null. Without it, only the system back key
        // reaches doOnBackPressed.
        if(titlebar!=null){
            titlebar.setBtnLeftClickListener(this::onBackClicked);
        }
        // Must finish before any back press, since hasDevices reads the database that this
        // injection sets.
        UnbindSuccessComponent.builder().setAppComponent(MyApplication.getAppComponent())
                .setCommonModule(new NetworkModule()).setActivityModule(new LifecycleHolder2(this,this)).build().handle(this);
    }
}
