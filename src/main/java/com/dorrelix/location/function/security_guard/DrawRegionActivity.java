/*
 * Lets the user trace a closed region on a map with a finger, then saves it as the coordinate area
 * of a guard rule together with a snapshot image of the traced area. onCreate picks the rule from
 * the intent extras and wires the button, touch and map-status listeners. Once the map loads, it
 * shows the device marker and, for notification entries of type 3 or 4, asks the presenter for the
 * stored rule, whose outline drawExistingRange then draws. The first button press switches into
 * drawing mode, and onTouch feeds points through handleDrawPoint, which draws segments and closes
 * the shape when the finger lifts near the start. The second press snapshots the traced bounds and
 * hands the bitmap and rule to the presenter. The points list, the overlays list and the touch
 * bounds are shared state that is reset on each new touch-down.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.RegionSecurityNotification;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.function.location.GuardComponent;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.MapViewBinding;
import unnamed.AppHelper;
import unnamed.AppComponentModule;
import unnamed.SecurityRuleView2;
import unnamed.GuardRulePresenter2;
import unnamed.CoordinateConverter;
import unnamed.CircleTransform;
import unnamed.ToastUtils;
import unnamed.ImageFileUtils;

public class DrawRegionActivity extends RxBaseActivity implements BaiduMap.OnMapTouchListener, SecurityRuleView2 {

    /**
     * Set by the injection in initView; onCreate dereferences it, so injection has to have run by
     * then.
     */
    GuardRulePresenter2 presenter;

    Picasso picasso;

    MapViewBinding binding;

    /**
     * The rule that is edited and saved. onCreate builds it from inputRuleInfo when neither it nor
     * notification arrives, and showRuleDetail replaces it with the rule delivered by the
     * presenter.
     */
    private SecurityGuardRuleDetailInfo ruleInfo; // 入参

    /**
     * Only read when both ruleInfo and notification are missing, to copy imei, status, type and
     * guard id into a fresh ruleInfo.
     */
    SecurityGuardRuleDetailInfo inputRuleInfo; // 入参

    /**
     * When present and not editable, the draw button is hidden and no touch listener is
     * registered, so the map is view-only.
     */
    private RegionSecurityNotification notification; // 入参

    // 绘制时选中的点
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Screen-pixel bounding box of the current stroke; it is reset on touch-down and widened on
     * each move, and the save click pads it by 50 px to crop the snapshot.
     */
    private float minTouchX, minTouchY, maxTouchX, maxTouchY;

    // BaiduMap实例
    private BaiduMap baiduMap = null;
    /**
     * Inflated once in onCreate and reused; updateLocationMarker puts the avatar into it and
     * renders it into a bitmap descriptor on every update.
     */
    private View markerView;
    /**
     * Keeps the Picasso target strongly reachable, since Picasso holds only a weak reference to
     * targets and the callbacks could otherwise be lost mid-load.
     */
    private Target avatarTarget;
    /**
     * Makes the camera jump to the device only on the first marker update; later updates, such as
     * the loaded avatar replacing the placeholder, keep the user's current view.
     */
    private boolean isFirstCenter = true;

    // 区域位置以及状态
    private List<Overlay> overlays = new ArrayList<>();
    /**
     * Set by the first button press and never cleared; while it is true, onTouch records strokes
     * and a button press means save instead of start.
     */
    private boolean isDrawing = false;

    /**
     * Largest distance between the first and last points for a stroke to count as closed; it is 50
     * until the first map status change, then follows the zoom level.
     */
    private int distanceThreshold = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            ruleInfo = (SecurityGuardRuleDetailInfo) intent.getSerializableExtra("INTENT_DATA");
            inputRuleInfo = (SecurityGuardRuleDetailInfo) intent.getSerializableExtra("INTENT_DATA2");
            notification = (RegionSecurityNotification) intent.getSerializableExtra("INTENT_DATA3");
        }

        Logs.infoWithTag("ssssssssss", "regionSecurityNotification:" + (new Gson()).toJson(notification));

        // Neither a rule nor a notification came in, so a new rule is built from the fields of
        // INTENT_DATA2; its address list is left empty and saveRegionSnapshot adds one when
        // saving.
        if (ruleInfo == null && notification == null) {
            //UI传递对象
            ruleInfo = new SecurityGuardRuleDetailInfo();
            ruleInfo.setImei(inputRuleInfo.getImei());
            ruleInfo.setStatus(inputRuleInfo.getStatus());
            ruleInfo.setType(inputRuleInfo.getType());
            ruleInfo.setSecurityGuardId(inputRuleInfo.getSecurityGuardId());
        }
        enableTitlebar();
        binding = MapViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The type comes from the rule first, then the notification, and defaults to 3; initData2
        // and drawRegionLine repeat this same lookup.
        int type = 3;
        if (ruleInfo != null) {
            type = ruleInfo.getType();
        } else if (notification != null) {
            type = notification.getType();
        }
        if (type == 4) {
            binding.button.setText(getResources().getString(R.string.buttonTextType4));
        } else if (type == 3) {
            binding.button.setText(getResources().getString(R.string.buttonTextType3));
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        presenter.attachView(this);

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (isDrawing) {  // 绘制过

                    // The button is only enabled after handleDrawPoint has closed a region, so
                    // this box describes a finished shape. Example: a stroke spanning x 30 to 400
                    // on a 1080 px wide map gives a crop from 0 (30 - 50, clamped) to 450.
                    int minX = (int) (minTouchX - 50);
                    if (minX < 0) {
                        minX = 0;
                    }
                    int maxX = (int) (maxTouchX + 50);
                    if (maxX > binding.mapView.getWidth()) {
                        maxX = binding.mapView.getWidth();
                    }
                    int minY = (int) (minTouchY - 50);
                    if (minY < 0) {
                        minY = 0;
                    }
                    int maxY = (int) (maxTouchY + 50);
                    if (maxY > binding.mapView.getHeight()) {
                        maxY = binding.mapView.getHeight();
                    }

                    Rect rect = new Rect(minX, minY,
                            maxX, maxY);
                    // The snapshot arrives later in the callback, which saves it with the points
                    // as they are at that moment.
                    baiduMap.snapshotScope(rect, new BaiduMap.SnapshotReadyCallback() {
                        @Override
                        public void onSnapshotReady(Bitmap bitmap) {
                            saveRegionSnapshot(bitmap);
                        }
                    });

                } else {
                    // Scroll and zoom are turned off so finger movement traces the outline instead
                    // of moving the map, and the button stays disabled until a stroke closes.
                    isDrawing = true;

                    // 禁止滑动手势，以免与绘制冲突
                    UiSettings uiSettings = baiduMap.getUiSettings();
                    uiSettings.setScrollGesturesEnabled(false);
                    uiSettings.setZoomGesturesEnabled(false);

                    binding.button.setText(getResources().getString(R.string.saveRegion));
                    binding.button.setEnabled(false);
                    binding.button.setAlpha(0.4f);
                }

            }
        });

        // Assigned after the click listener is set, which is fine because the listener only reads
        // baiduMap when clicked, after this line has run.
        baiduMap = binding.mapView.getMap();
        // A notification that cannot be edited leaves the map view-only, because without the touch
        // listener onTouch never runs.
        if (notification != null && !notification.isCanEdite()) {
            binding.button.setVisibility(View.GONE);
        } else {
            binding.button.setVisibility(View.VISIBLE);
            baiduMap.setOnMapTouchListener(DrawRegionActivity.this);
        }

        configureMapView();

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Zoom is kept between 13 and 20, which keeps the distanceThreshold steps within
                // their defined range.
                baiduMap.setMaxAndMinZoomLevel(20, 13);
                // Drawing mode may have started before the map finished loading, so scrolling is
                // disabled again here.
                if (isDrawing) {
                    // 禁止滑动手势，以免与绘制冲突
                    baiduMap.getUiSettings().setScrollGesturesEnabled(false);
                }

                // onCreate creates ruleInfo whenever notification is absent, so this branch covers
                // the settings-page entry; the marker uses the presenter's last device position
                // converted into the map's coordinate system.
                if (ruleInfo != null || notification == null) {
                    // 安全区域设置页面进入
                    DeviceMsgResponse.LastLocationBean bean = presenter.getWatchLocation();
                    if (bean != null) {
                        CoordinateConverter.Result result = CoordinateConverter.convertToBaidu(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLon()));
                        LatLng latLng = new LatLng(result.lat, result.lng);
                        showLocationMarker(latLng);
                    } else {
                        Logs.warnWithTag("DrawRegionActivity", "getWatchLocation is null");
                    }
                } else {
                    // 通知跳转
                    if (notification.getType() == 4 || notification.getType() == 3) {
                        // For types 4 and 3 the stored rule is also requested, and its outline is
                        // drawn when showRuleDetail receives it.
                        CoordinateConverter.Result result = CoordinateConverter.convertToBaidu(notification.getLatitude(), notification.getLongitude());
                        LatLng latLng = new LatLng(result.lat, result.lng);
                        showLocationMarker(latLng);

                        presenter.queryGuardRule(notification);
                    } else if (notification.getType() == 1 || notification.getType() == 2
                            || notification.getType() == 5) {
                        // Types 1, 2 and 5 only get the marker at the notification's position; any
                        // other type shows nothing.
                        CoordinateConverter.Result result = CoordinateConverter.convertToBaidu(notification.getLatitude(), notification.getLongitude());
                        LatLng latLng = new LatLng(result.lat, result.lng);
                        showLocationMarker(latLng);
                    }

                }

            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                if (mapStatus != null) {
                    // The threshold grows as the map zooms out, because the same finger gap then
                    // covers more ground. Example: zoom 17.5 fails the 18 check and passes 17,
                    // giving 70; zoom 13, the allowed minimum, gives 1200.
                    if (mapStatus.zoom >= 18) {
                        distanceThreshold = 40;
                    } else if (mapStatus.zoom >= 17) {
                        distanceThreshold = 70;
                    } else if (mapStatus.zoom >= 16) {
                        distanceThreshold = 110;
                    } else if (mapStatus.zoom >= 14) {
                        distanceThreshold = 350;
                    } else {
                        distanceThreshold = 1200;
                    }
                    Log.d("ssssssssss", "onMapStatusChange:" + mapStatus.zoom + "  " + distanceThreshold);
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });

        // Inflated without a parent because the view is only rendered into a marker bitmap and
        // never attached.
        markerView = LayoutInflater.from(this).inflate(R.layout.location_marker, null);
        ((ImageView) markerView.findViewById(R.id.markerBackground)).setImageResource(R.drawable.marker_background);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
        baiduMap.clear();
        // The map view's own onDestroy is forwarded so the map is released together with the
        // activity.
        binding.mapView.onDestroy();
        markerView = null;
    }

    @Override
    public void initData2() {
        // Same type lookup as onCreate; a type outside 1 to 5 leaves the title empty.
        int type = 3;
        if (ruleInfo != null) {
            type = ruleInfo.getType();
        } else if (notification != null) {
            type = notification.getType();
        }
        String title = "";
        if (type == 4) {
            title = getResources().getString(R.string.titleType4);
        } else if (type == 3) {
            title = getResources().getString(R.string.titleType3);
        } else if (type == 1) {
            title = getResources().getString(R.string.titleType1);
        } else if (type == 2) {
            title = getResources().getString(R.string.titleType2);
        } else if (type == 5) {
            title = getResources().getString(R.string.titleType5);
        }
        titlebar.setTitleText(title, getResources().getColor(R.color.titleText));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawRegionActivity.this.finish();
            }
        });
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Outside drawing mode the touch is ignored here, and map gestures work as usual.
        if (!isDrawing) {
            return;
        }

        switch (motionEvent.getAction()) {
            // A new touch-down discards the previous stroke, its lines and the enabled save
            // button, so the user can redraw at any time. No point is recorded until the first
            // move.
            case MotionEvent.ACTION_DOWN: // 按下事件
                minTouchX = motionEvent.getX();
                minTouchY = motionEvent.getY();
                maxTouchX = motionEvent.getX();
                maxTouchY = motionEvent.getY();
                points.clear();
                baiduMap.removeOverLays(overlays);
                overlays.clear();
                binding.button.setEnabled(false);
                binding.button.setAlpha(0.4f);
                break;

            case MotionEvent.ACTION_MOVE: // 移动事件
                if (motionEvent.getX() < minTouchX) {
                    minTouchX = motionEvent.getX();
                }
                if (motionEvent.getY() < minTouchY) {
                    minTouchY = motionEvent.getY();
                }

                if (motionEvent.getX() > maxTouchX) {
                    maxTouchX = motionEvent.getX();
                }
                if (motionEvent.getY() > maxTouchY) {
                    maxTouchY = motionEvent.getY();
                }

                // The screen position is projected to a map coordinate; the projection stays fixed
                // during a stroke because scroll and zoom are disabled while drawing.
                Point point = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                LatLng latLng = baiduMap.getProjection().fromScreenLocation(point);
                handleDrawPoint(latLng, false);
                break;

            case MotionEvent.ACTION_UP: // 抬起事件
                // Lifting the finger tries to close the shape.
                handleDrawPoint(null, true);
                break;
        }
    }

    /**
     * Stores the rule delivered by the presenter and draws its range; with null data,
     * drawExistingRange only clears the tracked overlays.
     */
    @Override
    public void showRuleDetail(SecurityGuardRuleDetailInfo data) {
        Log.d("ssssssssssss", "onGetSecurityGuardRuleSuccess====>");
        if (data == null) {
            Logs.warnWithTag("DrawRegionActivity", "onGetSecurityGuardRuleSuccess data is null");
        }
        ruleInfo = data;
        drawExistingRange();
    }

    @Override
    public void onError() {

    }

    @Override
    public void showTimeout() {

    }

    @Override
    public void onRuleFailed(BaseResponse result) {

    }

    @Override
    public void onRuleResponse(BaseResponse data) {

    }

    /**
     * The button is disabled while the presenter works, so the same save cannot be started again
     * until hideProgress re-enables it.
     */
    @Override
    public void showProgress() {
        binding.button.setEnabled(false);
        showDefaultLoading();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
        binding.button.setEnabled(true);
    }

    /**
     * Reports RESULT_OK to the calling screen and closes this one.
     */
    @Override
    public void hideLoading() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 处理绘制过程中的点
     *
     * @param latLng  当前触摸点
     * @param reverse 为true时表示抬起，尝试闭合区域
     */
    private void handleDrawPoint(LatLng latLng, boolean reverse) {
        if (reverse) {
            // Fewer than three kept points cannot enclose an area, so the lift is ignored without
            // a message and the button stays disabled.
            if (points.size() >= 3) {

                double pointDis = DistanceUtil.getDistance(points.get(0), points.get(points.size() - 1));
                Log.d("sssssss", "map distance:" + pointDis);
                // Example: at zoom 18 the threshold is 40, so a stroke ending 30 from its start
                // closes, while one ending 60 away shows the not-closed toast and has to be
                // redrawn.
                if (pointDis <= distanceThreshold) {
                    List<LatLng> lastPoint = new ArrayList<>();
                    lastPoint.add(points.get(points.size() - 1));
                    lastPoint.add(points.get(0));
                    drawRegionLine(lastPoint);
                    // The first point is appended again so the saved coordinate list ends where it
                    // starts.
                    points.add(points.get(0));

                    binding.button.setEnabled(true);
                    binding.button.setAlpha(1f);
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.regionNotClosed));
                }
            }
        } else {
            if (points.size() == 0) {
                addTrackPoint(latLng);
            } else {

                // Each move draws a segment from the last kept point to the finger even when
                // addTrackPoint then drops the new point, so the line on screen is denser than the
                // points list.
                List<LatLng> seriesPoints = new ArrayList<>();
                seriesPoints.add(points.get(points.size() - 1));
                seriesPoints.add(latLng);
                drawRegionLine(seriesPoints);
                addTrackPoint(latLng);
            }
        }
    }

    private void drawRegionLine(List<LatLng> seriesPoints) {
        int type = 3;
        if (ruleInfo != null) {
            type = ruleInfo.getType();
        } else if (notification != null) {
            type = notification.getType();
        }
        // Type 4 and type 3 get their own line colours, and every other type uses the default one.
        int c = ContextCompat.getColor(context, R.color.regionLineDefault);
        if (type == 4) {
            c = ContextCompat.getColor(context, R.color.regionLineType4);
        } else if (type == 3) {
            c = ContextCompat.getColor(context, R.color.regionLineType3);
        }
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(6)
                .color(c)
                .points(seriesPoints);
        // Each overlay is recorded so that a new touch-down or drawExistingRange can remove it.
        Overlay overlay = baiduMap.addOverlay(polylineOptions);
        overlays.add(overlay);
    }

    private void addTrackPoint(LatLng latLng) {
        if (points.size() == 0) {
            points.add(latLng);
        } else {
            // A point closer than 10 to the last kept one is dropped, which thins the stroke.
            // Example: move events 4 and then 12 away from the last kept point keep only the
            // second.
            double resultdis = DistanceUtil.getDistance(latLng, points.get(points.size() - 1));
            if (resultdis >= 10) {
                points.add(latLng);
            }
        }
    }

    private String buildCoordinateString() {
        // Returns null when nothing has been drawn.
        if (points != null && points.size() > 0) {
            StringBuffer sb = new StringBuffer();

            for (LatLng latLng : points) {
                // Points are converted back out of the map's coordinate system and written
                // longitude first. Example: two points give "lng1,lat1;lng2,lat2" once the
                // trailing semicolon is cut.
                CoordinateConverter.Result result = CoordinateConverter.convertFromBaidu(latLng.latitude, latLng.longitude);
                sb.append(result.lng).append(",").append(result.lat).append(";");
            }
            // 去掉末尾的分号
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    /**
     * 根据已保存的坐标绘制区域
     *
     **/
    private void drawExistingRange() {
        // Removing the tracked overlays first keeps a previous stroke or range from showing twice.
        baiduMap.removeOverLays(overlays);
        overlays.clear();
        Log.d("ssssssssssss", "initMapRange:" + (new Gson()).toJson(ruleInfo));
        if (ruleInfo == null) {
            return;
        }
        List<Address> addList = ruleInfo.getAddr();
        if (addList != null && addList.size() > 0) {

            // Only the first address is drawn. Its string is split into lon,lat pairs separated by
            // semicolons, the format buildCoordinateString writes, and each pair is converted into
            // map coordinates.
            String coordinate = addList.get(0).getCoordinate();

            try {
                String[] latlonArray = coordinate.split(";");
                List<LatLng> pts = new ArrayList<>();
                for (String latlon : latlonArray) {
                    double lon = Double.valueOf(latlon.split(",")[0]);
                    double lat = Double.valueOf(latlon.split(",")[1]);
                    CoordinateConverter.Result result = CoordinateConverter.convertToBaidu(lat, lon);
                    LatLng latLng = new LatLng(result.lat, result.lng);
                    pts.add(latLng);
                }
                // Drawn as one polyline; a string saved by this screen repeats its first point at
                // the end, so the outline appears closed.
                drawRegionLine(pts);
            } catch (Exception e) {
                // A null or unparsable coordinate string ends here and leaves the range undrawn,
                // while the marker stays.
                e.printStackTrace();
            }
        }

    }

    public void saveRegionSnapshot(Bitmap bitmap) {
        Log.d("sssssss", "onScreenBitmap");

        // On a notification entry, ruleInfo stays null until showRuleDetail delivers the stored
        // rule, so a save before then does nothing.
        if(ruleInfo == null){
            return;
        }
        List<Address> list = ruleInfo.getAddr();
        // A rule without addresses gets a single empty Address so the coordinates have somewhere
        // to go.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add(new Address());
            ruleInfo.setAddr(list);
        }
        Address address = list.get(0);
        address.setCoordinate(buildCoordinateString());
        // An address without an id is created, and one with an id is updated; in both cases the
        // snapshot bitmap goes along.
        if (TextUtils.isEmpty(address.getAddrId())) {
            presenter.saveGuardRule(bitmap, ruleInfo);
        } else {
            presenter.updateGuardRule(bitmap, ruleInfo);
        }

    }

    /**
     * 更新手表位置的marker，首次时将地图移动到该位置
     */
    private void updateLocationMarker(LatLng latLng, Bitmap bitmap) {
        if (isFirstCenter) {
            isFirstCenter = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(19);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        // clear removes every overlay, including drawn region lines, which is why both Target
        // callbacks call drawExistingRange right after this method.
        baiduMap.clear();
        if (bitmap != null) {
            ((ImageView) markerView.findViewById(R.id.markerAvatar)).setImageBitmap(bitmap);
        }
        // The view is rendered into the descriptor at this point, so the avatar has to be set
        // first; the descriptor is recycled once the marker has been added.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
        // Anchor 0.5, 1 puts the bottom centre of the marker view on the position.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(descriptor)
                .zIndex(6)
                .isJoinCollision(false)
                .anchor(0.5f, 1f);
        baiduMap.addOverlay(markerOptions);
        descriptor.recycle();
    }

    @Override
    public void onFileSaved(File file) {
        Log.d("sssssss", "onImageFileNotExist");
    }

    private void showLocationMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        Log.d("sssssss", "reverseRequest:" + latLng.latitude + " " + latLng.longitude);
        loadAvatarMarker(latLng);
    }

    /**
     * The placeholder and error image are chosen from the device's sex field, and the avatar is
     * cropped by CircleTransform and resized to avatarSize on both sides.
     */
    private void loadAvatarMarker(final LatLng latLng) {
        if (latLng == null) return;
        DeviceInfo device = presenter.getDeviceInfo();
        String sex = device.getSex();
        String iconUrl = device.getAvator();
        CircleTransform transform = new CircleTransform();
        picasso.load(iconUrl)
                .transform(transform)
                .resize((int) getResources().getDimension(R.dimen.avatarSize),
                        (int) getResources().getDimension(R.dimen.avatarSize))
                .placeholder(AppHelper.getSwitchStateRes(sex))
                .error(AppHelper.getSwitchStateRes(sex))
                .into(avatarTarget = new Target() {
                    // Nothing is redrawn on failure, so the marker built in onPrepareLoad stays.
                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeholderDrawable) {
                        // The placeholder is shown as the marker before the avatar arrives; the
                        // guard keeps the map untouched once the activity is finishing or
                        // destroyed.
                        if (isFinishing() || isDestroyed()) return;
                        Bitmap avatarBitmap = ImageFileUtils.drawableToBitmap(placeholderDrawable);
                        updateLocationMarker(latLng, avatarBitmap);

                        drawExistingRange();
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (isFinishing() || isDestroyed()) return;
                        updateLocationMarker(latLng, bitmap);

                        drawExistingRange();
                    }
                });
    }

    /**
     * 隐藏指南针、比例尺、缩放控件以及地图上的图标
     */
    private void configureMapView() {
        // Any exception here is printed and ignored, so onCreate continues with whatever controls
        // remain.
        try {
            baiduMap.getUiSettings().setCompassEnabled(false);
            binding.mapView.showScaleControl(false);
            // 隐藏缩放控件
            binding.mapView.showZoomControls(false);
            // The child at index 1 is hidden only if it is an ImageView, so a different child at
            // that index is left alone.
            View view = binding.mapView.getChildAt(1);
            if (view != null && view instanceof ImageView) {
                view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Injects presenter and picasso through the component; onCreate and loadAvatarMarker rely on
     * both.
     */
    @Override
    public void initView() {
        GuardComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule())
                .build()
                .inject(this);
    }
}
