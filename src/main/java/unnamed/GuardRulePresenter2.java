/*
 * Connects a guard-rule screen to the network API: it loads a rule by address id, and it saves or
 * updates a rule after uploading a bitmap snapshot. Each request runs on the I/O scheduler with a
 * timeout and delivers on the main thread. Progress, results and errors go to an attached view,
 * and the presenter's own callbacks touch that view only after a null check. Saving and updating
 * are two chained calls: the image upload must succeed first. Its returned URL is written into the
 * rule's first address, and only then is the rule itself sent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.GuardRuleDetailInfo;
import com.dorrelix.location.bean.RegionSecurityNotification;
import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.retrofit.request.QueryGuardRuleByIdRuquest;
import com.dorrelix.location.retrofit.response.GuardRuleDetilResponse;
import com.dorrelix.location.retrofit.response.UploadGuardImageResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GuardRulePresenter2 {

    /**
     * Supplies the device info and the latest device message read by the two getters below; it is
     * set once in the constructor.
     */
    UserManager deviceRepo;
    LocationApi api;
    /**
     * Holds the last rule built by queryGuardRule's success path and is replaced on each
     * successful query.
     */
    SecurityGuardRuleDetailInfo guardRuleInfo;
    /**
     * Receives progress and results. It is null until attachView and again after detach, so each
     * callback tests it before use.
     */
    SecurityRuleView2 view;

    public GuardRulePresenter2(LocationApi api, UserManager repo) {
        this.api = api;
        deviceRepo = repo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceRepo.getDeviceInfo();
    }

    public DeviceMsgResponse.LastLocationBean getWatchLocation() {
        DeviceMsgResponse message = deviceRepo.fetchDeviceMessage();
        // With no message available, a warning is logged and null is returned, so callers must
        // handle a null location.
        if (message != null) {
            return message.getLastLocation();
        }
        Logs.warnWithTag("DrawRegionPresenter", "getWatchLocation is null");
        return null;
    }

    public void queryGuardRule(RegionSecurityNotification msg) {

        // The request carries only the address id from the notification. The notification's type
        // is captured by the callbacks and copied into the rule that the success path builds.
        QueryGuardRuleByIdRuquest body = new QueryGuardRuleByIdRuquest();
        body.setAddrId(msg.getAddrId());
        // The network work runs on the I/O scheduler and fails with a TimeoutException if no
        // result arrives within 10 seconds. Callbacks are delivered on the main thread so they can
        // update the view.
        api.queryGuardRuleAddress(body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseSubscriber2<GuardRuleDetilResponse>() {
                    @Override
                    public void handleError(GuardRuleDetilResponse response) {
                        // Each override calls its superclass method first, so the base
                        // subscriber's shared handling still runs before the view is updated.
                        super.handleError(response);
                        Logs.infoWithTag("DrawRegionPresenter", "queryGuardRule onFailure:" + new com.google.gson.Gson().toJson(response));
                        if (view != null) {
                            view.hideProgress();
                            view.onRuleFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(GuardRuleDetilResponse response) {
                        // A fresh rule is built instead of using the server's detail directly.
                        // Only the IMEI and coordinate come from the response, the type comes from
                        // the notification, and the coordinate is wrapped in a one-element address
                        // list.
                        GuardRuleDetailInfo data = response.getData();
                        SecurityGuardRuleDetailInfo info = new SecurityGuardRuleDetailInfo();
                        info.setImei(data.getImei());
                        info.setType(msg.getType());
                        Address addr = new Address();
                        addr.setCoordinate(data.getCoordinate());
                        List<Address> list = new ArrayList<>();
                        list.add(addr);
                        info.setAddr(list);
                        // The rule is stored before the view check, so it is kept even when no
                        // view is attached.
                        guardRuleInfo = info;
                        if (view != null) {
                            view.hideProgress();
                            view.showRuleDetail(guardRuleInfo);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("SecurityGuardActivity", "queryGuardRule onError:" + t.toString());
                        super.onError(t);
                        if (view != null) {
                            view.hideProgress();
                            // A socket or stream timeout gets its own message. Every other throwable
                            // falls through to the generic error.
                            if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                                view.showTimeout();
                            } else {
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe fires when the call is made, so progress shows at once; each
                        // of the three terminal callbacks above hides it again.
                        super.onSubscribe(d);
                        if (view != null) {
                            view.showProgress();
                        }
                    }
                });
    }

    /**
     * Only drops the view reference. Requests in flight keep running, and their results are
     * dropped by the null checks in the callbacks.
     */
    public void detach() {
        view = null;

    }


    public void saveGuardRule(final Bitmap bitmap, final SecurityGuardRuleDetailInfo rule) {
        // The bitmap is written to a file first. The upload is attempted only when a file was
        // produced and still exists on disk.
        File file = ImageFileUtils.toImageFile(bitmap);
        if (file != null && file.exists()) {
            RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            RequestBody imeiBody = RequestBody.create(MediaType.parse("multipart/form-data"), rule.getSecurityGuardId());
            // The image part is named file and keeps the temporary file's name. The rule's
            // security guard id travels beside it as a separate text part.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), imageFile);
            api.uploadGuardImage(imeiBody, body)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .timeout(20L, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new BaseObserver2<UploadGuardImageResponse>() {
                        @Override
                        public void handleError(UploadGuardImageResponse response) {
                            super.handleError(response);
                            Logs.infoWithTag("DrawRegionPresenter", "saveGuardRule onFailure:" + new com.google.gson.Gson().toJson(response));
                            if (view != null) {
                                view.hideProgress();
                                view.onRuleResponse(response);
                            }
                        }

                        @Override
                        public void onSuccess(UploadGuardImageResponse response) {
                            // The uploaded image's URL from the response data goes into the first
                            // address only. A rule with a null or empty address list is sent
                            // without an image URL.
                            List<Address> list = rule.getAddr();
                            if (list != null && list.size() > 0) {
                                list.get(0).setImageUrl(response.getData());
                            }

                            // The save request starts inside the upload's success callback, so it
                            // never runs when the upload fails or times out. Its subscriber does
                            // not override onSubscribe, so the progress shown for the upload stays
                            // up until one of the save callbacks hides it.
                            api.saveGuardRule(rule)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .timeout(10L, TimeUnit.SECONDS)
                                    .observeOn(RxSchedulers.mainThread())
                                    .subscribe(new BaseResponseSubscriber<BaseResponse>() {
                                        @Override
                                        public void onFailure(BaseResponse response) {
                                            super.onFailure(response);
                                            Logs.infoWithTag("DrawRegionPresenter", "saveGuardRule onFailure:" + new com.google.gson.Gson().toJson(response));
                                            if (view != null) {
                                                view.hideProgress();
                                                view.onRuleResponse(response);
                                            }

                                        }

                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            // On success, both the progress and loading indicators
                                            // are hidden, and no result is passed to the view.
                                            if (view != null) {
                                                view.hideProgress();
                                                view.hideLoading();
                                            }
                                        }


                                        @Override
                                        public void onError(Throwable t) {
                                            // A timeout here concerns the save step only; by then
                                            // the image has already been uploaded.
                                            super.onError(t);
                                            if (view != null) {
                                                view.hideProgress();
                                                // This uses the same split as queryGuardRule: socket
                                                // and stream timeouts show a timeout message, and
                                                // every other error shows the generic one.
                                                if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                                                    view.showTimeout();
                                                } else {
                                                    view.onError();
                                                }
                                            }
                                        }
                                    });
                        }


                        @Override
                        public void onError(Throwable t) {
                            Log.d("ssssssss", "saveGuardRule onError:" + t.toString());
                            // An error in the upload step, including the 20-second timeout, ends
                            // the chain, so the rule itself is not sent.
                            super.onError(t);
                            if (view != null) {
                                view.hideProgress();
                                if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                                    view.showTimeout();
                                } else {
                                    view.onError();
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (view != null) {
                                view.showProgress();
                            }
                        }
                    });


        } else {
            // No request is made, and the view receives the file result as it is, which may be
            // null.
            Log.d("sssss", "saveGuardRule image file is null");
            if (view != null) {
                view.onFileSaved(file);
            }
        }

    }

    /**
     * Callbacks read this field when they fire. A view attached before a request starts sees
     * showProgress, and one attached mid-request still gets the result.
     */
    public void attachView(SecurityRuleView2 view) {
        this.view = view;
    }

    /**
     * Follows the same upload-then-send chain as saveGuardRule but ends at the update endpoint.
     * Failures in either step reach the view the same way.
     */
    public void updateGuardRule(final Bitmap bitmap, SecurityGuardRuleDetailInfo rule) {
        File file = ImageFileUtils.toImageFile(bitmap);
        if (file != null && file.exists()) {
            RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            RequestBody imeiBody = RequestBody.create(MediaType.parse("multipart/form-data"), rule.getSecurityGuardId());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), imageFile);
            api.uploadGuardImage(imeiBody, body)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .timeout(20L, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new BaseObserver2<UploadGuardImageResponse>() {
                        @Override
                        public void handleError(UploadGuardImageResponse response) {
                            super.handleError(response);
                            Logs.infoWithTag("DrawRegionPresenter", "saveGuardRule onFailure:" + new com.google.gson.Gson().toJson(response));
                            if (view != null) {
                                view.hideProgress();
                                view.onRuleResponse(response);
                            }
                        }

                        @Override
                        public void onSuccess(UploadGuardImageResponse response) {
                            // As in the save path, the upload's URL goes into the first address
                            // before the rule is sent.
                            List<Address> list = rule.getAddr();
                            if (list != null && list.size() > 0) {
                                list.get(0).setImageUrl(response.getData());
                            }

                            // The update request has a 10-second timeout and is chained after the
                            // upload, so the rule already carries the new image URL.
                            api.updateGuardRule(rule)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .timeout(10L, TimeUnit.SECONDS)
                                    .observeOn(RxSchedulers.mainThread())
                                    .subscribe(new BaseResponseSubscriber<BaseResponse>() {
                                        @Override
                                        public void onFailure(BaseResponse response) {
                                            super.onFailure(response);
                                            Logs.infoWithTag("DrawRegionPresenter", "updateGuardRule onFailure:" + new com.google.gson.Gson().toJson(response));
                                            if (view != null) {
                                                view.hideProgress();
                                                view.onRuleResponse(response);
                                            }

                                        }

                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            if (view != null) {
                                                view.hideProgress();
                                                view.hideLoading();
                                            }
                                        }


                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            if (view != null) {
                                                view.hideProgress();
                                                if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                                                    view.showTimeout();
                                                } else {
                                                    view.onError();
                                                }
                                            }
                                        }
                                    });
                        }


                        @Override
                        public void onError(Throwable t) {
                            Log.d("ssssssss", "saveGuardRule onError:" + t.toString());
                            super.onError(t);
                            if (view != null) {
                                view.hideProgress();
                                if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
                                    view.showTimeout();
                                } else {
                                    view.onError();
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (view != null) {
                                view.showProgress();
                            }
                        }
                    });


        } else {
            Log.d("sssss", "saveGuardRule image file is null");
            if (view != null) {
                view.onFileSaved(file);
            }
        }

    }
}
