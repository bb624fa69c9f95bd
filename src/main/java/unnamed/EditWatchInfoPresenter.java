/*
 * Sends edits of a device's profile to the server and mirrors each accepted edit into the locally
 * stored device info. Every update method follows the same path. It builds a multipart map holding
 * the current device's imei plus the edited field, sends it through repository.updateDeviceAvatar
 * bound to lifecycleSubject, runs the request on the io scheduler and handles the result on the
 * main thread. On success it re-reads, changes and saves the device info, then reports code 0 to
 * the view. On error it reports code 2 with the throwable's message.
 */
package unnamed;

import android.net.Uri;

import cn.dradaria.care.response.AvatorResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.bean.LocationBean;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditWatchInfoPresenter extends BasePresenter2<EditWatchInfoView, ActivityEvent> implements LifecycleAware {
    /**
     * Single endpoint for every edit; only updateAvator passes a file part, and the others pass
     * null.
     */
    private final NubiaCareApi repository ;

    /**
     * Supplies the imei for each request and holds the device info that success handlers re-read,
     * change and save.
     */
    private final UserManager deviceStore;

    public EditWatchInfoPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleObserver, LifecycleSubject2<ActivityEvent> activityLifecycle, Picasso picasso, NubiaCareApi repository, UserManager deviceStore, MyDataBase myDataBase) {
        super(view, lifecycleObserver, activityLifecycle);
        this.repository = repository;
        this.deviceStore = deviceStore;
        deviceStore.getDeviceInfo();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Returns null in three cases: data is null, its scheme starts with "http" (so "https" matches
     * too), or ImageUtils.readBytes gives null. Otherwise the bytes become an "image" form part
     * with file name "avator". For example, a local content uri yields a part, while an https uri
     * yields null and the request carries no file.
     */
    private MultipartBody.Part buildAvatorPart(Uri data) {
        MultipartBody.Part part = null;
        if (data != null) {
            String scheme = data.getScheme();

            if (scheme == null || !scheme.startsWith("http")) {
                byte[] bytes = ImageUtils.readBytes(data);
                if (bytes != null) {
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), bytes);
                    part = MultipartBody.Part.createFormData("image", "avator", imageBody);
                }
            }
            Logs.debugWithTag("EditWatchInfoPresenter","getPart(),scheme:"+scheme+",part="+part);
        }
        return part;
    }

    /**
     * Only after the server accepts the request is the name written to local storage, so a failed
     * request leaves the stored info unchanged.
     */
    public void updateName(final String name) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("name", AppHelper.toTextRequestBody(name));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                // Device info is fetched again inside the callback rather than captured earlier,
                // so the save starts from the stored state at response time.
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                deviceInfo.setName(name);
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    /**
     * With a remote or unreadable uri the part is null, and the request still goes out with only
     * the imei.
     */
    public void updateAvator(final Uri uri) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        MultipartBody.Part part = buildAvatorPart(uri);
        RequestChain.bind(repository.updateDeviceAvatar(parts, part), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                // The avatar is replaced only when a file was sent and the response carries data;
                // otherwise the unchanged info is saved and success code 0 is still reported.
                if(part!=null && response.getData()!=null){
                    deviceInfo.setAvator(response.getData().getAvator());
                }

                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");
            }

            @Override
            public void onError(Throwable t) {
                // The base observer's handling runs before the view gets failure code 2 and the
                // message, which may itself be null.
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    public void updateRealName(String realName) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("real_name", AppHelper.toTextRequestBody(realName));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                deviceInfo.setRealName(realName);
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    public void updateBirthday(String birthday) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("birthday", AppHelper.toTextRequestBody(birthday));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                deviceInfo.setBirthday(birthday);
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    /**
     * The int is sent and stored as its decimal string, so sex 1 becomes "1" in both the request
     * and the saved device info.
     */
    public void updateSex(int sex) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("sex", AppHelper.toTextRequestBody(sex+""));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                deviceInfo.setSex(sex+"");
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    /**
     * Height travels as text; for example 150 is sent as "150" and saved with setHeight("150").
     */
    public void updateHeight(int height) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("height", AppHelper.toTextRequestBody(height+""));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                deviceInfo.setHeight(height+"");
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    /**
     * Weight is converted the same way, for example 45 becomes "45" for both the request and local
     * storage.
     */
    public void updateWeight(int weight) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("weight", AppHelper.toTextRequestBody(weight+""));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                deviceInfo.setWeight(weight+"");
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }

    /**
     * The coordinates go out as Java double strings, for example lon 116.4 becomes "116.4". On
     * success, the name, address and coordinates are packed into a LocationBean and stored as its
     * JSON, with lon going to setLot.
     */
    public void updateSchoolInfo(final String schoolName,final String schoolAddress,final double lon,final double lat) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("imei", AppHelper.toTextRequestBody(deviceStore.getDeviceInfo().getImei()));
        parts.put("school_name", AppHelper.toTextRequestBody(schoolName));
        parts.put("school_address", AppHelper.toTextRequestBody(schoolAddress));
        parts.put("school_lon", AppHelper.toTextRequestBody(lon+""));
        parts.put("school_lat", AppHelper.toTextRequestBody(lat+""));
        RequestChain.bind(repository.updateDeviceAvatar(parts, null), lifecycleSubject).subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<AvatorResponse>(){
            @Override
            public void onSuccess(AvatorResponse response) {
                DeviceInfo deviceInfo = deviceStore.getDeviceInfo();
                LocationBean school = new LocationBean();
                school.setAddress(schoolAddress);
                school.setName(schoolName);
                school.setLat(lat);
                school.setLot(lon);
                deviceInfo.setSchoolInfo(school.toJson());
                deviceStore.saveDeviceInfo(deviceInfo);
                view.onUpdateResult(0, "");

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.onUpdateResult(2, t.getMessage());
            }
        });
    }
}
