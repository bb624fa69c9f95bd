/*
 * Shows one device's profile (name, gender, phone, birthday, height, weight, avatar and the user's
 * relationship to it) and sends it through the presenter, either to bind a new device or to update
 * an existing one. The BIND_WATCH intent extra picks the mode. In add mode the form is filled with
 * defaults. In view mode the presenter loads the device list, and onDeviceListLoaded fills the
 * form from the entry whose imei matches. The presenter reads the form back through the
 * AddWatchView getters and reports through the success callbacks, each of which closes the page
 * after 800 ms. The flags isAdding, isEditing, hasChanges and inputValid decide which dialogs may
 * open and whether leaving asks for confirmation.
 */
package cn.dradaria.care.activities.equipment_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.relationship.RelationshipActivity;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.RefreshMsgEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityStack;
import unnamed.AddWatchView;
import unnamed.AppPackageProvider;
import unnamed.AvatarChooserDialog;
import unnamed.AvatarPicker;
import unnamed.DialogUtils;
import unnamed.InputDialog;
import unnamed.LifecycleHolder2;
import unnamed.LoadingDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PreferenceStore;
import unnamed.SettingsItemBinding2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.PermissionRequester;

/**
 * 新增/修改设备信息页面
 */
public class AddWatchActivity extends BasePresenterActivity<AddWatchPresenter> implements AddWatchView, KeyValueView.OnValueClickListener, View.OnClickListener {
    /**
     * View binding inflated in onCreate; every widget field below is taken from it.
     */
    private SettingsItemBinding2 binding;
    TextView titleView, actionButton, relationText;
    ImageView leftIcon, rightIcon;
    RoundedImageView avatarImage, relationImage;
    KeyValueView nameView, genderView, phoneView, birthdayView, heightView, weightView;
    FilletButton saveButton;
    LinearLayout viewModeLayout, codeLayout, addLayout, bindLayout,
            modifyLayout, detailLayout, editLayout, avatarLayout;
    /**
     * Filled by the Dagger injection in onCreate, so it can't be used before visitAddWatch has
     * run.
     */
    @Inject MyDataBase database;
    @Inject Picasso imageLoader;
    /**
     * weightKg and heightCm cache the integer form values or the loaded device's values.
     * relationImageId is passed to RelationshipActivity as the current relationship.
     */
    private int weightKg, heightCm, relationImageId;
    private LoadingDialog loadingDialog;
    PreferenceStore spHelper;
    private AvatarPicker imagePicker;
    private Uri avatarUri;
    /**
     * Drawable resource id taken from the intent; it is shown on the relationship image only in
     * add mode.
     */
    private int relationImageSource;
    /**
     * isBindMode and isSetChildPhone come from the intent. isAdding is set only by the add branch
     * of setEditMode. isEditing is set by the edit entry and cleared after a successful modify.
     * hasChanges is set in view mode, on a new avatar and on a new relationship.
     */
    private boolean isBindMode = false, hasChanges = false, isEditing = false, isAdding = false, isSetChildPhone = false;
    /**
     * avatarUrl starts as an empty string rather than null, and onDeviceListLoaded keeps it that
     * way by mapping a null avatar to "". imei selects the device in onDeviceListLoaded and is
     * stored as the default after binding.
     */
    private String avatarUrl = "", imei = null;
    private long deviceType;
    /**
     * onCreate overwrites both with intent extras; a missing "my_phone" or "name" extra leaves
     * them null.
     */
    private String myPhone = "", relationName = "爸爸";
    /**
     * relationId is also overwritten in onCreate, with 0 when the extra is absent. loginType is
     * read from preferences.
     */
    private int relationId = 1, loginType;
    /**
     * Holds the gender tag string, "girl" or "boy", not the displayed label.
     */
    String gender = "";

    /**
     * Supplies the current device and the logged-in user's info; getCurrentDevice can be null and
     * is checked in several places.
     */
    @Inject UserManager loginSession;

    /**
     * Set true by any accepted dialog value and false when a name or phone is rejected. Only the
     * status-bar exit button reads it.
     */
    private boolean inputValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: injection has to finish before setEditMode, because setEditMode
        // uses presenter and loginSession. setEditMode has to run before setupClickListeners,
        // because that method reads the isAdding flag which setEditMode sets.
        super.onCreate(savedInstanceState);
        hideTitlebar();
        binding = SettingsItemBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        RelativeLayout panel1 = binding.panel1;
        ImageView statusBarExitBtn = binding.imageView3;
        titleView = binding.text3;
        actionButton = binding.text2;
        leftIcon = binding.imageView1;
        rightIcon = binding.imageView2;
        RoundedImageView headImage = binding.avatar1;
        relationImage = binding.avatar3;
        nameView = binding.keyValue3;
        genderView = binding.keyValue5;
        phoneView = binding.keyValue4;
        birthdayView = binding.keyValue1;
        heightView = binding.keyValue2;
        LinearLayout bindEntry = binding.container11;
        weightView = binding.keyValue6;
        RelativeLayout panel2 = binding.panel2;
        LinearLayout infoLayout = binding.container10;
        saveButton = binding.button;
        viewModeLayout = binding.container8;
        detailLayout = binding.container4;
        relationText = binding.text1;
        addLayout = binding.container7;
        ImageView bindIcon = binding.imageView4;
        modifyLayout = binding.container2;
        LinearLayout modifyEntry = binding.container1;
        editLayout = binding.container9;
        bindLayout = binding.container5;
        codeLayout = binding.container6;
        avatarLayout = binding.container3;
        avatarImage = binding.avatar2;

        // Each of these views routes to onClick, which dispatches on the clicked view's id.
        statusBarExitBtn.setOnClickListener(this);
        binding.container11.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.container5.setOnClickListener(this);
        binding.container6.setOnClickListener(this);
        binding.avatar1.setOnClickListener(this);
        binding.panel2.setOnClickListener(this);
        binding.container9.setOnClickListener(this);
        binding.container1.setOnClickListener(this);
        binding.container4.setOnClickListener(this);
        binding.container3.setOnClickListener(this);

        // Injection
        DaggerEquipmentActivitiesComponent.builder()
                .lifecycleHolder(new LifecycleHolder2(this, this))
                .networkModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build().visitAddWatch(AddWatchActivity.this);
        // Defaults to 0. A value of 3 changes the default name in fillDefaultValues, and the value
        // is forwarded to RelationshipActivity.
        deviceType = getIntent().getLongExtra("device_type", 0);
        loadingDialog = new LoadingDialog(this);
        // 数据初始化
        isBindMode = getIntent().getBooleanExtra("BIND_WATCH", false);
        imei = getIntent().getStringExtra("imei");
        relationId = getIntent().getIntExtra("relation_id", 0);
        relationName = getIntent().getStringExtra("name");
        myPhone = getIntent().getStringExtra("my_phone");
        isSetChildPhone = getIntent().getBooleanExtra("set_child_phone", false);
        // Both the 0 default and the value become the relationship image resource in add mode.
        relationImageSource = getIntent().getIntExtra("relation_img_socurce", 0);
        // In bind mode the relationship image id starts equal to the relation id passed in, so
        // RelationshipActivity receives the incoming relation as its current one.
        if (isBindMode)
            relationImageId = relationId;
        // 本地化存储初始化
        spHelper = PreferenceStore.getInstance(AddWatchActivity.this);
        // 图片选择器初始化
        imagePicker = new AvatarPicker(this);
        // Falls back to -1 when never stored. A value of 3 grants the same field access as an
        // "admin" device identity.
        loginType = spHelper.getInt("LOGIN_TYPE", -1);
        // true means add/bind mode, false means view mode with the data loaded from the presenter.
        setEditMode(isBindMode);
        setupClickListeners();
    }

    /**
     * The picked image comes back through onActivityResult, where imagePicker turns it into
     * avatarUri.
     */
    private void openGallery() {
        imagePicker.pickFromGallery();
    }


    /**
     * Requests camera and storage permissions before capturing. A denial shows a message dialog
     * built from two string resources; a grant starts capture, and its result also returns through
     * onActivityResult.
     */
    @SuppressLint("CheckResult")
    private void openCamera() {
        new PermissionRequester(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            DialogUtils.showMessageDialog(AddWatchActivity.this,
                                    String.format(getString(2131821781),
                                            getResources().getString(2131820842)));
                        }
                        if (granted) {
                            imagePicker.captureImage();
                        }
                    }
                });
    }

    /**
     * Add-mode defaults: today's date in yyyy-MM-dd form, height "100" and weight "20". The height
     * and weight pickers later parse these as their starting numbers.
     */
    private void fillDefaultValues() {
        Date today = new Date();
        String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(today);
        // deviceType 3 gets a different default nickname than other device types.
        nameView.setValue(deviceType == 3L ? "昵称" : "宝贝");
        // The tag is set together with the label because getGender returns the tag ("girl"), not
        // the text.
        genderView.setTag("girl");
        genderView.setValue("女");
        birthdayView.setValue(todayStr);
        heightView.setValue("100");
        weightView.setValue("20");
    }

    /**
     * Registers which fields react to taps; this runs once from onCreate, so later changes to the
     * flags don't add or remove listeners. In add mode all six fields respond.
     */
    private void setupClickListeners() {
        if (isAdding) {
            nameView.setOnValueClickListener(this);
            genderView.setOnValueClickListener(this);
            phoneView.setOnValueClickListener(this);

            birthdayView.setOnValueClickListener(this);
            heightView.setOnValueClickListener(this);
            weightView.setOnValueClickListener(this);
        } else if (loginSession.getCurrentDevice() != null){
            // Name, gender and phone open only for an "admin" identity, the child-phone flow, or
            // login type 3. Birthday, height and weight open for any identity.
            if ((loginSession.getCurrentDevice().getIdentity() != null &&
                    loginSession.getCurrentDevice().getIdentity().equals("admin"))
                    || isSetChildPhone || loginType == 3) {
                nameView.setOnValueClickListener(this);
                genderView.setOnValueClickListener(this);
                phoneView.setOnValueClickListener(this);
            }
            birthdayView.setOnValueClickListener(this);
            heightView.setOnValueClickListener(this);
            weightView.setOnValueClickListener(this);
        }
    }

    /**
     * Confirming the exit dialog in confirmExit lands here. It submits the current form through
     * presenter.updateDevice.
     */
    private void discardEdits() {
        presenter.updateDevice();
    }

    /**
     * A non-blank relationship label overrides relationName before submitting. shouldUpdate picks
     * update over add; within this class it is called only with true, from the save button.
     */
    private void saveDevice(boolean shouldUpdate) {
        String rel = relationText.getText().toString().trim();
        if (!TextUtils.isEmpty(rel))
            relationName = rel;
        if (shouldUpdate) {
            presenter.updateDevice();
        } else {
            presenter.addDevice();
        }
    }

    /**
     * Resolves the color resource once per view and applies it to all six value views and the
     * relationship label.
     */
    private void setValueColors(int colorId) {
        nameView.setValueColor(getResources().getColor(colorId));
        genderView.setValueColor(getResources().getColor(colorId));
        phoneView.setValueColor(getResources().getColor(colorId));
        relationText.setTextColor(getResources().getColor(colorId));
        birthdayView.setValueColor(getResources().getColor(colorId));
        heightView.setValueColor(getResources().getColor(colorId));
        weightView.setValueColor(getResources().getColor(colorId));
    }

    /**
     * Both modes first switch every field to its editable view, hiding the text view and showing
     * the edit view. The mode then decides which layouts and actions are visible.
     */
    private void setEditMode(boolean isAddMode) {
        titleView.setText(isAddMode ? "添加设备" : "设备资料");
        nameView.setTvValueVisible(View.GONE);
        nameView.setEtValueVisible(View.VISIBLE);
        genderView.setTvValueVisible(View.GONE);
        genderView.setEtValueVisible(View.VISIBLE);
        birthdayView.setTvValueVisible(View.GONE);
        birthdayView.setEtValueVisible(View.VISIBLE);
        phoneView.setTvValueVisible(View.GONE);
        phoneView.setEtValueVisible(View.VISIBLE);
        relationText.setTextColor(getResources().getColor(2131099752));
        heightView.setTvValueVisible(View.GONE);
        heightView.setEtValueVisible(View.VISIBLE);
        weightView.setTvValueVisible(View.GONE);
        weightView.setEtValueVisible(View.VISIBLE);
        // Add mode marks isAdding, fills defaults and shows the action button labelled "添加". The
        // relationship image and label come straight from the intent.
        if (isAddMode) {
            isAdding = true;
            fillDefaultValues();
            actionButton.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            modifyLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            actionButton.setText("添加");
            relationImage.setImageResource(relationImageSource);
            relationText.setText(relationName);
        } else {
            // hasChanges is set before any edit happens, so once the user enters edit mode, back
            // press and exit always prompt. The form itself is filled later, when the presenter
            // calls onDeviceListLoaded.
            hasChanges = true;
            presenter.loadDevices();
            actionButton.setVisibility(View.GONE);
            viewModeLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            leftIcon.setVisibility(View.VISIBLE);
            setValueColors(2131099758);
            // For a device whose identity is set and isn't "admin", the phone field and the
            // avatar/relationship layout are disabled. The name and phone values also get the
            // view-mode color.
            if (loginSession.getCurrentDevice()!=null&&loginSession.getCurrentDevice().getIdentity()!=null&&
                    !loginSession.getCurrentDevice().getIdentity().equals("admin")) {
                phoneView.setEnabled(false);
                phoneView.setClickable(false);
                nameView.setValueColor(getResources().getColor(2131099758));
                phoneView.setValueColor(getResources().getColor(2131099758));
                avatarLayout.setEnabled(false);
            }
            actionButton.setText("保存");
        }
    }

    /**
     * The presenter reads the form through these getters; all values are trimmed.
     */
    @Override
    public String getDeviceName() {
        return nameView.getValue().trim();
    }

    @Override
    public String getDevicePhone() {
        return phoneView.getValue().trim();
    }

    @Override
    public String getBirthday() {
        return birthdayView.getValue().trim();
    }

    /**
     * hideLoadingDialog clears the field, so a fresh dialog is created here on each show after a
     * hide.
     */
    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(AddWatchActivity.this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Consumes the back key so the dialog can't be dismissed while the request is running;
        // other keys pass through.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The message reflects whether a bind or an info update is in progress.
        if (isBindMode) {
            if (loadingDialog!=null) loadingDialog.setMessageText("正在绑定设备...");
        } else {
            if (loadingDialog!=null) loadingDialog.setMessageText("正在更新设备信息...");
        }
        loadingDialog.show();
    }

    @Override
    public String getHeight() {
        return heightView.getValue().trim();
    }

    /**
     * An empty string means no new avatar was picked; otherwise it is the path part of the picked
     * image's Uri.
     */
    @Override
    public String getAvatarPath() {
        return avatarUri == null ? "" : avatarUri.getPath();
    }

    @Override
    public String getWeight() {
        return weightView.getValue().trim();
    }

    /**
     * The 800 ms delay posted on saveButton keeps the loading dialog up briefly before the page
     * closes and leaves ActivityStack.
     */
    @Override
    public void onSubmitSuccess() {
        saveButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                finish();
                ActivityStack.remove(AddWatchActivity.this);
            }
        }, 800L);
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Returns the tag ("girl" or "boy") that fillDefaultValues, the gender dialog or
     * onDeviceListLoaded set.
     */
    @Override
    public String getGender() {
        return (String) genderView.getTag();
    }

    /**
     * In bind mode the owner phone comes from the "my_phone" extra; otherwise it is the logged-in
     * user's phone.
     */
    @Override
    public String getOwnerPhone() {
        return isBindMode ? myPhone : loginSession.getUserInfo().getPhone();
    }

    @Override
    public String getImei() {
        return imei;
    }

    /**
     * Dismisses the dialog only if it is showing, then drops the reference so showLoadingDialog
     * builds a new one.
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * After 800 ms this runs in order: store the bound imei as "default_imei", dismiss the dialog,
     * post a ChangeBindDeviceEvent, open MainActivity by class name within the app's package, show
     * a toast, and close this page.
     */
    @Override
    public void onBindSuccess() {
        saveButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imei != null) {
                    spHelper.putString("default_imei", imei);
                }
                hideLoadingDialog();
                Intent intent = new Intent();
                intent.setClassName(AppPackageProvider.from(AddWatchActivity.this).getPackageName(), "cn.dradaria.care.activities.main.MainActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ChangeBindDeviceEvent message = new ChangeBindDeviceEvent();
                message.setChange(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(message);
                startActivity(intent);
                ToastUtils.showSuccess("设备绑定成功");
                AddWatchActivity.this.finish();
                ActivityStack.remove(AddWatchActivity.this);
            }
        }, 800L);
    }

    /**
     * With neither edit nor add mode active the page closes at once. Otherwise an info dialog asks
     * first, and its confirm action calls discardEdits.
     */
    public void confirmExit() {
        if (!isEditing && !isAdding) {
            finishPage();
            ActivityStack.remove(AddWatchActivity.this);
            return;
        }

        DialogUtils.showInfoDialog(AddWatchActivity.this, getString(2131821715), getString(2131822165), () -> AddWatchActivity.this.discardEdits());
    }

    /**
     * After 800 ms this ends edit mode, posts ChangeBindDeviceEvent and RefreshMsgEvent so other
     * screens reload, and closes the page.
     */
    @Override
    public void onModifySuccess() {
        saveButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                isEditing = false;
                ToastUtils.showShort("设备信息修改成功");
                ChangeBindDeviceEvent changeDeviceName = new ChangeBindDeviceEvent();
                changeDeviceName.setChange(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(changeDeviceName);
                RefreshMsgEvent refreshMsgEvent = new RefreshMsgEvent();
                org.greenrobot.eventbus.EventBus.getDefault().post(refreshMsgEvent);
                // In the child-phone flow the caller receives the new number under "child_phone"
                // with RESULT_OK.
                if (isSetChildPhone) {
                    Intent intent = new Intent();
                    intent.putExtra("child_phone", phoneView.getValue());
                    setResult(RESULT_OK, intent);
                }
                finish();
                ActivityStack.remove(AddWatchActivity.this);
            }
        }, 800L);
    }

    /**
     * The picked date string is written to the birthday field unchanged and counts as valid input.
     */
    public void showBirthdayPicker() {
        DialogUtils.showDatePicker(this, 0, new DialogUtils.ValueCallback2() {
            @Override
            public void onValue(int requestCode, String value) {
                birthdayView.setValue(value);
                inputValid = true;
            }
        });
    }

    @Override
    public String getRelationName() {
        return relationName;
    }

    /**
     * Dispatches on the tapped field's id. Every dialog opens only while editing or adding, so in
     * plain view mode taps do nothing.
     */
    @Override
    public void onValueClick(KeyValueView view) {
        if (view.getId() == R.id.keyValue3) {
            if (isEditing || isAdding) {
                // Text dialog (mode 101). The confirm listener dismisses only on success, so a
                // rejected value keeps the dialog open.
                showInputDialog("修改名称", getDeviceName(), "请输入名称",
                        101, 0, 0, 0, 1,
                        new InputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, InputDialog dialog) {
                        // An empty name and a name over 8 characters are rejected; for example
                        // "abcdefghij" (10 characters) shows the length toast and sets inputValid
                        // false.
                        if (input.equals("")) {
                            ToastUtils.showShort("请先输入名称");
                            inputValid = false;
                        } else if (input.length() > 8 ) {
                            ToastUtils.showShort("名称为8位字符内");
                            inputValid = false;
                        }else {
                            nameView.setValue(input);
                            inputValid = true;
                            dialog.dismiss();
                        }
                    }
                }, null);
            }
        }
        else if (view.getId() == R.id.keyValue5) {
            // A missing tag is treated as "boy" when preselecting the dialog's choice.
            gender = (String) genderView.getTag();
            if (TextUtils.isEmpty(gender)) {
                gender = "boy";
            }
            if (isEditing || isAdding) {
                DialogUtils.showGenderDialog(this, gender, new DialogUtils.IntCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSelected(int value) {
                        // Choice 0 maps to "女"/"girl"; any other value maps to "男"/"boy".
                        genderView.setValue(value == 0 ? "女" : "男");
                        genderView.setTag(value == 0 ? "girl" : "boy");
                        inputValid = true;
                        // In add mode, no picked image shows the placeholder for the chosen
                        // gender. Because avatarUrl is normally "", a picked avatarUri is what
                        // gets reloaded, with the gender placeholder on error.
                        if (isAdding){
                            if (avatarUri == null || avatarUrl == null) {
                                avatarImage.setImageResource(value == 0 ? 2131231195 :
                                        2131231138);
                            } else {
                                if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl)) {
                                    imageLoader
                                            .load(avatarUrl)
                                            .error(value == 0 ? 2131231195 :
                                                    2131231138)
                                            .into(avatarImage);
                                } else if (avatarUri != null){
                                    imageLoader
                                            .load(avatarUri)
                                            .error(value == 0 ? 2131231195 :
                                                    2131231138)
                                            .into(avatarImage);
                                }
                            }
                        }
                        // In edit mode a picked avatarUri wins. Otherwise the current device's
                        // avatar url is loaded, and when that url is empty the gender placeholder
                        // is shown.
                        if (isEditing) {
                            if (avatarUri != null) {
                                imageLoader
                                        .load(avatarUri)
                                        .error(value == 0 ? 2131231195 :
                                                2131231138)
                                        .into(avatarImage);
                            } else {
                                avatarUrl = loginSession.getCurrentDevice().getAvator();
                                if (avatarUrl == null || avatarUrl.equals("")) {
                                    avatarImage.setImageResource(value == 0 ? 2131231195 :
                                            2131231138);
                                } else {
                                    imageLoader
                                            .load(avatarUrl)
                                            .error(value == 0 ? 2131231195 :
                                                    2131231138)
                                            .into(avatarImage);
                                }
                            }
                        }
                    }
                });
            }
        }
        else if (view.getId() == R.id.keyValue_4) {
            if (isEditing || isAdding) {
                // Same rules as the name dialog with an 11-character limit; for example a 12-digit
                // number is rejected and the dialog stays open.
                showInputDialog("修改设备电话号码", getDevicePhone(), "请输入设备电话号码", 101, 0, 0, 0, 3, new InputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(String input, InputDialog dialog) {
                        if (input.equals("")) {
                            ToastUtils.showShort("请先输入设备电话号码");
                            inputValid = false;
                        } else if (input.length() > 11 ) {
                            ToastUtils.showShort("设备电话号码为11位数字内");
                            inputValid = false;
                        }else {
                            phoneView.setValue(input);
                            inputValid = true;
                            dialog.dismiss();
                        }
                    }
                }, null);
            }
        }
        else if (view.getId() == R.id.keyValue1) {
            if (isEditing || isAdding) {
                showBirthdayPicker();
            }
        } else {
            // Height and weight use the number mode (103) with a min, max and start value.
            int initNumber = 0;
            if (view.getId() == R.id.keyValue2) {
                // The placeholder text "请输入身高" counts as 0; any other value must be an integer
                // string for parseInt. With the add-mode default "100", the picker opens at 100
                // within 50–200.
                initNumber = Integer.parseInt(heightView.getValue().trim().equals("请输入身高") ? "0" : heightView.getValue().trim());
                heightCm = initNumber;
                if (isEditing || isAdding) {
                    showInputDialog("请选择身高（cm）", "", "", 103, 50, 200, initNumber, 1, new InputDialog.InputConfirmListener() {
                        @Override
                        public void onConfirm(String input, InputDialog dialog) {
                            heightView.setValue(input);
                            inputValid = true;
                            dialog.dismiss();
                        }
                    }, null);
                }
            }
            else if (view.getId() == R.id.keyValue6) {
                // The same parsing applies to weight: the default "20" opens the picker at 20
                // within 10–100, and "请输入体重" counts as 0.
                initNumber = Integer.parseInt(weightView.getValue().trim().equals("请输入体重") ? "0" : weightView.getValue().trim());
                weightKg = initNumber;
                if (isEditing || isAdding) {
                    showInputDialog("请选择体重（kg）", "", "", 103, 10, 100, initNumber, 1, new InputDialog.InputConfirmListener() {
                        @Override
                        public void onConfirm(String input, InputDialog dialog) {
                            weightView.setValue(input);
                            inputValid = true;
                            dialog.dismiss();
                        }
                    }, null);
                }
            }
        }
    }

    /**
     * Fills the form from the list entry whose imei matches; if several match, the last one's
     * values remain. A null list leaves the form unchanged.
     */
    @Override
    public void onDeviceListLoaded(List<DeviceInfo> deviceInfoList, List<DeviceInfo> expiredList) {
        if (deviceInfoList != null) {
            for (int i = 0; i < deviceInfoList.size(); i++) {
                if (deviceInfoList.get(i).getImei().equals(imei)) {
                    DeviceInfo deviceInfo = deviceInfoList.get(i);
                    nameView.setValue(deviceInfo.getName());
                    // Only "girl" shows "女"; any other sex value shows "男".
                    genderView.setValue(deviceInfo.getSex().equals("girl") ? "女" : "男");
                    phoneView.setValue(deviceInfo.getPhone());
                    birthdayView.setValue(deviceInfo.getBirthday());
                    heightView.setValue(deviceInfo.getHeight());
                    weightView.setValue(deviceInfo.getWeight());
                    // Weight and height must be integer strings here, because they are parsed into
                    // the cached ints.
                    weightKg = Integer.parseInt(deviceInfo.getWeight());
                    heightCm = Integer.parseInt(deviceInfo.getHeight());
                    Logs.debugWithTag("relationshipImageId", " getDeviceValue relationshipImageId:" + relationImageId);
                    // A null avatar becomes "", so avatarUrl never holds null after loading.
                    avatarUrl = (deviceInfo.getAvator() == null ? "" : deviceInfo.getAvator());
                    gender = deviceInfo.getSex();
                    genderView.setTag(gender);
                    // Loads through Picasso.with rather than the injected imageLoader. The gender
                    // placeholder is used both while loading and on error, scaled to fill the
                    // view.
                    Picasso.with(this).load(deviceInfo.getAvator())
                            .error(gender.equals("girl") ? 2131231195 :
                                    2131231138)
                            .placeholder(gender.equals("girl") ? 2131231195 :
                                    2131231138)
                            .fit()
                            .centerCrop()
                            .into(avatarImage);
                }
            }
        }
    }

    @Override
    public int getRelationId() {
        return relationId;
    }

    /**
     * Builds and shows an InputDialog. type selects the dialog mode; min, max and defVal are used
     * by the number mode (103) and are passed as 0 for the text dialogs.
     */
    public void showInputDialog(String title, String value, String input, int type, int min, int max, int defVal, int keyboardType, InputDialog.InputConfirmListener listener, InputDialog.DismissListener dismissListener) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setMode(type).setTitle(title).setInputText(value).setHint(input).setMaxValue(max).setMinValue(min).setDefaultValue(defVal).setInputType(keyboardType).setConfirmListener(listener).setDismissListener(dismissListener);
        inputDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10, 20 and 203 all go to imagePicker. A non-null Uri replaces the avatar
        // and, outside bind mode, marks the form as changed.
        if (requestCode == 10 || requestCode == 20 || requestCode == 203) {
            avatarUri = imagePicker.handleActivityResult(requestCode, resultCode, data);
            if (avatarUri != null) {
                if (!isBindMode) {
                    hasChanges = true;
                }
                avatarImage.setImageURI(avatarUri);
            }
        }
        if (data != null) {
            // Result from RelationshipActivity, started with request code 123. relation_id falls
            // back to 1 when absent, and relationImageId follows it so the next launch sends the
            // new choice.
            if (requestCode == 123) {
                int imgId = data.getIntExtra("img_id", 0);
                relationName = data.getStringExtra("name");
                relationId = data.getIntExtra("relation_id", 1);
                relationImageId = relationId;
                Logs.debugWithTag("relationshipImageId", "onActivityResult:" + relationImageId);
                hasChanges = true;
                relationImage.setImageResource(imgId);
                relationText.setText(data.getStringExtra("name"));

            }
        }
        // Logs the avatar Uri after every result, including null.
        Logs.debugWithTag("Result", "onActivityResult: uri:" + avatarUri);
    }

    /**
     * Asks only when editing with changes. Since view mode sets hasChanges up front, any edit
     * session prompts, while add mode closes directly.
     */
    @Override
    public void onBackPressed() {
            if (hasChanges && isEditing) {
                confirmExit();
            } else {
                finish();
                ActivityStack.remove(AddWatchActivity.this);
            }
    }

    @Override
    public void onClick(View v) {
        // Separate if statements rather than else-if; each id matches at most one branch.
        int viewId = v.getId();



        // The status-bar exit also requires inputValid, so an edit session with no accepted dialog
        // value closes without asking.
        if (viewId == R.id.imageView3) {
            if ( hasChanges && inputValid && isEditing) {
                confirmExit();
            } else {
                finish();
                ActivityStack.remove(AddWatchActivity.this);
            }
        }

        if (viewId == R.id.imageView4) {
            finish();
            ActivityStack.remove(AddWatchActivity.this);
        }
        if (viewId == R.id.layout_container5) {
            presenter.addDevice();
        }
        // The avatar chooser opens only while editing or adding; menu position 1 opens the camera
        // and position 2 the gallery.
        if (viewId == R.id.rivAvatar1) {
            if (isEditing || isAdding) {
                new AvatarChooserDialog(AddWatchActivity.this, new AvatarChooserDialog.MenuItemListener() {

                    @Override
                    public void onMenuItemSelected(int position) {
                        if (position == 1) {
                            openCamera();
                        } else if (position == 2) {
                            openGallery();
                        }
                    }
                }).show(2131492959);
            }

        }
        // Enters edit mode. The value colors mirror the tap rules in setupClickListeners: without
        // admin rights, child-phone mode or login type 3, only the relationship, birthday, height
        // and weight get the edit color.
        if (viewId == R.id.layout_container9) {
            bindLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            isEditing = true;
            if ((TextUtils.isEmpty(loginSession.getCurrentDevice().getIdentity()) ||
                    !loginSession.getCurrentDevice().getIdentity().equals("admin"))
                    && !isSetChildPhone && loginType != 3) {
                relationText.setTextColor(getResources().getColor(2131099751));
                birthdayView.setValueColor(getResources().getColor(2131099751));
                heightView.setValueColor(getResources().getColor(2131099751));
                weightView.setValueColor(getResources().getColor(2131099751));
            } else {
                setValueColors(2131099751);
            }
            ToastUtils.showShort("修改信息");
        }
        // The entry stays disabled until onResume re-enables it, which stops a second tap from
        // launching ShowCodeActivity twice.
        if (viewId == R.id.layout_container6) {
            startActivity(new Intent(this, ShowCodeActivity.class));
            codeLayout.setEnabled(false);
        }
        if (viewId == R.id.layout_container1) {
            modifyLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
        }
        // Sends the owner phone, the current label, the image id and the device type; the choice
        // returns in onActivityResult under request code 123.
        if (viewId == R.id.layout_container3) {
            if (isEditing || isAdding) {
                Intent i = new Intent(AddWatchActivity.this, RelationshipActivity.class);
                i.putExtra("phone", getOwnerPhone().trim());
                i.putExtra("relation_name", relationText.getText().toString().trim());
                i.putExtra("relationship_image_id", relationImageId);
                i.putExtra("device_type", deviceType);
                Logs.debugWithTag("relationshipImageId", "relationshipImageId:" + relationImageId);
                startActivityForResult(i, 123);
            }
        }
        // Saving updates the device only in edit mode; otherwise a "no changes" toast is shown.
        if (viewId == R.id.button) {
            if (isEditing) {
                saveDevice(true);
            } else {
                ToastUtils.showShort("没有修改的内容");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Also removes the page from ActivityStack here, so the entry is removed however the
        // activity ends.
        super.onDestroy();
        finish();
        ActivityStack.remove(AddWatchActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // codeLayout is null only before onCreate binds it; this re-enables the entry that was
        // disabled when ShowCodeActivity opened.
        if (codeLayout != null) {
            codeLayout.setEnabled(true);
        }
    }
}
