/*
 * Lets the user create or edit one reminder clock and sends it through the presenter. onCreate
 * picks add or edit mode, parses the passed clock, has AddVoiceRemindComponent bind a
 * ClockSettingPresenter, and then fills the hour and minute wheels and any saved time and repeat
 * days. The wheels keep pickedHour and pickedMinute current. Save writes those values into
 * clockData as "HH:mm", and delete sets the clock's delete flag. Both hand clockData to
 * updateClock, and onSuccess then closes the screen.
 */
package cn.dradaria.care.activities.add_voice_remind;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.ClockData;
import cn.dradaria.care.customview.NumberPickerView;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.function.security_guard.PeriodActivity;
import com.lk.baselibrary.MyApplication;

import unnamed.AddVoiceRemindBinding;
import unnamed.AddVoiceRemindView;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.ClockSettingPresenter;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;

/**
 * 添加/编辑闹钟界面
 */
public class AddVoiceRemindActivity extends BasePresenterActivity<ClockSettingPresenter>
        implements AddVoiceRemindView, NumberPickerView.OnValueChangeListener {

    private AddVoiceRemindBinding binding;

    /**
     * These hold the actual hour and minute, not wheel indices: an hour index is multiplied by
     * hourStep. Both are set while the wheels are built, so saving without touching a wheel still
     * has values to format.
     */
    private Integer pickedHour, pickedMinute;

    // 是添加还是编辑闹钟
    private boolean isAdd;

    // 闹钟信息
    private ClockData clockData;

    /**
     * This is registered as a field initializer, so it exists before onCreate runs, as the
     * Activity Result API requires. On RESULT_OK the "INTENT_DATA" string replaces the clock's
     * week and the label is reformatted. Any other result keeps the previous week and only logs.
     */
    private final ResultHandler<Intent> repeatLauncher =
            ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
                @Override
                public void onResult(final ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        final String repeat = result.getData().getStringExtra("INTENT_DATA");
                        clockData.setWeek(repeat);
                        binding.repeatText.setText(AppHelper.formatWeekDays(context, repeat));

                    } else {
                        Logs.infoWithTag(AddVoiceRemindActivity.class.getSimpleName(), "no repeat " +
                                "select");
                    }
                }
            }));

    /**
     * The hour wheel has (maxHour + 1) / hourStep entries, each labelled index * hourStep. With 23
     * and 1 that gives 24 entries, 0 to 23. A step of 2 would give 12 entries: 0, 2 ... 22.
     */
    private int maxHour = 23;
    private int hourStep = 1;


    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as add mode. Read before setContentView, which asks getTitleRes.
        this.isAdd = getIntent().getBooleanExtra("add_or_edit", true);
        this.binding = AddVoiceRemindBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // If parsing gives null, a fresh ClockData with status 1 is used instead, so every later
        // step can read clockData without a null check.
        this.clockData = ClockData.fromJson(getIntent().getStringExtra("reminder_info"));

        if (null == this.clockData) {
            this.clockData = new ClockData();
            this.clockData.setStatus(1);
        }

        // Injection binds the presenter that the save and delete handlers call. The activity
        // serves as both arguments of LifecycleHolder2.
        AddVoiceRemindComponent.builder()
                .activityModule(new LifecycleHolder2(this, this))
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .build()
                .injectActivity(this);

        setupViews();

    }


    /**
     * 设置小时滚轮数据
     */
    private void setupHourPicker() {
        String[] hours = new String[(maxHour + 1) / hourStep];
        for (int count = 0; count < hours.length; count++) {
            hours[count] = String.valueOf(count * hourStep);
        }
        binding.hourPicker.setDisplayedValues(hours);
        binding.hourPicker.setMinValue(0);
        binding.hourPicker.setMaxValue((maxHour + 1) / hourStep - 1);
        binding.hourPicker.setOnValueChangedListener(AddVoiceRemindActivity.this);
        // The default is the middle index: (24 - 1) / 2 = 11, so the wheel shows 11 and pickedHour
        // is 11 until the user or a saved time changes it.
        final int defaultPosition = ((maxHour + 1) / hourStep - 1) / 2;
        binding.hourPicker.setValue(defaultPosition);
        pickedHour = defaultPosition * hourStep;
    }


    /**
     * 设置分钟滚轮数据
     */
    private void setupMinutePicker() {
        final int maxMinute = 59;
        // Minute labels equal their index only because the step is 1. onValueChange and setMinute
        // also assume one minute per index.
        final int showMinuteStep = 1;
        String[] minutes = new String[maxMinute + 1];
        for (int count = 0; count < minutes.length; count++) {
            minutes[count] = String.valueOf(count * showMinuteStep);
        }
        binding.minutePicker.setDisplayedValues(minutes);
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(maxMinute);
        binding.minutePicker.setOnValueChangedListener(AddVoiceRemindActivity.this);
        final int defaultSelect = maxMinute / 2;
        binding.minutePicker.setValue(defaultSelect);
        pickedMinute = defaultSelect;
    }


    /**
     * 设置布局视图
     */
    private void setupViews() {
        // Only edit mode gets the right title-bar button, and that button deletes the clock.
        if (!isAdd) {
            titlebar.setRightButton(true, 2131821017);
            titlebar.setBtnRightClickListener(this::onDeleteClick);
        }

        // The wheels are built with their defaults first, so a saved time read below can overwrite
        // them.
        setupHourPicker();
        setupMinutePicker();

        // 如果不为空，则显示当前闹钟信息
        if (!TextUtils.isEmpty(this.clockData.getTime())) {
            // A stored time such as "07:30" splits into "07" and "30" and moves the wheels to 7
            // and 30. Anything that does not split into exactly two parts keeps the defaults.
            final String[] times = this.clockData.getTime().split(":");
            if ((null != times) && (2 == times.length)) {
                setHour(AppUtils.parseIntSafe(times[0]));
                setMinute(AppUtils.parseIntSafe(times[1]));
            }
        }

        if (!TextUtils.isEmpty(this.clockData.getWeek())) {
            this.binding.repeatText.setText(AppHelper.formatWeekDays(this.context,
                    this.clockData.getWeek()));
        }

        this.binding.repeatButton.setOnClickListener(this::onRepeatClick);
        this.binding.saveButton.setOnClickListener(this::onSaveClick);
    }


    /**
     * Deletion reuses updateClock with the delete flag set to 1 rather than making a separate
     * request.
     */
    private void onDeleteClick(final View view) {
        this.clockData.setDel(1);
        this.presenter.updateClock(this.clockData);
    }


    /**
     * 设置重复时间（星期几）
     */
    private void onRepeatClick(final View view) {
        final Intent intent = new Intent(this, PeriodActivity.class);
        // The current week goes out under the same "INTENT_DATA" key that the result callback
        // reads back. An empty week sends no extra.
        if (!TextUtils.isEmpty(this.clockData.getWeek())) {
            intent.putExtra("INTENT_DATA", this.clockData.getWeek());
        }
        this.repeatLauncher.deliver(intent);
    }


    private void onSaveClick(final View view) {
        // With pickedHour 7 and pickedMinute 5 this gives "07:05", the two-part form that
        // setupViews splits on ':' when the clock is edited again.
        final String time = String.format("%02d:%02d", pickedHour, pickedMinute);
        clockData.setTime(time);
        presenter.updateClock(clockData);
    }


    @Override
    public void onSuccess() {
        finishDelayed();
    }


    @Override
    public int getTitleRes() {
        return this.isAdd ? 2131822052 : 2131822060;
    }


    /**
     * Turns the new index into a value for whichever wheel changed. oldVal is not used.
     */
    @Override public void onValueChange(final NumberPickerView picker, final int oldVal,
                                        final int newVal) {
        if (picker == this.binding.hourPicker) {
            pickedHour = newVal * hourStep;

        } else if (picker == this.binding.minutePicker) {
            pickedMinute = newVal * 1;

        }
    }


    /**
     * Selects wheel index hour and stores hour * hourStep, which keeps pickedHour equal to the
     * label shown.
     */
    public void setHour(int hour) {
        this.binding.hourPicker.setValue(hour);
        pickedHour = hour * hourStep;
    }

    public void setMinute(int minute) {
        this.binding.minutePicker.setValue(minute);
        pickedMinute = minute;
    }
}
