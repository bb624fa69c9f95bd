/*
 * Sends an edited child profile and an optional avatar image as one multipart request. When the
 * request succeeds, it copies the same values into the locally stored DeviceInfo. The view then
 * gets status code 0 on success, or 2 with the error text on failure. The request runs on the io
 * scheduler, its results arrive on the main thread, and it is bound to the lifecycle subject
 * passed to the base presenter.
 */
package unnamed;

import android.net.Uri;

import cn.dradaria.care.response.AvatorResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditChildrenInfoPresenter extends BasePresenter2<ToastView, ActivityEvent> implements LifecycleAware {

    private final ApiService childService;
    private final UserManager deviceRepository;
    public EditChildrenInfoPresenter(BaseView2 baseView,
                                     LifecycleSubject<ActivityEvent> activityLifecycle,
                                     LifecycleSubject2<ActivityEvent> fragmentLifecycle,
                                     Picasso picasso,
                                     ApiService childService,
                                     UserManager deviceRepository,
                                     MyDataBase myDataBase
    ) {
        super(baseView, activityLifecycle, fragmentLifecycle);
        this.childService = childService;
        this.deviceRepository = deviceRepository;
        deviceRepository.getCurrentImei();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }


    /**
     * Returns null for a null Uri, for a remote Uri whose scheme starts with "http" (both http and
     * https), or when the bytes cannot be read, so only local images produce an upload part.
     */
    private MultipartBody.Part getPart(Uri uri) {
        if(uri == null)
            return null;
        MultipartBody.Part part = null;
        String scheme = uri.getScheme();
        // A missing scheme counts as local, so plain paths are still read through ImageUtils.
        if(scheme == null || !scheme.startsWith("http")){
            byte[] data = ImageUtils.readBytes(uri);
            if(data != null)
                part = getPart(data);
        }
        Logs.debugWithTag("EditChildrenInfoPresenter","getPart(),scheme:" + scheme + ",part=" + part);
        return part;
    }


    private MultipartBody.Part getPart(byte[] data) {
        return MultipartBody.Part.createFormData("image", "avator", RequestBody.create(MediaType.parse("image/*"), data));
    }

    /**
     * Numbers are sent as decimal text, e.g. sex 1, height 120, weight 25 become the strings "1",
     * "120" and "25"; the same strings are stored locally on success.
     */
    public void submitChildInfo(final String imei, final String name, 
                                final int sex, final String birthday, 
                                final int height, final int weight, 
                                final Uri uri) {
        Map<String, RequestBody> args = new HashMap<String, RequestBody>();
        args.put("imei", AppHelper.toTextRequestBody(imei));
        args.put("name", AppHelper.toTextRequestBody(name));
        args.put("sex", AppHelper.toTextRequestBody(""+sex));
        args.put("birthday", AppHelper.toTextRequestBody(birthday));
        args.put("weight", AppHelper.toTextRequestBody(""+weight));
        args.put("height", AppHelper.toTextRequestBody(""+height));
        // Computed once and captured by the observer, so onSuccess can tell whether an image was
        // actually uploaded.
        final MultipartBody.Part avatarPart = getPart(uri);

        lifecycleProvider.bindLifecycle(
                this.childService.editChildInfo(args, avatarPart), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<AvatorResponse>() {
                    @Override
                    public void onSuccess(AvatorResponse response) {
                        // If no DeviceInfo is stored for this imei, nothing is updated locally,
                        // but the view still gets the success message.
                        DeviceInfo info = deviceRepository.getDeviceInfo(imei);
                        if(info != null) {
                            info.setName(name);
                            info.setSex("" + sex);
                            info.setBirthday(birthday);
                            info.setHeight("" + height);
                            info.setWeight(""+weight);
                            // The stored avatar changes only when a part was sent and the response
                            // carries data; otherwise the old avatar value is kept.
                            if(avatarPart != null){
                                if(response.getData() != null) {
                                    info.setAvator(response.getData().getAvator());
                                }
                            }
                            deviceRepository.updateDeviceInfo(info);
                        }
                        EditChildrenInfoPresenter.this.view.showMessage(0, "");
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's error handling runs first; then the view gets code 2
                        // and the throwable's message, which may be null.
                        super.onError(throwable);
                        EditChildrenInfoPresenter.this.view.showMessage(2, throwable.getMessage());
                    }
                });
    }



}
