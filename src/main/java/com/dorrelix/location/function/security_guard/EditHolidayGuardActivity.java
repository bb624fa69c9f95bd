/*
 * Edits one holiday guard rule held in ruleInfo. onCreate takes the rule from the intent, or
 * builds a new one from the source rule's guard id, IMEI, type and status. Each row click then
 * opens a child screen through resultLauncher or a time picker, writes the answer into ruleInfo,
 * and redraws the screen. Only the first TimeRule and the first Address of the rule are ever read
 * or written. Save runs the presenter's five checks and then adds or updates the rule, and the
 * presenter's onFinish callback returns RESULT_OK and closes the screen.
 */
package com.dorrelix.location.function.security_guard;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.bean.TimeRule;
import com.dorrelix.location.bean.WifiInfoBean;
import com.dorrelix.location.function.location.GuardComponent;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityEditHolidayGuardBinding;
import unnamed.AppComponentModule;
import unnamed.AppUtils;
import unnamed.RequestCallback;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.EditHolidayGuardPresenter;
import unnamed.ToastUtils;

public class EditHolidayGuardActivity extends RxBaseActivity implements View.OnClickListener, RequestCallback {
    ActivityEditHolidayGuardBinding binding;
    EditHolidayGuardPresenter presenter;
    /**
     * The rule being edited. Every row change mutates this object in place, and it is the object
     * handed to addRule or updateRule on save.
     */
    private SecurityGuardRuleDetailInfo ruleInfo;
    /**
     * Read only when no rule was passed in, to copy the guard id, IMEI, type and status into the
     * new rule.
     */
    private SecurityGuardRuleDetailInfo sourceInfo;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Parses "HH:mm" strings onto the same day, so that subtracting two parsed times gives the
     * span in milliseconds.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public void initView() {
        // Hands this activity to GuardComponent for injection, built from the application
        // component and a fresh AppComponentModule.
        GuardComponent.builder().appComponent(MyApplication.getAppComponent()).appComponentModule(new AppComponentModule()).build().inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitleWithColor(getResources().getString(R.string.holiday_guard_title), getResources().getColor(R.color.title_text));
        titlebar.setTitleBackground(getResources().getColor(R.color.title_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFinish() {
        // RESULT_OK tells the caller the rule was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onError() {

    }

    /**
     * Dispatches by view id. The wifi, name and period rows go through resultLauncher, and the
     * handler in onCreate branches on the INTENT_REQUEST_CODE read back from the returned data.
     * Each child screen must therefore return the same code it was given, or its result is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_wifi) {
            Intent intent = new Intent(context, ChooseWifiActivity.class);
            intent.putExtra("INTENT_REQUEST_CODE", 10003);
            resultLauncher.launch(intent);
            return;
        }
        if (id == R.id.layout_name) {
            Intent intent = new Intent(this.context, SetNameActivity.class);
            intent.putExtra("INTENT_REQUEST_CODE", 10001);
            resultLauncher.launch(intent);
            return;
        }
        if (id == R.id.layout_enter_time) {
            TimePickerDialog2 dialog = new TimePickerDialog2(this);
            dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    dialog.dismiss();
                    // Builds a zero-padded string such as "07:05" from 7 and 5, which is the form
                    // timeFormat parses and the form stored in the rule.
                    String time = String.format("%02d:%02d", values[0], values[1]);
                    binding.enterTimeText.setText(time);
                    List<TimeRule> timeRuleList = ruleInfo.getTimeRule();
                    // Creates the first TimeRule when the rule has none, so setEnterTime has a
                    // target. The new list is stored on ruleInfo so the change is kept.
                    if (timeRuleList == null || timeRuleList.size() == 0) {
                        timeRuleList = new ArrayList<>();
                        timeRuleList.add(new TimeRule());
                        ruleInfo.setTimeRule(timeRuleList);
                    }
                    timeRuleList.get(0).setEnterTime(time);
                    String endTime = timeRuleList.get(0).getLeaveTime();
                    // The span tip is recomputed only once both enter and leave times are set.
                    if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(endTime)) {
                        try {
                            Date beginDate = timeFormat.parse(time);
                            Date endDate = timeFormat.parse(endTime);
                            long diff = endDate.getTime() - beginDate.getTime();
                            // For example, 08:00 to 10:30 gives 9,000,000 ms, which is above the
                            // 7,200,000 ms limit, so the tip is shown. 08:00 to 07:00 is negative
                            // and shows it too. Exactly two hours hides it.
                            if (diff > 1000 * 60 * 60 * 2 || diff < 0) {
                                binding.timeTipText.setVisibility(View.VISIBLE);
                                binding.timeTipText.setText(getResources().getString(R.string.time_range_tip, time, endTime));
                            } else {
                                // INVISIBLE rather than GONE keeps the tip's space in the layout,
                                // so the rows do not shift.
                                binding.timeTipText.setVisibility(View.INVISIBLE);
                                binding.timeTipText.setText("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.layout_leave_time) {
            TimePickerDialog2 dialog = new TimePickerDialog2(this);
            dialog.setOnConfirmListener(new TimePickerDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(Integer... values) {
                    dialog.dismiss();
                    String time = String.format("%02d:%02d", values[0], values[1]);
                    binding.leaveTimeText.setText(time);
                    List<TimeRule> timeRuleList = ruleInfo.getTimeRule();
                    if (timeRuleList == null || timeRuleList.size() == 0) {
                        timeRuleList = new ArrayList<>();
                        timeRuleList.add(new TimeRule());
                        ruleInfo.setTimeRule(timeRuleList);
                    }
                    timeRuleList.get(0).setLeaveTime(time);
                    String startTime = timeRuleList.get(0).getEnterTime();
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(time)) {

                        try {
                            Date beginDate = timeFormat.parse(startTime);
                            Date endDate = timeFormat.parse(time);
                            long diff = endDate.getTime() - beginDate.getTime();
                            if (diff > 1000 * 60 * 60 * 2 || diff < 0) {
                                binding.timeTipText.setVisibility(View.VISIBLE);
                                binding.timeTipText.setText(getResources().getString(R.string.time_range_tip, startTime, time));
                            } else {
                                binding.timeTipText.setVisibility(View.INVISIBLE);
                                binding.timeTipText.setText("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.layout_period) {
            Intent intent = new Intent(this.context, PeriodActivity.class);
            intent.putExtra("INTENT_REQUEST_CODE", 10002);
            // The current day mask is passed only when a first TimeRule exists, so PeriodActivity
            // can start from it.
            if (ruleInfo.getTimeRule() != null && ruleInfo.getTimeRule().size() > 0) {
                intent.putExtra("INTENT_DATA", ruleInfo.getTimeRule().get(0).getTimePeriod());
            }
            resultLauncher.launch(intent);
        } else if (id == R.id.btn_save) {
            // Ignores a second tap that comes too quickly, so one click cannot send the rule
            // twice.
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            // The && chain stops at the first failed check, and any failure shows the same
            // incomplete-rule toast.
            if (presenter.checkRuleName(ruleInfo)
                    && presenter.checkAddress(ruleInfo)
                    && presenter.checkEnterTime(ruleInfo)
                    && presenter.checkLeaveTime(ruleInfo)
                    && presenter.checkTimePeriod(ruleInfo)) {
                // A request is sent only when a first TimeRule exists. Otherwise the click does
                // nothing more after the checks pass.
                if (ruleInfo.getTimeRule() != null && ruleInfo.getTimeRule().size() > 0) {
                    // 有ruleId则更新，没有则添加
                    if (TextUtils.isEmpty(ruleInfo.getTimeRule().get(0).getRuleId())) {
                        presenter.addRule(ruleInfo);
                    } else {
                        presenter.updateRule(ruleInfo);
                    }
                }
            } else {
                ToastUtils.showToast(R.string.rule_info_incomplete);
            }

        }
    }

    /**
     * Turns a day mask into a label, where each '1' at index i adds week_days[i]. Five selected
     * days with none at index 5 or 6 gives loc_workday, and exactly indices 5 and 6 gives
     * loc_weekend. Anything else gives a comma list, so "1111100" is the workday label and
     * "1010000" is days 0 and 2.
     */
    private String formatTimePeriod(String resource) {
        String result = "";
        boolean isWeekend = false;
        StringBuffer sb = new StringBuffer();
        String[] weekDays = getResources().getStringArray(R.array.week_days);
        try {
            for (int i = 0; i < resource.length(); i++) {
                char c = resource.charAt(i);
                if (c == '1') {
                    sb.append(weekDays[i]).append(",");
                    if (i == 5 || i == 6) {
                        isWeekend = true;
                    }
                }
            }
            // Splitting drops the trailing empty piece, so the length equals the number of
            // selected days. With no day selected it is 1, which falls to the else branch and
            // yields "".
            String[] days = sb.toString().split(",");
            if (days.length == 5 && !isWeekend) {
                result = getResources().getString(R.string.loc_workday);
            } else if (days.length == 2 && isWeekend && resource.indexOf('1') == 5) {
                result = getResources().getString(R.string.loc_weekend);
            } else {
                result = sb.toString();
                if (!TextUtils.isEmpty(result)) {
                    // Removes the trailing comma added after the last day.
                    result = result.substring(0, result.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies ruleInfo into every row and the span tip. It runs at startup and after each
     * child-screen result, while the time-picker branches update their own rows directly.
     */
    private void refreshViews() {
        // Only the first address's SSID is shown, and the wifi row keeps its old text when there
        // is no address.
        if (ruleInfo.getAddr() != null && ruleInfo.getAddr().size() > 0) {
            binding.wifiText.setText(ruleInfo.getAddr().get(0).getWifiSsid());
        }
        binding.nameText.setText(ruleInfo.getRuleName());
        if (ruleInfo.getTimeRule() != null && ruleInfo.getTimeRule().size() > 0) {
            try {
                String beginTime = ruleInfo.getTimeRule().get(0).getEnterTime();
                String endTime = ruleInfo.getTimeRule().get(0).getLeaveTime();
                binding.enterTimeText.setText(beginTime);
                binding.leaveTimeText.setText(endTime);
                if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                    Date beginDate = timeFormat.parse(beginTime);
                    Date endDate = timeFormat.parse(endTime);
                    long diff = endDate.getTime() - beginDate.getTime();
                    // The tip is shown when the span is negative or longer than two hours
                    if (diff > 1000 * 60 * 60 * 2 || diff < 0) {
                        binding.timeTipText.setVisibility(View.VISIBLE);
                        binding.timeTipText.setText(getResources().getString(R.string.time_range_tip, beginTime, endTime));
                    } else {
                        binding.timeTipText.setVisibility(View.INVISIBLE);
                        binding.timeTipText.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null time period reaches formatTimePeriod, which returns "" and clears the period
            // row.
            binding.periodText.setText(formatTimePeriod(ruleInfo.getTimeRule().get(0).getTimePeriod()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // INTENT_DATA carries an existing rule to edit. INTENT_DATA2 carries the guard that
            // owns it, which is used to seed a new rule.
            ruleInfo = (SecurityGuardRuleDetailInfo) intent.getSerializableExtra("INTENT_DATA");
            sourceInfo = (SecurityGuardRuleDetailInfo) intent.getSerializableExtra("INTENT_DATA2");
        }
        if (ruleInfo == null) {
            // 新建编辑
            ruleInfo = new SecurityGuardRuleDetailInfo();
            ruleInfo.setSecurityGuardId(sourceInfo.getSecurityGuardId());
            ruleInfo.setImei(sourceInfo.getImei());
            ruleInfo.setType(sourceInfo.getType());
            ruleInfo.setStatus(sourceInfo.getStatus());
        }
        // The launcher is registered here because AndroidX requires registerForActivityResult
        // before the activity is started. Only RESULT_OK results with data are applied.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        int reqCode = data.getIntExtra("INTENT_REQUEST_CODE", 0);
                        // 10001 is the name screen, 10002 the period screen and 10003 the wifi
                        // screen, matching the codes set in onClick.
                        if (reqCode == 10001) {
                            ruleInfo.setRuleName(data.getStringExtra("INTENT_DATA"));
                            refreshViews();
                        } else if (reqCode == 10002) {
                            List<TimeRule> timeRuleList = ruleInfo.getTimeRule();
                            if (timeRuleList == null || timeRuleList.size() == 0) {
                                timeRuleList = new ArrayList<>();
                                timeRuleList.add(new TimeRule());
                                ruleInfo.setTimeRule(timeRuleList);
                            }
                            timeRuleList.get(0).setTimePeriod(data.getStringExtra("INTENT_DATA"));
                            refreshViews();
                        } else if (reqCode == 10003) {
                            // The chosen wifi arrives in INTENT_DATA2, not INTENT_DATA as for the
                            // other two screens.
                            WifiInfoBean bean = (WifiInfoBean) data.getSerializableExtra("INTENT_DATA2");
                            Address address = new Address();
                            address.setWifiSsid(bean.getSsid());
                            address.setWifiMac(bean.getMac());
                            List<Address> addressList = ruleInfo.getAddr();
                            // With no address, a new list holding the new Address is built.
                            // Otherwise the first address is overwritten in place and the new
                            // Address object is not used.
                            if (addressList == null || addressList.size() == 0) {
                                addressList = new ArrayList<>();
                                addressList.add(address);
                            } else {
                                List<Address> addresses = ruleInfo.getAddr();
                                addresses.get(0).setWifiSsid(bean.getSsid());
                                addresses.get(0).setWifiMac(bean.getMac());
                            }
                            ruleInfo.setAddr(addressList);
                            refreshViews();
                        }
                    }
                }
            }
        });
        enableTitlebar();
        // The binding is inflated before the listeners are set and before refreshViews, since both
        // use its views.
        binding = ActivityEditHolidayGuardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wifiLayout.setOnClickListener(this);
        binding.nameLayout.setOnClickListener(this);
        binding.enterTimeLayout.setOnClickListener(this);
        binding.leaveTimeLayout.setOnClickListener(this);
        binding.periodLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        refreshViews();
        // Registers this activity with the presenter, so the presenter's request callbacks such as
        // onFinish reach this screen.
        presenter.attachView(this);
    }
}
