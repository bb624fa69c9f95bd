/*
 * Shows one watch's profile and lets the user edit it, add a new watch or unbind the current one,
 * depending on intent extras read at creation. onCreate binds the views, runs the injection and
 * then sets up the title bar, which drives the flow. In add mode the right button validates and
 * calls addDevice. Otherwise it toggles between viewing and editing, and calls updateDevice on
 * leaving edit mode. The getters expose the form through EquipmentDataView, and callbacks such as
 * onDeviceListLoaded, onAddSuccess, onUpdateSuccess and onUnbindSuccess refill or close the page,
 * while dialogs, pickers and child activities write their results straight into the text views
 * that hold the form state.
 */
package cn.dradaria.care.activities.equipment_data;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.qr_code.QrCodeActivity;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.customview.ItemValueView;
import cn.dradaria.common.utils.Logs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.LifecycleHolder2;
import unnamed.AppPackageProvider;
import unnamed.AvatarChooserDialog;
import unnamed.AvatarPicker;
import unnamed.DialogUtils;
import unnamed.EquipmentDataView;
import unnamed.KeyboardUtils;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PermissionRequester;
import unnamed.PreferenceStore;
import unnamed.EquipmentDataBinding;
import unnamed.ToastUtils;
import unnamed.UserManager;
import io.reactivex.rxjava3.functions.Consumer;

public class EquipmentDataActivity extends BasePresenterActivity<EquipmentDataPresenter> implements EquipmentDataView,
        View.OnClickListener, ItemValueView.OnValueClickListener {

    ImageView statusIcon;
    TextView percentText;
    TextView nameText;
    EditText sexText;
    EditText birthdayText;
    EditText heightText;
    EditText weightText;
    EditText imeiText;
    TextView phoneText;
    TextView guardianPhoneText;
    TextView guardianName;
    TextView relationText;

    LinearLayout scrollContainer;
    LinearLayout nameRow;
    LinearLayout sexRow;
    LinearLayout heightRow;
    LinearLayout weightRow;
    LinearLayout avatarRow;
    LinearLayout birthdayRow;
    LinearLayout imeiRow;
    LinearLayout phoneRow;
    LinearLayout relationRow;
    FilletButton saveButton;
    RoundedImageView avatarImage;
    RoundedImageView relationImage;
    ItemValueView nameItem;

    /**
     * Source of the current device, whose identity decides who may edit fields and which unbind
     * warning is shown.
     */
    @Inject
    UserManager accountManager;
    /**
     * Not injected; it is assigned in initTitleBar before fillDefaultValues reads the saved
     * account from it.
     */
    PreferenceStore preferences;
    @Inject
    MyDataBase database;
    @Inject
    Picasso picasso;

    /**
     * Set from the isFromQR extra; when true, both back paths go to QrCodeActivity instead of the
     * previous screen.
     */
    private boolean fromQrCode = false;
    /**
     * Created in initComponents; handles camera capture, gallery picks and their activity results
     * for the avatar.
     */
    private AvatarPicker imagePicker;

    /**
     * Battery and connection status icons; onDeviceListLoaded shows only the first one.
     */
    private final int[] statusIconIds = {
            R.drawable.ic_device_charging,
            R.drawable.ic_device_low_power,
            R.drawable.ic_device_medium_power,
            R.drawable.ic_device_full_power,
            R.drawable.ic_device_offline
    };

    private final int[] genderIconIds = {
            R.drawable.ic_device_charging,
            R.drawable.ic_device_low_power_small,
            R.drawable.ic_device_medium_power_small,
            R.drawable.ic_device_offline
    };

    /**
     * Last known gender code, used as the preselection of the gender dialog.
     */
    String sex = "";
    /**
     * Remote avatar address of the loaded device, or empty; with no local image it decides whether
     * a gender change swaps the picture.
     */
    String avatarUrl = "";
    /**
     * Local image chosen through imagePicker; null until a pick returns a uri, and exposed as a
     * path through getAvatarPath.
     */
    Uri avatarUri;
    /**
     * From the isadd extra: true when adding a new watch, false when viewing and editing an
     * existing one.
     */
    boolean isAdd;
    /**
     * IMEI from the intent; in add mode it is shown as is, otherwise it selects which loaded
     * device fills the form.
     */
    String imei;
    /**
     * Used only when not adding: flipped by each right-button tap that passes validation.
     */
    boolean editing;
    /**
     * Relation sent with the device; replaced by a non-empty guardian name on commit or by the
     * RelationshipActivity result.
     */
    String relationName = "爸爸";
    int relationshipImageId;
    /**
     * Stays 1 unless RelationshipActivity returns a relation_id, and falls back to 1 when that
     * extra is missing.
     */
    int relationId = 1;
    /**
     * Last parsed weight and height; they seed the number pickers when the matching text is empty.
     */
    int weight;
    int height;

    private EquipmentDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd = getIntent().getBooleanExtra("isadd", false);
        imei = getIntent().getStringExtra("imei");

        binding = EquipmentDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nameItem = binding.areaName;
        statusIcon = binding.imgStatus;
        percentText = binding.textPercent;
        nameText = binding.textName;
        sexText = binding.textSex;
        birthdayText = binding.textBirthday;
        heightText = binding.textHeight;
        weightText = binding.textWeight;
        imeiText = binding.textImei;
        phoneText = binding.textPhone;
        guardianPhoneText = binding.textGuardianPhone;
        guardianName = binding.textGuardianName;
        relationText = binding.textRelationship;
        scrollContainer = binding.scrollContainer;
        nameRow = binding.rowName;
        LinearLayout rowFour = binding.rowFour;
        sexRow = binding.rowSex;
        heightRow = binding.rowHeight;
        weightRow = binding.rowWeight;
        avatarRow = binding.rowAvatar;
        birthdayRow = binding.rowBirthday;
        imeiRow = binding.rowImei;
        phoneRow = binding.rowPhone;
        relationRow = binding.rowRelationship;
        saveButton = binding.btnSave;
        avatarImage = binding.avatar;
        relationImage = binding.imgRelationship;
        fromQrCode = this.getIntent().getBooleanExtra("isFromQR", false);
        // Injection has to finish before initComponents and initTitleBar, which use injected
        // fields such as accountManager.
        DaggerEquipmentDataComponent.builder()
                .lifecycleHolder(new LifecycleHolder2(this, this))
                .networkModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        initComponents();
        initTitleBar();
    }

    /**
     * Returns true, after a toast, as soon as one rule fails, so callers stop on true: a
     * nine-character name fails the limit of 8 before the phones are checked. Lengths are of
     * trimmed text, so empty values pass.
     */
    private boolean validateInput() {
        String name = getName();
        String devicePhone = getPhone();
        String ownerPhone = getOwnerPhone();

        if (name.length() > 8) {
            ToastUtils.showShort("名称为8位字符内");
            return true;
        }
        if (devicePhone.length() > 15) {
            ToastUtils.showShort("设备电话号码为15位数字内");
            return true;
        }
        if (ownerPhone.length() > 15) {
            ToastUtils.showShort("本机电话号码为15位数字内");
            return true;
        }
        return false;
    }

    /**
     * The listener asks the touched view's parent not to intercept the gesture and returns false,
     * so the view still handles the touch itself. A later call replaces any earlier touch listener
     * on the view.
     */
    private void disallowParentIntercept(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private void initTitleBar() {
        // Must be set before fillDefaultValues runs below, because that method reads the saved
        // account from it.
        preferences = PreferenceStore.getInstance(this);
        // Add mode labels the right button as the add action from the start; view mode starts with
        // the OK label.
        titlebar.setRightButton(true,
                isAdd ? R.string.add_watch_success : R.string.text_ok);

        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdd) {
                    // Validation runs on both taps, so an invalid form neither enters nor leaves
                    // edit mode.
                    if (validateInput()) return;

                    // The first valid tap enters editing and relabels the button to save; the next
                    // one commits through updateDevice and relabels it to OK.
                    editing = !editing;
                    if (editing) {
                        titlebar.setRightButton(true, R.string.btn_save);
                    } else {
                        commitEdit(true);
                        titlebar.setRightButton(true, R.string.text_ok);
                    }
                    imeiText.setTextColor(Color.GRAY);
                    // Listeners and layout follow the new state; while editing, updateEditState
                    // hides the relation row and the unbind button.
                    setFieldsEnabled(editing);
                    updateEditState(editing);
                } else {
                    if (validateInput()) return;
                    // Add mode never toggles: each valid tap calls addDevice, and the fields stay
                    // enabled.
                    commitEdit(false);
                    setFieldsEnabled(isAdd);
                    imeiText.setTextColor(Color.GRAY);
                }
            }
        });
        // In add mode this hides the relation row and the unbind button and enables the fields at
        // once.
        updateEditState(isAdd);
        if (!isAdd) {
            // The form for an existing device is filled in onDeviceListLoaded, which matches
            // entries against imei.
            presenter.showRelatedDevices();
        } else {
            // Concatenating with an empty string shows the text null when the imei extra was
            // missing.
            imeiText.setText("" + imei);
            fillDefaultValues();
            imeiText.setTextColor(Color.GRAY);
        }
        relationText.setOnClickListener(this);
        initLeftButton();
    }

    private void pickFromGallery() {
        imagePicker.pickFromGallery();
    }

    /**
     * Both permissions must be granted. On denial a dialog naming the app is shown, and the camera
     * opens only on grant.
     */
    private void requestCameraPermission() {
        new PermissionRequester(this)
                .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (!success) {
                            DialogUtils.showCallbackDialog(EquipmentDataActivity.this,
                                    String.format(getString(R.string.diagnosed_dialog_tip6),
                                            getResources().getString(R.string.app_name)), null);
                        } else if (success) {
                            imagePicker.captureImage();
                        }
                    }
                });
    }

    /**
     * Starting values for a new watch: today's date, a girl's profile with height 100 and weight
     * 20, and the guardian phone from the saved account, or empty. The sex tag is set alongside
     * the text because getSex reads the tag, not the text.
     */
    private void fillDefaultValues() {
        Date date = new Date();
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);

        nameText.setText("宝贝");
        sexText.setTag("girl");
        sexText.setText("女孩");
        birthdayText.setText(dateString);
        heightText.setText("100");
        weightText.setText("20");
        guardianPhoneText.setText(preferences.getString("account", ""));
    }

    private MaterialDialog.Builder createDialogBuilder() {
        return new MaterialDialog.Builder(this);
    }

    private void initComponents() {
        nameText.setGravity(Gravity.RIGHT);
        // Must exist before any avatar click or onActivityResult, since both use imagePicker.
        imagePicker = new AvatarPicker(this);

        // This button's click reaches the btn_save branch of onClick, which asks to unbind the
        // watch.
        saveButton.setOnClickListener(this);
    }

    /**
     * Rows open editors only for identity "admin", a null or empty identity, or add mode. Any
     * other identity gets every field grayed and inert whatever enabled says. The relation image
     * and the height and weight rows follow enabled for everyone. With no watch yet (adding the
     * first one) the identity is empty.
     */
    private void setFieldsEnabled(boolean enabled) {
        DeviceInfo currentDevice = accountManager.getCurrentDevice();
        String identity = currentDevice == null ? null : currentDevice.getIdentity();
        if (identity == null) identity = "";

        // Colors are reset to black first, so gray is left only by the restricted branch below.
        nameText.setTextColor(Color.BLACK);
        sexText.setTextColor(Color.BLACK);
        birthdayText.setTextColor(Color.BLACK);
        heightText.setTextColor(Color.BLACK);
        weightText.setTextColor(Color.BLACK);
        phoneText.setTextColor(Color.BLACK);


        if (identity.equals("admin") || TextUtils.isEmpty(identity) || (isAdd)) {
            avatarRow.setOnClickListener(enabled ? this : null);
            imeiRow.setOnClickListener(enabled ? this : null);
            phoneRow.setOnClickListener(enabled ? this : null);
            birthdayRow.setOnClickListener(enabled ? this : null);
            binding.rowFour.setOnClickListener(enabled ? this : null);
            avatarImage.setOnClickListener(enabled ? this : null);
            nameRow.setOnClickListener(enabled ? this : null);
            sexRow.setOnClickListener(enabled ? this : null);
            nameItem.setOnValueClickListener(enabled ? this : null);
        } else {
            avatarRow.setOnClickListener(null);
            imeiRow.setOnClickListener(null);
            phoneRow.setOnClickListener(null);
            birthdayRow.setOnClickListener(null);
            binding.rowFour.setOnClickListener(null);
            avatarImage.setOnClickListener(null);
            nameRow.setOnClickListener(null);
            sexRow.setOnClickListener(null);
            nameItem.setOnValueClickListener(null);
            nameText.setTextColor(Color.GRAY);
            sexText.setTextColor(Color.GRAY);
            birthdayText.setTextColor(Color.GRAY);
            heightText.setTextColor(Color.GRAY);
            weightText.setTextColor(Color.GRAY);
            phoneText.setTextColor(Color.GRAY);
            imeiText.setTextColor(Color.GRAY);
        }
        relationImage.setOnClickListener(enabled ? this : null);
        heightRow.setOnClickListener(enabled ? this : null);
        weightRow.setOnClickListener(enabled ? this : null);

        // Only the enabled state installs the touch listener; disabling leaves an earlier one in
        // place.
        if (enabled) disallowParentIntercept(scrollContainer);
    }

    /**
     * editMode true hides the relation row and the unbind button, and false shows both. In add
     * mode it also forces the fields enabled, whatever editMode is.
     */
    private void updateEditState(boolean editMode) {
        relationRow.setVisibility(editMode ? View.GONE : View.VISIBLE);
        saveButton.setVisibility(!editMode ? View.VISIBLE : View.GONE);
        if (isAdd) {
            setFieldsEnabled(isAdd);
        }
    }

    private void navigateToQrCode() {
        // Finishing this screen after launching the scanner keeps it out of the back stack.
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

    private void unbindDevice() {
        // Shows a loading indicator while the presenter unbinds; onUnbindSuccess then closes the
        // screen.
        presenter.unbindDevice();
        showProgressBar(R.string.text_loading);
    }

    /**
     * update true calls updateDevice and false calls addDevice. An empty guardian name keeps the
     * current relationName, so getRelationName still returns the default or the last
     * RelationshipActivity pick.
     */
    private void commitEdit(boolean update) {
        String name = guardianName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            relationName = name;
        }
        if (update) {
            presenter.updateDevice();
        } else {
            presenter.addDevice();
        }
    }

    /**
     * target selects the field: 1 is the name, 3 the device phone, 4 the guardian phone. Target 1
     * uses capitalized text input and writes both the name text and the name row; any other target
     * gets a phone keypad. The false argument makes the dialog refuse empty input.
     */
    private void showInputDialog(String title, int hintResId, int target) {
        createDialogBuilder()
                .title(title)
                .input(KeyboardUtils.getString(this, hintResId),
                        "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                if (target == 1) {
                                    nameText.setText(input.toString().trim());
                                    nameItem.setValueText(input.toString().trim());
                                } else if (target == 2) {
                                } else if (target == 3) {
                                    phoneText.setText(input.toString().trim());
                                } else if (target == 4) {
                                    guardianPhoneText.setText(input.toString().trim());
                                }
                            }
                        }).inputType(target == 1 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS : InputType.TYPE_CLASS_PHONE)
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @Override
    public String getName() {
        // Reads nameText, which showInputDialog and onDeviceListLoaded keep in step with the name
        // row.
        return nameText.getText().toString().trim();
    }

    @Override
    public void onValueClick(ItemValueView viewItem) {
        // Only the name row reacts, opening the same dialog as a click on row_name.
        if (viewItem.getId() == R.id.area_name) {
            showInputDialog("名称", R.string.input_demo, 1);
        }
    }

    @Override
    public String getPhone() {
        return phoneText.getText().toString().trim();
    }

    @Override
    public int getTitleRes() {
        return isAdd ? R.string.text_add_equ : R.string.ture_record;
    }

    @Override
    public void onUnbindSuccess() {
        finish();
    }

    @Override
    public String getBirthday() {
        return birthdayText.getText().toString().trim();
    }

    @Override
    public void goBack() {
        // Back from a QR scan returns to the scanner rather than to the previous screen.
        if (fromQrCode) navigateToQrCode();
        else super.goBack();
    }

    @Override
    public String getHeight() {
        return heightText.getText().toString().trim();
    }

    @Override
    public String getAvatarPath() {
        // Empty string, not null, when no local image was picked.
        return avatarUri == null ? "" : avatarUri.getPath();
    }

    @Override
    public String getWeight() {
        return weightText.getText().toString().trim();
    }

    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    public String getSex() {
        // Returns the tag code, not the displayed word; the tag is set by fillDefaultValues, the
        // gender dialog and onDeviceListLoaded, and is null if none of them ran.
        return (String) sexText.getTag();
    }

    @Override
    public String getOwnerPhone() {
        return guardianPhoneText.getText().toString().trim();
    }

    @Override
    public String getImei() {
        return imeiText.getText().toString().trim();
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
    }

    @Override
    public void onAddSuccess() {
        Intent intent = new Intent();
        // Opens the main screen by class name within the package from AppPackageProvider, then
        // closes this one.
        String packageName = AppPackageProvider.getInstance(this).getPackageName();
        intent.setClassName(packageName, "cn.dradaria.care.activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }

    public void initLeftButton() {
        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only unsaved edits of an existing device prompt. Confirming drops the edits and
                // goes back. Any other state just goes back.
                if (!isAdd && editing) {
                    DialogUtils.showInfoDialog(EquipmentDataActivity.this,
                            getString(R.string.give_up_modified_content),
                            getString(R.string.cancel), this::discardChanges);
                } else
                    goBack();
            }

            // Confirm action of the give-up dialog; nothing is saved before going back.
            private void discardChanges() {
                goBack();
            }
        });
    }

    @Override
    public String getRelationName() {
        return relationName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the avatar camera, gallery and crop requests
        if (requestCode == 10
                || requestCode == 20
                || requestCode == 203) {
            // Each of these results replaces avatarUri; the preview changes only when a uri comes
            // back.
            avatarUri = imagePicker.handleActivityResult(requestCode, resultCode, data);
            if (avatarUri != null) avatarImage.setImageURI(avatarUri);
        }
        // Result of RelationshipActivity
        if (data != null && requestCode == 123) {
            // Missing extras fall back to image id 0 and relation id 1.
            int imgId = data.getIntExtra("img_id", 0);
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            relationId = data.getIntExtra("relation_id", 1);
            relationImage.setImageResource(imgId);
            guardianName.setText(name);
            guardianPhoneText.setText(phone);
            relationName = name;
            // Stored so the next RelationshipActivity launch receives it as relationship_image_id.
            relationshipImageId = relationId;
        }
        Logs.debug("EquipmentDataActivity", "onActivityResult: uri:" + avatarUri);
    }

    @Override
    public void onBackPressed() {
        // Same QR rule as goBack; otherwise the base back action runs and the activity is
        // finished.
        if (fromQrCode) navigateToQrCode();
        else {
            super.goBack();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; rows that setFieldsEnabled left without a listener never reach
        // here.
        int id = view.getId();

        if (id == R.id.avatar) {

            new AvatarChooserDialog(this, new AvatarChooserDialog.MenuItemListener() {
                @Override
                public void onMenuItemSelected(int which) {
                    // Menu position 1 opens the camera after the permission check, 2 the gallery;
                    // other values do nothing.
                    if (which == 1) {
                        requestCameraPermission();
                    } else if (which == 2) {
                        pickFromGallery();
                    }
                }
            }).showMenu(R.menu.register_head_menu);

        } else if (id == R.id.row_sex) {

            sex = (String) sexText.getTag();
            // An untagged sex preselects boy in the dialog.
            if (TextUtils.isEmpty(sex)) sex = "boy";

            DialogUtils.showGenderDialog(this, sex, new DialogUtils.IntCallback() {
                @SuppressLint("NewApi")
                @Override
                public void onSelected(int which) {
                    // Choice 0 is girl and any other is boy. The placeholder avatar follows the
                    // new gender only when no local image exists and the remote avatar is empty or
                    // the stock default image.
                    sexText.setText(which == 0 ? "女" : "男");
                    sexText.setTag(which == 0 ? "girl" : "boy");
                    Logs.debug("EquipmentDataActivity", "onSex: avator:" + avatarUrl + "--uri:" + avatarUri);
                    if (avatarUri == null && (TextUtils.isEmpty(avatarUrl) || avatarUrl.equals("https://api.watchcloud.example/static/devices/default.jpg"))) {
                        avatarImage.setImageResource(which == 0 ? R.drawable.ic_devices_cs : R.drawable.ic_devices_bs);
                    }
                }
            });
        } else if (id == R.id.row_birthday) {

            showBirthdayPicker();
        } else if (id == R.id.row_height) {

            // Height range is 50 to 200 and weight range is 10 to 100. Non-empty current text must
            // parse as an int, which fillDefaultValues ensures in add mode. height and weight keep the
            // starting value, not the picked one.
            DialogUtils.showNumberPicker(this, "身高(cm)", 50, 200,
                    height = TextUtils.isEmpty(heightText.getText().toString().trim()) ? height
                            : Integer.parseInt(heightText.getText().toString().trim()),
                    new DialogUtils.PickerCallback() {
                        @Override
                        public void onPicked(int which, String value) {
                            // Only the text changes; the picked value is parsed again when the
                            // picker next opens.
                            heightText.setText(value);
                        }
                    });
        } else if (id == R.id.row_weight) {

            DialogUtils.showNumberPicker(this, "体重(kg)", 10, 100,
                    weight = TextUtils.isEmpty(weightText.getText().toString().trim()) ? weight
                            : Integer.parseInt(weightText.getText().toString().trim()),
                    new DialogUtils.PickerCallback() {
                        @Override
                        public void onPicked(int which, String value) {
                            weightText.setText(value);
                        }
                    });
        } else if (id == R.id.img_relationship || id == R.id.row_relationship) {

            // Sends the current guardian phone, name and image id; the reply comes back as request
            // 123 in onActivityResult.
            Intent intent = new Intent(this, RelationshipActivity.class);
            intent.putExtra("phone", guardianPhoneText.getText().toString().trim());
            intent.putExtra("relation_name", guardianName.getText().toString().trim());
            intent.putExtra("relationship_image_id", relationshipImageId);
            startActivityForResult(intent, 123);
        } else if (id == R.id.btn_right) {

            startActivityByClass(ShowCodeActivity.class);
        } else if (id == R.id.btn_save) {

            // This button starts the unbind confirmation; it saves nothing.
            showUnbindConfirm();
        } else if (id == R.id.row_name) {

            showInputDialog("名称", R.string.input_demo, 1);
        } else if (id == R.id.row_imei) {

            showInputDialog("IMEI号", R.string.input_imei, 2);
        } else if (id == R.id.row_phone) {

            showInputDialog("设备电话号码", R.string.input_guardian_phone, 3);
        } else if (id == R.id.row_four) {

            showInputDialog("本机电话号码", R.string.input_phone, 4);
        }
    }

    public void showBirthdayPicker() {
        DialogUtils.showDatePicker(this, 0, new DialogUtils.PickerCallback() {
            @Override
            public void onPicked(int which, String value) {
                birthdayText.setText(value);
            }
        });
    }

    public void showUnbindConfirm() {
        // Admins see the unbind warning and others the admin-rights message; confirming calls
        // unbindDevice in both cases.
        String identity = accountManager.getCurrentDevice().getIdentity();
        if (identity == null) identity = "";
        String message = identity.equals("admin") ?
                getString(R.string.unbine_warn) :
                getResources().getString(R.string.admin_jurisdiction);

        EquipmentDataActivity activity =  this;
        DialogUtils.showInfoDialog(this, getString(R.string.confirm_unbind), message, () -> activity.unbindDevice());
    }

    @Override
    public int getRelationId() {
        return relationId;
    }

    @Override
    public void onDeviceListLoaded(List<DeviceInfo> devices, List<DeviceInfo> others) {
        // A null list or entries whose IMEI differs from the intent's imei leave the form
        // unchanged.
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getImei().equals(imei)) {
                    DeviceInfo info = devices.get(i);
                    nameItem.setValueText(info.getName());
                    nameText.setText(info.getName());
                    birthdayText.setText(info.getBirthday());
                    imeiText.setText(info.getImei());
                    phoneText.setText(info.getPhone());

                    String wgt = info.getWeight();
                    String hgt = info.getHeight();
                    weightText.setText(wgt);
                    heightText.setText(hgt);
                    // Empty weight or height keeps the previous int, which then seeds the pickers;
                    // non-empty text must parse as an int here.
                    if (!TextUtils.isEmpty(wgt))
                        weight = Integer.parseInt(wgt);
                    if (!TextUtils.isEmpty(hgt))
                        height = Integer.parseInt(hgt);

                    String avator = info.getAvator();
                    // Null is turned into empty so the gender-dialog check can compare it.
                    avatarUrl = avator == null ? "" : avator;
                    sex = info.getSex();
                    // Only the code girl shows 女 and any other code shows 男, while the tag keeps
                    // the raw code.
                    sexText.setText(sex.equals("girl") ? "女" : "男");
                    sexText.setTag(sex);

                    // The gender image covers both the loading and the failure cases.
                    Picasso.with(this)
                            .load(info.getAvator())
                            .error(sex.equals("girl") ? R.drawable.ic_devices_cs : R.drawable.ic_devices_bs)
                            .placeholder(sex.equals("girl") ? R.drawable.ic_devices_cs : R.drawable.ic_devices_bs)
                            .fit()
                            .centerCrop()
                            .into(avatarImage);
                    // Shows 0% and the first status icon for every matching device, whatever that
                    // device reports.
                    percentText.setText(0 + "%");
                    statusIcon.setImageResource(statusIconIds[0]);
                }
            }
        }
    }
}
