/*
 * Drives the daily step screen. getPacerData fetches one day's step record for a watch and hands
 * it to the view either as data or as empty, and setTargetStep saves a new daily target. Both
 * calls go through request, which passes the source through lifecycleProvider.bind with
 * lifecycleSubject, runs it on the io scheduler and delivers the result on the main thread.
 */
package unnamed;

import cn.dradaria.care.bean.MicPacerResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a day's step record of the current watch and sets today's step target.
 */
public class MioPacerPresenter extends BasePresenter2<MioPacerView, ActivityEvent> {
    private final NubiaCareApi api;
    private final UserManager userManager;

    public MioPacerPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
                             LifecycleSubject2<ActivityEvent> lifecycleProvider, NubiaCareApi api,
                             UserManager userManager, MyDataBase dataBase) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.userManager = userManager;
    }

    /** date is yyyy-MM-dd; a day without a record shows zeros. */
    public void getPacerData(String openid, String accesstoken, String date, String imei) {
        DeviceInfo device = userManager.getDeviceInfo(imei);
        // An imei with no stored device sends vendor 0.
        int vendor = device == null ? 0 : device.getVendor();
        // The same date is sent as both start and end, so only that one day is asked for.
        request(api.getDailyStepRecord(vendor, imei, openid, accesstoken, date, date))
                .subscribe(new ResponseObserver2<MicPacerResponse>() {
                    @Override
                    public void onSuccess(MicPacerResponse response) {
                        // The view may already be gone by the time the response arrives.
                        if (view == null) {
                            return;
                        }
                        // A null data field means the day has no record, and the view then shows
                        // zeros.
                        if (response.getData() == null) {
                            view.showEmptyData(response);
                        } else {
                            view.showPacerData(response);
                        }
                    }
                });
    }

    public void setTargetStep(final int target, String openid, String accesstoken, String imei) {
        request(api.setDailyStepTarget(imei, openid, accesstoken, target))
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            // The view gets the target as it was sent, not a value read from the
                            // response.
                            view.onTargetSaved(Integer.toString(target));
                        }
                    }
                });
    }

    private <T> Observable<T> request(Observable<T> source) {
        return lifecycleProvider.bind(source, lifecycleSubject).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread());
    }
}
