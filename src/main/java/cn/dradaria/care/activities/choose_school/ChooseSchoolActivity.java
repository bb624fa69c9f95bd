/*
 * Lets the user choose a school for a device, submit it, and then move on to the main screen. The
 * initial school fields come from the JSON "SCHOOL_INFO" extra. Tapping the school row launches a
 * location picker through locationLauncher, and its result replaces the name, address and
 * coordinates. Confirm passes these, with the IMEI, to the presenter, and onSubmitResult receives
 * the outcome. Skip, back and a successful submit all end in navigateToMain, which closes this
 * screen.
 */
package cn.dradaria.care.activities.choose_school;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.LocationBean;

import unnamed.ActivityStack;
import unnamed.AppPackageProvider;
import unnamed.ChooseSchoolBinding;
import unnamed.ChooseSchoolPresenter;
import unnamed.ChooseSchoolView;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class ChooseSchoolActivity extends BasePresenterActivity<ChooseSchoolPresenter> implements ChooseSchoolView {
    private ChooseSchoolBinding binding;
    private boolean bindWatch = false;
    private String schoolInfo, bindImei;
    /**
     * Stays empty until a school is known, and the confirm button refuses to submit while it is
     * empty.
     */
    private String schoolName = "";
    private String schoolAddress = "";
    private double latitude, longitude;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. On RESULT_OK it reads the picked LocationBean from
     * "INTENT_DATA2" and replaces all four school fields. Any other result only logs and keeps the
     * previous choice.
     */
    private final ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                LocationBean dataModel = data.getParcelableExtra("INTENT_DATA2");
                schoolName = dataModel.getName();
                schoolAddress = dataModel.getAddress();
                longitude = dataModel.getLot();
                latitude = dataModel.getLat();
                // Only the name is shown; the address and coordinates are kept for the submit
                // call.
                binding.tvSchoolName.setText(schoolName);
            } else {
                Logs.infoWithTag("ChooseSchoolActivity", "no school selecting");
            }
        }
    });

    private void readIntentExtras(Intent intent) {
        bindWatch = intent.getBooleanExtra("BIND_WATCH", false);
        schoolInfo = intent.getStringExtra("SCHOOL_INFO");
        bindImei = intent.getStringExtra("bind_imei");
        intent.getIntExtra("device_type", 0);

        // When the JSON yields no bean, the fields keep their defaults: empty name and address,
        // and zero coordinates.
        LocationBean locationBean = LocationBean.fromJson(schoolInfo);
        if (locationBean != null) {
            schoolName = locationBean.getName();
            schoolAddress = locationBean.getAddress();
            longitude = locationBean.getLot();
            latitude = locationBean.getLat();
        }
    }

    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
        // Besides finishing, this also takes the activity out of ActivityStack.
        ActivityStack.remove(this);
    }

    private void onRightBtnClick(View view) {
        navigateToMain();
    }

    private void onClick(View v) {
        // One handler serves both views and tells them apart by reference identity.
        if (v == this.binding.btnConfirm) {
            if (TextUtils.isEmpty(schoolName)) {
                ToastUtils.showToast(R.string.choodse_school_first);
            } else {
                presenter.submitSchool(bindImei, schoolName, schoolAddress, longitude, latitude);
                // The progress bar stays up until onSubmitResult hides it.
                showProgressBar(R.string.loading);
            }
        } else if (v == this.binding.layoutChooseSchool) {
            Intent intent = new Intent();
            AppPackageProvider appPackage = AppPackageProvider.getInstance(this);
            intent.setClassName(appPackage.getPackageName(), "com.dorrelix.location.function.security_guard.ChooseLocationActivity");
            intent.putExtra("INTENT_TYPE", 3);
            // The picker always gets the school parsed from SCHOOL_INFO as its starting data, not
            // the latest pick held in the fields.
            LocationBean schoolBean = LocationBean.fromJson(schoolInfo);
            intent.putExtra("INTENT_DATA2", schoolBean);
            locationLauncher.launch(intent);
        }
    }

    @Override
    public void onSubmitResult(int code, String result) {
        // Code 0 means success. The toast shows first, and the 800 ms delay keeps this screen up
        // before hiding the loading indicator and opening the main screen.
        if (code == 0) {
            ToastUtils.showToast(R.string.join_success);
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading(true);
                    navigateToMain();

                }
            }, 800);
        } else {
            hideLoading(true);
            Logs.warnWithTag("ChooseSchoolActivity", "network result:" + result + ",code=" + code);
            // On any other code, the text returned by the server is shown to the user as a toast.
            ToastUtils.showText(result);
        }
    }

    @Override
    public void onBackPressed() {
        navigateToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.black));
        binding = ChooseSchoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnConfirm.setOnClickListener(this::onClick);
        binding.layoutChooseSchool.setOnClickListener(this::onClick);

        readIntentExtras(getIntent());
        binding.tvSchoolName.setText(schoolName);
        if (titlebar != null) {
            // When binding a watch, Skip is shown as coloured text and the right button is made
            // visible; otherwise it goes through setRightTextResource. In both cases the left
            // button is hidden and the right button navigates to the main screen.
            if (bindWatch) {
                titlebar.showRightText(R.string.Skip, getColor(R.color.blue_NB19));
                titlebar.setBtnRightVisible(true);
            } else {
                titlebar.setRightTextResource(true, R.string.Skip);
            }
            titlebar.setBtnLeftVisible(false);
            titlebar.setBtnRightClickListener(this::onRightBtnClick);
        }

        // The presenter is only assigned once this injection returns; the confirm path in onClick
        // depends on it.
        ChooseSchoolComponent.builder().setModule(new LifecycleHolder2(this, this))
                .setActivityModule(new NetworkModule())
                .setAppComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.choose_school_title;
    }

}
