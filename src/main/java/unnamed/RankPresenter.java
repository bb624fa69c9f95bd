/*
 * Chooses one of three step-ranking calls by the type string and sends it with the watch's vendor
 * code. The call is bound with the lifecycle subject, run on the io scheduler and observed on the
 * main thread. A success is reported through showMobBord and a failure through showMobBordError.
 */
package unnamed;

import cn.dradaria.care.bean.MobBordResponse;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the step ranking of the day, week or month around the current watch.
 */
public class RankPresenter extends BasePresenter2<MobBordView, ActivityEvent> {
    private final ApiService api;
    private final UserManager userManager;

    public RankPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
                         LifecycleSubject2<ActivityEvent> lifecycleProvider, ApiService api,
                         UserManager userManager, MyDataBase dataBase) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.userManager = userManager;
    }

    /** type is DATE (with date yyyy-MM-dd), WEEK or MONTH (with week or month set to 1). */
    public void requestRanking(String imei, String openid, String accesstoken, String type, String date, int week, int month) {
        // An imei with no stored device sends vendor 0.
        DeviceInfo device = userManager.getDeviceInfo(imei);
        int vendor = device == null ? 0 : device.getVendor();
        Observable<MobBordResponse> call;
        // Only the exact strings WEEK and MONTH select those calls. Anything else, including null,
        // takes the daily call, where only date is used. Example: type "MONTH" with month 1 calls
        // getMonthlyStepRanking(vendor, imei, openid, accesstoken, 1), and date and week are
        // ignored.
        if ("WEEK".equals(type)) {
            call = api.getWeeklyStepRanking(vendor, imei, openid, accesstoken, week);
        } else if ("MONTH".equals(type)) {
            call = api.getMonthlyStepRanking(vendor, imei, openid, accesstoken, month);
        } else {
            call = api.getDailyStepRanking(vendor, imei, openid, accesstoken, date);
        }
        // The request is wrapped with lifecycleSubject before scheduling. observeOn moves both
        // callbacks to the main thread, so the view methods run there.
        lifecycleProvider.bind(call, lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<MobBordResponse>() {
                    @Override
                    public void onSuccess(MobBordResponse response) {
                        // Both callbacks check the view for null before using it.
                        if (view != null) {
                            view.showMobBord(response);
                        }
                    }

                    @Override
                    public void onFailure(MobBordResponse response) {
                        if (view != null) {
                            view.showMobBordError(response);
                        }
                    }
                });
    }
}
