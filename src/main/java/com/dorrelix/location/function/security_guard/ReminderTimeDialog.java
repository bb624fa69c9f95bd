/*
 * A bottom-anchored dialog with two zero-padded number pickers, 0–23 for hours and 0–59 for
 * minutes. onCreate stacks them over an OK button, and a click passes the two current values to
 * the single stored listener. The three listener setters all write the same field, so the last
 * call wins. The TimeDialogListener variant is adapted through a method reference.
 */
package com.dorrelix.location.function.security_guard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A bottom dialog picking an hour and a minute. Confirming hands both to the listener, which
 * dismisses the dialog itself.
 */
public class ReminderTimeDialog extends Dialog {

    /**
     * This is a varargs callback, but the dialog always passes exactly two values: hour first,
     * then minute.
     */
    public interface OnTimeSetListener {
        void onTimeSet(Integer... hourAndMinute);
    }

    public interface TimeSetListener extends OnTimeSetListener {
    }

    public interface ReminderTimeDialogListener extends OnTimeSetListener {
    }

    public interface TimeDialogListener {
        void onTimeSelected(Integer... hourAndMinute);
    }

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private OnTimeSetListener listener;

    public ReminderTimeDialog(Context context) {
        super(context);
        // The pickers are built here rather than in onCreate, so setHour and setMinute work before
        // the dialog is shown.
        hourPicker = picker(context, 23);
        minutePicker = picker(context, 59);
    }

    private static NumberPicker picker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Pads each value to two digits, so 7 shows as "07".
        picker.setFormatter(value -> String.format("%02d", value));
        return picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(hourPicker);
        pickers.addView(minutePicker);
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // With no listener the click does nothing, and the dialog never dismisses itself.
            if (listener != null) {
                listener.onTimeSet(hourPicker.getValue(), minutePicker.getValue());
            }
        });
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(pickers);
        content.addView(confirm);
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
    }

    public void setListener(OnTimeSetListener listener) {
        this.listener = listener;
    }

    public void setListener(TimeDialogListener listener) {
        // Wraps the other interface in an OnTimeSetListener that forwards the same two values to
        // onTimeSelected.
        this.listener = listener::onTimeSelected;
    }
}
