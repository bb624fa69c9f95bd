/*
 * Plots per-record step counts from the SportData list in the "INTENT_DATA" extra as a line chart,
 * and shows the list's total calories, steps and distance. onCreate reads the list, then
 * setupChart configures the chart and axes once. showSportData fits the axes to the data and hands
 * the list to setChartData, which turns each record into a point at its list index. The xAxis and
 * leftAxis fields are filled by setupChart, so it has to run before showSportData. Totals are
 * summed in onCreate with BigDecimal to keep the decimal sums exact.
 */
package cn.dradaria.care.activities.step;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.bean.SportData;
import cn.dradaria.common.utils.Logs;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.lk.baselibrary.base.RxBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateAxisFormatter;
import unnamed.StepBinding;

public class StepActivity extends RxBaseActivity {
    StepBinding binding;
    private XAxis xAxis;
    private YAxis leftAxis;
    private ArrayList<SportData> sportDataList;

    /**
     * The y axis starts at 0 to 30000 with five evenly spaced labels, a ceiling that showSportData
     * replaces when any record has steps; scaling is off but dragging stays on.
     */
    private void setupChart() {

        this.binding.lineChart.getDescription().setEnabled(false);
        this.binding.lineChart.setDrawGridBackground(false);
        this.binding.lineChart.setTouchEnabled(true);
        this.binding.lineChart.setDragEnabled(true);
        this.binding.lineChart.setScaleEnabled(false);
        this.binding.lineChart.getLegend().setEnabled(false);
        this.binding.lineChart.setNoDataText(getResources().getString(2131821667));
        this.binding.lineChart.setNoDataTextColor(ContextCompat.getColor(this, 2131099790));

        xAxis = this.binding.lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(2131099790));
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(2131099784));

        leftAxis = this.binding.lineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(2131099790));
        leftAxis.setTextSize(10f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);

        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(2131099784));
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMaximum(30000f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = this.binding.lineChart.getAxisRight();
        rightAxis.setEnabled(false);


        this.binding.lineChart.animateX(1000);


        this.binding.lineChart.invalidate();

    }

    /**
     * X values are the list indices 0, 1, 2 and so on, and DateAxisFormatter receives the same
     * list to label them.
     */
    private void setChartData(List<SportData> stepEntityData) {
        ArrayList<Entry> values = new ArrayList<>();
        xAxis.setValueFormatter(new DateAxisFormatter(stepEntityData));
        for (int i = 0; i < stepEntityData.size(); i++) {
            values.add(new Entry(i, stepEntityData.get(i).getStep()));
        }
        //设置数据
        LineDataSet dataSet;
        dataSet = new LineDataSet(values, "DataSet 1");

        dataSet.enableDashedLine(10, 5, 0);
        dataSet.setColor(getResources().getColor(2131099693));
        dataSet.setCircleColor(getResources().getColor(2131099693));
        dataSet.setDrawValues(false);

        dataSet.setLineWidth(3f);

        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);

        dataSet.setFormLineWidth(5f);
        dataSet.setFormSize(15f);
        dataSet.setValueTextSize(9f);
        dataSet.enableDashedHighlightLine(10, 5, 0);
        dataSet.setDrawFilled(true);
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet lineSeries, LineDataProvider dataProvider) {
                // Fills the area under the line down to the left axis minimum, which is 0.
                return binding.lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        // From API 18 a drawable fill is used and the line widened to 5, overriding the 3 set
        // above; older devices get a solid fill color.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(context, 2131230988);
            dataSet.setFillDrawable(drawable);
            dataSet.setLineWidth(5);
        } else {
            dataSet.setFillColor(Color.parseColor("#3366ff"));
        }
        dataSet.setMode(LineDataSet.Mode.LINEAR);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData data = new LineData(dataSets);

        this.binding.lineChart.setData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves sportDataList null, which skips the chart data and the totals
            // below.
            sportDataList=intent.getParcelableArrayListExtra("INTENT_DATA");

        }
        this.binding = StepBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupChart();
        if (sportDataList != null) {
            // Draws only for a non-empty list; an empty list keeps the chart's no-data text, and
            // the totals below show 0.
            showSportData(sportDataList);

            BigDecimal calorieSum=new BigDecimal("0.0");
            BigDecimal kmSum=new BigDecimal("0.0");
            int stepSum = 0;
            for (SportData sportData : sportDataList) {
                // Float.toString gives the shortest decimal for each float, such as "1.1" for
                // 1.1f, so adding BigDecimals keeps the sum exact in decimal, where adding floats
                // would carry binary rounding error.
                calorieSum= calorieSum.add(new BigDecimal(Float.toString(sportData.getCalorie())));
                stepSum += sportData.getStep();
                kmSum=kmSum.add(new BigDecimal(Float.toString(sportData.getDistance())));
            }
            // stripTrailingZeros turns 5.0 into 5, and toPlainString writes 10.0 as "10" instead
            // of the "1E+1" that toString gives after stripping.
            String allCalorie=calorieSum.stripTrailingZeros().toPlainString();
            this.binding.calorieText.setText(getString(2131822006, allCalorie));

            this.binding.stepText.setText(getString(2131822007, stepSum));

            String allKm=kmSum.stripTrailingZeros().toPlainString();
            this.binding.distanceText.setText(getString(2131822008, allKm));


        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(2131822005), getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike SportSetActivity, leaving this screen sets no result.
                finish();
            }
        });

        titlebar.setColor(2131100501);
    }


    public void showSportData(List<SportData> sportDataList) {
        // max starts at the first record's steps; records of 4000, 9000 and 0 steps give a y axis
        // of 0 to 9000.
        if (sportDataList != null && sportDataList.size() > 0) {
            int max = sportDataList.get(0).getStep();
            for (int i = 0; i < sportDataList.size(); i++) {
                if (sportDataList.get(i).getStep() > max) {
                    max = sportDataList.get(i).getStep();
                }
            }
            // When every record has 0 steps, the y axis keeps its earlier maximum (30000 from
            // setupChart) rather than collapsing to zero height.
            if (max != 0) {
                leftAxis.setAxisMaximum(max);
                leftAxis.setAxisMinimum(0);
            }
            // Seven records give an x range of 0 to 6, with one tick per record because of
            // granularity 1.
            xAxis.setAxisMaximum(sportDataList.size() - 1);
            xAxis.setAxisMinimum(0);
            setChartData(sportDataList);
            binding.lineChart.notifyDataSetChanged();
            binding.lineChart.invalidate();
            if (sportDataList.size() > 0) {
                Logs.debug("ssssssssssss set highlightValue");
                // Highlights the last point (x = size - 1) in data set 0 with no stack index, and
                // true passes the selection to the chart's value listener.
                Highlight highlight = new Highlight(sportDataList.size() - 1, 0, -1);
                binding.lineChart.highlightValue(highlight, true);
            }
        }
    }
}
