/*
 * Saves or deletes a clock setting for the current device through the config API. updateClock
 * builds the request and sends it bound to the lifecycle subject. The response is handled on the
 * main thread: a toast is shown, and the view is told of success. The attach, resume and destroy
 * hooks do nothing.
 */
package unnamed;

import cn.dradaria.care.R;

import cn.dradaria.care.bean.ClockData;
import cn.dradaria.care.request.ModifyConfigRequest;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ClockSettingPresenter extends BasePresenter2<ClockSettingView, ActivityEvent> implements LifecycleAware {
    private final UserManager deviceInfo;
    private final NubiaCareApi dataRepository;

    public ClockSettingPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleProviderMy,
                                 LifecycleSubject2<ActivityEvent> lifecycleSubject, UserManager deviceInfo,
                                 MyDataBase database, NubiaCareApi dataRepository) {
        super(view, lifecycleProviderMy, lifecycleSubject);
        this.deviceInfo = deviceInfo;
        this.dataRepository = dataRepository;
    }

    /**
     * getCurrentDevice() must return a device here, because its IMEI is read directly to become
     * the request's deviceId.
     */
    public void updateClock(ClockData clockData) {
        ModifyConfigRequest modifyConfigRequest = new ModifyConfigRequest();
        modifyConfigRequest.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        modifyConfigRequest.setType(10);
        modifyConfigRequest.setClock(clockData);

        // The request is wrapped by bindToLifecycle before the schedulers are set. subscribeOn(io)
        // runs the network call off the main thread, and observeOn(mainThread) delivers the
        // callbacks where toasts and view updates can run.
        lifecycleProvider.bindToLifecycle(dataRepository.setSystemConfig(modifyConfigRequest), lifecycleSubject)
                .observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // getDel() is boxed, so the null check comes first, letting an unset flag
                        // count as a save instead of failing on unboxing. Only the value 1 shows
                        // the delete message.
                        if (clockData.getDel() != null && clockData.getDel() == 1) {
                            ToastUtils.showToast(R.string.delete_success);
                        } else {
                            ToastUtils.showToast(R.string.save_success);
                        }
                        view.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is toasted; view.onSuccess is not
                        // called.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onAttach() {

    }


    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }


}
