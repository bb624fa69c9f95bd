/*
 * Shows a QR code that binds a device, along with the device's name, bind number and avatar, and
 * lets the user share the code image. onCreate injects dependencies and picks the device, first
 * from the intent and otherwise from the user manager. onStart fills every view from that device
 * each time the screen becomes visible. Sharing writes the displayed bitmap into the media store
 * and offers it through a system chooser.
 */
package cn.dradaria.care.activities.show_code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.common.utils.Logs;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityStack;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.QrCodeGenerator;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SettingsItemBinding;
import unnamed.StatusBarUtils;
import unnamed.UserManager;

public class ShowCodeActivity extends BaseActivity {
    UserManager deviceInfoProvider;

    NubiaCareApi apiService;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    private SettingsItemBinding binding;
    private DeviceInfo deviceInfo;


    /**
     * Takes whatever bitmap iconView currently shows. insertImage returns a content URI string, or
     * null when the insert fails, so only a non-empty result is shared and anything else is
     * logged.
     */
    private void shareQrCode(View ignored) {
        BitmapDrawable drawable = (BitmapDrawable) binding.iconView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        String path = MediaStore.Images.Media
                .insertImage(getContentResolver(), bitmap, getString(R.string.qr_code), null);

        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, getString(R.string.qr_code)));
        } else {
            Logs.info("invalid share path:" + path + ",bitmap=" + bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishPage runs after the default back handling.
        finishPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.navigation_bar));
        binding = SettingsItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DaggerShowCodeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new NetworkModule()).build().inject(this);
        // A device passed in the intent under "device_info" takes priority. Only when it is absent
        // does the screen use the user manager's current device.
        deviceInfo = getIntent().getParcelableExtra("device_info");
        if (deviceInfo == null) {
            deviceInfo = deviceInfoProvider.getCurrentDevice();
        }
    }

    @Override
    protected void onDestroy() {
        // Finishes and drops this activity from ActivityStack before the framework teardown in
        // super.
        finish();
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public int getTitleRes() {
        return R.string.qr_code;
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the texts, avatar, QR code and click listener are reapplied from
        // deviceInfo, which onCreate set.
        super.onStart();
        binding.subtitleView.setText(getString(R.string.bind_code_subtitle, deviceInfo.getName()));
        binding.titleView.setText(getString(R.string.bind_code_title, deviceInfo.getBindNo()));
        // The same sex-based resource is used while loading, on a load error, and when the avatar
        // model is null.
        RequestOptions options = new RequestOptions()
                .placeholder(AppHelper.getSwitchStateRes(deviceInfo.getSex())).error(AppHelper.getSwitchStateRes(deviceInfo.getSex())).fallback(AppHelper.getSwitchStateRes(deviceInfo.getSex()));
        Glide.with(this).load(deviceInfo.getAvator()).apply(options).into(binding.avatarView);
        // The QR code is drawn only for a non-empty bind URL. Otherwise iconView keeps whatever
        // the layout gave it.
        if (!TextUtils.isEmpty(deviceInfo.getBindUrl())) {
            // A fixed 204 dp size converted to pixels for this screen, drawn in black.
            int width = AppUtils.dpToPx(this, 204f);
            Bitmap bitmap = QrCodeGenerator.getInstance().createQrCode(deviceInfo.getBindUrl(), width, getColor(android.R.color.black));
            binding.iconView.setImageBitmap(bitmap);
        }

        // Setting the listener again on each start replaces the previous one instead of adding
        // another.
        binding.actionButton.setOnClickListener(this::shareQrCode);

    }
}
