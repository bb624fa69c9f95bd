/*
 * Shows one day of a device's heart-rate readings on a line chart, with the latest reading, report
 * frequency and on/off switch, and lets the user step through days, start a measurement and change
 * settings through the presenter. onCreate binds views, injects dependencies, binds and starts
 * CountDownHeartService, registers a broadcast receiver and EventBus, then requests today's data.
 * The presenter answers through onHeartDataLoaded, which stores settings and limits in fields,
 * refreshes the top views and passes y-axis bounds to updateChart and setChartData. A measurement
 * stores a per-IMEI DeviceHeartRecord with a one-minute timeout, and the service's tick and finish
 * broadcasts then drive the measure control.
 */
package cn.dradaria.care.activities.heart_breat;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceHeartRecord;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.HeartRefreshEvent;
import com.lk.baselibrary.service.CountDownHeartService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityHeartDeticalBinding;
import unnamed.DataTypes;
import unnamed.DeviceInfoSource;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.HeartDeticalPresenter;
import unnamed.HeartDeticalView;
import unnamed.HeartMarkerView;
import unnamed.InputDialog;
import unnamed.LabelAxisFormatter;
import unnamed.SensorActions;
import unnamed.TimeFormatUtils;

public class HeartDeticalActivity extends BasePresenterActivity<HeartDeticalPresenter> implements HeartDeticalView,
        TitlebarView.TitleBarClickListener, OnChartValueSelectedListener, CountDownHeartService.CountDownListener {
    /**
     * Supplies the current device, whose IMEI keys every DeviceHeartRecord lookup, insert and
     * delete in this class.
     */
    DeviceInfoSource deviceManager;
    /**
     * Room database holding per-IMEI DeviceHeartRecord rows, each carrying a measurement's timeout
     * and the reading that was shown before the measurement started.
     */
    MyDataBase dataBase;
    TextView tvHeartValue;
    LinearLayout llMeasure;
    TextView tvMeasure;
    TextView tvLastTime;
    LineChart lineChart;
    ImageView ivSwitch;
    TextView tvFrequency;
    LinearLayout llNextDay;
    TextView tvDate;
    TextView tvNextDay;
    /**
     * Parses the yyyy-MM-dd strings from getShiftedDate back into dates; it is created in
     * onCreate, so day navigation can only work after that.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Day string sent to the presenter; each navigation method rewrites it from currentDate, so
     * the two stay in step.
     */
    private String currentDateString;
    /**
     * Switch state from the last response: 0 selects one switch image and any other value selects
     * the other; setSwitch sends the opposite value.
     */
    private int switchOption;
    private XAxis xAxis;
    private YAxis leftAxis;
    private InputDialog inputDialog;
    // "0" reads as no value, as when a countdown that an earlier screen started ends before a reading loads.
    private String lastHeart = "0";
    private LimitLine lowerLimitLine;
    private LimitLine upperLimitLine;
    private CountDownHeartService countDownService;
    private ServiceConnection serviceConnection;
    HeartMarkerView markerView;
    private HeartDeticalActivity.CountDownReceiver countDownReceiver;
    private ActivityHeartDeticalBinding binding;
    private Date currentDate = new Date();
    /**
     * Value sent by setSwitch; onSettingFailed with type 1 copies it into switchOption and then
     * resets it to 0.
     */
    private int pendingSwitchOption = 0;
    /**
     * Five labels for the 0–24 hour x axis, matching setLabelCount(5, true) in initChart, so a
     * label falls every six hours.
     */
    String[] xLabels = {"0", "6", "12", "18", "24"};
    /**
     * Shown frequency before the first response arrives; onHeartDataLoaded overwrites it with the
     * server value.
     */
    private int frequency = 60;
    /**
     * Frequency sent by setFrequency; onSettingFailed with type 2 copies it into frequency and
     * resets it to 0.
     */
    private int pendingFrequency = 0;
    /**
     * Time of lastHeart, formatted by TimeFormatUtils.formatTime wherever the previous reading is
     * shown.
     */
    private long lastHeartTime = 0L;
    /**
     * Limits parsed from the response; updateChart draws them as limit lines, and
     * onHeartDataLoaded widens the y-axis range so both stay visible.
     */
    private double upperLimit = 0.0;
    private double lowerLimit = 0.0;
    /**
     * Set by whenRefreshHeart; refreshHeartViews then cancels a bound countdown, and resets the
     * flag only in its branch where no record is stored.
     */
    private boolean needStopCountDown = false;

    /**
     * Turns each reading into a chart point whose x is its local time of day in hours and whose y
     * is the parsed value, with the HH:mm:ss string attached for the marker. If the chart already
     * has a data set, its first set gets the new values in place and keeps its styling; otherwise
     * a new styled set is built. The caller has already sorted the list by timestamp.
     */
    private void setChartData(List<TempOrHeartResponse.DataBean> list) {
        List<Entry> entries = new ArrayList<>();
        // x axis is in hours (0-24), one unit per hour
        double scale = Double.parseDouble("24") / 24.0 / 60.0 / 60.0;
        for (int i = 0; i < list.size(); i++) {
            // Timestamps are in seconds, hence the × 1000; formatting uses the phone's default
            // time zone, so the hour of each point follows that zone.
            String time = DateFormat.format("HH:mm:ss", list.get(i).getTimestamp() * 1000L).toString();
            String[] parts = time.split(":");
            float x = (float) ((Integer.parseInt(parts[0]) * 60L * 60L + Integer.parseInt(parts[1]) * 60L
                    + Integer.parseInt(parts[2])) * scale);
            Logs.debug("heart_data", "pt:" + x);
            Entry entry = new Entry(x, (float) Double.parseDouble(list.get(i).getData()), Integer.valueOf(2131231127));
            // Overwrites the data passed to the constructor; onValueSelected reads this string
            // back for the marker.
            entry.setData(time);
            entries.add(entry);
        }
        // The reuse path changes only the values and the circle and value drawing, so the colours,
        // fill and dashing set on first build remain.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            set.notifyDataSetChanged();
            // A single point forms no line segment, so circles are drawn to keep it visible; with
            // two or more points only the line shows.
            if (list.size() == 1) {
                set.setDrawValues(false);
                set.setDrawCircles(true);
            } else {
                set.setDrawCircles(false);
                set.setDrawValues(false);
            }
            // Both the data object and the chart are notified so the chart recomputes its bounds
            // from the new values.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            if (lineChart.getLineData() != null) {
                lineChart.getLineData().setDrawValues(false);
            }
        } else {
            LineDataSet set = new LineDataSet(entries, "DataSet 1");
            set.setDrawIcons(false);
            if (list.size() == 1) {
                set.setDrawValues(false);
                set.setDrawCircles(true);
            } else {
                set.setDrawCircles(false);
                set.setDrawValues(false);
            }
            set.enableDashedLine(10.0F, 5.0F, 0.0F);
            set.setColor(getResources().getColor(2131099657));
            set.setCircleColor(getResources().getColor(2131099657));
            set.setLineWidth(5.0F);
            set.setCircleRadius(2.0F);
            set.setDrawCircleHole(false);
            set.setFormLineWidth(5.0F);
            set.setFormSize(15.0F);
            set.setValueTextSize(9.0F);
            set.enableDashedHighlightLine(10.0F, 5.0F, 0.0F);
            set.setDrawFilled(true);
            // The fill reaches down to the left axis minimum, so the shaded area follows whatever
            // range updateChart last set.
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return HeartDeticalActivity.this.lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            // Drawable fills are used from API 18 upward; older versions fall back to a flat fill
            // colour.
            if (Utils.getSDKInt() >= 18) {
                set.setFillDrawable(ContextCompat.getDrawable(this, 2131230988));
                set.setLineWidth(5.0F);
            } else {
                set.setFillColor(Color.parseColor("#3366ff"));
            }
            set.setMode(LineDataSet.Mode.LINEAR);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            LineData lineData = new LineData(dataSets);
            if (lineChart.getLineData() != null) {
                lineChart.getLineData().setDrawValues(false);
            }
            lineChart.setData(lineData);
        }
    }

    /**
     * Records the requested value as pending and asks the presenter to apply it; request type 2
     * matches the frequency branch of onSettingFailed. The only caller passes text that already
     * parsed as a non-negative int.
     */
    private void setFrequency(String value) {
        pendingFrequency = Integer.parseInt(value);
        presenter.setHeartConfig(DataTypes.HEART, null, Integer.toString(pendingFrequency), 2);
    }

    /**
     * Rounds a value to a multiple of ten: up when roundUp is 1, down otherwise.
     */
    private int roundToTen(int value, int roundUp) {
        int result = 0;
        if (roundUp == 1) {
            // Works only from the ones, tens and hundreds digits. Rounding up 87: ones 7, tens 8,
            // hundreds 0, giving (8 + 1) × 10 = 90. Rounding up 195: tens becomes 10 after the
            // increment, so the result is 200.
            int ones = value % 10;
            int tens = value / 10 % 10;
            int hundreds = value / 100 % 10;
            if (hundreds != 0) {
                if (ones != 0) {
                    tens++;
                }
                result = tens != 10 ? hundreds * 100 + tens * 10 : (hundreds + 1) * 100;
            } else if (tens != 0) {
                result = (ones != 0 ? tens + 1 : tens) * 10;
            }
        } else {
            // Rounding down just drops the ones digit: 137 gives 100 + 30 = 130.
            int ones = value % 10;
            int tens = value / 10 % 10;
            int hundreds = value / 100 % 10;
            if (hundreds != 0) {
                result = hundreds * 100 + tens * 10;
            } else if (tens != 0) {
                result = tens * 10;
            }
        }
        return result;
    }

    /**
     * Sets the chart's fixed styling once at creation: a 0–24 hour x axis with five labels, and a
     * left y axis of 50–150 until updateChart replaces that range. It also turns off the right
     * axis, legend and zoom, turns on dragging and tapping, and attaches the marker that
     * onValueSelected fills.
     */
    private void initChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setDrawGridBackground(false);
        lineChart.getAxisRight().setEnabled(false);
        markerView = new HeartMarkerView(this);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getXAxis().setLabelCount(5, true);
        lineChart.setNoDataText("\u6682\u65e0\u5fc3\u7387\u6570\u636e...");
        lineChart.setNoDataTextColor(getResources().getColor(2131099657));
        lineChart.setPinchZoom(false);
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0.0F);
        xAxis.setAxisMaximum(24.0F);
        xAxis.setValueFormatter(new LabelAxisFormatter(xLabels));
        xAxis.setAxisLineWidth(0.5F);
        xAxis.setGridLineWidth(0.5F);
        xAxis.setAxisLineColor(getResources().getColor(2131099795));
        xAxis.setGridColor(getResources().getColor(2131099722));
        xAxis.setTextColor(getResources().getColor(2131099758));
        xAxis.setTextSize(9.0F);
        leftAxis = lineChart.getAxis(YAxis.AxisDependency.LEFT);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineWidth(0.5F);
        leftAxis.setAxisLineColor(getResources().getColor(2131099795));
        leftAxis.enableGridDashedLine(10.0F, 5.0F, 0.0F);
        leftAxis.setTextColor(getResources().getColor(2131099758));
        leftAxis.setTextSize(9.0F);
        leftAxis.setAxisMaximum(150.0F);
        leftAxis.setAxisMinimum(50.0F);
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawLimitLinesBehindData(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.invalidate();
    }

    /**
     * Greys the next-day control and blocks its clicks; used at startup and whenever the shown day
     * reaches today.
     */
    private void disableNextDay() {
        llNextDay.setEnabled(false);
        tvNextDay.setTextColor(getResources().getColor(2131099795));
    }

    /**
     * The first shown day is today, so next-day starts disabled; the frequency text shows the
     * field's default until data arrives.
     */
    private void initViews() {
        TextView view = tvFrequency;
        if (view != null) {
            view.setText(frequency + "\u5206\u949f/\u6b21");
        }
        disableNextDay();
    }

    /**
     * All five click handlers route to setSwitch, which chooses the action by view id.
     */
    private void onNextDayClicked(View view) {
        setSwitch(view);
    }

    private void onLastDayClicked(View view) {
        setSwitch(view);
    }

    private void onMeasureClicked(View view) {
        setSwitch(view);
    }

    private void onFrequencyClicked(View view) {
        setSwitch(view);
    }

    private void onSwitchClicked(View view) {
        setSwitch(view);
    }

    /**
     * Moves currentDate back one day, enables next-day, and reloads that day's data. Next-day is
     * disabled again only when the new date is within 24 hours of now or later.
     */
    private void showLastDay() {
        LinearLayout layout = llNextDay;
        layout.setEnabled(true);
        tvNextDay.setTextColor(getResources().getColor(2131100497));
        try {
            currentDate = dateFormat.parse(getShiftedDate("last"));
            // Compares instants, not calendar days. The parsed date is local midnight, so at 10:00
            // yesterday's midnight is 34 hours away and does not count as today, while today's
            // midnight is 10 hours away and does.
            boolean isToday = Math.abs(currentDate.getTime() - new Date().getTime()) < 86400000L;
            if (currentDate.getTime() >= new Date().getTime() || isToday) {
                disableNextDay();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike showNextDay, this path always labels the day with its date string.
        currentDateString = DateFormat.format("yyyy-MM-dd", currentDate).toString();
        // The shown day's points go; a day without readings has no list to replace them.
        lineChart.clear();
        presenter.getHeartData(DataTypes.HEART_HISTORY, currentDateString);
        tvDate.setText(DateFormat.format("yyyy-MM-dd", currentDate).toString());
    }

    /**
     * Moves currentDate forward one day and reloads, using the same 24-hour test as showLastDay; a
     * date that counts as today gets fixed label text instead of its date string.
     */
    private void showNextDay() {
        try {
            currentDate = dateFormat.parse(getShiftedDate("next"));
            boolean isToday = Math.abs(currentDate.getTime() - new Date().getTime()) < 86400000L;
            // Next-day stays enabled only for a day more than 24 hours before now.
            if (!isToday && currentDate.getTime() <= new Date().getTime()) {
                llNextDay.setEnabled(true);
            } else {
                disableNextDay();
            }
            if (isToday) {
                tvDate.setText("\u4eca\u5929");
            } else {
                tvDate.setText(DateFormat.format("yyyy-MM-dd", currentDate).toString());
            }
            currentDateString = DateFormat.format("yyyy-MM-dd", currentDate).toString();
            lineChart.clear();
            presenter.getHeartData(DataTypes.HEART_HISTORY, currentDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the switch image and frequency, then shows lastHeart and its time. If the device's
     * stored record has a timeout still in the future, a measurement is counting down and the
     * value views are left as the tick broadcasts set them.
     */
    private void refreshHeartViews() {
        ivSwitch.setImageResource(switchOption == 0 ? 2131231096 : 2131231097);
        tvFrequency.setText(frequency + "\u5206\u949f/\u6b21");
        DeviceHeartRecord record = dataBase.getDeviceHeartRecordDao().getById(deviceManager.getCurrentDevice().getImei());
        if (record != null) {
            if (record.getTimeOutMillions() < System.currentTimeMillis()) {
                try {
                    // A reading that parses to zero, such as the initial "0", shows the
                    // placeholder and hides the time; a non-numeric reading takes the same path
                    // through the catch.
                    if (Double.parseDouble(lastHeart) != 0.0) {
                        tvHeartValue.setText(lastHeart);
                        tvLastTime.setText("\u4e0a\u4e00\u6b21: " + TimeFormatUtils.formatTime(lastHeartTime));
                        tvLastTime.setVisibility(View.VISIBLE);
                    } else {
                        tvHeartValue.setText("\u2014\u2014");
                        tvLastTime.setVisibility(View.INVISIBLE);
                    }
                } catch (NumberFormatException e) {
                    tvHeartValue.setText("\u2014\u2014");
                    tvLastTime.setVisibility(View.INVISIBLE);
                }
                CountDownHeartService service = this.countDownService;
                // In this branch needStopCountDown stays true after cancelling; only the no-record
                // branch below resets it.
                if (service != null && needStopCountDown) {
                    service.cancelCountDown();
                }
            }
        } else {
            try {
                if (Double.parseDouble(lastHeart) != 0.0) {
                    tvHeartValue.setText(lastHeart);
                    tvLastTime.setText("\u4e0a\u4e00\u6b21: " + TimeFormatUtils.formatTime(lastHeartTime));
                    tvLastTime.setVisibility(View.VISIBLE);
                } else {
                    tvHeartValue.setText("\u2014\u2014");
                    tvLastTime.setVisibility(View.INVISIBLE);
                }
            } catch (NumberFormatException e) {
                tvHeartValue.setText("\u2014\u2014");
                tvLastTime.setVisibility(View.INVISIBLE);
            }
            CountDownHeartService service = this.countDownService;
            if (service != null && needStopCountDown) {
                service.cancelCountDown();
                needStopCountDown = false;
            }
        }
    }

    /**
     * Handles the presenter's data, doing nothing unless the response has a last reading. It
     * copies settings, the last reading and the limits into fields, refreshes the top views, then
     * takes the shown day's list and derives y-axis bounds for updateChart.
     */
    @Override
    public void onHeartDataLoaded(TempOrHeartResponse response) {
        if (response != null && response.getLastData() != null) {
            // Frequency, lower and upper arrive as strings; one that is not numeric throws here,
            // before any view changes.
            frequency = (int) Double.parseDouble(response.getFrequency());
            switchOption = response.getSwitchOption();
            lastHeart = response.getLastData();
            lastHeartTime = response.getLastDataTime();
            this.lowerLimit = Double.parseDouble(response.getLower());
            this.upperLimit = Double.parseDouble(response.getUpper());
            refreshHeartViews();
            if (response.getDataListDict() != null) {
                // The key is currentDate, the day that navigation last set, so the chart always
                // shows that day's list.
                List list = (List) response.getDataListDict().get(DateFormat.format("yyyy-MM-dd", currentDate));
                int axisMax;
                int axisMin;
                if (list != null && list.size() != 0) {
                    // Min starts from a real reading and max from 0, so after the loop both are
                    // actual reading values for a non-empty list.
                    int minHeart = (int) Double.parseDouble(((TempOrHeartResponse.DataBean) list.get(0)).getData());
                    Logs.debug("heart_data", "\u5fc3\u7387\u6570\u636e\u6392\u5e8f");
                    // Sorts in place by timestamp so the line joins points in time order.
                    Collections.sort(list, new Comparator<TempOrHeartResponse.DataBean>() {
                        @Override
                        public int compare(TempOrHeartResponse.DataBean first, TempOrHeartResponse.DataBean second) {
                            return (int) (first.getTimestamp() - second.getTimestamp());
                        }
                    });
                    int maxHeart = 0;
                    for (TempOrHeartResponse.DataBean bean : (List<TempOrHeartResponse.DataBean>) list) {
                        int heart = (int) Double.parseDouble(bean.getData());
                        if (heart > maxHeart) {
                            maxHeart = heart;
                        }
                        if (heart < minHeart) {
                            minHeart = heart;
                        }
                        String time = DateFormat.format("HH:mm:ss", new Date(bean.getTimestamp() * 1000L).getTime())
                                .toString();
                        Logs.debug("heart_data", bean + "\u65f6\u95f4\uff1a" + time);
                    }
                    Logs.debug("heart_data", "\u6700\u5927\u5fc3\u7387:" + maxHeart + ",\u6700\u5c0f\u5fc3\u7387:" + minHeart);
                    // Readings from 63 to 118 give max 118, rounded up to 120, and min 63, rounded
                    // down to 60.
                    int roundedMax = roundToTen(maxHeart, 1);
                    int roundedMin = roundToTen(minHeart, 0);
                    Logs.debug("heart_data",
                            "\u6700\u5927\u5fc3\u7387\u6574\u5341\u6570:" + roundedMax
                            + ",\u6700\u5c0f\u5fc3\u7387\u6574\u5341\u6570:" + roundedMin);
                    // The range is widened to include both limits. With upper 100 and lower 60, a
                    // rounded max of 90 becomes 100 and a rounded min of 70 becomes 60.
                    if (roundedMax <= this.upperLimit) {
                        roundedMax = (int) this.upperLimit;
                    }
                    if (roundedMin >= this.lowerLimit) {
                        roundedMin = (int) this.lowerLimit;
                    }
                    Logs.debug("heart_data", "\u83b7\u53d6\u533a\u95f4:" + (roundedMax - roundedMin));
                    if (roundedMax <= this.upperLimit) {
                        roundedMax = (int) this.upperLimit;
                    }
                    if (roundedMin >= this.lowerLimit) {
                        roundedMin = (int) this.lowerLimit;
                    }
                    // Integer division sets padding to twice a quarter of the range: 120 − 60 =
                    // 60, 60 / 4 = 15, 15 × 2 = 30, so the axis runs from 30 to 150.
                    int padding = (roundedMax - roundedMin) / 4 * 2;
                    axisMax = roundedMax + padding;
                    axisMin = roundedMin - padding;
                    refreshHeartViews();
                } else {
                    // With no points for the day, bounds come from the limits alone. Upper 100 and
                    // lower 60 give quarter 10, rounded bounds 100 and 60, padding 20, and an axis
                    // of 40 to 120. A negative upper limit counts as 0.
                    int lower = (int) this.lowerLimit;
                    int upper;
                    if (0 <= this.upperLimit) {
                        upper = (int) this.upperLimit;
                    } else {
                        upper = 0;
                    }
                    if (lower >= this.lowerLimit) {
                        lower = (int) this.lowerLimit;
                    }
                    int quarter = (upper - lower) / 4;
                    int roundedMax = roundToTen(upper, 1);
                    int roundedMin = roundToTen(lower, 0);
                    int padding = quarter * 2;
                    axisMax = roundedMax + padding;
                    axisMin = roundedMin - padding;
                }
                // The list may be null here; updateChart then changes only the axes and limit
                // lines.
                updateChart(axisMax, axisMin, list);
            }
        }
    }

    /**
     * Fills the marker with the tapped point's time string, attached in setChartData, and its
     * value rounded to no decimals.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Logs.debug("onValueSelected", "Entry:" + entry.getY());
        String time = "\u4e0a\u62a5\u65f6\u95f4\uff1a" + entry.getData();
        String value = "\u5fc3\u7387\uff1a" + Utils.formatNumber(entry.getY(), 0, true);
        markerView.setContent(time, value);
    }

    /**
     * Runs when the presenter reports that a measurement started. It keeps the shown reading as
     * lastHeart so it can be restored when the measurement ends, blanks the value, then writes the
     * device's record with a timeout one minute ahead and starts a countdown that ticks every
     * second until that time.
     */
    @Override
    public void onMeasureStarted() {
        // Reading back from the text view turns the placeholder into "0", which later displays as
        // no value.
        lastHeart = tvHeartValue.getText().toString();
        if (lastHeart.equals("\u2014\u2014")) {
            lastHeart = "0";
        }
        llMeasure.setEnabled(false);
        tvHeartValue.setText("\u2014\u2014");
        tvLastTime.setVisibility(View.INVISIBLE);
        // Without a bound service, no record is written and no countdown starts.
        if (this.countDownService != null) {
            DeviceHeartRecord record = dataBase.getDeviceHeartRecordDao().getById(deviceManager.getCurrentDevice().getImei());
            // The stored timeout lets refreshHeartViews and the finish broadcast tell whether this
            // device's measurement is still running, even after the screen is reopened.
            long timeOut = System.currentTimeMillis() + 60000L;
            if (record == null) {
                DeviceHeartRecord newRecord = new DeviceHeartRecord();
                newRecord.setImei(deviceManager.getCurrentDevice().getImei());
                newRecord.setLastHeart(lastHeart);
                newRecord.setLastHeartStamp(lastHeartTime);
                newRecord.setTimeOutMillions(timeOut);
                dataBase.getDeviceHeartRecordDao().insert(newRecord);
            } else {
                record.setImei(deviceManager.getCurrentDevice().getImei());
                record.setLastHeart(lastHeart);
                record.setLastHeartStamp(lastHeartTime);
                record.setTimeOutMillions(timeOut);
                dataBase.getDeviceHeartRecordDao().Update(record);
            }
            CountDownHeartService service = this.countDownService;
            if (service != null) {
                // The duration is recomputed from the stored timeout, so it is at most 60000 ms.
                service.startCountDown(timeOut - System.currentTimeMillis(), 1000L);
            }
        }
    }

    /**
     * Type 1 is the switch request from setSwitch and type 2 the frequency request from
     * setFrequency; each branch copies the pending value into the shown state and resets the
     * pending field to 0.
     */
    @Override
    public void onSettingFailed(int type) {
        if (type == 1) {
            switchOption = pendingSwitchOption;
            ivSwitch.setImageResource(switchOption == 0 ? 2131231096 : 2131231097);
            pendingSwitchOption = 0;
        } else if (type == 2) {
            frequency = pendingFrequency;
            tvFrequency.setText(frequency + "\u5206\u949f/\u6b21");
            pendingFrequency = 0;
        }
    }

    /**
     * Order matters here: views and click listeners are bound first, the injection step runs
     * before any presenter or database call in this class, and dateFormat exists before any day
     * navigation can happen.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityHeartDeticalBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ActivityHeartDeticalBinding binding = this.binding;
        tvHeartValue = binding.tvHeartValue;
        llMeasure = binding.llMeasure;
        tvMeasure = binding.tvMeasure;
        tvLastTime = binding.tvLastTime;
        lineChart = binding.lineChart;
        ivSwitch = binding.ivSwitch;
        tvFrequency = binding.tvFrequency;
        llNextDay = binding.llNextDay;
        tvDate = binding.tvDate;
        tvNextDay = binding.tvNextDay;
        llNextDay.setOnClickListener(view -> onNextDayClicked(view));
        this.binding.llLastDay.setOnClickListener(view -> onLastDayClicked(view));
        this.binding.llMeasure.setOnClickListener(view -> onMeasureClicked(view));
        this.binding.tvFrequency.setOnClickListener(view -> onFrequencyClicked(view));
        this.binding.ivSwitch.setOnClickListener(view -> onSwitchClicked(view));
        // Registers for HeartRefreshEvent, which is delivered to whenRefreshHeart on the main
        // thread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        HeartDeticalComponent.builder().setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new LifecycleHolder2(this, this)).setNetworkModule(new NetworkModule()).build()
                .injectMembers(this);
        currentDateString = DateFormat.format("yyyy-MM-dd", currentDate).toString();
        long startDateMillions = System.currentTimeMillis() - 604800000L;
        Logs.debug("startDateMillions", "startDateMillions:" + startDateMillions);
        DateFormat.format("yyyy-MM-dd", new Date(startDateMillions)).toString();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        titlebar.setTitleBarClickListener(this);
        // countDownService stays null until binding completes, so every use of it in this class
        // checks for null first.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                CountDownHeartService.CountDownBinder countDownBinder = (CountDownHeartService.CountDownBinder) binder;
                HeartDeticalActivity.this.countDownService = countDownBinder.getService();
                Log.d("HeartDeticalservice", "\u83b7\u53d6\u670d\u52a1\u5b9e\u4f8b");
                if (HeartDeticalActivity.this.countDownService != null) {
                    HeartDeticalActivity.this.countDownService.setCountDownListener(HeartDeticalActivity.this);
                    Log.d("HeartDeticalservice", "\u6ce8\u518c\u670d\u52a1\u76d1\u542c");
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                HeartDeticalActivity.this.countDownService = null;
            }
        };
        initViews();
        initChart();
        Intent intent = new Intent(this, CountDownHeartService.class);
        Log.d("HeartDeticalservice", "\u542f\u52a8\u670d\u52a1");
        // Flag 1 is BIND_AUTO_CREATE. Calling startService as well keeps the service running after
        // this screen unbinds, so a countdown can outlive the screen.
        bindService(intent, serviceConnection, 1);
        startService(intent);
        IntentFilter filter = new IntentFilter();
        filter.addAction(SensorActions.hreatFinish);
        filter.addAction(SensorActions.tickHreatIng);
        if (countDownReceiver == null) {
            countDownReceiver = new HeartDeticalActivity.CountDownReceiver();
        }
        // Only senders holding SensorActions.permissionReceiver can deliver tick and finish broadcasts
        // to this receiver.
        registerReceiver(countDownReceiver, filter, SensorActions.permissionReceiver, null);
        // Initial load, for today's date string.
        presenter.getHeartData(DataTypes.HEART_HISTORY, currentDateString);
    }

    /**
     * Releases the binding, receiver and EventBus registration made in onCreate; the started
     * service itself is not stopped here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
        unregisterReceiver(countDownReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns currentDate shifted one day back or forward as yyyy-MM-dd, leaving currentDate
     * unchanged; any direction other than "last" or "next" formats time 0.
     */
    public String getShiftedDate(String direction) {
        long time = currentDate.getTime();
        long lastDay = direction.equals("last") ? time - 86400000L : 0L;
        return DateFormat.format("yyyy-MM-dd", direction.equals("next") ? time + 86400000L : lastDay).toString();
    }

    /**
     * Clears any selection and the old limit lines, draws upper and lower limit lines at the
     * stored limits, applies the given y range with five labels, then loads points when a list is
     * given.
     */
    public void updateChart(int axisMax, int axisMin, List<TempOrHeartResponse.DataBean> list) {
        // Dropping the highlight removes a marker that could still point at a value from the
        // previously shown day.
        lineChart.highlightValue(null, false);
        leftAxis.removeAllLimitLines();
        upperLimitLine = new LimitLine((float) upperLimit, "\u4e0a\u9650");
        upperLimitLine.setLineWidth(1.0F);
        upperLimitLine.enableDashedLine(10.0F, 5.0F, 0.0F);
        upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimitLine.setLineColor(Color.parseColor("#ff5656"));
        upperLimitLine.setTextColor(Color.parseColor("#6e6e6e"));
        upperLimitLine.setTextSize(10.0F);
        lowerLimitLine = new LimitLine((float) lowerLimit, "\u4e0b\u9650");
        lowerLimitLine.setLineWidth(1.0F);
        lowerLimitLine.enableDashedLine(10.0F, 5.0F, 0.0F);
        lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimitLine.setLineColor(Color.parseColor("#ff5656"));
        lowerLimitLine.setTextSize(10.0F);
        lowerLimitLine.setTextColor(Color.parseColor("#6e6e6e"));
        leftAxis.addLimitLine(upperLimitLine);
        leftAxis.addLimitLine(lowerLimitLine);
        leftAxis.setAxisMinimum(axisMin);
        leftAxis.setAxisMaximum(axisMax);
        leftAxis.setLabelCount(5, true);
        if (list != null) {
            setChartData(list);
        }
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Builds a new numeric-input dialog on each call, keeps it in inputDialog and shows it; the
     * request code and both listeners are passed straight to the dialog.
     */
    public void showInputDialog(String title, String content, String hint, int requestCode,
                                InputDialog.OnConfirmClickListener confirmListener,
                                InputDialog.OnCancelClickListener cancelListener) {
        (this.inputDialog = new InputDialog(this)).setRequestCode(requestCode).setTitleText(title)
                .setContentText(content).setInputType(InputType.TYPE_CLASS_NUMBER).setHintText(hint)
                .setOnConfirmClickListener(confirmListener).setOnCancelClickListener(cancelListener);
        Dialog dialog = this.inputDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.inputDialog.show();
        }
    }

    /**
     * Prefills the dialog with the current frequency. Text that parses to a non-negative int, zero
     * included, goes through setFrequency and closes the dialog; anything else keeps the dialog
     * open and shows a short toast.
     */
    public void showFrequencyDialog() {
        showInputDialog("\u4e0a\u62a5\u9891\u7387", Integer.toString(frequency),
                "\u8bf7\u8f93\u5165\u4e0a\u62a5\u9891\u7387(\u5206\u949f/\u6b21)", 101, new InputDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String text, InputDialog dialog) {
                int value;
                try {
                    value = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    value = -1;
                }
                if (value >= 0) {
                    HeartDeticalActivity.this.setFrequency(text);
                    dialog.dismiss();
                } else {
                    Toast.makeText(HeartDeticalActivity.this.context,
                            "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4e0a\u62a5\u9891\u7387", 0).show();
                }
            }
        }, null);
    }

    /**
     * Shared by all five click handlers, it dispatches on view id to toggle the switch setting,
     * open the frequency dialog, start a measurement, or step back or forward a day; an unknown id
     * does nothing.
     */
    public void setSwitch(View view) {
        int id = view.getId();
        if (id == 2131297155) {
            int option;
            // Only 0 becomes 1, and every other value sends 0; request type 1 matches the switch
            // branch of onSettingFailed.
            if (switchOption == 0) {
                option = 1;
            } else {
                option = 0;
            }
            pendingSwitchOption = option;
            presenter.setHeartConfig(DataTypes.HEART, option, null, 1);
        } else if (id == 2131298232) {
            showFrequencyDialog();
        } else if (id == 2131296534) {
            presenter.startMeasure(DataTypes.HEART);
        } else if (id == 2131297358) {
            showLastDay();
        } else if (id == 2131297365) {
            showNextDay();
        }
    }

    /**
     * On a refresh event, reloads today's data and deletes the record for the event's IMEI, so
     * refreshHeartViews no longer treats a measurement as running. It also sets needStopCountDown,
     * which the next refreshHeartViews call acts on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenRefreshHeart(HeartRefreshEvent event) {
        if (event.isRefresh()) {
            String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            presenter.getHeartData(DataTypes.HEART_HISTORY, today);
            dataBase.getDeviceHeartRecordDao().deleteByIMEI(event.getImei());
            needStopCountDown = true;
        }
    }

    @Override
    public int getTitleRes() {
        return 2131822064;
    }

    @Override
    public void onLeftClick() {}

    @Override
    public void onRightClick() {}

    @Override
    public void onNothingSelected() {}

    /**
     * Handles the service's countdown broadcasts. Each tick keeps the measure control disabled and
     * shows the remaining seconds; the finish broadcast deletes the device's record, re-enables
     * measuring and restores lastHeart as it was before the measurement.
     */
    class CountDownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals(SensorActions.tickHreatIng)) {
                    // Integer division truncates, so 45500 ms shows as 45 s; a missing extra shows
                    // 0.
                    long seconds = intent.getLongExtra("millisUntilFinished", 0L) / 1000L;
                    Logs.debug("HeartDeticalservice", "\u6d4b\u91cf\u4e2d\uff1a" + seconds);
                    llMeasure.setEnabled(false);
                    tvHeartValue.setText("\u2014\u2014");
                    TextView view = tvMeasure;
                    if (view != null) {
                        view.setText("\u6d4b\u91cf\u4e2d(" + seconds + "s)");
                    }
                    tvHeartValue.setText("\u2014\u2014");
                    tvLastTime.setVisibility(View.INVISIBLE);
                } else if (action.equals(SensorActions.hreatFinish)) {
                    DeviceHeartRecord record = dataBase.getDeviceHeartRecordDao()
                            .getById(deviceManager.getCurrentDevice().getImei());
                    if (record != null) {
                        if (record.getTimeOutMillions() <= System.currentTimeMillis()) {
                            dataBase.getDeviceHeartRecordDao()
                                    .deleteByIMEI(deviceManager.getCurrentDevice().getImei());
                        } else {
                            dataBase.getDeviceHeartRecordDao()
                                    .deleteByIMEI(deviceManager.getCurrentDevice().getImei());
                        }
                        Log.d("HeartDeticalservice", "\u5220\u9664\u8d85\u65f6\u8bb0\u5f55" + record);
                        Iterator iterator = dataBase.getDeviceHeartRecordDao().getAll().iterator();
                        while (iterator.hasNext()) {
                            Log.d("HeartDeticalservice",
                                    "\u6570\u636e\u5e93\u91cc\u7684\u6570\u636e\u8bb0\u5f55"
                                    + ((DeviceHeartRecord) iterator.next()).toString());
                        }
                    }
                    llMeasure.setEnabled(true);
                    tvMeasure.setTextColor(getResources().getColor(2131099803));
                    try {
                        // Uses the same rule as refreshHeartViews: zero or non-numeric shows the
                        // placeholder and hides the time, and any other value shows it with its
                        // time.
                        if (Double.parseDouble(lastHeart) == 0.0) {
                            tvHeartValue.setText("\u2014\u2014");
                            tvLastTime.setText("\u4e0a\u4e00\u6b21: " + TimeFormatUtils.formatTime(lastHeartTime));
                            tvLastTime.setVisibility(View.INVISIBLE);
                        } else {
                            tvHeartValue.setText(lastHeart);
                            tvLastTime.setVisibility(View.VISIBLE);
                            tvLastTime.setText("\u4e0a\u4e00\u6b21: " + TimeFormatUtils.formatTime(lastHeartTime));
                        }
                    } catch (NumberFormatException e) {
                        tvHeartValue.setText("\u2014\u2014");
                        tvLastTime.setText("\u4e0a\u4e00\u6b21: " + TimeFormatUtils.formatTime(lastHeartTime));
                        tvLastTime.setVisibility(View.INVISIBLE);
                    }
                    tvMeasure.setText("\u5f00\u59cb\u6d4b\u91cf");
                }
            }
        }
    }
}
