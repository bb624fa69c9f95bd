/*
 * Shows step, calorie and distance figures for one device at a time in a swipeable device pager,
 * with a ring progress bar toward a step count and a line chart of the daily list. onCreate
 * injects the presenter and registers the launcher for SportSetActivity, while createView builds
 * the pager, the click handlers and the chart. Choosing a page clears every figure, makes that
 * device current and asks the presenter to load its config. The presenter then calls back through
 * the SportsView methods, and each success callback draws only when its imei matches the current
 * device, so late replies for another page are dropped. The last pager page is kept out of the
 * device-detail and settings actions.
 */
package cn.dradaria.care.fragments.sports;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.step.SportSetActivity;
import cn.dradaria.care.activities.step.StepActivity;
import cn.dradaria.care.bean.SportData;
import cn.dradaria.common.utils.Logs;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import unnamed.ConfirmDialog;
import unnamed.DevicePagerAdapter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import unnamed.FragmentSportsBinding;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SportsModule;
import unnamed.SportsView;

public class SportsFragment extends BaseFragment
   implements SportsView {

    private static final String TAG = "SportsFragment";

    /**
     * Package-private so that SportsFragmentInjector, in the same package, can assign it; it stays
     * null until inject runs in onCreate.
     */
    SportsPresenter presenter;

    private FragmentSportsBinding binding;

    private XAxis xAxis;
    /**
     * Kept from setupChart so that updateChart can rescale the left axis from data.
     */
    private YAxis yAxis;
    /**
     * Created lazily on the first missing-permission callback and reused afterwards, so repeated
     * callbacks do not stack dialogs.
     */
    private ConfirmDialog dialog;
    private DevicePagerAdapter pagerAdapter;

    /**
     * Registered in onCreate, before the fragment starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    public static SportsFragment newInstance() {
        SportsFragment sportsFragment = new SportsFragment();
        Bundle args = new Bundle();
        sportsFragment.setArguments(args);
        return sportsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component for each fragment instance; once inject returns, presenter is
        // non-null and can be attached.
        DaggerSportsFragmentComponent.builder()
                .setDependencies(MyApplication.getAppComponent())
                .setAppModule(new SportsModule())
                .build()
                .inject(this);
        presenter.attachView(this);

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK from SportSetActivity triggers a reload, and only when
                        // a current device exists, so cancelling the settings screen leaves the
                        // shown data as it is.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            DeviceInfo deviceInfo = presenter.getCurrentDevice();
                            if (deviceInfo != null) {
                                presenter.loadConfig(deviceInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logs.debugWithTag(TAG, "Sports onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attachView in createView.
        presenter.detachView();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        Logs.debugWithTag(TAG, "Sports onFragmentVisibleChange：" + visible);

        // The device list is read again each time the fragment becomes visible, since it may have
        // changed while the fragment was hidden.
        if (visible) {
            pagerAdapter.setDevices(presenter.getDeviceList());
            // The search stops before the last page, so that page is never chosen here, and with a
            // single page nothing moves. The jump is made without animation. For example, with
            // devices A and B followed by a final page and B current, index 1 is selected.
            if (pagerAdapter.getCount() > 1) {
                for(int i = 0; i < pagerAdapter.getCount() - 1; i++) {
                    if (presenter.isCurrentDevice(pagerAdapter.getDevice(i))) {
                        binding.viewPager.setCurrentItem(i, false);
                        break;
                    }
                }
            }
            pagerAdapter.refreshViews();
            // Loads the current device's config every time the fragment is shown, whether or not
            // the pager moved.
            presenter.loadConfig(presenter.getCurrentDevice());
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSportsBinding.inflate(getLayoutInflater(), container, false);
        // Attached for each new view, since onDestroyView detaches it and onCreate may not run again.
        presenter.attachView(this);
        binding.sportsDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on the last page; on any other page the current device's sport list
                // is passed to StepActivity under the "INTENT_DATA" key.
                if (binding.viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {
                    Intent intent = new Intent(getContext(), StepActivity.class);
                    intent.putParcelableArrayListExtra(
                            "INTENT_DATA", presenter.getCurrentSportData());
                    startActivity(intent);
                }
            }
        });

        // Hidden until onSportSetAvailable reports back for the current device; both
        // onPageSelected and the no-permission path hide it again.
        binding.sportSetButton.setVisibility(View.INVISIBLE);
        binding.sportSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {
                    Intent intent = new Intent(getContext(), SportSetActivity.class);
                    // Launched through resultLauncher rather than startActivity, so that the
                    // RESULT_OK callback registered in onCreate can reload the config.
                    resultLauncher.launch(intent);
                }
            }
        });

        pagerAdapter = new DevicePagerAdapter(context);
        pagerAdapter.bindViewPager(binding.viewPager);
        // With clipToPadding off, the 33dp right padding leaves room where the next page shows
        // beside the current one.
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setPadding(0, 0, AppUtils.dp2px(context, 33), 0);
        binding.viewPager.setPageMargin(AppUtils.dp2px(context, 0));
        // Keeps up to three pages on each side of the current one alive, so swiping back does not
        // rebuild their views.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                Logs.debugWithTag(TAG, "Sports==> onPageSelected：" + position);

                // Figures are reset before the new device loads, so the previous device's numbers
                // never show under the new page while its requests are pending.
                pagerAdapter.refreshViews();
                binding.stepsLeftText.setText("");
                binding.todayStepText.setText(getResources().getString(R.string.sports_steps_unit, 0));
                binding.calorieText.setText("");
                binding.stepCountText.setText("");
                binding.distanceText.setText("");
                binding.stepsProgressBar.setProgress(0);
                binding.lineChart.setData(null);
                binding.lineChart.notifyDataSetChanged();
                binding.lineChart.invalidate();
                binding.sportSetButton.setVisibility(View.INVISIBLE);

                DeviceInfo deviceInfo = pagerAdapter.getDevice(position);
                // A page with no device keeps the cleared view and does not change the presenter's
                // current device.
                if (deviceInfo != null) {
                    // Set before loadConfig so that replies for this device pass the isCurrentImei
                    // checks in the callbacks.
                    presenter.setCurrentDevice(pagerAdapter.getDevice(position));
                    presenter.loadConfig(deviceInfo);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Must run after binding is inflated, since setupChart reads binding.lineChart and fills
        // xAxis and yAxis for updateChart.
        setupChart();
        return binding.getRoot();
    }

    @Override
    public void onGetStepNumberSuccess(String imei, int step) {
        // Replies for any device other than the current one are ignored. The received step value
        // fills the steps-left text, and then today's figures are redrawn from the presenter's
        // cached sport list for that imei.
        if (presenter.isCurrentImei(imei)) {
            binding.stepsLeftText.setText(getResources().getString(R.string.sports_steps_left, step));
            Logs.debugWithTag(TAG, "11111 onGetStepNumberSuccess:" + step);
            updateTodayStep(imei, presenter.getSportData(imei));
        }
    }

    @Override
    public void onGetStepNumberFail(String imei, BaseResponse data) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo curDeviceInfo) {
        // Compares only the imei strings, and reloads only once lazyLoaded is set, so a change
        // that arrives before the first display sends no request.
        if (curDeviceInfo.getImei().equals(
                presenter.getCurrentDevice().getImei())) {
            if (lazyLoaded) {
                presenter.loadConfig(presenter.getCurrentDevice());
            }
        }
    }

    @Override
    public void onSportSetAvailable(DeviceInfo curDeviceInfo) {
        // The button appears only if the reporting device is still the current one when the reply
        // arrives.
        if (presenter.isCurrentImei(curDeviceInfo.getImei())) {
            binding.sportSetButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTodaySportDataFail(String imei, BaseResponse data) {

    }

    @Override
    public void onGetTodaySportDataSuccess(String imei, List<SportData> data) {
        if (presenter.isCurrentImei(imei)) {
            updateTodayStep(imei, data);
        }
    }

    @Override
    public void onGetDailyStepNumberSuccess(String imei, List<SportData> list) {
        // A null list is dropped before logging; an empty list leaves the chart unchanged, because
        // updateChart returns early, but still shows zero totals.
        if (list == null) return;
        Logs.debugWithTag(TAG, "11111 onGetDailyStepNumberSuccess:" + list.size());
        if (presenter.isCurrentImei(imei)) {
            updateChart(list);

            // Totals are summed as BigDecimal built from each float's shortest decimal text, so
            // 0.1 plus 0.2 gives 0.3 rather than a float sum with trailing binary noise.
            BigDecimal calorieStr = new BigDecimal("0.0");
            BigDecimal distanceStr = new BigDecimal("0.0");
            int stepInt = 0;
            for (SportData sportData : list) {
                calorieStr = calorieStr
                        .add(new BigDecimal(Float.toString(sportData.getCalorie())));
                stepInt += sportData.getStep();
                distanceStr = distanceStr
                        .add(new BigDecimal(Float.toString(sportData.getDistance())));
            }

            // stripTrailingZeros turns 12.50 into 12.5, and toPlainString prints a stripped 100,
            // held as 1E+2, as "100".
            String calorie = calorieStr.stripTrailingZeros().toPlainString();
            binding.calorieText.setText(getString(R.string.sports_calorie_num, calorie));
            binding.stepCountText.setText(getString(R.string.sports_step_num, stepInt));
            String distance = distanceStr.stripTrailingZeros().toPlainString();
            binding.distanceText.setText(getString(R.string.sports_distance_num, distance));
        }
    }

    @Override
    public void onGetDailyStepNumberFail(String imei, BaseResponse data) {
    }

    @Override
    public void onHasNoLocationPermission(DeviceInfo curDeviceInfo, final BaseResponse data) {
        Logs.debugWithTag(TAG, "onHasNoLocationPermission isFragmentVisible:" + lazyLoaded);
        // Does nothing until lazyLoaded is set; after that it clears the same figures as a page
        // change and then fills the dialog according to the device's role.
        if (lazyLoaded) {
            binding.stepsLeftText.setText("");
            binding.todayStepText.setText(getResources().getString(R.string.sports_steps_unit, 0));
            binding.calorieText.setText("");
            binding.stepCountText.setText("");
            binding.distanceText.setText("");
            binding.stepsProgressBar.setProgress(0);
            binding.lineChart.setData(null);
            binding.lineChart.notifyDataSetChanged();
            binding.lineChart.invalidate();
            binding.sportSetButton.setVisibility(View.INVISIBLE);

            if (dialog == null) {
                dialog = new ConfirmDialog(context);
            }

            // Only the identity value "admin" counts; any other value, including null, gets the
            // non-admin texts.
            final boolean isAdmin = "admin".equals(curDeviceInfo.getIdentity());
            dialog.setTitle(getResources().getString(R.string.common_location_title));
            if (isAdmin) {
                dialog.setContent(getResources().getString(R.string.common_location_family_admin_content));
            } else {
                dialog.setContent(getResources().getString(R.string.common_location_family_content));
            }

            // only an admin can go on to grant the permission
            if (isAdmin) {
                dialog.setConfirmText(getResources().getString(R.string.common_location_family_dialog_go));
            } else {
                dialog.setConfirmText(null);
            }

            dialog.setCancelText(getResources().getString(R.string.common_cancel));

            // Replaced on every call so that the listener sees this call's isAdmin; confirming as
            // a non-admin only dismisses the dialog.
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void onConfirm() {
                    dialog.dismiss();

                    if (isAdmin) {
                        presenter.updateAppInfo();
                    }
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });

            // A dialog already on screen is updated in place rather than shown a second time.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.loading_msg);
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    public void updateChart(List<SportData> listData) {
        // Null or empty lists leave the chart and its axes as they were.
        if (listData == null || listData.size() <= 0) {
            return;
        }

        // The y axis is scaled to the largest step value: steps 0, 500 and 1200 give a range of 0
        // to 1200. When every value is 0 the previous range stays, which is the 0 to 30000 from
        // setupChart until data with a nonzero maximum has arrived.
        int stepMax = listData.get(0).getStep();
        for (int i = 0; i < listData.size(); i++) {
            if(listData.get(i).getStep() > stepMax) {
                stepMax = listData.get(i).getStep();
            }
        }
        if (stepMax != 0) {
            yAxis.setAxisMaximum(stepMax);
            yAxis.setAxisMinimum(0);
        }
        setChartData(listData);
        binding.lineChart.notifyDataSetChanged();
        binding.lineChart.invalidate();

        if (listData.size() > 0) {
            Logs.debugWithTag(TAG, "set highlightValue");
            // Highlights the last entry, using its index as x, data set 0 (the only one) and -1
            // for no stack entry; passing true also calls the selection listener, which is empty
            // here.
            Highlight highlightValue = new Highlight(listData.size() - 1, 0, -1);
            binding.lineChart.highlightValue(highlightValue, true);
        }
    }

    public void updateTodayStep(String imei, List<SportData> listData) {
        // Today's key is built as yyyyMMdd in the device's default time zone and must match getDay
        // exactly; if no entry matches, or the list is null, the view is left unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateTime = simpleDateFormat.format(new Date());
        if (listData != null) {
            for (final SportData sportData : listData) {
                if (sportData.getDay().equals(dateTime)) {
                    binding.todayStepText.setText(getResources().getString(R.string.sports_steps_unit, sportData
                            .getStep()));

                    // With a step count of 0 or less the bar is reset to 0. Otherwise 4500 steps
                    // against 9000 gives 0.5, and 12000 against 9000 gives about 1.33, which
                    // StepsProgressBar clamps to 1.
                    if (presenter.getStepCount(imei) > 0) {
                        binding.stepsLeftText.setText(getResources().getString(
                                R.string.sports_steps_left, presenter.getStepCount(
                                        imei)));
                        float ratio = sportData.getStep() * 1.0F / presenter.getStepCount(imei);
                        binding.stepsProgressBar.setProgress(ratio);
                    } else {
                        binding.stepsProgressBar.setProgress(0);
                    }
                    // Only the first entry for today is used.
                    break;
                }
            }
        }
    }

    private void setupChart() {
        if (binding.lineChart.getDescription() != null) {
            binding.lineChart.getDescription().setEnabled(false);
        }
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setTouchEnabled(true);
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(false);
        if (binding.lineChart.getLegend() != null) {
            binding.lineChart.getLegend().setEnabled(false);
        }

        binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        binding.lineChart.setNoDataText(getResources().getString(R.string.chart_data_empty));
        binding.lineChart.setNoDataTextColor(ContextCompat.getColor(getContext(),
                R.color.dark));

        xAxis = binding.lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.dark));
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis is fixed at 0 to 24 with six evenly spaced forced labels, while setChartData
        // places entries by list index, so entries 0 through 24 fall inside the range.
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(6, true);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray));

        yAxis = binding.lineChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.dark));
        yAxis.setTextSize(10f);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.gray));
        yAxis.setLabelCount(5, true);
        // This is only the starting y range; updateChart rescales it once data arrives.
        yAxis.setAxisMaximum(30000f);
        yAxis.setAxisMinimum(0f);

        // Only the left axis is drawn, and yAxis refers to it.
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.animateX(1000);
    }

    private void setChartData(List<SportData> listData) {
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < listData.size(); i++) {
            // Each entry's x is its position in the list and its y is that item's step count.
            values.add(new Entry(i, listData.get(i).getStep()));
        }

        LineDataSet set1 = new LineDataSet(values, "DataSet 1");

        set1.enableDashedLine(10f, 5f, 0f);
        set1.setColor(getResources().getColor(R.color.blue_icon));
        set1.setCircleColor(getResources().getColor(R.color.blue_icon));

        set1.setDrawValues(false);
        set1.setLineWidth(3f);
        set1.setCircleRadius(3f);

        set1.setDrawCircleHole(false);

        set1.setFormLineWidth(5f);
        set1.setFormSize(15f);
        set1.setValueTextSize(9f);

        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setDrawFilled(true);
        // The fill runs down to the left axis minimum, which both setupChart and updateChart set
        // to 0.
        set1.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                            return binding.lineChart.getAxisLeft().getAxisMinimum();
                        }
                    });

        // From API 18 up the fill uses the highlight drawable, and a line width of 5 replaces the
        // 3 set above; older versions get a flat fill colour.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_highlight_bg);
            set1.setFillDrawable(drawable);
            set1.setLineWidth(5f);
        } else {
            set1.setFillColor(Color.parseColor("#3366ff"));
        }

        set1.setMode(LineDataSet.Mode.LINEAR);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        binding.lineChart.setData(data);
    }
}
