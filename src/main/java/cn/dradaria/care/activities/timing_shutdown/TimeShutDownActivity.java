/*
 * Screen for the device's scheduled power-on and power-off: an on/off mode plus a start and an end
 * time, edited in place and saved through ShutPresenter. onCreate inflates the layout, wires the
 * click listeners, binds the presenter through TimeShutDownComponent and then calls initViews.
 * Times are picked in a single reused TimePicker shown inside a MaterialDialog, and tapping the
 * icon toggles the mode. Every edit sets settingsChanged, which confirmExit checks on back or on
 * the left title button to offer saving first. showDialog and refresh are the SettingsView
 * callbacks: the first fills the screen from given settings, the second closes it after a save.
 */
package cn.dradaria.care.activities.timing_shutdown;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;

import java.lang.reflect.Field;

import unnamed.ActivityStack;
import unnamed.DateUtils;
import unnamed.DialogUtils;
import unnamed.ItemTitleBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SettingsView;
import unnamed.ShutPresenter;
import unnamed.ToastUtils;

public class TimeShutDownActivity extends BasePresenterActivity<ShutPresenter> implements SettingsView, TitlebarView.OnTitlebarClickListener {
    /**
     * 1 means scheduled switching is on and shows the time_shut_on icon; 0 means off. onViewClick
     * flips between the two values.
     */
    int mode = 0;
    /**
     * Defaults until showDialog supplies stored times; both fields are kept in step with the two
     * text views, which getStartTime and getEndTime read.
     */
    String startTime = "08:00";
    String endTime = "12:00";
    /**
     * Set by every change of mode or time and cleared by hideKeyboard; it decides whether leaving
     * asks to save first.
     */
    boolean settingsChanged = false;

    private ItemTitleBinding binding;

    /**
     * Assigned from the binding in onCreate before initViews uses them.
     */
    ImageView modeIcon;
    TextView startTimeView;
    TextView endTimeView;

    /**
     * Inflated and tinted on the first dialog only, then reused for every later one.
     */
    private TimePicker timePicker;


    /**
     * The right title button, labelled refresh, saves through onRightClick; the left one goes
     * through confirmExit, the same path as the back key.
     */
    private void initViews() {
        titlebar.setRightTextResource(true, R.string.refresh);
        titlebar.setTitleBarClickListener(this);
        modeIcon.setImageResource(mode == 1 ? R.drawable.time_shut_on : R.drawable.time_shut_off);
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);

        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

    }

    /**
     * Saves without showing progress, unlike onRightClick; refresh still closes the page on
     * success.
     */
    private void submitSettings() {
        presenter.saveTimeShut(startTime, endTime, mode);
    }

    /**
     * Leaves without saving: finishes the page and removes this activity from ActivityStack.
     */
    private void cancelSettings() {
        finishPage();

        ActivityStack.remove(this);
    }

    private void onImageClick(View view) {
        onViewClick(view);
    }

    private void onStartTimeClick(View view) {
        onViewClick(view);
    }

    private void onEndTimeClick(View view) {
        onViewClick(view);
    }

    // Recolours the picker's selection divider through reflection.
    private void setPickerDividerColor(NumberPicker picker) {
        int c = picker.getChildCount();
        Field f = null;
        for (int i = 0; i < c; i++) {
            try {
                // The private field mSelectionDivider is looked up on the picker's runtime class;
                // if it is missing or cannot be set, the exception is only logged and the divider
                // keeps its default look.
                f = picker.getClass().getDeclaredField("mSelectionDivider");
                f.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this,R.color.text_green_normal));
                f.set(picker, colorDrawable);
                picker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                Logs.debug("setNumberPickerTxtClr"+e.getMessage());
            }
        }
    }

    private void tintPickers(TimePicker timePicker) {
        Resources systemResources = Resources.getSystem();
        // The hour and minute NumberPickers inside the TimePicker are found through the platform's
        // own id names "hour" and "minute" in the android package.
        int hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");
        NumberPicker hourPicker = timePicker.findViewById(hourNumberPickerId);
        NumberPicker minutePicker = timePicker.findViewById(minuteNumberPickerId);
        setPickerDividerColor(hourPicker);
        setPickerDividerColor(minutePicker);
    }


    /**
     * type "AM" edits the start time and "PM" the end time. The picker is preset from the text
     * shown, for example "08:00" splits on the colon into 8 hours and 0 minutes.
     */
    private void showTimePicker(String type) {
        String title = "";
        String[] current = null;

        if(timePicker==null) {
            timePicker = (TimePicker) View.inflate(this, R.layout.time_picker, null);
            timePicker.setIs24HourView(true);
            tintPickers(timePicker);
        }

        switch (type) {
            case "AM":

                title = "开机时间";
                current = this.getStartTime().split(":");

                break;
            case "PM":
                title = "关机时间";
                current = this.getEndTime().split(":");
                break;
        }

        String ah = current[0];
        String am = current[1];

        timePicker.setCurrentHour(Integer.valueOf(ah));
        timePicker.setCurrentMinute(Integer.valueOf(am));

        new MaterialDialog.Builder(this)
                .title(title)
                .customView(timePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        String hour = DateUtils.padZero(timePicker.getCurrentHour());
                        String minute = DateUtils.padZero(timePicker.getCurrentMinute());
                        String time = hour + minute;
                        switch (type) {
                            case "AM":
                                Integer.valueOf(time);
                                Integer.valueOf(getEndTime().replace(":", ""));

                                // The chosen time is written to both the field and its text view,
                                // so getStartTime and getEndTime, which read the view, match the
                                // value that saving sends.
                                startTime = hour + ":" + minute;
                                startTimeView.setText(startTime);
                                settingsChanged = true;
                                break;
                            case "PM":
                                Integer.valueOf(time);
                                Integer.valueOf(getStartTime().replace(":", ""));

                                endTime = hour + ":" + minute;
                                endTimeView.setText(endTime);
                                settingsChanged = true;
                                break;
                        }


                        onTimeChanged(hour + ":" + minute);
                    }
                })
                .positiveText(R.string.confirm_password_positive)
                .positiveColorRes(R.color.text_green_normal)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_green_normal)
                .widgetColorRes(R.color.text_green_normal)
                .show();
    }

    @Override
    public void hideKeyboard() {
        settingsChanged = false;
    }

    @Override
    public int getTitleRes() {
        return R.string.time_shutdown;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        Logs.debugWithTag("TimeShutActivity", "更新状态:" + mode + "开机时间：" + startTime + "关机时间：" + endTime);
        showProgress(R.string.waitting2);
        presenter.saveTimeShut(startTime, endTime, mode);
    }

    @Override
    public void showDialog(String startTime, String endTime, int mode) {

        this.mode = mode;
        Logs.debugWithTag("TimeShutActivity", "获取状态:" + mode + "开机时间：" + startTime + "关机时间：" + endTime);
        if (startTime == null || startTime.equals("")) {
            startTime = "08:00";
        }
        if (endTime == null || endTime.equals("")) {
            endTime = "12:00";
        }
        this.startTime = startTime;
        this.endTime = endTime;

        modeIcon.setImageResource(mode == 1 ? R.drawable.time_shut_on : R.drawable.time_shut_off);
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * With unsaved edits a confirm dialog offers to save through submitSettings or to leave
     * through cancelSettings; otherwise the page just finishes.
     */
    public void confirmExit() {
        if (settingsChanged) {
            DialogUtils.showConfirmDialog(this, getString(R.string.unsaved_changes), getString(R.string.back_without_change), TimeShutDownActivity.this::submitSettings, TimeShutDownActivity.this::cancelSettings);

        } else {
            finishPage();

        }
    }

    /**
     * Returns the displayed text rather than the field, so the picker preset uses exactly what the
     * user sees.
     */
    public String getEndTime() {
        return endTimeView.getText().toString();
    }

    public String getStartTime() {
        return startTimeView.getText().toString();
    }

    /**
     * Dispatches by view id: the icon toggles mode, the subtitle text opens the start-time picker
     * and the title text opens the end-time picker.
     */
    void onViewClick(View view) {
        if (view.getId() == R.id.icon_image) {
            if (mode == 1) {
                mode = 0;
                modeIcon.setImageResource(R.drawable.time_shut_off);
            } else {
                mode = 1;
                modeIcon.setImageResource(R.drawable.time_shut_on);
            }
            settingsChanged = true;
        } else if (view.getId() == R.id.subtitle_text) {
            showTimePicker("AM");
        } else if (view.getId() == R.id.title_text) {
            showTimePicker("PM");
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemTitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout's icon, subtitle and title views serve as the mode icon, the start time and
        // the end time.
        modeIcon=binding.iconImage;
        startTimeView=binding.subtitleText;
        endTimeView=binding.titleText;
        modeIcon.setOnClickListener(view -> onImageClick(view));
        binding.subtitleText.setOnClickListener(view -> onStartTimeClick(view));
        binding.titleText.setOnClickListener(view -> onEndTimeClick(view));
        // The presenter is bound here, before initViews, so it is set before any click or save can
        // reach it.
        TimeShutDownComponent
                .builder()
                .activityModule(new LifecycleHolder2(this, this))
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .build()
                .bindActivity(this);
        initViews();


    }

    @Override
    public void refresh() {
        hideLoading();
        ToastUtils.showToast(this, "定时开关机设置成功");
        finishPage();
    }

    private void onTimeChanged(String time) {

    }

}
