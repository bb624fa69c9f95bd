/*
 * Lets the signed-in user change their password. The layout's submit button and the titlebar's
 * save action both call validateAndSubmit, which checks the three fields in order and either
 * toasts the first problem or calls submitChangePassword. The request runs on an IO thread,
 * delivers on the main thread and is bound to the activity lifecycle. On success the stored
 * password entry is blanked and the login screen starts in a fresh task. initView's component
 * fills passwordService and userManager, and both must be set before any submit.
 */
package cn.dradaria.care.function.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.UserInfo;

import unnamed.ApiService;
import unnamed.ChangePasswordLayoutBinding;
import unnamed.RxSchedulers;
import unnamed.PreferenceStore;
import unnamed.ResponseObserver2;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ChangePasswordActivity extends RxBaseActivity {

  /**
   * Written by ChangePasswordFieldInjector during initView, so it is package-private.
   */
  ApiService passwordService;
  UserManager userManager;

  private ChangePasswordLayoutBinding binding;
  EditText oldPasswordEdit;
  EditText newPasswordEdit;
  EditText confirmPasswordEdit;
  private PreferenceStore preferenceStore;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ChangePasswordLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    oldPasswordEdit = binding.oldPasswordEdit;
    newPasswordEdit = binding.newPasswordEdit;
    confirmPasswordEdit = binding.confirmPasswordEdit;
    binding.submitButton.setOnClickListener(this::onSaveClick);
    preferenceStore = PreferenceStore.getInstance(this);
  }

  private void submitChangePassword() {

    UserInfo userInfo = userManager.getUserInfo();
    // The confirm field is sent as the new password; this only runs once it equals the new field,
    // so either field would carry the same text.
    passwordService.changePassword(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(),
        oldPasswordEdit.getText().toString(), confirmPasswordEdit.getText().toString())
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(RxSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(new ResponseObserver2<BaseResponse>() {
          @Override public void onFailure(BaseResponse responseData) {
            // A 403 code is reported as a wrong old password; every other failure falls through to
            // the base observer's handling.
            if (responseData.getCode() == 403) {
              ToastUtils.showToast("旧密码错误");
            } else {
              super.onFailure(responseData);
            }
          }

          @Override public void onSuccess(BaseResponse responseData) {
            ToastUtils.showToastRes(R.string.change_password_success);
            preferenceStore.putString("password", "");
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), getPackageName() + ".login.LoginActivity");
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, so the login
            // screen starts alone; finish() then ends this one as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addCategory("android.intent.category.DEFAULT");
            startActivity(intent);
            finish();
          }
        });
  }

  private void onSaveClick(View v) {
    validateAndSubmit();
  }

  @Override public void initView() {
    DaggerChangePasswordComponent.builder().setAppComponent(MyApplication.getAppComponent()).build().inject(this);
  }

  @Override public void initData2() {
    titlebar.setTitle(R.string.change_password);
    titlebar.setRightTextValue(true, "保存");
    titlebar.setBtnRightClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        validateAndSubmit();
      }
    });
    initBackButton();
  }

  /**
   * Checks run in a fixed order and only the first failure is toasted: empty old, empty new, empty
   * confirm, mismatch, then length. For example, new "abc" with confirm "abc" passes the match
   * test but fails the 8–16 length check.
   */
  void validateAndSubmit() {
    String error = "请输入8-16位密码";
    if (TextUtils.isEmpty(oldPasswordEdit.getText())) {
      error = "请输入旧密码";
    } else if (TextUtils.isEmpty(newPasswordEdit.getText())) {
      error = "请输入新密码";
    } else if (TextUtils.isEmpty(confirmPasswordEdit.getText())) {
      error = "请确认您的密码";
    } else if (!newPasswordEdit.getText()
        .toString()
        .equals(confirmPasswordEdit.getText().toString())) {
      error = "密码不一致，请重新输入";
    } else if (newPasswordEdit.getText().toString().length() < 8 ||
        newPasswordEdit.getText().toString().length() > 16 ||
        confirmPasswordEdit.getText().toString().length() < 8 ||
        confirmPasswordEdit.getText().toString().length() > 16) {
      error = "请输入8-16位密码";
    } else {
      submitChangePassword();
      return;
    }
    ToastUtils.showContextToast(this, error);
  }
}
