/*
 * Bottom-anchored, full-width dialog whose wheel lists step counts from minValue to maxValue in
 * stepValue increments and reports the chosen count to an OnConfirmListener. setupPicker maps each
 * wheel index i to minValue + stepValue * i, onValueChange keeps selectedValue in line with the
 * wheel, and the confirm button passes it on. The confirm button does not dismiss the dialog, so
 * the listener has to.
 */
package cn.dradaria.care.activities.step;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import cn.dradaria.care.customview.NumberPickerView;

import cn.dradaria.care.R;

public class NumberPickerDialog extends Dialog implements NumberPickerView.OnValueChangeListener {
    private NumberPickerView picker;
    private int maxValue = 30000;
    private int minValue = 3000;
    private int stepValue = 1000;
    private Integer selectedValue;
    private OnConfirmListener listener;
    private AppCompatButton confirmButton, cancelButton;

    public NumberPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets only the layout's own background show.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(2131493097);
        picker = findViewById(R.id.picker);
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(selectedValue);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);

        setupPicker();
    }

    private void setupPicker() {
        // With the defaults, (30000 - 3000) / 1000 + 1 = 28 labels at indices 0 to 27; a range not
        // divisible by stepValue drops the remainder.
        int allNumber = (maxValue - minValue) / stepValue + 1;
        String[] allContent = new String[allNumber];

        for (int i = 0; i < allNumber; i++) {
            allContent[i] = getContext().getString(2131822007, minValue + stepValue * i);
        }
        picker.setDisplayedValues(allContent);
        picker.setMinValue(0);
        picker.setMaxValue((maxValue - minValue) / stepValue);
        picker.setOnValueChangedListener(this);
        // Index 5 starts the wheel at 3000 + 1000 * 5 = 8000, and selectedValue is set directly so
        // confirm reports that value even if the wheel is never moved.
        picker.setValue(5);
        selectedValue = minValue + stepValue * 5;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // selectedValue only follows the wheel while a listener is set, so setListener must be
        // called before the user scrolls, or confirm reports the starting 8000.
        if (listener != null) {
            if (picker == this.picker) {
                selectedValue = minValue + newVal * stepValue;
            }
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(Integer... values);
    }
}
