/*
 * Shows task statistics on one page of the task screen: today's figures, a line chart of the
 * weekly counts and the names of up to three monthly tasks. The fragment holds no data of its own.
 * onResume asks the hosting TaskMainActivity's presenter to load statistics, and three observers
 * registered in onViewCreated on that presenter's today, weekly and monthly live data push results
 * into the bound views. A weekly map goes through updateWeeklyChart, which scales both axes and
 * then calls setChartData to build the single line data set. The chart's look and its default 0 to
 * 5 y range are set once by setupChart when the view is created.
 */
package cn.dradaria.care.activities.task_schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.MonthlyTaskStatistics;
import cn.dradaria.care.bean.ToadayTaskStatistics;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import unnamed.StatisticsBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DayAxisFormatter;

public class TaskStatisticsFregment extends BaseTaskFragment{

    StatisticsBinding binding;
    private final String tag = "TaskStatisticsFregment";

    /**
     * Kept from setupChart so later updates can change the ranges and label formatter without
     * fetching the axes again.
     */
    private XAxis xAxis;

    private YAxis yAxis;

    private void setupChart() {
        binding.lineChart.getDescription().setEnabled(false);

        binding.lineChart.setDrawGridBackground(false);

        // 触摸
        binding.lineChart.setTouchEnabled(true);

        // 拖拽
        binding.lineChart.setDragEnabled(true);

        // 缩放
        binding.lineChart.setScaleEnabled(false);

        binding.lineChart.getLegend().setEnabled(false);

        // Shown whenever the chart has no data, which is what the weekly observer sets for a null
        // or empty map.
        binding.lineChart.setNoDataText(getResources().getString(R.string.no_data));
        binding.lineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorNormal));


        xAxis = binding.lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10.0f);
        xAxis.setTextColor(getResources().getColor(R.color.colorNormal));
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indexes, matching the integer x values
        // setChartData assigns.
        xAxis.setGranularity(1.0f);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_axis_line_color));


        yAxis = binding.lineChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.colorNormal));
        yAxis.setTextSize(10.0f);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.chart_axis_line_color));
        // Five labels with forcing off let the library choose round steps inside the range set
        // below.
        yAxis.setLabelCount(5, false);

        // Default range until updateWeeklyChart replaces it with one fitted to the counts.
        yAxis.setAxisMaximum(5f);
        yAxis.setAxisMinimum(0f);


        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.animateX(1000);
        binding.lineChart.invalidate();
    }

    /**
     * Creates the fragment with its title stored in the field inherited from BaseTaskFragment.
     */
    public static TaskStatisticsFregment newInstance(String title){
        TaskStatisticsFregment fragment=new TaskStatisticsFregment();
        fragment.title=title;
        return fragment;
    }

    /**
     * Keys become x labels and values become y values in the map's iteration order, so point order
     * depends on the map the presenter supplies; entry i pairs label i with its count. For example
     * {A=2, B=4} gives points (0,2) and (1,4) labelled A and B. A null map yields no labels and an
     * empty data set.
     */
    private void setChartData(Map<String,Integer> statisticsMap) {
        List<String> xLabels = new ArrayList<>();
        if(statisticsMap != null) {
            Iterator it = statisticsMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                xLabels.add(key);

            }
        }
        xAxis.setValueFormatter(new DayAxisFormatter(xLabels));

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < xLabels.size(); i++) {
            values.add(new Entry(i, statisticsMap.get(xLabels.get(i)).intValue()));
        }

        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        // The line is drawn dashed: 10 units on, 5 off, starting at phase 0.
        set1.enableDashedLine(10f, 5f, 0f);

        set1.setColor(getResources().getColor(R.color.accectColor));
        set1.setCircleColor(getResources().getColor(R.color.accectColor));

        set1.setDrawValues(true);
        set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.accectColor));
        set1.setLineWidth(3f);
        set1.setCircleRadius(3f);

        set1.setDrawCircleHole(false);

        set1.setFormLineWidth(5f);
        set1.setFormSize(15f);
        set1.setValueTextSize(9f);

        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setDrawFilled(true);
        // fill down to the left axis minimum
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider provider) {
                // Filling to the left axis minimum, which updateWeeklyChart keeps at 0, shades the
                // area under the line down to the bottom of the chart.
                return binding.lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Point labels show whole counts, so 4.0 is drawn as 4.
                return String.valueOf((int)value);
            }
        });

        // On API 18 and newer the drawable is used for the fill and the line width of 3 set above
        // is raised to 5; older versions get a flat fill colour and keep width 3.
        if (Utils.getSDKInt() >= 18) {
            set1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_red));
            set1.setLineWidth(5f);
        } else {
            set1.setFillColor(Color.parseColor("#3366ff"));
        }
        set1.setMode(LineDataSet.Mode.LINEAR);

        ArrayList dataSets = new ArrayList<>();

        dataSets.add(set1);

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        binding.lineChart.setData(data);
    }

    /**
     * Does nothing for a null or empty map; otherwise it sizes both axes, rebuilds the data and
     * highlights the newest point.
     */
    public void updateWeeklyChart(Map<String,Integer> statisticsMap){
        if(statisticsMap != null && statisticsMap.size() > 0) {
            int max_value = 0;
            Iterator it = statisticsMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                int value = statisticsMap.get(key);
                if(value > max_value) {
                    max_value = value;
                }
            }

            // The largest value plus 5 is handed to the y axis, so counts 3, 12 and 7 give 17.
            // When every count is 0, the values from setupChart are applied again.
            if(max_value != 0) {
                yAxis.setAxisMaximum(max_value + 5);
                yAxis.setAxisMinimum(0);
            } else {
                yAxis.setAxisMaximum(5f);
                yAxis.setAxisMinimum(0f);
            }

            // The x range covers indexes 0 to size - 1, so seven entries span 0 to 6 with no
            // padding on either side.
            xAxis.setAxisMaximum(statisticsMap.size() - 1);
            xAxis.setAxisMinimum(0f);

            setChartData(statisticsMap);
            // notifyDataSetChanged makes the chart recompute its bounds from the new data before
            // invalidate redraws it.
            binding.lineChart.notifyDataSetChanged();
            binding.lineChart.invalidate();

            if(statisticsMap.size() > 0) {
     // 高亮显示
                Highlight highlight = new Highlight(statisticsMap.size() - 1, 0, -1);
                binding.lineChart.highlightValue(highlight, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setupChart needs the binding, so it runs right after inflating and before the view is
        // returned.
        binding = StatisticsBinding.inflate(inflater);
        setupChart();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Log.d(tag, "onResume");
        super.onResume();
        // Casts the host to TaskMainActivity; statistics are reloaded each time the page resumes,
        // and the observers set up in onViewCreated receive the results.
        TaskMainActivity activity = (TaskMainActivity)(getActivity());
        activity.presenter.loadStatistics();
    }


    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each observer below is bound to getViewLifecycleOwner, so it stops with this view and is
        // registered afresh on each onViewCreated instead of piling up on the fragment.
        super.onViewCreated(view, savedInstanceState);

        ((TaskMainActivity)(getActivity())).presenter.getTodayStatistics().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object t) {
                updateToday((ToadayTaskStatistics)t);
            }

            public void updateToday(ToadayTaskStatistics toadayTaskStatistics) {
                Log.d(tag, "onChanged ToadayTaskStatistics:");
                // A null value blanks all five fields rather than leaving earlier numbers on
                // screen.
                if(null != toadayTaskStatistics) {
                    binding.tvMonthPoints.setText("" + toadayTaskStatistics.getMonthPoints());

                    // The rate is shown as given with a percent sign appended, so 80 reads 80%.
                    binding.tvCompletionRate.setText(toadayTaskStatistics.getCompletionRate() + "%");

                    binding.tvCompletedCount.setText("" + toadayTaskStatistics.getCompletedCount());

                    binding.tvPendingCount.setText("" + toadayTaskStatistics.getPendingCount());

                    // Today's points are passed as the format argument of the today_get_point
                    // string resource.
                    binding.tvTodayPoints.setText(getResources().getString(R.string.today_get_point, toadayTaskStatistics.getTodayPoints()));
                } else {
                    binding.tvMonthPoints.setText("");

                    binding.tvCompletionRate.setText("");

                    binding.tvCompletedCount.setText("");

                    binding.tvPendingCount.setText("");

                    binding.tvTodayPoints.setText("");
                }
            }
        });

        ((TaskMainActivity)(getActivity())).presenter.getWeeklyStatistics().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object t) {
                updateWeekly((Map<String,Integer>)t);
            }

            public void updateWeekly(Map<String,Integer> weeklyTaskStatistics) {
                Log.d(tag, "onChanged WeeklyTaskStatistics:");
                // Setting null data makes the chart show the no-data text configured in
                // setupChart.
                if(weeklyTaskStatistics == null || weeklyTaskStatistics.size() == 0) {
                    binding.lineChart.setData(null);
                    binding.lineChart.notifyDataSetChanged();
                    binding.lineChart.invalidate();
                } else {
                    updateWeeklyChart(weeklyTaskStatistics);
                }
            }
        });

        ((TaskMainActivity)(getActivity())).presenter.getMonthlyStatistics().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object t) {
                updateMonthly((List<MonthlyTaskStatistics>)t);
            }

            public void updateMonthly(List<MonthlyTaskStatistics> monthlyTaskStatistics) {
                Log.d(tag, "onChanged monthlyTaskStatistics:");
                // All three names are cleared first so a shorter list leaves no name behind from
                // an earlier update.
                binding.tvTaskSecond.setText("");
                binding.tvTaskFirst.setText("");
                binding.tvTaskThird.setText("");

                if(null != monthlyTaskStatistics) {
                    if (monthlyTaskStatistics.size() > 0) {
                        // Only the first three entries are used, in list order; positions the list
                        // does not reach stay blank.
                        binding.tvTaskFirst.setText(monthlyTaskStatistics.get(0).getTaskName());
                    }

                    if (monthlyTaskStatistics.size() > 1) {
                        binding.tvTaskSecond.setText(monthlyTaskStatistics.get(1).getTaskName());
                    }

                    if (monthlyTaskStatistics.size() > 2) {
                        binding.tvTaskThird.setText(monthlyTaskStatistics.get(2).getTaskName());
                    }
                }
            }
        });
    }
}
