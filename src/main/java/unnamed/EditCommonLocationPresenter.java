/*
 * Copies a CommonLocation into a SaveCommonLocationRequest stamped with the session's current
 * device IMEI. It sends the request to the add or the update endpoint and reports to the
 * ResultView from attachView on the main thread. Call attachView first: every callback checks for
 * a view and quietly drops the event when there is none.
 */
package unnamed;

import android.text.TextUtils;

import com.dorrelix.location.bean.CommonLocation;
import com.dorrelix.location.retrofit.request.SaveCommonLocationRequest;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Saves one common place of the current watch: a place with an id is updated, a new one is added.
 */
public class EditCommonLocationPresenter {
    private final LocationApi api;
    private final UserManager session;
    private ResultView view;

    public EditCommonLocationPresenter(LocationApi api, UserManager session) {
        this.api = api;
        this.session = session;
    }

    public void attachView(ResultView view) {
        this.view = view;
    }

    public void saveCommonLocation(CommonLocation location) {
        SaveCommonLocationRequest request = new SaveCommonLocationRequest();
        // getCurrentDevice must return a device here. The IMEI comes from the session, never from
        // the location.
        request.setImei(session.getCurrentDevice().getImei());
        request.setAddrId(location.getAddrId());
        request.setType(location.getType());
        request.setAddrName(location.getAddrName());
        request.setAddrDetail(location.getAddrDetail());
        request.setCoordinate(location.getCoordinate());
        // TextUtils.isEmpty is true for both null and "", so a location with either id goes to
        // addCommonLocation.
        Observable<BaseResponse> call = TextUtils.isEmpty(location.getAddrId())
                ? api.addCommonLocation(request) : api.updateCommonLocation(request);
        // If no response arrives within 10 seconds, timeout signals a TimeoutException, which
        // lands in onError below.
        call.subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        if (view != null) view.onRequestStart();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.onSuccess(response);
                            // onComplete follows only a success. The failure and error paths end
                            // with onError alone.
                            view.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (view != null) view.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onError();
                    }
                });
    }
}
