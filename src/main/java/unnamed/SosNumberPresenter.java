/*
 * Fetches the current watch's system settings and hands the settings data to the SOS number view.
 * The request runs on the io scheduler, passes through lifecycleProvider.bind with the screen's
 * lifecycle subject, and reports on the main thread. Success hides loading, while a failure
 * response or a thrown error tells the view through onError after the base observer has run.
 */
package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reads the current watch's settings, whose SOS entry holds the three SOS numbers.
 */
public class SosNumberPresenter extends BasePresenter2<SosNumberView, ActivityEvent> {
    private final NubiaCareApi api;
    private final UserManager userManager;

    public SosNumberPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, NubiaCareApi api, UserManager userManager,
            UserManager dataRepository) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.userManager = userManager;
    }

    public void loadConfig() {
        GetConfigRequest request = new GetConfigRequest();
        // Requires a current device; its imei is the only field sent in the request.
        request.setDeviceId(userManager.getCurrentDevice().getImei());
        // The lifecycle binding is applied to the raw call before the schedulers are set.
        lifecycleProvider.bind(api.getSystemConfig(request), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        // The view reference is checked on each callback, since the response can
                        // arrive after it is gone.
                        if (view != null) {
                            view.hideLoading();
                            // With null data, loading is hidden but nothing is shown and onError
                            // is not called.
                            if (response.getData() != null) {
                                view.onConfigLoaded(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetConfigResponse response) {
                        // The base observer handles the failure first; the view is told
                        // afterwards.
                        super.onFailure(response);
                        if (view != null) {
                            view.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onError();
                        }
                    }
                });
    }
}
