/*
 * Loads the security guard rules of the current device, caches them by rule type, and changes the
 * status of a single rule, reporting progress to an optional GuardRuleView. attachView sets that
 * view and detachView clears it. Every callback checks for null, so results that arrive after
 * detachView only update the cache or the rule. Requests run on the io scheduler and their
 * callbacks on the main thread: the view gets showLoading at subscription and hideLoading before
 * any result or error.
 */
package unnamed;

import android.util.Log;

import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.retrofit.request.QueryGuardRuleRuquest;
import com.dorrelix.location.retrofit.request.SetGuardRuleStatusRuquest;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleInfoResponse;
import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.FollowGuardInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class GuardRulePresenter {

    private final LocationApi api;

    private final UserManager deviceInfoSource;
    /**
     * Keyed by rule type, so a later rule with the same type replaces an earlier one; written on
     * the main thread in onSuccess.
     */
    ConcurrentHashMap<Integer, SecurityGuardRuleDetailInfo> guardRules;
    /**
     * Null unless a view is attached; callbacks read it when they run, not when the request
     * started.
     */
    GuardRuleView listener;

    public GuardRulePresenter(LocationApi api, UserManager deviceInfoSource, MyDataBase myDataBase
    ) {
        this.api = api;
        this.deviceInfoSource = deviceInfoSource;
        guardRules = new ConcurrentHashMap<>();
    }


    public DeviceInfo getDeviceInfo() {
        return deviceInfoSource.getDeviceInfo();
    }

    /**
     * Null when no rule of that type came back, and also between the clear in queryGuardRules and
     * that query's success.
     */
    public SecurityGuardRuleDetailInfo getRule(int type) {
        return guardRules.get(type);
    }
    public FollowGuardInfo getFollowGuardInfo(String followImei) {
        return null;
    }



    public void queryGuardRules() {
        // Clearing before the request means a failed query leaves the cache empty rather than
        // holding the old rules.
        guardRules.clear();
        QueryGuardRuleRuquest queryGuardRuleRuquest = new QueryGuardRuleRuquest();
        queryGuardRuleRuquest.setImei(deviceInfoSource.getDeviceInfo().getImei());

        // retry(2) resubscribes up to twice after an error, and the timeout downstream covers all
        // attempts together. That timeout signals TimeoutException, which is not a
        // SocketTimeoutException, so it reaches listener.onError() rather than onTimeout().
        api.initGuardRule(queryGuardRuleRuquest).subscribeOn(Schedulers.io())
                .retry(2).timeout(10, TimeUnit.SECONDS).observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SecurityGuardRuleInfoResponse>(){
                    @Override
                    public void onSuccess(SecurityGuardRuleInfoResponse guardRuleInfoResponse) {
                        Log.d("ssssss", "queryGuardRule onSuccess");
                        // A null data list leaves the cache empty but still calls onQuerySuccess
                        // with null.
                        if (guardRuleInfoResponse.getData() != null) {
                            for (SecurityGuardRuleDetailInfo info : guardRuleInfoResponse.getData()) {
                                guardRules.put(info.getType(), info);
                            }
                        }
                        if (listener != null) {
                            listener.hideLoading();
                            listener.onQuerySuccess(guardRuleInfoResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("ssssssss", "getLocationInfoByBaiDuAPI onError:" + t.toString());
                        super.onError(t);
                        if (listener != null) {
                            listener.hideLoading();
                            // Only a SocketTimeoutException from the request counts as a timeout;
                            // every other error goes to onError().
                            if (t instanceof SocketTimeoutException) {
                                listener.onTimeout();
                            } else  {
                                listener.onError();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(SecurityGuardRuleInfoResponse baseResponse) {
                        super.onHandleError(baseResponse);
                        Logs.infoWithTag("Location", "getLocationInfoByBaiDuAPI onFailure:" + new Gson().toJson(baseResponse));
                        if (listener != null) {
                            listener.hideLoading();
                            listener.onQueryFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (listener != null) {
                            listener.showLoading();
                        }
                    }

                })
        ;
    }

    public void detachView() {
        listener = null;
    }

    /**
     * Takes imei, type and securityGuardId from the rule itself, not from the current device;
     * unlike the query there is no retry, so a single failure is reported.
     */
    public void setRuleStatus(SecurityGuardRuleDetailInfo rule, int status) {
        SetGuardRuleStatusRuquest setGuardRuleStatusRuquest = new SetGuardRuleStatusRuquest();
        setGuardRuleStatusRuquest.setImei(rule.getImei());
        setGuardRuleStatusRuquest.setType(rule.getType());
        setGuardRuleStatusRuquest.setStatus(status);
        setGuardRuleStatusRuquest.setSecurityGuardId(rule.getSecurityGuardId());
        // observeOn after timeout, so these callbacks, including a timeout error, run on the main
        // thread.
        api.changeGuardRuleStatus(setGuardRuleStatusRuquest)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>(){
                    @Override
                    public void onSuccess(BaseResponse guardRuleInfoResponse) {
                        Log.d("SecurityGuardActivity", "setGuardRuleStatus onSuccess:");
                        // Changes the passed rule in place, and only after the server accepted the
                        // change; if it is the object returned by getRule, the cache sees the new
                        // status too.
                        rule.setStatus(status);
                        if (listener != null) {
                            listener.hideLoading();
                            listener.onSetStatusSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                            Log.d("SecurityGuardActivity", "setGuardRuleStatus onError:" + t.toString());
                            super.onError(t);
                            if (listener != null) {
                                listener.hideLoading();
                                // As in the query, the 10-second Rx timeout raises
                                // TimeoutException and so lands in onError(), not onTimeout().
                                if (t instanceof SocketTimeoutException) {
                                    listener.onTimeout();
                                } else {
                                    listener.onError();
                                }
                            }
                    }

                    @Override
                    public void onHandleError(BaseResponse baseResponse) {
                        super.onHandleError(baseResponse);
                        Logs.infoWithTag("Location", "setGuardRuleStatus onFailure:" + new Gson().toJson(baseResponse));
                        if (listener != null) {
                            listener.hideLoading();
                            listener.onSetStatusFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (listener != null) {
                            listener.showLoading();
                        }
                    }
                });
    }

    /**
     * Replaces any earlier view; attach before calling queryGuardRules or setRuleStatus so that
     * showLoading is received.
     */
    public void attachView(GuardRuleView view) {
        listener = view;
    }
}
