/*
 * Reads the logged-in user and requests the hot question titles of one category with that user's
 * openid and access token. Non-null titles go to the view's onQuestionsLoaded.
 */
package unnamed;

import cn.dradaria.care.response.HoTQuestionResponse;

import com.lk.baselibrary.dao.UserInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the questions of one help category.
 */
public class QuestionListPresenter {
    private final QuestionListView view;
    private final NubiaCareApi api;
    private final UserManager userManager;

    public QuestionListPresenter(QuestionListView view, NubiaCareApi api, UserManager userManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
    }

    public void requestQuestions(String categoryId) {
        UserInfo user = userManager.getLoginInfo();
        // With no logged-in user, no request is sent and the view is never told.
        if (user == null) {
            return;
        }
        // Only subscribeOn(io) is applied here, with no observeOn. The success callback, and so
        // onQuestionsLoaded, is not moved to the main thread by this chain.
        api.getHotQuestionTitles(categoryId, user.getOpenid(), user.getAccesstoken())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<HoTQuestionResponse>() {
                    @Override
                    public void onSuccess(HoTQuestionResponse response) {
                        // A response whose titles are null leaves the view untouched.
                        if (response.getTitles() != null) {
                            view.onQuestionsLoaded(response.getTitles());
                        }
                    }
                });
    }
}
