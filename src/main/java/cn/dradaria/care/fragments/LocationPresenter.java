/*
 * Drives a device-location screen. It loads the user's bound devices from the local MyDataBase and
 * refreshes them from the server. It also queries a selected device's settings, details and last
 * location, runs this phone's own location client, and reports each outcome to an attached
 * DeviceView. Network calls go through NubiaCareApi on RxJava's io scheduler and their results
 * arrive on the main thread; in refreshDevice, the database and user updates run on io before the
 * main-thread callback. The UserManager repository is the shared state: it holds the current
 * device, the user info and the cached DeviceMsgResponse, which several methods read and
 * overwrite. Callers set the view with setView before results can reach the screen, run the
 * location client through startLocation or resumeLocation, and detach with release.
 */
package cn.dradaria.care.fragments;

import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import unnamed.AppHelper;
import unnamed.Disposable;
import unnamed.DeviceView;
import unnamed.DownloadPathStore;
import unnamed.JoinChatObserver;
import unnamed.MqttManager;
import unnamed.NetworkUtils;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.UserManager;

/**
 * Every callback below checks view for null before using it, because release clears view while
 * requests and location updates may still be in flight; late results are dropped for the screen,
 * though database and repository writes in the same callbacks still happen.
 */
public final class LocationPresenter {

    private static final String TAG = "LocationPresenter";

    private final NubiaCareApi api;
    /**
     * Shared holder of the current device, the signed-in user and the cached DeviceMsgResponse;
     * methods here both read and replace these values.
     */
    private final UserManager repository;
    private final MyDataBase database;
    /**
     * Null until setView is called and again after release.
     */
    private DeviceView view;
    /**
     * Created in the constructor and destroyed in release; it is final and never recreated.
     */
    private final GeoCoder geoCoder;

    /**
     * Set by startLocation and never cleared here, so after stopLocation or release a later
     * resumeLocation rebuilds and starts a client.
     */
    private boolean locating = false;

    /**
     * Null when no client exists; startLocation replaces it, while stopLocation and release stop
     * it and clear it.
     */
    private LocationClient locationClient;

    /**
     * Stores the collaborators and creates the geocoder; it neither attaches a view nor starts
     * locating.
     */
    public LocationPresenter(NubiaCareApi api, UserManager repository,
                             MyDataBase dataBase) {
        this.api = api;
        this.repository = repository;
        this.database = dataBase;
        geoCoder = GeoCoder.newInstance();
        new HashMap<>();
    }

    /**
     * 移除残留设备数据
     *
     * @param response 网络数据
     */
    private void removeStaleDevices(RelatedDeviceResponse response) {
        Logs.debugWithTag(TAG, "checkDeviceCount, 删除残留设备");
        // The server's chat-group list must be non-null here, since its size is read directly.
        List<DeviceInfo> responseList = response.getChatGroupDevices();
        Logs.debugWithTag(TAG, "checkDeviceCount, 从回传数据获取设备列表");
        // The loop below shrinks this list to the local rows the server no longer reports: each
        // server device removes at most one local entry with the same IMEI, then breaks. Example:
        // local A, B, C and server A, C leave B, which is then deleted.
        List<DeviceInfo> all = database.getDeviceInfoDao().getAll();
        Logs.debugWithTag(TAG, "checkDeviceCount, 从本地获取设备列表");
        for (int i = 0; i < responseList.size(); i++) {
            for (int j = 0; j < all.size(); j++) {
                if (responseList.get(i).getImei().equals(all.get(j).getImei())) {
                    all.remove(j);
                    break;
                }
            }
        }
        Logs.debugWithTag(TAG, "checkDeviceCount, 判断出需要被删除的列表");
        if (all.size() == 0) {
            Logs.infoWithTag(TAG, "checkDeviceCount, 没有需要删除的列表");
            return;
        }
        // Devices present only in the owned list are deleted here too, which is why saveDevices
        // writes the owned devices after calling this method.
        for (int m = 0; m < all.size(); m++) {
            DeviceInfo deviceInfo = all.get(m);
            database.getDeviceInfoDao().delete(deviceInfo);
            Logs.infoWithTag(TAG, "checkDeviceCount, 依次删除设备:" + deviceInfo.getImei() + "    " + deviceInfo.getName());
        }
    }

    /**
     * 根据两个点计算斜率
     *
     * @param from 起始点
     * @param to   终止点
     * @return 斜率
     */
    private double slope(LatLng from, LatLng to) {
        // Equal longitudes would divide by zero, so MAX_VALUE marks a vertical line, which bearing
        // tests for; two identical points also take this path.
        if (to.longitude == from.longitude) {
            return Double.MAX_VALUE;
        } else {
            // Rise over run in degrees of latitude per degree of longitude, e.g. from (lat 0, lon
            // 0) to (lat 2, lon 1) gives 2.
            return (to.latitude - from.latitude) / (to.longitude - from.longitude);
        }
    }

    /**
     * 更新设备表中的信息
     *
     * @param openid   用户id
     * @param response 网络数据
     */
    private void saveDevices(String openid, RelatedDeviceResponse response) {
        Logs.debugWithTag(TAG, "checkDeviceCount()执行数据库插入");
        List<DeviceInfo> chatGroupDevices = response.getChatGroupDevices();
        List<DeviceInfo> ownedDevices = response.getOwnedDevices();
        Logs.infoWithTag(TAG, "checkDeviceCount(),ChatGroupDevicesList:  "
                + (chatGroupDevices == null ? 0 : chatGroupDevices.size())
                + ",OwnedDevicesList:   "
                + (ownedDevices == null ? 0 : ownedDevices.size()));
        // The chat-group list is the set written with the caller's openid, and it must be non-null
        // for the loop.
        List<DeviceInfo> allDeviceInfo = response.getChatGroupDevices();
        for (DeviceInfo deviceInfo : allDeviceInfo) {
            if (deviceInfo.getSchoolData() != null) {
                // School data is flattened to a JSON string in schoolInfo before the row is
                // written.
                deviceInfo.setSchoolInfo(deviceInfo.getSchoolData().toJson());
            }
            // Only chat-group devices are tagged with the openid; owned devices below are stored
            // as received apart from schoolInfo.
            deviceInfo.setOpenid(openid);
            database.getDeviceInfoDao().insertOrReplace(deviceInfo);
            // Re-reads the whole table after every insert only to log it, so the work grows with
            // devices times rows.
            List<DeviceInfo> all = database.getDeviceInfoDao().getAll();
            Logs.infoWithTag(TAG, "checkDeviceCount(),目前用户已绑定设备数:"
                    + (all == null ? 0 : all.size()));
            for (DeviceInfo info : all) {
                Logs.infoWithTag(TAG, "checkDeviceCount(), 绑定设备:" + info.toString());
            }
        }
        // 删除残留设备信息
        removeStaleDevices(response);

        // 判断出是否有管理员设备
        if (response.getOwnedDevices() != null && !response.getOwnedDevices().isEmpty()) {
            // Runs after the stale sweep, so owned devices the sweep removed are written back;
            // insertOrReplace returns the row id, which is logged.
            for (DeviceInfo deviceInfo : response.getOwnedDevices()) {
                if (deviceInfo.getSchoolData() != null) {
                    deviceInfo.setSchoolInfo(deviceInfo.getSchoolData().toJson());
                }
                long rowId = database.getDeviceInfoDao().insertOrReplace(deviceInfo);
                Logs.infoWithTag(TAG, "checkDeviceCount(),OwnedDevicesInfo:" + rowId);
            }
        }
        Logs.debugWithTag(TAG, "checkDeviceCount(), 判断出是否有管理员设备");
        List<DeviceInfo> all = database.getDeviceInfoDao().getAll();
        Logs.debugWithTag(TAG, "selectDeviceCount, 已更新完设备列表，当前列表设备总数："
                + (all != null ? all.size() : 0));
        for (DeviceInfo info : all) {
            Logs.debugWithTag(TAG, "selectDeviceCount, 已更新完设备列表，当前列表设备：" + info.toString());
        }
    }

    /**
     * Sends a ModifyConfigRequest with type 14 and status 1 for the current device, and returns
     * silently when there is none. Loading is shown on start and hidden in every outcome: a
     * reported failure goes to onUpdateResult with the response, success to onDeviceUpdated, a
     * SocketTimeoutException to showDeviceDetail and any other error to showDeviceOnMap.
     */
    public void updateDeviceStatus() {
        DeviceInfo deviceInfo = repository.getCurrentDevice();
        if (deviceInfo == null) {
            return;
        }
        ModifyConfigRequest modifyConfigRequest = new ModifyConfigRequest();
        modifyConfigRequest.setDeviceId(deviceInfo.getImei());
        modifyConfigRequest.setType(14);
        modifyConfigRequest.setStatus(1);
        // The order of observeOn and subscribeOn does not matter here: the request runs on io and
        // every callback below runs on the main thread.
        api.setSystemConfig(modifyConfigRequest)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new JoinChatObserver<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse data) {
                        super.onFailure(data);
                        // The whole failure response is serialized with Gson only to log it.
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(data);
                        Logs.infoWithTag(TAG, "updateAppInfo onFailure:"
                                + json);
                        if (view != null) {
                            view.hideLoading();
                            view.onUpdateResult(deviceInfo, data);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        Logs.debugWithTag(TAG, "updateAppInfo onSuccess:");
                        if (view != null) {
                            view.hideLoading();
                            view.onDeviceUpdated(deviceInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.infoWithTag(TAG, "updateAppInfo onError:");
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.showDeviceDetail(deviceInfo);
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.showDeviceOnMap(deviceInfo);
                            }
                        }
                    }
                });
    }

    /**
     * 距上次刷新是否已超过一天
     *
     * @return boolean
     */
    public boolean isLastRefreshExpired() {
        // Reads the time saved by saveLocateTime; 24 * 60 * 60 * 1000 is 86,400,000 ms, and the
        // test is strict, so exactly one day after the stored time is not yet expired.
        long latestTime = DownloadPathStore.getInstance(MyApplication.getAppContext()).getLocateTime();
        return (System.currentTimeMillis() - latestTime) > 24 * 60 * 60 * 1000;
    }

    /**
     * 根据经纬度获取方向角
     *
     * @param from 起始点经纬度
     * @param to   终止点经纬度
     * @return double 方向角
     */
    public double bearing(LatLng from, LatLng to) {
        // The result is in degrees counterclockwise from north: north 0, west 90, south 180, east
        // 270. Diagonal directions come out between -90 and 270, e.g. north-east is -45 rather
        // than 315.
        double slope = slope(from, to);
        // 垂直
        if (slope == Double.MAX_VALUE) {
            // Vertical line: the target is due north (0) or due south (180); identical points also
            // land on 180.
            if (to.latitude > from.latitude) {
                return 0;
            } else {
                return 180;
            }
        }

        // 水平
        if (slope == 0) {
            // Same latitude: due east returns 270, due west 90.
            if (to.longitude > from.longitude) {
                return 270;
            } else {
                return 90;
            }
        }

        float deltAngle = 0;
        // Because slope is Δlat/Δlon, Δlat × slope has the sign of Δlon, so deltAngle is 180
        // exactly when the target lies west of the start, the half-plane atan alone cannot reach.
        if ((to.latitude - from.latitude) * slope < 0) {
            deltAngle = 180;
        }

        double radio = Math.atan(slope);
        // Example: from (0,0) to (1,1) gives slope 1, atan 45°, deltAngle 0, so 45 − 90 = −45; to
        // (1,−1) gives slope −1, atan −45°, deltAngle 180, so −45 + 180 − 90 = 45, i.e.
        // north-west.
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * 加载绑定设备
     */
    public void loadBindDevices() {
        // Reads all device rows off the main thread and passes the list to showDeviceList on the
        // main thread, even when it is empty; a read error goes to onLoadFailed instead.
        Observable
                .fromCallable(new Callable<List<DeviceInfo>>() {
                    @Override
                    public List<DeviceInfo> call() throws Exception {
                        return database.getDeviceInfoDao().getAll();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new RxObserver<List<DeviceInfo>>() {
                    // The subscription is not kept, so this load cannot be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DeviceInfo> value) {
                        if (value == null || value.size() == 0) {
                            Logs.infoWithTag(TAG, "getBindDevices size 0");
                        } else {
                            Logs.infoWithTag(TAG, "getBindDevices size:" + value.size());
                        }
                        if (view != null) {
                            view.showDeviceList(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.warnWithTag(TAG, "getBindDevices onError:" + e.getMessage());
                        if (view != null) {
                            view.onLoadFailed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取当前选中设备
     *
     * @return DeviceInfo
     */
    public DeviceInfo getCurrentDevice() {
        return repository.getCurrentDevice();
    }

    /**
     * The cached detail response, replaced by queryDeviceDetail and edited in place by
     * updateLastLocation and requestDeviceLocation.
     */
    public DeviceMsgResponse getDeviceMsgResponse() {
        return repository.getDeviceMsg();
    }

    /**
     * Returns the same value as getCurrentDevice.
     */
    public DeviceInfo getDeviceInfo() {
        return repository.getCurrentDevice();
    }

    public UserInfo getUserInfo() {
        return repository.getUserInfo();
    }

    /**
     * 初始化定位客户端
     */
    public void startLocation() {
        // Set before setup, so resumeLocation retries creation even when the setup below fails.
        locating = true;

        // Stops and drops any earlier client, so only one listener feeds the view.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }

        try {
            // Privacy consent is declared before the client is constructed; setup errors are only
            // logged, and locationClient stays null if construction failed.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(MyApplication.getAppContext());
            // Forwards address, city and coordinates; fixes that arrive while no view is attached
            // are discarded.
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null && view != null) {
                        Logs.debugWithTag(TAG, "onReceiveLocation:" + location.toString());
                        view.showLocation(location.getAddrStr(),
                                location.getCity(),
                                location.getLatitude(),
                                location.getLongitude());
                    }
                }
            });

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
            // Coordinates come back in the gcj02 system and reach showLocation unchanged.
            option.setCoorType("gcj02");
            option.setOpenGnss(true);
            // Asks for a fix every 20,000 ms, i.e. every 20 seconds; this method only configures
            // the client, and resumeLocation is what calls start().
            option.setScanSpan(20000);
            locationClient.setLocOption(option);
        } catch (Exception e) {
            Logs.debugWithTag(TAG, e.toString());
        }

    }

    /**
     * 查询设备详情
     *
     * @param currentDevice 设备对象
     */
    public void queryDeviceDetail(DeviceInfo currentDevice) {
        // Needs a non-null device and user info, whose openid and access token go with the
        // request; a 10-second timeout bounds the wait.
        api.getDeviceMsgDetail(currentDevice.getImei(),
                repository.getUserInfo().getOpenid(),
                repository.getUserInfo().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<DeviceMsgResponse>() {
                    @Override
                    public void onFailure(DeviceMsgResponse data) {
                        super.onFailure(data);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(data);
                        Logs.warnWithTag(TAG, "queryDevivceDetailInfo onFailure:" + json);
                        if (view != null) {
                            view.onDeviceMsgResult(currentDevice, data);
                        }
                    }

                    @Override
                    public void onSuccess(DeviceMsgResponse response) {
                        // Copies the profile fields onto the passed device, persists it and makes
                        // it the current device before caching the response, so getCurrentDevice
                        // and getDeviceMsgResponse agree afterwards; the database write runs on
                        // the main thread because observeOn precedes subscribe.
                        currentDevice.setSex(response.getSex());
                        currentDevice.setPhone(response.getPhone());
                        currentDevice.setName(response.getName());
                        currentDevice.setAvator(response.getAvator());
                        currentDevice.setRealName(response.getRealName());
                        database.getDeviceInfoDao().insertOrReplace(currentDevice);
                        repository.setCurrentDevice(currentDevice);
                        repository.setDeviceMsg(response);
                        if (view != null) {
                            view.onDeviceMessage(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A SocketTimeoutException leads to the detail view, every other error to
                        // the map.
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.showDeviceDetail(currentDevice);
                            }
                        } else {
                            if (view != null) {
                                view.showDeviceOnMap(currentDevice);
                            }
                        }
                    }
                });
    }

    /**
     * 刷新设备信息
     */
    public void refreshDevice() {
        // Without a signed-in user no request can be built, so the app logs out instead.
        if (repository.getUserInfo() == null) {
            AppHelper.logout();
            return;
        }
        // The request and the doOnNext work both run on io, keeping the database writes and the
        // MQTT connect off the main thread. timeout sits before retry, so each of up to three
        // attempts (the first plus two retries) gets its own 10-second limit.
        api.getRelatedDevices(repository.getUserInfo().getOpenid(), repository.getUserInfo().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .doOnNext(new BaseResponseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        Logs.debugWithTag(TAG, "refreshDevice onSuccess:" + response.toString());
                        UserInfo userinfo = repository.getUserInfo();
                        // Owned devices take precedence: the group id comes from the first owned
                        // device, turned into a string by concatenation; otherwise it comes from
                        // the first chat-group device, which needs that list to be non-null.
                        if (response.getOwnedDevices() != null
                                && response.getOwnedDevices().size() != 0) {
                            userinfo.setGroupid(response.getOwnedDevices().get(0).getGroupid() + "");
                            userinfo.setIsAdmin(true);
                            database.getUserInfoDao().Update(userinfo);
                            Logs.infoWithTag(TAG, "refreshDevice()admin变更:" + userinfo.getPhone());
                        } else if (response.getChatGroupDevices().size() != 0) {
                            userinfo.setGroupid(response.getChatGroupDevices().get(0).getGroupid());
                            userinfo.setIsAdmin(false);
                            database.getUserInfoDao().Update(userinfo);
                            Logs.debugWithTag(TAG,
                                    "refreshDevice()" + (response.getChatGroupDevices().get(0).getIdentity().equals("admin") ?
                                            "管理员：" : "普通成员：" + userinfo.getPhone()) + userinfo.getName());
                        } else if (response.getChatGroupDevices().size() == 0) {
                            Logs.infoWithTag(TAG, "refreshDevice()未绑定过设备：" + userinfo.getPhone());
                        }
                        // Runs after the branches above, so the stored user has isAdmin set
                        // only when the response contains owned devices.
                        userinfo.setIsAdmin(response.getOwnedDevices() != null
                                && response.getOwnedDevices().size() != 0);
                        // The user is stored and set in the repository before MQTT connects with
                        // that repository, and before saveDevices writes the device rows with the
                        // same openid.
                        database.getUserInfoDao().insertOrReplace(userinfo);
                        repository.setUserInfo(userinfo);
                        MqttManager.getInstance().connect(repository);
                        saveDevices(userinfo.getOpenid(), response);
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onFailure(RelatedDeviceResponse data) {
                        super.onFailure(data);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(data);
                        Logs.infoWithTag(TAG, "refreshDevice onFailure:" + json);
                        if (view != null) {
                            view.onLoadFailed();
                        }
                    }

                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        // By the time this runs, doOnNext has already written the rows, so
                        // loadBindDevices reads the refreshed table; nothing is loaded when no
                        // view is attached.
                        if (view != null) {
                            loadBindDevices();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logs.infoWithTag(TAG, "refreshDevice()onError:" + e.getMessage());
                        if (view != null) {
                            view.onLoadFailed();
                        }
                    }
                });
    }

    public void release() {
        // Cleared first, so callbacks still pending find no view.
        view = null;

        if (geoCoder != null) {
            // The geocoder is not recreated anywhere, so geocoding cannot resume on this presenter
            // after release.
            geoCoder.destroy();
        }

        if (locationClient != null) {
            locationClient.stop();
        }
        // locating is left as it was, so a later resumeLocation builds a new client.
        locationClient = null;
    }

    /**
     * 发送服务器获取设备信息
     *
     * @param deviceInfo 设备对象
     */
    public void requestDeviceLocation(DeviceInfo deviceInfo) {
        // The chosen device becomes the current device before any request, even when offline or
        // when the request later fails.
        repository.setCurrentDevice(deviceInfo);

        if (NetworkUtils.isNetworkConnected(MyApplication.getAppContext())) {
            // retry(2) sits after observeOn, so it resubscribes the whole chain, and errors can
            // lead to up to three requests, each under its own 10-second timeout.
            GetConfigRequest getConfigRequest1 = new GetConfigRequest();
            DeviceInfo mCurrentDevice = repository.getCurrentDevice();
            getConfigRequest1.setDeviceId(mCurrentDevice.getImei());
            api.getSystemConfig(getConfigRequest1)
                    .subscribeOn(Schedulers.io())
                    .timeout(10, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .retry(2)
                    .subscribe(new JoinChatObserver<GetConfigResponse>() {
                        @Override
                        public void onFailure(GetConfigResponse getConfigResponse1) {
                            super.onFailure(getConfigResponse1);
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String json = gson.toJson(getConfigResponse1);
                            Logs.warnWithTag(TAG, "requestDeviceLocation onFailure:" + json);
                            if (view != null) {
                                view.onRenameResult(deviceInfo, getConfigResponse1);
                            }
                        }

                        @Override
                        public void onSuccess(GetConfigResponse getConfigResponse1) {
                            if (view != null) {
                                // A positionSwitch of 1 continues with queryDeviceDetail. Any
                                // other value, or a missing response or data, clears the cached
                                // last location and reports through onUnbindResult. Neither
                                // happens while no view is attached.
                                if (getConfigResponse1 != null
                                        && getConfigResponse1.getData() != null
                                        && getConfigResponse1.getData().getPositionSwitch() == 1) {
                                    queryDeviceDetail(deviceInfo);
                                } else {
                                    Logs.infoWithTag(TAG, "onHasNoLocationPermission");

                                    DeviceMsgResponse lastResponse = repository.getDeviceMsg();
                                    if (lastResponse != null) {
                                        lastResponse.setLastLocation(null);
                                    }
                                    view.onUnbindResult(deviceInfo, getConfigResponse1);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof SocketTimeoutException) {
                                if (view != null) {
                                    view.showDeviceDetail(deviceInfo);
                                }
                            } else {
                                if (view != null) {
                                    view.showDeviceOnMap(deviceInfo);
                                }
                            }
                        }
                    });
        } else {
            // Offline: no request is made and the device detail is shown directly.
            if (view != null) {
                view.showDeviceDetail(deviceInfo);
            }
        }
    }

    /**
     * 发送服务器请求设备上传最新位置信息
     */
    public void requestDeviceUploadLocation() {
        DeviceInfo currentDevice = repository.getCurrentDevice();
        if (NetworkUtils.isNetworkConnected(MyApplication.getAppContext())) {
            // With no device or no user, the map is shown with the current device, possibly null,
            // instead of sending a request.
            if (currentDevice == null || repository.getUserInfo() == null) {
                if (view != null) {
                    view.showDeviceOnMap(currentDevice);
                }
            } else {
                api.getLastLocation(currentDevice.getImei(),
                        repository.getUserInfo().getOpenid(),
                        repository.getUserInfo().getAccesstoken())
                        .subscribeOn(Schedulers.io())
                        .timeout(10, TimeUnit.SECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .retry(2)
                        .subscribe(new ResponseObserver<BaseResponse>() {

                            @Override
                            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                                super.onSubscribe(d);
                            }

                            @Override
                            public void showError(BaseResponse data) {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                String json = gson.toJson(data);
                                Logs.warnWithTag(TAG, "requestDeviceUploadLocation onFailure:" + json);
                                // Codes 5001 and 5002 go to onBindResult without the base
                                // showError handling; any other code first runs super.showError
                                // and then onRemoveDeviceResult.
                                if (data.getCode() == 5001 || data.getCode() == 5002) {
                                    if (view != null) {
                                        view.onBindResult(currentDevice, data);
                                    }
                                } else {
                                    super.showError(data);
                                    if (view != null) {
                                        view.onRemoveDeviceResult(currentDevice, data);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                // A successful reply is only logged; nothing here updates the view
                                // or the cached location.
                                Logs.infoWithTag(TAG, "requestDeviceUploadLocation onSuccess:");
                            }

                            @Override
                            public void onError(Throwable t) {
                                Logs.warnWithTag(TAG, "requestDeviceUploadLocation onError:" + t.getMessage());
                                super.onError(t);
                                if (t instanceof SocketTimeoutException) {
                                    if (view != null) {
                                        view.showDeviceDetail(currentDevice);
                                    }
                                } else {
                                    if (view != null) {
                                        view.showDeviceOnMap(currentDevice);
                                    }
                                }
                            }
                        });
            }
        } else {
            // Offline: no request is made and the detail view is shown for the current device.
            if (view != null) {
                view.showDeviceDetail(currentDevice);
            }
        }
    }

    /**
     * 更新设备位置信息
     *
     * @param currentLatitude  纬度
     * @param currentLongitude 经度
     * @param timeStamp        时间戳
     * @param locateType       定位方式
     * @param address          地址
     * @param addressPoi       兴趣点
     */
    public void updateLastLocation(double currentLatitude,
                                   double currentLongitude,
                                   long timeStamp,
                                   String locateType,
                                   String address,
                                   String addressPoi) {
        // Updates only when a cached device message exists; otherwise the values are dropped.
        if (repository.getDeviceMsg() != null) {
            DeviceMsgResponse.LastLocationBean lastLocation =
                    repository.getDeviceMsg().getLastLocation();
            if (lastLocation == null) {
                // A new LastLocationBean is attached when none is present, so the setters below
                // always have a target.
                lastLocation = new DeviceMsgResponse.LastLocationBean();
                repository.getDeviceMsg().setLastLocation(lastLocation);
            }
            lastLocation.setLoc_type(locateType);
            // Coordinates are stored as strings, e.g. 31.2 becomes the text 31.2; the change stays
            // in memory, with no database write.
            lastLocation.setLat(String.valueOf(currentLatitude));
            lastLocation.setLon(String.valueOf(currentLongitude));
            lastLocation.setTimestamp(timeStamp);
            lastLocation.setAddress(address);
            lastLocation.setAddress_poi(addressPoi);
        }
    }

    /**
     * 保存时间戳
     *
     * @param timeStamp 时间戳
     */
    public void saveLocateTime(long timeStamp) {
        // Stores the time that isLastRefreshExpired subtracts from System.currentTimeMillis, so
        // callers pass milliseconds in that same clock.
        DownloadPathStore.getInstance(MyApplication.getAppContext())
                .setLocateTime(timeStamp);
    }

    public void setView(DeviceView view) {
        this.view = view;
    }

    public void resumeLocation() {
        // Does nothing until startLocation has run once; a missing client, as after stopLocation
        // or release, is rebuilt before starting, and start is skipped if that rebuild fails.
        if (locating) {
            if (locationClient != null) {
                Logs.debugWithTag(TAG, "getLocation start");
                locationClient.start();
            } else {
                startLocation();
                if (locationClient != null) {
                    locationClient.start();
                }
            }
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            // Unlike release, this keeps the view and geocoder, and locating stays true for
            // resumeLocation.
            locationClient.stop();
            locationClient = null;
        }
    }
}
