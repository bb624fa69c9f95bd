/*
 * Sends a sleep on/off rule for the current device and reports progress to an optional listener.
 * setSleepOffRule builds the interval, the rule and the request, runs the call on the IO
 * scheduler, and delivers the callbacks on the main thread. Each callback checks the listener
 * first, so after clearListener a call still in flight finishes without notifying anyone.
 */
package unnamed;

import cn.dradaria.care.request.ModifySleepOnOffRequest;
import cn.dradaria.care.request.SleepOffRule;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class SleepOffPresenter {

    private final ApiService repository;

    private final UserManager session;

    private SleepOffListener listener;

    public SleepOffPresenter(ApiService repository, UserManager session) {
        this.repository = repository;
        this.session = session;
    }

    public void setSleepOffRule(int status, final String startTime, final String endTime) {
        SleepOffRule.SleepOffInterval sleepOffInterval = new SleepOffRule.SleepOffInterval();
        sleepOffInterval.setStartTime(startTime);
        sleepOffInterval.setEndTime(endTime);
        SleepOffRule sleepOnRule = new SleepOffRule();
        sleepOnRule.setInterval(sleepOffInterval);

        ModifySleepOnOffRequest request = new ModifySleepOnOffRequest();
        // getCurrentDevice must return a device here, because its IMEI is read without a check.
        request.setDeviceId(session.getCurrentDevice().getImei());
        request.setType(19);
        request.setStatus(status);
        request.setRule(sleepOnRule);
        repository
                .setSleepOnOff(request)
                .observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        // In each outcome path, onRequestFinished is called before the result
                        // callback, so progress ends before the result is shown.
                        if(null != listener){
                            listener.onRequestFinished();
                            listener.onError();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (null != listener) {
                            listener.onRequestStarted();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(null != listener){
                            listener.onRequestFinished();
                            // The listener gets back the status and times that were sent, not
                            // values read from the response.
                            listener.onSleepOffRuleSaved(status, startTime, endTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(null != listener){
                            listener.onRequestFinished();
                            // A socket timeout is reported as onCancelled; any other throwable
                            // goes to onError.
                            if (e instanceof SocketTimeoutException) {
                                listener.onCancelled();
                            } else {
                                listener.onError();
                            }
                        }
                    }
                });

    }


    public void clearListener() {
        listener = null;
    }

    public void setListener(SleepOffListener listener){
        this.listener = listener;
    }
}
