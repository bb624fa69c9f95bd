/*
 * Inflates fragment_task_statistics, whose root is a ScrollView, and exposes its points, counts,
 * completion-rate texts, line chart and three task texts. Both inflate overloads end in bind,
 * which creates the binding from that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

import cn.dradaria.care.R;

/**
 * View binding of fragment_task_statistics.
 */
public final class StatisticsBinding {
    private final ScrollView rootView;
    public final TextView tvTodayPoints;
    public final TextView tvMonthPoints;
    public final TextView tvCompletionRate;
    public final TextView tvCompletedCount;
    public final TextView tvPendingCount;
    public final LineChart lineChart;
    public final TextView tvTaskFirst;
    public final TextView tvTaskSecond;
    public final TextView tvTaskThird;

    /**
     * The root must be a ScrollView. The lookups are not checked, so an id absent from the layout
     * leaves that field null instead of failing here.
     */
    private StatisticsBinding(View root) {
        rootView = (ScrollView) root;
        tvTodayPoints = root.findViewById(R.id.tv_today_points);
        tvMonthPoints = root.findViewById(R.id.tv_month_points);
        tvCompletionRate = root.findViewById(R.id.tv_completion_rate);
        tvCompletedCount = root.findViewById(R.id.tv_completed_count);
        tvPendingCount = root.findViewById(R.id.tv_pending_count);
        lineChart = root.findViewById(R.id.line_chart);
        tvTaskFirst = root.findViewById(R.id.tv_task_first);
        tvTaskSecond = root.findViewById(R.id.tv_task_second);
        tvTaskThird = root.findViewById(R.id.tv_task_third);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static StatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent's layout params apply, then attaches manually;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_task_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatisticsBinding bind(View root) {
        return new StatisticsBinding(root);
    }
}
