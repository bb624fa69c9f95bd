/*
 * Form screen with three text inputs and a button that serves as the view of BindDevicePresenter.
 * onCreate inflates the layout, wires the button, injects the presenter through AddDeviceComponent
 * and only then calls onAttach on it. A click calls presenter.bindDevice, and the presenter reads
 * and fills the inputs through the getters and setters below. The first input holds the IMEI or
 * device id, the second holds the device name and the third holds the firmware version. When the
 * presenter reports completion, onUpdateFinished opens the main screen.
 */
package cn.dradaria.care.activities.add_device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

import unnamed.BindDevicePresenter;
import unnamed.DeviceSettingsView;
import unnamed.EditFieldsBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;

public class AddDeviceMsgActivity extends BasePresenterActivity<BindDevicePresenter> implements DeviceSettingsView {

    EditText nameEdit;
    EditText phoneEdit;
    EditText confirmEdit;
    Button submitButton;
    private EditFieldsBinding binding;


    @Override
    public int getTitleRes() {
        return 2131822048;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditFieldsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nameEdit = binding.firstInput;
        phoneEdit = binding.secondInput;
        confirmEdit = binding.thirdInput;
        submitButton = binding.button;
        submitButton.setOnClickListener(this::onSubmitClick);
        // Must run before presenter.onAttach below, because the presenter field is only set by
        // this inject call.
        AddDeviceComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new LifecycleHolder2(this, this))
                .networkModule(new NetworkModule())
                .build().inject(this);
        presenter.onAttach();
    }

    private void onSubmitClick(View v) {
        submit();
    }


    public void submit() {
        presenter.bindDevice();
    }




    @Override
    public void onUpdateFinished() {
        // No flags are added here, so unlike AddUserMsgActivity the existing back stack stays in
        // place under the main screen.
        Intent intent = new Intent();
        intent.setAction("com.lepeiban.action.MAIN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }


    @Override
    public String getDeviceImei() {
        // Reads the first input, the same field that setDeviceId writes.
        return nameEdit.getText().toString();
    }

    @Override
    public void setDeviceId(String id) {
        nameEdit.setText(id);
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Returns null when the launching intent has no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }

    @Override
    public void setFirmwareVersion(String version) {
        confirmEdit.setText(version);
    }

    @Override
    public void setDeviceName(String name) {
        // Device name goes into the second input, which getDeviceName reads back.
        phoneEdit.setText(name);
    }

    @Override
    public String getDeviceName() {
        return phoneEdit.getText().toString();
    }

    @Override
    public String getFirmwareVersion() {
        return confirmEdit.getText().toString();
    }

    @Override
    public void setUpdateProgress(int progress) {
        submitButton.setText(progress);
    }
}
