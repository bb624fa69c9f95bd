/*
 * Shows the security-guard home screen: four rule kinds, fetched through GuardRulePresenter and
 * numbered 1 to 4 by getRule, plus a follow-guard row. onCreate attaches the activity as the
 * presenter's view, hides the rule rows and asks for the rules. The query and status callbacks
 * then either reveal and paint the rows through updateGuardIcons or hide them again. Tapping an
 * entry opens that rule's settings screen with the rule as an extra, and tapping a switch asks the
 * presenter to flip the rule's status. The follow-guard switch is repainted from stored info on
 * every onResume, and the presenter is detached in onDestroy.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.function.location.GuardComponent;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.FollowGuardInfo;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppComponentModule;
import unnamed.GridItemBinding;
import unnamed.GuardRulePresenter;
import unnamed.GuardRuleView;

/**
 * 安全管家 -- 主页
 */
public class SecurityGuardActivity extends RxBaseActivity
        implements View.OnClickListener, GuardRuleView {

    /**
     * Inflated in onCreate; every icon method assumes it is set.
     */
    private GridItemBinding binding;

    /**
     * Filled by the injection in initView. onCreate uses it right after super.onCreate, so
     * injection must have run by then.
     */
    @Inject
    GuardRulePresenter guardPresenter;

    @Override
    public void initView() {
        // Builds the injector from the application-wide component and fills this activity's
        // @Inject field.
        GuardComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule())
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.loc_loading);
    }

    @Override
    public void initData2() {
        titlebar.setTitleText(getResources().getString(R.string.securityGuardTitle),
                getResources().getColor(R.color.titleText));

        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));

        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titlebar.setColor(R.color.titlebarTint);
    }

    /**
     * After a status change the icons are redrawn from getRule, so they show whatever status the
     * presenter now holds.
     */
    @Override
    public void onSetStatusSuccess() {
        updateGuardIcons();
    }

    /**
     * Timeouts, failed queries and errors all hide the rule rows rather than leave stale switches
     * on screen.
     */
    @Override
    public void onTimeout() {
        hideGuardIcons();
    }

    @Override
    public void onQuerySuccess(List<SecurityGuardRuleDetailInfo> rules) {
        updateGuardIcons();
    }

    /**
     * Left empty, so a refused change keeps the old icon.
     */
    @Override
    public void onSetStatusFailed(BaseResponse baseResponse) {

    }

    @Override
    public void onQueryFailed(BaseResponse response) {
        hideGuardIcons();
    }

    @Override
    public void onError() {
        hideGuardIcons();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onClick(View v) {
        // Each entry passes the presenter's rule for its kind as a Serializable extra; the follow
        // entry passes nothing. Kinds 3 and 4 open the same RegionSetActivity and differ only in
        // the rule they carry.
        if (v.getId() == R.id.schoolGuardEntry) {

            Intent intent = new Intent(context, SchoolGuardSettingActivity.class);
            intent.putExtra("INTENT_DATA", (Serializable) guardPresenter.getRule(1));
            context.startActivity(intent);
        } else if (v.getId() == R.id.holidayGuardEntry) {

            Intent intent = new Intent(context, HolidayGuardActivity.class);
            intent.putExtra("INTENT_DATA", (Serializable) guardPresenter.getRule(2));
            context.startActivity(intent);
        } else if (v.getId() == R.id.regionGuardEntry) {

            Intent intent = new Intent(context, RegionSetActivity.class);
            intent.putExtra("INTENT_DATA", (Serializable) guardPresenter.getRule(3));
            context.startActivity(intent);
        } else if (v.getId() == R.id.secondRegionGuardEntry) {

            Intent intent = new Intent(context, RegionSetActivity.class);
            intent.putExtra("INTENT_DATA", (Serializable) guardPresenter.getRule(4));
            context.startActivity(intent);
        } else if (v.getId() == R.id.followGuardEntry) {

            Intent intent = new Intent(context, FollowGuardActivity.class);
            context.startActivity(intent);
        } else if (v.getId() == R.id.schoolGuardSwitch) {

            // Status 1 becomes 2 and any other value becomes 1. The icon is not changed here; it
            // is redrawn when onSetStatusSuccess arrives.
            SecurityGuardRuleDetailInfo ruleDetailInfo = guardPresenter.getRule(1);
            int status = ruleDetailInfo.getStatus() == 1 ? 2 : 1;
            guardPresenter.setRuleStatus(ruleDetailInfo, status);
        } else if (v.getId() == R.id.holidayGuardSwitch) {

            SecurityGuardRuleDetailInfo ruleDetailInfo = guardPresenter.getRule(2);
            int status = ruleDetailInfo.getStatus() == 1 ? 2 : 1;
            guardPresenter.setRuleStatus(ruleDetailInfo, status);
        } else if (v.getId() == R.id.regionGuardSwitch) {

            SecurityGuardRuleDetailInfo ruleDetailInfo = guardPresenter.getRule(3);
            int status = ruleDetailInfo.getStatus() == 1 ? 2 : 1;
            guardPresenter.setRuleStatus(ruleDetailInfo, status);
        } else if (v.getId() == R.id.secondRegionGuardSwitch) {

            SecurityGuardRuleDetailInfo ruleDetailInfo = guardPresenter.getRule(4);
            int status = ruleDetailInfo.getStatus() == 1 ? 2 : 1;
            guardPresenter.setRuleStatus(ruleDetailInfo, status);
        } else if (v.getId() == R.id.followGuardSwitch) {

            SecurityGuardRuleDetailInfo ruleDetailInfo = guardPresenter.getRule(4);
            int status = ruleDetailInfo.getStatus() == 1 ? 2 : 1;
            guardPresenter.setRuleStatus(ruleDetailInfo, status);
        }
    }

    /**
     * Hides all four entries and their switches; the follow-guard row is handled only in onResume.
     */
    private void hideGuardIcons() {

        binding.schoolGuardEntry.setVisibility(View.INVISIBLE);
        binding.holidayGuardEntry.setVisibility(View.INVISIBLE);

        binding.regionGuardEntry.setVisibility(View.INVISIBLE);

        binding.secondRegionGuardEntry.setVisibility(View.INVISIBLE);

        binding.schoolGuardSwitch.setVisibility(View.INVISIBLE);

        binding.holidayGuardSwitch.setVisibility(View.INVISIBLE);

        binding.regionGuardSwitch.setVisibility(View.INVISIBLE);

        binding.secondRegionGuardSwitch.setVisibility(View.INVISIBLE);
    }

    /**
     * For each kind 1 to 4, a non-null rule shows its entry and switch, drawing status 1 as on and
     * any other status as off. A null rule hides only the switch and leaves the entry as it was.
     */
    private void updateGuardIcons() {
        SecurityGuardRuleDetailInfo ruleDetailInfo = guardPresenter.getRule(1);
        if (ruleDetailInfo != null) {

            binding.schoolGuardSwitch.setVisibility(View.VISIBLE);
            binding.schoolGuardEntry.setVisibility(View.VISIBLE);
            if (ruleDetailInfo.getStatus() == 1) {

                binding.schoolGuardSwitch.setImageResource(R.drawable.ic_switch_on);
            } else {

                binding.schoolGuardSwitch.setImageResource(R.drawable.ic_switch_off);
            }
        } else {

            binding.schoolGuardSwitch.setVisibility(View.INVISIBLE);
        }

        ruleDetailInfo = guardPresenter.getRule(2);
        if (ruleDetailInfo != null) {

            binding.holidayGuardSwitch.setVisibility(View.VISIBLE);
            binding.holidayGuardEntry.setVisibility(View.VISIBLE);
            if (ruleDetailInfo.getStatus() == 1) {

                binding.holidayGuardSwitch.setImageResource(R.drawable.ic_switch_on);
            } else {

                binding.holidayGuardSwitch.setImageResource(R.drawable.ic_switch_off);
            }
        } else {

            binding.holidayGuardSwitch.setVisibility(View.INVISIBLE);
        }

        ruleDetailInfo = guardPresenter.getRule(3);
        if (ruleDetailInfo != null) {

            binding.regionGuardSwitch.setVisibility(View.VISIBLE);
            binding.regionGuardEntry.setVisibility(View.VISIBLE);
            if (ruleDetailInfo.getStatus() == 1) {

                binding.regionGuardSwitch.setImageResource(R.drawable.ic_switch_on);
            } else {

                binding.regionGuardSwitch.setImageResource(R.drawable.ic_switch_off);
            }
        } else {

            binding.regionGuardSwitch.setVisibility(View.INVISIBLE);
        }

        ruleDetailInfo = guardPresenter.getRule(4);
        if (ruleDetailInfo != null) {

            binding.secondRegionGuardSwitch.setVisibility(View.VISIBLE);
            binding.secondRegionGuardEntry.setVisibility(View.VISIBLE);
            if (ruleDetailInfo.getStatus() == 1) {

                binding.secondRegionGuardSwitch.setImageResource(R.drawable.ic_switch_on);
            } else {

                binding.secondRegionGuardSwitch.setImageResource(R.drawable.ic_switch_off);
            }
        } else {

            binding.secondRegionGuardSwitch.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The titlebar and binding are set up before any view is touched, and the view is attached
        // before the query so its callbacks have a target.
        enableTitlebar();
        binding = GridItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        guardPresenter.attachView(this);

        binding.schoolGuardEntry.setOnClickListener(this);
        binding.schoolGuardSwitch.setOnClickListener(this);
        binding.holidayGuardEntry.setOnClickListener(this);
        binding.holidayGuardSwitch.setOnClickListener(this);
        binding.regionGuardEntry.setOnClickListener(this);
        binding.regionGuardSwitch.setOnClickListener(this);
        binding.secondRegionGuardEntry.setOnClickListener(this);
        binding.secondRegionGuardSwitch.setOnClickListener(this);
        binding.followGuardEntry.setOnClickListener(this);
        binding.followGuardSwitch.setOnClickListener(this);

        // Rows stay hidden until onQuerySuccess reveals the kinds that exist.
        hideGuardIcons();
        guardPresenter.queryGuardRules();
    }

    @Override
    protected void onDestroy() {

        // Detaches in reverse order to onCreate's attachView, before the base teardown.
        guardPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 跟随守护
        FollowGuardInfo followGuardInfo = guardPresenter.getFollowGuardInfo(guardPresenter.getDeviceInfo().getImei());
        // Follow-guard info is looked up by the device IMEI on every resume, so the switch
        // reflects the stored state each time the screen returns. The switch shows only when info
        // exists with a positive distance; status 1 draws on, anything else off.
        if (followGuardInfo != null) {
            if (followGuardInfo.getDistance() > 0) {

                binding.followGuardSwitch.setVisibility(View.VISIBLE);
                if (followGuardInfo.getStatus() == 1) {

                    binding.followGuardSwitch.setImageResource(R.drawable.ic_switch_on);
                } else {

                    binding.followGuardSwitch.setImageResource(R.drawable.ic_switch_off);
                }
            } else {

                binding.followGuardSwitch.setVisibility(View.INVISIBLE);
            }
        } else {

            binding.followGuardSwitch.setVisibility(View.INVISIBLE);
        }
    }

}
