/*
 * Loads and changes a device's no-disturb settings through the NubiaCareApi service and pushes the
 * results to a ConfigView. Each public method builds a request keyed by the current device's IMEI
 * from UserManager, binds the call to the activity lifecycle, runs it on the IO scheduler and
 * delivers callbacks on the main thread. Success reaches the view through applyConfig, showCount
 * or showRange. Completion goes through reset, which the activity uses to hide its loading state.
 * onAttach and onDetach do nothing.
 */
package cn.dradaria.care.activities.no_disturb;

import android.annotation.SuppressLint;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ConfigTimeRule;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AppHelper;
import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.ConfigView;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;

final class NoDisturbPresenter extends BasePresenter2<ConfigView, ActivityEvent> implements LifecycleAware {

    /**
     * Service used both to read and to write the device config.
     */
    private final NubiaCareApi repository;

    /**
     * Source of the current device, whose IMEI tags every request.
     */
    private final UserManager deviceInfo;


    NoDisturbPresenter(
            BaseView2 view,
            LifecycleSubject<ActivityEvent> subject,
            LifecycleSubject2<ActivityEvent> activityEvents,
            NubiaCareApi repository,
            UserManager deviceInfo) {
        super(view, subject, activityEvents);
        this.repository = repository;
        this.deviceInfo = deviceInfo;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }


    public void loadConfig(){

        GetConfigRequest request = new GetConfigRequest();
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());

        // observeOn the main thread lets the callbacks touch views, while subscribeOn IO keeps the
        // network call off it.
        lifecycleProvider.bind(repository.getSystemConfig(request), lifecycleSubject)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        view.applyConfig(response.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.reset();
                    }
                });
    }

    public void setAllowContact(int status){

        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        // Both setters send the same type 6 request; this one carries a status, while
        // updateTimeRule carries a rule.
        request.setType(6);
        request.setStatus(status);

        lifecycleProvider.bind(repository.setSystemConfig(request), lifecycleSubject)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(R.string.set_success);
                        // The view learns the new value only here, after the server accepted it.
                        view.showCount(status);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.reset();
                    }
                });
    }

    public void updateTimeRule(final int position, ConfigTimeRule rule , boolean status){

        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        request.setType(6);
        // The rule's status is flipped in place before sending, so the request carries the new
        // value and the adapter's object already shows it.
        rule.setStatus(AppHelper.toggleBinary(rule.getStatus()));
        request.setRule(rule);

        lifecycleProvider.bind(repository.setSystemConfig(request), lifecycleSubject)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    // Records whether the flip has been kept or undone, so the undo runs at most
                    // once per request.
                    private boolean settled;

                    private void restoreRule() {
                        if (!settled) {
                            settled = true;
                            rule.setStatus(AppHelper.toggleBinary(rule.getStatus()));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success keeps the flip; setting settled here stops a later onComplete
                        // from reverting it.
                        settled = true;
                        ToastUtils.show(R.string.set_success);
                        view.showRange(position, rule.getStatus());
                    }

                    @Override
                    public void onError(Throwable e) {
                        restoreRule();
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // If onComplete arrives without a prior success, the rule is flipped back.
                        // Example: status 0 becomes 1 before sending, and an error or a completion
                        // with no success turns it back into 0.
                        restoreRule();
                        super.onComplete();
                        view.reset();
                    }
                });
    }
}
