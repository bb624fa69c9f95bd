/*
 * Runs a registration screen where the user types a phone number and an SMS code, asks for the
 * code, and submits both through the injected presenter's loginByVrCode. onClick is the single
 * handler for the action button and the send-code footer. It drops rapid repeat taps, clears the
 * hint and error text, and copies both inputs into the public fields before checking them.
 * Presenter callbacks show a shared confirm dialog for a sent code or a failure, start a 60-second
 * resend countdown, or open the main screen or BankMainActivity in a cleared task. onDestroy
 * detaches the presenter and cancels the timer and dialog.
 */
package cn.dradaria.care.login;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.WebViewActivity;
import com.lk.baselibrary.base.BaseResponse;

import unnamed.ApiEndpoints;
import unnamed.AppPackageProvider;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.FormItemBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.RegisterView;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.StatusBarUtils;
import unnamed.ValidationUtils;

public class LoginRegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterView,
        View.OnClickListener {

  /**
   * Created in initViews, which also sets the content view; every later step relies on it.
   */
  private FormItemBinding binding;
  private CountDownTimer countDownTimer;
  private ConfirmDialog loadingDialog;
  public String accountNumber;
  /**
   * Holds the text of the second input. submitPhoneLogin reports it as missing with the code hint
   * and passes it to loginByVrCode as the verification code.
   */
  public String password;
  private boolean agreementChecked = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF));
    hideTitlebar();
    // When a started activity returns RESULT_OK, this passes RESULT_OK on to this screen's caller
    // and closes this screen.
    ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
      @Override
      public void onResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
          setResult(Activity.RESULT_OK);
          finish();
        }
      }
    }));
    // initViews must run before setupAgreementText, because it is what creates the binding.
    initViews();
    setupAgreementText();
    // Injects the presenter that attachView on the next line uses.
    LoginComponent.newBuilder().setAppComponent(MyApplication.getAppComponent()).setActivityModule(new LifecycleHolder2(this, this)).setNetworkModule(new NetworkModule()).build().injectRegisterActivity(this);
    presenter.attachView(this);
  }

  private void hideErrorViews() {
    // Hides the subtitle and icon that showHint makes visible.
    binding.subtitleView.setVisibility(View.GONE);
    binding.iconView.setVisibility(View.GONE);
  }

  private void setupAgreementText() {
    String agreement = getString(R.string.login_agreement);
    String privacy = getString(R.string.login_privacy);
    String format = getString(R.string.login_agreement_hint, getString(R.string.login_register), agreement, privacy);

    // indexOf returns -1 when a phrase is absent, and setSpan then throws the exception caught
    // below, leaving valueView without the sentence.
    int startIndex = format.indexOf(agreement);
    int privacyIndex = format.indexOf(privacy);
    SpannableString span = new SpannableString(format);
    try {
      span.setSpan(new ForegroundColorSpan(getColor(R.color.color_02A4CC)), startIndex, startIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      span.setSpan(new ClickableSpan() {

        @Override
        public void onClick(@NonNull View v) {
          Intent intent = new Intent(LoginRegisterActivity.this, WebViewActivity.class);
          intent.putExtra("URL", ApiEndpoints.getAgreementUrl());
          intent.putExtra("TITLE", getString(R.string.login_agreement));
          LoginRegisterActivity.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          ds.setUnderlineText(false);
        }
      }, startIndex, startIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      span.setSpan(new ForegroundColorSpan(getColor(R.color.color_02A4CC)), privacyIndex, privacyIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      span.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View v) {
          Intent intent = new Intent(LoginRegisterActivity.this, WebViewActivity.class);
          intent.putExtra("URL", ApiEndpoints.getPrivacyPolicyUrl());
          intent.putExtra("TITLE", getString(R.string.login_privacy));
          LoginRegisterActivity.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          ds.setUnderlineText(false);
        }
      }, privacyIndex, privacyIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      binding.valueView.setText(span);
      binding.valueView.setHighlightColor(getResources().getColor(android.R.color.transparent));
      binding.valueView.setMovementMethod(LinkMovementMethod.getInstance());
    }catch (IndexOutOfBoundsException e) {
      Logs.errorWithTag("LoginRegisterActivity","IndexOutOfBoundsException e : "+e.getMessage());
    }
    // Tapping the sentence flips the checkbox, and the checkbox listener keeps agreementChecked in
    // step.
    binding.valueView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
      }
    });
    binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreementChecked = isChecked;
        hideErrorViews();
      }
    });
  }

  private void initViews() {
    binding = FormItemBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // footerView is the send-code button. It starts enabled, grey, and labelled to fetch a code.
    binding.footerView.setEnabled(true);
    binding.footerView.setText(getString(R.string.login_get_code));
    binding.footerView.setTextColor(getColor(R.color.color_C6C4C5));
    binding.footerView.setOnClickListener(this::onClick);
    binding.actionButton.setOnClickListener(this::onClick);
  }

  private void onHintClicked(View v) {
    hideErrorViews();
  }

  private void showErrorMessage(int resId) {
    binding.titleView.setText(resId);
  }

  /**
   * Shown when the action button is tapped before agreeing; tapping it hides it again.
   */
  private void showHint() {
    String agreement = getString(R.string.login_agreement);
    String privacy = getString(R.string.login_privacy);
    binding.subtitleView.setText(String.format(getString(R.string.login_agreement_hint_free), agreement, privacy));
    binding.subtitleView.setVisibility(View.VISIBLE);
    binding.iconView.setVisibility(View.VISIBLE);

    binding.subtitleView.setOnClickListener(this::onHintClicked);
  }

  @Override
  public void onAccountBound() {
    showMessage(R.string.account_bind_dev_hint);
  }

  /**
   * Builds the target from the package name AppPackageProvider reports plus
   * ".activities.main.MainActivity", so package p gives p.activities.main.MainActivity. NEW_TASK
   * with CLEAR_TASK starts it in a cleared task, so back does not return here.
   */
  @Override
  public void onLoginSuccess() {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setClassName(AppPackageProvider.from(MyApplication.getAppContext()).getPackageName(),
      AppPackageProvider.from(MyApplication.getAppContext()).getPackageName() + ".activities.main.MainActivity");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    startActivity(intent);
    finish();
  }

  /**
   * Checks run in this order: empty account, phone format, then empty code. The first failure
   * writes to titleView and returns. Values go to the presenter untrimmed, and no network check
   * runs here.
   */
  public void submitPhoneLogin() {
    String accountNumber = this.accountNumber;
    if (TextUtils.isEmpty(accountNumber)) {
      showErrorMessage(R.string.account_phone_number_empty_hint);
      return;
    }
    if (!ValidationUtils.isPhoneNumber(this.accountNumber)) {
      showErrorMessage(R.string.login_hint_account);
      return;
    }
    String password = this.password;
    if (TextUtils.isEmpty(password)) {
      showErrorMessage(R.string.vr_code_hint);
      return;
    }

    presenter.loginByVrCode(accountNumber, password);
  }

  /**
   * Passes uuid as the "open_id" extra and opens BankMainActivity in a cleared task.
   */
  @Override
  public void goToBankMain(String uuid) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("open_id", uuid);
    intent.setClass(this, BankMainActivity.class);
    startActivity(intent);
    finish();
  }

  public void startCountDown() {
    Logs.debugWithTag("LoginRegisterActivity", " setDownTimer ");
    // Each tick disables and dims the footer. The label shows whole seconds, so 42 500 ms left
    // becomes "(42)".
    countDownTimer = new CountDownTimer(60000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        binding.footerView.setEnabled(false);
        binding.footerView.setText(String.format(getResources().getString(R.string.send_vr_code_retry), "(" + millisUntilFinished / 1000 + ")"));
        binding.footerView.setTextColor(getResources().getColor(R.color.color_C6C4C5_50_transparency));
      }

      @Override
      public void onFinish() {
        // Restores the enabled state, label and grey colour once the 60 seconds are up.
        binding.footerView.setEnabled(true);
        binding.footerView.setText(String.format(getResources().getString(R.string.login_get_code)));
        binding.footerView.setTextColor(getResources().getColor(R.color.color_C6C4C5));
      }
    };
    countDownTimer.start();
  }

  /*** 发送验证码结果回调 */
  @Override
  public void onCodeSent() {
    // Tints and disables the footer at once, before the first tick dims it.
    binding.footerView.setTextColor(getColor(R.color.color_E60012));
    binding.footerView.setEnabled(false);
    startCountDown();
    // Reuses the shared dialog and blanks its title and message, so the text of an earlier failure
    // does not show beside the code icon.
    if (loadingDialog == null) {
      loadingDialog = new ConfirmDialog(context);
    }
    Drawable icon = ContextCompat.getDrawable(this, R.drawable.icon_verification_code);
    loadingDialog.setIcon(icon);
    loadingDialog.setTitle("");
    loadingDialog.setMessage(null);
    loadingDialog.setButtonText(getResources().getString(R.string.confirm_common));
    loadingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm() {
        loadingDialog.dismiss();
      }

      @Override
      public void cancel() {
      }
    });
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void onRequestFailed(BaseResponse response) {
    if (loadingDialog == null) {
      loadingDialog = new ConfirmDialog(context);
    }
    loadingDialog.setTitle(getResources().getString(R.string.hint_title));
    loadingDialog.setMessage(response.getMsg());
    loadingDialog.setButtonText(getResources().getString(R.string.sure));
    loadingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm() {
        loadingDialog.dismiss();
      }

      @Override
      public void cancel() {
      }
    });
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void onRegisterFailed(BaseResponse response) {
    if (loadingDialog == null) {
      loadingDialog = new ConfirmDialog(context);
    }
    loadingDialog.setTitle(getResources().getString(R.string.hint_title));
    loadingDialog.setMessage(response.getMsg());
    loadingDialog.setButtonText(getResources().getString(R.string.sure));
    loadingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm() {
        loadingDialog.dismiss();
      }

      @Override
      public void cancel() {

      }
    });
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void onClick(View v) {
    if (AppUtils.isFastDoubleClick()) {
      return;
    }
    // Clears the error and hint before the new snapshot, so a fresh tap starts with no stale
    // message.
    binding.titleView.setText("");
    hideErrorViews();
    accountNumber = binding.inputView.getText().toString();
    password = binding.secondInputView.getText().toString();
    if (v == binding.actionButton) {
      if (agreementChecked) {
        submitPhoneLogin();
      } else {
        showHint();
      }
    } else if (v == binding.footerView) {
      // Before sendCaptcha runs, the send-code branch needs a non-empty account in valid phone
      // format and an available network.
      if (TextUtils.isEmpty(accountNumber)) {
        showErrorMessage(R.string.account_phone_number_empty_hint);
        return;
      }
      if (!ValidationUtils.isPhoneNumber(accountNumber)) {
        showErrorMessage(R.string.login_hint_account);
        return;
      }
      if(!ValidationUtils.isNetworkAvailable()){
        showErrorMessage(R.string.account_hint_network_not_available);
        return;
      }
      presenter.sendCaptcha(accountNumber);

    }
  }


  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
    if (countDownTimer != null) countDownTimer.cancel();
    // Only a dialog that is still showing gets dismissed during teardown.
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    dismissLoading();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // This is called when the Home (Up) button is pressed in the action bar.
      // Finish the current activity and return to the previous one on the stack.
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public int getTitleRes() {
    return R.string.account_register;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError() {

  }

  @Override
  public void onRetry() {
    // Only dismisses the loading indicator; the retry itself is left to the caller.
    dismissLoading();
  }
}
