/*
 * Presenter for a timed switch setting on the current device: subscribe loads the stored start
 * time, end time and switch value, and saveTimeShut sends new ones. Both requests use the
 * session's device IMEI, access token and openid, and are bound to the lifecycle through the base
 * presenter. They run on the IO scheduler and report to the view on the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;

import cn.dradaria.care.bean.TimeShutResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ShutPresenter extends BasePresenter2<SettingsView, ActivityEvent> implements IPresenter {

    private final NubiaCareApi api;
    private final UserManager session;

    public ShutPresenter(
            BaseView2 ActivityView,
            LifecycleSubject<ActivityEvent> ActivityEvents,
            LifecycleSubject2<ActivityEvent> fragmentViewLifecycleSubject,
            UserManager session,
            MyDataBase myDataBase,
            NubiaCareApi api

    ) {
        // The lifecycle subjects go to the base presenter, which supplies the view,
        // lifecycleProvider and lifecycleSubject used below.
        super(ActivityView, ActivityEvents, fragmentViewLifecycleSubject);

        this.session = session;
        this.api = api;
    }

    @Override
    public void subscribe() {
        loadTimeShut();
    }

    public void loadTimeShut() {

        // Session values are read on the calling thread when the request is built; subscribeOn
        // only moves the subscription work to IO.
        lifecycleProvider.bind(api.getTimingSwitch(session.getCurrentDevice().getImei(),
                        session.getUserInfo().getAccesstoken(), session.getUserInfo().getOpenid()), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver2<TimeShutResponse>() {
                    @Override
                    public void onSuccess(TimeShutResponse timeEntity) {
                        if (view != null) {
                            view.showDialog(timeEntity.getStartTime(),timeEntity.getEndTime(),timeEntity.getSwitchX());
                        }
                    }

                    @Override
                    public void onFailure(TimeShutResponse baseModel) {
                        // super runs first, so the base observer's failure handling happens before
                        // the view reports the load failure.
                        super.onFailure(baseModel);
                        view.showLoadFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoadFailed();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void saveTimeShut(String startTime,String endTime, int switchX) {

        lifecycleProvider.bind(api.setTimingSwitch(session.getCurrentDevice().getImei(),
                        session.getUserInfo().getAccesstoken(), session.getUserInfo().getOpenid(),
                        startTime, endTime, switchX), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse loginEntity) {

                        if (view != null) {
                            // A successful save asks the view to refresh rather than updating it
                            // with the saved values.
                            view.refresh();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseModel) {
                        super.onFailure(baseModel);
                        // On failure, and likewise on error below, the save control is re-enabled
                        // for another attempt and the keyboard is hidden.
                        view.setSaveEnabled(true);
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setSaveEnabled(true);
                        view.hideKeyboard();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void unsubscribe() {

    }
}
