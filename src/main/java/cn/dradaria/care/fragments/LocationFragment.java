/*
 * Draws a map with two markers over a pager of bound devices: one marker for the phone's own
 * position and one for the selected watch's last reported location. The presenter supplies the
 * device list, the current device and its last location. Its callbacks and location events from
 * EventBus feed into showDeviceMarker and updateWatchLocation. Each of those wipes its own overlay
 * list and redraws either an avatar marker at the point or, when the point is off screen, an arrow
 * marker at the screen edge. Every finished map status change redraws both markers, and a refresh
 * request spins a button until a location arrives, a matching result comes in or a 20 second timer
 * runs out.
 */
package cn.dradaria.care.fragments;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.viewpager.widget.ViewPager;

import cn.dradaria.care.activities.edit_watch_info.EditWatchInfoActivity;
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
import com.baidu.mapapi.model.LatLng;
import com.dorrelix.location.function.location.HistoryTrajectoryActivity;
import com.dorrelix.location.function.location.LocationSettingActivity;
import com.dorrelix.location.function.security_guard.SecurityGuardActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeLocationViewDevices;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppHelper;
import unnamed.ConfirmDialog;
import unnamed.Disposable;
import unnamed.FragmentLocationBinding;
import unnamed.GeoConverter;
import unnamed.ImageFileUtils;
import unnamed.ImageTransform;
import unnamed.ApiModule;
import unnamed.NetworkMonitor;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.ScreenUtil;
import unnamed.ToastUtils;
import unnamed.DeviceView;
import unnamed.LegacyModule;

public class LocationFragment extends BaseFragment implements View.OnClickListener, DeviceView, ViewPager.OnPageChangeListener {
    /**
     * Set in onCreate and onDestroy; the image callbacks and the timeout timer check it because
     * they are asynchronous and can complete after the fragment is destroyed.
     */
    private boolean destroyed;
    /**
     * Created on first need in onUnbindResult and reused afterwards, so repeated results update
     * one dialog instead of stacking new ones.
     */
    private ConfirmDialog permissionDialog;
    @Inject
    Picasso picasso;
    @Inject
    LocationPresenter presenter;
    /**
     * Holds the pending 20 second refresh timer; it is set from onSubscribe, and
     * cancelTimeoutSubscription disposes it and sets it back to null.
     */
    Disposable timeoutSubscription;

    BaiduMap baiduMap = null;
    /**
     * Toggled between normal and satellite by the map layer button; createView applies the
     * starting value.
     */
    int mapType = BaiduMap.MAP_TYPE_NORMAL;

    /**
     * Replaced on every on-screen watch redraw; the offline window reads its bitmap height for its
     * offset, and onDestroy recycles it.
     */
    private BitmapDescriptor markerIcon;//地图描点上方头像
    /**
     * The phone's main marker, either an avatar or an edge arrow; the marker click listener
     * identifies it by reference.
     */
    private Marker deviceMarker;//手机头像 地图描点
    /**
     * Null until showLocation first runs; refreshMarkers and the click listener skip the phone
     * marker while it is null. It is stored without coordinate conversion.
     */
    private LatLng phoneLatLng;//手机坐标
    private Bitmap phoneBitmap;//手机用户头像图片
    /**
     * Kept in a field because Picasso holds Target references weakly; a target referenced only by
     * the load call could be collected before the image arrives.
     */
    private Target phoneTarget;

    /**
     * Every overlay drawn for the phone, so that one removeOverLays call wipes the previous
     * drawing; the list is cleared right after that call.
     */
    private List<Overlay> deviceOverlays = new ArrayList<>();
    /**
     * Every overlay drawn for the watch, removed and cleared as a group at the start of each
     * updateWatchLocation.
     */
    private List<Overlay> watchOverlays = new ArrayList<>();
    /**
     * Shared by showLocation, showDeviceMarker and updateWatchLocation. Only the first centering
     * of phone or watch also sets zoom 17; later centerings keep the user's zoom.
     */
    private boolean firstZoom = true;
    /**
     * Set by onBindResult and cleared by onDeviceMessage; while it is true, each on-screen watch
     * redraw rebuilds the offline window above the watch.
     */
    private boolean offlineShown = false;
    /**
     * True between onPause and onResume; promptLocationSettings returns early while it is set.
     */
    private boolean paused = false;
    /**
     * True while the refresh button spins; a refresh tap during that time only shows a toast.
     */
    private boolean refreshing = false;
    private FragmentLocationBinding binding;
    private DevicePagerAdapter deviceAdapter;

    /**
     * Both handlers are registered in onCreate; initLocation and the settings dialog only deliver
     * input to them.
     */
    private ResultHandler<String> locationPermissionLauncher;
    private ResultHandler<Intent> settingsLauncher;
    /**
     * Hidden and cleared before every phone redraw, when the network check fails and before an
     * offline window is shown.
     */
    private InfoWindow bubbleInfoWindow;
    /**
     * Offline notice above the watch; it is hidden when a new device message arrives and replaced
     * on redraws while offlineShown is set.
     */
    private InfoWindow offlineInfoWindow;


    public static LocationFragment newInstance() {
        Bundle args = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout and wires the map listeners, the buttons and the device pager, then
     * hands this view to the presenter. markerIcon gets a first icon here, so onBindResult can
     * read its height before any watch redraw.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(inflater, container, false);
        baiduMap = binding.mapView.getMap();
        // Builds the initial watch icon before any avatar has loaded, so markerIcon is set as soon
        // as the view exists.
        View device = LayoutInflater.from(getActivity()).inflate(2131493192, null);
        ((ImageView) device.findViewById(2131297269)).setImageResource(2131623989);
        markerIcon = BitmapDescriptorFactory.fromView(device);

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 地图加载完成后才注册事件，之前添加的 Marker 会被清除
                if (!EventBus.getDefault().isRegistered(LocationFragment.this)) {
                    // EventBus throws if the same subscriber registers twice, so the isRegistered
                    // check guards against repeated load callbacks. Registering also delivers the
                    // sticky ChangeLocationViewDevices event to changeBindDevice, which starts
                    // loading the bound devices.
                    EventBus.getDefault().register(LocationFragment.this);
                }
            }
        });

        // 设置marker点击监听
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only the phone and watch main markers are handled here; tip markers and any
                // other overlay return false, which leaves the click unconsumed.
                if (marker == deviceMarker || marker == watchMarker) {
                    // A phone marker click recenters on the raw phone position, because the phone
                    // marker is placed without conversion.
                    if (phoneLatLng != null && marker == deviceMarker) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(phoneLatLng);//这里设置地图中心点经纬度
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                    LatLng latLng = null;
                    DeviceMsgResponse response = presenter.getDeviceMsgResponse();
                    if (presenter.getCurrentDevice() != null
                            && response != null && response.getLastLocation() != null) {
                        // latLng stays unconverted because updateWatchLocation converts its
                        // argument itself; only the recentering below needs the converted point.
                        latLng = new LatLng(Double.valueOf(response.getLastLocation().getLat()),
                                Double.valueOf(response.getLastLocation().getLon()));
                        if (marker == watchMarker) {
                            GeoConverter.Coordinate xy = GeoConverter.convert(latLng.latitude, latLng.longitude);
                            LatLng deviceLatLng = new LatLng(xy.lat, xy.lng);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(deviceLatLng);//这里设置地图中心点经纬度
                            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        }
                    }
                    // Both markers are redrawn against the new center without moving the map
                    // again, so the on-screen checks and edge arrows follow it.
                    if (phoneLatLng != null) showDeviceMarker(phoneLatLng, phoneBitmap, false);
                    if (latLng != null) updateWatchLocation(latLng, watchBitmap, false);
                    // Returning true consumes the click.
                    return true;
                }
                return false;
            }
        });
        // 地图状态变化监听
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            // Runs when a pan or zoom ends; both markers are redrawn because the on-screen test
            // and the edge arrow position depend on the visible area.
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                refreshMarkers();
            }
        });
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(mapType);
        setupMapUi();
        binding.settingsButton.setOnClickListener(this);
        binding.mapLayerButton.setOnClickListener(this);
        binding.zoomInButton.setOnClickListener(this);
        binding.zoomOutButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        // From here on, presenter results arrive through this fragment's DeviceView methods.
        presenter.setView(this);
        deviceAdapter = new DevicePagerAdapter(getContext(), picasso, null);
        deviceAdapter.setDeviceClickListener(new DevicePagerAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(View view, int pos) {
                // Opens the info editor and passes the tapped page's device under device_info.
                Intent intent = new Intent(context, EditWatchInfoActivity.class);
                intent.putExtra("device_info", deviceAdapter.getDevice(pos));
                context.startActivity(intent);
            }
        });
        deviceAdapter.setDeviceOptionListener(new DevicePagerAdapter.OnDeviceOptionListener() {
            @Override
            public void onDeviceOption(View view, int pos) {
                // Option and action taps first check permissions through AppHelper.isPositioning
                // and stop with a toast when the check fails. The permissions are read from the
                // presenter's current device, not from the tapped page's device.
                if (!AppHelper.isPositioning(presenter.getCurrentDevice().getPermissions())) {
                    ToastUtils.show(context.getString(2131821663, context.getString(2131821299)));
                    return;
                }

                // The screen opens only when the tapped page already has a cached message
                // response; otherwise only a toast is shown.
                if (deviceAdapter.getResponse(pos) != null) {
                    Intent intent = new Intent(context, SecurityGuardActivity.class);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show(getResources().getString(2131821693));
                }
            }
        });
        deviceAdapter.setDeviceActionListener(new DevicePagerAdapter.OnDeviceActionListener() {
            @Override
            public void onDeviceAction(View view, int pos) {
                if (!AppHelper.isPositioning(presenter.getCurrentDevice().getPermissions())) {
                    ToastUtils.show(context.getString(2131821663, context.getString(2131821299)));
                    return;
                }

                if (deviceAdapter.getResponse(pos) != null) {
                    Intent intent = new Intent(context, HistoryTrajectoryActivity.class);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show(getResources().getString(2131821693));
                }
            }
        });
        binding.devicePager.setAdapter(deviceAdapter);
        // ViewPager keeps up to three pages on each side of the current page alive.
        binding.devicePager.setOffscreenPageLimit(3);
        // Swipes reach onPageSelected, which requests the location of the new page's device.
        binding.devicePager.addOnPageChangeListener(this);
        return binding.getRoot();
    }

    /**
     * 手机定位服务已开启：检查定位权限，已授权则启动定位
     */
    public void initLocation() {
        Logs.debugWithTag("sssssssssssssss", "initLocation");
        // From API 23 on, fine location is a runtime permission. Without it the request goes
        // through the launcher, whose callback in onCreate starts location once it is granted;
        // below 23, location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 申请定位权限
                Logs.debugWithTag("sssssssssssssss", "request loation permission");
                locationPermissionLauncher.deliver(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                presenter.startLocation();// 启动定位SDK
                presenter.resumeLocation();
            }
        } else {
            presenter.startLocation();
            presenter.resumeLocation();
        }

    }


    /**
     * Converts the pixel center of the map view into coordinates through the current projection;
     * this is the origin for edge-arrow bearings.
     */
    private LatLng getScreenCenter() {
        Point point = new Point(binding.mapView.getWidth() / 2, binding.mapView.getHeight() / 2);
        return baiduMap.getProjection().fromScreenLocation(point);
    }

    /**
     * Clears the spin and the refreshing flag but leaves the timeout timer running; callers that
     * need the timer gone also call cancelTimeoutSubscription.
     */
    private void stopRefreshAnimation() {
        binding.refreshButton.clearAnimation();
        refreshing = false;
    }

    private LatLng getTipLocation(float f) {
        /**
         * f 角度  -180～180°，返回屏幕边缘上该方向的箭头位置
         */
        float realAngle = Math.abs(f);
        float radiusH = binding.mapView.getWidth() * 1.0f / 2;//地图宽度的一半
        float radiusV = binding.mapView.getHeight() * 1.0f / 2;//地图高度的一半
        Logs.debugWithTag("LocationFragment", "getTipLocation radiusH:" + radiusH + " radiusV:" + radiusV
                + " angle:" + f + " realAngle:" + realAngle);
        Point p = new Point();
        // Maps the angle onto an ellipse inscribed in the map view: 0 is top center, negative
        // angles go right and positive angles go left. Example on a 1080 by 1920 view, with radii
        // 540 and 960: f = -45 gives x = 540 + 540·sin45 ≈ 921 and y = 960 − 960·cos45 ≈ 281,
        // while f = 0 gives (540, 0).
        if (f >= -90 && f < 0) {//四个象限
            p.x = (int) (radiusH + radiusH * Math.sin((Math.PI * 2 * (realAngle)) / 360));
            p.y = (int) (radiusV - radiusV * Math.cos((Math.PI * 2 * (realAngle)) / 360));
        } else if (f >= -180 && f < -90) {
            p.x = (int) (radiusH + radiusH * Math.cos((Math.PI * 2 * (realAngle - 90)) / 360));
            p.y = (int) (radiusV + radiusV * Math.sin((Math.PI * 2 * (realAngle - 90)) / 360));
        } else if (f >= 0 & f < 90) {
            p.x = (int) (radiusH - radiusH * Math.sin((Math.PI * 2 * (realAngle)) / 360));
            p.y = (int) (radiusV - radiusV * Math.cos((Math.PI * 2 * (realAngle)) / 360));
        } else if (f >= 90 & f <= 180) {
            p.x = (int) (radiusH - radiusH * Math.cos((Math.PI * 2 * (realAngle - 90)) / 360));
            p.y = (int) (radiusV + radiusV * Math.sin((Math.PI * 2 * (realAngle - 90)) / 360));
        }
        // The point is then clamped inside margins of 28dp at the top, 195dp at the bottom, 15dp
        // on the left and 67dp on the right; with f = 0 the raw y of 0 becomes 28dp. An angle
        // outside -180..180 matches no branch and leaves (0, 0), which the clamps move to the
        // top-left margin corner.
        if (p.y < ScreenUtil.dp2px(getContext(), 28)) {
            p.y = ScreenUtil.dp2px(getContext(), 28);
        } else if (p.y > binding.mapView.getHeight() - ScreenUtil.dp2px(getContext(), 195)) {
            p.y = binding.mapView.getHeight() - ScreenUtil.dp2px(getContext(), 195);
        }
        if (p.x < ScreenUtil.dp2px(getContext(), 15)) {
            p.x = ScreenUtil.dp2px(getContext(), 15);
        } else if (p.x > binding.mapView.getWidth() - ScreenUtil.dp2px(getContext(), 67)) {
            p.x = binding.mapView.getWidth() - ScreenUtil.dp2px(getContext(), 67);
        }
        Logs.debugWithTag("LocationFragment", "getTipLocation:" + p.x + " " + (p.y));
        // The clamped pixel is turned back into coordinates because markers are positioned by
        // coordinates, not pixels.
        return baiduMap.getProjection().fromScreenLocation(p);
    }


    //地图状态改变后调用
    private void refreshMarkers() {
        // Redraws the watch from the presenter's last location and the phone from phoneLatLng,
        // each with its last loaded bitmap and without moving the map. Either one is skipped while
        // its position is unknown.
        DeviceMsgResponse response = presenter.getDeviceMsgResponse();
        if (presenter.getCurrentDevice() != null
                && response != null && response.getLastLocation() != null) {
            LatLng latLng = new LatLng(Double.valueOf(response.getLastLocation().getLat()),
                    Double.valueOf(response.getLastLocation().getLon()));
            updateWatchLocation(latLng, watchBitmap, false);
        }
        if (phoneLatLng != null) showDeviceMarker(phoneLatLng, phoneBitmap, false);
    }


    /**
     * 刷新 手机位置 头像图片
     */
    private void updatePhoneLocation(final LatLng latLng) {
        String url = presenter.getUserInfo().getAvator();
        if (TextUtils.isEmpty(url)) {
            url = "123";
        }
        picasso.load(url)
                .transform(new ImageTransform())
                .resize((int) getResources().getDimension(2131165963), (int) getResources().getDimension(2131165963))
                .placeholder(2131231247).error(2131231247)
                .into(phoneTarget = new Target() {
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        Logs.debugWithTag("ssssssss", "updatePhoneLocation onBitmapFailed");
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Logs.debugWithTag("ssssssss", "updatePhoneLocation onPrepareLoad");
                        if (isHidden() || isDetached() || destroyed) {
                            return;
                        }
                        Bitmap bitmap = ImageFileUtils.drawableToBitmap(placeHolderDrawable);
                        phoneBitmap = bitmap;
                        showDeviceMarker(latLng, phoneBitmap, false);
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Logs.debugWithTag("ssssssss", "updatePhoneLocation onBitmapLoaded");
                        if (isHidden() || isDetached() || destroyed) {
                            return;
                        }
                        phoneBitmap = bitmap;
                        showDeviceMarker(latLng, phoneBitmap, false);
                    }
                });
    }

    /**
     * Turns off rotation gestures and the compass and hides the scale and zoom controls. The map
     * view's child at index 1 is also hidden when it is an ImageView; any exception is caught and
     * printed so that setup continues.
     */
    private void setupMapUi() {
        try {
            //UI 初始化
            baiduMap.getUiSettings().setRotateGesturesEnabled(false);//地图旋转
            baiduMap.getUiSettings().setCompassEnabled(false);//指南针
            binding.mapView.showScaleControl(false);//比例尺
            binding.mapView.showZoomControls(false);//缩放控件
            View zoomView = binding.mapView.getChildAt(1);
            if (zoomView != null && zoomView instanceof ImageView) {
                zoomView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the phone marker from scratch: it removes the old marker, its overlays and the
     * bubble, then stops if the network is down. An on-screen point gets a tip overlay at z 4 plus
     * the avatar marker at z 6; an off-screen point gets a single arrow marker at the edge.
     * isMoveToCurrent applies only in the on-screen branch.
     */
    private void showDeviceMarker(LatLng latLng, Bitmap bitmap, boolean isMoveToCurrent) {
        /**
         * 描点 手机
         * 描点圆圈图片固定，只改变头像
         */
        if (deviceMarker != null) {
            deviceMarker.remove();
            deviceMarker = null;
        }
        baiduMap.removeOverLays(deviceOverlays);//一次性删除所有的描点
        deviceOverlays.clear();
        if (bubbleInfoWindow != null) {
            baiduMap.hideInfoWindow(bubbleInfoWindow);
            bubbleInfoWindow = null;
        }

        // When offline, checkNetworkAndClear also stops phone location, so the marker stays absent
        // until a later redraw finds the network up.
        if (!checkNetworkAndClear()) {
            return;
        }

        LatLng deviceLatLng = new LatLng(latLng.latitude, latLng.longitude);
        DeviceInfo info = presenter.getCurrentDevice();
        DeviceMsgResponse response = presenter.getDeviceMsgResponse();
        /**
         *  1、不在屏幕内：在屏幕边缘加指向该点的箭头描点
         *  2、在屏幕内：在该点描点
         * */
        if (!isOnScreen(deviceLatLng)) {//不在屏幕内
            LatLng sc = getScreenCenter();//计算屏幕中心经纬度
            // The bearing from the screen center to the point picks both the edge position and the
            // arrow's rotation.
            double angle = presenter.bearing(sc, deviceLatLng);//角度
            Logs.debugWithTag("LocationFragment", "isInScereenShow angle:" + angle);
            //描点样式包括手机头像和箭头
            View main = LayoutInflater.from(getActivity()).inflate(2131493193, null);
            ImageView avator = main.findViewById(2131297138);
            if (bitmap != null) avator.setImageBitmap(bitmap);
            // Example: angle 30 turns the avatar to 210 and angle -30 turns it to -210, while the
            // marker itself is turned by angle+180 in both cases.
            if (angle >= 0) {
                avator.setRotation((float) (angle + 180));//转动180度
            } else {
                avator.setRotation((float) (angle - 180));
            }
            ((ImageView) main.findViewById(2131297269)).setImageResource(2131231477);
            BitmapDescriptor markBitmap = BitmapDescriptorFactory.fromView(main);
            LatLng deviceLOnLine = getTipLocation((float) angle);//箭头在屏幕边缘的位置
            // Anchored at bottom center, so the arrow's tip sits on the clamped edge point.
            deviceMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(deviceLOnLine)
                    .icon(markBitmap)
                    .zIndex(6)
                    .anchor(0.5f, 1.0f));
            deviceMarker.setRotate((float) (angle + 180));
            deviceOverlays.add(deviceMarker);//记录一下这个marker
        } else {//在屏幕内
            /***描点外部大圈圈***/
            View device = LayoutInflater.from(getActivity()).inflate(2131493192, null);
            if (bitmap != null) {
                ((ImageView) device.findViewById(2131297138)).setImageBitmap(bitmap);//this is the avatar
            }
            ((ImageView) device.findViewById(2131297269)).setImageResource(2131231477);
            BitmapDescriptor markBitmap = BitmapDescriptorFactory.fromView(device);

            //固定第二个图标 --小圈圈
            View tip = LayoutInflater.from(getActivity()).inflate(2131493191, null);
            ((ImageView) tip.findViewById(2131297096)).setImageResource(2131231255);
            BitmapDescriptor tipBitmap = BitmapDescriptorFactory.fromView(tip);
            // The tip overlay is anchored at its center on the exact point and kept out of
            // collision handling.
            Overlay tipMarker = baiduMap.addOverlay(new MarkerOptions().position(deviceLatLng)
                    .icon(tipBitmap)
                    .zIndex(4)
                    .isJoinCollision(false)
                    .anchor(0.5f, 0.5f));
            deviceOverlays.add(tipMarker);

            //第三个图标————大圈圈
            deviceMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(deviceLatLng)
                    .icon(markBitmap)
                    .zIndex(6)
                    .isJoinCollision(false)
                    .anchor(0.5f, 1.1f));
            deviceOverlays.add(deviceMarker);//记录所有

            // The map centers only when asked; the first centering also zooms to 17 and clears
            // firstZoom.
            if (isMoveToCurrent) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(deviceLatLng);//这里设置地图中心点经纬度
                if (firstZoom) {
                    firstZoom = false;
                    builder.zoom(17f);//这里设置地图放大级别
                }
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }


    private boolean isOnScreen(LatLng latLng) {
        /**
         * 判断该经纬度是否在地图可见区域内
         */
        Point p = baiduMap.getProjection().toScreenLocation(latLng);
        // The comparisons are strict, so a point exactly on a border, such as x = 0, counts as off
        // screen and gets an edge arrow.
        if (p.x < binding.mapView.getWidth() && p.x > 0 && (p.y > 0) && (p.y < binding.mapView.getHeight())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        // From KitKat on, any LOCATION_MODE other than OFF counts as enabled, and a missing
        // setting returns false; older versions count a non-empty allowed-providers string as
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (android.provider.Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        // When shown, the device info is refreshed and phone location resumes only with network;
        // when hidden, phone location stops.
        super.onVisibleChanged(isVisible);
        Logs.debugWithTag("LocationFragment", "LocationFragment onFragmentVisibleChange:" + isVisible);
        if (isVisible) {
            //可见 刷新设备信息
            presenter.refreshDevice();
            //网络可用时恢复定位
            if (checkNetworkAndClear()) {
                presenter.resumeLocation();
            }
        } else {
            presenter.stopLocation();
        }
    }

    /**
     * 地图显示 手机经纬度
     */
    @Override
    public void showLocation(String title, String address, double lat, double lon) {
        // The phone position is kept raw and, unlike the watch position, is never passed through
        // GeoConverter.
        phoneLatLng = new LatLng(lat, lon);

        // 手表没有位置时，地图中心移动到手机位置
        if (presenter.getDeviceMsgResponse() == null ||
                presenter.getDeviceMsgResponse().getLastLocation() == null) {
            // The map centers on the phone only while the watch has no last location, so a known
            // watch position keeps the view.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(phoneLatLng);//这里设置地图中心点经纬度
            if (firstZoom) {
                firstZoom = false;
                builder.zoom(17f);//这里设置地图放大级别
            }
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        // The phone marker is drawn through the avatar load callbacks, not directly here.
        updatePhoneLocation(phoneLatLng);
    }


    //网络不可用时停止定位并清除手机描点
    private boolean checkNetworkAndClear() {
        // Returns the network state; when offline it also stops phone location and removes every
        // phone overlay and the bubble, while the watch overlays stay.
        boolean state = NetworkMonitor.getInstance(MyApplication.getAppContext()).isNetworkAvailable();
        if (!state) {
            presenter.stopLocation();
            if (deviceMarker != null) {
                deviceMarker.remove();
                deviceMarker = null;
            }
            baiduMap.removeOverLays(deviceOverlays);
            deviceOverlays.clear();
            if (bubbleInfoWindow != null) {
                baiduMap.hideInfoWindow(bubbleInfoWindow);
                bubbleInfoWindow = null;
            }
        }
        return state;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Switching pages abandons any running refresh: the spin and its timer stop before the new
        // device's location is requested.
        Logs.debugWithTag("LocationFragment", "onPageSelected:" + position);
        stopRefreshAnimation();
        cancelTimeoutSubscription();
        presenter.requestDeviceLocation(deviceAdapter.getDevice(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public void reset() {

    }

    /**
     * Loads the current device's avatar, with a placeholder chosen from its sex through
     * AppHelper.getSwitchStateRes, and passes each bitmap stage to updateWatchLocation before
     * rechecking location settings. It does nothing once detached or destroyed, or when there is
     * no current device; a null latLng only removes the watch drawing.
     */
    private void updateMapView(final LatLng latLng, final boolean autoMove) {
        Logs.debugWithTag("LocationFragment", "UpdateMapView:");
        if (isDetached() || destroyed) {
            return;
        }
        DeviceInfo info = presenter.getCurrentDevice();
        if (info == null) {
            return;
        }
        String gender = info.getSex();
        String url = info.getAvator();
        if (TextUtils.isEmpty(url)) {
            url = "123";
        }
        // watchTarget is kept in a field for the same weak-reference reason as phoneTarget.
        picasso.load(url).transform(new ImageTransform())
                .resize((int) getResources().getDimension(2131165963), (int) getResources().getDimension(2131165963))
                .placeholder(AppHelper.getSwitchStateRes(gender)).error(AppHelper.getSwitchStateRes(gender)).into(watchTarget = new Target() {
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (isHidden() || isDetached() || destroyed) {
                    return;
                }
                Logs.debugWithTag("LocationFragment", "UpdateMapView onPrepareLoad");

                // The placeholder bitmap is drawn first and replaced when the real avatar loads;
                // on failure the placeholder drawing stays.
                watchBitmap = ImageFileUtils.drawableToBitmap(placeHolderDrawable);
                updateWatchLocation(latLng, watchBitmap, autoMove);
                promptLocationSettings();
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Logs.debugWithTag("LocationFragment", "UpdateMapView onBitmapLoaded:");

                if (isHidden() || isDetached() || destroyed) {
                    return;
                }
                watchBitmap = bitmap;
                updateWatchLocation(latLng, watchBitmap, autoMove);
                promptLocationSettings();
            }
        });


    }

    /**
     * Spins the refresh button around its center once every 2 seconds, at constant speed and
     * without end, and starts the 20 second timeout that stops it.
     */
    private void startRefreshAnimation() {
        refreshing = true;
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF
                , 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.refreshButton.startAnimation(rotateAnimation);
        startTimeoutSubscription();
    }

    @Override
    public void showLoading() {
        showProgressBar(2131821653);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131297059) {
            Intent intent = new Intent(context, LocationSettingActivity.class);
            context.startActivity(intent);
        } else if (id == 2131297057) {
            // Any type other than satellite switches to satellite, and satellite switches back to
            // normal; the button icon is swapped to match.
            if (mapType == BaiduMap.MAP_TYPE_SATELLITE) {
                mapType = BaiduMap.MAP_TYPE_NORMAL;
                binding.mapLayerButton.setImageResource(2131623971);
            } else {
                mapType = BaiduMap.MAP_TYPE_SATELLITE;
                binding.mapLayerButton.setImageResource(2131623972);
            }
            baiduMap.setMapType(mapType);

        } else if (id == 2131296541) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            // Markers are redrawn right after the zoom step, so arrows and on-screen checks follow
            // the new scale.
            refreshMarkers();

        } else if (id == 2131296557) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            refreshMarkers();

        } else if (id == 2131297208) {
            Logs.infoWithTag("LocationFragment", "click refresh btn");
            // While a refresh is running a tap only shows a toast; otherwise the device is asked
            // to upload its location, and the spin and its timeout start.
            if (!refreshing) {
                presenter.requestDeviceUploadLocation();
                startRefreshAnimation();
            } else {
                ToastUtils.show(getResources().getString(2131821840));
            }

        }

    }

    /**
     * Being sticky, an event posted before registration in onMapLoaded still arrives as soon as
     * this subscribes. Loading is skipped while baiduMap is null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changeBindDevice(ChangeLocationViewDevices devices) {
        Logs.debugWithTag("sssssssssssss", "changeBindDevice==111==>");
        if (baiduMap != null) {
            presenter.loadBindDevices();
        }
    }


    private void promptLocationSettings() {
       /*
         判断依据：1、手机是否开启了定位服务
                 2、GPS 或网络定位是否可用
       */
        if (!lazyLoaded || paused) {
            return;
        }
        boolean netState = checkNetworkAndClear();
        if (!netState) {
            return;
        }
        // With location services and a provider on, phone location starts or asks for permission;
        // otherwise a dialog points to the system settings.
        if (isLocationEnabled(getContext())
                && isGpsOrNetworkEnabled(getContext(), 1)) {
            initLocation();
        } else {
            // The dialog is throttled by the presenter's last-refresh expiry, and saving the
            // current time restarts that window before the dialog is shown.
            if (!presenter.isLastRefreshExpired()) {
                return;
            }
            presenter.saveLocateTime(System.currentTimeMillis());
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitleText(context.getResources().getString(2131821757));
            dialog.setContentText(context.getResources().getString(2131821758));
            dialog.setConfirmText(context.getResources().getString(2131821175));
            dialog.setCancelText(context.getResources().getString(2131821702));
            dialog.setOnConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings screen opens through settingsLauncher, whose result callback in
                    // onCreate runs this check again when the user returns.
                    settingsLauncher.deliver(intent);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Returns true when either the GPS or the network provider is enabled.
     */
    public boolean isGpsOrNetworkEnabled(Context context, int type) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isGPSProvider || isNetworkProvider;
    }

    //定位服务失败
    @Override
    public void onLoadFailed() {
        stopRefreshAnimation();
    }

    @Override
    public void showDeviceList(List<DeviceInfo> deviceInfoList) {
        Logs.debugWithTag("LocationFragment", "onGetBindDevicesSuccess");
        deviceAdapter.setDevices(deviceInfoList);
        deviceAdapter.notifyDataSetChanged();
        if (null != deviceInfoList && deviceInfoList.size() > 0) {
            int index = 0;
            if (presenter.getDeviceInfo() != null) {
                boolean found = false;
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    if (deviceInfo.getImei().equals(presenter.getDeviceInfo().getImei())) {
                        found = true;
                        break;
                    }
                    index++;
                }
                // 列表中没有已选设备时回到第一个
                if (!found) {
                    index = 0;
                }
            }
            binding.devicePager.setCurrentItem(index, false);
            DeviceInfo info = deviceAdapter.getDevice(index);
            // The location of the selected page's device is requested directly after selecting the
            // page.
            presenter.requestDeviceLocation(info);
        } else {
            stopRefreshAnimation();
            promptLocationSettings();
        }
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }


    /**
     * This callback and several below it stop the spin only when the result belongs to the
     * presenter's current device.
     */
    @Override
    public void onRenameResult(DeviceInfo deviceInfo, BaseResponse response) {
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            stopRefreshAnimation();
        }
    }

    @Override
    public void showDeviceDetail(DeviceInfo deviceInfo) {
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            stopRefreshAnimation();
        }
    }

    @Override
    public void onBindResult(DeviceInfo deviceInfo, BaseResponse response) {
        // For the current device, this ends the refresh and its timer, sets offlineShown and draws
        // the offline window above the watch's last location; for any other device it does
        // nothing.
        DeviceInfo device = deviceInfo;
        if (!device.getImei().equals(presenter.getCurrentDevice().getImei())) {
            // 不是当前设备
            return;
        }
        // 设备离线：在手表位置上方显示离线提示
        cancelTimeoutSubscription();
        stopRefreshAnimation();
        offlineShown = true;
        if (offlineInfoWindow != null) {
            baiduMap.hideInfoWindow(offlineInfoWindow);
            offlineInfoWindow = null;
        }

        DeviceMsgResponse deviceMsgResponse = presenter.getDeviceMsgResponse();
        if (deviceMsgResponse != null && deviceMsgResponse.getLastLocation() != null) {
            LatLng latLng = new LatLng(Double.valueOf(deviceMsgResponse.getLastLocation().getLat()),
                    Double.valueOf(deviceMsgResponse.getLastLocation().getLon()));
            // The stored location is raw, so it is converted the same way updateWatchLocation
            // converts it, so that the window lines up with the watch marker.
            GeoConverter.Coordinate xy = GeoConverter.convert(latLng.latitude, latLng.longitude);
            LatLng deviceLatLng = new LatLng(xy.lat, xy.lng);
            // The offset is the negative icon height plus 32, so a 120 px icon gives -88 and lifts
            // the window above the avatar marker.
            int y = -markerIcon.getBitmap().getHeight() + 32;
            View offline = LayoutInflater.from(getContext()).inflate(2131493176, null);
            TextView status = offline.findViewById(2131298268);
            status.setText(getResources().getString(2131822197));

            if (bubbleInfoWindow != null) {
                baiduMap.hideInfoWindow(bubbleInfoWindow);
                bubbleInfoWindow = null;
            }
            offlineInfoWindow = new InfoWindow(offline, deviceLatLng, y);
            Logs.debugWithTag("sssssss", "show offline InfoWindow: " + y);
            baiduMap.showInfoWindow(offlineInfoWindow, true);
        }


    }

    @Override
    public void onUnbindResult(DeviceInfo deviceInfo, BaseResponse response) {
        // Before lazy loading nothing is shown. Afterwards permissionDialog is filled with texts
        // chosen by whether the device identity is admin, and it is shown only if it is not
        // already showing.
        Logs.debugWithTag("LocationFragment", "onHasNoLocationPermission isFragmentVisible:" + lazyLoaded);
        if (!lazyLoaded) {
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new ConfirmDialog(context);
        }
        boolean isAdmin = "admin".equals(deviceInfo.getIdentity());
        permissionDialog.setTitleText(getResources().getString(2131820798));
        permissionDialog.setContentText(isAdmin ? getResources().getString(2131820800) : getResources().getString(2131820799));
        // 只有管理员可以去开启定位权限
        if (isAdmin) {
            permissionDialog.setConfirmText(getResources().getString(2131820793));
        } else {
            permissionDialog.setConfirmText(null);
        }
        permissionDialog.setCancelText(getResources().getString(2131820923));
        permissionDialog.setOnConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                permissionDialog.dismiss();
                if (isAdmin) {
                    presenter.updateDeviceStatus();
                }
            }

            @Override
            public void cancel() {
                permissionDialog.dismiss();
                LocationPresenter locationPresenter = presenter;
                locationPresenter.queryDeviceDetail(locationPresenter.getCurrentDevice());
            }
        });
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onUpdateResult(DeviceInfo deviceInfo, BaseResponse response) {
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            stopRefreshAnimation();
        }
    }

    @Override
    public void onRemoveDeviceResult(DeviceInfo deviceInfo, BaseResponse response) {
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            stopRefreshAnimation();
        }
    }

    @Override
    public void onDeviceUpdated(DeviceInfo deviceInfo) {
        // For the current device, the detail query is started and the spin is left running; for
        // any other device the spin stops.
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            presenter.queryDeviceDetail(deviceInfo);
        } else {
            stopRefreshAnimation();
        }
    }


    /**
     * Last watch avatar; refreshMarkers and marker clicks reuse it, so redraws need no new image
     * load.
     */
    private Bitmap watchBitmap;
    private Target watchTarget;
    /**
     * The watch's main marker, either an avatar or an edge arrow; the click listener identifies it
     * by reference.
     */
    private Marker watchMarker;

    /**
     * Redraws the watch: it clears the old marker and overlays, returns on a null position, and
     * converts the raw position with GeoConverter before drawing, so callers pass unconverted
     * coordinates. When centering is requested, the full avatar marker is drawn even if the point
     * is off screen, because the map moves to it.
     */
    private void updateWatchLocation(LatLng deviceLatLng, Bitmap bitmap, boolean isMoveToCenter) {
        /**
         * 描点 手表
         *
         * 不在屏幕内时，在屏幕边缘显示指向手表的箭头
         * */

        if (watchMarker != null) {
            watchMarker.remove();
            watchMarker = null;
        }
        baiduMap.removeOverLays(watchOverlays);
        watchOverlays.clear();
        if (deviceLatLng == null) {
            return;
        }
        GeoConverter.Coordinate xy = GeoConverter.convert(deviceLatLng.latitude, deviceLatLng.longitude);
        Logs.debugWithTag("sssssss", "LocationFragment loadMapView");
        deviceLatLng = new LatLng(xy.lat, xy.lng);
        if (isMoveToCenter || isOnScreen(deviceLatLng)) {

            if (isMoveToCenter) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(deviceLatLng);//这里设置地图中心点经纬度
                if (firstZoom) {
                    firstZoom = false;
                    builder.zoom(17f);//这里设置地图放大级别
                }
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }

            // 头像描点
            View device = LayoutInflater.from(getContext()).inflate(2131493192, null);
            ((ImageView) device.findViewById(2131297138)).setImageBitmap(bitmap);
            ((ImageView) device.findViewById(2131297269)).setImageResource(2131623989);
            // markerIcon is replaced with this avatar icon, so the offline window offset follows
            // the latest watch icon.
            markerIcon = BitmapDescriptorFactory.fromView(device);
            // 小圈圈
            View tip = LayoutInflater.from(getActivity()).inflate(2131493191, null);
            ((ImageView) tip.findViewById(2131297096)).setImageResource(2131231315);
            BitmapDescriptor tipBitmap = BitmapDescriptorFactory.fromView(tip);
            // Watch overlays use z 14 and 15, above the phone's 4 and 6, so the watch is drawn on
            // top where the two overlap.
            Overlay tipMarker = baiduMap.addOverlay(new MarkerOptions().position(deviceLatLng)
                    .icon(tipBitmap)
                    .zIndex(14)
                    .isJoinCollision(false)
                    .anchor(0.5f, 0.5f));

            watchOverlays.add(tipMarker);

            watchMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(deviceLatLng)
                    .icon(markerIcon)
                    .zIndex(15)
                    .isJoinCollision(false)
                    .anchor(0.5f, 1.1f));
            watchOverlays.add(watchMarker);
            // While offline, the window is rebuilt at the new position on every redraw, after the
            // phone bubble and the previous offline window are hidden.
            if (offlineShown) {
                if (bubbleInfoWindow != null) {
                    baiduMap.hideInfoWindow(bubbleInfoWindow);
                    bubbleInfoWindow = null;
                }
                if (offlineInfoWindow != null) {
                    baiduMap.hideInfoWindow(offlineInfoWindow);
                }
                int y = -markerIcon.getBitmap().getHeight() + 32;
                View offline = LayoutInflater.from(getContext()).inflate(2131493176, null);
                TextView status = offline.findViewById(2131298268);
                status.setText(getResources().getString(2131822197));
                offlineInfoWindow = new InfoWindow(offline, deviceLatLng, y);
                Logs.debugWithTag("sssssss", "show offline InfoWindow: " + y);
                baiduMap.showInfoWindow(offlineInfoWindow, true);
            }
        } else {
            // Off screen, the watch gets an edge arrow computed like the phone's, but drawn at z
            // 15.
            LatLng sc = getScreenCenter();
            double angle = presenter.bearing(sc, deviceLatLng);
            Logs.debugWithTag("LocationFragment", "is watch InScereenShow angle:" + angle);
            View main = LayoutInflater.from(getActivity()).inflate(2131493193, null);
            ImageView avator = main.findViewById(2131297138);
            if (bitmap != null) avator.setImageBitmap(bitmap);
            if (angle >= 0) {
                avator.setRotation((float) (angle + 180));
            } else {
                avator.setRotation((float) (angle - 180));
            }
            ((ImageView) main.findViewById(2131297269)).setImageResource(2131623989);
            BitmapDescriptor markBitmap = BitmapDescriptorFactory.fromView(main);
            LatLng deviceLOnLine = getTipLocation((float) angle);
            watchMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(deviceLOnLine)
                    .icon(markBitmap)
                    .zIndex(15)
                    .anchor(0.5f, 1.0f));
            watchMarker.setRotate((float) (angle + 180));
            watchOverlays.add(watchMarker);
        }
    }


    @Override
    public void showDeviceOnMap(DeviceInfo deviceInfo) {
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            stopRefreshAnimation();
        }
    }

    @Override
    public void onDeviceMsgResult(DeviceInfo deviceInfo, DeviceMsgResponse deviceMsgResponse) {
        if (deviceInfo.getImei().equals(presenter.getCurrentDevice().getImei())) {
            stopRefreshAnimation();
        }
        // Location settings are rechecked for every message result, whichever device it belongs
        // to.
        promptLocationSettings();
    }

    @Override
    public void onDeviceMessage(DeviceMsgResponse deviceMsgResponse) {
        Logs.infoWithTag("LocationFragment", "onGetDeviceInfoSuccess:" + deviceMsgResponse.toString());

        // Messages for any device other than the current one are ignored.
        if (presenter.getCurrentDevice() == null || !presenter.getCurrentDevice().getImei().equals(deviceMsgResponse.getImei())) {
            Logs.infoWithTag("LocationFragment", "onGetDeviceInfoSuccess not current device");
            return;
        }


        int pos = binding.devicePager.getCurrentItem();
        // The page index is read before putResponse and set again after it, so storing the
        // response keeps the same page selected.
        deviceAdapter.putResponse(deviceMsgResponse);
        binding.devicePager.setCurrentItem(pos);

        // A new message clears the offline state and its window before the watch is redrawn.
        offlineShown = false;
        if (baiduMap != null && offlineInfoWindow != null) {
            baiduMap.hideInfoWindow(offlineInfoWindow);
            offlineInfoWindow = null;
        }
        if (deviceMsgResponse.getLastLocation() != null) {
            // With a location, the watch is redrawn and the map centers on it; without one, the
            // watch drawing is removed and location settings are rechecked.
            updateMapView(new LatLng(Double.valueOf(deviceMsgResponse.getLastLocation().getLat()),
                    Double.valueOf(deviceMsgResponse.getLastLocation().getLon())), true);
        } else {
            updateMapView(null, false);
            promptLocationSettings();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUploadLocation(MqttEvent event) {
        /**
         * 设备上报位置，拿到经纬度
         */
        if (!"deviceNowLocation".equals(event.getType())) {
            return;
        }
        if (presenter.getCurrentDevice() != null && presenter.getCurrentDevice().getImei().equals(event.getImei())) {
            stopRefreshAnimation();
            cancelTimeoutSubscription();
            Logs.infoWithTag("LocationFragment", "onDeviceUploadLocation:"
                    + event.getImei() + " "
                    + event.getLat() + " " + event.getLon() + " " + event.getTimestamp());
            // The presenter's stored response is updated first, so the adapter and later redraws
            // see the new point. The watch is then redrawn without moving the map.
            presenter.updateLastLocation(event.getLat(), event.getLon(), event.getTimestamp(), event.getLoc_type(),
                    event.getAddress(), event.getAddress_poi());
            deviceAdapter.putResponse(presenter.getDeviceMsgResponse());
            updateMapView(new LatLng(event.getLat(), event.getLon()), false);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets paused, forwards the pause to the map view and stops phone location.
        paused = true;
        Logs.debugWithTag("LocationFragment", "LocationFragment onPause:" + lazyLoaded + " " + paused);
        binding.mapView.onPause();
        presenter.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        binding.mapView.onResume();
        Logs.debugWithTag("LocationFragment", "LocationFragment onResume:" + lazyLoaded);
        // Location resumes only after lazy loading and with network; when offline,
        // checkNetworkAndClear also clears the phone overlays.
        if (lazyLoaded && checkNetworkAndClear()) {
            presenter.resumeLocation();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets destroyed, registers the permission and settings result handlers, and injects
        // picasso and presenter through the Dagger component; those fields are used from
        // createView on.
        destroyed = false;
        locationPermissionLauncher = registerForResult(new ActivityResultContracts.RequestPermission(), new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                Logs.debugWithTag("Location", "onActivityResult:" + result);
                // A null or false result leaves phone location off, and nothing is retried here.
                if (result != null && result) {
                    // 给了定位授权
                    presenter.startLocation();// 启动定位SDK
                    presenter.resumeLocation();
                }

            }
        });
        // 从定位设置页返回后重新检查
        settingsLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                promptLocationSettings();
            }
        });
        //dagger2
        LocationComponent.builder()
                .setDependencies(MyApplication.getAppComponent())
                .setAppModule(new ApiModule())
                .setLegacyModule(new LegacyModule())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets destroyed first so late image and timer callbacks bail out, then cancels the timer,
        // releases the presenter, recycles the current marker icon, unregisters from EventBus and
        // destroys the map view.
        destroyed = true;
        Logs.debugWithTag("ssssssssssss", "LocationFragmenyt onDestroy");
        cancelTimeoutSubscription();
        presenter.release();
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        EventBus.getDefault().unregister(this);
        binding.mapView.onDestroy();
    }


    public void cancelTimeoutSubscription() {
        // Disposes a live timer and always nulls the field, so calling it with no timer pending
        // does nothing harmful.
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }
        timeoutSubscription = null;
    }

    /**
     * 刷新动画超过 20 秒仍未收到位置时停止动画
     */
    public void startTimeoutSubscription() {
        // Any running timer is disposed first, so only one timeout is pending; the new disposable
        // is stored in onSubscribe.
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }

        // The timer runs on the computation scheduler and delivers on the main thread, where the
        // view is touched.
        Observable.timer(20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new RxObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logs.infoWithTag("LocationFragment", "startCheckAnimateTime onSubscribe");
                        timeoutSubscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Logs.infoWithTag("LocationFragment", "startCheckAnimateTime onNext");

                        // After 20 seconds without a location, the spin stops and the device is
                        // refreshed, unless the fragment is hidden, detached or destroyed by then.
                        if (isHidden() || isDetached() || destroyed) {
                            //状态不对
                            return;
                        }
                        stopRefreshAnimation();
                        presenter.refreshDevice();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
