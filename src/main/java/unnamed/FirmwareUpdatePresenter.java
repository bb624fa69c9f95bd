/*
 * Connects a firmware screen to the network API. A caller attaches a view, then either asks the
 * device to start a firmware update or fetches the available firmware info. Each request runs on
 * the io scheduler and reports back on the main thread: loading is shown at subscription and
 * hidden on every outcome. Every callback checks the view first, because detachView may clear it
 * before a response arrives. A static helper turns byte counts into short size strings.
 */
package unnamed;

import cn.dradaria.care.request.GetFirmwareResponse;
import cn.dradaria.care.request.GetFirmwareRquest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class FirmwareUpdatePresenter {
    private final NubiaCareApi repository;
    private final UserManager model;

    public FirmwareUpdatePresenter(NubiaCareApi repository, UserManager model, MyDataBase dateBase) {
        this.repository = repository;
        this.model = model;

    }

    /**
     * Null until attachView and again after detachView. A response that lands while it is null
     * changes nothing on screen.
     */
    private FirmwareUpdateView view;

    public void detachView() {
        this.view = null;
    }

    public void attachView(FirmwareUpdateView view) {
        this.view = view;
    }

    /**
     * Returns without sending anything when no device is selected. Otherwise it sends a config
     * request of type 11 for the device's IMEI. A server-side failure goes to onUpdateResult with
     * the response, success goes to onUpdateRequested, and transport errors go to onError.
     */
    public void startUpdateFirmware(){
        if (model.getCurrentDevice() == null) {
            return;
        }
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(model.getCurrentDevice().getImei());
        request.setType(11);
        repository.setSystemConfig(request)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new JoinChatObserver<BaseResponse>(){


                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        Logs.infoWithTag("FirmwareUpdatePresenter", "startUpdateFirmwareVersion onFailure:" + new Gson().toJson(response));
                        if (view != null){
                            view.hideLoading();
                            view.onUpdateResult(response);
                        }
                    }


                    @Override
                    public void onSuccess(BaseResponse data) {
                        Logs.debugWithTag("FirmwareUpdatePresenter", "startUpdateFirmwareVersion onSuccess:");
                        if (view != null){
                            view.hideLoading();
                            view.onUpdateRequested(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.infoWithTag("FirmwareUpdatePresenter", "startUpdateFirmwareVersion onError:" + e.toString());
                        super.onError(e);
                        // A timeout and any other error reach the view in the same way.
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }
                });


    }

    /**
     * Skips silently when no device is selected. Each attempt times out after 10 seconds. retry(2)
     * resubscribes upstream on error, so the view sees onError only after three failed attempts,
     * while showLoading runs once.
     */
    public void fetchFirmwareVersion() {
        if (model.getCurrentDevice() != null){
        GetFirmwareRquest request = new GetFirmwareRquest();
        request.setDeviceId(model.getCurrentDevice().getImei());
        repository.getFirmwareUpgrade(request)
                .subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2L)
                .subscribe(new ResponseObserver<GetFirmwareResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        Logs.infoWithTag("FirmwareUpdatePresenter", "getFirmwareVersion onError:" + e.toString());
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable handle) {
                        super.onSubscribe(handle);
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(GetFirmwareResponse data) {
                        Logs.debugWithTag("FirmwareUpdatePresenter", "getFirmwareVersion onSuccess:");
                        if (view != null){
                            view.hideLoading();
                            // Only the payload from getData is passed on, not the response
                            // wrapper.
                            view.onFirmwareInfo(data.getData());
                        }

                    }

                    @Override
                    public void showError(GetFirmwareResponse result) {
                        super.showError(result);
                        Logs.infoWithTag("FirmwareUpdatePresenter", "getFirmwareVersion onFailure:" );
                        if (view != null){
                            view.hideLoading();
                            view.onEmptyResult();
                        }
                    }
                });
        }

    }


    /**
     * DecimalFormat is not thread-safe, so each thread gets its own instance. The "#.0" pattern
     * keeps one fractional digit and drops a leading zero, so 0.5 formats as ".5".
     */
    static ThreadLocal<DecimalFormat> decimalFormat = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("#.0");
        }
    };


    /**
     * Chooses B, K, M or G in steps of 1024 and divides by that unit, e.g. 1536 gives 1.5 and then
     * "1.5K", and 2048 gives "2.0", trimmed to "2K". Negative sizes fall into the byte branch.
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = decimalFormat.get();
        String fileSizeString = "";
        // Zero needs its own case: "#.0" formats it as ".0", and stripTrailingZeros leaves that
        // untouched because the dot sits at index 0.
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = stripTrailingZeros(df.format((double) fileSize)) + "B";
        } else if (fileSize < 1024 * 1024) {
            fileSizeString = stripTrailingZeros(df.format((double) fileSize / 1024)) + "K";
        } else if (fileSize < 1024 * 1024 * 1024) {
            fileSizeString = stripTrailingZeros(df.format((double) fileSize / 1048576)) + "M";
        } else {
            fileSizeString = stripTrailingZeros(df.format((double) fileSize / 1073741824)) + "G";
        }
        return fileSizeString;
    }

    /**
     * Trims only when a dot appears after the first character. Trailing zeros go first, then a
     * dangling dot: "2.50" becomes "2.5", and "100.00" becomes "100." and then "100". Zeros before
     * the dot are kept because the pattern must run to the end of the string.
     */
    public static String stripTrailingZeros(String v) {
        if (v.indexOf(".") > 0) {
            v = v.replaceAll("0+?$", "");//去掉后面无用的零
            v = v.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return v;
    }
}
