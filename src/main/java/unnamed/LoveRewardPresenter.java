/*
 * Lets the user send a flower count to the current watch. start shows a count of 0, and sendReward
 * reads the device and user from DeviceInfoSource, posts the count and tells the view on success.
 * Each request is held in one CompositeDisposable, which onDestroy clears before it drops the view
 * reference, so any callback that still arrives finds a null view.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the number of flowers (love reward) to the current watch.
 */
public class LoveRewardPresenter implements LifecycleAware {
    private final ApiService api;
    private final DeviceInfoSource deviceInfoSource;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoveRewardView view;

    public LoveRewardPresenter(BaseView2 view, LifecycleSubject2<ActivityEvent> lifecycle,
                               LifecycleSubject2<ActivityEvent> lifecycleSubject, ApiService api,
                               DeviceInfoSource deviceInfoSource) {
        // The view passed in must implement LoveRewardView, or this cast throws
        // ClassCastException.
        this.view = (LoveRewardView) view;
        this.api = api;
        this.deviceInfoSource = deviceInfoSource;
    }

    /** The screen starts from no reward. */
    public void start() {
        view.showCount(0);
    }

    public void sendReward(int count) {
        DeviceInfo device = deviceInfoSource.getDeviceInfo();
        UserInfo user = deviceInfoSource.getUserInfo();
        // Without a selected device or a logged-in user nothing is sent and the view hears
        // nothing.
        if (device == null || user == null) {
            return;
        }
        disposables.add(api.setFlowerOption(device.getImei(), user.getOpenid(), user.getAccesstoken(), count)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.showRewardSuccess();
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending requests but leaves the container usable.
        disposables.clear();
        view = null;
    }
}
