/*
 * Shows one device's body temperature for a chosen day: the latest reading, the reporting switch
 * and interval, and a line chart of that day's readings with upper and lower limit lines. The view
 * callbacks showTemperatureData, onSettingSuccess and onMeasureStarted write shared fields such as
 * frequency, switchOption, lastTemp, lowerLimit and upperLimit. They then redraw the header
 * through refreshTempView and the chart through updateChart. A manual measurement runs as a
 * one-minute countdown in CountDownTempService, whose tick and finish broadcasts reach
 * MeasureReceiver, while a per-IMEI DeviceTemperatureRecord in the Room database holds the
 * countdown's end time. Day paging moves selectedDate by one day and reloads, and onCreate runs
 * initChart before the first load because updateChart uses the yAxis field it sets.
 */
package cn.dradaria.care.activities.temperature;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import com.lk.baselibrary.dao.DeviceTemperatureRecord;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.TemperatureRefreshEvent;
import com.lk.baselibrary.service.CountDownTempService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppUtils;
import unnamed.ChartPageBinding;
import unnamed.DateUtils;
import unnamed.DeviceInfoSource;
import unnamed.InputDialog;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SensorActions;
import unnamed.TempMarkerView;
import unnamed.TemperatureFormat;
import unnamed.TemperaturePresenter;
import unnamed.TemperatureRequest;
import unnamed.TemperatureView;

/**
 * Acts as the presenter's view, the title bar listener and the chart's selection listener; the
 * widget fields below are bound from ChartPageBinding in onCreate.
 */
public class TemperatureActivity extends BasePresenterActivity<TemperaturePresenter>
    implements TemperatureView,
        TitlebarView.OnTitlebarClickListener,
        OnChartValueSelectedListener {
  /**
   * Shows the latest temperature, or "——" while measuring or when there is no value.
   */
  TextView tempText;

  LinearLayout measureLayout;

  /**
   * Reads "开始测量" when idle and shows the remaining seconds during a countdown.
   */
  TextView measureLabel;

  /**
   * Shows the time of the last reading; it is hidden whenever no temperature value is shown.
   */
  TextView lastTimeText;

  LineChart lineChart;

  /**
   * Its image reflects switchOption, and a click on it sends the opposite switch value.
   */
  ImageView switchIcon;

  /**
   * Shows the reporting interval in minutes, and a click on it opens the interval dialog.
   */
  TextView frequencyText;

  /**
   * Bound to settingsLayout, whose click pages one day forward; disableNextButton turns it off
   * when the shown day is today.
   */
  LinearLayout switchLayout;

  TextView dateText;

  /**
   * Recoloured to show whether the next-day control is enabled.
   */
  TextView nextLabel;

  DeviceInfoSource deviceInfo;

  MyDataBase database;

  private SimpleDateFormat dateFormat;
  private ServiceConnection serviceConnection;

  private InputDialog frequencyDialog;
  /**
   * Value sent to the server that is copied into frequency only when onSettingSuccess reports case
   * 2, after which it is reset to 0.
   */
  private int pendingFrequency;
  /**
   * Minutes between reports; it stays 60 until a response supplies the server's value.
   */
  private int frequency = 60;
  /**
   * 0 means reporting is off and any other value means on, as the icon choice in onSettingSuccess
   * and refreshTempView shows.
   */
  private int switchOption;
  private int pendingSwitchOption = 0;
  // "0" reads as no value, as when a countdown that an earlier screen started ends before a reading loads.
  private String lastTemp = "0";
  private Date selectedDate = new Date();
  /**
   * Time of the last reading, passed to DateUtils.formatDateTime for the "上一次" label.
   */
  private long lastDataTime = 0;
  private LimitLine lowerLimitLine;
  private LimitLine upperLimitLine;
  private TempMarkerView markerView;
  /**
   * Both limits come from the response and are drawn as limit lines; they also widen the Y range
   * so the lines stay inside the chart.
   */
  private double upperLimit = 0;
  private double lowerLimit = 0;
  /**
   * Set by a pushed refresh event; it tells refreshTempView to cancel a running countdown once the
   * new data arrives.
   */
  private boolean needRefresh = false;
  /**
   * Null until the service binds and again after it disconnects, so every use checks it first.
   */
  private CountDownTempService countDownService;
  private String dateString; // 当前正在查看的数据对应日期
  private TemperatureActivity.MeasureReceiver receiver;
  private ChartPageBinding binding;
  /**
   * Both axes are fetched in initChart and reused by updateChart.
   */
  private XAxis xAxis;
  private YAxis yAxis;

  /** 1 设置上报开关 2 设置上报频率 */
  @Override
  public void onSettingSuccess(int caseId) {
    if (caseId == 1) {
      switchOption = pendingSwitchOption;
      switchIcon.setImageResource(
          switchOption == 0 ? R.drawable.btn_switch_off : R.drawable.btn_switch_on);
      pendingSwitchOption = 0;
    } else if (caseId == 2) {
      frequency = pendingFrequency;
      frequencyText.setText(frequency + "分钟/次");
      pendingFrequency = 0;
    }
  }

  @Override
  public void showTemperatureData(TempOrHeartResponse response) {

    if (response != null && response.getLastData() != null) {
      frequency = (int) (Double.parseDouble(response.getFrequency()));
      switchOption = response.getSwitchOption();
      lastTemp = response.getLastData();
      lastDataTime = response.getLastDataTime();
      lowerLimit = Double.parseDouble(response.getLower());
      upperLimit = Double.parseDouble(response.getUpper());
      refreshTempView();
      Map<String, List<TempOrHeartResponse.DataBean>> dataListDict = response.getDataListDict();
      if (dataListDict != null) {

        // Only the list keyed by the selected day in "yyyy-MM-dd" form is used; other days in the
        // map are ignored.
        final List<TempOrHeartResponse.DataBean> responseDataList =
            dataListDict.get(DateFormat.format("yyyy-MM-dd", selectedDate));
        double max = 1;
        double min = 0;
        // With no readings the range comes from the limits alone. Example: lower 35.5 and upper
        // 37.3 give space (int)(1.8/4) = 0, raised to 1, so max = ceil(37.3)+1 = 39 and min =
        // floor(35.5)-1 = 34.
        if (responseDataList == null || responseDataList.size() == 0) {
          min = lowerLimit;
          // An upper limit of 0 or below makes the top of the range start from 0.
          max = upperLimit > 0 ? upperLimit : 0;
          int space = (int) ((max - min) / 4.0);
          space = space > 0 ? space : 1;
          max = roundTemp(max, 1) + space;
          min = roundTemp(min, 0) - space;
        } else {

          // minTemp is seeded with the first reading so the loop can only lower it, while maxTemp
          // starts at 0 so any positive reading replaces it.
          double minTemp = Double.parseDouble(responseDataList.get(0).getData());
          Logs.debugWithTag("temp_data", "体温数据排序");
          // Readings are put in ascending timestamp order so the line is drawn left to right in
          // time.
          Collections.sort(
              responseDataList,
              new Comparator<TempOrHeartResponse.DataBean>() {
                @Override
                public int compare(
                    TempOrHeartResponse.DataBean o1, TempOrHeartResponse.DataBean o2) {
                  return (int) (o1.getTimestamp() - o2.getTimestamp());
                }
              });
          double maxTemp = 0;
          for (TempOrHeartResponse.DataBean dataBean : responseDataList) {
            double aFloatData = Double.parseDouble(dataBean.getData());
            if (aFloatData > maxTemp) {
              maxTemp = aFloatData;
            }
            if (aFloatData < minTemp) {
              minTemp = aFloatData;
            }

            // Timestamps are in seconds, hence the multiplication by 1000; the formatted time is
            // only logged.
            String sTime =
                DateFormat.format("HH:mm:ss", new Date(dataBean.getTimestamp() * 1000).getTime())
                    .toString();
            Logs.debugWithTag("temp_data", dataBean + "时间：" + sTime);
          }
          Logs.debugWithTag(
              "temp_data", "最大体温:" + maxTemp + ",最小体温:" + minTemp); // 获取最大最小体温值

          // Example: readings 36.2 to 37.8 with limits 35.5/37.3 give 38 and 36, widened to 38 and
          // 35.5 by the limits. The space is (int)(2.5/4) = 0, raised to 1, so the range is 34.5
          // to 39; lowerLimit is not floored, so min can be fractional.
          double maxTempInt = roundTemp(maxTemp, 1);
          double minTempInt = roundTemp(minTemp, 0);
          Logs.debugWithTag(
              "temp_data", "最大体温整数:" + maxTempInt + ",最小体温整数:" + minTempInt); // 获取整数
          maxTempInt = maxTempInt > upperLimit ? maxTempInt : upperLimit; // 取上下限最大最小值
          minTempInt = minTempInt < lowerLimit ? minTempInt : lowerLimit;
          Logs.debugWithTag("temp_data", "获取区间:" + (maxTempInt - minTempInt)); // 获取区间

          maxTempInt = maxTempInt > upperLimit ? maxTempInt : upperLimit; // 取上下限最大最小值
          minTempInt = minTempInt < lowerLimit ? minTempInt : lowerLimit;
          int space = (int) ((maxTempInt - minTempInt) / 4);
          space = space > 0 ? space : 1;
          max = maxTempInt + space;
          min = minTempInt - space;

          refreshTempView(); // 刷新上方体温信息
        }

        // Called even when the day has no list; updateChart then changes only the axes and limit
        // lines.
        updateChart(max, min, responseDataList);
      }
    }

    // Re-applies the response fields and redraws the header after the chart update.
    if (response != null && response.getLastData() != null) {
      frequency = (int) (Double.parseDouble(response.getFrequency()));
      switchOption = response.getSwitchOption();
      lastTemp = response.getLastData();
      lastDataTime = response.getLastDataTime();
      lowerLimit = Double.parseDouble(response.getLower());
      upperLimit = Double.parseDouble(response.getUpper());
      refreshTempView(); // 刷新上方体温信息
    }
  }

  /**
   * Registered in onCreate for the two countdown actions sent by CountDownTempService.
   */
  class MeasureReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

      String action;
      if (intent.getAction() != null) {
        action = intent.getAction();
        if (action.equals(SensorActions.tickTempIng)) {

          // Remaining milliseconds are shown as whole seconds, so 42999 ms reads as 42s.
          long time = intent.getLongExtra("millisUntilFinished", 0) / 1000;
          Logs.debugWithTag("HeartDeticalservice", "测量中：" + time);
          // The measure button stays disabled for the whole countdown, so a second measurement
          // can't start over it.
          measureLayout.setEnabled(false);
          tempText.setText("——");
          if (measureLabel != null) {
            measureLabel.setText("测量中(" + time + "s)");
          }
          tempText.setText("——");
          lastTimeText.setVisibility(View.INVISIBLE);

        } else if (action.equals(SensorActions.tempFinish)) {

          // The device's countdown record is deleted whether or not its end time has passed, so
          // the next refreshTempView takes its no-record branch.
          DeviceTemperatureRecord record =
              database
                  .getDeviceTemperatureRecordDao()
                  .getById(deviceInfo.getCurrentDevice().getImei());
          if (record != null) {
            if (record.getTimeOutMillions() <= System.currentTimeMillis()) {
              // 已经测量结束
              database
                  .getDeviceTemperatureRecordDao()
                  .deleteByIMEI(deviceInfo.getCurrentDevice().getImei());
            } else {
              database
                  .getDeviceTemperatureRecordDao()
                  .deleteByIMEI(deviceInfo.getCurrentDevice().getImei());
            }
          }
          // Re-enables measuring and restores the value saved in lastTemp, which onMeasureStarted
          // or the last response wrote.
          measureLayout.setEnabled(true);
          measureLabel.setTextColor(getResources().getColor(R.color.commomTextColor));
          try {
            // A value of "0" or text that does not parse shows "——" and hides the time label.
            if (Double.parseDouble(lastTemp) == 0) {
              tempText.setText("——");
              lastTimeText.setText("上一次: " + DateUtils.formatDateTime(lastDataTime));

                lastTimeText.setVisibility(View.INVISIBLE);
            } else {
              tempText.setText(lastTemp);
              lastTimeText.setVisibility(View.VISIBLE);
              lastTimeText.setText("上一次: " + DateUtils.formatDateTime(lastDataTime));
            }
          } catch (NumberFormatException ex) {
            tempText.setText("——");
            lastTimeText.setText("上一次: " + DateUtils.formatDateTime(lastDataTime));
            lastTimeText.setVisibility(View.INVISIBLE);
          }
          measureLabel.setText("开始测量");
        }
      }
    }
  }

  /**
   * Each reading's X is its hour of the day as a fraction: seconds since local midnight times
   * 24/86400. For example, 13:30:00 is 48600 s, giving 13.5 on the 0 to 24 axis that initChart
   * sets.
   */
  private void updateChartData(List<TempOrHeartResponse.DataBean> datas) {
    List<Entry> enties = new ArrayList<>();
    double sinceTarget = Double.parseDouble("24");
    double since = sinceTarget / 24 / 60 / 60;
    for (int i = 0; i < datas.size(); i++) {

      // The timestamp is in seconds and is formatted in the device's time zone.
      CharSequence timeStamp =
          DateFormat.format("HH:mm:ss", ((long) datas.get(i).getTimestamp() * 1000L));
      String time = timeStamp.toString();
      String[] timeDatas = time.split(":");
      final float pt =
          (float) (((Integer.parseInt(timeDatas[0]) * 60l * 60l
                  + (Integer.parseInt(timeDatas[1]) * 60l)
                  + (Integer.parseInt(timeDatas[2])))
              * since));
      Logs.debugWithTag("heart_data", "pt:" + pt);
      Entry entry = new Entry(pt, Float.parseFloat(datas.get(i).getData()), null);

      // The "HH:mm:ss" string is kept on the entry so onValueSelected can show it in the marker.
      entry.setData(time);
      enties.add(entry);
    }

    // When the chart already holds a dataset, its values are swapped in place; lineChart.clear()
    // during paging removes the data, so the next load builds a new dataset below.
    if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
      LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
      dataSet.setValues(enties);
      dataSet.notifyDataSetChanged();
      // A single point can't form a line, so it is drawn as a circle.
      if (datas.size() == 1) {
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(true);
      } else {
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
      }
      lineChart.getData().notifyDataChanged();
      lineChart.notifyDataSetChanged();
      if (lineChart.getLineData() != null) lineChart.getLineData().setHighlightEnabled(false);
      return;
    }

    // First-time setup of the dashed, filled line style.
    LineDataSet dataSet = new LineDataSet(enties, "DataSet 1");
    dataSet.setDrawIcons(false);
    if (datas.size() == 1) {
      dataSet.setDrawValues(false);
      dataSet.setDrawCircles(true);
    } else {
      dataSet.setDrawCircles(false);
      dataSet.setDrawValues(false);
    }
    dataSet.enableDashedLine(10f, 5f, 0f);

    dataSet.setColor(getResources().getColor(R.color.commomTextColor));
    dataSet.setCircleColor(getResources().getColor(R.color.commomTextColor));
    dataSet.setLineWidth(5f);
    dataSet.setCircleRadius(2f);
    dataSet.setDrawCircleHole(false);
    dataSet.setFormLineWidth(5f);
    dataSet.setFormSize(15f);
    dataSet.setValueTextSize(9f);
    dataSet.enableDashedHighlightLine(10f, 5f, 0f);
    dataSet.setDrawFilled(true);
    // Fills down to the current axis minimum, so the fill follows the min that updateChart sets.
    dataSet.setFillFormatter(
        new IFillFormatter() {
          @Override
          public float getFillLinePosition(
              ILineDataSet dataSet, LineDataProvider dataProvider) {
            return lineChart.getAxisLeft().getAxisMinimum();
          }
        });
    // From API 18 the fill uses the gradient drawable; earlier versions get a flat colour.
    if (Utils.getSDKInt() >= 18) {
      dataSet.setFillDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.fade_red));
      dataSet.setLineWidth(5f);
      dataSet.setFillColor(getResources().getColor(R.color.commomTextColor));
    } else {
      dataSet.setFillColor(getResources().getColor(R.color.commomTextColor));
    }

    // create a data object with the datasets
    dataSet.setMode(LineDataSet.Mode.LINEAR);
    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
    dataSets.add(dataSet);
    LineData data = new LineData(dataSets);
    if (lineChart.getLineData() != null) lineChart.getLineData().setHighlightEnabled(false);
    lineChart.setData(data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ChartPageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    tempText = binding.textDevice;
    measureLayout = binding.chartPageLayout;
    measureLabel = binding.textGateName;
    lastTimeText = binding.textGateway;
    lineChart = binding.chartView;
    switchIcon = binding.deviceAvatar;
    frequencyText = binding.textSocket;
    switchLayout = binding.settingsLayout;
    dateText = binding.textSystem;
    nextLabel = binding.txtChartMtdaAutonomous;
    // settingsLayout pages to the next day and detailLayout to the previous one; each listener
    // goes through setSwitch, which chooses by view id.
    binding.settingsLayout.setOnClickListener(v -> onSwitchLayoutClick(v));
    binding.detailLayout.setOnClickListener(v -> onOptionClick(v));
    binding.chartPageLayout.setOnClickListener(v -> onMeasureClick(v));
    binding.textSocket.setOnClickListener(v -> onFrequencyTextClick(v));
    binding.deviceAvatar.setOnClickListener(v -> onSwitchIconClick(v));
    EventBus.getDefault().register(this);

    // Injection has to finish before presenter.loadTemperatureData at the end of this method.
    TemperatureComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .activityModule(new LifecycleHolder2(this, this))
        .networkModule(new NetworkModule())
        .build()
        .inject(this);

    dateString = DateFormat.format("yyyy-MM-dd", selectedDate).toString();
    long startDateMillions = System.currentTimeMillis() - 1000l * 3600l * 24l * 6l;
    Logs.debugWithTag("startDateMillions", "startDateMillions:" + startDateMillions);
    DateFormat.format("yyyy-MM-dd", new Date(startDateMillions)).toString();

    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    titlebar.setTitleBarClickListener(this);
    serviceConnection =
        new ServiceConnection() {
          @Override
          public void onServiceConnected(ComponentName name, IBinder service) {
            CountDownTempService.TempBinder binder = (CountDownTempService.TempBinder) service;
            countDownService = binder.getService();
            Log.d("HeartDeticalservice", "获取服务实例");
          }

          @Override
          public void onServiceDisconnected(ComponentName name) {
            countDownService = null;
          }
        };

    // 初始化
    refreshFrequencyLabel();
    initChart();
    Intent intent = new Intent(this, CountDownTempService.class);
    Log.d("HeartDeticalservice", "启动服务");
    // Binding supplies countDownService through the connection above, and starting the service
    // keeps it running on its own after unbindService.
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    startService(intent);

    IntentFilter filter = new IntentFilter();
    filter.addAction(SensorActions.tempFinish);
    filter.addAction(SensorActions.tickTempIng);
    // 注册广播，用于接收测量倒计时及测量完成通知
    if (receiver == null) receiver = new MeasureReceiver();
    // Only senders holding SensorActions.permissionReceiver can deliver these broadcasts.
    registerReceiver(receiver, filter, SensorActions.permissionReceiver, null);

    presenter.loadTemperatureData(TemperatureRequest.DATA, dateString);
  }

  @Override
  protected void onDestroy() {
    // Undoes the service binding, receiver and EventBus registrations made in onCreate.
    super.onDestroy();
    unbindService(serviceConnection);
    unregisterReceiver(receiver);
    EventBus.getDefault().unregister(this);
  }

  @Override
  public int getTitleRes() {
    return R.string.temperature_state;
  }

  @Override
  public void onLeftClick() {}

  @Override
  public void onRightClick() {}

  @Override
  public void onNothingSelected() {}

  /**
   * Single dispatcher for all clickable views, chosen by view id.
   */
  public void setSwitch(final View v) {
    final int id = v.getId();
    if (id == R.id.deviceAvatar) {
      // Sends the opposite of the current state: 0 becomes 1, and any other value becomes 0.
      pendingSwitchOption = switchOption == 0 ? 1 : 0;
      presenter.updateSetting(TemperatureRequest.COMMAND, pendingSwitchOption, null, 1);
    } else if (id == R.id.text_socket) {
      showFrequencyDialog();
    } else if (id == R.id.chart_page_layout) {
      // A successful start comes back through onMeasureStarted, which runs the countdown.
      presenter.startMeasure(TemperatureRequest.COMMAND);
    } else if (id == R.id.settings_layout) {
      showNextDay();
    } else if (id == R.id.detail_layout) {
      showPreviousDay();
    }
  }

  /**
   * "next" adds one day, "last" subtracts one, and any other type formats time 0. One day is
   * 86,400,000 ms, which fits in an int. The result is parsed back by dateFormat, so selectedDate
   * falls on midnight after paging.
   */
  public String getAdjacentDate(String type) {
    long selectDateTime = selectedDate.getTime();
    long lastDateTime = type.equals("last") ? selectDateTime - 1000 * 3600 * 24 : 0;

    return DateFormat.format(
            "yyyy-MM-dd", type.equals("next") ? selectDateTime + 1000 * 3600 * 24 : lastDateTime)
        .toString();
  }

  /**
   * All five click handlers below only forward to setSwitch.
   */
  private void onSwitchLayoutClick(View view) {
    setSwitch(view);
  }

  private void onOptionClick(View view) {
    setSwitch(view);
  }

  private void onMeasureClick(View view) {
    setSwitch(view);
  }


  private void onFrequencyTextClick(View view) {
    setSwitch(view);
  }

  private void onSwitchIconClick(View view) {
    setSwitch(view);
  }

  /**
   * Runs on the main thread and always reloads today, whatever day is shown. Deleting the device's
   * record sends the next refreshTempView into its no-record branch, which cancels the timer and
   * clears needRefresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void whenRefreshTemp(TemperatureRefreshEvent event) {

    if (event.isRefresh()) {
      CharSequence timeStamp = DateFormat.format("yyyy-MM-dd", new Date().getTime());
      String dateString = timeStamp.toString();
      presenter.loadTemperatureData(TemperatureRequest.DATA, dateString);
      database.getDeviceTemperatureRecordDao().deleteByIMEI(event.getImei());
      needRefresh = true;
    }
  }

  /**
   * Moving back always re-enables the next-day control before the checks below.
   */
  private void showPreviousDay() {
    switchLayout.setEnabled(true);
    nextLabel.setTextColor(getResources().getColor(2131100497));
    boolean isNearToday = false;

    try {
      selectedDate = dateFormat.parse(getAdjacentDate("last"));
      // A day less than 24 hours from now counts as today. Example: from today at 10:00, "last"
      // parses to yesterday 00:00, which is 34 hours away, so the control stays enabled.
      isNearToday = Math.abs(selectedDate.getTime() - new Date().getTime()) < 60 * 1000 * 60 * 24;

      if (selectedDate.getTime() >= new Date().getTime() || isNearToday) {

        disableNextButton();
      }

    } catch (ParseException e) {
      e.printStackTrace();
    }
    dateString = DateFormat.format("yyyy-MM-dd", selectedDate).toString();
    // The shown day's points go; a day without readings has no list to replace them.
    lineChart.clear();
    presenter.loadTemperatureData(TemperatureRequest.DATA, dateString);
    dateText.setText(DateFormat.format("yyyy-MM-dd", selectedDate).toString());
  }

  // 点击下翻 向后翻一天，
  private void showNextDay() {

    boolean isNearToday = false;
    try {
      selectedDate = dateFormat.parse(getAdjacentDate("next"));
      isNearToday = Math.abs(selectedDate.getTime() - new Date().getTime()) < 60 * 1000 * 60 * 24;
      if (isNearToday || selectedDate.getTime() > new Date().getTime()) {

        disableNextButton();
      } else {

        // Any day at least 24 hours in the past keeps forward paging available.
        switchLayout.setEnabled(true);
      }

      // Only forward paging writes "今天"; showPreviousDay always shows the date.
      if (isNearToday) {
        dateText.setText("今天");
      } else {
        dateText.setText(DateFormat.format("yyyy-MM-dd", selectedDate).toString());
      }
      dateString = DateFormat.format("yyyy-MM-dd", selectedDate).toString();
      lineChart.clear();
      presenter.loadTemperatureData(TemperatureRequest.DATA, dateString);

    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  // 刷新上报开关、上报频率及上方体温信息
  private void refreshTempView() {
    switchIcon.setImageResource(
        switchOption == 0 ? R.drawable.btn_switch_off : R.drawable.btn_switch_on);
    frequencyText.setText(frequency + "分钟/次");
    DeviceTemperatureRecord record =
        database.getDeviceTemperatureRecordDao().getById(deviceInfo.getCurrentDevice().getImei());
    if (record != null) {
      if (record.getTimeOutMillions() < System.currentTimeMillis()) {
        try {
          if (Double.parseDouble(lastTemp) != 0) {
            tempText.setText(TemperatureFormat.format(Double.parseDouble(lastTemp)));
            lastTimeText.setText("上一次: " + DateUtils.formatDateTime(lastDataTime));
            lastTimeText.setVisibility(View.VISIBLE);
          } else {
            tempText.setText("——");
            lastTimeText.setVisibility(View.INVISIBLE);
          }
        } catch (NumberFormatException ex) {
          tempText.setText("——");
          lastTimeText.setVisibility(View.INVISIBLE);
        }
        // In this branch the timer is cancelled but needRefresh stays set; only the no-record
        // branch clears it.
        if (countDownService != null && needRefresh) {
          countDownService.cancelTimer();
        }
      }
    } else {
      try {
        if (Double.parseDouble(lastTemp) != 0) {
          tempText.setText(TemperatureFormat.format(Double.parseDouble(lastTemp)));
          lastTimeText.setText("上一次: " + DateUtils.formatDateTime(lastDataTime));
          lastTimeText.setVisibility(View.VISIBLE);
        } else {
          tempText.setText("——");
          lastTimeText.setVisibility(View.INVISIBLE);
        }
      } catch (NumberFormatException ex) {
        tempText.setText("——");
        lastTimeText.setVisibility(View.INVISIBLE);
      }
      if (countDownService != null && needRefresh) {
        countDownService.cancelTimer();
        needRefresh = false;
      }
    }
  }

  /**
   * Rebuilds both limit lines on each call, removing the old ones first so they don't pile up,
   * then sets the Y range computed by showTemperatureData.
   */
  public void updateChart(double max, double min, List<TempOrHeartResponse.DataBean> data) {

    yAxis.removeAllLimitLines();
    // Drops any highlight so the marker doesn't point at an entry from the previous data.
    lineChart.highlightValue(null, false);
    upperLimitLine = new LimitLine((float) upperLimit, "上限");
    upperLimitLine.setLineWidth(1f);
    upperLimitLine.enableDashedLine(10f, 5f, 0f);
    upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
    upperLimitLine.setLineColor(Color.parseColor("#ff5656"));
    upperLimitLine.setTextColor(Color.parseColor("#6e6e6e"));
    upperLimitLine.setTextSize(10f);

    lowerLimitLine = new LimitLine((float) lowerLimit, "下限");
    lowerLimitLine.setLineWidth(1f);
    lowerLimitLine.enableDashedLine(10f, 5f, 0f);
    lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
    lowerLimitLine.setLineColor(Color.parseColor("#ff5656"));
    lowerLimitLine.setTextSize(10f);
    lowerLimitLine.setTextColor(Color.parseColor("#6e6e6e"));

    yAxis.addLimitLine(upperLimitLine);
    yAxis.addLimitLine(lowerLimitLine);
    yAxis.setAxisMinimum((float) min);
    yAxis.setAxisMaximum((float) max);
    // Forcing 5 labels splits the range evenly; 34.5 to 39 gives steps of 1.125.
    yAxis.setLabelCount(5, true);
    // With null data the existing entries stay, unless paging already cleared the chart.
    if (data != null) {
      updateChartData(data);
    }

    lineChart.notifyDataSetChanged();
    lineChart.invalidate(); // refresh
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {
    final String date = "上报时间：" + e.getData();
    final String temp = "体温：" + Utils.formatNumber(e.getY(), 1, true, '.') + "℃";

    markerView.setMarkerText(date, temp);
  }

  @Override
  public void onMeasureStarted() {
    // Saves the shown text so the finish broadcast can restore it, with "——" stored as "0".
    lastTemp = tempText.getText().toString();
    if (lastTemp.equals("——")) {
      lastTemp = "0";
    }
    measureLayout.setEnabled(false);
    tempText.setText("——");
    lastTimeText.setVisibility(View.INVISIBLE);

    if (countDownService != null) {

      DeviceTemperatureRecord record =
          database.getDeviceTemperatureRecordDao().getById(deviceInfo.getCurrentDevice().getImei());
      // The end time is one minute from now and is stored so refreshTempView and the finish
      // handler can tell whether the countdown is still running.
      long temping = System.currentTimeMillis() + 1 * 60 * 1000;
      // Inserts a record for a device without one and otherwise overwrites its fields and updates
      // it.
      if (record == null) {
        record = new DeviceTemperatureRecord();
        record.setImei(deviceInfo.getCurrentDevice().getImei());
        record.setLastTemp(lastTemp);
        record.setLastTimeStamp(lastDataTime);
        record.setTimeOutMillions(temping); // 插入1分钟之后的时间
        database.getDeviceTemperatureRecordDao().insert(record);
      } else {
        record.setImei(deviceInfo.getCurrentDevice().getImei());
        record.setLastTemp(lastTemp);
        record.setLastTimeStamp(lastDataTime);
        record.setTimeOutMillions(temping); // 插入1分钟之后的时间
        database.getDeviceTemperatureRecordDao().Update(record);
      }

      // The timer length is roughly 60000 ms minus the time spent on the database work above,
      // ticking every 1000 ms.
      if (countDownService != null)
        countDownService.startTimer(temping - System.currentTimeMillis(), 1000);
    }
  }

  /**
   * Prefilled with the current interval; 101 is passed on unchanged as the dialog's input type.
   */
  public void showFrequencyDialog() {
    showInputDialog(
        "上报频率",
        Integer.toString(frequency),
        "请输入上报频率(分钟/次)",
        101,
        new InputDialog.InputConfirmListener() {
          @Override
          public void onConfirm(String msg, InputDialog dialog) {
            // Negative values and text that is no number (empty included) are refused.
            // withMaxLength(2) keeps input to at most two characters, so accepted values are 0 to 99.
            if (AppUtils.parseIntSafe(msg) >= 0) {
              // Only accepted input reaches setFrequency, and the dialog closes only then.
              setFrequency(msg);
              dialog.dismiss();
            } else {
              Toast.makeText(context, "请输入正确的上报频率", Toast.LENGTH_SHORT).show();
            }
          }
        },
        null);
  }

  /**
   * Builds a new dialog on each call, replacing frequencyDialog, and caps input at two characters
   * for every caller.
   */
  public void showInputDialog(
      String title,
      String content,
      String hint,
      int type,
      InputDialog.InputConfirmListener listener,
      InputDialog.DismissListener dismissListener) {
    frequencyDialog = new InputDialog(this);

    frequencyDialog
        .withInputType(type)
        .withTitle(title)
        .withContent(content)
        .withMaxLength(2)
        .withHint(hint)
        .withConfirmListener(listener)
        .withDismissListener(dismissListener);
    if (frequencyDialog != null && !frequencyDialog.isShowing()) {
      frequencyDialog.show();
    }
  }

  private void setFrequency(String frequency) {
    // The text has already passed the parseIntSafe check, and the value is sent as a string under
    // case id 2.
    pendingFrequency = Integer.parseInt(frequency);
    presenter.updateSetting(
        TemperatureRequest.COMMAND, null, Integer.toString(pendingFrequency), 2);
  }

  /**
   * The null check allows a call before the views are bound.
   */
  private void refreshFrequencyLabel() {
    if (frequencyText != null) frequencyText.setText(frequency + "分钟/次");
    disableNextButton();
  }

  // roundState 为 1 时向上取整，否则向下取整
  private int roundTemp(double temp, int roundState) {

    return (int) (roundState == 1 ? Math.ceil(temp) : Math.floor(temp));
  }

  /**
   * Must run before updateChart, which uses the xAxis and yAxis fields set here. The X axis spans
   * 0 to 24 to match the hour positions from updateChartData.
   */
  private void initChart() {
    lineChart.getDescription().setEnabled(false);
    lineChart.setTouchEnabled(true);

    lineChart.setOnChartValueSelectedListener(this);
    lineChart.setDrawGridBackground(false);

    lineChart.getAxisRight().setEnabled(false);

    markerView = new TempMarkerView(this);
    markerView.setChartView(lineChart);
    // The marker shows the text that onValueSelected sets when a point is tapped.
    lineChart.setMarker(markerView);

    lineChart.setDragEnabled(true);
    lineChart.setScaleEnabled(false);
    Legend legend = lineChart.getLegend();
    legend.setEnabled(false);
    lineChart.setNoDataText("暂无体温数据...");
    lineChart.setNoDataTextColor(getResources().getColor(R.color.commomTextColor));
    lineChart.setPinchZoom(true);

    xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setAxisMinimum(0);
    xAxis.setAxisMaximum(24f);
    xAxis.setLabelCount(5, true);

    xAxis.setAxisLineWidth(0.5f);
    xAxis.setGridLineWidth(0.5f);
    xAxis.setAxisLineColor(getResources().getColor(R.color.axotLineColor));
    xAxis.setGridColor(getResources().getColor(R.color.commomcolor_3));
    xAxis.setTextColor(getResources().getColor(R.color.commomcolor_4));
    xAxis.setTextSize(9f);
    yAxis = lineChart.getAxis(YAxis.AxisDependency.LEFT);

    yAxis.setDrawGridLines(true);
    yAxis.setAxisLineWidth(0.5f);

    yAxis.setAxisLineColor(getResources().getColor(R.color.axotLineColor));
    yAxis.enableGridDashedLine(10f, 5f, 0f);
    yAxis.setTextColor(getResources().getColor(R.color.commomcolor_4));
    yAxis.setTextSize(9f);

    // Placeholder Y range of 50 to 150 with 7 labels until updateChart sets the range from real
    // data.
    yAxis.setAxisMaximum(150f);
    yAxis.setAxisMinimum(50f);
    yAxis.setLabelCount(7, true);
    yAxis.setDrawZeroLine(false);
    yAxis.setDrawLimitLinesBehindData(false);
    xAxis.setDrawLimitLinesBehindData(false);

    Legend lineChartLegend = lineChart.getLegend();
    lineChartLegend.setEnabled(false);

    lineChart.invalidate();
  }

  // 禁用下翻按钮
  private void disableNextButton() {
    switchLayout.setEnabled(false);
    nextLabel.setTextColor(getResources().getColor(R.color.axotLineColor));
  }
}
