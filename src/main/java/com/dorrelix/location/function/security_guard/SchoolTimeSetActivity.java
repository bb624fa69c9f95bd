/*
 * Edits one TimeRule's arrival time, leaving time, their minute windows, weekday period and
 * statutory-holiday flag, and hands the rule back to the caller. onCreate takes the rule and
 * request code from the intent, or builds a default rule. It copies the rule's durations, period
 * and holiday status into fields, registers the period launcher, then inflates the layout and
 * fills it through refreshRuleViews. Each row click opens a picker or PeriodActivity, and its
 * result updates a field or text view and recomputes the shown range. Save checks that all four
 * time values are set, writes them back into the same TimeRule and finishes with RESULT_OK.
 */
package com.dorrelix.location.function.security_guard;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.TimeRule;
import com.lk.baselibrary.base.RxBaseActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppHelper;
import unnamed.LayoutUserBinding;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ToastUtils;

/**
 * 安全管家 -- 周期设置(到校离校时间/守护时段设置)
 */
public class SchoolTimeSetActivity extends RxBaseActivity implements View.OnClickListener {

    /**
     * Echoed back unchanged in the save result so the caller can match the answer to its request;
     * -1 when the intent carries none.
     */
    private int requestCode = -1;
    /**
     * Registered in onCreate; starts PeriodActivity and receives the chosen weekday string.
     */
    private ActivityResultLauncher<Intent> periodLauncher;
    /**
     * Parses and formats the "HH:mm" strings. Parsed times land on the epoch day, so only hour and
     * minute matter, and a range crossing midnight wraps: 00:10 minus 20 minutes prints 23:50.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private LayoutUserBinding binding;

    /**
     * The rule being edited; this same object is updated on save and sent back.
     */
    private TimeRule timeRule;
    /**
     * Durations in minutes as picked; null until set, and save refuses while either is null. The
     * times themselves live only in the text views, which save reads back.
     */
    private Integer enterDuration;
    private Integer leaveDuration;

    /**
     * Seven-character weekday string handed to AppHelper.formatWeekDays and to PeriodActivity;
     * onCreate replaces it with the rule's own value.
     */
    private String timePeriod = "0000000";
    /**
     * 1 shows the holiday switch off and 2 shows it on; any other value leaves the icon untouched.
     */
    private int statutoryHolidaysStatus = 1;

    /**
     * Called from the period callback after timePeriod changes.
     */
    private void updatePeriodText() {
        binding.periodText.setText(AppHelper.formatWeekDays(context, timePeriod));
    }

    /**
     * Fills every row from timeRule, so binding must already be inflated. Duration rows show
     * two-digit minutes, e.g. 5 becomes "05" followed by the minute unit.
     */
    private void refreshRuleViews() {

        // 入园时间
        binding.enterTimeText.setText(timeRule.getEnterTime());

        // 到园时间范围
        if (timeRule.getEnterDuration() != null) {
            binding.enterDurationText.setText(
                    String.format("%02d", timeRule.getEnterDuration()) +
                            getResources().getString(R.string.loc_minuteUnit));
        }
        // The arrival window runs from enterTime minus the duration up to enterTime, e.g. 08:00
        // with 30 minutes gives "07:30-08:00". It is skipped unless both parts are present.
        String enterTime = timeRule.getEnterTime();
        Integer enterDuration = timeRule.getEnterDuration();
        if (!TextUtils.isEmpty(enterTime) && enterDuration != null) {
            try {
                Date date = timeFormat.parse(enterTime);
                Date date2 = new Date(date.getTime() - enterDuration * 60 * 1000);
                binding.arriveRangeText.setText(
                        getResources().getString(R.string.arriveRangeFormat,
                                timeFormat.format(date2) + "-" + enterTime));
            } catch (ParseException e) {
                // A time text that does not parse leaves the range row as it was and is only
                // logged.
                Logs.warnWithTag("RuleGuard", "SchoolTimeSet ArriveShcoolRange error:" + e.getMessage());
            }
        }

        // 离园时间
        binding.leaveTimeText.setText(timeRule.getLeaveTime());

        // 离园时间范围
        if (timeRule.getLeaveDuration() != null) {
            binding.leaveDurationText.setText(
                    String.format("%02d", timeRule.getLeaveDuration()) +
                            getResources().getString(R.string.loc_minuteUnit));
        }
        // The leaving window runs forward from leaveTime by the duration, e.g. 16:30 with 20
        // minutes gives "16:30-16:50".
        String leaveTime = timeRule.getLeaveTime();
        Integer leaveDuration = timeRule.getLeaveDuration();
        if (!TextUtils.isEmpty(leaveTime) && leaveDuration != null) {
            try {
                Date date = timeFormat.parse(leaveTime);
                Date date2 = new Date(date.getTime() + leaveDuration * 60 * 1000);
                binding.leaveRangeText.setText(
                        getResources().getString(R.string.leaveRangeFormat,
                                leaveTime + "-" + timeFormat.format(date2)));
            } catch (ParseException e) {
                Logs.warnWithTag("RuleGuard", "SchoolTimeSet ArriveShcoolRangePm error:" + e.getMessage());
            }
        }

        // 法定节假日开关
        if (statutoryHolidaysStatus == 1) {
            // Reads the field, which onCreate copied from the rule before this runs.
            binding.holidaySwitch.setImageResource(R.drawable.ic_switch_off);
        } else if (statutoryHolidaysStatus == 2) {
            binding.holidaySwitch.setImageResource(R.drawable.ic_switch_on);
        }

        // 上课日期周期
        binding.periodText.setText(AppHelper.formatWeekDays(context, timePeriod));
    }

    /**
     * Left empty; all views are set up in onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        // Cancel closes without setting a result; save validates and returns the edited rule.
        titlebar.setTitle(getResources().getString(R.string.schoolTimeTitle));
        titlebar.setTitleColor(R.color.titleText);
        titlebar.setLeftText(getResources().getString(R.string.loc_cancel),
                getResources().getColor(R.color.titleText));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));
        titlebar.setLeftTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titlebar.setRightText(true, getResources().getString(R.string.loc_save));
        titlebar.setRightTextColor(getResources().getColor(R.color.rightText));
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // check itemDatas , if item not finish set can not save
                if (TextUtils.isEmpty(binding.enterTimeText.getText().toString())
                        || enterDuration == null
                        || TextUtils.isEmpty(binding.leaveTimeText.getText().toString())
                        || leaveDuration == null) {

                    // A missing value only shows a toast, and the screen stays open.
                    ToastUtils.show(R.string.incompleteSettings);
                    return;
                }

                // Times come from the text views and durations from the fields, because the time
                // pickers only write text while the duration pickers set the fields. Writing into
                // the incoming TimeRule lets its other properties, such as rule status, pass
                // through unchanged.
                timeRule.setEnterTime(binding.enterTimeText.getText().toString());
                timeRule.setEnterDuration(enterDuration);

                timeRule.setLeaveTime(binding.leaveTimeText.getText().toString());
                timeRule.setLeaveDuration(leaveDuration);

                timeRule.setTimePeriod(timePeriod);
                timeRule.setStatutoryHolidaysGuardStatus(statutoryHolidaysStatus);

                Intent data = new Intent();
                // The cast matches onCreate, which reads this extra back with
                // getSerializableExtra.
                data.putExtra("INTENT_DATA", (Serializable) timeRule);
                data.putExtra("INTENT_REQUEST_CODE", requestCode);
                setResult(RESULT_OK, data);

                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each row opens its own picker or screen. Each confirm callback dismisses the dialog,
        // updates its row, and recomputes the matching range only when the other half of the pair
        // is already set. The range therefore appears whichever of time and duration is picked
        // last.
        if (view.getId() == R.id.enterTimeRow) {       // 入园时间

            TimePickerDialog2 dialog = new TimePickerDialog2(this);
            dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    dialog.dismiss();

                    // The picker's first two values become hours and minutes, e.g. 7 and 5 give
                    // "07:05", which timeFormat can parse back.
                    binding.enterTimeText.setText(String.format("%02d:%02d", values[0], values[1]));

                    String enterTime = binding.enterTimeText.getText().toString();
                    if (enterDuration != null) {
                        try {
                            Date date = timeFormat.parse(enterTime);
                            Date date2 = new Date(date.getTime() - enterDuration * 60 * 1000);
                            binding.arriveRangeText.setText(
                                    getResources().getString(R.string.arriveRangeFormat,
                                            timeFormat.format(date2) + "-" + enterTime));
                        } catch (ParseException e) {
                            Logs.warnWithTag("RuleGuard", "SchoolTimeSet ArriveShcoolRangePm error:" + e.getMessage());
                        }
                    }
                }
            });
            dialog.show();

        } else if (view.getId() == R.id.enterDurationRow) {

            // This picker form's first value is stored as the duration in minutes.
            TimePickerDialog2 dialog = new TimePickerDialog2(1, this);
            dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    dialog.dismiss();
                    enterDuration = values[0];
                    binding.enterDurationText.setText(
                            String.format("%02d", values[0]) +
                                    getResources().getString(R.string.loc_minuteUnit));

                    String enterTime = binding.enterTimeText.getText().toString();
                    if (!TextUtils.isEmpty(enterTime)) {
                        try {
                            Date date = timeFormat.parse(enterTime);
                            Date date2 = new Date(date.getTime() - enterDuration * 60 * 1000);
                            binding.arriveRangeText.setText(
                                    getResources().getString(R.string.arriveRangeFormat,
                                            timeFormat.format(date2) + "-" + enterTime));
                        } catch (ParseException e) {
                            Logs.warnWithTag("RuleGuard", "SchoolTimeSet ArriveShcoolRangePm error:" + e.getMessage());
                        }
                    }
                }
            });
            dialog.show();

        } else if (view.getId() == R.id.leaveTimeRow) {

            TimePickerDialog2 dialog = new TimePickerDialog2(this);
            dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    dialog.dismiss();
                    binding.leaveTimeText.setText(String.format("%02d:%02d", values[0], values[1]));

                    String leaveTime = binding.leaveTimeText.getText().toString();
                    if (leaveDuration != null) {
                        try {
                            Date date = timeFormat.parse(leaveTime);
                            Date date2 = new Date(date.getTime() + leaveDuration * 60 * 1000);
                            binding.leaveRangeText.setText(
                                    getResources().getString(R.string.leaveRangeFormat,
                                            leaveTime + "-" + timeFormat.format(date2)));
                        } catch (ParseException e) {
                            Logs.warnWithTag("RuleGuard", "SchoolTimeSet ArriveShcoolRangePm error:" + e.getMessage());
                        }
                    }
                }
            });
            dialog.show();

        } else if (view.getId() == R.id.leaveDurationRow) {

            TimePickerDialog2 dialog = new TimePickerDialog2(1, this);
            dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    dialog.dismiss();
                    leaveDuration = values[0];
                    binding.leaveDurationText.setText(
                            String.format("%02d", values[0]) +
                                    getResources().getString(R.string.loc_minuteUnit));

                    String leaveTime = binding.leaveTimeText.getText().toString();
                    if (!TextUtils.isEmpty(leaveTime)) {
                        try {
                            Date date = timeFormat.parse(leaveTime);
                            Date date2 = new Date(date.getTime() + leaveDuration * 60 * 1000);
                            binding.leaveRangeText.setText(
                                    getResources().getString(R.string.leaveRangeFormat,
                                            leaveTime + "-" + timeFormat.format(date2)));
                        } catch (ParseException e) {
                            Logs.warnWithTag("RuleGuard", "SchoolTimeSet ArriveShcoolRangePm error:" + e.getMessage());
                        }
                    }
                }
            });
            dialog.show();

        } else if (view.getId() == R.id.periodRow) {

            // 10000 is the code the launcher callback checks before accepting the returned period.
            Intent intent = new Intent(context, PeriodActivity.class);
            intent.putExtra("INTENT_REQUEST_CODE", 10000);
            intent.putExtra("INTENT_DATA", timePeriod);
            periodLauncher.launch(intent);

        } else if (view.getId() == R.id.holidaySwitch) {
            // Toggles between 1 (off icon) and 2 (on icon); the new value stays only in the field
            // until save.
            if (statutoryHolidaysStatus == 1) {

                statutoryHolidaysStatus = 2;
                binding.holidaySwitch.setImageResource(R.drawable.ic_switch_on);
            } else if (statutoryHolidaysStatus == 2) {

                statutoryHolidaysStatus = 1;
                binding.holidaySwitch.setImageResource(R.drawable.ic_switch_off);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing intent or rule extra falls back to a new rule with the default period, the
        // default holiday status and rule status 1.
        Intent intent = getIntent();
        if (intent != null) {
            timeRule = (TimeRule) intent.getSerializableExtra("INTENT_DATA");
            requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", -1);
        }
        if (timeRule == null) {
            timeRule = new TimeRule();
            timeRule.setTimePeriod(timePeriod);
            timeRule.setStatutoryHolidaysGuardStatus(statutoryHolidaysStatus);
            timeRule.setRuleStatus(1);
        }

        // Copies the rule's values into the editable fields; from here on the fields, not the
        // rule, hold the edits until save.
        enterDuration = timeRule.getEnterDuration();
        leaveDuration = timeRule.getLeaveDuration();
        statutoryHolidaysStatus = timeRule.getStatutoryHolidaysGuardStatus();
        timePeriod = timeRule.getTimePeriod();

        // Registered before the activity starts, which registerForActivityResult requires. Only a
        // RESULT_OK reply echoing code 10000 replaces timePeriod.
        periodLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int requestCode = data.getIntExtra("INTENT_REQUEST_CODE", 0);
                        if (requestCode == 10000) {
                            timePeriod = data.getStringExtra("INTENT_DATA");
                            updatePeriodText();
                        }
                    }
                }
            }
        });

        enableTitlebar();
        // The binding must exist before refreshRuleViews and the listeners below use it.
        binding = LayoutUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        refreshRuleViews();

        // All six rows share onClick, which dispatches by view id.
        binding.enterTimeRow.setOnClickListener(this);
        binding.enterDurationRow.setOnClickListener(this);
        binding.leaveTimeRow.setOnClickListener(this);
        binding.leaveDurationRow.setOnClickListener(this);
        binding.periodRow.setOnClickListener(this);
        binding.holidaySwitch.setOnClickListener(this);
    }

}
