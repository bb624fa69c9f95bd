/*
 * Reads and writes the current watch's daily step target. Each call runs on the io scheduler,
 * reports on the main thread and is added to one CompositeDisposable. The view must be attached
 * first, and detachView clears pending calls and drops the view, so callbacks that still arrive
 * see null and do nothing. Both calls return silently when the device, or for writes also the
 * login, is missing.
 */
package unnamed;

import cn.dradaria.care.request.QuerySetSportStepRequest;
import cn.dradaria.care.response.QuerySetStepResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads and sets the current watch's daily step target.
 */
public class SportSetPresenter {
    private final ApiService api;
    private final UserManager userManager;
    /**
     * Holds every request started here, so detachView can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SportSetView view;

    public SportSetPresenter(ApiService api, UserManager userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    public void attachView(SportSetView view) {
        this.view = view;
    }

    public void detachView() {
        // clear rather than dispose, so the same container keeps accepting requests if a view is
        // attached again.
        disposables.clear();
        view = null;
    }

    /** Shows the target the server holds for the current watch. */
    public void loadStepTarget() {
        DeviceInfo device = userManager.getDeviceInfo();
        // No device means no request and no callback, so the view's current state stays as it is.
        if (device == null) {
            return;
        }
        QuerySetSportStepRequest request = new QuerySetSportStepRequest();
        request.setDeviceId(device.getImei());
        disposables.add(api.querySetSportStep(request)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<QuerySetStepResponse>() {
                    @Override
                    public void onSuccess(QuerySetStepResponse response) {
                        // A response with null data leaves the shown target unchanged.
                        if (view != null && response.getData() != null) {
                            view.showStepCount(response.getData());
                        }
                    }
                }));
    }

    /** Sends a new target; the view shows it with a confirmation, or the server's message. */
    public void setStepTarget(final int target) {
        DeviceInfo device = userManager.getDeviceInfo();
        UserInfo user = userManager.getLoginInfo();
        // Both the watch and the login are needed, because the call is authorised with the user's
        // openid and access token.
        if (device == null || user == null) {
            return;
        }
        disposables.add(api.setDailyStepTarget(device.getImei(), user.getOpenid(), user.getAccesstoken(), target)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            // onRetry is called on success, failure and error alike, so the view
                            // leaves its loading state whatever the outcome.
                            view.onRetry();
                            // Shows the value that was sent, not one read back from the server.
                            view.showStepsDialog(target);
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (view != null) {
                            view.onRetry();
                            // The whole response goes to the view, which chooses what message to
                            // show.
                            view.showErrorDialog(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the throwable first; the view only gets
                        // onRetry, with no dialog.
                        super.onError(e);
                        if (view != null) {
                            view.onRetry();
                        }
                    }
                }));
    }
}
