/*
 * Runs the app's main screen: a bottom bar of five tabs over a pager of four fragment pages (chat,
 * location, sports, mine), where the middle tab opens a device sheet instead of a page. Tab
 * selection and page changes drive each other: onTabItemSelected maps tabs to pages, and the page
 * listener maps pages back to tabs and repaints icons and text colors. The device sheet lets the
 * user pick a device and start a phone call or a video call. A video call passes a camera and
 * audio check, then goes to MainPresenter, whose reply comes back in onGetVideoCall and starts
 * VideoChatViewActivity. EventBus subscribers for bind, unbind, group removal, MQTT and chat
 * events refresh the chat page or have the presenter fetch the related devices again, and onResume
 * fetches them too.
 */
package cn.dradaria.care.activities.main;

import androidx.activity.result.contract.ActivityResultContracts;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.bank_main.BankMainActivity;
import cn.dradaria.care.activities.edit_phone.EditPhoneActivity;
import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.customview.MyViewPager;
import cn.dradaria.care.fragments.LocationFragment;
import cn.dradaria.care.fragments.mime.MyFragment;
import cn.dradaria.care.fragments.sports.SportsFragment;
import cn.dradaria.care.fragments.wechat.WeChatFragment;
import cn.dradaria.care.net.NetWorkStatusReceiver;
import cn.dradaria.care.utils.Event;
import cn.dradaria.care.video_call.VideoChatViewActivity;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.google.android.material.tabs.TabLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeChatGroupDisbandEvent;
import com.lk.baselibrary.bean.ChangeLocationViewDevices;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.NewChatMessageEvent;
import com.lk.baselibrary.mqtt.event.RefreshLocationEvent;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppInitializer;
import unnamed.AppPackageProvider;
import unnamed.AppUtils;
import unnamed.BottomSheetBinding;
import unnamed.DeviceAdapter;
import unnamed.DeviceInfoSource;
import unnamed.DialogUtils;
import unnamed.DividerItemDecoration;
import unnamed.MainView;
import androidx.core.app.NotificationManagerCompat;
import unnamed.PreferenceStore;
import unnamed.PushRegistrar;
import unnamed.PermissionRequest;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ScreenUtil;
import unnamed.StatusBarUtils;
import unnamed.TabPagerBinding;
import unnamed.ToastUtils;
import unnamed.VersionView;
import unnamed.VideoConstants;

public class MainActivity extends RxBaseActivity implements MainView, VersionView {
    /**
     * Set by attachPresenter. onCreate, onResume and most event handlers call it, so it must be in
     * place before onCreate reaches the version check.
     */
    MainPresenter presenter;
    /**
     * Source of the signed-in user and the current device. onVideoCallClick and onCallClick select
     * a device through it by IMEI before the presenter acts.
     */
    DeviceInfoSource deviceInfoSource;
    /**
     * Local device table. The removal handlers delete rows from it, and changeChatGroupDisband
     * fills the field when it is still null.
     */
    MyDataBase database;
    PreferenceStore preferenceStore;
    /**
     * Pager pages in order: chat, location, sports, mine. The page indices used in
     * onTabItemSelected and handleEvent depend on this order.
     */
    private List<BaseFragment> fragments;
    /**
     * Pages are switched from code with setCurrentItem(index, false), so a switch happens without
     * a scroll animation.
     */
    MyViewPager viewPager;
    private NotificationManager notificationManager;
    /**
     * Cached user, read in onCreate and re-read in onResume when null. Its openid and access token
     * go to every device fetch except the one in changeBindDevice, which reads the user from
     * deviceInfoSource.
     */
    private UserInfo userInfo;
    //底部tab未选中ICON
    static final int[] unselectedTabIcons = {
        R.mipmap.main_bottom_wechat,
        R.mipmap.main_bottom_location,
        R.mipmap.main_bottom_more,
        R.mipmap.main_bottom_sports,
        R.mipmap.main_bottom_mine_bottom
    };
    //底部tab选中ICON
    static final int[] selectedTabIcons = {
        R.mipmap.main_bottom_wechat_selected,
        R.mipmap.main_bottom_location_selected,
        R.mipmap.main_bottom_more,
        R.mipmap.main_bottom_sports_selected,
        R.mipmap.main_bottom_mine_after
    };
    /**
     * Kept so refreshLocation can reset the location page.
     */
    LocationFragment locationFragment;
    /**
     * Target of refreshChatFragment; null until initFragments runs.
     */
    WeChatFragment weChatFragment;
    /**
     * Kept so selecting the last tab can call its onResume directly.
     */
    MyFragment myFragment;
    /**
     * Taken from the adapter's primary fragment in onCreate, onResume and after permission
     * results. onCreate falls back to the first page while the adapter has reported none.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private MainPagerAdapter pagerAdapter;
    private TabPagerBinding binding;
    /**
     * Tab and page index used as home: 1 (location) for the standalone build, else 0 (chat). Both
     * values are below 2, where tab and page indices are equal, so selectHomeTab can use it for
     * both.
     */
    final int homeTabIndex = AppUtils.isStandaloneBuild() ? 1 : 0;
    private final NetWorkStatusReceiver netWorkStatusReceiver;
    {
        // Registered for connectivity changes at the end of onCreate and unregistered in
        // onDestroy.
        netWorkStatusReceiver = new NetWorkStatusReceiver();
    }
    /**
     * Handles the answer to the camera and audio request that onVideoCallClick makes when a
     * rationale is needed. Only an explicit false counts as a denial, and a null map counts as all
     * granted.
     */
    private final ResultHandler<String[]> permissionLauncher = registerForResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ResultCallback<Map<String, Boolean>>() {
                @Override
                public void onResult(Map<String, Boolean> result) {
                    // Starts true, so a null map or permissions missing from it do not block the
                    // call. Example: if {camera: true, audio: true} comes back and the checked
                    // list also holds a phone permission, result.get returns null for it, not
                    // FALSE, and the call goes ahead.
                    boolean allGranted = true;
                    if (result != null) {
                        // The checked list depends on the build: the standalone build checks
                        // camera and audio, and the other build adds the phone permission.
                        String[] permissions = AppUtils.isStandaloneBuild()
                                ? PermissionUtils.CAMERA_AUDIO_PERMISSIONS
                                : PermissionUtils.CAMERA_AUDIO_PHONE_PERMISSIONS;
                        for (String permission : permissions) {
                            if (Boolean.FALSE.equals(result.get(permission))) {
                                allGranted = false;
                                break;
                            }
                        }
                    }
                    // Asks the presenter for the call; its reply arrives in onGetVideoCall.
                    if (allGranted) {
                        presenter.requestVideoCall();
                    } else {
                        ToastUtils.showToast(R.string.permission_not_granted);
                    }
                }
            }
    );
    /**
     * Handles the POST_NOTIFICATIONS answer for requestNotificationPermission, which is only used
     * on Android 13 and later.
     */
    private ResultHandler<String> notificationPermissionLauncher = registerForResult(
            new ActivityResultContracts.RequestPermission(),
            new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean isGranted) {
                    Logs.infoWithTag(
                            "MainActivity", "POST_NOTIFICATIONS result:" + isGranted);
                    // A null or false answer counts as denied. When the system also reports that
                    // no rationale should be shown, the app's notification settings open instead;
                    // when a rationale is still possible, nothing more happens.
                    if (!Boolean.TRUE.equals(isGranted)
                            && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.POST_NOTIFICATIONS")) {
                        PermissionUtils.openNotificationSettings(MainActivity.this);
                    }
                }
            }
    );
    {
        new AtomicBoolean(false);
    }
    /**
     * Called from onCreate. On Android 13 (TIRAMISU) and later it checks the runtime
     * POST_NOTIFICATIONS permission and, when it is denied, shows an info dialog whose action
     * requests it. Earlier versions have no such runtime permission, so it checks whether
     * notifications are enabled for the app and, when they are not, the dialog's action opens the
     * notification settings.
     */
    private void checkNotificationPermission() {
        boolean canShowNotification = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_DENIED) {
                DialogUtils.showInfoDialog(this,
                        getString(R.string.permission_notification_reason),
                        getString(R.string.permission_disabled_alert,
                                getString(R.string.app_name)), () ->
                                this.requestNotificationPermission());
            }
        } else {
            canShowNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();

            if (!canShowNotification) {
                DialogUtils.showInfoDialog(this,
                        getString(R.string.permission_notification_reason),
                        getString(R.string.permission_disabled_alert,
                                getString(R.string.app_name)), () ->
                                this.openNotificationSettings());
            }
        }
    }
    /**
     * Writes the has_bind flag from the local device table: true when the table returns at least
     * one row, false for an empty list. Then it builds the four pages in pager order.
     */
    private void initFragments() {
        List<DeviceInfo> devices = database.getDeviceInfoDao().getAll();
        if (devices != null & devices.size() != 0) {
            PreferenceStore.getInstance().putBoolean("has_bind", true);
        } else {
            PreferenceStore.getInstance().putBoolean("has_bind", false);
        }
        locationFragment = LocationFragment.newInstance();
        weChatFragment = WeChatFragment.newInstance();
        myFragment = MyFragment.newInstance();
        // The order added here is the page order: 0 chat, 1 location, 2 sports, 3 mine.
        fragments = new ArrayList<>();
        fragments.add(weChatFragment);
        fragments.add(locationFragment);
        fragments.add(SportsFragment.newInstance());
        fragments.add(myFragment);
    }
    /**
     * Builds five tabs with custom views, in order 0 chat, 1 location, 2 more, 3 sports, 4 mine,
     * and wires selection to onTabItemSelected. The tab icons are looked up by these positions in
     * selectedTabIcons and unselectedTabIcons, so both arrays need one entry per tab in the same
     * order.
     */
    private void initTabs() {
        // The chat tab starts with its selected icon because it is the first tab added.
        TabLayout.Tab wechat = binding.tabLayout.newTab();
        View wechatView = LayoutInflater.from(this).inflate(R.layout.view_bottom_menu_item, null);
        ((ImageView)wechatView.findViewById(R.id.iv_rotationBar_icon)).setImageResource(R.mipmap.main_bottom_wechat_selected);
        ((TextView)wechatView.findViewById(R.id.tv_name)).setText(R.string.wechat);
        wechat.setCustomView(wechatView);
        binding.tabLayout.addTab(wechat);
        TabLayout.Tab position = binding.tabLayout.newTab();
        View locationView = LayoutInflater.from(this).inflate(R.layout.view_bottom_menu_item, null);
        ((ImageView)locationView.findViewById(R.id.iv_rotationBar_icon)).setImageResource(R.mipmap.main_bottom_location);
        ((TextView)locationView.findViewById(R.id.tv_name)).setText(R.string.menu_local);
        position.setCustomView(locationView);
        binding.tabLayout.addTab(position);
        TabLayout.Tab more = binding.tabLayout.newTab();
        // The middle tab uses the larger item layout, with an icon and no name text set. It opens
        // the device sheet rather than a page.
        View moreView = LayoutInflater.from(this).inflate(R.layout.view_bottom_menu_big_item, null);
        ((ImageView)moreView.findViewById(R.id.iv_rotationBar_icon)).setImageResource(R.mipmap.main_bottom_more);
        more.setCustomView(moreView);
        binding.tabLayout.addTab(more);
        TabLayout.Tab sports = binding.tabLayout.newTab();
        View sportsView = LayoutInflater.from(this).inflate(R.layout.view_bottom_menu_item, null);
        ((ImageView)sportsView.findViewById(R.id.iv_rotationBar_icon)).setImageResource(R.mipmap.main_bottom_sports);
        ((TextView)sportsView.findViewById(R.id.tv_name)).setText(R.string.menu_sports);
        sports.setCustomView(sportsView);
        binding.tabLayout.addTab(sports);
        TabLayout.Tab mine = binding.tabLayout.newTab();
        View mineView = LayoutInflater.from(this).inflate(R.layout.view_bottom_menu_item, null);
        ((ImageView)mineView.findViewById(R.id.iv_rotationBar_icon)).setImageResource(R.mipmap.main_bottom_mine_bottom);
        ((TextView)mineView.findViewById(R.id.tv_name)).setText(R.string.my_mine);
        mine.setCustomView(mineView);
        binding.tabLayout.addTab(mine);
        // Keeps the tab bar's look in step with selection. The selected tab gets the dark text
        // color and its selected icon, and the other tabs get their unselected icons. A tab losing
        // selection turns its text gray.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logs.debugWithTag("ssssssssssssssss", "onTabReselected:" + tab.getPosition());
                // Only the middle tab reacts to a second tap, so tapping it again toggles the
                // device sheet closed. A repeat tap on any other tab does nothing.
                if(tab.getPosition() == 2) {
                    onTabItemSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logs.debugWithTag("ssssssssssssssss", "onTabSelected:" + tab.getPosition());
                onTabItemSelected(tab.getPosition());
                TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
                tv.setTextColor(getResources().getColor(R.color.fontGrayBlack));
                int tabCounts = binding.tabLayout.getTabCount();
                // The icon for each tab comes from the arrays at the tab's own index. At index 2
                // both arrays hold the same icon, so the middle tab looks the same whether
                // selected or not.
                for(int i = 0; i < tabCounts; i++) {
                    if(i == tab.getPosition()) {
                        ImageView imageView = tab.getCustomView().findViewById(R.id.iv_rotationBar_icon);
                        imageView.setImageResource(selectedTabIcons[i]);
                    } else {
                        TabLayout.Tab child = binding.tabLayout.getTabAt(i);
                        ImageView imageView = child.getCustomView().findViewById(R.id.iv_rotationBar_icon);
                        imageView.setImageResource(unselectedTabIcons[i]);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logs.debugWithTag("ssssssssssssssss", "onTabUnselected:" + tab.getPosition());
                TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
                tv.setTextColor(getResources().getColor(R.color.tabUncheckedWord));
            }
        });
    }
    /**
     * The launcher asks for POST_NOTIFICATIONS. When it is denied and no rationale can be shown,
     * the notification settings screen opens from the launcher's result.
     */
    private void requestNotificationPermission() {
        notificationPermissionLauncher.deliver("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Used by the dialog shown before Android 13, where there is no runtime permission to request.
     */
    private void openNotificationSettings() {
        PermissionUtils.openNotificationSettings(this);
    }
    /**
     * Handles the video call button on the device sheet. It first makes the adapter's chosen
     * device current by IMEI. Then it checks camera and audio: if a rationale is needed, the
     * request goes to permissionLauncher; a denial shows a toast; full grant asks the presenter
     * for the call at once.
     */
    private void onVideoCallClick(DeviceAdapter deviceAdapter, View view) {
        deviceInfoSource.selectDeviceImei(deviceAdapter.getItem().getImei());
        PermissionUtils.requestPermissionsWithCheck(
                context, PermissionUtils.CAMERA_AUDIO_PERMISSIONS,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onRationaleRequired(String... permissions) {
                        permissionLauncher.deliver(PermissionUtils.CAMERA_AUDIO_PERMISSIONS);
                    }
                    @Override
                    public void onPermissionsDenied(String... permissions) {
                        ToastUtils.showToast(R.string.permission_not_granted);
                    }
                    @Override
                    public void onAllGranted() {
                        presenter.requestVideoCall();
                    }
                });
    }
    /**
     * Target of the bind-phone button in onCallClick's dialog.
     */
    private void openEditPhone() {
        startActivity(new Intent(activity, EditPhoneActivity.class));
    }
    /**
     * Handles the phone call button on the device sheet. After selecting the device, it reads the
     * presenter's current device. If that device has no phone number, a dialog offers to bind one
     * and the method returns without dialing.
     */
    private void onCallClick(DeviceAdapter deviceAdapter, View view) {
        deviceInfoSource.selectDeviceImei(deviceAdapter.getItem().getImei());
        if (TextUtils.isEmpty(presenter.getCurrentDevice().getPhone())) {
            DialogUtils.showCustomButtonDialog(activity,
                    getString(R.string.request_call_permission),
                    getString(R.string.request_call_help),
                    getString(R.string.mine_bind_phone),
                    getString(R.string.cancel),
                    () -> this.openEditPhone());
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed
        // and the user still presses call. Example: phone 123 gives the URI tel:123.
        startActivity(
                new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + presenter.getCurrentDevice().getPhone()))
        );
    }
    /**
     * The open device sheet, or null when none is shown. toggleDeviceDialog builds a new one when
     * this is null and closes it otherwise.
     */
    private android.app.Dialog deviceDialog;
    /**
     * Handles the close button. Clearing the field lets the next middle-tab tap build a fresh
     * sheet, and the null check makes a second call do nothing.
     */
    private void dismissDeviceDialog(View view) {
        if (deviceDialog != null) {
            deviceDialog.dismiss();
            deviceDialog = null;
        }
    }
    /**
     * Runs whenever the sheet is dismissed, for example by the back key, and clears the field so
     * toggleDeviceDialog sees no sheet. If the close button already cleared it, the null check
     * skips the work.
     */
    private void onDeviceDialogDismissed(DialogInterface dialogInterface) {
        if (deviceDialog != null) {
            deviceDialog.dismiss();
            deviceDialog = null;
        }
    }
    /**
     * Starts the screen from any Context. FLAG_ACTIVITY_NEW_TASK is required when that context is
     * not an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Maps a tab position to a pager page. Tabs 0 and 1 match pages 0 and 1. Tab 2 toggles the
     * device sheet without changing page. Tabs 3 and 4 move to pages 2 and 3, because the middle
     * tab has no page. Example: tab 4 shows page 3, then calls myFragment.onResume directly.
     */
    private void onTabItemSelected(int index) {
        Logs.debugWithTag("MainActivity", "onTabItemSelected:" + index);
        switch (index) {
            case 0:
                viewPager.setCurrentItem(0, false);
                // Switching to chat also refreshes the chat page through refreshChatFragment.
                refreshChatFragment();
                break;
            case 1:
                viewPager.setCurrentItem(1, false);
                break;
            case 2:
                toggleDeviceDialog();
                break;
            case 3:
                viewPager.setCurrentItem(2, false);
                break;
            case 4:
                viewPager.setCurrentItem(3, false);
                myFragment.onResume();
                break;
        }
    }
    /**
     * Opens the device sheet when none is shown; otherwise dismisses it and clears the field. The
     * sheet is a full-width dialog anchored at the bottom. It lists the presenter's devices in a
     * horizontal row and passes the current device to the adapter.
     */
    private void toggleDeviceDialog() {
        if(deviceDialog == null){
            deviceDialog = new android.app.Dialog(context, R.style.Theme_BottomDialog);
            BottomSheetBinding dialogContainer = BottomSheetBinding.inflate(
                    LayoutInflater.from(context));
            ConstraintLayout root = dialogContainer.getRoot();
            deviceDialog.setContentView(root);
            WindowManager.LayoutParams params = deviceDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            deviceDialog.getWindow().setAttributes(params);
            DeviceAdapter deviceAdapter = new DeviceAdapter(context,
                    presenter.getAllDevices(),
                    presenter.getCurrentDevice());
            dialogContainer.deviceList.setLayoutManager(
                    new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            dialogContainer.deviceList.setAdapter(deviceAdapter);
            dialogContainer.deviceList.addItemDecoration(new DividerItemDecoration(context, 15));
            // Both buttons share one adapter, so each call acts on the device the adapter returns
            // from getItem.
            dialogContainer.videoCallButton.setOnClickListener(view -> this.onVideoCallClick(deviceAdapter, view));
            dialogContainer.callButton.setOnClickListener(view -> this.onCallClick(deviceAdapter, view));
            dialogContainer.closeButton.setOnClickListener(view -> this.dismissDeviceDialog(view));
            // Clears deviceDialog on every dismissal, so the field does not keep a closed sheet.
            deviceDialog.setOnDismissListener(dialog -> this.onDeviceDialogDismissed(dialog));
            deviceDialog.show();
        } else {
            deviceDialog.dismiss();
            deviceDialog = null;
        }
    }
    /**
     * Starts the call screen for a reply of video type 1. It passes the channel, call id and the
     * reply's width and height as extras.
     */
    private void startVideoChat(String channelId, String videoId, int dpiWidth, int dpiHeight) {
        Intent intent = new Intent(this, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.CALL_DIRECTION);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("dis_width", dpiWidth);
        intent.putExtra("dis_height", dpiHeight);
        startActivity(intent);
        Logs.debugWithTag("MainActivity", "===================");
    }
    /**
     * Runs dependency injection for this activity, using the app-wide component and an activity
     * module that takes this screen for both arguments.
     */
    @Override public void initView() {
        DaggerMainComponent.builder().setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new ActivityModule(this, this)).build()
                .inject(this);
    }
    /**
     * Posts a sticky event, so a subscriber that registers later still receives this device
     * change.
     */
    @Override public void notifyLocationDevices(){
        ChangeLocationViewDevices changeLocationViewDevices = new ChangeLocationViewDevices();
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(changeLocationViewDevices);
    }
    @Override public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
    @Override public void openBankPage() {
        // Only while this screen is in front: a screen above it (the unbind success page) leads on
        // itself, and onResume checks the watches again.
        if (AppUtils.isCurrentActivity("MainActivity")) {
            startActivity(new Intent(this, BankMainActivity.class));
        }
    }
    /**
     * When the bind has changed, fetches the related devices using the user read fresh from
     * deviceInfoSource. Events where isChange is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBindDevice(ChangeBindDeviceEvent event) {
        if (event.isChange()) {
            Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 6");
            presenter.fetchRelatedDevices(deviceInfoSource.getUserInfo().getOpenid(),
                    deviceInfoSource.getUserInfo().getAccesstoken(), null);
        }
    }
    /**
     * Makes sure the database field is set, then fetches the related devices for the cached user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChatGroupDisband(ChangeChatGroupDisbandEvent event) {
        if(database == null) {
            database = MyDataBase.getInstance(MyApplication.getAppContext());
        }
        Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 5");
        presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
    }
    /**
     * Acts only on MQTT events of type chatGroupRemove. Every local device row with the event's
     * IMEI is deleted, then the devices are fetched again. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent event) {
        if (event.getType().equals("chatGroupRemove")){
            String imei = event.getImei();
            List<DeviceInfo> deviceList = database.getDeviceInfoDao().getAll();
            for(int i = 0; i < deviceList.size(); i++) {
                if(deviceList.get(i).getImei().equals(imei)) {
                    DeviceInfo info = deviceList.get(i);
                    database.getDeviceInfoDao().delete(info);
                }
            }
            Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 8");
            presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        }
    }
    /**
     * Asks the chat page to refresh through refreshIfReady. This needs initFragments to have
     * created weChatFragment.
     */
    public void refreshChatFragment(){
        weChatFragment.refreshIfReady();
    }
    /**
     * Chooses the call screen from the presenter's reply. Type 1 goes to startVideoChat with
     * channel and resolution, type 10 goes to startRtcCall with app id, token, room and user, and
     * any other type is only logged. Example: video_type 10 with roomid r1 starts
     * VideoChatViewActivity with the room name extra set to r1.
     */
    @Override public void onGetVideoCall(VideoCallResponse response) {
        Logs.infoWithTag("MainActivity", "==============" + response);
        if (response.getVideo_type() == 1) {
            startVideoChat(
                    response.getChannelID(),
                    response.getVideo_id(),
                    response.getDistinguishability_width(),
                    response.getDistinguishability_heiger());
        } else if (response.getVideo_type() == 10) {
            startRtcCall(
                    response.getAppid(),
                    response.getToken(),
                    response.getVideo_id(),
                    response.getRoomid(),
                    response.getUserid(),
                    response.getUsername(),
                    response.getDistinguishability_width(),
                    response.getDistinguishability_heiger());
        } else {
            Logs.warnWithTag("MainActivity", "unknown video type:" + response.getVideo_type());
        }
    }
    /**
     * ChooseMoreFragment and Sport both show page 2, the sports page. The page listener then
     * selects the matching tab 3. onBackPressed returns to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event) {
        switch (event.type) {
            case ChooseMoreFragment:
                viewPager.setCurrentItem(2, false);
                break;
            case Sport:
                viewPager.setCurrentItem(2, false);
                break;
            case onBackPressed:
                selectHomeTab();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasNewMessage(NewChatMessageEvent newChatMessageEvent) {
        refreshChatFragment();
    }
    /**
     * Fetches the devices again only when isUnBind is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUnBind(ChangeUnBindEvent event) {
        if (event.isUnBind()) {
            Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 7");
            presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        }
    }
    /**
     * Maps the message type to an index, then acts only on the first three: identity transfer,
     * check results and unbind. systemUpdate, lowBattery, rail, sos and applicationRrecord get
     * indices 3 to 7, which have no case below. An unknown type keeps -1. None of these do
     * anything here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        int index = -1;
        switch (msgEvent.getType()) {
            case "identityTransfered":
                index = 0;
                break;
            case "checkedResults":
                index = 1;
                break;
            case "unbind":
                index = 2;
                break;
            case "systemUpdate":
                index = 3;
                break;
            case "lowBattery":
                index = 4;
                break;
            case "rail":
                index = 5;
                break;
            case "sos":
                index = 6;
                break;
            case "applicationRrecord":
                index = 7;
                break;
        }
        switch (index) {
            case 0:
                //管理员权限转让事件
                DeviceInfo deviceInfo = deviceInfoSource.getCurrentDevice();
                // With no current device there is nothing to update.
                if (deviceInfo == null) {
                    break;
                }
                // The current device's identity becomes admin in both the in-memory source and the
                // database, so the two agree.
                deviceInfo.setIdentity("admin");
                deviceInfoSource.updateDevice(deviceInfo);
                database.getDeviceInfoDao().Update(deviceInfo);
                break;
            case 1:
                // Only the agree action triggers the fetch, which passes the event's IMEI. Other
                // actions are ignored.
                if ("agree".equals(msgEvent.getAction())) {
                    Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 3");
                    presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(), msgEvent.getImei());
                }
                break;
            case 2:
                // If the unbound device is the current one, the current device is cleared before
                // the fetch, so nothing keeps pointing at it.
                if (deviceInfoSource.getCurrentDevice() != null &&
                        deviceInfoSource.getCurrentDevice().getImei()
                                .equals(msgEvent.getImei()) ) {
                    deviceInfoSource.setCurrentDevice(null);
                }
                Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 4");
                presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
                break;
        }
    }
    /**
     * Shows the home page and selects its tab. homeTabIndex is 0 or 1, so it serves as both page
     * and tab index. The tab bar is also set visible.
     */
    public void selectHomeTab() {
        viewPager.setCurrentItem(homeTabIndex, false);
        TabLayout.Tab home = binding.tabLayout.getTabAt(homeTabIndex);
        home.select();
        binding.tabLayout.setVisibility(View.VISIBLE);
    }
    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.adaptDensity(this);
        disableTitlebar();
        // The binding must exist before initTabs and the pager setup below, which read its views.
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the standalone build checks for a new version, and only when the presenter says to.
        // The answer comes back through the VersionView callbacks such as onGetNewVersion.
        if (AppUtils.isStandaloneBuild() && presenter.shouldCheckVersion()) {
            presenter.attachVersionView(this);
            presenter.checkAppVersion();
        }
        StatusBarUtils.setTranslucent(this, null);
        // The light status bar flag exists from Android 6.0 (M). It makes the status bar icons
        // dark over the translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置StatusBar图标颜色
            View decor = getWindow().getDecorView();
            int ui = decor.getSystemUiVisibility();
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
        }
        viewPager = binding.viewPager;
        TabLayout tabLayout = binding.tabLayout;

        // Tabs are built before the adapter is set, so the page listener added below finds all
        // five tabs.
        initTabs();
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening the main screen clears all notifications this app has posted.
        notificationManager.cancelAll();
        Logs.debugWithTag("MainActivity", (AppPackageProvider.isDebuggable(this) ? "debug"+"模式": "release"+"模式"));
        Logs.debugWithTag("MainActivity", getClass().getSimpleName() + "  onCreate");
        Intent intent = getIntent();
        int wxStatus = intent.getIntExtra("wxStatus", 1);
        // This class's EventBus subscribers are active from here until onDestroy unregisters them.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        userInfo = deviceInfoSource.getUserInfo(); //拿到userinfo
        new AppInitializer(context);
        Toast.makeText(this, getString(R.string.notification_enabled_alert,
                getString(R.string.app_name)), Toast.LENGTH_SHORT);
        // The pages must exist before the adapter, whose getCount and getItem read the fragments
        // list.
        initFragments();
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MainPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps pages within two of the current one created. From page 0 that is pages 1 and 2,
        // while page 3 may be released.
        viewPager.setOffscreenPageLimit(2);
        // This is null until the pager has set a primary item, in which case the first page is
        // used instead.
        currentFragment = pagerAdapter.getPrimaryFragment();
        if (currentFragment == null) {
            currentFragment = fragments.get(0);
        }
        // Maps a page back to its tab and repaints every tab. Example: page 2 becomes tab 3 and
        // page 3 becomes tab 4, while pages 0 and 1 keep their index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Logs.debugWithTag("MainActivity", "MainActivity onPageSelected:" + position);
                // the middle tab opens a dialog and has no page, so later pages shift by one tab
                if (position >= 2) {
                    position++;
                }
                int tabCounts = binding.tabLayout.getTabCount();
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                // If the tab is already selected, TabLayout reports a reselect, which only the
                // middle tab acts on. So a page change that started from the tab bar does not run
                // onTabItemSelected a second time.
                binding.tabLayout.selectTab(tab);

                for (int i = 0; i < tabCounts; i++) {
                    if (i == tab.getPosition()) {
                        ImageView imageView = binding.tabLayout.getTabAt(i).getCustomView()
                                .findViewById(R.id.iv_rotationBar_icon);
                        imageView.setImageResource(selectedTabIcons[i]);
                        TextView tv = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
                        tv.setTextColor(getResources().getColor(R.color.fontGrayBlack));
                    } else {
                        ImageView imageView = binding.tabLayout.getTabAt(i).getCustomView()
                                .findViewById(R.id.iv_rotationBar_icon);
                        imageView.setImageResource(unselectedTabIcons[i]);
                        TextView tv = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
                        tv.setTextColor(getResources().getColor(R.color.tabUncheckedWord));
                    }
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        PreferenceStore.init(this);
        PushRegistrar.register(this);
        MyApplication.onMainReady();

        checkNotificationPermission();

        // Connectivity changes go to netWorkStatusReceiver; onDestroy undoes this registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStatusReceiver, intentFilter);
    }
    /**
     * Undoes what onCreate set up: the presenter releases its view, and the connectivity receiver
     * and the EventBus subscription are removed.
     */
    @Override
    protected void onDestroy() {
        presenter.releaseView();
        unregisterReceiver(netWorkStatusReceiver);
        super.onDestroy();
        Logs.infoWithTag("MainActivity", "MainActivity -- onDestroy");
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    /**
     * A chat count event refreshes the chat page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCharNumber(GetCharNumber getCharNumber) {
        refreshChatFragment();
        Logs.infoWithTag("MainActivity", "MainActivity receive GetCharNumber event");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage chatMessage) {
        refreshChatFragment();
    }
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logs.debugWithTag("MainActivity", "onNewIntent");
    }
    /**
     * Passes the results to PermissionRequest, then updates currentFragment. An empty grantResults
     * array, as the system gives for an interrupted request, ends here. For request code 1111, a
     * denied first permission shows a toast about the refused location.
     */
    @Override public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);

        currentFragment = pagerAdapter.getPrimaryFragment();
        if (grantResults.length == 0) {
            return;
        }
        if(requestCode == 1111){
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("您拒绝定位我们将无法拿到当前位置");
            }
        }
    }
    /**
     * Each return to the screen checks the user and fetches the devices again. If neither the
     * cache nor deviceInfoSource has a user, the screen finishes and returns before the presenter
     * is called. If the pager has no primary fragment yet, the home tab is selected.
     */
    @Override protected void onResume() {
        super.onResume();
        Logs.debugWithTag("MainActivity", getClass().getSimpleName() + "onResume");
        if (userInfo == null) {
            userInfo = deviceInfoSource.getUserInfo();
        }
        if (userInfo == null) {
            finish();
            return;
        }
        currentFragment = pagerAdapter.getPrimaryFragment();
        if (currentFragment == null) {
            TabLayout.Tab home = binding.tabLayout.getTabAt(homeTabIndex);
            home.select();
        }
        Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 1");
        presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(),null);
    }
    /**
     * The presenter hands itself to the view here.
     */
    @Override public void attachPresenter(MainPresenter mainPresenter) {
        presenter = mainPresenter;
    }
    /**
     * Returns to the home tab and resets the location page. It does nothing while locationFragment
     * is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocation(RefreshLocationEvent event) {
        Logs.debugWithTag("MainActivity", "refresh location event");
        if (locationFragment != null) {
            selectHomeTab();
            locationFragment.reset();
        }
    }
    /**
     * Starts the call screen for a reply of video type 10, with the room credentials, user and
     * resolution as extras. The call id uses the same video_id key as startVideoChat.
     */
    public void startRtcCall(String appId, String appToken, String videoId, String roomName,
                              long userId, String userName, int width, int height) {
        Intent intent = new Intent(context, VideoChatViewActivity.class);
        intent.putExtra("direction", VideoConstants.CALL_DIRECTION);
        intent.putExtra("baidu_app_id", appId);
        intent.putExtra("video_id", videoId);
        intent.putExtra("baidu_app_token", appToken);
        intent.putExtra("baidu_room_name", roomName);
        intent.putExtra("baidu_user_id", userId);
        intent.putExtra("baidu_user_name", userName);
        intent.putExtra("dis_width", width);
        intent.putExtra("dis_height", height);
        activity.startActivity(intent);
    }
    /**
     * Closes the screen when a reset event arrives.
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReset(ResetEvent event) {
        Logs.infoWithTag("MainActivity", "MainActivity receive reset event");
        finish();
    }
    /**
     * Shows the presenter's update dialog. Cancel only dismisses it; confirm dismisses it and
     * starts installing the update.
     */
    @Override public void onGetNewVersion(String content, boolean forceUpdate) {
        Logs.debugWithTag("MainActivity", "onGetNewVersion showUpdateDialog");
        presenter.showUpdateDialog(this, new MainPresenter.DialogCallback() {
            @Override public void onCancel() {
                presenter.dismissUpdateDialog();
            }
            @Override public void onConfirm() {
                presenter.dismissUpdateDialog();
                presenter.startInstall();
            }
        });
    }

    /**
     * Starts a device fetch, then deletes every local row whose IMEI equals the message's IMEI.
     * Example: rows with IMEIs A, B and A and a message for A leave only B.
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage resetMessage) {
        Logs.debugWithTag("MainActivity", "presenter.checkDeviceCount 2");
        presenter.fetchRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        List<DeviceInfo> deviceList = database.getDeviceInfoDao().getAll();
        for(int i = 0; i < deviceList.size(); i++) {
            if(deviceList.get(i).getImei().equals(resetMessage.getmImei())) {
                DeviceInfo info = deviceList.get(i);
                database.getDeviceInfoDao().delete(info);
            }
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showVersionError(BaseResponse response) {
    }

    @Override
    public void showNoNewVersion() {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onStartDownload() {

    }

    @Override
    public void onDownloadProgress(int progress) {

    }

    @Override
    public void onDownloadPause() {

    }

    @Override
    public void onResumeDownload() {

    }

    @Override
    public void onDownloadFinished() {

    }

    @Override
    public void onDownloadFailed() {

    }


    @Override
    public void initData2() {

    }

    @Override
    public void onLoadResult(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadEmpty() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindPhoneStatus(BindPhoneEvent event) {

    }

    /**
     * Pager adapter over the fragments list. It remembers the fragment the pager marks as primary,
     * which is the page being shown. That value is null until the pager first calls
     * setPrimaryItem.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private BaseFragment primaryFragment;
        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The count follows the fragments list, four pages as built by initFragments.
            return fragments.size();
        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The cast holds because every item comes from the fragments list, which holds
            // BaseFragment objects.
            primaryFragment = (BaseFragment)object;
            super.setPrimaryItem(container, position, object);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        public BaseFragment getPrimaryFragment() {
            return primaryFragment;
        }
    }
}
