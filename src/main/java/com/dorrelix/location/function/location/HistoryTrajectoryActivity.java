/*
 * Shows one day of a device's movement on a Baidu map and can replay it as an animation. The
 * presenter loads the points for a date and then calls showTrajectories. That method centres the
 * map on the first stay point and puts an avatar marker there. The back button drives a trace
 * overlay through traceState: it starts, pauses, resumes or replays. The overlay's callbacks then
 * move the marker and fill the read-only progress bar. Changing the date resets trace, overlays,
 * progress and play icon before reloading; this happens with the previous-day and next-day buttons
 * or with the calendar view. Each stay point is converted from WGS-84 to BD-09 before it goes on
 * the map.
 */
package com.dorrelix.location.function.location;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.dorrelix.location.bean.HistoryTrajectoryInfo;
import com.dorrelix.location.bean.StayPoint;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppComponentModule;
import unnamed.AppHelper;
import unnamed.CircleTransform;
import unnamed.CoordinateConverter;
import unnamed.DebugLogger;
import unnamed.HistoryMapBinding;
import unnamed.ImageFileUtils;
import unnamed.ToastUtils;
import unnamed.HistoryTrajectoryPresenter;
import unnamed.TrajectoryView;

public class HistoryTrajectoryActivity extends RxBaseActivity implements View.OnClickListener, TrajectoryView, TraceAnimationListener {
    HistoryMapBinding binding;

    HistoryTrajectoryPresenter presenter;
    /**
     * Built from the inflated marker view; recycled when a new marker replaces it and again in
     * onDestroy.
     */
    BitmapDescriptor markerIcon;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local one
     * could be collected before the avatar loads.
     */
    private Target avatarTarget;

    boolean isPanelExpanded = false;
    BaiduMap baiduMap = null;

    /**
     * Emptied together with its overlays in clearOverlays and before a replay.
     */
    private List<Overlay> overlays = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The selected day; the day buttons and the calendar view both change it, and the date label
     * is formatted from it.
     */
    Calendar calendar;
    Picasso picasso;
    private TraceOverlay traceOverlay;
    /**
     * startTrace sets 1, pauseTrace and onPause set 2, the back button and onResume go from 2 back
     * to 1, and stopTrace and onTraceAnimationFinish set 3.
     */
    private int traceState = 0;  // 0 未开始, 1 进行中, 2 暂停, 3 结束
    /**
     * The one avatar marker; showLocationMarker replaces it, and onTraceUpdatePosition moves it
     * along the replay.
     */
    private Marker markerOverlay;

    /**
     * The marker and the listed overlays are removed one by one, then baiduMap.clear() removes
     * what remains, such as the trace overlay.
     */
    private void clearOverlays() {
        if (markerOverlay != null) {
            markerOverlay.remove();
        }
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();

        baiduMap.clear();
    }

    @Override
    public void initView() {
        GuardComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule())
                .build()
                .inject(this);
    }


    /**
     * Leaves an empty map with no running trace and the progress at zero.
     */
    @Override
    public void onTrajectoryError(BaseResponse response) {
        baiduMap.clear();
        stopTrace();
        binding.trajectoryProgress.setProgress(0f);
    }

    @Override
    public void showTrajectories(List<HistoryTrajectoryInfo> trajectories) {
        // On an empty result the map stays as the caller left it, which on a date change is
        // already cleared.
        if (trajectories == null || trajectories.size() == 0) {
            ToastUtils.showError(R.string.noTrajectoryData);
            return;
        }
        // Only the first entry places the marker; when it has no stay point nothing is drawn at
        // all.
        StayPoint stayPoint = trajectories.get(0).getStay_point();
        if (stayPoint == null) {
            return;
        }
        Log.d("sssssss", "onGetHistoryTrajectorySuccess:" + new Gson().toJson(stayPoint));

        // The Baidu map works in BD-09, so the raw WGS-84 stay point is converted first.
        CoordinateConverter.Result result = CoordinateConverter.convertWgs84ToBd09(stayPoint.getLatitude(), stayPoint.getLongitude());
        LatLng posi = new LatLng(result.latitude, result.longitude);

        MapStatus.Builder builderLast = new MapStatus.Builder();
        builderLast.target(posi).zoom(17.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builderLast.build()));

        DeviceInfo deviceInfo = presenter.getDeviceInfo();
        String sex = deviceInfo.getSex();
        String avator = deviceInfo.getAvator();
        // The avatar is cropped round and scaled to avatarSize on both sides; the placeholder and
        // error image both come from getSwitchStateRes for the device's sex.
        picasso.load(avator)
                .transform(new CircleTransform())
                .resize((int) getResources().getDimension(R.dimen.avatarSize), (int) getResources().getDimension(R.dimen.avatarSize))
                .placeholder(AppHelper.getSwitchStateRes(sex))
                .error(AppHelper.getSwitchStateRes(sex))
                .into(avatarTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The load can finish after the user has left, and adding a marker then
                        // would touch a finishing activity.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        showLocationMarker(posi, bitmap);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Until the avatar loads, or when there is none, the placeholder becomes
                        // the marker bitmap, so a marker still appears.
                        Bitmap bitmap = ImageFileUtils.drawableToBitmap(placeHolderDrawable);
                        showLocationMarker(posi, bitmap);
                    }

                    // On failure the marker already drawn from the placeholder in onPrepareLoad
                    // remains.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }
                });
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Steps back exactly 24 hours (86,400,000 ms). The calendar view and the date label
        // follow, and the reload uses the date just set on the calendar view.
        if (id == R.id.date_text) {
            stopTrace();
            clearOverlays();
            binding.backButton.setImageResource(R.drawable.play_icon);
            binding.trajectoryProgress.setProgress(0f);
            calendar.setTime(new Date(calendar.getTimeInMillis() - 24L * 60L * 60L * 1000L));
            binding.calendarView.setDate(calendar.getTimeInMillis());
            Date date = new Date(calendar.getTimeInMillis());
            binding.distanceText.setText(dateFormat.format(date));
            presenter.loadTrajectories(binding.calendarView.getDate());
        } else if (id == R.id.duration_text) {
            stopTrace();
            clearOverlays();
            binding.backButton.setImageResource(R.drawable.play_icon);
            binding.trajectoryProgress.setProgress(0f);
            calendar.setTime(new Date(calendar.getTimeInMillis() + 24L * 60L * 60L * 1000L));
            binding.calendarView.setDate(calendar.getTimeInMillis());
            Date date2 = new Date(calendar.getTimeInMillis());
            binding.distanceText.setText(dateFormat.format(date2));
            presenter.loadTrajectories(binding.calendarView.getDate());
        } else if (id == R.id.distance_text) {
            if (isPanelExpanded) {
                collapsePanel();
            } else {
                expandPanel();
            }
        } else if (id == R.id.back_button) {
            // Branches on traceState: running pauses, paused resumes, and not started or finished
            // replays from the start.
            if (traceState == 1) {
                //pause trace
                binding.backButton.setImageResource(R.drawable.play_icon);
                pauseTrace();
            } else if (traceState == 2) {
                //resume trace
                binding.backButton.setImageResource(R.drawable.pause_icon);
                traceState = 1;
                traceOverlay.resume();
            } else if (traceState == 3 || traceState == 0) {
                stopTrace();
                for (Overlay overlay : overlays) {
                    overlay.remove();
                }
                overlays.clear();
                // At least two entries are needed to draw a line, so a single point only swaps no
                // icon and starts nothing.
                if (presenter.getTrajectories() != null && presenter.getTrajectories().size() > 1) {
                    binding.backButton.setImageResource(R.drawable.pause_icon);
                    startTrace(presenter.getTrajectories());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = HistoryMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Attached before the map callbacks below, which call the presenter.
        presenter.attachView(this);
        // Baidu's MapView needs each activity lifecycle call passed on; onResume, onPause,
        // onDestroy and onSaveInstanceState do the same.
        binding.mapView.onCreate(this, savedInstanceState);
        baiduMap = binding.mapView.getMap();

        // Shows the marker's title in an InfoWindow placed 50 pixels off the marker position on
        // the y axis.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                //创建InfoWindow展示的view
                TextView button = new TextView(getApplicationContext());
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.infoWindowTextSize));
                button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.titleTextColor));
                button.setText(marker.getTitle());

                //定义用于显示该InfoWindow的坐标点
                LatLng pt = marker.getPosition();
                //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                InfoWindow mInfoWindow = new InfoWindow(button, pt, -50);
                //显示InfoWindow
                baiduMap.showInfoWindow(mInfoWindow);
                return false;
            }
        });

        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        setupMapUi();
        // Starts hidden to match isPanelExpanded being false.
        binding.summaryCard.setVisibility(View.GONE);

        binding.durationText.setOnClickListener(this);
        binding.dateText.setOnClickListener(this);
        binding.distanceText.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        binding.calendarView.setDate(calendar.getTimeInMillis());
        binding.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                DebugLogger.debug("ssssss", "onSelectedDayChange");
                // Only year, month and day change, so the time of day from earlier stays in the
                // calendar.
                calendar.set(year, month, dayOfMonth);
                Date date = new Date(calendar.getTimeInMillis());
                binding.distanceText.setText(dateFormat.format(date));

                stopTrace();
                clearOverlays();
                binding.trajectoryProgress.setProgress(0f);
                binding.backButton.setImageResource(R.drawable.play_icon);
                binding.calendarView.setDate(calendar.getTimeInMillis());
                presenter.loadTrajectories(binding.calendarView.getDate());
            }
        });

        // The first load waits until the map has loaded and uses the current time.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                presenter.loadTrajectories(System.currentTimeMillis());
            }
        });

        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                collapsePanel();
            }
        });

        // The bar only shows the animation's progress; the user cannot drag it.
        binding.trajectoryProgress.setCanSlide(false);
        binding.trajectoryProgress.setProgressListener(new HistoryTrajectoryProgressBar.OnProgressListener() {
            @Override
            public void onProgressChanged(float progress) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        baiduMap.clear();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
        // A running trace is paused while the screen is away. Because onResume resumes any state
        // 2, a trace the user paused with the button also resumes on return.
        if (traceState == 1) {
            binding.backButton.setImageResource(R.drawable.play_icon);
            traceOverlay.pause();
            traceState = 2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        if (traceState == 2) {
            traceState = 1;
            binding.backButton.setImageResource(R.drawable.pause_icon);
            traceOverlay.resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.historyTrajectoryTitle), getResources().getColor(R.color.titleTextColor));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackgroundColor));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The settings button opens whatever activity handles this action string.
        titlebar.setRightBtnImage(R.drawable.settings);
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("cn.dradaria.care.Location_Mode_Set");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onTraceAnimationFinish() {
        Logs.debugWithTag("HistoryTrajectoryActivity", "onTraceAnimationFinish");
        // State 3 makes the next back-button press replay from the start.
        traceState = 3;
        binding.backButton.setImageResource(R.drawable.play_icon);
    }

    @Override
    public void onTraceAnimationUpdate(int percent) {
        // Converts a 0 to 100 percent into the bar's 0 to 1 range; for example, 45 becomes 0.45.
        binding.trajectoryProgress.setProgress(percent * 1.0f / 100);
    }

    @Override
    public void onTraceUpdatePosition(LatLng latLng) {
        if (markerOverlay != null) {
            markerOverlay.setPosition(latLng);
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onError() {
    }

    /**
     * Replaces the marker: the old marker is removed and its icon recycled, then the pin layout is
     * inflated with the avatar bitmap if there is one. The view is turned into a descriptor, and
     * the marker is anchored at its bottom centre so the pin tip sits on the position.
     */
    private void showLocationMarker(LatLng posi, Bitmap bitmap) {
        DebugLogger.debug("ssssssssss", "loadIconMark====>" + posi.latitude + " " + posi.longitude);
        if (markerOverlay != null) {
            markerOverlay.remove();
        }
        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }

        View markerView = LayoutInflater.from(this).inflate(R.layout.marker_layout, null);
        ImageView markerPin = markerView.findViewById(R.id.markerPin);
        markerPin.setImageResource(R.drawable.marker_pin);

        if (bitmap != null) {
            ImageView avatarImage = markerView.findViewById(R.id.avatarImage);
            avatarImage.setImageBitmap(bitmap);
        }
        markerIcon = BitmapDescriptorFactory.fromView(markerView);

        MarkerOptions overlay = new MarkerOptions()
                .position(posi)
                .icon(markerIcon)
                .zIndex(5)
                .isJoinCollision(false)
                .anchor(0.5f, 1.0f);
        markerOverlay = (Marker) baiduMap.addOverlay(overlay);
    }

    /**
     * These map UI changes run inside a try/catch, so a failure only prints a stack trace and
     * onCreate carries on.
     */
    private void setupMapUi() {
        try {
            UiSettings uiSettings = baiduMap.getUiSettings();
            uiSettings.setCompassEnabled(false);

            binding.mapView.showScaleControl(false);
            binding.mapView.showZoomControls(false);

            // The child at index 1 is hidden only when it is an ImageView.
            View logo = binding.mapView.getChildAt(1);
            if (logo != null && logo instanceof ImageView) {
                logo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the path from the converted stay points, skipping entries without one. The duration
     * is 5000 ms plus 350 ms for each entry beyond ten, counted over all entries; 20 entries, for
     * example, give 5000 + 10 × 350 = 8500 ms.
     */
    private void startTrace(List<HistoryTrajectoryInfo> trajectories) {
        if (trajectories != null && trajectories.size() > 1) {
            List<LatLng> tracPoints = new ArrayList<>();
            for (HistoryTrajectoryInfo trajectory : trajectories) {
                StayPoint stayPoint = trajectory.getStay_point();
                if (stayPoint != null) {
                    CoordinateConverter.Result result = CoordinateConverter.convertWgs84ToBd09(stayPoint.getLatitude(), stayPoint.getLongitude());
                    tracPoints.add(new LatLng(result.latitude, result.longitude));
                }
            }
            int ani = 5000;
            int size = trajectories.size();
            if (size > 10) {
                ani += (size - 10) * 350;
            }
            TraceOptions traceOptions = new TraceOptions();
            traceOptions.animationTime(ani);
            traceOptions.animate(true);
            traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
            traceOptions.color(ContextCompat.getColor(this, R.color.traceColor));
            traceOptions.width(8);
            traceOptions.points(tracPoints);
            traceOptions.setTrackMove(true);
            // This activity is the listener, so it gets the progress, position and finish
            // callbacks.
            traceOverlay = baiduMap.addTraceOverlay(traceOptions, this);
            traceState = 1;
        }
    }

    /**
     * Sets state 3 even when there is no overlay, so after a date change the back button replays
     * instead of resuming.
     */
    private void stopTrace() {
        if (traceOverlay != null) {
            traceOverlay.pause();
            traceOverlay.remove();
        }
        traceOverlay = null;
        traceState = 3;
    }

    private void pauseTrace() {
        if (traceOverlay != null) {
            traceOverlay.pause();
        }
        traceState = 2;
    }

    /**
     * The guard stops repeated calls from animating again. Expanding rotates avatarView from 0 to
     * 180 degrees over 300 ms and shows the summary card; collapsePanel reverses both.
     */
    private void expandPanel() {
        if (!isPanelExpanded) {
            isPanelExpanded = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.avatarView, "rotation", 0, 180);
            animator.setDuration(300);
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

            binding.summaryCard.setVisibility(View.VISIBLE);
        }
    }

    private void collapsePanel() {
        if (isPanelExpanded) {
            isPanelExpanded = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.avatarView, "rotation", 180, 0);
            animator.setDuration(300);
            animator.setRepeatCount(0);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

            binding.summaryCard.setVisibility(View.GONE);
        }
    }
}
