/*
 * Sends an edited do-not-disturb rule to the server for the current device and reports back to the
 * view. saveRule wraps the rule in a ModifyConfigRequest and binds the API call to the activity
 * lifecycle. On success it shows a toast chosen by the rule's del flag and calls onModifySuccess,
 * and onComplete then calls onModifyComplete. The subscribe and unsubscribe hooks do nothing.
 */
package cn.dradaria.care.activities.edit_no_disturb;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ConfigTimeRule;
import cn.dradaria.care.request.ModifyConfigRequest;

import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.DeviceInfoSource;
import unnamed.IPresenter;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.ModifyConfigView;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;

final class EditNoDisturbPresenter extends BasePresenter2<ModifyConfigView, ActivityEvent> implements IPresenter {
    private final NubiaCareApi api;
    private final DeviceInfoSource deviceInfo;

    EditNoDisturbPresenter(BaseView2 lifecycleAware, LifecycleSubject<ActivityEvent> lifecycleTransformer, LifecycleSubject2<ActivityEvent> activityLifecycleSubject, NubiaCareApi api, DeviceInfoSource deviceInfo) {
        super(lifecycleAware, lifecycleTransformer, activityLifecycleSubject);
        this.api = api;
        this.deviceInfo = deviceInfo;
    }

    public void saveRule(final ConfigTimeRule rule) {
        ModifyConfigRequest request = new ModifyConfigRequest();
        // Uses the IMEI of whichever device deviceInfo reports as current; the rule carries no
        // device id of its own.
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        request.setType(6);
        request.setRule(rule);
        // Each saveRule call sends one request, started by the subscribe at the end of this chain.
        lifecycleProvider.bind(api.setSystemConfig(request), lifecycleSubject)
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {


                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // del is read when the response arrives, from the same rule object the
                        // activity edits: 1 shows the deleted toast, and any other value shows the
                        // saved one.
                        if (rule.getDel() == 1) {
                            ToastUtils.showMessage(R.string.deleted);
                        } else {
                            ToastUtils.showMessage(R.string.save_success);
                        }
                        view.onModifySuccess();
                    }

                    @Override
                    public void onComplete() {
                        // super runs first, then the view hides its loading indicator.
                        super.onComplete();
                        view.onModifyComplete();
                    }
                });
    }

    @Override
    public void subscribe() {}

    @Override
    public void unsubscribe() {}
}
