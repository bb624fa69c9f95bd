/*
 * Screen where the user confirms or enters their own phone number during a binding flow. onCreate
 * injects the UserManager (held in presenter), the API service and a lifecycle subject, reads the
 * flow's extras and prefills the field from the stored user info. Submitting sends an account
 * update. On success it stores the new phone locally and opens the next screen, chosen by
 * bindStatus.
 */
package cn.dradaria.care.activities.edit_user_phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.submit_application.SubmitApplicationActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.AccountInfoRequest;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.EditUserPhoneBinding;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class EditUserPhoneActivity extends BaseActivity {

	/**
	 * Holds the app's UserManager; it supplies the access token and the cached user info.
	 */
	UserManager presenter;
	NubiaCareApi repository;
	LifecycleSubject2<ActivityEvent> lifecycleProvider;

	private EditUserPhoneBinding binding;

	private String relationName;
	private int relationshipImageId;
	/**
	 * These empty-string defaults are overwritten in readIntentExtras. getStringExtra returns null
	 * for an absent key, so after reading they may be null.
	 */
	private String bindImei = "";
	private String adminPhone = "";
	private String adminOpenId = "";
	private boolean toAddWatch = false;
	private long deviceType;
	private String bindStatus;

	@Override
	public int getTitleRes() {
		return R.string.fill_user_phone_number;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this,getColor(R.color.activity_bg));
		binding = EditUserPhoneBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Injection must come before setupViews, which reads presenter immediately.
		EditUserPhoneComponent.builder()
				.setParentComponent(MyApplication.getAppComponent())
				.setProviderModule(new NetworkModule())
				.build()
				.inject(this);


		readIntentExtras(getIntent());
		setupViews();
	}


	private void readIntentExtras(Intent intent) {
		intent.getStringExtra("phone");
		relationName = intent.getStringExtra("relation_name");
		// Missing int and long extras default to 0, the same as the field defaults.
		relationshipImageId = intent.getIntExtra("relationship_image_id", 0);
		bindImei = intent.getStringExtra("bind_imei");
		adminOpenId = intent.getStringExtra("admin_open_id");
		adminPhone = intent.getStringExtra("admin_phone");
		intent.getBooleanExtra("to_bind_watch", false);
		toAddWatch = intent.getBooleanExtra("to_add_watch",false);
		deviceType = intent.getLongExtra("device_type", 0);
		bindStatus = intent.getStringExtra("bind_status");
	}

	private void setupViews() {
		// Prefills only when the stored phone is non-empty, so an existing number is offered for
		// confirmation.
		if(!TextUtils.isEmpty(presenter.getUserInfo().getPhone())){
			binding.phoneEditText.setText(presenter.getUserInfo().getPhone());
		}


		binding.submitButton.setOnClickListener(this::onSubmitClicked);
	}

	private void onSubmitClicked(View v) {
		if (TextUtils.isEmpty(binding.phoneEditText.getText())) {
			ToastUtils.showToast(R.string.phone_number_cant_be_null);
			return;
		}

		showLoading(R.string.loading);
		// submitPhone dismisses the loading dialog in both its success and error callbacks.
		submitPhone(binding.phoneEditText.getText().toString());
	}


	private void navigateNext() {

		Intent intent;
		// "1".equals also handles a null bindStatus, so a missing extra falls to the else branch.
		// Status "1" goes to SubmitApplicationActivity with the relation and admin details;
		// anything else, such as "0" or null, goes to RelationshipActivity.
		if("1".equals(bindStatus)){
			intent = new Intent(context, SubmitApplicationActivity.class);
			intent.putExtra("relation_name", relationName);
			intent.putExtra("relationship_image_id", relationshipImageId);
			intent.putExtra("admin_phone", adminPhone);
			intent.putExtra("admin_open_id", adminOpenId);
		}else{
			intent = new Intent(context, RelationshipActivity.class);
		}
		// Both target screens receive these three extras.
		intent.putExtra("to_add_watch",toAddWatch);
		intent.putExtra("bind_imei", bindImei);
		intent.putExtra("device_type",deviceType);

		context.startActivity(intent);

		// Finishing removes this screen, so pressing back from the next screen does not return to
		// the phone form.
		finish();
	}

	private void submitPhone(final String phone) {

		AccountInfoRequest request = new AccountInfoRequest();
		request.setToken(presenter.getUserInfo().getAccesstoken());
		request.setPhone(phone);
		// bindLifecycle ties the request to this activity through the lifecycle subject. The call
		// runs on the IO scheduler, and the callbacks arrive on the main thread.
		lifecycleProvider.bindLifecycle(repository.updateAccountInfo(request), this)
				.observeOn(RxSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new ResponseObserver2<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse baseResponse) {
						dismissLoading();
						// The cached user info changes only after the server accepts the update,
						// so a failed call leaves the old phone in place.
						presenter.getUserInfo().setPhone(phone);
						navigateNext();
					}

					@Override
					public void onError(Throwable t) {
						dismissLoading();
						// The toast shows the throwable's message text as is.
						ToastUtils.showToast(t.getMessage());
					}
				});
	}

}
