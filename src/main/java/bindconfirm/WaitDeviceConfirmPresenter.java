/*
 * Sends the bind confirmation for a watch's IMEI with the current user's access token and reports
 * the outcome to a view set beforehand through setView. confirmBind shows loading, runs the
 * request on the IO scheduler and delivers the result on the main thread. There a code of 0 maps
 * to success and any other code to rejection. A timeout exception maps to a timeout, and every
 * other error to a generic error. The view may be null; then no loading is shown and results are
 * dropped.
 */
package bindconfirm;

import com.lk.baselibrary.dao.UserInfo;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

/**
 * After the watch agreed, confirms the binding of this account with the server.
 */
public class WaitDeviceConfirmPresenter {
    private final NubiaCareApi api;
    private final UserManager userManager;
    private WaitDeviceConfirmView view;

    public WaitDeviceConfirmPresenter(NubiaCareApi api, UserManager userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    public void setView(WaitDeviceConfirmView view) {
        this.view = view;
    }

    public String getOpenId() {
        UserInfo user = userManager.getUserInfo();
        // With no stored user, an empty string is returned instead of reading an openid.
        return user == null ? "" : user.getOpenid();
    }

    /** Code 0 confirms the binding; any other code means the server rejected it. */
    public void confirmBind(String openId, String imei) {
        UserInfo user = userManager.getUserInfo();
        if (view != null) {
            view.showLoading();
        }
        // Without a stored user the request still goes out, with an empty token.
        api.confirmBind(openId, user == null ? "" : user.getAccesstoken(), imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view is read when the reply arrives, so a view cleared with
                    // setView(null) before then drops the result.
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    if (response.getCode() == 0) {
                        view.onConfirmSuccess();
                    } else {
                        view.onConfirmRejected();
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    // Both java.util.concurrent's TimeoutException and a socket read timeout count
                    // as a timeout; any other failure is reported as a generic error.
                    if (error instanceof TimeoutException || error instanceof SocketTimeoutException) {
                        view.onConfirmTimeout();
                    } else {
                        view.onError();
                    }
                });
    }
}
