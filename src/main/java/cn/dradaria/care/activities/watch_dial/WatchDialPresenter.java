/*
 * Drives the watch-face screens through WatchDialApi. Every call runs via RxSchedulers.ioToMain
 * and reports to the WatchDialView currently set, which may be null, so each callback checks it
 * first. The syncing set keeps a second sync of the same face from being sent while one is
 * pending. pause and resume together reload the list after the screen returns. Uploads compress
 * the bitmap to PNG and send it with the device and layout fields as one multipart request.
 */
package cn.dradaria.care.activities.watch_dial;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.dradaria.care.bean.WatchDialInfo;
import cn.dradaria.care.request.DeleteWatchDialRequest;
import cn.dradaria.care.request.SyncWatchDialRequest;
import cn.dradaria.care.request.WatchDialOperateRequest;
import cn.dradaria.care.response.WatchDialCreateResponse;
import cn.dradaria.care.response.WatchDialQueryResponse;

import com.lk.baselibrary.base.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.DeviceInfoSource;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;

/**
 * The current watch's custom faces: loads them, uploads a cropped picture as a new face, sends a
 * face to the watch and deletes faces.
 */
public class WatchDialPresenter {
    private final WatchDialApi api;
    private final DeviceInfoSource deviceInfo;
    /**
     * Holds the ids of faces sent for syncing. Success does not remove an id; only onSyncFinished,
     * a failure answer or an error does.
     */
    private final Set<String> syncing = new HashSet<>();
    /**
     * Null until setView or attachView is called.
     */
    private WatchDialView view;
    /**
     * Set by pause and cleared by resume, so only a resume that follows a pause reloads.
     */
    private boolean paused;

    public WatchDialPresenter(WatchDialApi api, DeviceInfoSource deviceInfo) {
        this.api = api;
        this.deviceInfo = deviceInfo;
    }

    public void setView(WatchDialView view) {
        this.view = view;
    }

    /**
     * Has the same effect as setView.
     */
    public void attachView(WatchDialView view) {
        setView(view);
    }

    /**
     * Reads the current device on each call and, unlike isCurrentDevice, does not check it for
     * null first.
     */
    private String imei() {
        return deviceInfo.getCurrentDevice().getImei();
    }

    /**
     * Gives false when no device is current; a null deviceId also gives false through equals.
     */
    public boolean isCurrentDevice(String deviceId) {
        return deviceInfo.getCurrentDevice() != null && imei().equals(deviceId);
    }

    /** Stops waiting for the watch's answer about that face. */
    public void onSyncFinished(String watchDialId) {
        // Once removed, syncWatchDial will send a request for this id again.
        syncing.remove(watchDialId);
    }

    public void pause() {
        paused = true;
    }

    /** Coming back reloads the list, since the watch may have taken a face meanwhile. */
    public void resume() {
        if (paused) {
            paused = false;
            loadData();
        }
    }

    @SuppressLint("CheckResult")
    public void loadData() {
        WatchDialOperateRequest request = new WatchDialOperateRequest();
        request.setDeviceId(imei());
        api.queryWatchDials(request)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<WatchDialQueryResponse>() {
                    @Override
                    public void onSuccess(WatchDialQueryResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<WatchDialInfo> dials = response.getData();
                        // The view receives the list even when it is null or empty; onEmpty then
                        // follows as an extra call.
                        view.onWatchDialsLoaded(dials);
                        if (dials == null || dials.isEmpty()) {
                            view.onEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the view is told.
                        super.onError(e);
                        if (view != null) {
                            view.onError();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void syncWatchDial(WatchDialInfo data) {
        // Set.add returns false when the id is already present, so a repeated tap during a pending
        // sync sends nothing.
        if (!syncing.add(data.getId())) {
            return;
        }
        SyncWatchDialRequest request = new SyncWatchDialRequest();
        request.setId(data.getId());
        request.setSyncStatus("1");
        if (view != null) {
            view.showLoading();
        }
        api.syncWatchDial(request)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.onSyncResponse(response);
                        }
                        // The list is reloaded after a successful sync even when no view is set.
                        loadData();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        // A failure answer frees the id so the user can try again, without telling
                        // the view.
                        syncing.remove(data.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        syncing.remove(data.getId());
                        if (view != null) {
                            view.onRetry();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The view gets onRetry both after an error and when the call completes.
                        super.onComplete();
                        if (view != null) {
                            view.onRetry();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void deleteWatchDials(List selected) {
        StringBuilder ids = new StringBuilder();
        for (Object item : selected) {
            // The comma goes only between ids, never before the first.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(((WatchDialInfo) item).getId());
        }
        DeleteWatchDialRequest request = new DeleteWatchDialRequest();
        request.setIds(ids.toString());
        request.setStatus("1");
        api.deleteWatchDials(request)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.onDeleteResponse(response);
                            // Only the first selected face is passed to the view, however many
                            // were deleted.
                            view.onWatchDialDeleted((WatchDialInfo) selected.get(0));
                        }
                    }
                });
    }

    /** Uploads the cropped picture as a new face; the four numbers place the date and time on it. */
    @SuppressLint("CheckResult")
    public void uploadWatchDial(Bitmap bitmap, String name, int dateX, int dateY, int timeX, int timeY) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        MediaType text = MediaType.parse("text/plain");
        // The picture goes in the form field "file" under the fixed name watch_dial.png.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "watch_dial.png",
                RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        if (view != null) {
            view.showLoading();
        }
        // Parts are sent in this order: device IMEI, name, date x, date y, time x, time y, then
        // the file. Each number is sent as its decimal text.
        api.createWatchDial(RequestBody.create(text, imei()), RequestBody.create(text, name),
                        RequestBody.create(text, String.valueOf(dateX)), RequestBody.create(text, String.valueOf(dateY)),
                        RequestBody.create(text, String.valueOf(timeX)), RequestBody.create(text, String.valueOf(timeY)), file)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<WatchDialCreateResponse>() {
                    @Override
                    public void onSuccess(WatchDialCreateResponse response) {
                        if (view != null) {
                            view.onCreateResponse(response);
                            // Success itself does not hide the loading state; onComplete does
                            // that.
                            view.onSaveSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            // Loading is hidden before the error is shown, so the screen does not
                            // stay busy.
                            view.hideLoading();
                            view.onError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
