/*
 * Keeps one guard rule detail for a device and runs query, save and update requests for it,
 * reporting progress and results to an optional view. getRuleDetail lazily builds a default rule,
 * and the address and time rule checks read their lists through it. Each request runs on the io
 * scheduler with a 10 second timeout and delivers its callbacks on the main thread. attachView
 * must come before a call for the UI to react; after detachView the callbacks still run but skip
 * every view update.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.bean.TimeRule;
import com.dorrelix.location.retrofit.request.QueryGuardRuleRuquest;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuardRulePresenter3 {
    /**
     * Null until getRuleDetail creates a default or a successful query stores the first returned
     * entry; save and update send their argument, not this field.
     */
    private SecurityGuardRuleDetailInfo ruleInfo;
    /**
     * Set by attachView and cleared by detachView; each callback tests it for null because a
     * response can arrive after detachView.
     */
    private SecurityRuleView view;
    LocationApi ruleApi;

    UserManager deviceSource;

    public GuardRulePresenter3(LocationApi ruleApi, UserManager deviceSource){
        this.ruleApi = ruleApi;
        this.deviceSource = deviceSource;
    }

    /**
     * Returns true at the first address of type 1; a null list, an empty one or one without a type
     * 1 entry gives false.
     */
    public boolean hasType1Address(){
        List<Address> addr = getRuleDetail().getAddr();
        if (addr != null){
            for (Address address : addr) {
                if (address.getAddrType() == 1){
                    return true;
                } else {
                    continue;
                }
            }
        }
        return false;
    }
    /**
     * Like hasType1Address but the type 1 address also needs a wifi MAC; TextUtils.isEmpty treats
     * null and the empty string alike, so a type 1 address without a MAC is skipped and the scan
     * goes on.
     */
    public boolean hasWifiMacAddress(){
        List<Address> addr = getRuleDetail().getAddr();
        if (addr != null) {
            for (Address address : addr) {
                if (address.getAddrType() == 1 && !TextUtils.isEmpty(address.getWifiMac())) {
                    return true;
                } else {
                    continue;
                }
            }
        }
        return false;
    }
    public boolean hasType2Address(){
        List<Address> addr = getRuleDetail().getAddr();
        if (addr != null){
            for (Address address: addr){
                // The != 1 test is implied by == 2, so this is true at the first type 2 address
                // found.
                if (address.getAddrType() != 1 && address.getAddrType() == 2){
                    return true;
                }else{
                    continue;
                }
            }

        }
        return false;
    }

    /**
     * A null list and an empty one both give false.
     */
    public boolean hasTimeRule(){
        List<TimeRule> timeRule = getRuleDetail().getTimeRule();
        boolean result = false;
        if(timeRule != null && timeRule.size() >0){
            result = true;
        }
        return result;
    }

    public DeviceInfo getDeviceInfo(){
        return deviceSource.getDeviceInfo();
    }

    /**
     * On first use builds a default rule with type 1, status 1 and the current device's IMEI, so
     * the checks above never get a null rule; later calls return that same object until a
     * successful query replaces it.
     */
    public SecurityGuardRuleDetailInfo getRuleDetail(){
        if (ruleInfo == null) {
            ruleInfo = new SecurityGuardRuleDetailInfo();
            ruleInfo.setType(1);
            ruleInfo.setStatus(1);
            ruleInfo.setImei(deviceSource.getDeviceInfo().getImei());
        }
        return ruleInfo;
    }

    // 查询围栏列表详情
    public void queryGuardRule(SecurityGuardRuleDetailInfo ruleInfo){
        // Only the IMEI, guard id and type are copied from the argument into the request; the rest
        // of the rule is not sent.
        QueryGuardRuleRuquest request = new QueryGuardRuleRuquest();
        request.setImei(ruleInfo.getImei());
        request.setSecurityGuardId(ruleInfo.getSecurityGuardId());
        request.setType(ruleInfo.getType());
            // retry(2) resubscribes up to twice after an error, giving at most three requests, and
            // since timeout sits upstream of it each attempt gets its own 10 second limit; onError
            // runs only after the last attempt fails.
            ruleApi.queryGuardRule(request)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2)
                .subscribe(new ResponseSubscriber2<SecurityGuardRuleDetilResponse>() {
                    @Override
                    public void onFailure(SecurityGuardRuleDetilResponse response) {
                        super.onFailure(response);
                        Logs.infoWithTag("Location","queryGuardRule onFailure:" + new Gson().toJson(response));
                        if (view != null){
                            view.dismissProgress();
                            view.showRuleDetail(response);
                        }
                    }

                    @Override
                    public void onSuccess(SecurityGuardRuleDetilResponse response) {
                        Log.d("SecurityGuardActivity", "queryGuardRule onSuccess:" + new Gson().toJson(response));

                        // 网络请求成功后，将返回的响应Resp转为内部使用的数据(如用于加载UI的数据)。
                        ArrayList<SecurityGuardRuleDetailInfo> data = response.getData();
                        if (data != null && data.size() >0){
                            // The parameter ruleInfo shadows the field, so the qualified this is
                            // needed to overwrite the cached rule; a null or empty data list keeps
                            // the previous rule.
                            GuardRulePresenter3.this.ruleInfo = data.get(0);
                        }
                        if (view != null){
                            view.dismissProgress();
                            // Called on every success, whether or not the list held any entry.
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("SecurityGuardActivity", "queryGuardRule onError:" + e.toString());
                        super.onError(e);
                        // 处理请求异常
                        if (view != null) {
                            view.dismissProgress();
                            // Only a SocketTimeoutException maps to showLoading; any other
                            // throwable goes to view.onError.
                            if (e instanceof SocketTimeoutException){
                                view.showLoading();
                            }else{
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Progress is shown when the subscription starts, before the request is
                        // sent, and each terminal callback dismisses it.
                        if (view != null) {
                            view.showProgress();
                        }
                    }
                });
    }




    /**
     * Requests still running are not cancelled; their callbacks only stop touching the UI.
     */
    public void detachView(){
        view = null;
    }

    // 保存围栏设置
    public void saveGuardRule(SecurityGuardRuleDetailInfo ruleInfo){
        // This log line reads the time rule count before the request is sent; a null list is
        // logged as 0.
        Log.d("sssss","saveGuardRule:" + (ruleInfo.getTimeRule() == null ? 0 : ruleInfo.getTimeRule().size()));
        // Sends the whole rule object, with the same scheduling, timeout and two retries as the
        // query.
        ruleApi.saveGuardRule(ruleInfo)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2)

                .subscribe(new BaseResponseSubscriber<BaseResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null){
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        Logs.infoWithTag("Location","saveGuardRule onFailure:" + new Gson().toJson(baseResponse));
                        if (view != null){
                            view.dismissProgress();
                            view.showResponse(baseResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response body is not read on success; the view only hides its
                        // indicators.
                        if (view != null) {
                            view.dismissProgress();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("sssss","saveGuardRule onError");
                        if (view != null){
                            view.dismissProgress();
                            // Same mapping as the query: a socket timeout asks the view to
                            // showLoading, any other error calls view.onError.
                            if (e instanceof SocketTimeoutException){
                                view.showLoading();
                            }else{
                                view.onError();
                            }
                        }
                    }
                });

    }

    /**
     * Should be called before a request so its start callback can show progress; attaching later
     * still lets pending callbacks reach the view.
     */
    public void attachView(SecurityRuleView view){
        this.view = view;
    }

    // 修改围栏设置
    public void updateGuardRule(SecurityGuardRuleDetailInfo ruleInfo){
        // Same log as saveGuardRule: a null time rule list is logged as 0.
        Log.d("sssss","updateGuardRule:" + (ruleInfo.getTimeRule() == null ? 0 : ruleInfo.getTimeRule().size()));
        // Unlike save and query there is no retry here, so a single failed or timed out request
        // goes straight to onError.
        ruleApi
                .updateGuardRule(ruleInfo)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())

                .subscribe(new BaseResponseSubscriber<BaseResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null){
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // Failure passes the raw response to showResponse so the view can show
                        // what the server returned.
                        Logs.infoWithTag("Location","updateGuardRule onFailure:" + new Gson().toJson(baseResponse));
                        if (view != null){
                            view.dismissProgress();
                            view.showResponse(baseResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view != null) {
                            view.dismissProgress();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("sssss","updateGuardRule onError");
                        if (view != null){
                            view.dismissProgress();
                            // Same error mapping as save: socket timeouts call showLoading,
                            // everything else calls view.onError.
                            if (e instanceof SocketTimeoutException){
                                view.showLoading();
                            }else{
                                view.onError();
                            }
                        }
                    }
                });
    }
}
