/*
 * Sends the user's answer to a request to follow a watch, and marks the related message as
 * handled. agreeApplication and refuseApplication build the server call from the stored user's
 * openid and access token. Both hand that call to respond, which binds it to the screen's
 * lifecycle, runs it on io and reports to the view on the main thread. markMessageHandled sends
 * its update on io and ignores both the answer and any error.
 */
package unnamed;

import cn.dradaria.care.request.ReviewMessageRequest;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Answers a request to follow a watch: agree (with relation and permissions) or refuse, then
 * marks the message handled. The view hears onResult(0 = agree / 1 = refuse, code, message).
 */
public class ReviewApplicationPresenter extends BasePresenter2<ResultListener, ActivityEvent> {
    private final NubiaCareApi api;
    private final UserManager userManager;
    private final MyDataBase database;

    public ReviewApplicationPresenter(Object view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, NubiaCareApi api, UserManager userManager,
            MyDataBase database) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.userManager = userManager;
        this.database = database;
    }

    /**
     * Agreement sends flag 1 with the chosen permissions, relation name and relation image id. The
     * openid is passed twice, as the two leading arguments.
     */
    public void agreeApplication(String imei, String attentionId, int relationImageId, String relationName,
            String permissions) {
        UserInfo user = userManager.getUserInfo();
        respond(0, api.respondAttentionWithPermissions(user.getOpenid(), user.getOpenid(), user.getAccesstoken(),
                imei, attentionId, 1, permissions, relationName, relationImageId));
    }

    /**
     * Refusal sends flag 0 with no permissions; the view later hears this as type 1.
     */
    public void refuseApplication(String imei, String attentionId) {
        UserInfo user = userManager.getUserInfo();
        respond(1, api.respondAttentionRequest(user.getOpenid(), user.getOpenid(), user.getAccesstoken(),
                imei, attentionId, 0));
    }

    public void markMessageHandled(String msgId) {
        ReviewMessageRequest request = new ReviewMessageRequest();
        request.setMessageId(msgId);
        lifecycleProvider.bindToLifecycle(api.updateMessageStatus(request), lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, error -> { });
    }

    /**
     * A server answer of any code reaches the view unchanged, so a non-zero code is not turned
     * into an error here. A thrown error becomes code -1 with the exception's message. The null
     * check skips delivery when no view is set.
     */
    private void respond(int type, io.reactivex.rxjava3.core.Observable<BaseResponse> request) {
        lifecycleProvider.bindToLifecycle(request, lifecycleSubject)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onResult(type, response.getCode(), response.getMsg());
                    }
                }, error -> {
                    if (view != null) {
                        view.onResult(type, -1, error.getMessage());
                    }
                });
    }
}
