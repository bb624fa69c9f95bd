/*
 * Shows a dialog with hour and minute wheel pickers and passes the chosen pair to an
 * OnConfirmListener when the confirm button is tapped. Mode 0 offers hours 00–23 and minutes
 * 00–59. Mode 1 hides the minute wheel, shows a tip text and turns the first wheel into 0–150 in
 * steps of 5. Wheels are looked up and filled in onCreate, so values given earlier through
 * setInitialHour or setInitialMinute are stored and applied there. Wheel positions are indices;
 * selectedHour holds index times step, and onValueChange keeps both selections in line with the
 * wheels.
 */
package com.dorrelix.location.function.security_guard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import cn.dradaria.care.R;
import cn.dradaria.care.customview.NumberPickerView;

public class TimePickerDialog2 extends Dialog implements NumberPickerView.OnValueChangeListener {
    private AppCompatButton confirmButton;
    private OnConfirmListener listener;
    private NumberPickerView hourPicker;
    /**
     * Highest value the first wheel can show; onCreate raises it to 150 in mode 1 before the
     * wheels are filled.
     */
    private int maxValue = 23;
    private NumberPickerView minutePicker;
    /**
     * Chosen hour as a shown value, not a wheel index; this is the first value onConfirm receives.
     */
    private Integer selectedHour;
    private Integer selectedMinute;
    /**
     * Gap between neighbouring hour entries; each entry shows index times step, and selections are
     * stored the same way.
     */
    private int step = 1;
    private TextView tipText;
    /**
     * Only 1 is checked; 1 gives the single stepped wheel, and any other value behaves like 0.
     */
    private int mode = 0;
    /**
     * Wheel index kept when set before onCreate, so it can be applied once the wheels exist.
     */
    private Integer initialHour;
    private Integer initialMinute;

    /**
     * Called with two values, hour then minute; in mode 1 the hidden minute is still passed,
     * normally 0.
     */
    public interface OnConfirmListener {
        void onConfirm(Integer... values);
    }

    public TimePickerDialog2(Context context) {
        super(context);
        this.mode = 0;
    }

    /**
     * Mode is read only in onCreate, so it has to be chosen here.
     */
    public TimePickerDialog2(int mode, Context context) {
        super(context);
        this.mode = mode;
    }

    /**
     * Builds the first wheel from maxValue and step, so it must run after any mode 1 change to
     * them.
     */
    private void setupHourPicker() {
        int max = this.maxValue;
        int range = max + 1;
        int currentStep = this.step;
        // Integer division: default 23 / 1 + 1 = 24 entries (00..23); mode 1 150 / 5 + 1 = 31
        // entries (00..150).
        int count = max / currentStep + 1;
        String[] strArr = new String[count];
        for (int index = 0; index < count; index++) {
            strArr[index] = String.format("%02d", Integer.valueOf(index * currentStep));
        }
        this.hourPicker.setDisplayedValues(strArr);
        NumberPickerView numberPickerView = this.hourPicker;
        numberPickerView.setMinValue(0);
        // Last index matches the entry count minus one: 23 by default, 30 in mode 1.
        numberPickerView.setMaxValue(count - 1);
        numberPickerView.setOnValueChangedListener(this);
        // start in the middle of the range
        int middle = (((max + 1) / this.step - 1) / 2) + 1;
        numberPickerView.setValue(middle);
        this.selectedHour = Integer.valueOf(middle * this.step);
    }

    /**
     * Fills the minute wheel with 00..59, so each index equals its minute, and resets the
     * selection to 0.
     */
    private void setupMinutePicker() {
        String[] strArr = new String[60];
        for (int i = 0; i < 60; i++) {
            strArr[i] = String.format("%02d", Integer.valueOf(i * 1));
        }
        this.minutePicker.setDisplayedValues(strArr);
        NumberPickerView numberPickerView = this.minutePicker;
        numberPickerView.setMinValue(0);
        numberPickerView.setMaxValue(59);
        numberPickerView.setOnValueChangedListener(this);
        numberPickerView.setValue(0);
        this.selectedMinute = 0;
    }

    @Override // cn.dradaria.care.customview.NumberPickerView.OnValueChangeListener
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        if (this.listener != null) {
            if (picker == this.hourPicker) {
                this.selectedHour = Integer.valueOf(newVal * this.step);
            } else if (picker == this.minutePicker) {
                this.selectedMinute = Integer.valueOf(newVal * 1);
            }
        }
    }

    /**
     * Takes a wheel index, not a shown value: in mode 1, 6 lands on "30". Before onCreate the
     * wheel is null, so the index is only stored; this method never updates selectedHour.
     */
    public void setInitialHour(int hour) {
        this.initialHour = Integer.valueOf(hour);
        NumberPickerView numberPickerView = this.hourPicker;
        if (numberPickerView != null) {
            numberPickerView.setValue(hour);
        }
    }

    /**
     * Same pattern for minutes, where index and minute are equal; with no wheel yet it only stores
     * the value.
     */
    public void setInitialMinute(int minute) {
        this.initialMinute = Integer.valueOf(minute);
        NumberPickerView numberPickerView = this.minutePicker;
        if (numberPickerView != null) {
            numberPickerView.setValue(minute);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_time_picker);
        this.hourPicker = findViewById(R.id.hour_picker);
        this.minutePicker = findViewById(R.id.minute_picker);
        this.tipText = findViewById(R.id.tip_text);

        this.confirmButton = findViewById(R.id.confirm_button);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the current selections without closing the dialog; with no listener a
                // tap does nothing.
                if (TimePickerDialog2.this.listener != null) {
                    listener.onConfirm(TimePickerDialog2.this.selectedHour, TimePickerDialog2.this.selectedMinute);
                }
            }
        });

        // mode 1: single picker in steps of 5 up to 150, minutes hidden
        if (this.mode == 1) {
            minutePicker.setVisibility(View.GONE);
            // Set before setupHourPicker runs, because that method reads maxValue and step.
            maxValue = 150;
            step = 5;
            tipText.setVisibility(View.VISIBLE);
        }

        setupHourPicker();
        setupMinutePicker();

        // Applied after the wheels are filled so a stored index replaces the middle default;
        // setInitialHour by itself would move the wheel without changing selectedHour.
        if (this.initialHour != null) {
            setInitialHour(this.initialHour);
            // Scales the stored index by step to get the shown value.
            this.selectedHour = Integer.valueOf(this.initialHour * this.step);
        }

        if (this.initialMinute != null) {
            setInitialMinute(this.initialMinute);
            // Minute index and value are equal, so the stored number is used as it is.
            this.selectedMinute = this.initialMinute;
        }
    }
}
