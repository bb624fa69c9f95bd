/*
 * Runs two location feeds: repeated server requests for a device's last location, and the phone's
 * own position from a Baidu LocationClient. Each device poll is keyed by IMEI in disposables,
 * which blocks a second poll for the same IMEI and lets cancelUpload or release stop it; results
 * and errors go to the DeviceCallback view when one is set. Phone fixes update lastLatLng, the
 * reference point for the distance logs. Per-device follow-guard settings are kept as JSON strings
 * in PreferenceStore under "follow_guard_" plus the IMEI.
 */
package com.dorrelix.location.function.security_guard;

import android.util.Log;

import cn.dradaria.common.utils.Logs;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.FollowGuardInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ApiService;
import unnamed.BaseResponseObserver;
import unnamed.DeviceCallback;
import unnamed.PreferenceStore;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import unnamed.RxSchedulers;
import unnamed.UserManager;

public class FollowGuardPresenter {

    private final ApiService api;
    private final UserManager userManager;

    /**
     * Stays null if creating the client throws in the constructor; startLocating and release check
     * for that.
     */
    private LocationClient locationClient;
    /**
     * Written by the location listener only while a view is attached; the distance logs do nothing
     * until it is set.
     */
    private LatLng lastLatLng; //上一次位置

    private DeviceCallback view;
    /**
     * Guards startLocating so the listener is registered and the client started once; release does
     * not reset it.
     */
    private AtomicBoolean locationStarted = new AtomicBoolean(false);
    /**
     * One subscription per IMEI, added in onSubscribe and removed only by cancelUpload or release;
     * an entry remains after its stream ends on error.
     */
    private ConcurrentHashMap<String, Disposable> disposables = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, LatLng> imeiLatLngs = new ConcurrentHashMap<>();
    public FollowGuardPresenter(final ApiService api, UserManager p_userManager,
                                final MyDataBase dataBase) {
        super();
        this.api = api;
        this.userManager = p_userManager;
        try {
            // Privacy consent is set before the client is built; if construction throws, the
            // failure is only logged and locationClient stays null.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(MyApplication.getAppContext());
        } catch (Exception e) {
            Log.d("ssssssss",e.toString());
        }
    }



    public void logAllDistances(){
        // No-op until the first phone fix sets lastLatLng.
        if(lastLatLng != null) {
            Iterator<Map.Entry<String, LatLng>> iterator = imeiLatLngs.entrySet().iterator();
            while (iterator.hasNext()) {
                String imei = iterator.next().getKey();
                Log.d("ssssssssss", "Phone checkDistance distance:" + imei + " " + (float) DistanceUtil.getDistance(iterator.next().getValue(), lastLatLng));
            }
        }
    }

    public void logWatchDistance(double latitude, double longitude) {
        if(lastLatLng != null) {
            LatLng watchLatLng = new LatLng(latitude, longitude);
            Log.d("ssssssssss", "Watch checkDistance distance:" + (float) DistanceUtil.getDistance(watchLatLng, lastLatLng));
        }
    }

    public DeviceInfo getDeviceInfo() {
        return userManager.getCurrentDevice();
    }

    /**
     * The setting saved for this IMEI in the app's DataStore, or null when none was saved.
     */
    public FollowGuardInfo getFollowGuardInfo(String imei) {
        // The key must match the one handleFollowGuardInfo writes; a missing key yields the empty
        // default.
        return new Gson().fromJson(PreferenceStore.getDefault().getString("follow_guard_" + imei, ""), FollowGuardInfo.class);
    }

    public void handleFollowGuardInfo(FollowGuardInfo followGuardInfo) {
        // Overwrites any earlier setting for the same IMEI; the key comes from the object itself,
        // so reads by that IMEI find it.
        PreferenceStore.getDefault().putString("follow_guard_" + followGuardInfo.getImei(), new Gson().toJson(followGuardInfo));
    }

    public boolean isUploading(String imei) {
        // Presence alone counts: an entry whose stream already ended on error still reports true
        // until cancelUpload or release removes it.
        Disposable disposable = disposables.get(imei);
        if (disposable == null) {
            return false;
        } else {
            return true;
        }
    }

    public void release() {
        // Clearing the view first means callbacks that still arrive on the main thread skip their
        // view calls.
        view = null;
        if (locationClient != null){
            locationClient.stop();
        }
        Iterator<Map.Entry<String, Disposable>> iterator = disposables.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Disposable> entry = iterator.next();
            String imei = entry.getKey();
            Disposable disposable = entry.getValue();
            // Each entry is removed through the iterator, which ConcurrentHashMap allows during
            // iteration, and then disposed if still live.
            iterator.remove();
            if (!(disposable.isDisposed())) {
                disposable.dispose();
            }
        }
    }

    public boolean uploadLocation(final DeviceInfo device) {
        // Returns false without starting anything when this IMEI already has a poll or no user is
        // signed in; true means a new poll was started.
        if (isUploading(device.getImei())) {
            return false;
        }
        if (userManager.getUser() == null) {
            return false;
        }
        // First request after 1 s, then one every 5 s, each using the user's openid and token read
        // at that tick; flatMap lets a slow request overlap the next.
        Observable.interval(1L, 5L, TimeUnit.SECONDS).flatMap(
                new Function<Long, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(Long aLong) throws Throwable {
                        return api.getLastLocation(device.getImei(), userManager.getUser().getOpenid(),
                                userManager.getUser().getAccesstoken());
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).
                subscribe(
                        new BaseResponseObserver<BaseResponse>() {

                            @Override
                            public void onSessionExpired(BaseResponse baseResponse) {
                                Log.d("sssssss", "requestDeviceUploadLocation onLoginFail:");
                                if (view != null) {
                                    view.onNoDevice();
                                }
                            }

                            @Override
                            public void handleFailure(BaseResponse baseResponse) {
                                Logs.infoWithTag("FollowGuardPresenter", "requestDeviceUploadLocation onFailure:" + new Gson().toJson(baseResponse));
                                super.handleFailure(baseResponse);
                                if (view != null) {
                                    view.onDeviceActionFailed(baseResponse, device);
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse resultBaseResponse) {
                                Log.d("sssssss", "requestDeviceUploadLocation onSuccess:");
                                if (view != null ) {
                                    view.onDeviceRemoved(device);
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                Log.d("sssssss", "requestDeviceUploadLocation onComplete:");
                            }

                            // A SocketTimeoutException and any other error reach different view
                            // callbacks; either way the interval stream ends here, so polling
                            // stops while the map entry stays.
                            @Override
                            public void onError(Throwable e) {
                                Log.d("sssssss", "requestDeviceUploadLocation onError:" + e.toString());
                                super.onError(e);
                                if (e instanceof SocketTimeoutException) {
                                    if (view != null) {
                                        view.onDeviceBound(device);
                                    }
                                } else {
                                    if (view != null) {
                                        view.onDeviceLoaded(device);
                                    }
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                Log.d("sssssss", "requestDeviceUploadLocation onSubscribe:");
                                // Runs during subscribe(), before uploadLocation returns, so an
                                // immediate second call for the same IMEI already sees isUploading
                                // true.
                                disposables.put(device.getImei(), d);
                            }
                        });
        return true;
    }

    public void startLocating() {
        // Returns at once after a first successful start; if locationClient is null, nothing
        // starts and the flag stays false.
        if (locationStarted.get() == true) {
            return;
        }
        if (locationClient != null) {
            Logs.debugWithTag("ssssssssss","getLocation start");
            LocationClientOption option = new LocationClientOption();
            // 设置定位模式，高精度模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // 设置坐标系类型 GCJ02
            option.setCoorType(CoordType.GCJ02.name());
            option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            // Repeat interval in milliseconds: a fix is requested every 3 s.
            option.setScanSpan(3000);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    Logs.debugWithTag("ssssssssss","onReceiveLocation:"+new Gson().toJson(location));
                    if (location == null) {
                        return;
                    }
                    if (view != null) {
                        // Fixes that arrive with no view attached leave lastLatLng unchanged.
                        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        view.onLocationReceived(location.getAddrStr(), location.getCity(),location.getLatitude(),location.getLongitude());
                    }
                }
            });
            locationClient.start();
            locationStarted.set(true);
        }
    }

    public void cancelUpload(DeviceInfo device) {
        // Disposes the subscription if it is still live, then removes the entry even when it was
        // already disposed; that makes isUploading false and lets uploadLocation start a new poll.
        Disposable disposable = disposables.get(device.getImei());
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposables.remove(device.getImei());
    }

}
