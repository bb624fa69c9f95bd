/*
 * Form screen with name, phone and confirm-phone inputs that serves as the view of
 * AddUserPresenter. onCreate inflates the layout, wires the button to submit and injects the
 * presenter through AddUserComponent. It does not call the presenter's onAttach here. On submit,
 * the presenter pulls the entered values and the launching DeviceInfo through the getters. On
 * success it calls navigateToMain, which replaces the task with the main screen.
 */
package cn.dradaria.care.activities.add_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

import unnamed.AddUserMsgBinding;
import unnamed.AddUserMsgView;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;

/**
 * 提交个人信息页面
 */
public class AddUserMsgActivity extends BasePresenterActivity<AddUserPresenter> implements AddUserMsgView {

    EditText nameEdit;
    EditText phoneEdit;
    EditText confirmEdit;
    private AddUserMsgBinding binding;


    @Override
    public int getTitleRes() {
        return 2131822048;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddUserMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nameEdit = binding.nameInput;
        phoneEdit = binding.phoneInput;
        confirmEdit = binding.confirmInput;
        binding.button.setOnClickListener(this::onSubmitClick);
        // Clicks are dispatched only after onCreate returns, so the presenter is bound before
        // submit can reach it.
        AddUserComponent.builder()
                .activityModule(new LifecycleHolder2(this, this))
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .build().inject(this);
    }


    private void onSubmitClick(View view) {
        submit();
    }


    @Override
    public void navigateToMain() {
        Intent intent = new Intent();
        intent.setAction("com.lepeiban.action.MAIN");
        //清空返回栈，主页面作为新任务打开
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public String getName() {
        return nameEdit.getText().toString();
    }

    @Override
    public String getPhone() {
        // Returned untrimmed; the presenter compares this exact text with getConfirmPhone.
        return phoneEdit.getText().toString() ;
    }

    @Override
    public String getConfirmPhone() {
        return confirmEdit.getText().toString();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // The presenter reads the account count, vendor, IMEI, name and phone from this object.
        // This returns null when the intent has no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }

    public void submit() {
        presenter.submit();
    }



}
