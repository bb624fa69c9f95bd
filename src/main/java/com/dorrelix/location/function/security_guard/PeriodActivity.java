/*
 * Lets the user pick weekdays and returns them as a seven-character mask of '0' and '1'. onCreate
 * reads the incoming mask and request code from the intent, falls back to all days off, then wires
 * the buttons and paints them. Each day tap flips one character through setDayStatus, which
 * rewrites weekStatus and repaints every button from it. Save returns the request code and the
 * current mask with RESULT_OK. Leaving through the title bar back arrow sets no result.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ActivityPeriodBinding;

public class PeriodActivity extends RxBaseActivity implements View.OnClickListener {
    /**
     * Returned unchanged under INTENT_REQUEST_CODE on save. 10000 is kept when the intent lacks
     * that extra.
     */
    private int requestCode = 10000;
    // One character per weekday, '1' = selected, '0' = not selected
    private String weekStatus = null;

    ActivityPeriodBinding binding;
    /**
     * Indexed like weekStatus: position 0 holds the Monday button and position 6 the Sunday
     * button, as filled in onCreate.
     */
    private AppCompatImageButton[] dayButtons;

    /**
     * Repaints the buttons by position from the mask, so a mask shorter than seven leaves the
     * trailing buttons as they were. Any exception is printed, not thrown.
     */
    private void refreshDayButtons() {
        try {
            for (int i = 0; i < weekStatus.length(); i++) {
                char item = weekStatus.charAt(i);
                Logs.log("PeriodActivity", item + " " + i);

                if (item == '1') {
                    dayButtons[i].setImageResource(R.drawable.selected_day_status_bg);
                } else {
                    dayButtons[i].setImageResource(R.drawable.default_day_status_bg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strings are immutable, so the mask is copied to a char array, the one position is replaced
     * and a new string is built. For example, "0000000" with day 2 and '1' becomes "0010000", and
     * the Wednesday button then shows the selected image.
     */
    private void setDayStatus(int day, char status) {
        Logs.log("PeriodActivity", "setStatue:" + day + " " + status);
        Logs.log("PeriodActivity", "weekStr1:" + weekStatus);

        try {
            char[] chars = weekStatus.toCharArray();
            chars[day] = status;
            weekStatus = new String(chars);

            Logs.log("PeriodActivity", "weekStr2:" + weekStatus);
            refreshDayButtons();
        } catch (Exception ed) {
            ed.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        titlebar.setTitleText(getResources().getString(R.string.loc_txt_time), getResources().getColor(R.color.text_title));
        titlebar.setTitleBackground(getResources().getColor(R.color.bg_color));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeriodActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_mon) {
            // A '0' turns the day on and any other character turns it off, so each tap toggles.
            // Every weekday branch repeats this with its own index.
            if (weekStatus.charAt(0) == '0') {
                setDayStatus(0, '1');
            } else {
                setDayStatus(0, '0');
            }
        } else if (id == R.id.btn_tue) {
            if (weekStatus.charAt(1) == '0') {
                setDayStatus(1, '1');
            } else {
                setDayStatus(1, '0');
            }
        } else if (id == R.id.btn_wed) {
            if (weekStatus.charAt(2) == '0') {
                setDayStatus(2, '1');
            } else {
                setDayStatus(2, '0');
            }
        } else if (id == R.id.btn_thu) {
            if (weekStatus.charAt(3) == '0') {
                setDayStatus(3, '1');
            } else {
                setDayStatus(3, '0');
            }
        } else if (id == R.id.btn_fri) {
            if (weekStatus.charAt(4) == '0') {
                setDayStatus(4, '1');
            } else {
                setDayStatus(4, '0');
            }
        } else if (id == R.id.btn_sat) {
            if (weekStatus.charAt(5) == '0') {
                setDayStatus(5, '1');
            } else {
                setDayStatus(5, '0');
            }
        } else if (id == R.id.btn_sun) {
            if (weekStatus.charAt(6) == '0') {
                setDayStatus(6, '1');
            } else {
                setDayStatus(6, '0');
            }
        } else if (id == R.id.btn_save) {
            // This is the only path that reports a selection back: RESULT_OK plus both extras.
            Intent intent = new Intent();
            intent.putExtra("INTENT_REQUEST_CODE", requestCode);
            intent.putExtra("INTENT_DATA", weekStatus);
            this.setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", 10000);
            weekStatus = intent.getStringExtra("INTENT_DATA");
        }

        // Covers both a missing extra and an empty string, giving a default mask with all seven
        // days off.
        if (TextUtils.isEmpty(weekStatus)) {
            weekStatus = "0000000";
        }

        enableTitlebar();
        binding = ActivityPeriodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnMon.setOnClickListener(this);
        binding.btnTue.setOnClickListener(this);
        binding.btnWed.setOnClickListener(this);
        binding.btnThu.setOnClickListener(this);
        binding.btnFri.setOnClickListener(this);
        binding.btnSat.setOnClickListener(this);
        binding.btnSun.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        // Must be built before refreshDayButtons, which indexes into it. The array order matches
        // the mask positions.
        dayButtons = new AppCompatImageButton[]{binding.btnMon, binding.btnTue, binding.btnWed, binding.btnThu, binding.btnFri, binding.btnSat, binding.btnSun};
        refreshDayButtons();

    }

}
