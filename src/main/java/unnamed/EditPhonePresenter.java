/*
 * Sends the current watch's IMEI and a new phone number to the server. Once the server accepts
 * them, it writes the number into the same DeviceInfo object and updates that object through the
 * database's device DAO. The request goes through lifecycleProvider.bind with lifecycleSubject
 * before it is scheduled. Each outcome is reported through onEditResult: 0 on success, the server
 * code for a failed response, or -1 when there is no response or an error was thrown.
 */
package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import cn.dradaria.care.response.AvatorResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Saves the phone number of the current watch (the number the app calls), on the server and in
 * the stored device.
 */
public class EditPhonePresenter extends BasePresenter2<EditPhoneView, ActivityEvent> {
    private final NubiaCareApi api;
    private final UserManager userManager;
    private final MyDataBase database;

    public EditPhonePresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, NubiaCareApi api, UserManager userManager,
            MyDataBase database) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.userManager = userManager;
        this.database = database;
    }

    public void submitPhone(String phone) {
        DeviceInfo device = userManager.getCurrentDevice();
        Map<String, RequestBody> map = new HashMap<>();
        // Each part is a plain string body with no media type, keyed by its form field name.
        map.put("imei", RequestBody.create(null, device.getImei()));
        map.put("phone", RequestBody.create(null, phone));
        lifecycleProvider.bind(api.updateDeviceAvatar(map, null), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<AvatorResponse>() {
                    @Override
                    public void onSuccess(AvatorResponse response) {
                        // The local record changes only after the server call succeeds, so a
                        // failed call leaves the stored phone untouched.
                        device.setPhone(phone);
                        database.getDeviceInfoDao().Update(device);
                        if (view != null) {
                            view.onEditResult(0, response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(AvatorResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            // A null response maps to code -1 with a null message.
                            view.onEditResult(response == null ? -1 : response.getCode(), response == null ? null : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            // The message is the exception's own text and may be null.
                            view.onEditResult(-1, e.getMessage());
                        }
                    }
                });
    }
}
