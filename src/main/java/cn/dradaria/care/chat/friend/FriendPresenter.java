/*
 * Makes the network calls for the member list, clearing a chat and exiting a group, and reports
 * the results to FriendView. Each call builds its arguments from the user's access token, binds
 * the stream to the activity lifecycle, applies the shared schedulers and reports back through a
 * ResponseObserver2. Clear and exit both report action 7 through onActionResult, with error code 0
 * for success and 1 for failure. Member loading reports through showMembers or showError.
 */
package cn.dradaria.care.chat.friend;

import android.annotation.SuppressLint;

import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.tinychat.bean.SessionData;
import cn.dradaria.care.tinychat.request.ClearMessageRequest;
import cn.dradaria.care.tinychat.request.GetMembersRequest;
import cn.dradaria.care.tinychat.response.GetMembersResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.BasePresenter;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.FriendView;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.UserManager;

public class FriendPresenter extends BasePresenter<FriendView, ActivityEvent> {
  /**
   * Cached at construction. clearMessages and loadMembers use it, while exitGroupChat reads the
   * user info afresh from deviceInfo.
   */
  private UserInfo userInfo;

  FriendPresenter(
      FriendView view,
      LifecycleSubject<ActivityEvent> lifecycleProvider,
      NubiaCareApi dataRepository,
      UserManager deviceInfo,
      MyDataBase database) {
    super(view, lifecycleProvider, dataRepository, deviceInfo, database);
    userInfo = deviceInfo.getUserInfo();
  }


  @SuppressLint("CheckResult")
  public void exitGroupChat(AllChatInfoResponse.GroupInfo info, String messageId){
    // The arguments are the group ID, the openid, the access token, the constant 1 and the message
    // ID the activity passed in.
    dataRepository.deleteGroupMessage(
            info.getGroupid(),
            deviceInfo.getUserInfo().getOpenid(),
            deviceInfo.getUserInfo().getAccesstoken(),
            1,
            messageId)
            .compose(lifecycleProvider.bindToLifecycle())
            .compose(LifecycleSubject2.applySchedulers())
            .doOnNext(new Consumer<BaseResponse>() {
              @Override
              public void accept(BaseResponse response) {

              }
            })
            .subscribe(
                    new ResponseObserver2<BaseResponse>() {

                      @Override
                      public void onSuccess(BaseResponse baseResponse) {
                        // Success is reported for any response that arrives here, and this path
                        // does not read the response code.
                        view.onActionResult(7, 0,"");
                        }

                      @Override
                      public void onError(Throwable e) {
                        super.onError(e);
                        view.onActionResult(7, 1,e.getMessage());
                      }
                    });
  }

  public void clearMessages(SessionData sessionData) {
    final ClearMessageRequest request = new ClearMessageRequest();
    request.setToken(userInfo.getAccesstoken());
    request.setChatID(sessionData.getChatID());
    request.setClearType(2);
    dataRepository
        .clearChatMessages(request)
        .compose(lifecycleProvider.bindToLifecycle())
        .compose(LifecycleSubject2.applySchedulers())
        .subscribe(
            new ResponseObserver2<BaseResponse>() {
              @Override
              public void onSuccess(BaseResponse baseResponse) {
                // A delivered response can still carry a nonzero code, which is reported as
                // failure along with the server's message.
                if (baseResponse.getCode() == 0) {
                  view.onActionResult(7, 0,"");
                } else {
                  view.onActionResult(7, 1,baseResponse.getMsg());
                }
              }

              @Override
              public void onError(Throwable e) {
                // super.onError runs first. The activity then gets the throwable's message, which
                // can be null.
                super.onError(e);
                view.onActionResult(7, 1,e.getMessage());
              }
            });
  }

  public void loadMembers(SessionData sessionData) {

    final GetMembersRequest request = new GetMembersRequest();
    request.setChatID(sessionData.getChatID());
    request.setChatType(sessionData.getChatType());
    request.setToken(userInfo.getAccesstoken());
    dataRepository
        .getChatMembers(request)
        .compose(lifecycleProvider.bindToLifecycle())
        .compose(LifecycleSubject2.applySchedulers())
        .subscribe(
            new ResponseObserver2<GetMembersResponse>() {
              @Override
              public void onSuccess(GetMembersResponse baseResponse) {
                if (baseResponse.getCode() == 0) {
                  view.showMembers(baseResponse.getData());
                } else {
                  view.showError(baseResponse.getMsg());
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
              }
            });
  }

  /**
   * Called by FriendPresenterAttacher during injection, so the view gets this presenter before
   * FriendActivityInjector sets it again.
   */
  void attachView() {
    view.setPresenter(this);
  }
}
