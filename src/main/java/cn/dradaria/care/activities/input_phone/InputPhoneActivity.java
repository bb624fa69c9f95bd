/*
 * Edits one of three SOS phone numbers for the current device and sends them to the server.
 * onCreate injects dependencies, reads the slot index and the existing SosData from the intent,
 * and fills the input from that slot. The title bar's save button passes the text to
 * saveSosNumber, which writes it into the same slot and posts the whole SosData in a config
 * request. A successful response hides the loading state and closes the screen after a delay.
 */
package cn.dradaria.care.activities.input_phone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.SosData;
import cn.dradaria.care.request.ModifyConfigRequest;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.InputPhoneBinding;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class InputPhoneActivity extends BaseActivity {

    MyDataBase database;

    UserManager deviceInfoProvider;

    ApiService apiService;

    private InputPhoneBinding binding;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    /**
     * Slot chosen by the caller: 2 selects sos3, 1 selects sos2, and every other value, including
     * the default 0, selects sos1.
     */
    private int sosNumberIndex = 0;

    /**
     * Holds all three numbers. Only the selected slot is changed before the whole object is sent,
     * so the other two keep the values that came in with the intent.
     */
    private SosData sosData;

    @Override
    public int getTitleRes() {
        return R.string.add_friend;
    }

    /**
     * Here only an empty input is rejected, with a toast. The two-character rule is enforced
     * earlier, through the title bar button's enabled state.
     */
    private void onConfirmClick(View view) {
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            ToastUtils.showToast(R.string.input_phone_tip);
        } else {
            saveSosNumber(binding.phoneInput.getText().toString());
        }
    }

    private void saveSosNumber(String sos) {
        showLoading(R.string.loading);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceInfoProvider.getDeviceInfo().getImei());
        request.setType(12);
        // Uses the same slot mapping as the prefill in onCreate; the two must stay in step or a
        // number would be shown from one slot and saved into another.
        if (sosNumberIndex == 2) {
            sosData.setSos3(sos);
        } else if (sosNumberIndex == 1) {
            sosData.setSos2(sos);
        } else {
            sosData.setSos1(sos);
        }
        request.setSos(sosData);
        // The request is bound to the activity's lifecycle, runs on an io thread and reports back
        // on the main thread, where the loading view can be touched.
        lifecycleProvider.bindToLifecycle(apiService.setSystemConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse s) {
                        hideLoading(true);
                        // onSuccess hides loading with a flag and schedules the close; onComplete
                        // below also hides loading, so the indicator is cleared when the stream
                        // completes as well.
                        finishDelayed();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.common_background));
        binding = InputPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fills database, deviceInfoProvider, apiService and lifecycleProvider. saveSosNumber
        // needs them, so this must run before any save can be clicked.
        InputPhoneComponent.builder().appComponent(MyApplication.getAppComponent())
                .module(new NetworkModule()).build().inject(this);
        // The watcher is added before the prefill below, so that setText call runs
        // afterTextChanged and sets the save button's state from the existing number.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int end, int count) {

            }

            @Override
            public void afterTextChanged(Editable sequence) {
                String phone = sequence.toString();
                // Fewer than two characters disables save with a tinted label: "1" gives a
                // disabled button, "12" an enabled one.
                if (TextUtils.isEmpty(phone) || phone.length() < 2) {
                    titlebar.setBtnRightEnable(false);
                    titlebar.setRightTextColor(ContextCompat.getColor(InputPhoneActivity.this, R.color.colorTitlebarRed72));
                } else {
                    titlebar.setBtnRightEnable(true);
                    titlebar.setRightTextColor(ContextCompat.getColor(InputPhoneActivity.this, R.color.colorPrimary));
                }
            }
        });
        titlebar.setRightTextWithColor(getString(R.string.save), getColor(R.color.colorPrimary));
        titlebar.setBtnRightClickListener(it -> InputPhoneActivity.this.onConfirmClick(it));
        binding.confirmButton.setVisibility(View.GONE);
        sosNumberIndex = getIntent().getIntExtra("sos_number_index", 0);
        // If the extra is missing, a fresh SosData is used, and the request then carries only the
        // one slot filled here.
        sosData = getIntent().getParcelableExtra("sos_number");
        if (sosData == null) {
            sosData = new SosData();
        }
        if (sosNumberIndex == 2) {
            binding.phoneInput.setText(sosData.getSos3());
        } else if (sosNumberIndex == 1) {
            binding.phoneInput.setText(sosData.getSos2());
        } else {
            binding.phoneInput.setText(sosData.getSos1());
        }
    }
}
