/*
 * Edits one usage period made of a start time, an end time and a set of weekdays. The starting
 * intent says whether the period is new and, when editing, passes its start-end time and week
 * label; setupViews fills the weekday picker and the two time labels from them. Tapping either
 * time label opens a MaterialDialog holding a 24-hour TimePicker, which refuses a start after the
 * end or an end before the start. Saving packs the labels into an AppUseTime and returns it with
 * the is_add flag as the activity result.
 */
package cn.dradaria.care.activities.app_control;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.AppUseTime;
import cn.dradaria.common.utils.Logs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.customview.TitlebarView;

import java.lang.reflect.Field;

import unnamed.AddControlTimeBinding;
import unnamed.DateUtils;
import unnamed.WeekdayPicker;
import unnamed.WeekdayViewsBinding;

/**
 * 添加或修改使用时段
 * <p>
 * MaterialDialog 选择 开始结束时间
 */
public class AddControlTimeActivity extends BaseActivity implements TitlebarView.OnTitlebarClickListener {

    TextView mondayView;
    TextView tuesdayView;
    TextView wednesdayView;
    TextView thursdayView;
    TextView fridayView;
    TextView saturdayView;
    TextView sundayView;
    TextView startTimeView;
    TextView endTimeView;
    /**
     * True for a new period. It picks the title and the defaults, and it is echoed back in the
     * result.
     */
    private boolean isAdd;
    /**
     * The existing period as start-end, for example 08:00-12:00; read only when editing.
     */
    private String useTime;
    /**
     * Week label of the existing period, passed as-is to the weekday picker.
     */
    private String week;
    private WeekdayPicker weekSelector;
    private AddControlTimeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first so that isAdd, useTime and week are set before setupViews and getTitleRes use
        // them.
        readIntentExtras();
        binding = AddControlTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WeekdayViewsBinding days = binding.days;
        mondayView = days.mondayView;
        tuesdayView = days.tuesdayView;
        wednesdayView = days.wednesdayView;
        thursdayView = days.thursdayView;
        fridayView = days.fridayView;
        saturdayView = days.saturdayView;
        sundayView = days.sundayView;
        startTimeView = binding.startTimeView;
        endTimeView = binding.endTimeView;
        // Both labels go through onBtnClick, which picks the dialog type by view id.
        binding.startTimeView.setOnClickListener(view -> this.onStartTimeClick(view));
        binding.endTimeView.setOnClickListener(view -> this.onEndTimeClick(view));
        setupViews();
    }

    private void onStartTimeClick(View view) {
        onBtnClick(view);
    }

    private void onEndTimeClick(View view) {
        onBtnClick(view);
    }

    /**
     * 通过反射修改 NumberPicker 分割线颜色
     */
    private void tintNumberPickerDivider(NumberPicker numberPicker) {
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.c_159bf1));
                dividerField.set(numberPicker, colorDrawable);
                numberPicker.invalidate();
            } catch (NoSuchFieldException e) {
                Logs.debug("setNumberPickerTxtClr:" + e.getMessage());
            } catch (IllegalAccessException e) {
                Logs.debug("setNumberPickerTxtClr:" + e.getMessage());
            } catch (IllegalArgumentException e) {
                Logs.debug("setNumberPickerTxtClr:" + e.getMessage());
            }

        }
    }

    private void tintTimePicker(TimePicker picker) {
        // TimePicker has no public getters for its spinners, so their framework ids "hour" and
        // "minute" are looked up at runtime with getIdentifier.
        Resources system = Resources.getSystem();
        int hourSpinnerId = system.getIdentifier("hour", "id", "android");
        int minuteSpinnerId = system.getIdentifier("minute", "id", "android");
        NumberPicker hourSpinner = picker.findViewById(hourSpinnerId);
        NumberPicker minuteSpinner = picker.findViewById(minuteSpinnerId);
        tintNumberPickerDivider(hourSpinner);
        tintNumberPickerDivider(minuteSpinner);
    }

    // 1 开始时间 2 结束时间
    private void showTimePickerDialog(int timeType) {
        // The picker is preset from the current label text in HH:mm form. For example, "08:30"
        // splits into "08" and "30", and Integer.valueOf turns these into 8 and 30.
        final TimePicker picker = (TimePicker) View.inflate(this, R.layout.time_picker, null);
        picker.setIs24HourView(true);
        tintTimePicker(picker);
        int title = 0;
        String[] startTime = new String[2];
        // Only 1 and 2 arrive here, from onBtnClick; the type picks the title and which label
        // presets the picker.
        switch (timeType) {
            case 1:
                title = R.string.start_time;
                startTime = getStartTime().split(":");
                break;
            case 2:
                title = R.string.end_time;
                startTime = getEndTime().split(":");
                break;
        }
        String startH = startTime[0];
        String startM = startTime[1];

        picker.setCurrentHour(Integer.valueOf(startH));
        picker.setCurrentMinute(Integer.valueOf(startM));

        // autoDismiss(false) keeps the dialog open after a positive tap. A refused time leaves it
        // showing, and only the explicit dismiss calls close it.
        new MaterialDialog.Builder(this)
                .autoDismiss(false)
                .title(title)
                .customView(picker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Times are compared as the number formed by the hour and minute digits.
                        // With two-digit parts, a start of 09:05 against an end of 18:30 compares
                        // 905 with 1830.
                        String hour = DateUtils.padZero(picker.getCurrentHour());
                        String minute = DateUtils.padZero(picker.getCurrentMinute());
                        switch (timeType) {
                            case 1:
                                // An equal start and end pass, and only a later start is refused.
                                // The return skips dismiss, so the user can pick again.
                                if (Integer.valueOf(hour + minute) > Integer.valueOf(getEndTime().replace(":", ""))) {
                                    showToast("开始时间不能大于结束时间");
                                    return;
                                } else {
                                    startTimeView.setText(hour + ":" + minute);
                                }
                                break;
                            case 2:
                                // Same rule from the other side: an end equal to the start is
                                // accepted, and an earlier end is refused with the dialog still
                                // open.
                                if (Integer.valueOf(getStartTime().replace(":", "")) > Integer.valueOf(hour + minute)) {
                                    showToast("结束时间不能小于开始时间");
                                    return;
                                }
                                endTimeView.setText(hour + ":" + minute);
                                break;
                        }
                        // Reached only after a valid pick.
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.c_159bf1)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.c_159bf1)
                .show();
    }

    private void readIntentExtras() {
        isAdd = getIntent().getBooleanExtra("is_add", false);
        useTime = getIntent().getStringExtra("use_time");
        week = getIntent().getStringExtra("week");
    }

    private void setupViews() {
        titlebar.setRightTextResource(true, R.string.save);
        titlebar.setTitleBarClickListener(this);

        weekSelector = new WeekdayPicker(this);
        weekSelector.bindViews(mondayView, tuesdayView, wednesdayView, thursdayView, fridayView, saturdayView, sundayView);

        // A new period starts from the Monday-to-Friday preset and keeps whatever the time labels
        // already show. When editing, use_time is split on the dash, so 08:00-12:00 gives a start
        // of 08:00 and an end of 12:00.
        if (isAdd) {
            // 设置默认值
            weekSelector.applySelection("周一至周五");
        } else {
            weekSelector.applySelection(week);
            setStartTime(useTime.split("-")[0]);
            setEndTime(useTime.split("-")[1]);
        }
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public int getTitleRes() {
        return isAdd ? R.string.add_control_use_time : R.string.modify_use_time;
    }


    public String getEndTime() {
        return endTimeView.getText().toString();
    }

    public String getStartTime() {
        return startTimeView.getText().toString();
    }

    /**
     * This text is stored as the period's week. ControlTimeActivity later sends it back as the
     * week extra, where applySelection reads it.
     */
    public String getSelectedWeek() {
        return weekSelector.getSelectedText();
    }


    @Override
    public void onRightClick() {
        Logs.debug("================" + getStartTime());
        Logs.debug("================" + getEndTime());
        Logs.debug("================" + getSelectedWeek());

        AppUseTime appUseTime = new AppUseTime();
        // Built as start-end, the same form setupViews splits when editing. The order check lives
        // only in the time dialogs.
        String time = getStartTime() + "-" + getEndTime();
        appUseTime.setTime(time);
        appUseTime.setWeek(getSelectedWeek());

        //传回一个数据
        Intent intent = new Intent();
        // ControlTimeActivity reads this back with getSerializableExtra under the same key.
        intent.putExtra("app_use_time", appUseTime);
        intent.putExtra("is_add", isAdd);
        setResult(RESULT_OK, intent);

        finish();
    }

    public void setEndTime(String endTime) {
        endTimeView.setText(endTime);
    }

    public void setStartTime(String startTime) {
        startTimeView.setText(startTime);
    }

    /**
     * 按钮点击
     */
    public void onBtnClick(View view) {
        // Other view ids open no dialog.
        if (view.getId() == R.id.startTimeView) {
            showTimePickerDialog(1);
        } else if (view.getId() == R.id.endTimeView) {
            showTimePickerDialog(2);
        }
    }
}
