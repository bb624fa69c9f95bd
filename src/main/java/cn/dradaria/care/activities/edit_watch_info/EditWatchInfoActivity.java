/*
 * Shows a watch's profile (avatar, name, real name, gender, birthday, height, weight, school) and
 * sends each edit to the presenter one field at a time. onCreate inflates the layout, routes every
 * row's click to onClick, injects the presenter and repositories through EditWatchInfoComponent,
 * then bindDeviceInfo fills the views from the intent's device_info or the current device. Each
 * edit updates the view and local fields, shows a progress bar and calls one presenter update
 * method; onUpdateResult hides the bar and toasts the outcome. An avatar change runs through
 * registered result launchers: permission request, source dialog, camera or gallery, crop, then
 * upload.
 */
package cn.dradaria.care.activities.edit_watch_info;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.LocationBean;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppPackageProvider;
import unnamed.AppUtils;
import unnamed.AvatarChooserDialog;
import unnamed.DialogUtils;
import unnamed.EditWatchInfoBinding;
import unnamed.EditWatchInfoPresenter;
import unnamed.EditWatchInfoView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PreferenceStore;
import unnamed.ResultHandler;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UriPathResolver;
import unnamed.UserManager;

public class EditWatchInfoActivity extends BasePresenterActivity<EditWatchInfoPresenter> implements EditWatchInfoView {

  private EditWatchInfoBinding binding;

  /**
   * Package-private, like picasso and deviceRepository, so EditWatchInfoInjector can assign it
   * during the inject call in onCreate.
   */
  MyDataBase database;

  Picasso picasso;

  /**
   * Device being edited; name and real name are written back to it after edits so the prefilled
   * dialogs reopen with the latest values.
   */
  private DeviceInfo deviceInfo;
  UserManager deviceRepository;
  /**
   * Starts as the device's stored avatar and is replaced by the cropped image's file path after a
   * crop.
   */
  private String avatarPath;
  /**
   * Index into R.array.genders; 0 selects the male default avatar, any other value the female one,
   * and only 0 or 1 is shown as text.
   */
  private int genderIndex;
  /**
   * Null while the avatar is a built-in default; onGenderSelected swaps the default drawable only
   * while it is null, so a remote or cropped avatar is never replaced by a gender change.
   */
  private Uri avatarUri = null;
  /**
   * Parsed from the device in bindDeviceInfo; a value outside the accepted range is kept but not
   * displayed.
   */
  private int heightCm = 0;
  private int weightKg = 0;
  /**
   * Static, so the value survives between launchCamera and the capture callback; above SDK M,
   * launchCamera appends the current time in milliseconds to it before each capture, and the
   * callback reads the file by the current value.
   */
  private static String photoFileName = "portrait";

  /**
   * Requests one storage permission for the avatar row; on grant it continues to the photo source
   * dialog, on denial it shows the permission explanation dialog.
   */
  private final ResultHandler<String> storagePermissionLauncher = registerForResult(new ActivityResultContracts.RequestPermission(), granted -> {
    if (granted) {
      showPhotoSourceDialog();
    } else {
      Logs.infoWithTag("EditWatchInfoActivity", "no storage permissions!");
      PermissionUtils.showPermissionDialog(this, PermissionUtils.STORAGE_PERMISSIONS);
    }
  });

  /**
   * Same pattern for the camera: a grant opens the camera, a denial shows the camera permission
   * dialog.
   */
  private final ResultHandler<String> cameraPermissionLauncher = registerForResult(new ActivityResultContracts.RequestPermission(), granted -> {
    if (granted) {
      launchCamera();
    } else {
      Logs.infoWithTag("EditWatchInfoActivity", "no camera permissions!");
      PermissionUtils.showPermissionDialog(this, PermissionUtils.CAMERA_PERMISSIONS);
    }
  });
  /**
   * Only RESULT_OK forwards the picked image URI to cropping; a cancelled pick does nothing.
   */
  private final ResultHandler<Intent> pickImageLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    if (result.getResultCode() == Activity.RESULT_OK) {
      startCrop(result.getData().getData());
    }
  });
  /**
   * On RESULT_OK it looks for the file launchCamera pointed EXTRA_OUTPUT at, and crops it only if
   * its modification time is newer than the one stored in preferences. For example, with 1000
   * stored, a file at 1500 is cropped and 1500 stored, while a file still at 1000 is ignored, so
   * an unchanged earlier photo is not cropped again.
   */
  private final ResultHandler<Intent> captureImageLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    if (result.getResultCode() == Activity.RESULT_OK) {
      File file = new File(getImageCacheDir(), photoFileName);
      if (file.isFile()) {
        long lastModified = file.lastModified();
        if (lastModified > PreferenceStore.getDefault().getLong("lastModified", -1L)) {
          PreferenceStore.getDefault().putLong("lastModified", lastModified);
          startCrop(Uri.fromFile(file));
        }
      }
    }
  });

  /**
   * The crop result is parsed before the code is checked so the failure branch can log its error.
   * On success the cropped file is shown as a circular drawable at once, then the URI is uploaded
   * through the presenter.
   */
  private final ResultHandler<Intent> cropImageLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    CropImageView.CropResult cropResult = CropImage.getActivityResult(result.getData());
    if (result.getResultCode() == Activity.RESULT_OK) {
      avatarUri = cropResult.getUri();
      // Resolves the URI to a file path because the RoundedBitmapDrawableFactory.create overload
      // used next takes a path.
      avatarPath = UriPathResolver.getInstance().getPath(this, avatarUri);
      RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), avatarPath);
      bitmapDrawable.setCircular(true);
      binding.avatarImage.setImageDrawable(bitmapDrawable);
      showProgressBar(R.string.male);
      presenter.updateAvator(avatarUri);
      Logs.infoWithTag("EditWatchInfoActivity", "uri =" + avatarUri + ",photoPath =" + avatarPath);
    } else {
      // Logs the result code and, only when a crop result exists, its error message.
      Logs.warnWithTag("EditWatchInfoActivity", "CROP fail:" + result.getResultCode() + ",msg:" + (cropResult != null ? cropResult.getError().getMessage() : ""));
    }
  });

  /**
   * Reads the chosen location from the same INTENT_DATA2 extra the request sent, shows its name,
   * and sends the name, address, getLot and getLat values to the presenter.
   */
  private final ResultHandler<Intent> schoolLauncher = registerForResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    if (result.getResultCode() == Activity.RESULT_OK) {
      LocationBean locationBean = result.getData().getParcelableExtra("INTENT_DATA2");
      binding.schoolText.setText(locationBean.getName());
      presenter.updateSchoolInfo(locationBean.getName(), locationBean.getAddress(), locationBean.getLot(), locationBean.getLat());
      showProgressBar(R.string.male);
    } else {
      Logs.infoWithTag("EditWatchInfoActivity", "no school selecting");
    }
  });

  /**
   * Returns the app's external cache directory, creating one level with mkdir if it is missing.
   * The directory, or null when none is given, is returned whether or not mkdir succeeded, so
   * callers build file paths under it either way.
   */
  private File getImageCacheDir() {
    File file = MyApplication.getAppContext().getExternalCacheDir();
    if (file != null && !file.isDirectory()) {// 是否创建一次
      boolean ret = file.mkdir();// 创建mkdir()只能创建一层文件目录；当需要创建多层文件目录时应当使用mkdirs()。
      if (!ret) {
        Logs.warnWithTag("EditWatchInfoActivity", "内部存储不可用，可重启手机重试");
        return file;
      }
    }
    return file;
  }

  /**
   * The device_info extra wins, otherwise the repository's current device is used, so this must
   * run after injection has set deviceRepository. Gender, height and weight are parsed with
   * AppUtils.parseIntSafe and kept in fields for the later dialogs.
   */
  private void bindDeviceInfo() {
    deviceInfo = getIntent().getParcelableExtra("device_info");
    Logs.debugWithTag("EditWatchInfoActivity", "deviceInfo=" + deviceInfo);
    if (deviceInfo == null) {
      deviceInfo = deviceRepository.getCurrentDevice();
    }
    avatarPath = deviceInfo.getAvator();
    genderIndex = AppUtils.parseIntSafe(deviceInfo.getSex());
    heightCm = AppUtils.parseIntSafe(deviceInfo.getHeight());
    weightKg = AppUtils.parseIntSafe(deviceInfo.getWeight());

    // Only paths starting with "http" (including https) are loaded remotely; anything else,
    // including an empty path, falls back to the gender's default drawable.
    if (!TextUtils.isEmpty(avatarPath) && avatarPath.startsWith("http")) {
      // submit() loads without a view target, so the listener sets the image itself and switches
      // to the UI thread with runOnUiThread.
      Glide.with(MyApplication.getAppContext())
          .asBitmap()
          .load(avatarPath)
          .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
              RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
              roundedDrawable.setCircular(true);
              runOnUiThread(() -> binding.avatarImage.setImageDrawable(roundedDrawable));
              // Returning true tells Glide the resource was handled here.
              return true;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
              runOnUiThread(() -> binding.avatarImage.setImageResource(R.drawable.ic_dials_geektime));
              return false;
            }
          })
          .submit();
      // Marks the avatar as non-default so a later gender change leaves it in place.
      avatarUri = Uri.parse(avatarPath);
    } else {
      int resId = genderIndex == 0 ? R.drawable.ic_avatar_male : R.drawable.ic_avatar_female;
      binding.avatarImage.setImageDrawable(getDrawable(resId));
    }

    if (!TextUtils.isEmpty(deviceInfo.getName())) {
      binding.nameText.setText(deviceInfo.getName());
    }

    // Guards the array index; any other value leaves the gender text as laid out.
    if (genderIndex == 0 || genderIndex == 1) {
      String[] genders = context.getResources().getStringArray(R.array.genders);
      binding.genderText.setText(genders[genderIndex]);
    }

    if (!TextUtils.isEmpty(deviceInfo.getBirthday())) {
      binding.birthdayText.setText(deviceInfo.getBirthday());
    }

    // Accepted range is 40 to 220 cm; for example, a height of 0 or 230 leaves the text unset.
    if (heightCm >= 40 && heightCm <= 220) {
      binding.heightText.setText(getString(R.string.watch_height_format, heightCm));
    }

    // 10 to 150 kg, the same bounds onClick uses before opening the weight dialog.
    if (weightKg >= 10 && weightKg <= 150) {
      binding.weightText.setText(getString(R.string.edit_weight, weightKg));
    }

    if (!TextUtils.isEmpty(deviceInfo.getSchoolInfo())) {
      // The school is stored as JSON; a null parse result leaves the text unchanged.
      LocationBean locationBean = LocationBean.fromJson(deviceInfo.getSchoolInfo());
      if (locationBean != null) {
        binding.schoolText.setText(locationBean.getName());
      }
    }

    if (!TextUtils.isEmpty(deviceInfo.getRealName())) {
      binding.realNameText.setText(deviceInfo.getRealName());
    }


  }

  /**
   * Single click handler for every row. Each branch only opens a dialog or screen; the callbacks
   * below perform the update.
   */
  private void onClick(View v) {
    // Devices without management permission get a toast and no edit; the check reads the
    // repository's current device, not deviceInfo.
    if (!AppHelper.isManagement(deviceRepository.getCurrentDevice().getPermissions())) {
      ToastUtils.showMessage(context.getString(R.string.not_management, context.getString(R.string.not_add_watch_edit)));
      return;
    }

    if (v == binding.genderRow) {
      final String[] stringArray = context.getResources().getStringArray(R.array.genders);
      // Preselects index 0 whatever the current gender is.
      DialogUtils.showListDialog(context, getString(R.string.watch_gender), stringArray, 0,
          index -> EditWatchInfoActivity.this.onGenderSelected(stringArray, index)
      );

    } else if (v == binding.heightRow) {
      // Labels come from R.array.heights. The entry equal to heightCm is preselected, or the
      // middle one when none matches; for example, 11 values with no match preselect index 5.
      final int[] heightValues = context.getResources().getIntArray(R.array.heights);
      String[] heightLabels = new String[heightValues.length];
      for (int i = 0; i < heightValues.length; i++) {
        heightLabels[i] = getString(R.string.watch_height_format, heightValues[i]);
      }
      int defaultIndex = heightValues.length / 2;
      for (int i = 0; i < heightValues.length; i++) {
        if (heightValues[i] == heightCm) {
          defaultIndex = i;
          break;
        }
      }
      DialogUtils.showListDialog(context, getString(R.string.height), heightLabels, defaultIndex,
          index -> EditWatchInfoActivity.this.onHeightSelected(heightLabels, heightValues, index));
    } else if (v == binding.weightRow) {
      // An unset or out-of-range weight opens the number dialog at 40.
      if (weightKg < 10 || weightKg > 150) {
        weightKg = 40;
      }
      DialogUtils.showNumberEditDialog(context, getString(R.string.weight_settings),
          weightKg, EditWatchInfoActivity.this::onWeightSelected);
    } else if (v == binding.birthdayRow) {
      DialogUtils.showTimePicker(context, getString(R.string.birthday), 0,
          (i, date) -> EditWatchInfoActivity.this.onBirthdaySelected(i, date));

    } else if (v == binding.avatarRow) {
      // If any storage permission is reported denied, only the array's first entry is requested;
      // the launcher callback opens the source dialog on grant.
      String[] storagePermissions = PermissionUtils.STORAGE_PERMISSIONS;
      List<String> mPermission = PermissionUtils.getDeniedPermissions(this, storagePermissions);
      Log.d("ssssssssss", "sssssssssPermission==》" + new Gson().toJson(mPermission));
      if (mPermission.size() > 0) {
        storagePermissionLauncher.deliver(storagePermissions[0]);
      } else {
        showPhotoSourceDialog();
      }
    } else if (v == binding.nameRow) {
      DialogUtils.showPrefilledEditDialog(context, getString(R.string.device_name),
          deviceInfo.getName(), name -> EditWatchInfoActivity.this.onNameConfirmed(name));
    } else if (v == binding.realNameRow) {
      // Empty input is rejected with a toast; otherwise the view, presenter and deviceInfo are
      // updated, the last so that reopening the dialog prefills the new name.
      DialogUtils.showPrefilledEditDialog(context, getString(R.string.watch_real_name),
          deviceInfo.getRealName(), name -> {
            if (TextUtils.isEmpty(name)) {
              ToastUtils.showMessageRes(R.string.nick_empty);
            } else {
              binding.realNameText.setText(name);
              presenter.updateRealName(name);
              deviceInfo.setRealName(name);
            }
          });
    }else if (v == binding.schoolRow){
      //跳转学校位置选择页面
      Intent intent = new Intent();
      // The location picker is started by class name inside the package AppPackageProvider
      // reports, with INTENT_TYPE 3 and the current school in INTENT_DATA2; schoolLauncher reads
      // the result back from the same extra.
      intent.setClassName(AppPackageProvider.from(this).getTargetPackage(),
          "com.dorrelix.location.function.security_guard.ChooseLocationActivity");
      intent.putExtra("INTENT_TYPE", 3);
      intent.putExtra("INTENT_DATA2", LocationBean.fromJson(deviceInfo.getSchoolInfo()));
      schoolLauncher.deliver(intent);
    }
  }

  /**
   * Sends the new index to the presenter. While the avatar is still a default, it shows the
   * matching default drawable and records an android.resource URI for it, built from package, type
   * and entry name. That makes avatarUri non-null, so any later gender change keeps the drawable
   * as it is.
   */
  private void onGenderSelected(String[] parent, int position) {
    binding.genderText.setText(parent[position]);
    genderIndex = position;
    showProgressBar(R.string.male);
    presenter.updateSex(genderIndex);
    if (avatarUri == null) {
      int resId = genderIndex == 0 ? R.drawable.ic_avatar_male : R.drawable.ic_avatar_female;
      binding.avatarImage.setImageDrawable(getDrawable(resId));
      avatarUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
          getResources().getResourcePackageName(resId) + '/' +
          getResources().getResourceTypeName(resId) + '/' + getResources().getResourceEntryName(resId));
    }
  }

  /**
   * index addresses both arrays built in onClick, so they must keep the same length and order.
   */
  private void onHeightSelected(String[] heightLabels, int[] heightValues, int index) {
    binding.heightText.setText(heightLabels[index]);
    heightCm = heightValues[index];
    showProgressBar(R.string.male);
    presenter.updateHeight(heightCm);
  }

  /**
   * weight is the dialog's raw text: it is shown with the kg suffix, then parsed for the field and
   * the upload.
   */
  private void onWeightSelected(String weight) {
    binding.weightText.setText(weight + getString(R.string.kg));
    weightKg = AppUtils.parseIntSafe(weight);
    showProgressBar(R.string.male);
    presenter.updateWeight(weightKg);
  }

  /**
   * Shows the picked date and sends the same string to the presenter.
   */
  private void onBirthdaySelected(final int position, final String date) {
    binding.birthdayText.setText(date);
    showProgressBar(R.string.male);
    presenter.updateBirthday(date);
  }

  /**
   * Same empty-name rule as the real name; deviceInfo is updated so the next name dialog prefills
   * the new value.
   */
  private void onNameConfirmed(String name) {
    if (TextUtils.isEmpty(name)) {
      ToastUtils.showMessageRes(R.string.nick_empty);
    } else {
      binding.nameText.setText(name);
      showProgressBar(R.string.male);
      presenter.updateName(name);
      deviceInfo.setName(name);
    }
  }

  /**
   * 启动camera
   * 适配 {@link FileProvider}
   */
  private void launchCamera() {
    // Up to SDK M the camera gets a plain file URI for the current name. Above M a timestamp is
    // first appended to the name, and from N the file is shared through the FileProvider authority
    // packageName + ".provider".
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      File file = new File(getImageCacheDir(), photoFileName);
      Uri uri = Uri.fromFile(file);
      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    } else {
      ContentValues contentValues = new ContentValues(1);
      photoFileName += System.currentTimeMillis();
      contentValues.put(MediaStore.Images.Media.DATA, new File(getImageCacheDir(), photoFileName).getAbsolutePath());
      Context context = MyApplication.getAppContext();
      Environment.getExternalStorageState();
      File file = new File(getImageCacheDir(), photoFileName);
      Uri uri;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
      } else {
        uri = Uri.fromFile(file);
      }
      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    }
    // Together with the read grant above, lets the camera app write to the content URI it
    // receives.
    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    // The result arrives in captureImageLauncher, which looks the file up by the current
    // photoFileName.
    captureImageLauncher.deliver(cameraIntent);
  }

  /**
   * Opens the cropper on the URI with an oval overlay, a 5:5 ratio, output requested at 400 by 400
   * and auto zoom off; the result returns through cropImageLauncher.
   */
  private void startCrop(Uri data) {
    Intent cropIntent = CropImage.activity(data)
        .setGuidelines(CropImageView.Guidelines.ON)
        .setCropShape(CropImageView.CropShape.OVAL)//圆形截图
        .setFixAspectRatio(false).setAspectRatio(5, 5).setRequestedSize(400, 400).setAutoZoomEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
        .getIntent(EditWatchInfoActivity.this);
    cropImageLauncher.deliver(cropIntent);
  }

  private void pickImageFromGallery() {
    final Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    pickImageLauncher.deliver(intent);
  }

  /**
   * Menu index 1 means camera and 2 means gallery; other indices do nothing. The camera path
   * requests the first camera permission when any is denied and launches only after it is granted.
   */
  private void showPhotoSourceDialog() {
    final AvatarChooserDialog alert = new AvatarChooserDialog(this, new AvatarChooserDialog.MenuItemListener() {
      @Override
      public void onMenuItemSelected(int index) {
        // 1: take a photo, 2: pick an image from the gallery
        if (index == 1) {
          String[] mPermissions = PermissionUtils.CAMERA_PERMISSIONS;
          List<String> mPermission = PermissionUtils.getDeniedPermissions(EditWatchInfoActivity.this, mPermissions);
          if (mPermission.size() > 0) {
            cameraPermissionLauncher.deliver(mPermissions[0]);
          } else {
            launchCamera();
          }
        } else if (index == 2) {
          pickImageFromGallery();
        }
      }
    });
    alert.showMenu(R.menu.avatar_photo_dialog_menu);

  }

  /**
   * Shared reply for every presenter update: status 0 shows the success toast; any other code
   * toasts the returned message and logs it together with the code.
   */
  @Override
  public void onUpdateResult(int statusCode, String message) {
    hideProgressBar();
    if (statusCode == 0) {
      ToastUtils.showMessageRes(R.string.setting_success);
    } else {
      Logs.warnWithTag("EditWatchInfoActivity", "network result:" + message + ",code=" + statusCode);
      ToastUtils.showMessage(message);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarColor(this, getColor(R.color.c500));

    // The binding must exist before the listeners are set and before bindDeviceInfo writes to its
    // views.
    binding = EditWatchInfoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.avatarRow.setOnClickListener(this::onClick);
    binding.nameRow.setOnClickListener(this::onClick);
    binding.realNameRow.setOnClickListener(this::onClick);
    binding.genderRow.setOnClickListener(this::onClick);
    binding.birthdayRow.setOnClickListener(this::onClick);
    binding.heightRow.setOnClickListener(this::onClick);
    binding.weightRow.setOnClickListener(this::onClick);
    binding.schoolRow.setOnClickListener(this::onClick);
    // Sets presenter, deviceRepository, database and picasso; it must come before bindDeviceInfo,
    // which may fall back to deviceRepository.
    EditWatchInfoComponent.newBuilder().appModule(new LifecycleHolder2(this, this))
        .activityModule(new NetworkModule())
        .appComponent(MyApplication.getAppComponent())
        .build().inject(this);

    bindDeviceInfo();
  }

  @Override
  public int getTitleRes() {
    return R.string.edit_watch_info;
  }
}
