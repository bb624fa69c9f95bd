/*
 * Shows and edits a tracked device's child profile (avatar, name and phone) and links to the code
 * screen, watch-info editing and unbind or reset. onCreate inflates the view binding, wires every
 * row to onClick, injects through ChildrenDetailComponent, and then loads the device from the
 * intent or from the device store. An avatar change runs a chain: storage permission, chooser
 * dialog, camera or gallery, crop, and finally upload through the presenter. Name and phone edits
 * go through prefilled dialogs to the presenter. The presenter answers through onResult(type,
 * code, message), where type 9 means a profile update, type 1 means unbind, and code 0 means
 * success.
 */
package cn.dradaria.care.activities.children_detail;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.edit_watch_info.EditWatchInfoActivity;
import cn.dradaria.care.activities.reset_watch.ResetWatchActivity;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.AvatarChooserDialog;
import unnamed.DeviceInfoSource;
import unnamed.DialogUtils;
import unnamed.EditChildrenDetailBinding;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PreferenceStore;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultListener3;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UriPathResolver;

public class EditChildrenDetailActivity extends BasePresenterActivity<EditChildrenDetailPresenter> implements ResultListener3 {
    //修改儿童信息页面
    private static final String TAG = "EditChildrenDetailActivity";
    /**
     * Static, so its value is shared across instances. On API 24 and above, launchCamera appends
     * the current millisecond time on each capture, turning "portrait" into "portrait" plus a
     * millis value and then appending another on the next capture. The camera callback looks for
     * the file under whatever the value is at that moment.
     */
    private static String photoFileName = "portrait";
    /**
     * Set by EditChildrenDetailInjector during component injection, which is why this field and
     * the next two are package-private; they are null until inject runs in onCreate.
     */
    DeviceInfoSource deviceInfoStore;
    MyDataBase database;
    Picasso picasso;
    private EditChildrenDetailBinding binding;
    /**
     * Taken from the "device_info" intent extra or from the store's current device. onClick reads
     * its identity to choose between reset and plain unbind.
     */
    private DeviceInfo deviceInfo;
    /**
     * Starts as the device's stored avatar. After a crop it is replaced by the resolved local file
     * path, which is used to decode the circular preview.
     */
    private String avatarPath;
    /**
     * Holds the parsed remote avatar URL after onCreate, or the cropped image URI after a crop.
     * The presenter skips http URIs when building the upload part.
     */
    private Uri photoUri = null;

    /**
     * Launchers are registered as field initializers, so they exist before the activity starts, as
     * the Activity Result API requires. If granted, the avatar chooser opens; if denied, the
     * denial is logged and the permission explanation dialog is shown.
     */
    private final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback<Boolean>() {
        @Override
        public void onResult(Boolean result) {
            if (result) {
                showAvatarChooser();
            } else {
                Logs.infoWithTag(TAG, "no storage permissions!");
                PermissionUtils.showPermissionDialog(EditChildrenDetailActivity.this, PermissionUtils.STORAGE_PERMISSIONS);
            }
        }
    });
    /**
     * Same pattern for the camera permission requested from the chooser: if granted, the camera
     * opens immediately.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback<Boolean>() {
        @Override
        public void onResult(Boolean result) {
            if (result) {
                launchCamera();
            } else {
                Logs.infoWithTag(TAG, "no camera permissions!");
                PermissionUtils.showPermissionDialog(EditChildrenDetailActivity.this, PermissionUtils.CAMERA_PERMISSIONS);
            }
        }
    });
    /**
     * Only RESULT_OK is handled. The picked content URI from the result intent goes straight to
     * cropping, and a cancel does nothing.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<androidx.activity.result.ActivityResult>() {
        @Override
        public void onResult(androidx.activity.result.ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                Uri uri = data.getData();
                startCrop(uri);
            }
        }
    });
    /**
     * Crops only when the captured file exists and its modification time is newer than the
     * "lastModified" preference, which defaults to -1 so the first capture always passes. For
     * example, with 500 stored and a file time of 800, it stores 800 and crops; a later result
     * while the file still reads 800 is skipped.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<androidx.activity.result.ActivityResult>() {
        @Override
        public void onResult(androidx.activity.result.ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                // 根据文件地址创建文件
                File file = new File(getCacheDirectory(), photoFileName);
                if (file.isFile()) {
                    long lastModified = file.lastModified();
                    PreferenceStore store = PreferenceStore.getDefault();
                    long oldValue = store.getLong("lastModified", -1L);
                    if (lastModified > oldValue) {
                        store.putLong("lastModified", lastModified);
                        startCrop(Uri.fromFile(file));
                    }
                }
            }
        }
    });

    //裁剪头像页面跳转
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<androidx.activity.result.ActivityResult>() {
        @Override
        public void onResult(androidx.activity.result.ActivityResult result) {
            // Read before the result code is checked so that the failure branch can log the crop
            // error. It may be null when the crop screen returned no data.
            CropImageView.CropResult cropResult = CropImage.getActivityResult(result.getData()); //获取切图完成之后的结果
            if (result.getResultCode() == RESULT_OK) {
                photoUri = cropResult.getUri(); //获取切图完成之后的uri
                // Resolves the cropped URI to a file path because RoundedBitmapDrawableFactory is
                // given a path here, showing the circular preview before the upload finishes.
                avatarPath = UriPathResolver.getInstance().getPath(EditChildrenDetailActivity.this, photoUri);
                // 圆角
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), avatarPath);
                drawable.setCircular(true);

                binding.avatarImage.setImageDrawable(drawable);
                showLoading(2131821653);
                // The loading indicator stays up until the presenter reports type 9 through
                // onResult, which hides it for both success and error.
                presenter.uploadAvatar(photoUri);
                Logs.infoWithTag(TAG, "uri =" + photoUri + ",photoPath =" + avatarPath);
            }
            else
            {
                if (cropResult != null) {
                    Logs.warnWithTag(TAG, "CROP fail:" + result.getResultCode() + ",msg:" + cropResult.getError().getMessage());
                }
                else
                    Logs.warnWithTag(TAG, "CROP fail:" + result.getResultCode() + ",msg:");
            }
        }
    });

    /**
     * Closes this screen only when the reset screen returns RESULT_OK, and ignores any other
     * result.
     */
    private final ActivityResultLauncher<Intent> resetWatchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        }
    });

    /**
     * Uses the application's external cache directory, which can be null. If the directory exists
     * but is not a directory, it tries mkdir. It returns cacheDir in every path and only logs a
     * warning when mkdir fails.
     */
    private File getCacheDirectory() {
        File cacheDir = MyApplication.getAppContext().getExternalCacheDir();
        // Yes, SDCARD may be unavailable
        if (cacheDir != null && !cacheDir.isDirectory()) {
            boolean result = cacheDir.mkdir();
            if (result)
                return cacheDir;
            Logs.warnWithTag(TAG, "内部存储不可用，可重启手机重试");
        }
        return cacheDir;
    }

    @Override
    public int getTitleRes() {
        return 2131820975;
    }

    /**
     * Sends the logged-in user's openid. The loading indicator started here is hidden when
     * onResult receives type 1.
     */
    private void unbindDevice() {
        presenter.unbindDevice(deviceInfoStore.getUserInfo().getOpenid());
        showLoading(2131821653);
    }

    /**
     * An empty number shows a toast and returns before any loading or request. Otherwise the row
     * text is updated before the server confirms.
     */
    private void updatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(2131821789);
            return;
        }
        showLoading(2131821653);
        binding.phoneText.setText(phone);
        presenter.updatePhone(phone);
    }

    /**
     * Below API 24 the camera is given a plain file URI with the unchanged name. From API 24 on,
     * the name gets a time suffix and the file is shared through a FileProvider content URI with
     * the authority package name + ".provider". Read and write grant flags are added so the camera
     * app can write to the URI.
     */
    private void launchCamera() {
        Intent greetIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        greetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 根据系统版本做兼容
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion < Build.VERSION_CODES.N) { // 7.0 以下系统适配逻辑
            greetIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCacheDirectory(), photoFileName)));
        } else {
            ContentValues contentValues = new ContentValues(1);
            photoFileName += System.currentTimeMillis();
            contentValues.put(MediaStore.Images.Media.DATA, new File(getCacheDirectory(), photoFileName).getAbsolutePath());
            Environment.getExternalStorageState();
            File file= new File(getCacheDirectory(), photoFileName);
            if (currentVersion >= Build.VERSION_CODES.N) { // 7.0 及以上版本适配逻辑
                Uri contentUri = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + ".provider", file);
                greetIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            }
            else {
                greetIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
        }
        // 设置读写权限 0x002
        greetIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 跳转
        cameraLauncher.launch(greetIntent);
    }

    /**
     * Opens the cropper with an oval shape, a 5:5 aspect ratio and a requested 400×400 output. The
     * result comes back to cropLauncher.
     */
    private void startCrop(Uri uri) {
        Intent intent = CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setFixAspectRatio(false)
                .setAspectRatio(5, 5)
                .setRequestedSize(400, 400)
                .setAutoZoomEnabled(false)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .getIntent(EditChildrenDetailActivity.this);
        cropLauncher.launch(intent);
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        galleryLauncher.launch(intent);
    }

    /**
     * Menu id 1 opens the camera and id 2 the gallery; any other id is ignored. For the camera,
     * only the first entry of CAMERA_PERMISSIONS is requested when any of them is denied.
     */
    private void showAvatarChooser() {
        AvatarChooserDialog chooserDialog = new AvatarChooserDialog(EditChildrenDetailActivity.this, new AvatarChooserDialog.MenuItemListener() {
            @Override
            public void onMenuItemSelected(int id) {
                if (id == 1) { // 调用相机
                    String[] permissions = PermissionUtils.CAMERA_PERMISSIONS;
                    List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(EditChildrenDetailActivity.this, permissions);
                    if (deniedPermissions.size() > 0) {//需要摄像头属性
                        cameraPermissionLauncher.launch(permissions[0]);
                    } else {//可以跳转到摄像头
                        launchCamera();
                    }
                } else if (id == 2) { // 调用系统相册
                    pickImageFromGallery();
                }
            }
        });
        chooserDialog.show(2131492948);
    }

    /**
     * The show-code, edit-watch and unbind rows return early, so they stay usable without operate
     * permission. Every row after the permission check requires AppHelper.hasOperatePermission on
     * the current device's permissions.
     */
    private void onClick(View view) {
        // show code
        if (view == binding.showCodeItem) {
            startActivity(new Intent(context, ShowCodeActivity.class));
            return;
        }
        // edit watch
        if (view == binding.editWatchInfoItem) {
            startActivity(new Intent(context, EditWatchInfoActivity.class));
            return;
        }
        // reset watch
        if (view == binding.unbindItem) {
            // unbind dialog
            if ("admin".equals(deviceInfo.getIdentity()) && AppUtils.isAvailable()) {
                Intent intent = new Intent(context, ResetWatchActivity.class);
                intent.putExtra("open_id", deviceInfoStore.getUserInfo().getOpenid());
                resetWatchLauncher.launch(intent);
            }
            else {
                DialogUtils.showTwoButtonDialog(context, getString(2131822110), getString(2131822108),
                        EditChildrenDetailActivity.this::unbindDevice);
            }
            return;
        }
        if (!AppHelper.hasOperatePermission(deviceInfoStore.getCurrentDevice().getPermissions())) {
            ToastUtils.showTextToast(context.getString(2131821663, context.getString(2131822200)));
            return;
        }
        // The storage permission must be granted before the chooser opens; only the first entry of
        // STORAGE_PERMISSIONS is requested.
        if (view == binding.avatarItem) { // photo
            String[] permissions = PermissionUtils.STORAGE_PERMISSIONS;
            List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(EditChildrenDetailActivity.this, permissions);
            if (deniedPermissions.size() > 0) {//需要存储属性
                storagePermissionLauncher.launch(permissions[0]);
            } else {
                showAvatarChooser();
            }
        }
        else if (view == binding.nameItem) { // name
            // The dialog is prefilled with the current name. Empty input shows a toast and sends
            // nothing; otherwise the row is updated before the request is made.
            DialogUtils.showPrefilledEditDialog(context, getString(2131821044),
                    binding.nameText.getText().toString(), new DialogUtils.StringCallback() {
                        @Override
                        public void onResult(String text) {
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.showToast(2131821662);
                                return;
                            }
                            binding.nameText.setText(text);
                            showLoading(2131821653);
                            presenter.updateName(text);
                        }
                    });
        }
        else if (view == binding.phoneItem) { // parent's phone number
            DialogUtils.showPrefilledRowDialog(context, getString(2131821789),
                    binding.phoneText.getText().toString(), EditChildrenDetailActivity.this::updatePhone);
        }
    }

    @Override
    public void onResult(int type, int resultCode,String result) {
        hideLoading();
        if (type == 9) { // update info
            if (resultCode == 0) {
                ToastUtils.showToast(2131821472);
            } else {
                Logs.warnWithTag(TAG, "network result:" + result + ",code=" + resultCode);
                ToastUtils.showTextToast(result);
            }
        } else if (type == 1) { // unbind device
            // On success the presenter has already deleted the unbound device from the database on
            // the io thread. The first remaining device therefore becomes current; if none remain,
            // the current device is cleared and BankMainActivity opens. In both cases this screen
            // finishes after a delay.
            if (resultCode == 0) {
                ToastUtils.showToast(2131822109);
                List<DeviceInfo> deviceInfoList = database.getDeviceInfoDao().getAll();
                if (deviceInfoList != null && deviceInfoList.size() > 0) {
                    DeviceInfo deviceInfo = deviceInfoList.get(0);
                    deviceInfoStore.switchDevice(deviceInfo.getImei());
                }
                else {
                    deviceInfoStore.setCurrentDevice(null);
                    startActivity(new Intent(context, BankMainActivity.class));
                }
                finishDelayed();
            }
            else {
                Logs.warnWithTag(TAG, "network result:" + result + ",code=" + resultCode);
                ToastUtils.showTextToast(result);
            }
        }
    }

    /**
     * The component injection sets the presenter, deviceInfoStore, database and picasso before the
     * current device is read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(2131099723));

        binding = EditChildrenDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.avatarItem.setOnClickListener(v -> onClick(v));
        binding.nameItem.setOnClickListener(v -> onClick(v));
        binding.phoneItem.setOnClickListener(v -> onClick(v));
        binding.showCodeItem.setOnClickListener(v -> onClick(v));
        binding.editWatchInfoItem.setOnClickListener(v -> onClick(v));
        binding.unbindItem.setOnClickListener(v -> onClick(v));
        // Injection comes before the device fallback below, which reads deviceInfoStore.
        ChildrenDetailComponent.builder().setActivityModule(new LifecycleHolder2(this, this))
                .setAppComponent(MyApplication.getAppComponent())
                .setNetworkModule(new NetworkModule()). build()
                .inject(this);

        // The intent extra takes priority. Without it, the screen edits the store's current
        // device, which is why injection must already have run.
        deviceInfo = getIntent().getParcelableExtra("device_info");
        Logs.debugWithTag(TAG, "deviceInfo=" + deviceInfo);
        if (deviceInfo == null) {
            deviceInfo = deviceInfoStore.getCurrentDevice();
        }
        avatarPath = deviceInfo.getAvator();
        // Sex is parsed with parseIntSafe. A value of 0 selects one default avatar drawable and
        // any other value selects the other.
        int sex = AppUtils.parseIntSafe(deviceInfo.getSex());
        // Only avatars starting with "http" are loaded through Glide. submit() has no view target,
        // so the listener sets the image itself on the UI thread: a fallback drawable on failure,
        // or a circular bitmap on success. Returning true from onResourceReady marks the resource
        // as handled.
        if (!TextUtils.isEmpty(avatarPath) && avatarPath.startsWith("http")) {
            Glide.with(MyApplication.getAppContext()).asBitmap().load(avatarPath).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap>
                        imageTarget, boolean b) {
                    runOnUiThread(() -> binding.avatarImage.setImageResource(2131231031));
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> imageTarget, DataSource dataSource, boolean b) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    drawable.setCircular(true);
                    runOnUiThread(() -> binding.avatarImage.setImageDrawable(drawable));
                    return true;
                }
            }).submit();
            // Keeps the remote URL as photoUri. The presenter would skip it when building an
            // upload part, because its scheme starts with "http".
            photoUri = Uri.parse(avatarPath);
        }
        else {
            int avatarId = (sex == 0) ? 2131231020 : 2131231044;
            binding.avatarImage.setImageDrawable(getDrawable(avatarId));
        }
        // Empty name or phone values leave the layout's own text in place.
        if (!TextUtils.isEmpty(deviceInfo.getName())) {
            binding.nameText.setText(deviceInfo.getName());
        }
        if (!TextUtils.isEmpty(deviceInfo.getPhone())) {
            binding.phoneText.setText(deviceInfo.getPhone());
        }

    }
}
