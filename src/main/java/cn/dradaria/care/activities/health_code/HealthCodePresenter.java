/*
 * Presenter that fetches and uploads the device's health-code image for a MessageView. Both
 * requests take the IMEI from the current device info and the access token from the login info
 * held by UserManager. They are tied to the activity lifecycle through lifecycleProvider and
 * lifecycleSubject from BasePresenter2. Loading hands the returned URL to view.showHealthCode;
 * uploading sends the image as a multipart part and, on success, shows a toast and calls
 * view.onUploadSuccess.
 */
package cn.dradaria.care.activities.health_code;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.response.HealthCodeResponse;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.BaseView2;
import unnamed.BasePresenter2;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.ImageUtils;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.MessageView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class HealthCodePresenter extends BasePresenter2<MessageView, ActivityEvent> implements LifecycleAware {

    /**
     * The single ApiService used for both the load and the upload request.
     */
    private final ApiService repository;
    private final UserManager userManager;

    public HealthCodePresenter(BaseView2 view,
                               LifecycleSubject<ActivityEvent> lifecycleSubject, LifecycleSubject2<ActivityEvent> lifecycleProvider, ApiService repository, UserManager userManager, MyDataBase database) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.repository = repository;
        this.userManager = userManager;
    }

    public void onStart() {

    }

    @Override
    public void onStop() {

    }
    /**
     * The subscription result is not kept, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    public void loadHealthCode(){
        lifecycleProvider.bind(repository.getHealthCode(userManager.getDeviceInfo().getImei(),
                userManager.getLoginInfo().getAccesstoken()), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(new Consumer<HealthCodeResponse>() {
                    @Override
                    public void accept(final HealthCodeResponse response) throws Exception {

                        // Runs on the main thread because of the preceding observeOn, and only a
                        // response code of 0 reaches the view. The later observeOn(io) moves the
                        // subscriber's callbacks off the main thread, so onSuccess below must not
                        // touch views.
                        if (response.getCode() == 0) {
                            view.showHealthCode(response.getUrl());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<HealthCodeResponse>() {
                    @Override public void onSuccess(HealthCodeResponse response) {

                    }

                });


    }
    private MultipartBody.Part buildImagePart(String imagePath) {
        if (imagePath == null || TextUtils.isEmpty(imagePath)) {
            return null;
        }
        byte[] buffer = ImageUtils.readBytes(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), buffer);
        return MultipartBody.Part.createFormData("image", "health", requestBody);
    }
    @SuppressLint("CheckResult")
    public void uploadHealthCode(String imagePath) {

        // The token part is created with a null media type, so no content type is attached to it;
        // it is built even if the image part turns out null.
        RequestBody accessToken = RequestBody.create((MediaType)null, userManager.getLoginInfo().getAccesstoken());
        MultipartBody.Part part = buildImagePart(imagePath);
        if (part == null){
            return;
        }
        // subscribeOn and the first observeOn both use io, so doOnNext runs off the main thread;
        // the later observeOn(mainThread) brings onNext, onSuccess and onError back to the UI
        // thread, where the view is touched.
        lifecycleProvider.bind(repository.uploadHealthCode(userManager.getDeviceInfo().getImei(),
                  accessToken, part), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<HealthCodeResponse>() {
                    @Override public void accept(HealthCodeResponse healthCodeResponse) throws Exception {
                        healthCodeResponse.getCode();
                    }
                }).observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<HealthCodeResponse>() {
            // The progress bar is hidden after super.onNext has handled the response, and again in
            // onError, so both a delivered response and an error dismiss it.
            @Override
            public void onNext(HealthCodeResponse response) {
                super.onNext(response);
                view.hideProgressBar();
            }

            @Override
            public void onSuccess(HealthCodeResponse response) {
                ToastUtils.showToast(R.string.upload_success);
                view.onUploadSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressBar();
            }
        });
    }
}
