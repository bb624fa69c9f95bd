/*
 * Inflates activity_step and exposes its line chart plus the step, calorie and distance texts.
 * Both inflate overloads go through bind, which builds the binding from the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

import cn.dradaria.care.R;

/**
 * View binding of activity_step.
 */
public final class StepBinding {
    private final LinearLayout rootView;
    public final LineChart lineChart;
    public final TextView stepText;
    public final TextView calorieText;
    public final TextView distanceText;

    /**
     * The root must be a LinearLayout. The four lookups are not checked, so a missing id leaves
     * that field null and fails only where it is first used.
     */
    private StepBinding(View root) {
        rootView = (LinearLayout) root;
        lineChart = root.findViewById(R.id.line_chart);
        stepText = root.findViewById(R.id.step_text);
        calorieText = root.findViewById(R.id.calorie_text);
        distanceText = root.findViewById(R.id.distance_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent's layout params apply, then attaches by hand;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepBinding bind(View root) {
        return new StepBinding(root);
    }
}
