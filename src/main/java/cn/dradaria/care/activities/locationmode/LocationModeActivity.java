/*
 * Settings screen for choosing one of three location modes. After injection it either shows the
 * mode passed in the "location_mode" intent extra or, when that extra is missing or 0, asks the
 * presenter to fetch the config, whose answer arrives in showConfig. Tapping one of the three rows
 * asks the presenter to update the config. onModeUpdated then confirms with a toast and redraws
 * the icons.
 */
package cn.dradaria.care.activities.locationmode;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.ConfigData;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;

import unnamed.ConfigPresenter;
import unnamed.LocationModeView;
import unnamed.ListItemBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class LocationModeActivity extends BasePresenterActivity<ConfigPresenter>
    implements LocationModeView {
  UserManager userInfo;
  MyDataBase database;

  private ListItemBinding binding;

  @Override public int getTitleRes() {
    return R.string.location_mode;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ListItemBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // inject assigns the presenter, so it must run before presenter.fetchConfig below.
    DaggerLocationModeComponent.builder()
        .setAppComponent(MyApplication.getAppComponent())
        .setAppModule(new NetworkModule())
        .setActivityModule(new LifecycleHolder2(this, this))
        .build()
        .inject(this);
    // Example: an extra of 2 marks the second row selected with no request, while no extra gives 0
    // and triggers fetchConfig.
    int LocationMode = getIntent().getIntExtra("location_mode", 0);
    if (LocationMode == 0) {
      presenter.fetchConfig();
    } else {
      showLocationMode(LocationMode);
    }
    binding.firstContainer.setOnClickListener(this::onModeOneClick);
    binding.secondContainer.setOnClickListener(this::onModeTwoClick);
    binding.thirdContainer.setOnClickListener(this::onModeThreeClick);
  }

  @Override public void showConfig(ConfigData config) {
    showLocationMode(config.getLocMode());
  }

  private void onModeOneClick(View view) {
    // The three rows differ only in the second argument, 1 to 3, matching the values
    // showLocationMode handles.
    presenter.updateConfig(1, 1);
  }

  private void onModeTwoClick(View view) {
    presenter.updateConfig(1, 2);
  }

  private void onModeThreeClick(View view) {
    presenter.updateConfig(1, 3);
  }

  /**
   * Exactly one of the three icons gets the selected image; any other value only logs and leaves
   * the icons as they were.
   */
  private void showLocationMode(int locMode) {
    if (locMode == 1) {
      binding.firstIcon.setImageResource(R.drawable.ic_select);
      binding.secondIcon.setImageResource(R.drawable.ic_unselect);
      binding.thirdIcon.setImageResource(R.drawable.ic_unselect);
    } else if (locMode == 2) {
      binding.firstIcon.setImageResource(R.drawable.ic_unselect);
      binding.secondIcon.setImageResource(R.drawable.ic_select);
      binding.thirdIcon.setImageResource(R.drawable.ic_unselect);
    } else if (locMode == 3) {
      binding.firstIcon.setImageResource(R.drawable.ic_unselect);
      binding.secondIcon.setImageResource(R.drawable.ic_unselect);
      binding.thirdIcon.setImageResource(R.drawable.ic_select);
    } else {
      Logs.infoWithTag(LocationModeActivity.class.getSimpleName(), "unknown location mode!");
    }
  }

  @Override public void onModeUpdated(int locMode) {
    ToastUtils.showTextRes(R.string.updated);
    showLocationMode(locMode);
  }
}
