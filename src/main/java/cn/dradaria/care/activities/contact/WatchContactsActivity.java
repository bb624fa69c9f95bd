/*
 * Lists a watch's contacts in two RecyclerViews: one for group contacts and one for normal
 * contacts followed by pp contacts. onCreate injects dependencies, finds the device and attaches
 * adapters to two lists. These lists are later changed in place. onResume reloads the contacts
 * each time the screen becomes visible, so changes made in AddWatchContactActivity or
 * WatchContactInfoActivity appear on return. Each loaded contact is tagged with type 1, 2 or 3,
 * and WatchContactInfoActivity uses that type to choose its layout and actions.
 */
package cn.dradaria.care.activities.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_contact.DaggerAddContactComponent;
import cn.dradaria.care.activities.add_watch_contact.AddWatchContactActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.ContactInfo;
import cn.dradaria.care.request.ContactRequest;
import cn.dradaria.care.response.ContactResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.ActivityWatchContactsBinding;
import unnamed.ContactAdapter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.ListItemDecoration;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.UserManager;

/**
 * 手表联系人列表
 */
public class WatchContactsActivity extends BaseActivity implements TitlebarView.OnTitlebarClickListener {
    NubiaCareApi contactService;  // 网络请求接口
    UserManager session;
    LifecycleSubject<ActivityEvent> lifecycleProvider;
    LifecycleSubject2<ActivityEvent> requestTransformer;
    MyDataBase database;
    /**
     * The adapters keep references to these lists, so loadContacts clears and refills them instead
     * of replacing them.
     */
    private List<ContactInfo> groupContacts = new ArrayList<>();
    private List<ContactInfo> normalContacts = new ArrayList<>();
    private ContactAdapter groupAdapter;
    private ContactAdapter normalAdapter;
    private ActivityWatchContactsBinding binding;
    /**
     * Comes from the "device_info" intent extra, or from the session's current device when the
     * extra is missing.
     */
    private DeviceInfo deviceInfo;  // 当前设备信息

    // 初始化设备信息
    private void initDeviceInfo() {
        // Injection must come before the fallback below, because the fallback reads the injected
        // session.
        DaggerAddContactComponent.builder().dataModule(MyApplication.getAppComponent()).appModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(this, this))
                .build()
                .showWatchContacts(this);
        deviceInfo = getIntent().getParcelableExtra("device_info");
        if (deviceInfo == null) {
            deviceInfo = session.getCurrentDevice();
        }
    }

    // 初始化视图
    private void initViews() {
        setLeftButtonListener();
        titlebar.setTitleBarClickListener(this);
        titlebar.setRightBtnImage(R.drawable.ic_add);
        // The add button opens AddWatchContactActivity for the device chosen in initDeviceInfo.
        titlebar.setBtnRightClickListener(this::onAddContactClick);
        groupAdapter = new ContactAdapter(groupContacts, this);
        binding.groupContactList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.groupContactList.addItemDecoration(new ListItemDecoration(context, 4));
        binding.groupContactList.setItemAnimator(new DefaultItemAnimator());
        binding.groupContactList.setAdapter(groupAdapter);
        normalAdapter = new ContactAdapter(normalContacts, this);
        binding.normalContactList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.normalContactList.addItemDecoration(new ListItemDecoration(context, 4));
        binding.normalContactList.setItemAnimator(new DefaultItemAnimator());
        binding.normalContactList.setAdapter(normalAdapter);
    }

    // 添加联系人按钮
    private void onAddContactClick(View view) {
        Intent intent = new Intent(context, AddWatchContactActivity.class);
        // "from_contact" and "device_info" are the extras passed to the add screen.
        intent.putExtra("from_contact", true);
        intent.putExtra("device_info", deviceInfo);
        startActivity(intent);
    }

    // 加载联系人列表
    public void loadContacts() {
        // The loading indicator shown here is hidden in onComplete.
        showLoading();
        ContactRequest request = new ContactRequest();
        request.setToken(session.getUserInfo().getAccesstoken());
        // The device id comes from deviceInfo, so this screen can show a device other than the
        // session's current one.
        request.setDeviceId(deviceInfo.getImei());
        lifecycleProvider.applyLifecycle(contactService.getContacts(request), requestTransformer)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<>() {
                    @Override
                    public void onSuccess(ContactResponse response) {
                        // The lists are cleared only when data is present, so a response without
                        // data keeps the rows already shown.
                        if (response.getData() != null) {
                            groupContacts.clear();
                            normalContacts.clear();
                            if (response.getData().getGroupContact() != null) {
                                for (ContactInfo info : response.getData().getGroupContact()) {
                                    // Group contacts become type 1, normal contacts type 2 and pp
                                    // contacts type 3.
                                    info.setType(1);
                                    groupContacts.add(info);
                                }
                            }
                            if (response.getData().getNormalContact() != null) {
                                for (ContactInfo info : response.getData().getNormalContact()) {
                                    info.setType(2);
                                    normalContacts.add(info);
                                }
                            }
                            // Pp contacts are added to normalContacts after the normal ones, so
                            // the second list shows type 2 rows first and then type 3 rows.
                            if (response.getData().getPpContact() != null) {
                                for (ContactInfo info : response.getData().getPpContact()) {
                                    info.setType(3);
                                    normalContacts.add(info);
                                }
                            }
                            // Both adapters are refreshed only after both lists are refilled.
                            groupAdapter.notifyDataSetChanged();
                            normalAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    // 左键点击回调
    @Override
    public void onLeftClick() {
        // The activity is removed from ActivityStack before it finishes.
        ActivityStack.remove(this);
        finish();
    }

    // 右键点击回调
    @Override
    public void onRightClick() {

    }

    // 获取标题资源 id
    @Override
    public int getTitleRes() {
        return R.string.title_watch_contacts;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityWatchContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initDeviceInfo runs before initViews, so deviceInfo and the injected fields are set
        // before any click handler or onResume load can use them.
        initDeviceInfo();
        initViews();
    }

    // 页面恢复回调
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate.
        loadContacts();
    }
}
