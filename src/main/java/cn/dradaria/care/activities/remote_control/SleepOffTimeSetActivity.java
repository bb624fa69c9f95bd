/*
 * Edits the sleep-off rule, an on/off switch plus end and start times, prefilled from the
 * launching intent and sent back as the activity result once saved. initView builds the component
 * that injects the presenter. onCreate then registers this activity as the presenter's listener
 * and wires the switch and two time pickers, each of which re-checks whether saving is allowed.
 * Saving goes to the presenter only when both times are non-empty, and onSleepOffRuleSaved returns
 * the values under the extra keys RemoteControlActivity reads.
 */
package cn.dradaria.care.activities.remote_control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;

import com.dorrelix.location.function.security_guard.TimePickerDialog2;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ActivitySleepOffTimeSetBinding;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SleepOffListener;
import unnamed.SleepOffPresenter;
import unnamed.ToastUtils;

public class SleepOffTimeSetActivity extends RxBaseActivity implements SleepOffListener {

    /**
     * Package-private so SleepOffTimeSetActivityInjector can assign it during initView.
     */
    SleepOffPresenter presenter;
    ActivitySleepOffTimeSetBinding binding;
    private String startTime, endTime;
    /**
     * A value of 1 shows the switch as on and any other value shows it as off; 2 applies when no
     * value is passed in.
     */
    private int switchState = 2;

    @Override
    public void initView() {
        RemoteControlComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new NetworkModule())
                .build()
                .injectActivity(this);
    }

    @Override
    public void onRequestStarted() {
        showDefaultLoading();
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.remote_sleep_off_time_off), ContextCompat.getColor(this, R.color.color_white));
        // The save button starts disabled and greyed even when both times arrive prefilled; only a
        // switch tap or a confirmed time pick re-evaluates it.
        titlebar.setBtnRightEnable(false);
        titlebar.setRightButton(true, getResources().getString(R.string.user_name_send));
        titlebar.setRightTextColor(ContextCompat.getColor(this, R.color.color_white_unable));
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("sssssssssss", "SleepOffTimeSetActivity onClick save");
                // Skips the save when either time is missing; otherwise the presenter receives the
                // current switch state and both times.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

                    presenter.setSleepOffRule(switchState, startTime, endTime);

                }
            }
        });
    }

    @Override
    public void onSleepOffRuleSaved(int switchState, String startTime, String endTime) {
        ToastUtils.showToast(getResources().getString(R.string.toast_save_wait));

        // The end time goes under INTENT_DATA2 and the start time under INTENT_DATA3, matching
        // what RemoteControlActivity's launcher callback reads.
        Intent result = new Intent();
        result.putExtra("INTENT_DATA", switchState);
        result.putExtra("INTENT_DATA2", endTime);
        result.putExtra("INTENT_DATA3", startTime);
        // RESULT_OK is the only code the caller acts on; finishing then returns to it.
        setResult(Activity.RESULT_OK, result);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = ActivitySleepOffTimeSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Relies on initView having injected the presenter before this point, otherwise this
        // throws NullPointerException.
        presenter.setListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the switch at 2 and both times null, so the labels show empty
            // text.
            switchState = intent.getIntExtra("INTENT_DATA", 2);
            endTime = intent.getStringExtra("INTENT_DATA2");
            startTime = intent.getStringExtra("INTENT_DATA3");

        }
        if (switchState == 1) {
            binding.switchImage.setImageResource(R.drawable.switch_selector);
        } else {
            binding.switchImage.setImageResource(R.drawable.switch_selector_un);
        }
        binding.endTimeText.setText(endTime);
        binding.startTimeText.setText(startTime);
        binding.switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The save button is judged from the times before the switch flips, so a toggle
                // alone enables saving once both times are set.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    titlebar.setBtnRightEnable(true);
                    titlebar.setRightTextColor(ContextCompat.getColor(SleepOffTimeSetActivity.this, R.color.color_background_blue));

                } else {
                    titlebar.setBtnRightEnable(false);
                    titlebar.setRightTextColor(ContextCompat.getColor(SleepOffTimeSetActivity.this, R.color.color_white_unable));


                }
                // Toggles between 1 and 2 and swaps the image to match.
                if (switchState == 1) {
                    switchState = 2;
                    binding.switchImage.setImageResource(R.drawable.switch_selector_un);
                } else {
                    switchState = 1;
                    binding.switchImage.setImageResource(R.drawable.switch_selector);
                }
            }
        });
        binding.endTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog2 dialog = new TimePickerDialog2(SleepOffTimeSetActivity.this);
                dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(Integer... values) {
                        dialog.dismiss();
                        // Picker values become zero-padded hours and minutes, e.g. 7 and 5 give
                        // 07:05; String.format uses the default locale.
                        endTime = String.format("%02d:%02d", values[0], values[1]);
                        binding.endTimeText.setText(endTime);

                        // Same check as the switch and the other picker; the button turns blue
                        // only when both times are set.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            titlebar.setBtnRightEnable(true);
                            titlebar.setRightTextColor(ContextCompat.getColor(SleepOffTimeSetActivity.this, R.color.color_background_blue));

                        } else {
                            titlebar.setBtnRightEnable(false);
                            titlebar.setRightTextColor(ContextCompat.getColor(SleepOffTimeSetActivity.this, R.color.color_white_unable));


                        }
                    }
                });
                dialog.show();

            }
        });
        binding.startTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog2 dialog = new TimePickerDialog2(SleepOffTimeSetActivity.this);
                dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(Integer... values) {
                        dialog.dismiss();
                        // Formatted the same way as the end time.
                        startTime = String.format("%02d:%02d", values[0], values[1]);
                        binding.startTimeText.setText(startTime);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            titlebar.setBtnRightEnable(true);
                            titlebar.setRightTextColor(ContextCompat.getColor(SleepOffTimeSetActivity.this, R.color.color_background_blue));

                        } else {
                            titlebar.setBtnRightEnable(false);
                            titlebar.setRightTextColor(ContextCompat.getColor(SleepOffTimeSetActivity.this, R.color.color_white_unable));


                        }

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes the setListener call from onCreate before the activity is torn down.
        presenter.clearListener();
        super.onDestroy();
    }


    @Override
    public void onRequestFinished() {

        // Counterpart of showDefaultLoading in onRequestStarted.
        hideProgressBar();
    }

    @Override
    public void onSuccess(BaseResponse data) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError() {

    }
}
