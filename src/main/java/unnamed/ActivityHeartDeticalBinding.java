/*
 * Inflates or wraps activity_heart_detical and looks up eleven children by id in the constructor,
 * among them a line chart and the previous-day and next-day controls. Both inflate overloads
 * funnel into bind, the single place an instance is made. No lookup is checked, so a field whose
 * id is absent from the layout is null and fails only when used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

import cn.dradaria.care.R;

/**
 * View binding of activity_heart_detical.
 */
public final class ActivityHeartDeticalBinding {
    private final LinearLayout rootView;
    public final TextView tvHeartValue;
    public final TextView tvLastTime;
    public final LinearLayout llMeasure;
    public final TextView tvMeasure;
    public final ImageView ivSwitch;
    public final TextView tvFrequency;
    public final LinearLayout llLastDay;
    public final TextView tvDate;
    public final LinearLayout llNextDay;
    public final TextView tvNextDay;
    public final LineChart lineChart;

    /**
     * Casts the root to LinearLayout before any lookup, so another root type throws
     * ClassCastException at once.
     */
    private ActivityHeartDeticalBinding(View root) {
        rootView = (LinearLayout) root;
        tvHeartValue = root.findViewById(R.id.tv_heart_value);
        tvLastTime = root.findViewById(R.id.tv_last_time);
        llMeasure = root.findViewById(R.id.ll_measure);
        tvMeasure = root.findViewById(R.id.tv_measure);
        ivSwitch = root.findViewById(R.id.iv_switch);
        tvFrequency = root.findViewById(R.id.tv_frequency);
        llLastDay = root.findViewById(R.id.ll_last_day);
        tvDate = root.findViewById(R.id.tv_date);
        llNextDay = root.findViewById(R.id.ll_next_day);
        tvNextDay = root.findViewById(R.id.tv_next_day);
        lineChart = root.findViewById(R.id.line_chart);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHeartDeticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to give the root layout parameters, and attaching is done by
     * addView. With attachToParent true, parent must be non-null.
     */
    public static ActivityHeartDeticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_heart_detical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHeartDeticalBinding bind(View root) {
        return new ActivityHeartDeticalBinding(root);
    }
}
