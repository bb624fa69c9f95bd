/*
 * Shows a grid of relations, each a name plus an icon, and lets the user pick one or type a custom
 * one. What happens on confirm depends on the mode read from the launching intent. With neither
 * to_bind_watch nor to_add_watch set, the chosen name and relation id are returned as the activity
 * result. With to_bind_watch a relation request is sent for the admin named in the extras, and
 * with to_add_watch the presenter is asked to bind the watch, after which onBindSuccess opens
 * BindSuccessActivity. onCreate must read the extras, bind the views and inject dependencies
 * before setupViews, because setupViews picks its arrays from deviceType and reads deviceSession.
 */
package cn.dradaria.care.activities.relationship;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.dradaria.care.activities.bind_result.BindSuccessActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.ActivityRelationshipBinding;
import unnamed.ActivityStack;
import unnamed.AppHelper;
import unnamed.DeviceInfoSource;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.RelationAdapter;
import unnamed.RelationshipPresenter;
import unnamed.RelationshipView;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class RelationshipActivity extends BasePresenterActivity<RelationshipPresenter> implements RelationshipView {

    /**
     * relationNames and relationImageIds are parallel. Index i gives the shown name and the
     * relation id that is returned or submitted.
     */
    private String[] relationNames;
    private int[] relationImageIds;
    GridView gridView;
    EditText nameEditText;
    LinearLayout nameLayout;
    LinearLayout phoneLayout;
    EditText phoneEditText;
    private String phone;
    private String relationName;
    private int relationImageId;
    private RelationAdapter relationAdapter;
    private int selectedIndex;
    private ActivityRelationshipBinding binding;
    /**
     * These three fields are filled by ActivityInjector during injection.
     */
    DeviceInfoSource deviceSession;
    MyDataBase database;
    Picasso picasso;
    /**
     * Scratch values used by the icon swaps in selectRelation.
     */
    int currentImageId;
    int swappedImageId;
    /**
     * imageResIds is the icon array handed to the adapter. imageResPool holds the alternate icon
     * for each slot, and selectRelation swaps a slot's entry between the two arrays to mark it as
     * selected.
     */
    private int[] imageResPool = new int[]{2131231042, 2131231068, 2131231086, 2131231048, 2131231046, 2131231021, 2131231045, 2131231047, 2131231098, 2131231031};
    private int[] imageResIds = new int[]{2131231042, 2131231068, 2131231086, 2131231048, 2131231046, 2131231021, 2131231045, 2131231047, 2131231098, 2131231031};
    /**
     * -1 means there is no earlier selection whose icon needs to be restored.
     */
    private int previousIndex = -1;
    private boolean bindWatch = false;
    private String adminPhone = "";
    private String imei = "";
    private String adminOpenId = "";
    private boolean addWatch = false;
    /**
     * A value of 3 selects the three-entry relation set in setupViews.
     */
    private long deviceType = 0;

    @Override
    public int getTitleRes() {
        return 2131822075;
    }

    /**
     * @param position 选择当前的关系，互换当前视图的第一个版本，然后通知适配器更新数据
     */
    private void selectRelation(int position) {
        if (previousIndex != -1) {
            swappedImageId = imageResIds[previousIndex];
            imageResIds[previousIndex] = imageResPool[previousIndex];
            imageResPool[previousIndex] = swappedImageId;
        }
        currentImageId = imageResIds[position];
        imageResIds[position] = imageResPool[position];
        imageResPool[position] = currentImageId;
        nameEditText.setText(relationNames[position]);
        relationAdapter.notifyDataSetChanged();
    }

    /**
     * 点击right按钮时 回调并显示手机号码 和关系
     */
    private void onConfirm(View v) {
        // 非绑定手表时，直接返回所选关系
        if (!bindWatch && !addWatch) {
            String nameStr = nameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(nameStr)) {
                ToastUtils.showToast(2131821644);
            } else {
                int imageId = imageResIds[selectedIndex];
                int index = relationImageIds[selectedIndex];
                final Intent intent = new Intent();
                intent.putExtra("relation_name", nameStr);
                intent.putExtra("relationship_image_id", index);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {

            if (bindWatch) {
                String nameStr = nameEditText.getText().toString().trim();
                // This local phone shadows the field and holds what the user typed.
                String phone = phoneEditText.getText().toString().trim();
                int imageId = imageResIds[selectedIndex];
                int index = relationImageIds[selectedIndex];
                if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(2131821644);
                    return;
                } else {
                    // index is the relation id, not the grid position.
                    presenter.submitRelation(imei, adminOpenId, phone, nameStr, index);
                }
            }

            if (addWatch) {
                showLoading(2131821653);
                // The name comes from relationNames, which the text watcher keeps in step with any
                // non-empty name the user typed.
                int imageId = relationImageIds[selectedIndex];
                presenter.submitWatchBinding(imei, imageId, relationNames[selectedIndex]);
            }
        }
    }

    /**
     * Maps the relation id from the intent to its grid position. If no entry matches, it falls
     * back to 0.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < relationImageIds.length; i++) {
            if (relationImageId == relationImageIds[i]) {
                return i;
            }
        }
        return 0;
    }

    private void readIntentExtras(Intent intent) {
        phone = intent.getStringExtra("phone");
        relationName = intent.getStringExtra("relation_name");
        // Without the extra the id is 1, and findSelectedIndex looks that value up.
        relationImageId = intent.getIntExtra("relationship_image_id", 1);
        imei = intent.getStringExtra("bind_imei");
        adminOpenId = intent.getStringExtra("admin_open_id");
        adminPhone = intent.getStringExtra("admin_phone");
        bindWatch = intent.getBooleanExtra("to_bind_watch", false);
        addWatch = intent.getBooleanExtra("to_add_watch", false);
        // Read as a long to match how QrCodePresenter sends it.
        deviceType = intent.getLongExtra("device_type", 0L);
    }

    private void setupViews() {
        // Type 3 uses three fixed names, icons and ids. Other types load names and ids from
        // resources, while the icons keep the ten-entry defaults.
        if (deviceType == 3) {
            relationNames = new String[]{"家人", "朋友", "自定义"};
            imageResPool = new int[]{2131231150, 2131231152, 2131231154};
            imageResIds = new int[]{2131231294, 2131231296, 2131231298};
            relationImageIds = new int[]{1, 2, 3};
        } else {
            relationNames = context.getResources().getStringArray(2130903049);
            relationImageIds = context.getResources().getIntArray(2130903048);
        }
        // The phone field only matters in the two binding modes.
        if (!bindWatch && !addWatch) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            // Binding modes prefill the phone from the device session (none yet when this is the
            // user's first watch) and default the relation to the first entry. deviceSession must
            // be injected before this runs.
            phone = deviceSession.getDevice() == null ? phone : deviceSession.getDevice().getPhone();
            relationName = relationNames[0];
        }
        // The title-bar right button and the confirm button both lead to onConfirm.
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
            }
        });

        // titles is the same array as relationNames, so a custom name written through either one
        // reaches the array given to the adapter.
        final String[] titles = relationNames;
        relationAdapter = new RelationAdapter(imageResIds, titles, RelationshipActivity.this);
        gridView.setAdapter(relationAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The old index is recorded before selectRelation runs, so that its icon can be
                // restored.
                previousIndex = selectedIndex;
                selectedIndex = position;
                relationAdapter.setSelectedPosition(position);
                // 最后一项弹出输入框自定义关系
                if (position == relationAdapter.getCount() - 1) {
                    DialogUtils.showEditDialog(context, getString(2131821851), new DialogUtils.OnMessageChangeListener() {
                        @Override
                        public void onMessageChange(String name) {
                            if (!TextUtils.isEmpty(name)) {
                                titles[position] = name;
                                relationNames[position] = name;
                                nameEditText.setText(relationNames[position]);
                                relationAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    // The custom slot is selected right away while the dialog is open. Its name is
                    // replaced later only if the user enters non-empty text.
                    selectRelation(position);
                } else {
                    selectRelation(position);
                }
            }


        });
        // previousIndex is still -1 here, so this first selectRelation call does a single swap.
        selectedIndex = findSelectedIndex();
        selectRelation(selectedIndex);
        relationAdapter.setSelectedPosition(selectedIndex);
        phoneEditText.setText(phone);

        // This overwrites the name that selectRelation just set.
        nameEditText.setText(AppHelper.getRelationshipName(context, relationImageId, relationName));
        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEditFocus(nameEditText);
            }
        });
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEditFocus(phoneEditText);
            }
        });
        // The watcher is added after the setup setText calls, so those calls do not write into
        // relationNames. From here on, each non-empty trimmed edit is stored at selectedIndex.
        // onItemClick updates selectedIndex before selectRelation sets the text, so each name
        // lands in the right slot.
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editNameString = nameEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(editNameString)) {
                    relationNames[selectedIndex] = editNameString;
                }
                relationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String relationShipStr = nameEditText.getText().toString().trim();
                TextUtils.isEmpty(relationShipStr);
            }
        });
    }

    @Override
    public void onBindSuccess() {
        hideLoading(true);
        Intent intent = new Intent();
        intent.setClass(this, BindSuccessActivity.class);
        intent.putExtra("bind_imei", imei);
        startActivity(intent);
        exitPage();
    }

    /**
     * When the window's soft-input mode is not exactly STATE_VISIBLE, this toggles the keyboard
     * and focuses the field with the cursor at the end. Otherwise it only toggles the keyboard,
     * using hide flags.
     */
    public void clickEditFocus(View editView) {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Service.INPUT_METHOD_SERVICE);
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            EditText editText = (EditText) editView;
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        } else {
            inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onBindError(String errorMessage) {
        ToastUtils.showToast(errorMessage);
        hideLoading(true);
    }

    @Override
    public void exitPage() {
        // Besides finishing, the activity is removed from ActivityStack.
        finish();
        ActivityStack.remove(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because setupViews depends on deviceType, the mode flags and the
        // relation id.
        readIntentExtras(getIntent());
        StatusBarUtils.setStatusBarColor(this, getColor(2131099723));
        binding = ActivityRelationshipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gridView = binding.relationGrid;
        binding.confirmButton.setOnClickListener(v -> {
            onConfirm(v);
        });
        nameEditText = binding.nameEdit;
        phoneEditText = binding.phoneEdit;
        nameLayout = binding.nameLayout;
        phoneLayout = binding.phoneLayout;
        // Injection must finish before setupViews, because setupViews reads deviceSession and uses
        // presenter through onConfirm.
        RelationshipComponent.builder()
                .activityModule(new LifecycleHolder2(this, this))
                .serviceModule(new NetworkModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);

        setupViews();

        // In bind-watch mode with a known admin phone, the user is told who owns the watch, with
        // the phone partly masked.
        boolean hasAdminPhone = adminPhone != null && !TextUtils.isEmpty(adminPhone);
        if (bindWatch && hasAdminPhone) {
            String adminPhoneDesensitized = "";
            // For "12345678901" this gives "123****8901". A 7-character phone gives "123****". At
            // 6 characters or fewer the mask stays empty and no number is shown.
            if (adminPhone != null && adminPhone.length() > 6) {
                // 前三位 + **** + 第八位起的部分
                CharSequence stringHead = adminPhone.subSequence(0, 3);
                CharSequence stringFoot = adminPhone.subSequence(7, adminPhone.length());
                adminPhoneDesensitized = stringHead + "****" + stringFoot;
            }
            DialogUtils.showMessageDialog(RelationshipActivity.this, "设备已被" + adminPhoneDesensitized + "绑定，请选择关系后向管理员申请关注");
        }
    }
}
