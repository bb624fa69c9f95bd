/*
 * Lets the user add a phone contact to a device or edit an existing one, using a nickname field, a
 * number field and a grid of relation icons that the title bar's right button submits. onCreate
 * reads the intent extras and builds the view. DaggerAddContactComponent then fills the api,
 * session and lifecycle fields, and onCreate sets up the title bar, the grid and the field texts,
 * in that order. The grid selection lives in selectedIndex and previousIndex; updateSelection
 * swaps icon entries to match it and may rewrite the nickname. The submit handler sends either an
 * add or an edit request and closes the screen on success.
 */
package cn.dradaria.care.activities.add_contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import okhttp3.RequestBody;

import unnamed.AddContactBinding;
import unnamed.ApiService;
import unnamed.Disposable;
import unnamed.KeyboardUtils;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.RelationAdapter;
import unnamed.ResponseObserver2;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 添加/编辑号码
 */
public class AddContactActivity extends BaseActivity {
    /**
     * Unselected icons, selected icons, relation names and server relation codes are parallel
     * arrays indexed by grid position. initGrid may replace all four with three-entry versions, so
     * they have to keep equal lengths, or indexing one by a position found in another goes out of
     * range.
     */
    private int[] unselectedIcons = new int[]{R.drawable.relation_dad, R.drawable.relation_mom, R.drawable.relation_uncle, R.drawable.relation_aunt, R.drawable.relation_grandpa, R.drawable.relation_grandma, R.drawable.relation_maternal_grandpa, R.drawable.relation_maternal_grandma, R.drawable.relation_other};
    // The nine relations have one picture each, so both states start alike; a separate array, since
    // a selection swaps the two in place.
    private int[] selectedIcons = unselectedIcons.clone();
    private String[] relationNames = new String[]{"爸爸", "妈妈", "叔叔", "阿姨", "爷爷", "奶奶", "外公", "外婆", "亲人"};
    /**
     * Code sent to the server for the relation at the same grid position; the order is not
     * ascending, e.g. position 2 (叔叔) sends 7.
     */
    private int[] relationCodes = new int[]{1, 2, 7, 8, 3, 4, 5, 6, 9};
    ApiService api;
    UserManager session;
    LifecycleSubject<ActivityEvent> lifecycleSubject;
    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    EditText nameInput;
    EditText phoneInput;
    GridView relationGrid;
    RelationAdapter relationAdapter;
    private String name;
    private String phone;
    private String imei;
    private String contactId;
    /**
     * type 2 selects edit mode for both the title and the submit path; any other value, including
     * the default 0, means add. type2 is passed through unchanged in the edit request.
     */
    private int type;
    private int type2;
    private AddContactBinding binding;
    private String relationshipImageId;
    /**
     * selectedIndex is the grid position whose relation code is submitted. previousIndex is the
     * position updateSelection restores; it stays -1 until the first click, so the initial call
     * swaps nothing back.
     */
    private int selectedIndex;
    private int previousIndex = -1;
    private long deviceType;
    /**
     * Scratch slots for the two icon swaps in updateSelection.
     */
    int swappedIndex;
    int swappedOldIndex;
    /**
     * Holds the running add or edit request so onDestroy can dispose it.
     */
    private Disposable requestDisposable;

    @Override
    public int getTitleRes() {
        return type == 2 ? R.string.title_edit_contact : R.string.title_add_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read first because deviceType must be known before initGrid picks its
        // arrays, and type before getTitleRes is asked for the title.
        type = getIntent().getIntExtra("type", 0);
        type2 = getIntent().getIntExtra("type2", 1);
        relationshipImageId = getIntent().getStringExtra("relationship_image_id");
        deviceType = getIntent().getLongExtra("device_type", 0L);
        super.onCreate(savedInstanceState);
        binding = AddContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nameInput = binding.nicknameInput;
        phoneInput = binding.phoneInput;
        relationGrid = binding.relationGrid;
        // Injection has to come before any submit, since the title-bar handler uses api, session
        // and the lifecycle fields set here.
        DaggerAddContactComponent.builder()
                .dataModule(MyApplication.getAppComponent())
                .appModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(this, this))
                .build()
                .showAddContact(this);
        initTitleBar();
        initGrid();
        // Runs after initGrid, so the intent's name and phone overwrite whatever updateSelection
        // put into the nickname field.
        loadExtras();
    }

    private void loadExtras() {
        contactId = getIntent().getStringExtra("id");
        imei = getIntent().getStringExtra("imei");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        nameInput.setText(name);
        phoneInput.setText(phone);
    }

    private void initTitleBar() {
        titlebar.setRightTextResource(true, R.string.text_complete);
        titlebar.setTitleBarClickListener(new TitlebarView.OnTitlebarClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // The phone is checked before the nickname, so with both empty only the number
                // prompt shows; either failure leaves the screen open without sending a request.
                if (!validatePhone(phoneInput.getText().toString())) {
                    return;
                }
                if (!validateNickname(nameInput.getText().toString())) {
                    return;
                }
                int relationCode = relationCodes[selectedIndex];
                // Edit submits with the relation code computed here, while add reads
                // relationCodes[selectedIndex] again itself.
                if (type == 2) {
                    submitEdit(relationCode);
                } else {
                    addContact(nameInput.getText().toString(), phoneInput.getText().toString());
                }
            }
        });
        KeyboardUtils.limitLength(phoneInput, 15, null);
    }

    private void initGrid() {

        // Device type 3 gets a three-entry set (家人, 朋友, 自定义) with distinct selected and unselected
        // pictures and codes 1 to 3. This has to happen before the adapter is created so that it
        // receives the replaced selectedIcons array.
        if (deviceType == 3L) {
            relationNames = new String[]{"家人", "朋友", "自定义"};
            unselectedIcons = new int[]{R.drawable.icon_rel_dad_nor, R.drawable.icon_rel_mom_nor, R.drawable.icon_rel_uncle_nor};
            selectedIcons = new int[]{R.drawable.icon_rel_dad_sel, R.drawable.icon_rel_mom_sel, R.drawable.icon_rel_uncle_sel};
            relationCodes = new int[]{1, 2, 3};
        }
        Logs.debugWithTag("AddContactActivity","deviceType = " + deviceType);
        relationAdapter = new RelationAdapter(selectedIcons, relationNames, AddContactActivity.this);
        relationGrid.setAdapter(relationAdapter);
        relationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old position is saved first so updateSelection can swap its icons back.
                // Tapping the already-selected cell makes both swaps hit the same index, so the
                // second undoes the first and the cell stays selected.
                previousIndex = selectedIndex;
                selectedIndex = position;
                relationAdapter.setSelectedPosition(position);
                // 更新选择状态
                updateSelection(position);
            }
        });
        // The initial selection comes from the relationship_image_id extra, mapped through
        // relationCodes.
        selectedIndex = findRelationIndex();
        updateSelection(selectedIndex);
        relationAdapter.setSelectedPosition(selectedIndex);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText calls from updateSelection and loadExtras,
                // moves the cursor to the trimmed text's length and refreshes the grid.
                String edit = nameInput.getText().toString().trim();
                if (!TextUtils.isEmpty(edit)) {
                    nameInput.setSelection(edit.length());
                }
                relationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the grid position whose code equals relationshipImageId parsed as an integer, or 0
     * when the extra is null, not a number, or not in relationCodes. Example: "7" gives 2 with the
     * nine default codes but 0 for device type 3, whose codes stop at 3.
     */
    private int findRelationIndex() {
        try {
            int relationId = Integer.parseInt(relationshipImageId);
            for (int i = 0; i < relationCodes.length; i++) {
                if (relationId == relationCodes[i]) {
                    return i;
                }
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * Marks index as selected by exchanging the selectedIcons and unselectedIcons entries at that
     * position, after exchanging them back at previousIndex. The arrays are changed in place,
     * never replaced, so only those cells flip when the grid redraws.
     */
    private void updateSelection(int index) {
        if (previousIndex != -1) {
            swappedOldIndex = selectedIcons[previousIndex];
            selectedIcons[previousIndex] = unselectedIcons[previousIndex];
            unselectedIcons[previousIndex] = swappedOldIndex;
        }
        swappedIndex = selectedIcons[index];
        selectedIcons[index] = unselectedIcons[index];
        unselectedIcons[index] = swappedIndex;
        // The nickname follows the relation only when it is empty or still equals one of the
        // relation names. With "爸爸" in the field, picking position 1 writes "妈妈", while a custom
        // nickname such as "小明" is kept.
        if (null != nameInput) {
            if (!nameInput.getText().toString().equals("")) {
                String relationName = nameInput.getText().toString();
                for (int i = 0; i < relationNames.length; i++) {
                    if (relationName.equals(relationNames[i])) {
                        nameInput.setText(relationNames[index]);
                    }
                }
            } else {
                nameInput.setText(relationNames[index]);
            }
        }
        relationAdapter.notifyDataSetChanged();
    }

    /**
     * 提交添加
     */
    private void addContact(String nickname, String number) {
        int relationCode = relationCodes[selectedIndex];
        showLoading(R.string.submit_loading);
        // The request is bound to the activity's DESTROY event. On success the screen closes. Only
        // server codes 4010 (more than 50 numbers) and 600 (number already present) get their own
        // messages; other failures fall through to ResponseObserver2's default handling.
        requestDisposable = lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)
                .request(api.addDeviceContact(
                        imei,
                        session.getUserInfo().getOpenid(),
                        session.getUserInfo().getAccesstoken(),
                        nickname,
                        number,
                        relationCode), lifecycleSubject)
                .subscribeWith(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show("添加成功");
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        hideLoading();
                        if (response.getCode() == 4010) {
                            ToastUtils.show("号码数量不能超过50个");
                        } else if (response.getCode() == 600) {
                            ToastUtils.show("号码已存在，不能重复添加");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void submitEdit(int code) {
        showLoading(R.string.submit_loading);
        // Each field is sent as a RequestBody with no media type. The IMEI comes from the
        // session's current device rather than the imei extra, the contact id from the id extra,
        // and the number and nickname are read from the inputs at send time.
        requestDisposable = lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)
                .request(api.updateDeviceContactFields(session.getCurrentDevice().getImei(),
                        RequestBody.create(null, session.getUserInfo().getOpenid()),
                        RequestBody.create(null, session.getUserInfo().getAccesstoken()),
                        RequestBody.create(null, contactId),
                        RequestBody.create(null, phoneInput.getText().toString()),
                        RequestBody.create(null, nameInput.getText().toString()),
                        RequestBody.create(null, type2 + ""),
                        RequestBody.create(null, code + "")
                ), lifecycleSubject)
                .subscribeWith(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        hideLoading();
                        // A 403 shows the server's own message, and every failure is logged with
                        // its code and message.
                        if (response.getCode() == 403) {
                            ToastUtils.show(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }
                        Logs.logWithTag("AddContactActivity", "code:" + response.getCode() + "----" + response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show("修改成功");
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Accepts 1 to 8 chars as counted by String.length, so eight Chinese characters pass and a
     * ninth fails; there is no trimming, so a nickname made only of spaces passes.
     */
    private boolean validateNickname(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入昵称");
            return false;
        }
        if (name.length() > 8) {
            ToastUtils.show("昵称为8位字符内");
            return false;
        }
        return true;
    }

    /**
     * Rejects only an empty number; its format is not checked here.
     */
    private boolean validatePhone(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.show("请输入号码");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequest();
    }

    /**
     * Disposes the pending request if one was started and is still live, and does nothing when
     * none was sent.
     */
    private void disposeRequest() {
        if (null != requestDisposable && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
