/*
 * Connects the video call screen to the network and to the logged-in session. Each request takes
 * the openid and access token from the session account and goes through the API. Each request is
 * also bound to the activity lifecycle, so no result is delivered after the bound event. Results
 * reach the screen only through the VideoChatView callbacks onCallReady, onCallFailed and
 * closeCall, while the avatar and name getters read the session user directly.
 */
package cn.dradaria.care.video_call;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.dradaria.care.response.MissCallResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.UserManager;

public class VideoChatPresenter extends BasePresenter2<VideoChatView, ActivityEvent> implements LifecycleAware {
  private final UserManager session;
  private final NubiaCareApi repository;

  public VideoChatPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject, LifecycleSubject2<ActivityEvent> lifecycleSubject2, NubiaCareApi repository, UserManager session, MyDataBase myDataBase) {
    super(view, lifecycleSubject, lifecycleSubject2);
    this.repository = repository;
    this.session = session;
  }

  /**
   * 获取未接听视频信息
   */
  @SuppressLint("CheckResult")
  public void requestMissedCall(String videoId) {
    // The pending missed call is looked up with the session account's openid and access token.
    // Binding to lifecycleSubject stops delivery once the bound activity event fires, so no view
    // callback runs after the screen has gone.
    lifecycleProvider.bindUntilEvent(repository.getMissedCalls(session.getAccount().getOpenid(), session.getAccount().getAccesstoken()), lifecycleSubject)
        .subscribe(new ResponseObserver2<MissCallResponse>() {
          @Override
          public void onSuccess(MissCallResponse missCallResponse) {
            // A call counts as ready only when the code is 0 and an IMEI is present. Any other
            // code, or code 0 with an empty IMEI, ends the screen through onCallFailed, as does a
            // network error.
            if (missCallResponse.getCode() == 0 && !TextUtils.isEmpty(missCallResponse.getImei())) {
              view.onCallReady(missCallResponse.getImei(), missCallResponse.getVideo_id());
            } else {
              view.onCallFailed();
            }
          }

          @Override
          public void onError(Throwable e) {
            view.onCallFailed();
          }
        });
  }

  /**
   * 获取用户头像信息
   */
  public String getAvatar() {
    return session.getUser().getAvator();
  }

  /**
   * 获取用户名称信息
   */
  public String getUserName() {
    return session.getUser().getName();
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  /**
   * 拒听的网络处理
   */
  @SuppressLint("CheckResult")
  public void rejectCall(String videoId) {
    // The reject request carries the device IMEI, the account credentials and the video id.
    // Success and error both call closeCall, so the screen closes whatever the server answers.
    lifecycleProvider.bindUntilEvent(repository.deleteVideoCall(session.getDevice().getImei(), session.getAccount().getOpenid(), session.getAccount().getAccesstoken(), videoId), lifecycleSubject)
        .subscribe(new ResponseObserver2<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            view.closeCall();
          }

          @Override
          public void onComplete() {
            super.onComplete();
          }

          @Override
          public void onError(Throwable e) {
            view.closeCall();
          }
        });
  }
}
