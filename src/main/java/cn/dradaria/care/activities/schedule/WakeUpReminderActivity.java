/*
 * Shows and edits one reminder of type 1, made of two HH:mm times, an on/off status and a repeat
 * pattern string. onCreate inflates the binding, attaches the injected presenter, wires clicks and
 * the repeat-picker launcher, then asks the presenter for type 1 reminders. onReminderLoaded fills
 * reminderInfo, and the four update methods draw the screen from it. Clicks change reminderInfo in
 * place, and nothing is sent until the save button calls add or update on the presenter. The
 * presenter reports back through the view callbacks, and showSaveSuccess swaps in the returned
 * reminder, sets RESULT_OK and closes the screen.
 */
package cn.dradaria.care.activities.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import unnamed.DateTimeUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.dorrelix.location.function.security_guard.PeriodActivity;
import com.dorrelix.location.function.security_guard.TimePickerDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.TimeParser;

import unnamed.WakeUpReminderBinding;

import unnamed.ConfirmDialog;

import unnamed.ActivityModule;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * reminderInfo is null until onReminderLoaded runs, and every update method except
 * updateControlsEnabled reads it without a null check.
 */
public class WakeUpReminderActivity extends RxBaseActivity implements WakeUpReminderView, View.OnClickListener {
    WakeUpReminderBinding binding;
    private ScheduleReminderInfo reminderInfo;
    private ActivityResultLauncher periodLauncher;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    @Inject
    WakeUpReminderPresenter presenter;

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        binding.contentView.setVisibility(View.GONE);

    }

    @Override
    public void onError() {

    }

    @Override
    public void initView() {
        // Builds the injection component from the application component and fills the @Inject
        // presenter field, which onCreate uses right after super.onCreate.
        WakeUpComponent.builder().application(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }

    @Override
    public void dismissLoading() {
        hideProgressBar();
    }

    @Override
    public void initData() {
        // The title bar comes from the base class and is switched on by enableTitlebar in
        // onCreate, and its back arrow only finishes the screen.
        titlebar.setTitle(getResources().getString(R.string.wakeup_reminder), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onReminderLoaded(List reminders) {
        // A null or empty result falls through to a new default reminder, so the screen always has
        // something to edit.
        if (reminders != null && reminders.size() != 0) {
            reminderInfo = (ScheduleReminderInfo) reminders.get(0);
        } else {
            // The default has no id, so save goes to addReminder and the delete button stays
            // hidden, with times 06:30 and 21:30, status 0 and period "1111100".
            reminderInfo = new ScheduleReminderInfo();
            reminderInfo.setType(1);
            reminderInfo.setStatus(0);
            reminderInfo.setFirstReminderTime("06:30");
            reminderInfo.setSecondReminderTime("21:30");
            reminderInfo.setTimePeriod("1111100");
            reminderInfo.setIsShow(1);
        }
        // Each update method draws one part of reminderInfo, and updateControlsEnabled runs last
        // so the content only appears once every field has been set.
        this.updateSwitchView();
        this.updateReminderTimes();
        this.updateRepeatText();
        this.updateControlsEnabled();
    }

    /**
     * 更新提醒开关图标，开关关闭时显示哄睡提醒项
     */
    private void updateSwitchView() {
        if (reminderInfo.getStatus() == 0) {
            binding.switchImage.setImageResource(R.mipmap.icon_switch_off);
            binding.sleepLayout.setVisibility(View.VISIBLE);
        } else {
            binding.switchImage.setImageResource(R.mipmap.icon_switch_on);
            binding.sleepLayout.setVisibility(View.GONE);
        }

    }

    /**
     * onCreate calls this before any data arrives, while reminderInfo is still null, so the rows
     * start disabled and the content hidden.
     */
    private void updateControlsEnabled() {
        if (reminderInfo != null) {
            binding.switchImage.setEnabled(true);
            binding.wakeupLayout.setEnabled(true);
            binding.sleepLayout.setEnabled(true);
            binding.repeatLayout.setEnabled(true);
            binding.contentView.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and "" alike, so a reminder that has never been saved
            // shows no delete button.
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                binding.deleteButton.setVisibility(View.GONE);
            } else {
                binding.deleteButton.setVisibility(View.VISIBLE);
            }

        } else {
            binding.switchImage.setEnabled(false);
            binding.wakeupLayout.setEnabled(false);
            binding.sleepLayout.setEnabled(false);
            binding.repeatLayout.setEnabled(false);
            binding.contentView.setVisibility(View.GONE);
        }
    }

    private void updateRepeatText() {
        // The raw period string goes to DateTimeUtils.formatRepeat, together with the context, to
        // build the label.
        binding.repeatText.setText(DateTimeUtils.formatRepeat(this.context, reminderInfo.getTimePeriod()));
    }

    private void updateReminderTimes() {
        binding.firstTimeText.setText(reminderInfo.getFirstReminderTime());
        binding.secondTimeText.setText(reminderInfo.getSecondReminderTime());
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, and every branch except save and delete only changes the
        // local reminderInfo.
        int id = view.getId();
        if (id == R.id.iv_only_reminder_wakeup) {
            // Status 0 becomes 1 and any other value becomes 0, and the change stays local until
            // save.
            if (reminderInfo.getStatus() == 0) {
                reminderInfo.setStatus(1);
            } else {
                reminderInfo.setStatus(0);
            }

            this.updateSwitchView();
        } else if (id == R.id.cl_reminder_wakeup) {
            TimePickerDialog dialog = new TimePickerDialog(this);
            // When parseTime returns null the dialog keeps its own default time, otherwise element
            // 0 is used as the hour and element 1 as the minute.
            int[] hhmm = TimeParser.parseTime(reminderInfo.getFirstReminderTime());
            if (hhmm != null) {
                dialog.setHour(hhmm[0]);
                dialog.setMinute(hhmm[1]);
            }

            dialog.setOnTimeSetListener(new TimePickerDialog.TimeSetListener() {
                @Override
                public void onTimeSet(Integer... integers) {
                    dialog.dismiss();
                    // Zero-padding keeps the HH:mm shape of the defaults, so hour 7 and minute 5
                    // are stored as "07:05".
                    String time = String.format("%02d:%02d", integers[0], integers[1]);
                    reminderInfo.setFirstReminderTime(time);
                    updateReminderTimes();

                }
            });
            dialog.show();
        } else if (id == R.id.cl_reminder_sleep) {
            TimePickerDialog dialog = new TimePickerDialog(this);
            // Same flow as the first time row, but it reads and writes the second reminder time.
            int[] hhmm = TimeParser.parseTime(reminderInfo.getSecondReminderTime());
            if (hhmm != null) {
                dialog.setHour(hhmm[0]);
                dialog.setMinute(hhmm[1]);
            }
            dialog.setOnTimeSetListener(new TimePickerDialog.TimeSetListener() {
                @Override
                public void onTimeSet(Integer... integers) {
                    dialog.dismiss();
                    String time = String.format("%02d:%02d", integers[0], integers[1]);
                    reminderInfo.setSecondReminderTime(time);
                    updateReminderTimes();
                }
            });
            dialog.show();
        } else if (id == R.id.cl_reminder_repeat) {
            String period = reminderInfo.getTimePeriod();
            Intent intent = new Intent(context, PeriodActivity.class);
            // Request code 10001 is sent as an extra and is checked again when the result comes
            // back in the launcher callback.
            intent.putExtra("INTENT_REQUEST_CODE", 10001);
            intent.putExtra("INTENT_DATA", period);
            periodLauncher.launch(intent);
        } else if (id == R.id.btn_delete) {
            ConfirmDialog dialog = new ConfirmDialog(WakeUpReminderActivity.this);
            dialog.setTitle(context.getResources().getString(R.string.delete_reminder));
            dialog.setMessage(context.getResources().getString(R.string.delete_reminder_desc));
            dialog.setConfirmText(context.getResources().getString(R.string.confirm));
            dialog.setCancelText(context.getResources().getString(R.string.cancel));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // The whole reminderInfo is handed to the presenter, and the outcome arrives
                    // later through the view callbacks.
                    presenter.deleteReminder(reminderInfo);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.btn_save) {
            // No id means the reminder does not exist yet, so it is added, and otherwise the
            // existing one is updated.
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                presenter.addReminder(reminderInfo);
            } else {
                presenter.updateReminder(reminderInfo);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        // The binding must exist before setContentView and before any listener below touches its
        // views.
        binding = WakeUpReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.attachView(this);
        // reminderInfo is still null here, so this disables the rows and hides the content until
        // loading finishes.
        updateControlsEnabled();
        binding.switchImage.setOnClickListener(this);
        binding.wakeupLayout.setOnClickListener(this);
        binding.sleepLayout.setOnClickListener(this);
        binding.repeatLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // the launcher is registered in onCreate and not on click.
        periodLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        // Only a RESULT_OK reply with data and the matching 10001 code replaces
                        // the period, and any other result leaves it unchanged.
                        if (resultCode == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                int requestCode = data.getIntExtra("INTENT_REQUEST_CODE", 0);
                                if (requestCode == 10001) {
                                    String timePeriod = data.getStringExtra("INTENT_DATA");
                                    reminderInfo.setTimePeriod(timePeriod);
                                    updateRepeatText();

                                }
                            }
                        }
                    }
                });
        // Asks for type 1, the same type the default reminder uses.
        presenter.loadReminders(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the attachView(this) in onCreate by attaching null once the activity is gone.
        presenter.attachView(null);
    }


    @Override
    public void onActionResponse(BaseResponse response) {

    }

    /**
     * Confirming redraws the current reminderInfo, returns RESULT_OK to the caller and closes the
     * screen, and cancel does nothing.
     */
    @Override
    public void showSaveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(WakeUpReminderActivity.this);
        dialog.setIcon(ContextCompat.getDrawable(WakeUpReminderActivity.this, R.drawable.checkbox_selected));
        dialog.setConfirmText(getResources().getString(R.string.save_success));
        ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                updateSwitchView();
                updateReminderTimes();
                updateRepeatText();
                updateControlsEnabled();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        };
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public void onSaveResponse(BaseResponse data) {
    }

    @Override
    public void onDeleteResponse(BaseResponse data) {

    }

    @Override
    public void disableSaveButtons() {
        // Save and delete are always switched together.
        binding.deleteButton.setEnabled(false);
        binding.saveButton.setEnabled(false);
    }

    @Override
    public void enableSaveButtons() {
        binding.deleteButton.setEnabled(true);
        binding.saveButton.setEnabled(true);
    }

    @Override
    public void close() {
        this.finish();
    }

    /**
     * Unlike showSaveDialog, this first replaces reminderInfo with the data the presenter
     * returned, before redrawing and finishing with RESULT_OK.
     */
    @Override
    public void showSaveSuccess(ScheduleReminderInfo data) {
        ConfirmDialog dialog = new ConfirmDialog(WakeUpReminderActivity.this);
        dialog.setIcon(ContextCompat.getDrawable(WakeUpReminderActivity.this, R.drawable.checkbox_selected));
        dialog.setConfirmText(getResources().getString(R.string.save_success));
        ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                reminderInfo = data;
                updateSwitchView();
                updateReminderTimes();
                updateRepeatText();
                updateControlsEnabled();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        };
        dialog.setListener(listener);
        dialog.show();
    }
}
