/*
 * Sends the chosen school's name, address and position for one imei as multipart text fields, then
 * copies them into the stored device once the server has accepted them. The outcome reaches the
 * ChooseSchoolView as a code and a text through onSubmitResult. The request runs through
 * lifecycleProvider.bind with lifecycleSubject.
 */
package unnamed;

import com.lk.baselibrary.bean.LocationBean;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import cn.dradaria.care.response.AvatorResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Saves the child's school (name, address, position) for the watch just bound, on the server and
 * in the stored device.
 */
public class ChooseSchoolPresenter extends BasePresenter2<ChooseSchoolView, ActivityEvent> {
    private final UserManager userManager;
    private final ApiService api;
    private final MyDataBase database;

    public ChooseSchoolPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, UserManager userManager, ApiService api,
            EventBus eventBus, MyDataBase database) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.userManager = userManager;
        this.api = api;
        this.database = database;
    }

    public void submitSchool(String imei, String schoolName, String schoolAddress, double lon, double lat) {
        // Each value becomes a text RequestBody; the coordinates are turned into strings by
        // concatenation, e.g. 116.4 gives "116.4".
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(imei));
        parts.put("school_name", AppHelper.toTextRequestBody(schoolName));
        parts.put("school_address", AppHelper.toTextRequestBody(schoolAddress));
        parts.put("school_lon", AppHelper.toTextRequestBody(lon + ""));
        parts.put("school_lat", AppHelper.toTextRequestBody(lat + ""));
        // The fields go through updateDeviceAvatar with null as its second argument; the request
        // runs on io and its answer is handled on the main thread.
        lifecycleProvider.bind(api.updateDeviceAvatar(parts, null), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<AvatorResponse>() {
                    @Override
                    public void onSuccess(AvatorResponse response) {
                        // The local copy changes only after the server has succeeded: the school
                        // is kept on the device as LocationBean JSON and written through the DAO's
                        // Update. If no device is found for the imei the save is skipped, yet the
                        // view still gets success.
                        DeviceInfo device = userManager.getDevice(imei);
                        if (device != null) {
                            LocationBean school = new LocationBean();
                            school.setName(schoolName);
                            school.setAddress(schoolAddress);
                            school.setLot(lon);
                            school.setLat(lat);
                            device.setSchoolInfo(school.toJson());
                            database.getDeviceInfoDao().Update(device);
                        }
                        if (view != null) {
                            view.onSubmitResult(0, "");
                        }
                    }

                    @Override
                    public void onFailure(AvatorResponse response) {
                        if (view != null) {
                            view.onSubmitResult(response == null ? -1 : response.getCode(),
                                    response == null ? null : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onSubmitResult(2, e.getMessage());
                        }
                    }
                });
    }
}
