/*
 * Lets the user pick device contacts from a list grouped by letter and uploads the picks for the
 * device named by the "imei" extra. onCreate binds the views, injects dependencies through
 * ImportContactComponent, sets up the title bar and then asks for READ_CONTACTS. Once the
 * permission is granted, the presenter loads contacts and hands them back through showContacts,
 * which converts them and builds the sorted list. Taps toggle each row's enabled flag in
 * sortedContacts, the list shared with the adapter and the section decoration. The save button
 * turns the enabled rows into Contact JSON and uploads it, and the screen closes on success.
 */
package cn.dradaria.care.activities.import_contact;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.Contact;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContactSortView;
import unnamed.DialogUtils;
import unnamed.Disposable;
import unnamed.JoinChatObserver;
import unnamed.LetterSortContactBinding;
import unnamed.LetterSortContactPresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.PinyinComparator;
import unnamed.PinyinUtils;
import unnamed.PushRegistration;
import unnamed.SectionDecoration;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class LetterSortContactActivity extends BasePresenterActivity<LetterSortContactPresenter> implements ContactSortView {

    RecyclerView recyclerView;

    ContactSortAdapter adapter;
    /**
     * Holds the contacts converted from the presenter's result, in load order; only showContacts
     * sets it.
     */
    List<PushRegistration> deviceContacts;
    /**
     * The activity owns this list and passes it by reference to the adapter and SectionDecoration,
     * so edits to its items show up in both.
     */
    private final List<PushRegistration> sortedContacts = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    private PinyinComparator pinyinComparator;

    private SectionDecoration sectionDecoration;

    ProgressBar progressBar;

    MyLetterSortView letterSortView;
    TextView overlayTextView;

    /**
     * Read from the launching Intent's "imei" extra, so it is null when that extra is absent; it
     * is sent unchanged in the upload.
     */
    private String imei;
    /**
     * collectSelectedContacts rebuilds this list before each upload.
     */
    List<Contact> selectedContacts = new ArrayList<>();

    private Disposable uploadSubscription;
    /**
     * collectSelectedContacts writes this JSON and uploadContacts reads it, so the two must run in
     * that order.
     */
    private String contactsJson;
    /**
     * This field and the three below are filled by ActivityFieldInjector during inject in onCreate
     * and must not be used before then.
     */
    NubiaCareApi apiService;

    UserManager userManager;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    LifecycleSubject<ActivityEvent> lifecycleTransformer;

    private void unsubscribeUpload() {
        // Disposes only an upload that is still live; the field is null before the first save.
        if (uploadSubscription != null && !uploadSubscription.isDisposed()) {
            uploadSubscription.dispose();
        }
    }

    /**
     * Keeps only items whose alias has a non-empty pinyin and sets each kept item's regId to its
     * section key: the upper-cased first pinyin letter when it is A to Z, otherwise "#". For
     * example, pinyin "zhangsan" gives "Z" and "3pm" gives "#". The source items are changed in
     * place, and the same objects are returned.
     */
    private List<PushRegistration> buildSortedContacts(List<PushRegistration> source) {
        List<PushRegistration> result = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            PushRegistration item = source.get(i);
            String pinyin = PinyinUtils.toPinyin(item.getAlias());
            if (!TextUtils.isEmpty(pinyin)) {
                String firstChar = pinyin.substring(0, 1).toUpperCase();
                if (firstChar.matches("[A-Z]")) {
                    item.setRegId(firstChar.toUpperCase());
                } else {
                    item.setRegId("#");
                }
                result.add(item);
            } else {
                continue;
            }
        }
        return result;
    }

    /**
     * 初始化列表内容
     */
    private void setupList() {
        // Appends to the shared list and sorts it in place, so the adapter and the decoration
        // created next see the final order.
        sortedContacts.addAll(buildSortedContacts(deviceContacts));

        Collections.sort(sortedContacts, pinyinComparator);

        layoutManager = new LinearLayoutManager(this);

        //设置RecyclerView布局管理器
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactSortAdapter(this, sortedContacts);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

        sectionDecoration = new SectionDecoration(this, sortedContacts);
        recyclerView.addItemDecoration(sectionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //设置右边字母滑动悬浮文本
        letterSortView.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetter(String letter) {
                // The touched letter's first character is matched against each row's regId. -1
                // means no row has that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Created during field initialization, so it already exists when setupList hands it to the
     * adapter.
     */
    private ContactSortAdapter.OnItemClickListener itemClickListener = new ContactSortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            PushRegistration contact = sortedContacts.get(position);
            String name = contact.getAlias();
            // Names longer than 8 characters cannot be selected; a warning is shown and the flag
            // stays unchanged.
            if (name != null && name.length() > 8) {
                ToastUtils.showWarning("联系人名称不能大于8位");
                return;
            }
            // Flipping the flag on the shared item and notifying that one position makes
            // onBindViewHolder redraw its check icon.
            if (sortedContacts.get(position).isEnabled()) {
                sortedContacts.get(position).setEnabled(false);
                adapter.notifyItemChanged(position);
            } else {
                sortedContacts.get(position).setEnabled(true);
                adapter.notifyItemChanged(position);
            }
        }
    };

    private void setupViews() {
        pinyinComparator = new PinyinComparator();
        // The overlay text view shows the letter currently touched on the side index.
        letterSortView.setTextView(overlayTextView);

        titlebar.setRightTextResource(true, R.string.save);
        titlebar.setTitleBarClickListener(new TitlebarView.OnTitlebarClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // The selection is gathered first, so an empty pick shows a prompt and sends no
                // request.
                collectSelectedContacts();
                if (selectedContacts == null || selectedContacts.isEmpty()) {
                    ToastUtils.showToast("请选择要添加的联系人");
                } else {
                    uploadContacts();
                }
            }
        });
    }

    public void collectSelectedContacts() {
        selectedContacts.clear();
        // Each enabled row becomes a Contact with its alias as the name and its token as the
        // phone; contains relies on Contact's equals to skip duplicates.
        for (int i = 0; i < sortedContacts.size(); i++) {
            if (sortedContacts.get(i).isEnabled()) {
                Contact contact = new Contact();
                contact.setName(sortedContacts.get(i).getAlias());
                contact.setPhone(sortedContacts.get(i).getToken());
                if (!selectedContacts.contains(contact)) {
                    selectedContacts.add(contact);
                }
            }
        }
        contactsJson = new Gson().toJson(selectedContacts);
        Logs.debug("mContactList" + contactsJson);
    }

    public void uploadContacts() {
        // The request carries the imei, the user's openid and access token from UserManager, and
        // contactsJson. The Disposable is kept so that onDestroy can cancel a request still
        // running.
        uploadSubscription = lifecycleProvider.takeUntil(ActivityEvent.DESTROY)
                .request(apiService.setManagedContacts(imei, userManager.getUserInfo().getOpenid(), userManager.getUserInfo().getAccesstoken(), contactsJson), lifecycleTransformer)
                .subscribeWith(new JoinChatObserver<BaseResponse>() {

                    @Override
                    public void onFailure(BaseResponse errorResponse) {
                        dismissLoading();
                        // Codes 4010 and 600 get their own messages, and any other code falls back
                        // to the base observer's handling. Loading is dismissed on success, on
                        // failure and on error.
                        if (errorResponse.getCode() == 4010) {
                            ToastUtils.showToast("号码数量不能超过50个");
                        } else if (errorResponse.getCode() == 600) {
                            ToastUtils.showToast("号码已存在，不能重复添加");
                        } else {
                            super.onFailure(errorResponse);
                        }

                        Logs.debugWithTag("addDeviceContacts", "onFailure -- " + errorResponse.getCode());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showToast("添加成功");
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logs.debugWithTag("addDeviceContacts", "onError -- " + e.getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * 检查联系人权限
     */
    public void checkContactPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            presenter.loadContacts(this);
        } else {
            // Request code 100 must match the case in onRequestPermissionsResult, which loads the
            // contacts once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 100);
        }
    }

    @Override
    public void showContacts(List<Contact> deviceContacts) {
        // The field is reset on every call, and an empty result leaves the list unbuilt. Alias
        // holds the name and token holds the phone number, matching what the adapter displays.
        this.deviceContacts = new ArrayList<>();
        if (deviceContacts.size() > 0) {
            for (int i = 0; i < deviceContacts.size(); i++) {
                PushRegistration contact = new PushRegistration();
                contact.setAlias(deviceContacts.get(i).getName());
                contact.setToken(deviceContacts.get(i).getPhone());
                this.deviceContacts.add(contact);
            }
            setupList();
        }
    }

    @Override
    public void showLoading() {
        // Loading hides the list and shows the spinner, and hideLoading reverses both.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private LetterSortContactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LetterSortContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        recyclerView = binding.recyclerView;
        progressBar = binding.progressBar;
        letterSortView = binding.letterSortView;
        overlayTextView = binding.overlayTextView;

        imei = getIntent().getStringExtra("imei");
        // Injection runs after the views are bound and before checkContactPermission, which calls
        // the injected presenter.
        ImportContactComponent.builder()
                .setActivityModule(new LifecycleHolder2(this,this))
                .setServiceModule(new NetworkModule())
                .setAppComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        setupViews();
        checkContactPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribeUpload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults array counts as denied and shows a dialog naming the
                // contacts permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.loadContacts(this);
                } else {
                    String message = String.format(getString(R.string.user_denied_perm), getResources().getString(R.string.read_cantacts_perm));
                    DialogUtils.showMessageDialog(this, message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getTitleRes() {
        return R.string.contact_list;
    }
}
