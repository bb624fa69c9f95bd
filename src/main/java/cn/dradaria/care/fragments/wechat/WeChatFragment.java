/*
 * Shows the chat list in one of two modes, chosen by AppUtils.isAvailable(). In one mode a
 * SessionAdapter is filled through onSessionsLoaded; in the other a ChatListAdapter is filled
 * through onChatInfosLoaded. onCreate injects the presenter, database and device manager.
 * createView then loads the devices from the database and builds the RecyclerView. Only the
 * adapter for the active mode is ever created, and the other stays null. Each view callback
 * therefore suits one mode, except onUnreadCountChanged, which checks the mode again. onResume
 * asks the presenter to load data for the active mode once lazy loading has happened.
 */
package cn.dradaria.care.fragments.wechat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_watch_contact.AddWatchContactActivity;
import cn.dradaria.care.activities.choose_watch.ChooseWatchActivity;
import cn.dradaria.care.chat.group_chat.GroupChatActivity;
import cn.dradaria.care.chat.single_chat.SingleChatActivity;
import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.tinychat.bean.SessionData;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ContentBinding;
import unnamed.PreferenceStore;
import unnamed.WeChatPresenter;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.UserManager;
import unnamed.WeChatView;
import unnamed.CacheModule;
import unnamed.PermissionRequester;
import unnamed.FragmentLifecycleHolder;
import unnamed.ListItemDecoration;
import cn.dradaria.common.utils.permission.PermissionUtils;

public class WeChatFragment extends BaseFragment implements WeChatView {

    @Inject
    WeChatPresenter presenter;
    @Inject
    MyDataBase database;
    @Inject
    UserManager deviceManager;

    private ChatListAdapter chatAdapter;
    private SessionAdapter sessionAdapter;
    private ContentBinding binding;
    /**
     * Replaced in createView by the database contents before either adapter is built.
     */
    private List<DeviceInfo> devices = new ArrayList<>();
    /**
     * Mutated in place and never reassigned. The same instance is given to ChatListAdapter.
     */
    private List<AllChatInfoResponse.ChatInfo> chatInfos = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void requestRecordPermissionThenOpen(AllChatInfoResponse.ChatInfo info) {
        // context must be an Activity, or this cast throws.
        PermissionRequester requester = new PermissionRequester((Activity) context);
        requester.request(PermissionUtils.STORAGE_PERMISSIONS[0], "android.permission.RECORD_AUDIO")
                .subscribe(
                        success -> openChatActivity(info, success)
                );
    }

    private void openChat(AllChatInfoResponse.ChatInfo info) {
        requestRecordPermissionThenOpen(info);
    }

    /**
     * With more than one device the user first chooses a watch. With zero or one,
     * AddWatchContactActivity opens directly. Both screens receive the whole list, which must be
     * an ArrayList for the cast.
     */
    private void onAddWatchClick(View view) {
        if (devices.size() > 1) {
            Intent intent = new Intent(context, ChooseWatchActivity.class);
            intent.putParcelableArrayListExtra("device_list", (ArrayList<? extends Parcelable>) devices);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, AddWatchContactActivity.class);
            intent.putParcelableArrayListExtra("device_list", (ArrayList<? extends Parcelable>) devices);
            startActivity(intent);
        }
    }

    /**
     * A refused permission shows a dialog with no callback. Any info that is not a SingleChatInfo
     * is cast to GroupInfo. For a group, the first device is passed only when one exists, and the
     * members are copied into an ArrayList so they can go in as a parcelable list extra.
     */
    private void openChatActivity(AllChatInfoResponse.ChatInfo info, Boolean success) throws Throwable {
        if (!success) {
            DialogUtils.showCallbackDialog(
                    (Activity) context,
                    String.format(context.getString(R.string.permission_notify),
                            context.getResources().getString(R.string.record_audio)),
                    null);
        } else {
            Intent intent;
            if (info instanceof AllChatInfoResponse.SingleChatInfo) {
                AllChatInfoResponse.SingleChatInfo singleChatInfo = (AllChatInfoResponse.SingleChatInfo) info;
                intent = new Intent(context, SingleChatActivity.class);
                intent.putExtra("single_chat_info", singleChatInfo);
            } else {
                AllChatInfoResponse.GroupInfo groupInfo = (AllChatInfoResponse.GroupInfo) info;
                intent = new Intent(context, GroupChatActivity.class);
                intent.putExtra("group_chat_info", groupInfo);
                if (!groupInfo.getDevices().isEmpty())
                    intent.putExtra("group_chat_device", (Parcelable) groupInfo.getDevices().get(0));
                ArrayList list = new ArrayList<>();
                list.addAll(groupInfo.getMembers());
                intent.putParcelableArrayListExtra("group_chat_members", list);
            }
            startActivity(intent);
        }
    }

    public static WeChatFragment newInstance() {
        WeChatFragment fragment = new WeChatFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Appends single chats first and then groups, skipping null or empty lists. It does not clear,
     * so callers must clear first to avoid duplicates.
     */
    private void addChatInfos(AllChatInfoResponse response) {
        if (response.getSingleDataList() != null && !response.getSingleDataList().isEmpty())
            chatInfos.addAll(response.getSingleDataList());
        if (response.getGroupDataList() != null && !response.getGroupDataList().isEmpty())
            chatInfos.addAll(response.getGroupDataList());
    }

    @Override
    public void onChatInfosLoaded(AllChatInfoResponse response) {
        // The list is replaced only when the single or group list is non-empty. A response
        // holding nothing leaves the previous items on screen.
        if (response.getSingleDataList() != null && !response.getSingleDataList().isEmpty()
                || response.getGroupDataList() != null && !response.getGroupDataList().isEmpty()) {
            if (chatInfos == null || chatInfos.isEmpty()) {
                addChatInfos(response);
            } else {
                chatInfos.clear();
                addChatInfos(response);
            }
            // chatAdapter exists only in chat-info mode, so this callback must not fire in session
            // mode.
            chatAdapter.notifyDataSetChanged();
        } else if (response.getGroupDataList() != null && !response.getGroupDataList().isEmpty()) {
            if (chatInfos == null || chatInfos.isEmpty()) {
                addChatInfos(response);
            } else {
                chatInfos.clear();
                addChatInfos(response);
            }
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataEmpty() {

    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        if (AppUtils.isAvailable()) {
            sessionAdapter = new SessionAdapter(context, devices);
            binding.recyclerView.setAdapter(sessionAdapter);
        } else {
            // Clicking an item goes through openChat, which asks for permissions before opening a
            // chat.
            chatAdapter = new ChatListAdapter(context, chatInfos, devices);
            chatAdapter.setItemClickListener(this::openChat);
            binding.recyclerView.setAdapter(chatAdapter);
        }
        binding.recyclerView.addItemDecoration(new ListItemDecoration(context, 4));
        binding.actionButton.setOnClickListener(this::onAddWatchClick);
    }

    @Override
    public void onSessionsLoaded(List<SessionData> sessions) {
        // sessionAdapter exists only in session mode, so this callback must not fire in chat-info
        // mode.
        sessionAdapter.setSessions(sessions);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContentBinding.inflate(getLayoutInflater(), container, false);
        // Devices are loaded before initRecyclerView so the adapters receive the stored list and
        // not the initial empty one.
        devices = database.getDeviceInfoDao().getAll();
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * Does nothing until injection has supplied the presenter, and picks the load call that
     * matches the adapter built in initRecyclerView.
     */
    public void refreshPresenter() {
        if (presenter == null) {
            return;
        }
        if (AppUtils.isAvailable()) {
            presenter.loadSessions();
        } else {
            presenter.loadChatInfos();
        }
    }

    public void refreshIfReady() {
        if (presenter != null) {
            refreshPresenter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This injection supplies the database that createView reads, so it must finish before the
        // view is built.
        WeChatFragmentComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new FragmentLifecycleHolder(this, this))
                .setCacheModule(new CacheModule())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoaded comes from BaseFragment. Data is reloaded before presenter.start is called.
        if (lazyLoaded && presenter != null) {
            refreshPresenter();
            presenter.start();

        }
    }

    @Override
    public void onUnreadCountChanged(int count) {
        // The count is stored so the trailing row of SessionAdapter can read it when rebound, and
        // then the active mode's adapter is refreshed.
        PreferenceStore.getDefault().putInt("last_unread_msg_count", count);
        if (AppUtils.isAvailable()) {
            sessionAdapter.notifyDataSetChanged();
        } else {
            chatAdapter.notifyDataSetChanged();
        }
    }
}
