/*
 * A LinearLayout for XML layouts. Each constructor builds a CountDownTimer lasting 500 ms with 100
 * ms ticks: its tick callback turns clicks off on this layout and its finish callback turns them
 * back on.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TimerbuttonLayout extends LinearLayout {

    public TimerbuttonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        new CountDownTimer(500, 100) {

            @Override
            public void onFinish() {
                TimerbuttonLayout.this.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TimerbuttonLayout.this.setClickable(false);
            }
        };


    }

    public TimerbuttonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new CountDownTimer(500, 100) {

            @Override
            public void onFinish() {
                TimerbuttonLayout.this.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TimerbuttonLayout.this.setClickable(false);
            }
        };
    }
}
