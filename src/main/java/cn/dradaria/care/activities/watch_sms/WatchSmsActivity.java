/*
 * Lists SMS messages saved from the watch, loading them page by page from the server and letting
 * the user copy, delete or bulk-delete them. onCreate injects the services through
 * WatchSmsComponent, and initViews then starts the first page load and a config check. If the
 * config check finds SMS saving turned off, it offers to turn it on. Per-message actions arrive as
 * SmsProcessEvent through EventBus, which is registered in onCreate and unregistered in onDestroy.
 * smsList holds every message loaded so far; loadSms, deleteSms and the event handler all read or
 * change it, and each change is pushed to the adapter through setItems.
 */
package cn.dradaria.care.activities.watch_sms;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.sms_receive.SmsReceiveSettingsActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.SmsData;
import cn.dradaria.care.request.DeleteSmsRequest;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.GetSmsRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;
import cn.dradaria.care.response.GetSmsResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.mqtt.event.SmsProcessEvent;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogUtils;
import unnamed.DividerItemDecoration;
import unnamed.EndlessScrollListener;
import unnamed.ListScreenBinding2;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.SmsAdapter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class WatchSmsActivity extends BaseActivity {
    /**
     * Assigned by WatchSmsInjector during onCreate; initViews and everything it starts depend on
     * these fields being set.
     */
    UserManager deviceManager;
    NubiaCareApi apiService;
    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    private ListScreenBinding2 binding;
    private SmsAdapter smsAdapter;
    /**
     * Index of the next page to request. It starts at 0 and advances only when a non-empty page
     * arrives that is not marked as the last.
     */
    private int page = 0;
    private List<SmsData> smsList = new ArrayList<>();

    /**
     * Once true, the scroll listener shows the "all loaded" toast instead of requesting another
     * page.
     */
    private boolean endReached = false;

    /**
     * Ids are sent as one comma-joined string; for example, ["7", "9"] becomes "7,9". exitEditMode
     * is true for the bulk delete and false for a single delete from an event, so a single delete
     * leaves the current mode as it is.
     */
    private void deleteSms(List<String> ids, boolean exitEditMode) {
        showLoading();
        DeleteSmsRequest request = new DeleteSmsRequest();
        request.setSmsIds(String.join(",", ids));

        lifecycleProvider.bindToLifecycle(apiService.deleteSms(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (exitEditMode) {
                            setEditMode(false);
                        }

                        // Matches are gathered first and removed afterwards, because removing from
                        // smsList while looping over it would throw
                        // ConcurrentModificationException. Ids with no local match are skipped.
                        List<SmsData> waitingList = new ArrayList<>();
                        for (String id : ids) {
                            for (SmsData s : smsList) {
                                if (id.equals(s.getId())) {
                                    waitingList.add(s);
                                }
                            }
                        }
                        for (SmsData s : waitingList) {
                            smsList.remove(s);
                        }
                        smsAdapter.setItems(smsList);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * Reads the device config only to check the SMS setting. Any value other than 1 opens a dialog
     * whose confirm action calls enableSmsSwitch. A null data object shows nothing.
     */
    private void loadSmsConfig() {
        showLoading();
        GetConfigRequest request = new GetConfigRequest();
        request.setDeviceId(deviceManager.getCurrentDevice().getImei());
        lifecycleProvider.bindToLifecycle(apiService.getConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse getConfigResponse) {
                        if (getConfigResponse.getData() != null) {
                            if (getConfigResponse.getData().getSmsSwitch() != 1) {
                                DialogUtils.showCustomButtonDialog(context,
                                        context.getString(R.string.watch_manager_sms_notification),
                                        context.getString(R.string.watch_manager_sms_save),
                                        context.getString(R.string.open),
                                        context.getString(2131820793),
                                        () -> {
                                            enableSmsSwitch();
                                        });
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * Requests 10 messages per page. Example: page 0 returns 10 messages with isEnd false, so
     * smsList grows to 10 and page becomes 1 for the next scroll. An empty or missing list sets
     * endReached and leaves page unchanged.
     */
    private void loadSms(int page) {
        showLoading();
        GetSmsRequest request = new GetSmsRequest();
        request.setDeviceId(deviceManager.getCurrentDevice().getImei());
        request.setPage(page);
        request.setSize(10);
        lifecycleProvider.bindToLifecycle(apiService.getSmsList(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<GetSmsResponse>() {
                    @Override
                    public void onSuccess(GetSmsResponse getSmsResponse) {
                        if (getSmsResponse.getData() != null && getSmsResponse.getData().getMsgs() != null && getSmsResponse.getData().getMsgs().size() > 0) {
                            smsList.addAll(getSmsResponse.getData().getMsgs());
                            smsAdapter.setItems(smsList);
                            endReached = getSmsResponse.getData().isEnd();
                            if (!endReached) {
                                // The parameter shadows the field, so the qualified name is needed
                                // to advance the stored page.
                                WatchSmsActivity.this.page++;
                            }
                        } else {
                            endReached = true;
                        }
                        updateEmptyView();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                        updateEmptyView();
                    }
                });
    }

    private void initViews() {
        titlebar.setRightTextColor(getColor(R.color.nubia_red));
        smsAdapter = new SmsAdapter(context);
        // Called after the adapter is created, so the title bar's right button starts as the
        // receive-settings button.
        setEditMode(false);
        // Any full data change on the adapter re-evaluates the empty view, covering setItems calls
        // from both loading and deleting.
        smsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }
        });
        binding.recyclerView.setAdapter(smsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, 4));
        binding.recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Paging is paused while the adapter is in selection mode, so the list does not
                // grow while the user is picking messages.
                if (smsAdapter.getSelectionMode()) {
                    return;
                }

                if (endReached) {
                    ToastUtils.show(R.string.all_loaded);
                } else {
                    loadSms(page);
                }
            }
        });
        // The first page load and the config check start together, and each shows and hides the
        // loading indicator on its own.
        loadSms(page);
        loadSmsConfig();
    }

    /**
     * Bound to the action button when an event switches on edit mode. With nothing selected it
     * only leaves edit mode and sends no request.
     */
    private void deleteSelectedSms(View v) {
        List<String> waitingList = new ArrayList<>();
        for (SmsData d : smsList) {
            if (d.isSelected()) {
                waitingList.add(d.getId());
            }
        }
        Logs.debugWithTag("WatchSmsActivity", "to delete message:" + String.join(",", waitingList));

        if (waitingList.size() > 0) {
            deleteSms(waitingList, true);
        } else {
            setEditMode(false);
        }
    }

    private void onSelectAllClick(View v) {
        smsAdapter.selectAll();
    }

    private void openReceiveSettings(View v) {
        Intent intent = new Intent(context, SmsReceiveSettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Type 16 with status 1 switches the watch's SMS setting on.
     */
    private void enableSmsSwitch() {
        updateSmsSwitch(16, 1);
    }

    /**
     * Sends the same kind of config request as the watch settings screen, but on success it only
     * sets the result and shows a toast; no local state is changed.
     */
    private void updateSmsSwitch(int type, int status) {
        showProgress(R.string.handle_progress);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceManager.getCurrentDevice().getImei());
        request.setType(type);
        request.setStatus(status);
        lifecycleProvider.bindToLifecycle(apiService.modifyConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        setResult(RESULT_OK);
                        ToastUtils.show(R.string.opt_success);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });

    }

    private void updateEmptyView() {
        // Reads the adapter's count rather than smsList, so the view matches what the adapter is
        // showing.
        if (smsAdapter.getItemCount() == 0) {
            binding.statusView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.statusView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorPrimary));
        binding = ListScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WatchSmsComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new NetworkModule())
                .build()
                .inject(this);
        // Views and injected fields must be ready before registering, because onProcessEvent reads
        // smsList and the binding as soon as an event arrives.
        initViews();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which the clipboard, list and view
     * changes here require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessEvent(SmsProcessEvent e) {
        SmsData data = null;
        for (SmsData d : smsList) {
            // Objects.equals tolerates a null message id or item id without throwing.
            if (Objects.equals(e.getMsgId(), d.getId())) {
                data = d;
                break;
            }
        }

        if (data == null) {
            Logs.infoWithTag("WatchSmsActivity", "no found this sms:" + e.getMsgId());
            return;
        }

        // Process type 1 copies the message text to the clipboard under the label "sms", 2 deletes
        // that single message, and 4 enters edit mode and binds the action button to the bulk
        // delete. Any other type is ignored.
        if (e.getProcessType() == 1) {
            ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("sms", data.getContent());
            myClipboard.setPrimaryClip(myClip);
        } else if (e.getProcessType() == 2) {
            List<String> waitingList = new ArrayList<>();
            waitingList.add(e.getMsgId());
            deleteSms(waitingList, false);
        } else if (e.getProcessType() == 4) {
            setEditMode(true);
            binding.actionButton.setOnClickListener((v) -> deleteSelectedSms(v));
        }
    }

    /**
     * Edit mode turns on selection in the adapter, shows the action button and makes the title
     * bar's right button select everything. Leaving it restores the receive-settings button. The
     * adapter is null-checked on this path only.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            smsAdapter.setSelectionMode(true);
            binding.actionButton.setVisibility(View.VISIBLE);
            titlebar.setRightButton(true, getString(R.string.select_all));
            titlebar.setBtnRightClickListener((v) -> onSelectAllClick(v));
        } else {
            titlebar.setRightButton(true, getString(R.string.receive_setting));
            binding.actionButton.setVisibility(View.GONE);
            titlebar.setBtnRightClickListener((v) -> openReceiveSettings(v));
            if (smsAdapter != null) {
                smsAdapter.setSelectionMode(false);
            }
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.title_sms_receive;
    }
}
