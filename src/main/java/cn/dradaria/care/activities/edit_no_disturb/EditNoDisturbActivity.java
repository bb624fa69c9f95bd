/*
 * Edits one do-not-disturb time rule made of a name, a weekday repeat string and two named
 * intervals, "am" and "pm", each switched on (status 1) or off (status 2). onCreate injects the
 * presenter, builds the rule from the JSON in the "NO_DISTURB_INFO" extra, and then calls
 * bindListeners, which copies the rule into the labels and wires each row. Every picker, toggle
 * and dialog writes straight into the shared rule field and its matching label. Saving or deleting
 * sets the rule's del flag and hands the whole rule to the presenter, which calls back into
 * onModifySuccess and onModifyComplete.
 */
package cn.dradaria.care.activities.edit_no_disturb;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.ConfigTimeRule;
import cn.dradaria.care.bean.IntervalData;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.function.security_guard.PeriodActivity;
import com.dorrelix.location.function.security_guard.TimePickerDialog2;
import com.lk.baselibrary.MyApplication;

import unnamed.ActivityEditNoDisturbBinding;
import unnamed.AppHelper;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import unnamed.ModifyConfigView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ToastUtils;

public class EditNoDisturbActivity extends BasePresenterActivity<EditNoDisturbPresenter> implements ModifyConfigView {

    /**
     * Registered in a field initializer, so registration happens while the activity is constructed
     * and before it starts, as registerForActivityResult requires. On RESULT_OK the weekday string
     * in the "INTENT_DATA" extra replaces the rule's week and its formatted label; any other
     * result code only logs and keeps the old week.
     */
    private final ResultHandler<Intent> repeatLauncher = ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String week = result.getData().getStringExtra("INTENT_DATA");
                rule.setWeek(week);
                binding.tvRepeat.setText(AppHelper.formatWeekDays(context, week));
            } else {
                Logs.infoWithTag("EditNoDisturbActivity", "no repeat select");
            }
        }
    }));
    /**
     * Inflated in onCreate; every handler reads and writes labels through it.
     */
    private ActivityEditNoDisturbBinding binding;
    /**
     * Set once in onCreate and then changed in place by every handler, so the presenter receives
     * whatever the controls last wrote.
     */
    private ConfigTimeRule rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditNoDisturbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before any listener is bound, because the save and delete handlers call
        // presenter, which is set only by inject.
        EditNoDisturbComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(this, this))
                .build()
                .inject(this);
        // If fromJson gives null, a fresh rule is used, with its "am" and "pm" intervals off.
        rule = ConfigTimeRule.fromJson(getIntent().getStringExtra("NO_DISTURB_INFO"));
        if (rule == null) {
            rule = new ConfigTimeRule();
            rule.setInterval(new java.util.ArrayList<>(java.util.Arrays.asList(
                    newInterval("am", "08:00", "12:00"), newInterval("pm", "14:00", "17:00"))));
        }
        // true means a new rule: the in-page delete button is hidden and no title-bar delete is
        // shown. Otherwise the title bar gets a delete button, and btnDelete keeps its layout
        // visibility.
        if (getIntent().getBooleanExtra("add_or_edit", false)) {
            binding.btnDelete.setVisibility(View.GONE);
        } else {
            titlebar.showRightButton(true, R.string.delete);
            titlebar.setBtnRightClickListener(this::onTopDeleteClicked);
        }
        // Must run after rule is assigned, since it reads the rule's name, intervals and week to
        // fill the labels.
        bindListeners();
    }

    /**
     * Every interval built here starts at status 2, the off value used throughout this class. For
     * example, newInterval("am", "08:00", "12:00") gives an "am" interval from 08:00 to 12:00 that
     * stays off until toggled.
     */
    private static IntervalData newInterval(String name, String begin, String end) {
        IntervalData interval = new IntervalData();
        interval.setName(name);
        interval.setBeginTime(begin);
        interval.setEndTime(end);
        interval.setStatus(2);
        return interval;
    }

    /**
     * A missing interval counts as 2 (off), so the checks on "am" and "pm" treat an absent
     * interval the same as a disabled one.
     */
    private int getIntervalStatus(String intervalName) {
        IntervalData interval = rule.getIntervalByName(intervalName);
        return (interval != null) ? interval.getStatus() : 2;
    }

    private void bindListeners() {
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.btnDelete.setOnClickListener(this::onDeleteClicked);
        // Each label is overwritten only when the rule has a value for it, so an empty name, a
        // missing interval or an empty week leaves the layout's default text.
        if (!TextUtils.isEmpty(rule.getName())) {
            binding.tvName.setText(rule.getName());
        }
        binding.layoutName.setOnClickListener(this::onNameClicked);
        if (rule.getIntervalByName("am") != null) {
            binding.tvAmBegin.setText(rule.getIntervalByName("am").getBeginTime());
            binding.tvAmEnd.setText(rule.getIntervalByName("am").getEndTime());
        }
        binding.layoutAmBegin.setOnClickListener(this::onAmBeginClicked);
        binding.layoutAmEnd.setOnClickListener(this::onAmEndClicked);
        if (rule.getIntervalByName("pm") != null) {
            binding.tvPmBegin.setText(rule.getIntervalByName("pm").getBeginTime());
            binding.tvPmEnd.setText(rule.getIntervalByName("pm").getEndTime());
        }
        binding.layoutPmBegin.setOnClickListener(this::onPmBeginClicked);
        binding.layoutPmEnd.setOnClickListener(this::onPmEndClicked);
        // The backgrounds come from getIntervalStatus, so a missing interval is drawn as off.
        binding.switchAm.setBackground(AppHelper.getStatusDrawable(context, getIntervalStatus("am")));
        binding.switchAm.setOnClickListener(this::onAmToggleClicked);
        binding.switchPm.setBackground(AppHelper.getStatusDrawable(context, getIntervalStatus("pm")));
        binding.switchPm.setOnClickListener(this::onPmToggleClicked);
        if (!TextUtils.isEmpty(rule.getWeek())) {
            binding.tvRepeat.setText(AppHelper.formatWeekDays(context, rule.getWeek()));
        }
        binding.layoutRepeat.setOnClickListener(this::onRepeatClicked);
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a warning. A name is
     * required, and each interval that is on must pass isEndAfterStart on its own begin and end.
     * At least one interval must be on, and when both are on, hasTimeIntersection must be false
     * for them. A week must also be chosen. Only after all of these pass are del and the request
     * set.
     */
    private void onSaveClicked(View v) {
        if (TextUtils.isEmpty(rule.getName())) {
            ToastUtils.showWarning(R.string.qf_please_enter_name);
            return;
        }
        // getIntervalStatus returns 1 only when the interval exists, so the getIntervalByName
        // calls after && never get null here.
        if (getIntervalStatus("am") == 1 && !AppHelper.isEndAfterStart(rule.getIntervalByName("am").getBeginTime(), rule.getIntervalByName("am").getEndTime())) {
            ToastUtils.showWarning(R.string.android_qf_time_notice);
            return;
        }
        if (getIntervalStatus("pm") == 1 && !AppHelper.isEndAfterStart(rule.getIntervalByName("pm").getBeginTime(), rule.getIntervalByName("pm").getEndTime())) {
            ToastUtils.showWarning(R.string.android_qf_time_notice);
            return;
        }
        // Example: with "am" and "pm" both at status 2, as in a fresh rule, saving stops here
        // until one of them is toggled on.
        if (getIntervalStatus("am") == 2 && getIntervalStatus("pm") == 2) {
            ToastUtils.showWarning(R.string.timing_disable_notice);
            return;
        }
        if (getIntervalStatus("am") == 1 && getIntervalStatus("pm") == 1 &&
                AppHelper.hasTimeIntersection(rule.getIntervalByName("am").getBeginTime(),
                        rule.getIntervalByName("am").getEndTime(), rule.getIntervalByName("pm").getBeginTime(), rule.getIntervalByName("pm").getEndTime())) {
            ToastUtils.showWarning(R.string.android_qf_time_notice);
            return;
        }
        if (TextUtils.isEmpty(rule.getWeek())) {
            ToastUtils.showWarning(R.string.qf_repeat_cycle_notice);
            return;
        }
        showProgress(R.string.saving);
        // del 0 marks a save, so the presenter's success toast reads as saved rather than deleted.
        rule.setDel(0);
        presenter.saveRule(rule);
    }

    /**
     * Flips the stored status and then reads it back, so the background always matches the rule; a
     * missing pm interval is left unchanged and keeps showing off.
     */
    private void onPmToggleClicked(View view) {
        toggleInterval("pm", getIntervalStatus("pm"));
        binding.switchPm.setBackground(AppHelper.getStatusDrawable(context, getIntervalStatus("pm")));
    }

    /**
     * The current week, if any, is passed in the same "INTENT_DATA" extra that repeatLauncher
     * reads back from the result.
     */
    private void onRepeatClicked(View view) {
        Intent intent = new Intent(this, PeriodActivity.class);
        if (!TextUtils.isEmpty(rule.getWeek())) {
            intent.putExtra("INTENT_DATA", rule.getWeek());
        }
        repeatLauncher.launch(intent);
    }

    /**
     * Sends the same rule through the same save call with del set to 1. No validation runs, so a
     * rule with an empty name or week can still be deleted.
     */
    private void onDeleteClicked(View view) {
        rule.setDel(1);
        showLoading();
        presenter.saveRule(rule);
    }


    /**
     * Updates both the label and the rule, so a later save sees the new name.
     */
    private void applyName(String name) {
        binding.tvName.setText(name);
        rule.setName(name);
    }

    private void onNameClicked(View view) {
        // 使用工具类显示对话框，并提供回调。
        DialogUtils.showPrefilledEditDialog(
                context,
                getString(R.string.remind_name),
                rule.getName(),
                this::applyName
        );
    }

    /**
     * The picker opens at the hour and minute parsed from the label's current text. On confirm the
     * values are zero-padded, so 7 and 5 become "07:05", and the result is written to the label
     * and to the am begin time. If the rule has no am interval, only the label changes.
     */
    private void onAmBeginClicked(View view) {
        int[] time = AppHelper.splitTimePair(binding.tvAmBegin.getText().toString());
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2(this);
        timePickerDialog2.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(Integer... values) {
                timePickerDialog2.dismiss();
                String target = String.format("%02d:%02d", values[0], values[1]);
                binding.tvAmBegin.setText(target);
                IntervalData interval = rule.getIntervalByName("am");
                if (interval != null) {
                    interval.setBeginTime(target);
                }
            }
        });
        timePickerDialog2.setInitialHour(time[0]);
        timePickerDialog2.setInitialMinute(time[1]);
        timePickerDialog2.show();
    }

    /**
     * Works like onAmBeginClicked but writes the am end time.
     */
    private void onAmEndClicked(View view) {
        int[] time = AppHelper.splitTimePair(binding.tvAmEnd.getText().toString());
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2(this);
        timePickerDialog2.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(Integer... values) {
                timePickerDialog2.dismiss();
                String target = String.format("%02d:%02d", values[0], values[1]);
                binding.tvAmEnd.setText(target);
                IntervalData interval = rule.getIntervalByName("am");
                if (interval != null) {
                    interval.setEndTime(target);
                }
            }
        });
        timePickerDialog2.setInitialHour(time[0]);
        timePickerDialog2.setInitialMinute(time[1]);
        timePickerDialog2.show();
    }

    /**
     * Same flow for the pm begin time.
     */
    private void onPmBeginClicked(View view) {
        int[] time = AppHelper.splitTimePair(binding.tvPmBegin.getText().toString());
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2(this);
        timePickerDialog2.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(Integer... values) {
                timePickerDialog2.dismiss();
                String target = String.format("%02d:%02d", values[0], values[1]);
                binding.tvPmBegin.setText(target);
                IntervalData interval = rule.getIntervalByName("pm");
                if (interval != null) {
                    interval.setBeginTime(target);
                }
            }
        });
        timePickerDialog2.setInitialHour(time[0]);
        timePickerDialog2.setInitialMinute(time[1]);
        timePickerDialog2.show();
    }

    /**
     * Same flow for the pm end time.
     */
    private void onPmEndClicked(View view) {
        int[] time = AppHelper.splitTimePair(binding.tvPmEnd.getText().toString());
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2(this);
        timePickerDialog2.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(Integer... values) {
                timePickerDialog2.dismiss();
                String target = String.format("%02d:%02d", values[0], values[1]);
                binding.tvPmEnd.setText(target);
                IntervalData interval = rule.getIntervalByName("pm");
                if (interval != null) {
                    interval.setEndTime(target);
                }
            }
        });
        timePickerDialog2.setInitialHour(time[0]);
        timePickerDialog2.setInitialMinute(time[1]);
        timePickerDialog2.show();
    }

    /**
     * Same toggle-then-redraw flow as onPmToggleClicked, for the am interval.
     */
    private void onAmToggleClicked(View view) {
        toggleInterval("am", getIntervalStatus("am"));
        binding.switchAm.setBackground(AppHelper.getStatusDrawable(context, getIntervalStatus("am")));
    }

    /**
     * Shown only when editing an existing rule; does the same as onDeleteClicked.
     */
    private void onTopDeleteClicked(View view) {
        rule.setDel(1);
        showLoading();
        presenter.saveRule(rule);
    }

    /**
     * Status 1 becomes 2, and any other value, including the 2 of a fresh interval, becomes 1. An
     * interval missing from the rule is left alone.
     */
    private void toggleInterval(String intervalName, int currentStatus) {
        IntervalData interval = rule.getIntervalByName(intervalName);
        if (interval == null) {
            return;
        }
        int newStatus = (currentStatus == 1) ? 2 : 1;
        interval.setStatus(newStatus);
    }

    /**
     * Called by the presenter after a successful save or delete. It hides loading and closes the
     * screen after a delay.
     */
    @Override
    public void onModifySuccess() {
        hideLoading();
        finishDelayed();
    }

    /**
     * Called from the presenter's onComplete; hides loading without closing the screen.
     */
    @Override
    public void onModifyComplete() {
        hideLoading();
    }

    @Override
    public int getTitleRes() {
        return R.string.do_not_disturb_title;
    }
}
