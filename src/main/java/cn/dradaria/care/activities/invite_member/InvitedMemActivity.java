/*
 * Screen where the user types a phone number to invite a member. onCreate inflates the layout,
 * wires the send button and then injects the api service, lifecycle subject and user manager
 * through DaggerInvitedMemComponent. sendInviteSms validates the number and requests an invite
 * code using the logged-in user's group id, open id and access token plus app package info. On
 * success it opens the SMS app with the returned token as the message body.
 */
package cn.dradaria.care.activities.invite_member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.response.InvitedCodeResponse;

import com.lk.baselibrary.MyApplication;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.AppPackageProvider;
import unnamed.InvitedMemBinding;
import unnamed.KeyboardUtils;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResponseObserver;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class InvitedMemActivity extends BaseActivity {
  UserManager userInfo;
  ApiService inviteApi;
  LifecycleSubject2<ActivityEvent> lifecycleProvider;

  EditText phoneInput;

  private InvitedMemBinding binding;

  @Override public int getTitleRes() {
    return R.string.tap_to_invite_members;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = InvitedMemBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    phoneInput = binding.phoneInput;
    binding.sendButton.setOnClickListener(this::onSendClick);
    // Injection runs at the end of onCreate; the send handler relies on the injected fields, which
    // are in place before any click can be delivered.
    DaggerInvitedMemComponent.builder()
        .setAppComponent(MyApplication.getAppComponent())
        .setAppModule(new NetworkModule())
        .build()
        .inject(this);
  }

  private void onSendClick(View view) {
    sendInviteSms();
  }

  public void sendInviteSms() {
    // An invalid number shows an error toast and sends no request.
    if (!KeyboardUtils.isPhoneNumber(phoneInput.getText().toString())) {
      ToastUtils.showText("请输入正确的手机号码");
      return;
    }
    AppPackageProvider.Info info = AppPackageProvider.getInfo(context);
    // The request is bound to the activity lifecycle until the DESTROY event.
    lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)
        .bind(
            inviteApi.getInviteCode(
                userInfo.getLoginInfo().getGroupid(),
                userInfo.getLoginInfo().getOpenid(),
                userInfo.getLoginInfo().getAccesstoken(),
                info.getFirst(),
                info.getSecond(),
                AppPackageProvider.getExtraInfo(this)),
            this)
        .subscribe(new ResponseObserver<InvitedCodeResponse>() {
          @Override public void onSuccess(InvitedCodeResponse response) {
            // The number is read from the field again at response time, so edits made while the
            // request was pending decide where the SMS is addressed.
            Uri uri = Uri.parse("smsto:" + phoneInput.getText().toString());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", response.getInviteToken());
            startActivity(intent);
          }
        });
  }
}
