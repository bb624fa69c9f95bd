/*
 * Edits one school guard rule that the injected presenter holds. onCreate wires three labels and a
 * save button, registers one result launcher per sub-screen and asks the presenter to load the
 * rule it was given. Each returning screen writes into that rule: addresses are filed by type
 * through putAddress, and the time rule becomes a one-item list. showRule then redraws all three
 * labels. Saving needs a place address and a time rule, and creates or updates the rule depending
 * on its id. Here showEmpty and showRuleDetail redraw the labels, and hideLoading closes the
 * screen with RESULT_OK.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.bean.TimeRule;
import com.dorrelix.location.function.location.GuardComponent;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.dradaria.care.R;
import unnamed.AppComponentModule;
import unnamed.GuardRulePresenter3;
import unnamed.SecurityRuleView;
import unnamed.ToastUtils;

/**
 * School guard: the school (a place, address type 2), the school's Wi-Fi (address type 1) and the
 * school times. Started by SecurityGuardActivity with the school rule (type 1) as INTENT_DATA.
 */
public class SchoolGuardSettingActivity extends RxBaseActivity implements SecurityRuleView, View.OnClickListener {
    /**
     * initView injects this through GuardComponent, and onCreate uses it right after
     * super.onCreate, so injection must have happened by then. It owns the rule being edited, and
     * every method reads and changes that rule through getRuleDetail.
     */
    GuardRulePresenter3 settingPresenter;
    private TextView placeText;
    private TextView wifiText;
    private TextView timeText;
    private ActivityResultLauncher<Intent> placeLauncher;
    private ActivityResultLauncher<Intent> wifiLauncher;
    private ActivityResultLauncher<Intent> timeLauncher;

    @Override
    public void initView() {
        GuardComponent.builder().appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule()).build().inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.titleType1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_guard_setting);
        placeText = findViewById(R.id.school_place_text);
        wifiText = findViewById(R.id.school_wifi_text);
        timeText = findViewById(R.id.school_time_text);
        placeText.setOnClickListener(this);
        wifiText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        findViewById(R.id.school_save_button).setOnClickListener(this);
        // The launchers are registered in onCreate because registerForActivityResult must be
        // called before the activity is started; each acts only on RESULT_OK with data.
        placeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                putAddress((Address) result.getData().getSerializableExtra("INTENT_DATA"));
            }
        });
        // This reuses the place handler: putAddress files the returned Address by its own
        // addrType, so the Wi-Fi screen must return type 1 to fill the Wi-Fi slot.
        wifiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                putAddress((Address) result.getData().getSerializableExtra("INTENT_DATA"));
            }
        });
        timeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                TimeRule timeRule = (TimeRule) result.getData().getSerializableExtra("INTENT_DATA");
                // The returned rule replaces any earlier time rules; the singleton is copied into
                // an ArrayList so the stored list stays mutable.
                settingPresenter.getRuleDetail().setTimeRule(new ArrayList<>(Collections.singletonList(timeRule)));
                showRule();
            }
        });
        // Attaches the view before queryGuardRule so the presenter's callbacks have a view to
        // reach.
        settingPresenter.attachView(this);
        SecurityGuardRuleDetailInfo rule = (SecurityGuardRuleDetailInfo) getIntent().getSerializableExtra("INTENT_DATA");
        if (rule != null) {
            settingPresenter.queryGuardRule(rule);
        }
        // Draws the labels at once from whatever the presenter holds; showEmpty or showRuleDetail
        // redraws them when the queried rule arrives.
        showRule();
    }

    @Override
    protected void onDestroy() {
        // Detaches before teardown so late presenter callbacks do not touch this activity's views.
        settingPresenter.detachView();
        super.onDestroy();
    }

    /** Replaces the rule's address of the same type (1 Wi-Fi, 2 place) with the chosen one. */
    private void putAddress(Address address) {
        if (address == null) {
            return;
        }
        SecurityGuardRuleDetailInfo rule = settingPresenter.getRuleDetail();
        // Copies the list, or starts an empty one when it is null, so the rule's own list is never
        // changed in place.
        List<Address> list = rule.getAddr() != null ? new ArrayList<>(rule.getAddr()) : new ArrayList<>();
        // Walks backwards so a removal does not shift entries still to be checked. For example,
        // types [1, 2, 2] with a new type 2 removes indexes 2 and 1, then appends, giving [1, new
        // 2].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAddrType() == address.getAddrType()) {
                list.remove(i);
            }
        }
        list.add(address);
        rule.setAddr(list);
        showRule();
    }

    /**
     * Returns the first address of the given type, or null when the list is null or holds none of
     * that type.
     */
    private Address address(int type) {
        List<Address> list = settingPresenter.getRuleDetail().getAddr();
        if (list != null) {
            for (Address a : list) {
                if (a.getAddrType() == type) return a;
            }
        }
        return null;
    }

    private void showRule() {
        Address place = address(2);
        placeText.setText(place != null ? place.getAddrName() : getString(R.string.noAddressSelected));
        Address wifi = address(1);
        wifiText.setText(wifi != null ? wifi.getWifiSsid() : getString(R.string.chooseWifiTitle));
        // hasTimeRule guards get(0), and only the first time rule is shown.
        if (settingPresenter.hasTimeRule()) {
            TimeRule t = settingPresenter.getRuleDetail().getTimeRule().get(0);
            timeText.setText(t.getEnterTime() + "-" + t.getLeaveTime());
        } else {
            timeText.setText(R.string.schoolTimeTitle);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.school_place_text) {
            Intent intent = new Intent(this, ChooseLocationActivity.class);
            // The chooser receives the wanted address type and the current address of that type,
            // which is null when none is set yet.
            intent.putExtra("INTENT_TYPE", 2);
            intent.putExtra("INTENT_DATA", (Serializable) address(2));
            placeLauncher.launch(intent);
        } else if (id == R.id.school_wifi_text) {
            Intent intent = new Intent(this, ChooseWifiActivity.class);
            intent.putExtra("INTENT_TYPE", 1);
            intent.putExtra("INTENT_DATA", (Serializable) address(1));
            wifiLauncher.launch(intent);
        } else if (id == R.id.school_time_text) {
            Intent intent = new Intent(this, SchoolTimeSetActivity.class);
            // A blank TimeRule is sent when the rule has none, so the time screen always receives
            // an object.
            TimeRule timeRule = settingPresenter.hasTimeRule()
                    ? settingPresenter.getRuleDetail().getTimeRule().get(0) : new TimeRule();
            intent.putExtra("INTENT_DATA", (Serializable) timeRule);
            intent.putExtra("INTENT_REQUEST_CODE", 10004);
            timeLauncher.launch(intent);
        } else if (id == R.id.school_save_button) {
            // Saving requires a place and a time rule; the Wi-Fi address is optional.
            if (!settingPresenter.hasType2Address() || !settingPresenter.hasTimeRule()) {
                ToastUtils.showToast(R.string.rule_info_incomplete);
                return;
            }
            SecurityGuardRuleDetailInfo rule = settingPresenter.getRuleDetail();
            // No id yet means the rule was never stored, so it is created; otherwise the existing
            // rule is updated.
            if (TextUtils.isEmpty(rule.getSecurityGuardId())) {
                settingPresenter.saveGuardRule(rule);
            } else {
                settingPresenter.updateGuardRule(rule);
            }
        }
    }

    public void showProgress() {
        showProgressBar(R.string.loc_loading);
    }

    public void dismissProgress() {
        hideProgressBar();
    }

    /** A request timed out. */
    @Override
    public void showLoading() {
        ToastUtils.showToast(R.string.loc_request_failed);
    }

    @Override
    public void showResponse(BaseResponse baseResponse) {
    }

    /** The rule was loaded. */
    @Override
    public void showEmpty() {
        showRule();
    }

    /** The rule was saved. */
    @Override
    public void hideLoading() {
        // Called after a save: the starting screen receives RESULT_OK and this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError() {
    }

    @Override
    public void showRuleDetail(SecurityGuardRuleDetilResponse response) {
        // The response is not read; the labels are redrawn from the presenter's rule.
        showRule();
    }
}
