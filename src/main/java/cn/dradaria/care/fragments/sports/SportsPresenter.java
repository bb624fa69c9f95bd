/*
 * Fetches a watch's step goal, daily steps and weekly steps from the remote API, caches them per
 * IMEI and reports them to an optional SportsView. loadConfig is the entry point: it reads the
 * device configuration, and only when the sports switch is 1 does it call querySportData, which
 * queries all three endpoints together. When the switch is off, that device's cached entries are
 * dropped. The three IMEI-keyed maps are the state shared between those network callbacks and the
 * getters. The view is set by attachView and cleared by detachView, and every callback checks it
 * for null before use.
 */
package cn.dradaria.care.fragments.sports;

import cn.dradaria.care.bean.SportData;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.request.QuerySetSportStepRequest;
import cn.dradaria.care.response.GetConfigResponse;
import cn.dradaria.care.response.QueryDayilyStepResponse;
import cn.dradaria.care.response.QuerySetStepResponse;
import cn.dradaria.care.response.QueryWeekStepResponse;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.JoinChatObserver;
import unnamed.NubiaCareApi;
import unnamed.RxSchedulers;
import unnamed.SimpleObserver;
import unnamed.SportsView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function3;
import unnamed.UserManager;

public class SportsPresenter {

    /**
     * Step goal per IMEI, filled from the set-step query. getStepCount reports a missing entry as
     * 0.
     */
    private ConcurrentHashMap<String, Integer> stepTotals = new ConcurrentHashMap<>();
    /**
     * Daily step lists per IMEI. A null list from the server removes the entry instead of keeping
     * old data.
     */
    private ConcurrentHashMap<String, ArrayList<SportData>> dailyStepData = new ConcurrentHashMap<>();
    /**
     * Weekly step lists per IMEI. getSportData and getCurrentSportData read only this map.
     */
    private ConcurrentHashMap<String, ArrayList<SportData>> weeklyStepData = new ConcurrentHashMap<>();

    /**
     * Null while detached. Results that arrive then are dropped, and the caches are not updated
     * either, because all cache writes sit inside the view check.
     */
    private SportsView view;

    private MyDataBase database;
    private final NubiaCareApi api;
    private final UserManager deviceManager;

    public SportsPresenter(NubiaCareApi api, UserManager deviceManager, MyDataBase db) {
        this.api = api;
        this.deviceManager = deviceManager;
        this.database = db;
    }


    /**
     * One request object, carrying only the device IMEI, serves all three endpoints. zip emits
     * once, after each source has produced its first item, so the view hears nothing until all
     * three responses are in. An error from any one source ends the whole chain in onError.
     */
    private void querySportData(final DeviceInfo info) {
        if (info == null) return;

        final QuerySetSportStepRequest setRequest = new QuerySetSportStepRequest();
        setRequest.setDeviceId(info.getImei());

        // step goal, daily steps and weekly steps are queried in parallel and combined
        Observable.zip(
                api.querySetSportStep(setRequest).subscribeOn(Schedulers.io()),
                api.queryDailySteps(setRequest).subscribeOn(Schedulers.io()),
                api.queryWeeklySteps(setRequest).subscribeOn(Schedulers.io()),
                new Function3<QuerySetStepResponse, QueryDayilyStepResponse, QueryWeekStepResponse, List<BaseResponse>>() {
                    @Override
                    public List<BaseResponse> apply(QuerySetStepResponse goalResponse, QueryDayilyStepResponse dailyResponse,
                                                    QueryWeekStepResponse weekResponse) throws Throwable {
                        // The list order is not relied on, because onSuccess dispatches each entry
                        // by its type.
                        List<BaseResponse> list = new ArrayList<>();
                        list.add(goalResponse);
                        list.add(dailyResponse);
                        list.add(weekResponse);
                        return list;
                    }
                }
        )
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse>() {

                    @Override
                    public void onFailure(BaseResponse t) {
                        super.onFailure(t);
                        Logs.infoWithTag("SportsPresenter", "querySportData onFailure:" + (new Gson().toJson(t)));
                        // Routes each failed response to its own view callback. Note that a weekly
                        // response goes to onGetDailyStepNumberFail and a daily one goes to
                        // onGetTodaySportDataFail.
                        if (view != null) {
                            if (t instanceof QuerySetStepResponse)
                                view.onGetStepNumberFail(info.getImei(), t);
                            else if (t instanceof QueryDayilyStepResponse)
                                view.onGetTodaySportDataFail(info.getImei(), t);
                            else if (t instanceof QueryWeekStepResponse)
                                view.onGetDailyStepNumberFail(info.getImei(), t);
                        }
                    }

                    @Override
                    public void onSuccess(List<BaseResponse> list) {
                        if (view != null) {
                            for (BaseResponse data : list) {
                                Logs.debugWithTag("SportsPresenter", "querySportData onSuccess:" + data.getClass().getName());
                                if (data instanceof QuerySetStepResponse) {
                                    QuerySetStepResponse response = (QuerySetStepResponse) data;
                                    // A null goal leaves any earlier cached value in place and
                                    // does not notify the view.
                                    if (response.getData() != null) {
                                        stepTotals.put(info.getImei(), response.getData());
                                        view.onGetStepNumberSuccess(info.getImei(), response.getData());
                                    }
                                } else if (data instanceof QueryDayilyStepResponse) {
                                    Logs.debugWithTag("SportsPresenter", "querySportData onSuccess QueryDayilyStepResponse");
                                    ArrayList<SportData> daily = ((QueryDayilyStepResponse) data).getData();
                                    // The view is notified even when the list is null, so it can
                                    // clear its display.
                                    if (daily != null) dailyStepData.put(info.getImei(), daily);
                                    else dailyStepData.remove(info.getImei());
                                    view.onGetTodaySportDataSuccess(info.getImei(), ((QueryDayilyStepResponse) data).getData());
                                } else if (data instanceof QueryWeekStepResponse) {
                                    ArrayList<SportData> weekly = ((QueryWeekStepResponse) data).getData();
                                    if (weekly != null) weeklyStepData.put(info.getImei(), weekly);
                                    else weeklyStepData.remove(info.getImei());
                                    // Weekly data is delivered through
                                    // onGetDailyStepNumberSuccess.
                                    view.onGetDailyStepNumberSuccess(info.getImei(), ((QueryWeekStepResponse) data).getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) view.onError();
                        } else {
                            if (view != null) view.onError();
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                });
    }

    /**
     * Sends a config change for the current device with type 17 and status 1. On success the
     * device captured at call time is passed to onDeviceInfoChanged. Failure, error and success
     * all call onRequestComplete, so the view always leaves its pending state. onFinish hides the
     * loading indicator.
     */
    public void updateAppInfo() {
        final DeviceInfo info = deviceManager.getCurrentDevice();
        if (info == null) return;

        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(info.getImei());
        request.setType(17);
        request.setStatus(1);
        // The order of subscribeOn and observeOn does not matter here: the request still runs on
        // the io scheduler and the callbacks run on the main thread.
        api.setSystemConfig(request)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new JoinChatObserver<BaseResponse>() {

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onFailure(BaseResponse t) {
                        super.onFailure(t);
                        Logs.infoWithTag("SportsPresenter", "updateAppInfo onFailure:" + (new Gson().toJson(t)));
                        if (view != null) {
                            view.onRequestComplete();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        Logs.debugWithTag("SportsPresenter", "updateAppInfo onSuccess:");
                        if (view != null) {
                            view.onRequestComplete();
                            view.onDeviceInfoChanged(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.infoWithTag("SportsPresenter", "updateAppInfo onError:" + e.toString());
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.onRequestComplete();
                                view.onError();
                            }
                        } else {
                            if (view != null) {
                                view.onRequestComplete();
                                view.onError();
                            }
                        }

                    }
                });
    }

    /**
     * Reads every stored device through the Room DAO on the calling thread.
     */
    public List<DeviceInfo> getDeviceList() {
        return database.getDeviceInfoDao().getAll();
    }

    public DeviceInfo getCurrentDevice() {
        return deviceManager.getCurrentDevice();
    }

    /**
     * Returns 0 for an IMEI that has never been loaded or whose entry was cleared because the
     * sports switch was off.
     */
    public int getStepCount(String imei) {
        Integer result = stepTotals.get(imei);
        return result == null ? 0 : result;
    }

    /**
     * Returns null when there is no current device or nothing is cached for it.
     */
    public ArrayList<SportData> getCurrentSportData() {
        DeviceInfo info = deviceManager.getCurrentDevice();
        if (info == null) {
            return null;
        } else {
            return weeklyStepData.get(info.getImei());
        }
    }

    public ArrayList<SportData> getSportData(String imei) {
        return weeklyStepData.get(imei);
    }

    public boolean isCurrentDevice(DeviceInfo deviceInfo) {
        return isCurrentImei(deviceInfo.getImei());
    }

    /**
     * imei must not be null whenever a current device exists, because equals is called on it.
     */
    public boolean isCurrentImei(String imei) {
        return deviceManager.getCurrentDevice() != null && imei.equals(deviceManager.getCurrentDevice().getImei());
    }

    /**
     * Because timeout comes before retry, each attempt gets its own 10-second limit. retry(2)
     * re-subscribes on any error, giving up to three attempts before onError runs.
     */
    public void loadConfig(final DeviceInfo device) {
        if (device == null) return;

        GetConfigRequest request = new GetConfigRequest();
        request.setDeviceId(device.getImei());
        api.getSystemConfig(request)
                .subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2L)
                .subscribeWith(new JoinChatObserver<GetConfigResponse>() {

                    @Override
                    public void onFailure(GetConfigResponse response) {
                        super.onFailure(response);
                        Logs.infoWithTag("SportsPresenter", "querySportData onFailure:" + (new Gson().toJson(response)));
                    }

                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        // Nothing at all happens without a view: no sport query and no cache
                        // clearing.
                        if (view != null) {
                            // sport data is only queried while the sports switch is on
                            if (response != null && response.getData() != null
                                    && response.getData().getSportsSwitch() == 1) {
                                view.onSportSetAvailable(device);
                                querySportData(device);
                            } else {
                                // This covers a null response, null data or a switch value other
                                // than 1. Clearing all three caches makes the getters return 0 or
                                // null for this device.
                                Logs.infoWithTag("SportsPresenter", "onHasNoLocationPermission");
                                stepTotals.remove(device.getImei());
                                dailyStepData.remove(device.getImei());
                                weeklyStepData.remove(device.getImei());
                                view.onHasNoLocationPermission(device, response);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) view.onError();
                        } else {
                            if (view != null) view.onError();
                        }

                    }
                });
    }

    public void detachView() {
        this.view = null;
    }

    public void attachView(SportsView view) {
        this.view = view;
    }

    /**
     * Only records the IMEI as current. No data is loaded for the device.
     */
    public void setCurrentDevice(DeviceInfo deviceInfo) {
        this.deviceManager.setCurrentImei(deviceInfo.getImei());
    }
}
