/*
 * Shows the about screen. onCreate inflates the view binding and wires four rows so each opens
 * WebActivity with its own page number. It then injects the user manager and API service through
 * the component factory and shows the app version. initData2 adds the back button and sets the
 * title.
 */
package cn.dradaria.care.function.about_us;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.function.web.WebActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AboutActivityBinding;
import unnamed.AppUtils;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public class AboutActivity extends RxBaseActivity {

	private AboutActivityBinding binding;

	UserManager router;
	NubiaCareApi database;

	@Override
	public void initView() {

	}

	@Override
	public void initData2() {
		initBackButton();
		titlebar.setTitle(R.string.aboutus);
	}


	/**
	 * The number passed to WebActivity selects which page it opens; the four rows use 3, 5, 9 and
	 * 10.
	 */
	void openPageThree() {
		WebActivity.startWebActivity(activity, 3);
	}


	void openPageFive() {
		WebActivity.startWebActivity(activity, 5);
	}


	private void openPageNine() {
		WebActivity.startWebActivity(activity, 9);
	}


	private void openPageTen() {
		WebActivity.startWebActivity(activity, 10);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before setContentView and before the click listeners are attached
		// to its rows.
		binding = AboutActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.itemThree.setOnClickListener(this::onItemThreeClick);
		binding.itemFive.setOnClickListener(this::onItemFiveClick);
		binding.itemNine.setOnClickListener(this::onItemNineClick);
		binding.itemTen.setOnClickListener(this::onItemTenClick);

		// Injection runs inside onCreate, so router and database stay null until this chain has
		// finished.
		AboutActivityComponentFactory.builder()
				.setAppComponent(MyApplication.getAppComponent())
				.setModule(new NetworkModule())
				.build()
				.inject(this);

		// Appends the version in brackets to the label; a version name of 1.2.3 gives the label
		// followed by "(V1.2.3)".
		binding.versionText.setText(getResources().getString(R.string.current_version) +
				"(V" + AppUtils.getVersionName() + ")");

	}

	@Override
	protected void onResume() {
		super.onResume();


	}

	/**
	 * The clicked view is ignored; each row handler just forwards to its page opener.
	 */
	private void onItemThreeClick(View v) {
		openPageThree();
	}

	private void onItemFiveClick(View v) {
		openPageFive();
	}

	private void onItemNineClick(View v) {
		openPageNine();
	}

	private void onItemTenClick(View v) {
		openPageTen();
	}


}
