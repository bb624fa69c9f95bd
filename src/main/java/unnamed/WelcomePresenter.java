/*
 * Decides at start-up whether the stored session still holds. With no stored user it goes straight
 * to login. Otherwise it sends the stored access token to the account query and routes to the main
 * screen on success, or to login on any server-side or network failure. apply must run first so
 * the view holds this presenter.
 */
package unnamed;

import cn.dradaria.care.response.NewUserInfoResponse;
import cn.dradaria.care.user.newaccount.request.QueryAccountRequest;

import com.lk.baselibrary.dao.UserInfo;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Checks on the alternative start screen that the stored session is still valid: the server must
 * know the stored token, else the user logs in again.
 */
public class WelcomePresenter implements UpdateModel {
    private final WelcomeView view;
    private final LifecycleSubject<ActivityEvent> lifecycle;
    private final ApiService api;
    private final UserManager userManager;

    public WelcomePresenter(WelcomeView view, LifecycleSubject<ActivityEvent> lifecycle, ApiService api, UserManager userManager) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.api = api;
        this.userManager = userManager;
    }

    @Override
    public void apply() {
        view.setPresenter(this);
    }

    public void checkLogin() {
        UserInfo userInfo = userManager.getUserInfo();
        // No stored user means no request is sent and there is nothing to validate.
        if (userInfo == null) {
            view.toLogin();
            return;
        }
        QueryAccountRequest request = new QueryAccountRequest();
        request.setToken(userInfo.getAccesstoken());
        api.queryAccount(request)
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<NewUserInfoResponse>() {
                    @Override
                    public void showError(NewUserInfoResponse response) {
                        // ResponseObserver's own error handling runs first, then the user is sent
                        // to login. onError below follows the same order.
                        super.showError(response);
                        view.toLogin();
                    }

                    @Override
                    public void onSuccess(NewUserInfoResponse response) {
                        view.toMain();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.toLogin();
                    }
                });
    }
}
