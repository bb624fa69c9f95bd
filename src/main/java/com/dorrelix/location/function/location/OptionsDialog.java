/*
 * Shows a full-width dialog anchored to the bottom of the screen, with three text options and a
 * cancel button. Tapping an option reports 1, 2 or 3 to the listener and leaves the dialog open,
 * so the listener must dismiss it if needed. Cancel only dismisses and never calls the listener.
 */
package com.dorrelix.location.function.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import cn.dradaria.care.R;

public class OptionsDialog extends Dialog implements View.OnClickListener {
    private AppCompatButton cancelButton;
    private TextView firstOption,secondOption, thirdOption;
    private OnOptionSelectedListener listener;


    public OptionsDialog(Context context) {
        super(context);
    }

    /**
     * Read when a click happens, so it can be set before or after show().
     */
    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stays -1 for a click from any view other than the three option views, and -1 is still
        // reported.
        int selectedOption = -1;
        if (id == R.id.tv_option_first) {
            selectedOption = 1;
        } else if (id == R.id.tv_option_second) {
            selectedOption = 2;
        } else if (id == R.id.tv_option_third) {
            selectedOption = 3;
        }

        if (listener != null) {
            listener.onOptionSelected(selectedOption);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_options);

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        firstOption = findViewById(R.id.tv_option_first);
        firstOption.setOnClickListener(this);
        secondOption = findViewById(R.id.tv_option_second);
        secondOption.setOnClickListener(this);
        thirdOption = findViewById(R.id.tv_option_third);
        thirdOption.setOnClickListener(this);

        // Width and gravity are set after setContentView so the window fills the screen width at
        // the bottom.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
    }

    public interface OnOptionSelectedListener {
        public void onOptionSelected(int optionId);
    }
}
