/*
 * Loads the help categories for the logged-in user and passes the response to the view through
 * showHotQuestions.
 */
package unnamed;

import cn.dradaria.care.response.HoTQuestionResponse;

import com.lk.baselibrary.dao.UserInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the hot questions and the help categories.
 */
public class NormalQesPresenter {
    private final HotQuestionView view;
    private final NubiaCareApi api;
    private final DeviceInfoSource deviceInfoSource;

    public NormalQesPresenter(HotQuestionView view, NubiaCareApi api, DeviceInfoSource deviceInfoSource) {
        this.view = view;
        this.api = api;
        this.deviceInfoSource = deviceInfoSource;
    }

    public void loadData() {
        UserInfo user = deviceInfoSource.getUserInfo();
        // With no logged-in user, no request is made and the view is not called.
        if (user == null) {
            return;
        }
        // The request carries the user's openid and access token, and subscribeOn runs it on the
        // io scheduler.
        api.getHotQuestionCategories(user.getOpenid(), user.getAccesstoken())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<HoTQuestionResponse>() {
                    @Override
                    public void onSuccess(HoTQuestionResponse response) {
                        view.showHotQuestions(response);
                    }
                });
    }
}
