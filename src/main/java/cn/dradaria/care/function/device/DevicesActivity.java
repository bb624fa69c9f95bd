/*
 * Hosts the device list fragment and wires it to a presenter through DaggerDevicesComponent. Its
 * titlebar's right action opens the QR code screen and its left action closes this screen.
 */
package cn.dradaria.care.function.device;

import android.content.Intent;
import android.os.Bundle;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import unnamed.AppPackageProvider;
import unnamed.FragmentUtil;

public class DevicesActivity extends BaseActivity {
  DevicesPresenter devicesComponent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.devices_activity);
    initTitlebar();
    // After recreation the fragment manager restores the fragment, so it is looked up first and
    // added only when absent; either way the presenter gets bound to the fragment actually shown.
    DevicesFragment devicesFrag = (DevicesFragment) getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    if (devicesFrag == null) {
      devicesFrag = DevicesFragment.newInstance();
      FragmentUtil.addFragment(getSupportFragmentManager(), devicesFrag, R.id.content_fragment);
    }

    // Injection must follow the lookup, because the module wraps that fragment as the presenter's
    // view.
    DaggerDevicesComponent.builder()
        .setAppComponent(MyApplication.getAppComponent())
        .setDevicesModule(new DevicesModule(devicesFrag))
        .build()
        .inject(this);
  }

  private void initTitlebar() {
    titlebar.setTitle(R.string.mine_device);
    titlebar.setRightTextResource(true, R.string.add_device);
    titlebar.setTitleBarClickListener(new TitlebarView.OnTitlebarClickListener() {
      @Override public void onRightClick() {
        Intent intent = new Intent();
        intent.setClassName(AppPackageProvider.getInstance(context).getPackageName(),
            "cn.dradaria.care.activities.qr_code.QrCodeActivity");
        startActivity(intent);
      }

      @Override public void onLeftClick() {
        finish();
      }
    });
  }
}
