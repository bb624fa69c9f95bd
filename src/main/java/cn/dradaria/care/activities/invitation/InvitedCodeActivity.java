/*
 * Screen where the user enters a code to bind a device. The confirm button passes the typed text
 * to the presenter. The presenter reads the device back through getDeviceInfo and the code through
 * getInviteCode, and calls navigateToMain after a successful bind.
 */
package cn.dradaria.care.activities.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.dao.DeviceInfo;

import unnamed.AppPackageProvider;
import unnamed.InvitedCodeBinding;
import unnamed.InvitedCodeView;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;

public class InvitedCodeActivity extends BasePresenterActivity<InvitedCodePresenter>
        implements InvitedCodeView {

    private InvitedCodeBinding binding;

    /**
     * Aliases of the binding's views, kept as fields for the view methods below.
     */
    AppCompatEditText codeInput;

    FilletButton confirmButton;

    @Override
    public int getTitleRes() {
        return R.string.friendscirclemsgpusharticle;
    }

    private void onConfirmClick(View view) {
        submitCode();
    }

    @Override
    public String getInviteCode() {
        // Reads the input's current text on each call, so the presenter sees whatever is typed
        // when it asks.
        return codeInput.getText().toString();
    }

    public void submitCode() {
        presenter.submitInviteCode(this, codeInput.getText().toString());
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // The device comes from the "deviceinfo" extra set by the caller; the presenter stores it
        // in onStart.
        DeviceInfo deviceInfo = getIntent().getParcelableExtra("deviceinfo");
        Logs.debugWithTag("deviceBean", "InvitedCodeActivity--->" + deviceInfo.toString());
        return deviceInfo;
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent();
        // Opens the main screen by a class name built from the package name: a package p gives the
        // class p + ".activities.main.MainActivity".
        intent.setClassName(AppPackageProvider.of(this).getPackageName(), AppPackageProvider.of(this).getPackageName() + ".activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InvitedCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        codeInput = binding.codeInput;
        confirmButton = binding.confirmButton;
        confirmButton.setOnClickListener(this::onConfirmClick);
        // Injection sets the presenter. The click listener set above reaches it only through
        // submitCode, so this must run before a click.
        InvitationComponent.builder().activityModule(new LifecycleHolder2(this, this))
                .appComponent(MyApplication.getAppComponent())
                .module(new NetworkModule()).build().inject(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
    }
}
