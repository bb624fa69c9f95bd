/*
 * Screen where the user enters a phone number and sends it through the injected presenter.
 * onCreate inflates the layout, wires the title bar's back and done actions, then builds the
 * component that sets presenter, userManager and database. onSubmitClicked checks the text and
 * starts the request, and the presenter reports back through onEditResult.
 */
package cn.dradaria.care.activities.edit_phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.EditPhoneBinding;
import unnamed.EditPhonePresenter;
import unnamed.EditPhoneView;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 填写手机号
 */
public class EditPhoneActivity extends BasePresenterActivity<EditPhonePresenter> implements EditPhoneView {

	private EditPhoneBinding binding;

	UserManager userManager;
	MyDataBase database;;

	@Override
	public int getTitleRes() {
		return R.string.fill_phone_number;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this,getColor(R.color.activity_bg));
		binding = EditPhoneBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());


		titlebar.setTitle(getString(R.string.edit_phone),getColor(R.color.color_view_system_separator));
		titlebar.setLeftTvClickListener(this::onBackClicked);
		titlebar.setRightTextWithColor(getString(R.string.done),getColor(R.color.color_view_text_link));

		titlebar.setBtnRightClickListener(this::onSubmitClicked);



		// Injection runs last in onCreate. This is safe for the click handlers, which read
		// presenter and cannot fire before onCreate returns.
		EditPhoneComponent.builder()
				.setActivityModule(new LifecycleHolder2(this, this))
				.setProviderModule(new NetworkModule())
				.setParentComponent(MyApplication.getAppComponent())
				.build()
				.inject(this);
	}
	
	private void onBackClicked(View view) {
		finish();
	}
	
	private void onSubmitClicked(View view) {
		// Only empty input is rejected here; any non-empty text, including blank spaces, is passed
		// on unchanged.
		if (TextUtils.isEmpty(binding.phoneEditText.getText())) {
			ToastUtils.showToast(R.string.phone_number_cant_be_null);
			return;
		}

		// The loading dialog shown here stays up until onEditResult dismisses it.
		showLoading(R.string.loading);
		presenter.submitPhone(binding.phoneEditText.getText().toString());
	}


	@Override
	public void onEditResult(int code, String message) {
		dismissLoading();
		// Code 0 shows the success toast and finishes after a delay. Any other code only hides the
		// loading dialog, so the screen stays open for another try.
		if (code == 0) {
			ToastUtils.showToast(R.string.upload_info_success);
			finishDelayed();
		}
	}

}
