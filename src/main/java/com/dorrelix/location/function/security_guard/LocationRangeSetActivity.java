/*
 * Lets the user place a location and pick a circular range radius on a Baidu map, then hands both
 * back to the caller. The location comes from the "INTENT_DATA" extra and is reverse-geocoded once
 * the map loads. Each successful geocode result overwrites the location's address, name and
 * coordinates and redraws the range. Dragging the pin clears the range overlays and geocodes the
 * drop point, while moving the range slider maps its progress to one of five radii and redraws. On
 * Done the radius and location go either to a static RangeSelectListener, when one is set, or back
 * as an activity result.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorrelix.location.function.location.GuardComponent;
import com.dorrelix.location.function.location.LocationRangeView;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.LocationBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import unnamed.ActivityLocationRangeSetBinding;
import unnamed.AppComponentModule;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.LocationRangePresenter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import unnamed.RxSchedulers;

public class LocationRangeSetActivity extends RxBaseActivity implements OnGetGeoCoderResultListener,LocationRangeView.OnProgressListener {

    @Inject
    Picasso picasso;
    @Inject
    LocationRangePresenter presenter;

    private ActivityLocationRangeSetBinding binding;
    private LocationBean locationBean;
    /**
     * Obtained from the map view in onCreate; every drawing method and onDestroy rely on onCreate
     * having run.
     */
    private BaiduMap baiduMap = null;
    private GeoCoder geoCoder;
    /**
     * Read from "INTENT_TYPE", defaulting to -1. The value 1 switches the pin to the area icon,
     * and 1 or 2 makes the range slider visible.
     */
    private int watchType = -1;
    /**
     * Only the first draw moves the camera to the location at zoom 17; later redraws keep whatever
     * pan and zoom the user has set.
     */
    private boolean firstLoad = true;
    /**
     * Circle radius in metres as used by Baidu CircleOptions. The default 600 matches the 0.5
     * slider progress set in onCreate, which progressToRadius maps to 600.
     */
    private int radius = 600;
    /**
     * Kept so that clearOverlays can remove just these at drag start without touching the pin
     * being dragged.
     */
    private Overlay outerCircle, middleCircle, innerCircle;
    private Overlay centerMarker;
    private InfoWindow infoWindow;
    private Disposable disposable;
    /**
     * Makes the tip window appear only on the first draw of this activity.
     */
    private boolean showTip = true;
    /**
     * Static, so it stays set across instances until replaced. When it is non-null, Done hands off
     * to it and does not set a result or finish here.
     */
    private static RangeSelectListener rangeListener;

    public static void setRangeListener(RangeSelectListener listener) {
        rangeListener = listener;
    }


    @Override
    public void initView() {
        GuardComponent.builder().appComponent(MyApplication.getAppComponent()).appComponentModule(new AppComponentModule()).build().inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.locationRangeTitle));
        titlebar.setTitleColor(R.color.titleText);
        titlebar.showLeftText(getResources().getString(R.string.loc_cancel), getResources().getColor(R.color.titleText));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));
        titlebar.setLeftTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titlebar.setRightTextValue(true, getResources().getString(R.string.loc_done));
        titlebar.setRightTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.titleRightText));
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rangeListener!=null){
                    // The listener receives this activity so it can decide itself whether to
                    // finish.
                    rangeListener.onRangeConfirmed(LocationRangeSetActivity.this, locationBean, radius);
                }else{
                    Intent intent = new Intent();
                    // Outgoing keys are reversed from the incoming ones: the radius goes under
                    // "INTENT_DATA" and the location under "INTENT_DATA2".
                    intent.putExtra("INTENT_DATA", radius);
                    intent.putExtra("INTENT_DATA2", locationBean);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }


            }
        });
    }

    private void drawWatchRange() {

        // Nothing is drawn when no location was passed in or geocoded.
        if (locationBean == null) {
            return;
        }
        binding.addressText.setText(locationBean.getAddress());

        // Clearing the whole map first makes each call redraw everything from scratch, so repeated
        // slider moves do not stack circles.
        baiduMap.clear();

        int watchIcon = R.drawable.watch_marker;
        if (watchType == 1) {
            watchIcon = R.drawable.area_marker;
        }
        BitmapDescriptor watchIconBitmapDescriptor = BitmapDescriptorFactory.fromResource(watchIcon);
        LatLng watchLatLng = new LatLng(locationBean.getLat(), locationBean.getLot());
        Logs.debugWithTag("sssssss", "initWatchRangeView:" + watchLatLng.latitude + " " + watchLatLng.longitude);

        if (firstLoad) {
            firstLoad = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(watchLatLng).zoom(17.0f);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

        // 外圆
        CircleOptions outerCircleOption = new CircleOptions().center(watchLatLng)
                .radius(radius).fillColor(getColor(R.color.rangeFill));
        // Three concentric circles at radius, radius/3 and radius/5 using integer division, with a
        // rising zIndex so the inner ones draw on top. For example, 600 gives 600, 200 and 120,
        // and 1000 gives 1000, 333 and 200.
        outerCircle = baiduMap.addOverlay(outerCircleOption.zIndex(1));

        // 中圆
        CircleOptions middleCircleOption = new CircleOptions().center(watchLatLng)
                .radius(radius / 3).fillColor(getColor(R.color.rangeFill))
                .stroke(new Stroke(3, getColor(R.color.rangeStroke)));
        middleCircle = baiduMap.addOverlay(middleCircleOption.zIndex(2));
        // 内圆
        CircleOptions innerCircleOption = new CircleOptions().center(watchLatLng)
                .radius(radius / 5).fillColor(getColor(R.color.rangeFill))
                .stroke(new Stroke(3, getColor(R.color.rangeStroke)));
        innerCircle = baiduMap.addOverlay(innerCircleOption.zIndex(3));

        View markView = LayoutInflater.from(LocationRangeSetActivity.this).inflate(R.layout.range_center_marker, null);
        ImageView imageView = markView.findViewById(R.id.markerImage);
        imageView.setImageResource(R.drawable.range_center);
        // 中心查询地址图标
        BitmapDescriptor anchorDescriptor = BitmapDescriptorFactory.fromView(markView);
        // The centre marker is anchored at its middle so it sits exactly on the point. It is not
        // draggable and is tracked for clearOverlays.
        MarkerOptions anchorOption = new MarkerOptions().position(watchLatLng).icon(anchorDescriptor)
                .zIndex(4).isJoinCollision(false).anchor(0.5f, 0.5f);
        centerMarker = baiduMap.addOverlay(anchorOption);

        //设置位置图标
        MarkerOptions options = new MarkerOptions().position(watchLatLng).icon(watchIconBitmapDescriptor)
                .zIndex(6).isJoinCollision(false).anchor(0.5f, 1).yOffset(-10).draggable(true);
        baiduMap.addOverlay(options);

        // 绘制InfoWindow
        LayoutInflater mInflater = LayoutInflater.from(this);
        View infoView = mInflater.inflate(R.layout.range_info_window, null);

        TextView radiusText = infoView.findViewById(R.id.infoText);
        radiusText.setText(getResources().getString(R.string.rangeRadius, radius));

        // The negative bitmap height is used as the y offset that places the info window above the
        // pin icon.
        int height = -watchIconBitmapDescriptor.getBitmap().getHeight();
        infoWindow = new InfoWindow(infoView, watchLatLng, height, true, 3);
        baiduMap.showInfoWindow(infoWindow, false);

        // The tip uses the same position and offset as the radius window and is hidden again after
        // two seconds.
        if (showTip) {
            showTip = false;
            View tipView = mInflater.inflate(R.layout.range_info_window, null);
            TextView tipText = tipView.findViewById(R.id.infoText);
            tipText.setText(getResources().getString(R.string.rangeTip));
            InfoWindow tipWindow = new InfoWindow(tipView, watchLatLng, height, true, 3);
            Logs.debugWithTag("sssssss", "showInfoWindow");
            baiduMap.showInfoWindow(tipWindow, false);
            scheduleHideInfoWindow(tipWindow);
        }

    }

    /**
     * Sleeps 2000 ms on an IO thread, then hides the tip on the main thread. The subscription is
     * kept so that onDestroy can cancel a hide that is still pending.
     */
    private void scheduleHideInfoWindow(InfoWindow tipWindow) {
        //只作为界面延迟效果
        Observable
                .fromCallable(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        SystemClock.sleep(2000);
                        return 1;
                    }
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(Integer integer) {
                        Logs.debugWithTag("sssssss", "hideInfoWindow");
                        baiduMap.hideInfoWindow(tipWindow);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only one subscription is ever stored, because showTip lets this method
                        // run once per activity.
                        disposable = d;
                    }


                });

    }
    /**
     * The compass, scale and zoom controls are turned off. Child 1 of the map view is hidden only
     * if it is an ImageView, and any exception is printed and ignored so the map still shows.
     */
    private void setupMapControls() {
        try {
            // 隐藏系统的放大缩小按钮及比例尺
            baiduMap.getUiSettings().setCompassEnabled(false);
            binding.mapView.showScaleControl(false);
            binding.mapView.showZoomControls(false);
            View zoom = binding.mapView.getChildAt(1);
            if (zoom != null && zoom instanceof ImageView) {
                zoom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null position is ignored. The geocoder is created once and reused, and its answer arrives
     * asynchronously in onGetReverseGeoCodeResult.
     */
    private void reverseGeocode(LatLng position) {
        if (position == null) {
            return;
        }
        Log.d("sssssss", "reverseRequest:" + position.latitude + " " + position.longitude);
        //地址解析
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(position).radius(5)
                .newVersion(1).pageNum(0);

        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(LocationRangeSetActivity.this);
        }
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * Removes only the four tracked overlays and the radius info window. The fields are reset to
     * null, so a second call finds nothing to remove.
     */
    private void clearOverlays() {
        List<Overlay> list = new ArrayList<>();
        if (outerCircle != null) {
            list.add(outerCircle);
        }
        if (middleCircle != null) {
            list.add(middleCircle);
        }
        if (innerCircle != null) {
            list.add(innerCircle);
        }
        if (centerMarker != null) {
            list.add(centerMarker);
        }
        baiduMap.removeOverLays(list);
        outerCircle = null;
        middleCircle = null;
        innerCircle = null;
        centerMarker = null;
        if (infoWindow != null) {
            baiduMap.hideInfoWindow(infoWindow);
        }
        infoWindow = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null, in which case no geocode or drawing ever happens.
        locationBean = getIntent().getParcelableExtra("INTENT_DATA");
        LocationBean parcelbleExtra = getIntent().getParcelableExtra("INTENT_DATA2");
        watchType = getIntent().getIntExtra("INTENT_TYPE", -1);

        enableTitlebar();
        binding = ActivityLocationRangeSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        baiduMap = binding.mapView.getMap();

        binding.rangeView.setProgressListener(this);
        // Starts the slider at 0.5, the bucket for 600 m, which matches the default radius.
        binding.rangeView.setProgress(0.5f);

        // The range slider is shown only for types 1 and 2; any other value, including the -1
        // default, hides it while still keeping its space.
        if(watchType==1||watchType==2){
            binding.rangeView.setVisibility(View.VISIBLE);
        }else{
            binding.rangeView.setVisibility(View.INVISIBLE);
        }

        baiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // The drop point is geocoded, and a successful result redraws the range at the
                // snapped location.
                reverseGeocode(marker.getPosition());
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                // Removes the range circles as soon as a drag begins so they do not stay at the
                // old point.
                clearOverlays();
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        // The first geocode waits for the map to finish loading, and its success result produces
        // the first drawing.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if(locationBean!=null){
                    LatLng latlng = new LatLng(locationBean.getLat(), locationBean.getLot());
                    reverseGeocode(latlng);
                }

            }
        });

        setupMapControls();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending tip hide before the map is cleared and destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        baiduMap.clear();
        binding.mapView.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        Log.d("ssssss", "onGetGeoCodeResult");

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        Log.d("ssssss", "onGetReverseGeoCodeResult");
        // A null or failed result is ignored, leaving the previous location and drawing in place.
        // locationBean is non-null here because requests are only made for a passed location or
        // for a pin that exists only once one has been drawn.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            Log.d("ssssss", "onGetReverseGeoCodeResult" + reverseGeoCodeResult.toString());
            locationBean.setAddress(reverseGeoCodeResult.getAddress());
            locationBean.setName(reverseGeoCodeResult.getSematicDescription());
            // The geocoder's coordinates replace the raw drag point, so the redraw centres on the
            // resolved location.
            locationBean.setLot(reverseGeoCodeResult.getLocation().longitude);
            locationBean.setLat(reverseGeoCodeResult.getLocation().latitude);
            drawWatchRange();
            notifyRangeChanged();
        }
    }

    /**
     * 当离开当前Activity时调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须执行mBaiduMapView.onPause()实现地图生命周期管理
        binding.mapView.onPause();
    }

    /**
     * 当重新进入当前activity时调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须执行mBaiduMapView.onResume ()实现地图生命周期管理
        binding.mapView.onResume();
    }

    @Override
    public void onProgressChanged(float v) {
        // Each slider move snaps to a bucket radius and redraws the whole range at that size.
        radius = progressToRadius(v);
        drawWatchRange();
        notifyRangeChanged();
    }

    /**
     * Splits progress into buckets 0.25 wide around 0, 0.25, 0.5, 0.75 and 1. For example, 0.3
     * gives 400, 0.625 gives 800, and 0.9 gives 1000; values below 0 give 200 and values above 1
     * give 1000.
     */
    private int progressToRadius(float progress) {

        if (progress < 0.125) {
            return 200;
        } else if (progress >= 0.125 && progress < 0.375) {
            return 400;
        } else if (progress >= 0.375 && progress < 0.625) {
            return 600;
        } else if (progress >= 0.625 && progress < 0.875) {
            return 800;
        } else {
            return 1000;
        }

    }

    private void notifyRangeChanged() {

    }

    /**
     * The callback receives the activity along with the chosen location and radius in metres, so
     * the implementer controls how the screen closes.
     */
    public interface RangeSelectListener {
        void onRangeConfirmed(LocationRangeSetActivity activity, LocationBean location, int radius);
    }
}
