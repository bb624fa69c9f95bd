/*
 * Shows a watch's message history as a list of day-header rows and message rows, loaded from the
 * server in 5-day windows that move further back each time the user pulls to refresh. onCreate
 * injects the repository, API service and lifecycle provider, builds the list, and then initData
 * picks the device and starts the first load. loadMessages flattens each response into rows,
 * turning each message's JSON content into display text, and either fills the empty list or puts
 * older rows in front. Tapping a row's detail button opens a screen chosen by message type.
 * Family-member requests are opened for a result, and an OK result with a position marks that
 * message as reviewed on the server and hides its detail button.
 */
package cn.dradaria.care.chat.watch_msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.battery_saving.BatterySavingActivity;
import cn.dradaria.care.activities.contact.WatchContactsActivity;
import cn.dradaria.care.activities.edit_phone.EditPhoneActivity;
import cn.dradaria.care.activities.morefunction.FirmwareUpdateActivity;
import cn.dradaria.care.activities.review_application.ReviewApplicationActivity;
import cn.dradaria.care.activities.watch_sms.WatchSmsActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.MessageData;
import cn.dradaria.care.bean.MessageDayData;
import cn.dradaria.care.bean.WatchMessageData;
import cn.dradaria.care.chat.watch_msg_settings.WatchMessageSettingsActivity;
import cn.dradaria.care.request.GetMessageRequest;
import cn.dradaria.care.request.ReviewMessageRequest;
import cn.dradaria.care.response.GetMessageResponse;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.RegionSecurityNotification;
import com.dorrelix.location.function.security_guard.DrawRegionActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.mqtt.event.AddressBookEvent;
import com.lk.baselibrary.mqtt.event.FamilyEvent;
import com.lk.baselibrary.mqtt.event.SecurityGuardEvent;
import com.lk.baselibrary.mqtt.event.SmsEvent;
import com.lk.baselibrary.mqtt.event.SystemMessageEvent;
import com.lk.baselibrary.mqtt.event.WatchEvent;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityWatchMessageBinding;
import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.ApiService;
import unnamed.DeviceInfoSource;
import unnamed.DividerItemDecoration;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class WatchMessageActivity extends BaseActivity {

    private ActivityWatchMessageBinding binding;
    private WatchMessageAdapter adapter;
    private UserInfo userInfo;
    private DeviceInfo deviceInfo;
    /**
     * End of the next window to request, in epoch milliseconds. It starts at the current time in
     * initData and moves back 5 days after each successful load. The refresh listener also
     * compares it with the clock to stop loading after about a year.
     */
    private long loadTime;
    /**
     * The end flag from the last response that had a data object; once it is true, pulls no longer
     * send requests.
     */
    private boolean isEnd = false;

    /**
     * All rows in display order, with date headers and messages mixed. After the first non-empty
     * load the adapter holds this same list, so it is changed only on the main thread and followed
     * by the matching notify call.
     */
    List<WatchMessageData> messages = new ArrayList<>();

    /**
     * repository, api and lifecycleProvider are package-private so that WatchMessageInjector can
     * assign them. They stay null until the component built in onCreate has run.
     */
    DeviceInfoSource repository;

    ApiService api;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. On RESULT_OK it reads back the msg_position extra under
     * the same key that handleMessageClick put on the request. If that extra indexes a row, it
     * sends the review update for that row; any other result code is only logged.
     */
    private final ActivityResultLauncher<Intent> reviewLauncher =
            registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            int position = intent.getIntExtra("msg_position", 0);
                            // A missing extra yields 0, which this check rejects, and it also
                            // rejects any index at or beyond the list size, so no request is sent
                            // in those cases.
                            if (position > 0 && position < messages.size()) {
                                // 更新阅读状态
                                reviewMessage(messages.get(position), position);
                            }
                        }
                    } else {
                        Logs.infoWithTag("WatchMessageActivity", "no change for review");
                    }
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white));
        binding = ActivityWatchMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must run first: initViews and initData both read repository, and loadMessages
        // uses api and lifecycleProvider.
        WatchMessageComponent.builder().setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new NetworkModule())
                .build()
                .onMessageResult(this);
        // initViews comes before initData because the load callback writes to the adapter and the
        // refresh layout that initViews sets up.
        initViews();
        initData();
    }

    @Override
    public int getTitleRes() {
        return R.string.message;
    }

    /**
     * Asks the server for the 5 days ending at timestamp, turns the reply into rows and merges
     * them into messages. On success, loadTime moves back 5 days for the next pull.
     */
    private void loadMessages(long timestamp) {
        GetMessageRequest request = new GetMessageRequest();
        request.setOpenid(userInfo.getOpenid());
        request.setImei(deviceInfo.getImei());
        // With end t, the window runs from t minus 432,000,000 ms (5 days) to t. Both ends are
        // formatted as full dates.
        request.setStartDate(AppUtils.formatFullDate(timestamp - 5 * 24 * 60 * 60 * 1000));
        request.setEndDate(AppUtils.formatFullDate(timestamp));
        // The request runs on an IO thread and results arrive on the main thread, so both
        // callbacks can touch views and the messages list directly.
        lifecycleProvider.bindToLifecycle(api.getMessageList(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<GetMessageResponse>() {
                    @Override
                    public void onSuccess(GetMessageResponse messageResponse) {
                        // The spinner is stopped on both success and error, so each pull ends it
                        // whatever the outcome.
                        binding.refreshLayout.setRefreshing(false);
                        // parse content based on message type
                        // watchEvent: watchSetting, electricity,
                        // familyEvent: familyMember,
                        // systemEvent: serviceMessage, securityGuardEvent: securityGuard
                        List<WatchMessageData> dataList = new ArrayList<>();

                        if (messageResponse.getData() != null) {
                            // isEnd keeps its previous value when the response has no data object.
                            isEnd = messageResponse.getData().isEnd();
                            List<MessageDayData> daysData = messageResponse.getData().getMsgs();
                            if (daysData != null && daysData.size() > 0) {
                                for (MessageDayData day : daysData) {
                                    if (day.getData() != null && day.getData().size() > 0) {
                                        // A header row is a WatchMessageData with only a
                                        // timestamp, the create time of the day's first message;
                                        // the adapter shows any row without message text as a date
                                        // header. The header is added before the day's messages
                                        // are parsed, so it stays even if all of them are dropped
                                        // below.
                                        WatchMessageData title = new WatchMessageData();
                                        title.setTimestamp(day.getData().get(0).getCreateTime());
                                        dataList.add(title);

                                        for (MessageData messageData : day.getData()) {
                                            WatchMessageData messageModel = new WatchMessageData();
                                            messageModel.setTimestamp(messageData.getCreateTime());
                                            messageModel.setType(messageData.getType());
                                            messageModel.setImei(messageData.getImei());
                                            messageModel.setDetail(messageData.getContent());
                                            messageModel.setId(messageData.getId());
                                            // Messages with an empty type are logged and skipped.
                                            // Every row added below therefore has a non-empty
                                            // type, which handleMessageClick later switches on.
                                            if (TextUtils.isEmpty(messageData.getType())) {
                                                Logs.warnWithTag("RxSubscriber", "unknown message:"
                                                        + messageData.getContent());
                                                continue;
                                            }
                                            // Each branch parses the stored content JSON into the
                                            // matching event class and adds the row only when
                                            // parsing yields an object. hasDetail is true only
                                            // when supportViewDetail is 1. The raw content stays
                                            // in detail so that handleMessageClick can parse it
                                            // again.
                                            switch (messageData.getType()) {
                                                case "electricity":
                                                case "watchSetting":
                                                    // electricity and watchSetting share the WatchEvent
                                                    // parse, and buildWatchMessage also receives the raw
                                                    // content string.
                                                    WatchEvent watchEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                            WatchEvent.class);
                                                    if (watchEvent != null) {
                                                        messageModel.setHasDetail(
                                                                watchEvent.getSupportViewDetail() == 1);
                                                        messageModel.setScene(
                                                                watchEvent.getScene());
                                                        messageModel.setMessage(
                                                                AppHelper.buildWatchMessage(context,
                                                                watchEvent, messageData.getContent()));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;

                                                case "addressBook":
                                                    AddressBookEvent addressBookEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                                    AddressBookEvent.class);
                                                    if (addressBookEvent != null) {
                                                        messageModel.setHasDetail(
                                                                addressBookEvent.getSupportViewDetail() == 1);
                                                        messageModel.setScene(
                                                                addressBookEvent.getScene());
                                                        messageModel.setMessage(
                                                                AppHelper.buildAddressBookMessage(
                                                                        context, addressBookEvent));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;
                                                case "sms":
                                                    SmsEvent smsEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                                    SmsEvent.class);
                                                    if (smsEvent != null) {
                                                        messageModel.setHasDetail(
                                                                smsEvent.getSupportViewDetail() == 1);
                                                        messageModel.setScene(
                                                                smsEvent.getScene());
                                                        messageModel.setMessage(
                                                                AppHelper.buildSmsMessage(
                                                                        context, smsEvent));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;
                                                case "familyMember":
                                                    FamilyEvent familyEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                                    FamilyEvent.class);
                                                    if (familyEvent != null) {
                                                        messageModel.setHasDetail(
                                                                familyEvent.getSupportViewDetail() == 1);
                                                        messageModel.setScene(
                                                                familyEvent.getScene());
                                                        messageModel.setMessage(
                                                                AppHelper.buildFamilyMessage(context,
                                                                        familyEvent));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;
                                                case "serviceMessage":
                                                    SystemMessageEvent sysMsgEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                                    SystemMessageEvent.class);
                                                    if (sysMsgEvent != null) {
                                                        messageModel.setHasDetail(
                                                                sysMsgEvent.getSupportViewDetail() == 1);
                                                        // Only serviceMessage and securityGuard rows carry a
                                                        // location, taken from the event's addr; the adapter
                                                        // hides the location line when it is empty.
                                                        messageModel.setLocation(sysMsgEvent.getAddr());
                                                        messageModel.setScene(
                                                                sysMsgEvent.getScene());
                                                        messageModel.setMessage(
                                                        AppHelper.buildSystemMessage(context, sysMsgEvent));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;
                                                case "securityGuard":
                                                    SecurityGuardEvent sgEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                            SecurityGuardEvent.class);
                                                    if (sgEvent != null) {
                                                        messageModel.setHasDetail(
                                                                sgEvent.getSupportViewDetail() == 1);
                                                        messageModel.setLocation(sgEvent.getAddr());
                                                        messageModel.setScene(
                                                                sgEvent.getScene());
                                                        messageModel.setMessage(
                                                        AppHelper.buildSecurityGuardMessage(context, sgEvent));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;
                                                // Any other type is parsed as a WatchEvent and shown
                                                // through the other_message string, built from its
                                                // type, scene and topic.
                                                default:
                                                    WatchEvent otherEvent =
                                                            AppHelper.fromJson(messageData.getContent(),
                                                            WatchEvent.class);
                                                    if (otherEvent != null) {
                                                        messageModel.setHasDetail(
                                                                otherEvent.getSupportViewDetail() == 1);
                                                        messageModel.setScene(
                                                                otherEvent.getScene());
                                                        messageModel.setMessage(getString(R.string.other_message,
                                                                otherEvent.getType(),
                                                                otherEvent.getScene(), otherEvent.getTopic()));
                                                        dataList.add(messageModel);
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // An empty messages list means no rows have been shown yet, so the new
                        // rows become the adapter's list by reference and the view jumps to the
                        // last row. If this first response is empty, the list stays empty and the
                        // next response takes this branch again.
                        if (messages.size() == 0) {
                            messages.addAll(dataList);
                            adapter.setItems(messages);
                            if (binding.recyclerView.getLayoutManager() != null) {
                                // For example, 12 rows scroll to index 11, while 0 or 1 rows
                                // scroll to index 0.
                                binding.recyclerView.getLayoutManager()
                                        .scrollToPosition(messages.size() > 1 ? messages.size() - 1 : 0);
                            }
                        } else {
                            if (dataList.size() > 0) {
                                // Later windows are older, so their rows go in front. With 10 rows
                                // shown and 4 new ones, the new rows take indexes 0–3 and the old
                                // ones move to 4–13. Because the adapter holds this same list,
                                // only the range insert needs to be signalled.
                                messages.addAll(0, dataList);
                                adapter.notifyItemRangeInserted(0, dataList.size());
                            }
                        }
                        // Steps the window end back by 5 days (432,000,000 ms, int arithmetic).
                        // Starting from t, the next request covers t − 10 days to t − 5 days. This
                        // runs after every success, even when nothing was returned.
                        loadTime = loadTime - 5 * 24 * 60 * 60 * 1000;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure loadTime is not moved, so the next pull asks for the same
                        // window again.
                        binding.refreshLayout.setRefreshing(false);
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void initData() {
        // Chooses the device from the bind_imei extra through the repository, else from the
        // device_info parcel, else the repository's current device. One of these must be non-null
        // before getImei is called. It then records that IMEI as current and loads the latest 5
        // days.
        userInfo = repository.getUserInfo();
        String bindImei = getIntent().getStringExtra("bind_imei");
        if (!TextUtils.isEmpty(bindImei)) {
            deviceInfo = repository.getDeviceInfo(bindImei);
        } else {
            deviceInfo = getIntent().getParcelableExtra(
                    "device_info");
        }
        if (deviceInfo == null) deviceInfo = repository.getCurrentDevice();
        repository.setCurrentImei(deviceInfo.getImei());

        loadTime = System.currentTimeMillis();

        loadMessages(loadTime);
    }

    private void initViews() {
        // The adapter gets the repository so that each message row can load the current device's
        // avatar.
        adapter = new WatchMessageAdapter(context, repository);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, 12));
        adapter.setOnItemClickListener((message, position) -> onItemClick(message, position));

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 未超出可加载的时间范围且还有更多消息时继续加载
                if ((System.currentTimeMillis() - loadTime) <= 1000L * 60 * 60 * 24 * 365
                        && !isEnd) {
                    loadMessages(loadTime);
                } else {
                    // The spinner started by the pull must be stopped here, since no request will
                    // stop it.
                    ToastUtils.showRes(R.string.message_load_end);
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });

        // titlebar is inherited from BaseActivity; its right button opens the message settings.
        titlebar.setRightBtnImage(R.drawable.setting_circle);
        titlebar.setBtnRightClickListener(view -> openSettings(view));
    }

    private void onItemClick(WatchMessageData item, int position) {
        handleMessageClick(item, position);
    }

    /**
     * 处理消息点击事件
     */
    private void handleMessageClick(WatchMessageData item, int position) {
        // One Intent is filled per case. Types with no matching case, and watchSetting scenes
        // other than 7 and 8, open nothing. Only familyMember goes through reviewLauncher,
        // carrying the row position under msg_position so that the result can mark that row as
        // reviewed.
        Intent intent = new Intent();
        switch (item.getType()) {
            case "familyMember":
                FamilyEvent event = AppHelper.fromJson(item.getDetail(), FamilyEvent.class);
                if (event != null) {
                    // The review screen receives the event's IMEI, attention id, relation index
                    // parsed to an int, relationship, and phone as the account name.
                    intent.setClass(context, ReviewApplicationActivity.class);
                    intent.putExtra("bind_imei", event.getImei());
                    intent.putExtra("attention_id", event.getAttentionId());
                    intent.putExtra("relationship_image_id",
                            AppUtils.parseIntSafe(event.getRelationIndex()));
                    intent.putExtra("relation_name", event.getRelationship());
                    intent.putExtra("account_name", event.getPhone());
                    intent.putExtra("msg_position", position);
                    reviewLauncher.launch(intent);
                }
                break;
            case "watchSetting":
                // Scene 8 opens firmware update and scene 7 opens the phone-number editor.
                if (item.getScene() == 8) {
                    intent.setClass(context, FirmwareUpdateActivity.class);
                    startActivity(intent);
                } else if (item.getScene() == 7) {
                    intent.setClass(context, EditPhoneActivity.class);
                    context.startActivity(intent);
                }
                break;
            case "addressBook":
                intent.setClass(context, WatchContactsActivity.class);
                context.startActivity(intent);
                break;
            case "sms":
                intent.setClass(context, WatchSmsActivity.class);
                context.startActivity(intent);
                break;
            case "electricity":
                intent.setClass(context, BatterySavingActivity.class);
                context.startActivity(intent);
                break;
            case "serviceMessage":
                SystemMessageEvent sysMsgEvent =
                        AppHelper.fromJson(item.getDetail(), SystemMessageEvent.class);
                if (sysMsgEvent != null) {
                    // Service messages open the region screen as not editable, with type 5 and no
                    // guard id. The screen is given the event's coordinates and uses its addr as
                    // the address id.
                    RegionSecurityNotification regionNotify = new RegionSecurityNotification();
                    regionNotify.setImei(item.getImei());
                    regionNotify.setType(5);
                    regionNotify.setCanEdite(false);
                    regionNotify.setAddrId(sysMsgEvent.getAddr());
                    regionNotify.setSecurityGuardId(null);
                    regionNotify.setLatitude(sysMsgEvent.getLatitude());
                    regionNotify.setLongitude(sysMsgEvent.getLongitude());
                    intent.setClass(context, DrawRegionActivity.class);
                    intent.putExtra("INTENT_DATA3", regionNotify);
                    context.startActivity(intent);
                }
                break;
            case "securityGuard":
                SecurityGuardEvent sgEvent =
                        AppHelper.fromJson(item.getDetail(), SecurityGuardEvent.class);
                if (sgEvent != null) {
                    RegionSecurityNotification regionNotify = new RegionSecurityNotification();
                    regionNotify.setImei(item.getImei());
                    // Scenes map to region types as follows: 1 or 2 to 1, 3 to 2, 4 to 4, and 5 to
                    // 3. For any other scene the type is not set here.
                    if (sgEvent.getScene() == 1 || sgEvent.getScene() == 2) {
                        // 警戒区告警
                        regionNotify.setType(1);
                    } else if (sgEvent.getScene() == 3) {
                        regionNotify.setType(2);
                    } else if (sgEvent.getScene() == 4) {
                        regionNotify.setType(4);
                    } else if (sgEvent.getScene() == 5) {
                        regionNotify.setType(3);
                    }
                    regionNotify.setCanEdite(false);
                    regionNotify.setAddrId(sgEvent.getAddrId());
                    regionNotify.setSecurityGuardId(sgEvent.getGuardId());
                    regionNotify.setLatitude(sgEvent.getLatitude());
                    regionNotify.setLongitude(sgEvent.getLongitude());
                    intent.setClass(context, DrawRegionActivity.class);
                    intent.putExtra("INTENT_DATA3", regionNotify);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void openSettings(View v) {
        // Passes the deviceInfo chosen in initData under the device_info key.
        Intent intent = new Intent(context, WatchMessageSettingsActivity.class);
        intent.putExtra("device_info", deviceInfo);
        startActivity(intent);
    }

    /**
     * 更新消息阅读状态
     */
    public void reviewMessage(WatchMessageData msgData, int position) {
        // A null row is only logged, and no request is sent.
        if (msgData == null) {
            Logs.infoWithTag("WatchMessageActivity", "updateReviewMessage null params!");
            return;
        }

        // Sends only the message id. On success the row's hasDetail is cleared and the row is
        // rebound, which hides its detail button; a failure is logged and leaves the row
        // unchanged.
        ReviewMessageRequest request = new ReviewMessageRequest();
        request.setMessageId(msgData.getId());

        lifecycleProvider.bindToLifecycle(api.updateMessageStatus(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // 更新列表
                        messages.get(position).setHasDetail(false);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logs.warnWithTag("RxSubscriber",
                                "updateReviewMessage failure:" + e.getMessage());
                    }
                });
    }
}
