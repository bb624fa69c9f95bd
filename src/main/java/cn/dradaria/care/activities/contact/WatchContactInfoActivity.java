/*
 * Shows one watch contact passed in the intent. Depending on the contact's type, its rows are
 * wired either to notice toasts or to actions that edit the name or phone, toggle visibility or
 * delete the contact through the contact API. Name and phone edits first change the screen and the
 * model, saving the old values in previousName and previousPhone so that saveContact's error path
 * can restore them. The visibility toggle flips isShow before the request, and updateShowStatus
 * flips it back if the request fails. Every request runs on the io scheduler, delivers its result
 * on the main thread, and is tied to the activity lifecycle through lifecycleProvider and
 * requestTransformer.
 */
package cn.dradaria.care.activities.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_contact.DaggerAddContactComponent;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.ContactInfo;
import cn.dradaria.care.request.ContactInfoRequest;
import cn.dradaria.common.utils.Logs;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ProfileItemBinding;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 腕表联系人详情
 */
public class WatchContactInfoActivity extends BaseActivity {
    /**
     * These package-visible fields are set by WatchContactInfoMembersInjector and are read only
     * from click handlers and request callbacks.
     */
    NubiaCareApi contactService;  // 网络请求接口
    UserManager session;
    LifecycleSubject<ActivityEvent> lifecycleProvider;
    LifecycleSubject2<ActivityEvent> requestTransformer;
    MyDataBase database;
    private ProfileItemBinding binding;
    /**
     * Read from the "contact_info" intent extra. If it is null, bindContactView returns early and
     * no row gets a click handler.
     */
    private ContactInfo contactInfo;
    /**
     * Saved just before an optimistic name or phone edit. saveContact's onError reads them to roll
     * back.
     */
    private String previousName;
    private String previousPhone;


    // 获取标题资源 id
    @Override
    public int getTitleRes() {
        return R.string.contact_info;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ProfileItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        contactInfo = getIntent().getParcelableExtra("contact_info");
        // The view is bound before injection. This works because bindContactView only uses binding
        // and contactInfo, and the injected fields are first read later, from click handlers.
        bindContactView();
        DaggerAddContactComponent.builder()
                .dataModule(MyApplication.getAppComponent())
                .appModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(this, this))
                .build()
                .showWatchContactInfo(this);
    }

    // 绑定联系人信息
    private void bindContactView() {
        // A missing contact is only logged, and the screen stays empty.
        if (contactInfo == null) {
            Logs.infoWithTag("WatchContactInfoActivity", "invalid contact");
            return;
        }
        // Types are set in WatchContactsActivity.loadContacts: 1 for group contacts, 2 for normal
        // contacts, 3 for pp contacts. For type 1 the avatar field holds a number that selects the
        // relationship icon and display name, and every row only shows a "not available" toast.
        if (contactInfo.getType() == 1) {
            int relationshipIconResId = AppHelper.getRelationshipResId(context, AppUtils.parseIntSafe(contactInfo.getAvator()));  // 根据关系类型获取图标资源
            binding.avatarView.setImageResource(relationshipIconResId);
            binding.frameContainer.setOnClickListener(this::onAvatarClick);
            String displayName = AppHelper.getRelationshipName(this,
                    AppUtils.parseIntSafe(contactInfo.getAvator()), contactInfo.getName());  // 获取显示名称
            binding.timeText.setText(displayName);
            binding.nameText.setText(contactInfo.getPhone());
            binding.infoLayout.setOnClickListener(this::onNameClick);
            binding.container.setOnClickListener(this::onSettingClick);
            binding.statusLayout.setOnClickListener(this::onLocationClick);
            binding.actionButton.setOnClickListener(this::onRecordClick);
        } else if (contactInfo.getType() == 3) {
            if (AppUtils.isHttpUrl(contactInfo.getAvator())) {
                Glide.with(context)
                        .load(contactInfo.getAvator())
                        .into(binding.avatarView);
            } else {
                binding.avatarView.setImageResource(R.drawable.ic_guardian);
            }
            binding.avatarImage.setVisibility(View.INVISIBLE);
            String displayName = contactInfo.getName();  // 获取显示名称
            binding.timeText.setText(displayName);
            binding.nameText.setText(contactInfo.getPhone());
            binding.infoLayout.setOnClickListener(WatchContactInfoActivity::onPpAvatarClick);
            binding.container.setOnClickListener(WatchContactInfoActivity::onPpNameClick);
            binding.statusLayout.setOnClickListener(WatchContactInfoActivity::onPpLocationClick);
            binding.actionButton.setOnClickListener(WatchContactInfoActivity::onPpRecordClick);
        } else {
            binding.avatarView.setImageResource(R.drawable.ic_guardian);
            binding.avatarImage.setVisibility(View.INVISIBLE);
            String displayName = contactInfo.getName();  // 获取显示名称
            binding.timeText.setText(displayName);
            binding.nameText.setText(contactInfo.getPhone());
            // Only an isShow value of "1" shows the toggle as on; every other value shows it as
            // off.
            binding.statusIcon.setImageResource(contactInfo.getIsShow().equals("1") ? R.drawable.toggle_on
                    : R.drawable.toggle_off);
            binding.infoLayout.setOnClickListener(this::onEditNameClick);
            binding.container.setOnClickListener(this::onEditPhoneClick);
            binding.statusLayout.setOnClickListener(this::onToggleShowClick);
            binding.actionButton.setOnClickListener(this::onDeleteClick);
        }
    }

    // 点击头像回调
    private void onAvatarClick(View view) {
        // Formats the "not available" message with a second string resource.
        ToastUtils.showText(getString(R.string.device_function_not_available, getString(2131821356)));
    }

    // 点击名字回调
    private void onNameClick(View view) {
        ToastUtils.showText(getString(R.string.device_function_not_available, getString(2131821356)));
    }

    // 点击编辑名字回调
    private void onEditNameClick(View view) {
        DialogUtils.showPrefilledEditDialog(context, getString(R.string.contact_name),
                contactInfo.getName(), this::updateName);
    }

    // 更新号码
    private void updatePhone(String phone) {
        // An empty phone only shows a prompt, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.input_phone);
            return;
        }
        showLoadingText(R.string.updating);
        // Both values are saved because saveContact sends both name and phone, and a rollback
        // restores both.
        previousName = contactInfo.getName();
        previousPhone = contactInfo.getPhone();
        binding.nameText.setText(phone);
        contactInfo.setPhone(phone);
        saveContact(contactInfo);
    }

    // 编辑号码按钮点击回调
    private void onEditPhoneClick(View view) {
        DialogUtils.showPrefilledRowDialog(context, getString(R.string.contact_phone),
                contactInfo.getPhone(), this::updatePhone);
    }

    // 更新显示状态
    private void updateShowStatus(ContactInfo info) {
        // The request carries the access token, the session's current device IMEI, the contact id
        // and isShow as an int, for example "2" becomes 2.
        ContactInfoRequest rq = new ContactInfoRequest();
        rq.setToken(session.getUserInfo().getAccesstoken());
        rq.setDeviceId(session.getCurrentDevice().getImei());
        rq.setContactId(info.getContactId());
        rq.setIsShow(AppUtils.parseIntSafe(info.getIsShow()));
        lifecycleProvider.applyLifecycle(contactService.updateContactStatus(rq), requestTransformer)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        ToastUtils.show(R.string.common_succ);
                        // On success the icon follows the isShow value that onToggleShowClick
                        // already flipped.
                        binding.statusIcon.setImageResource(info.getIsShow().equals("1") ? R.drawable.toggle_on
                                : R.drawable.toggle_off);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // On failure the earlier flip is undone: "1" becomes "2", and anything
                        // else becomes "1". The icon was not changed before the request, so it
                        // still matches.
                        info.setIsShow(info.getIsShow().equals("1") ? "2" : "1");
                    }
                });
    }

    // 点击显示状态回调
    private void onToggleShowClick(View view) {
        // The value is flipped before the request, so the request sends the new state. For
        // example, "2" becomes "1", which is sent as 1.
        if (contactInfo.getIsShow().equals("1")) {
            contactInfo.setIsShow("2");
        } else {
            contactInfo.setIsShow("1");
        }
        showLoadingText(R.string.updating);
        updateShowStatus(contactInfo);
    }

    // 删除联系人
    private void deleteContact(ContactInfo info) {
        ContactInfoRequest rq = new ContactInfoRequest();
        rq.setToken(session.getUserInfo().getAccesstoken());
        rq.setDeviceId(session.getCurrentDevice().getImei());
        rq.setContactId(info.getContactId());
        // Deletion uses the same updateContactStatus endpoint as the visibility toggle and is
        // marked by isDelete 1.
        rq.setIsDelete(1);
        lifecycleProvider.applyLifecycle(contactService.updateContactStatus(rq), requestTransformer)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        ToastUtils.show(2131821034);
                        // After a successful delete the screen closes. On error the message is
                        // shown and the screen stays open.
                        finishDelayed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.showText(e.getMessage());
                    }
                });
    }

    // 点击删除按钮回调
    private void onDeleteClick(View view) {
        // The loading text shown here is hidden in both callbacks of deleteContact.
        showLoadingText(R.string.updating);
        deleteContact(contactInfo);
    }

    // 点击设置回调
    private void onSettingClick(View view) {
        ToastUtils.showText(getString(R.string.device_function_not_available, getString(2131821356)));
    }

    // 点击定位回调
    private void onLocationClick(View view) {
        ToastUtils.showText(getString(R.string.device_function_not_available, getString(2131821356)));
    }

    // 点击录音回调
    private void onRecordClick(View view) {
        ToastUtils.showText(getString(R.string.device_function_not_available, getString(2131821356)));
    }

    // 点击头像回调
    private static void onPpAvatarClick(View view) {
        ToastUtils.show(R.string.no_support_reset_guardian);
    }

    // 点击名字回调
    private static void onPpNameClick(View view) {
        ToastUtils.show(R.string.no_support_reset_guardian);
    }

    // 点击定位回调
    private static void onPpLocationClick(View view) {
        ToastUtils.show(R.string.no_support_reset_guardian);
    }

    // 点击录音回调
    private static void onPpRecordClick(View view) {
        ToastUtils.show(R.string.no_support_reset_guardian);
    }

    // 更新用户名
    private void updateName(String name) {
        // An empty name only shows a prompt, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.input_name);
            return;
        }
        showLoadingText(R.string.updating);
        previousName = contactInfo.getName();
        previousPhone = contactInfo.getPhone();
        binding.timeText.setText(name);
        contactInfo.setName(name);
        saveContact(contactInfo);
    }

    /**
     * 保存联系人信息
     *
     * @param info 待保存的联系人信息
     */
    private void saveContact(ContactInfo info) {
        ContactInfoRequest rq = new ContactInfoRequest();
        rq.setToken(session.getUserInfo().getAccesstoken());
        rq.setDeviceId(session.getCurrentDevice().getImei());
        rq.setContactId(info.getContactId());
        // The request always uses type 2 and sends both name and phone, so editing one field also
        // resends the current value of the other.
        rq.setType(2);
        rq.setName(info.getName());
        rq.setPhone(info.getPhone());
        this.lifecycleProvider.applyLifecycle(contactService.editContact(rq), requestTransformer)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        ToastUtils.show(R.string.common_succ);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.showText(e.getMessage());
                        // The rollback restores the model and both text views from the saved
                        // values. For example, if renaming "A" to "B" fails, "A" is shown and
                        // stored again.
                        info.setName(previousName);
                        info.setPhone(previousPhone);
                        binding.timeText.setText(previousName);
                        binding.nameText.setText(previousPhone);
                    }
                });
    }
}
