/*
 * Screen for entering or editing a child's profile (nickname, gender, birthday, height, weight and
 * portrait) for a bound device, prefilled from intent extras. Tapping a row opens a picker dialog,
 * and its callback writes both the shown text and the matching field. Tapping the avatar runs a
 * permission check, then camera or gallery, then a crop step, each chained through an
 * ActivityResultLauncher. Submit validates the fields, shows a blocking loading dialog and hands
 * the values to the presenter; showMessage then dismisses the dialog and, on success, posts
 * refresh events and moves on to school selection. The presenter and the injected fields are set
 * by EditChildrenInfoComponent at the end of onCreate.
 */
package cn.dradaria.care.activities.edit_children_info;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.choose_school.ChooseSchoolActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.RefreshMsgEvent;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.ActivityEditChildrenInfoBinding;
import unnamed.AppUtils;
import unnamed.AvatarChooserDialog;
import unnamed.DialogUtils;
import unnamed.EditChildrenInfoPresenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.LifecycleHolder2;
import unnamed.LoadingDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.InputLengthFilter;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ToastView;
import unnamed.UriPathResolver;
import unnamed.UserManager;
import unnamed.PreferenceStore;
import unnamed.VideoConstants;

public class EditChildrenInfoActivity extends BasePresenterActivity<EditChildrenInfoPresenter> implements ToastView {

    /**
     * Package-private, like database and dataHolder, so that EditChildrenInfoInjector in the same
     * package can assign it.
     */
    Picasso picasso;
    /**
     * Holds either the portrait URL passed in by the intent or the local file path resolved after
     * cropping. It is used for the remote avatar load and for logging, while imageUri is what gets
     * submitted.
     */
    private String portraitPath;

    private String nickname;

    private String birthday;

    /**
     * Height and weight are whole numbers; 0 means not yet chosen, which validateInput rejects.
     */
    private int height;

    private int weight;

    private static final String TAG = "EditChildrenInfoActivity";
    /**
     * Static and mutable: launchCamera may append a timestamp to it, and the capture callback
     * builds the file from whatever value it holds at that moment, so both see the same name.
     */
    private static String photoFileName = "portrait";

    private ActivityEditChildrenInfoBinding binding;

    private LoadingDialog loadingDialog;

    /**
     * -1 means no gender chosen; otherwise it is the index into R.array.gender_list (0 gives the
     * boy avatar, any other index the girl avatar).
     */
    private int gender = -1;

    private String schoolInfo;

    MyDataBase database;
    UserManager dataHolder;


    @Override
    public int getTitleRes() {
        return R.string.title_device_settings;
    }

    /**
     * Checks the fields in a fixed order and toasts only the first missing one, so the user is
     * prompted for one field at a time.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(R.string.tips_input_child_name);
            return false;
        }

        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show(R.string.tips_choose_birth);
            return false;
        }

        if (gender == -1) {
            ToastUtils.show(R.string.tips_choose_gender);
            return false;
        }

        if (weight == 0) {
            ToastUtils.show(R.string.tips_choose_weight);
            return false;
        }

        if (height == 0) {
            ToastUtils.show(R.string.tips_choose_height);
            return false;
        }

        if (TextUtils.isEmpty(portraitPath) && gender == -1) {
            ToastUtils.show(R.string.tips_choose_portrait);
            return false;
        }
        return true;
    }


    /**
     * Forwards the binding extras and the school info unchanged to ChooseSchoolActivity, then
     * finishes this screen and drops it from ActivityStack so it is no longer on the back stack.
     */
    private void navigateToChooseSchool() {
        Intent intent = new Intent();
        intent.setClass(this, ChooseSchoolActivity.class);
        intent.putExtra("bind_imei", bindImei);
        intent.putExtra("BIND_WATCH", bindWatch);
        intent.putExtra("device_type", deviceType);
        intent.putExtra("SCHOOL_INFO", schoolInfo);
        startActivity(intent);
        finish();
        ActivityStack.remove(this);
    }


    private boolean bindWatch = false;

    /**
     * DEVICE_GENDER, DEVICE_HEIGHT and DEVICE_WEIGHT arrive as strings and are parsed with
     * AppUtils.parseIntSafe; the other extras are stored as given.
     */
    private void readIntentExtras(Intent intent) {
        bindWatch = intent.getBooleanExtra("BIND_WATCH", false);
        portraitPath = intent.getStringExtra("DEVICE_PORTRAIT");
        nickname = intent.getStringExtra("DEVICE_NICKNAME");
        gender = AppUtils.parseIntSafe(intent.getStringExtra("DEVICE_GENDER"));
        birthday = intent.getStringExtra("DEVICE_BIRTHDAY");
        height = AppUtils.parseIntSafe(intent.getStringExtra("DEVICE_HEIGHT"));
        weight = AppUtils.parseIntSafe(intent.getStringExtra("DEVICE_WEIGHT"));
        schoolInfo = intent.getStringExtra("SCHOOL_INFO");
        bindImei = intent.getStringExtra("bind_imei");
        deviceType = intent.getIntExtra("device_type", 0);
    }

    /**
     * Returns the app's external cache dir, creating it when it is not a directory and logging a
     * warning if mkdir fails. getExternalCacheDir can return null when external storage is
     * unavailable, and that null is returned as is.
     */
    private File ensureCacheDir() {
        File dir = MyApplication.getAppContext().getExternalCacheDir();
        if (dir != null) {
            if (!dir.isDirectory()) {
                if (dir.mkdir()) {
                } else {
                    Logs.warnWithTag(TAG, "内部存储不可用，可重启手机重试");
                }
            }
        }
        return dir;
    }


    /**
     * Stores the picked index as gender. If no image has been chosen yet, it also shows the
     * default boy (index 0) or girl avatar and points imageUri at that drawable, so a submit
     * without a photo still has an image URI to send.
     */
    private void onGenderSelected(String[] values, int index) {
        binding.tvGender.setText(values[index]);
        gender = index;
        if (imageUri == null) {
            int res = index == 0 ? R.drawable.hz_boy : R.drawable.hz_girl;
            binding.ivAvatar.setImageDrawable(getDrawable(res));
            imageUri = Uri.parse("android.resource://" + getResources().getResourcePackageName(res)
                    + '/' + getResources().getResourceTypeName(res)
                    + '/' + getResources().getResourceEntryName(res));
        }
    }

    private void onHeightSelected(String[] values, int[] heights, int index) {
        binding.tvHeight.setText(values[index]);
        // values and heights are parallel arrays, so the shown label and the stored number come
        // from the same index.
        height = heights[index];
    }

    private void onWeightSelected(String weight) {
        // The dialog returns the weight as text; the label appends the unit string and the field
        // keeps the parsed integer.
        binding.tvWeight.setText(weight + getString(R.string.unit_weight));
        this.weight = AppUtils.parseIntSafe(weight);
    }

    /**
     * The first callback argument is ignored; only the birthday text is kept.
     */
    private void onBirthdaySelected(int index, String birth) {
        binding.tvBirthday.setText(birth);
        this.birthday = birth;
    }

    /**
     * Bound to the title bar's right button: goes to school selection without validating or
     * submitting.
     */
    private void onNextClick(View v) {
        navigateToChooseSchool();
    }

    private void onClick(View v) {
        // nickname is read from the text box only at submit time; every other field was already
        // set by its picker callback.
        if (v == binding.btnSubmit) {
            nickname = binding.etNickname.getText().toString();
            if (validateInput()) {
                // This dialog consumes the back key; showMessage is where it gets dismissed.
                showLoadingDialog();
                presenter.submitChildInfo(bindImei, nickname, gender, birthday, height, weight, imageUri);
            } else {
                Logs.infoWithTag(TAG, "invalid parameters, nickname=" + nickname + ",gender="
                        + gender + ",birthday=" + birthday + ",height=" + height
                        + ",weight=" + weight + ",imagePath="
                        + portraitPath
                );
            }
        } else if (v == binding.layoutGender) { // 点击选择性别布局
            // The initial selection is always 0, whatever the current gender.
            String[] entries = context.getResources().getStringArray(R.array.gender_list);
            DialogUtils.showListDialog(context, getString(R.string.dialog_title_pick_gender), entries, 0, index -> onGenderSelected(entries, index));
        } else if (v == binding.layoutHeight) { // 点击选择身高布局
            int[] heights = context.getResources().getIntArray(R.array.height_list);
            String[] heightNames = new String[heights.length];
            for (int i = 0; i < heights.length; i++) {
                heightNames[i] = getString(R.string.unit_height, heights[i]);
            }
            // Preselects the row matching the current height, otherwise the middle row; e.g. with
            // 5 entries and no match, index 2.
            int selectIndex = heights.length / 2;
            for (int i = 0; i < heights.length; i++) {
                if (heights[i] == height) {
                    selectIndex = i;
                    break;
                }
            }
            DialogUtils.showListDialog(context, getString(R.string.pick_height), heightNames, selectIndex, index -> onHeightSelected(heightNames, heights, index));
        } else if (v == binding.layoutWeight) { // 点击选择体重布局
            // Outside 10..150 the field itself is reset to 40 before the editor opens, so the
            // editor always starts inside that range.
            if (weight < 10 || weight > 150) {
                weight = 40;
            }
            DialogUtils.showNumberEditDialog(context, getString(R.string.pick_weight), weight, sel -> onWeightSelected(sel));
        } else if (v == binding.layoutBirthday) { // 点击选择生日布局
            DialogUtils.showTimePicker(context, getString(R.string.pick_birthday), 0, (year, value) -> onBirthdaySelected(year,value));
        } else if (v == binding.layoutAvatar) { // 点击选择头像布局
            // If any storage permission is denied, only the first entry of STORAGE_PERMISSIONS is
            // requested; on grant the launcher opens the photo source dialog.
            String[] premissions = PermissionUtils.STORAGE_PERMISSIONS;
            List<String> needPermissions = PermissionUtils.getDeniedPermissions(this, premissions);
            if (needPermissions.size() > 0) {
                storagePermissionLauncher.launch(premissions[0]);
            } else {
                showPhotoSourceDialog();
            }
        }
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * every launcher here is a field initializer.
     */
    private final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback<Boolean>() {

        @Override
        public void onResult(Boolean isGranted) {
            if (isGranted) {
                showPhotoSourceDialog();
            } else {
                Logs.infoWithTag(TAG, "no storage permissions!");
                // On denial the permission explanation dialog is shown instead of the chooser.
                PermissionUtils.showPermissionDialog(EditChildrenInfoActivity.this, PermissionUtils.STORAGE_PERMISSIONS);
            }
        }
    });

    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback<Boolean>() {

        @Override
        public void onResult(Boolean isGranted) {
            if (isGranted) {
                launchCamera();
            } else {
                Logs.infoWithTag(TAG, "no camera permissions!");
                PermissionUtils.showPermissionDialog(EditChildrenInfoActivity.this, PermissionUtils.CAMERA_PERMISSIONS);
            }
        }
    });

    private final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {

        @Override
        public void onResult(ActivityResult result) {
            // Any result other than RESULT_OK, such as the user backing out, leaves the avatar
            // unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // The picked content URI goes straight to cropping.
                startCrop(data.getData());
            }
        }
    });

    private final ActivityResultLauncher<Intent> captureImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {

        @Override
        public void onResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {

                // Reads the file the camera was told to write, from the same cache dir and the
                // current photoFileName.
                File file = new File(ensureCacheDir(), photoFileName);
                if (file.isFile()) {
                    long lastModified = file.lastModified();
                    // Crops only when the file's modification time is newer than the one stored
                    // after the previous capture. The new time is saved before cropping, so a file
                    // whose time does not advance is not cropped again.
                    if (lastModified > PreferenceStore.getDefault()
                            .getLong("lastModified", -1L)) {
                        PreferenceStore.getDefault().putLong("lastModified", lastModified);
                        startCrop(Uri.fromFile(file));
                    }
                }
            }
        }
    });

    private final ActivityResultLauncher<Intent> cropImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {

        @Override
        public void onResult(ActivityResult result) {
            // The crop result is read before the code check so the failure branch can log its
            // error message.
            CropImageView.CropResult cropResult = CropImage.getActivityResult(result.getData());
            if (result.getResultCode() == Activity.RESULT_OK) {
                // imageUri now points at the cropped output and replaces any default or remote
                // portrait URI for submission.
                imageUri = cropResult.getUri();
                // The resolved local path is what RoundedBitmapDrawableFactory loads, so the preview is
                // drawn from the file rather than the URI.
                portraitPath = UriPathResolver.getInstance().getPath(EditChildrenInfoActivity.this, imageUri);
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), portraitPath);
                drawable.setCircular(true);
                binding.ivAvatar.setImageDrawable(drawable);
                Logs.infoWithTag(TAG, "uri =" + imageUri + ",photoPath =" + portraitPath);
            } else {
                Logs.warnWithTag(TAG, "CROP fail:" + result.getResultCode() + ",msg:" + (cropResult != null ? cropResult.getError().getMessage() : ""));
            }
        }
    });

    /**
     * Asks a camera app to write the photo into the cache dir under photoFileName;
     * captureImageLauncher then reads it back from the same place.
     */
    private void launchCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ensureCacheDir(), photoFileName)));
        } else {
            ContentValues contentValues = new ContentValues(1);
            photoFileName = photoFileName + System.currentTimeMillis();
            contentValues.put("_data", new File(ensureCacheDir(), photoFileName).getAbsolutePath());
            Environment.getExternalStorageState();
            File file = new File(ensureCacheDir(), photoFileName);
            String FILE_PROVIDER_AUTHORITY = ".provider";
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider", which must equal the
                // authority of a FileProvider declared by the app.
                fileUri = FileProvider.getUriForFile(MyApplication.getAppContext(), MyApplication.getAppContext().getPackageName() + FILE_PROVIDER_AUTHORITY, file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        // Write permission lets the camera app store the photo at the given URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        captureImageLauncher.launch(intent);
    }

    /**
     * Requests an oval crop at a 5:5 ratio, scaled to 400x400 with auto zoom off; the cropped
     * image comes back through cropImageLauncher.
     */
    private void startCrop(Uri sourceUri) {
        Intent cropIntent = CropImage.activity(sourceUri).setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setFixAspectRatio(false).setAspectRatio(5, 5).setRequestedSize(400, 400).setAutoZoomEnabled(false).setGuidelines(CropImageView.Guidelines.OFF)
                .getIntent(this);
        cropImageLauncher.launch(cropIntent);
    }

    /**
     * Lets the user pick any image via ACTION_GET_CONTENT; the result goes to pickImageLauncher
     * and then to cropping.
     */
    private void pickFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        pickImageLauncher.launch(intent);
    }

    /**
     * 显示图片来源，相机拍照或者从相册选择
     */
    private void showPhotoSourceDialog() {
        AvatarChooserDialog dialog = new AvatarChooserDialog(this, new AvatarChooserDialog.MenuItemListener() {
            @Override
            public void onMenuItemSelected(int itemId) {
                // 1 为拍照，2 为从相册选择
                if (itemId == 1) {
                    // The camera path has its own permission check; on grant,
                    // cameraPermissionLauncher calls launchCamera.
                    String[] premissions = PermissionUtils.CAMERA_PERMISSIONS;
                    List<String> needPermissions = PermissionUtils.getDeniedPermissions(EditChildrenInfoActivity.this, premissions);
                    if (needPermissions.size() > 0) {
                        cameraPermissionLauncher.launch(premissions[0]);
                    } else {
                        launchCamera();
                    }
                } else if (itemId == 2) {
                    pickFromGallery();
                }
            }
        });
        dialog.show(R.menu.contact_head_popup_menu_zhiling);
    }


    private int deviceType;
    private String bindImei;

    /**
     * The image URI submitted with the profile: the gender default drawable URI, the remote
     * portrait URL or the cropped file URI, whichever was set last.
     */
    private Uri imageUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.avatar));
        binding = ActivityEditChildrenInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutAvatar.setOnClickListener(this::onClick);
        binding.btnSubmit.setOnClickListener(this::onClick);
        binding.layoutGender.setOnClickListener(this::onClick);
        binding.layoutBirthday.setOnClickListener(this::onClick);
        binding.layoutHeight.setOnClickListener(this::onClick);
        binding.layoutWeight.setOnClickListener(this::onClick);

        Intent intent = getIntent();
        // Extras are read after the views exist and before they are filled in below.
        readIntentExtras(intent);

        Logs.debugWithTag(TAG, "intent parameters, bindWatch=" + bindWatch + ",nickname="
                + nickname + ",gender=" + gender + ",birthday=" + birthday + ",height="
                + height + ",weight=" + weight + ",imagePath="
                + portraitPath);

        // In binding mode the right button is styled with the active color and made visible. In
        // either mode it leads to onNextClick, and the left button is hidden.
        if (titlebar != null) {
            if (bindWatch) {
                titlebar.showRightText(R.string.setting_wristband_next_step, getColor(R.color.ui_active_text_color));
                titlebar.setBtnRightVisible(true);
            } else {
                titlebar.setRightTextResource(true, R.string.setting_wristband_next_step);
            }
            titlebar.setBtnLeftVisible(false);
            titlebar.setBtnRightClickListener(this::onNextClick);
        }

        // Only portraits starting with "http" are loaded remotely. Success shows a circular bitmap
        // and failure shows the default avatar; both post their view update to the UI thread.
        if (!TextUtils.isEmpty(portraitPath) && portraitPath.startsWith("http")) {
            Glide.with(MyApplication.getAppContext()).asBitmap().load(portraitPath).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(
                        GlideException e, Object model,
                        Target<Bitmap> target, boolean isFirstResource
                ) {
                    runOnUiThread(() -> binding.ivAvatar.setImageResource(R.drawable.default_avatar));
                    return false;
                }

                @Override
                public boolean onResourceReady(
                        Bitmap resource, Object model,
                        Target<Bitmap> target,
                        DataSource dataSource, boolean isFirstResource
                ) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                    drawable.setCircular(true);
                    runOnUiThread(() -> binding.ivAvatar.setImageDrawable(drawable));
                    // Returning true tells Glide this listener has handled the resource.
                    return true;
                }
            }).submit();
            // Set before the load finishes, so submitting without a new photo sends the existing
            // portrait URL.
            imageUri = Uri.parse(portraitPath);
        }

        if (!TextUtils.isEmpty(nickname)) {
            binding.etNickname.setText(nickname);
        }
        // Caps nickname input at VideoConstants.MAX_INPUT_LENGTH via InputLengthFilter.
        binding.etNickname.setFilters(new InputFilter[]{
                new InputLengthFilter(context, binding.etNickname, VideoConstants.MAX_INPUT_LENGTH)
        });

        // Prefilled values are shown only inside the accepted ranges: gender 0 or 1, height
        // 40..220, weight 10..150. Values outside them leave the row blank but stay in the field.
        if (gender == 0 || gender == 1) {
            String[] values = context.getResources().getStringArray(R.array.gender_list);
            binding.tvGender.setText(values[gender]);
        }
        if (!TextUtils.isEmpty(birthday)) {
            binding.tvBirthday.setText(birthday);
        }
        if (height >= 40 && height <= 220) {
            binding.tvHeight.setText(getString(R.string.unit_height, height));
        }
        if (weight >= 10 && weight <= 150) {
            binding.tvWeight.setText(getString(R.string.unit_weight_with_number, weight));
        }

        // Injects the presenter, picasso, dataHolder and database. None of them are set until this
        // call returns, so nothing earlier in onCreate may use them.
        EditChildrenInfoComponent.builder()
                .activityModule(new LifecycleHolder2(this, this))
                .dataModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .setActivity(this);
    }


    /**
     * Reuses one dialog until dismissLoadingDialog clears it; touching outside does not close it.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so the dialog stays up while the
                // request runs.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        if (loadingDialog != null) {
            loadingDialog.setMessage(R.string.dialog_committing);
        }
        loadingDialog.show();
    }

    /**
     * Nulls the reference so the next show builds a fresh dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(int rescode, String msg) {
        // rescode 0 means success; any other code dismisses the dialog, logs the result and toasts
        // msg as given.
        if (rescode == 0) {
            ToastUtils.show(R.string.submit_success);
            // After 800 ms this dismisses the dialog, posts a ChangeBindDeviceEvent with change
            // set and a RefreshMsgEvent, then goes to school selection.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                    changeBindDeviceEvent.setChange(true);
                    EventBus.getDefault().post(changeBindDeviceEvent);
                    // 发送通知刷新消息列表
                    RefreshMsgEvent refreshMsgEvent = new RefreshMsgEvent();
                    EventBus.getDefault().post(refreshMsgEvent);
                    navigateToChooseSchool();
                }
            }, 800);
        } else {
            dismissLoadingDialog();
            Logs.warnWithTag(TAG, "network result:" + msg + ",code=" + rescode);
            ToastUtils.showText(msg);
        }
    }

    /**
     * Back always opens MainActivity and finishes this screen instead of returning to the previous
     * one.
     */
    @Override
    public void onBackPressed() {
        //退回首页
        Intent intent = new Intent(this, MainActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
        ActivityStack.remove(this);
    }
}
