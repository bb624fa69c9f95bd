/*
 * Lists a device's photos grouped by day, asks the device to take a new photo and deletes chosen
 * photos. onCreate injects its dependencies, builds the lists and the adapter, and asks the
 * presenter for page 0. The presenter answers through TakePhotoView callbacks, and
 * onPhotoListLoaded rebuilds both the flat URL, time and id lists used by the photo pager and the
 * per-day groups the adapter shows. The refreshing flag decides whether a result replaces or
 * extends what is shown. selectionMode, toggled from the title bar, switches the action button
 * between taking a photo and deleting, and while on it turns off pull refresh and load more.
 */
package cn.dradaria.care.activities.take_photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.PhotoInfo;
import cn.dradaria.care.response.PhotoResponse;
import cn.dradaria.common.utils.Logs;
import cn.dradaria.common.utils.permission.PermissionUtils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.iwf.photopicker.PhotoPagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.AppPackageProvider;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import unnamed.ListLayoutBinding;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PermissionRequester;
import unnamed.PhotoAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import unnamed.TakePhotoView;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class TakePhotoActivity extends BasePresenterActivity<TakePhotoPresenter> implements TakePhotoView {

    private ListLayoutBinding binding;
    RecyclerView recyclerView;
    StatusView statusView;
    TwinklingRefreshLayout refreshLayout;
    private PhotoAdapter photoAdapter;
    private List<PhotoResponse.PhotoData> photoDataList;
    private ArrayList<String> photoUrls;
    private ArrayList<String> photoTimes;
    private ArrayList<String> photoIds;
    private List<PhotoInfo> photoGroups;
    /**
     * sortedGroups is set to this same map object, so clearing either of them clears both.
     */
    private Map<String, List<PhotoResponse.PhotoData>> groupedPhotos;
    private Map<String, List<PhotoResponse.PhotoData>> sortedGroups;
    /**
     * Raised for each take-photo request, so a timeout can tell whether a newer request replaced
     * its own.
     */
    private int requestCounter = 0;
    private boolean requestPending;
    private boolean allSelected;
    private boolean refreshing;
    private boolean selectionMode;
    private int pageIndex = 0;
    private String imei = null;
    private boolean fromMore = false;

    Picasso picasso;
    UserManager deviceManager;
    MyDataBase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        recyclerView = binding.recyclerView;
        statusView = binding.statusView;
        refreshLayout = binding.refreshLayout;
        actionButton = binding.button;
        selectAllButton = binding.button1;

        selectAllButton.setOnClickListener(this::onSelectAllClick);
        actionButton.setOnClickListener(this::onDeleteClick);

        imei = getIntent().getStringExtra("currentImei");

        fromMore = getIntent().getBooleanExtra("fromMore", false);
        TakePhotoComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new LifecycleHolder2(this, this)).networkModule(
            new NetworkModule()).build().inject(this);

        photoDataList = new ArrayList<>();
        photoTimes = new ArrayList<>();
        photoUrls = new ArrayList<>();
        photoIds = new ArrayList<>();
        photoGroups = new ArrayList<>();
        // The reversed comparator keeps day keys in descending string order, so groups are listed
        // from the largest key to the smallest.
        groupedPhotos = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        sortedGroups = groupedPhotos;

        photoAdapter = new PhotoAdapter(this, photoGroups, picasso);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(photoAdapter);
        presenter.onAttach();


        photoAdapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                if (!selectionMode) {
                    // photoUrls skips duplicate URLs, so it can be shorter than the adapter's
                    // items; the position is clamped to its last index, e.g. position 7 with 5
                    // URLs becomes 4.
                    if (position >= photoUrls.size()) {
                        position = photoUrls.size() - 1;
                    }
                    Intent intent = new Intent(TakePhotoActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", position);
                    intent.putStringArrayListExtra("photos", photoUrls);
                    intent.putStringArrayListExtra("current_photo_time", photoTimes);
                    intent.putStringArrayListExtra("current_photo_id", photoIds);
                    // 123 is the request code checked in onActivityResult for ids the pager sends
                    // back.
                    startActivityForResult(intent, 123);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load more appends, so refreshing is cleared first. photoDataList holds only the
                // last loaded batch, so the page only advances while that batch was non-empty;
                // otherwise loading stops at once.
                refreshing = false;

                if (photoDataList.size() > 0) {
                    pageIndex = pageIndex + 1;
                    presenter.loadPhotos("", pageIndex, imei);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts from page 0 and marks the result to replace the whole list;
                // leaving selection mode first keeps selected items from pointing at replaced
                // data.
                pageIndex = 0;
                presenter.loadPhotos("", pageIndex, imei);
                refreshing = true;
                exitSelectionMode();
            }
        });
        presenter.loadPhotos("", pageIndex, imei);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registered only between onResume and onPause, so a "photograph" message that arrives
        // while paused is missed and does not reload.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (actionButton != null) {
            actionButton.removeCallbacks(resetButtonRunnable);
        }
        // Drops pending timeout runnables so no timeout toast fires after the activity is gone.
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Adds each photo of the latest batch to the group for its day, then rebuilds photoGroups from
     * the map in key order. Groups last across pages, so a later page's photos from a day already
     * shown join that day's group. The adapter's selection limit is set to the number of distinct
     * URLs.
     */
    public void groupPhotosByDate() {
        photoAdapter.setMaxSelectCount(photoUrls.size());
        for (int i = 0; i < photoDataList.size(); i++) {
            String timestamp = TimeFormatter.formatDay(photoDataList.get(i).getTime());
            String date = timestamp.trim();
            if (groupedPhotos.containsKey(date)) {
                // 如果已经有这个日期的分组，直接添加照片
                groupedPhotos.get(date).add(photoDataList.get(i));
            } else {
                // 如果没有这个日期的分组，创建新的分组并添加照片
                List<PhotoResponse.PhotoData> group = groupedPhotos.get(date);
                if (group == null){
                    group = new ArrayList<>();
                }
                group.add(photoDataList.get(i));
                groupedPhotos.put(date, group);
            }
        }
        // With an empty map the old groups are kept.
        if (groupedPhotos.size() > 0) photoGroups.clear();
        for (String key : groupedPhotos.keySet()) {
            if (!photoGroups.contains(key) && !photoGroups.contains(groupedPhotos.get(key))) {
                photoGroups.add(new PhotoInfo(key, groupedPhotos.get(key)));
            }
        }

    }

    @Override
    public void onBackPressed() {
        returnToMore();
    }

    /**
     * Makes the device with this IMEI the current saved device when the local database has it,
     * opening the database query on the calling thread. When the screen was not opened from the
     * More screen, that screen is started by class name with fromPhoto set. Both paths finish and
     * remove this activity from ActivityStack.
     */
    private void returnToMore(){
        DeviceInfo deviceInfo = MyDataBase.getInstance(MyApplication.getAppContext()).getDeviceInfoDao().getById(imei);
        if (deviceInfo != null){
            deviceManager.setCurrentDevice(deviceInfo);
            deviceManager.saveDeviceInfo(deviceInfo);
        }
        if(!fromMore){
            Intent intent = new Intent();
            intent.setClassName(AppPackageProvider.getInstance(this).getPackageName(), "cn.dradaria.care.activities.morefunction.MoreActivity");
            intent.putExtra("fromPhoto", true);
            intent.addCategory("android.intent.category.DEFAULT");
            startActivity(intent);
        }
        finish();
        ActivityStack.remove(this);
    }
    FilletButton actionButton;
    FilletButton selectAllButton;
    private final Handler timeoutHandler = new Handler();

    /**
     * Restores the action button 15 seconds after a take-photo request; if selection mode was
     * entered meanwhile, the delete label is kept.
     */
    private final Runnable resetButtonRunnable = new Runnable() {
        @Override
        public void run() {
            if (actionButton != null) {
                if (!selectionMode) {
                    actionButton.setTextResource(R.string.take_photo);
                }
                actionButton.setColors(R.color.color_2E8FFE, R.color.color_005CC5);
                actionButton.setEnabled(true);
                actionButton.refresh();
            }
        }
    };

    /**
     * Both deleting and taking a photo ask for the storage permission first; onDeleteClicked then
     * acts by selectionMode.
     */
    private void onDeleteClick(View view) {
        requestStoragePermission();
    }

    @SuppressLint("CheckResult")
    void requestStoragePermission() {
        new PermissionRequester(this)
                .request(PermissionUtils.STORAGE_PERMISSIONS[0])
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            onDeleteClicked();
                        } else {
                            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                            String per = PermissionUtils.getPermissionMessage(context, permissions);
                            DialogUtils.showMessageDialog(TakePhotoActivity.this,
                                    getString(R.string.string_go_to_set_start,
                                            context.getString(R.string.storage_permission), per));
                        }
                    }
                });
    }

    private void onDeleteClicked() {
        // In selection mode the button cancels any pending reset and asks for confirmation with
        // the count of selected photos; deleting starts only when confirmed.
        if (selectionMode) {
            actionButton.setColors(R.color.color_2E8FFE, R.color.color_005CC5);
            actionButton.removeCallbacks(resetButtonRunnable);
            actionButton.setEnabled(true);
            actionButton.refresh();
            DialogUtils.showInfoDialog(context,
                    "删除图片", "确认要删除" + photoAdapter.getSelectedPhotos().size() + "张照片？", () -> deleteSelectedPhotos());
        } else {
            // Otherwise the button is disabled for up to 15 seconds and a photo is requested.
            // After 50 seconds a timeout toast shows only if no "photograph" message cleared
            // requestPending and no newer request was sent. For example, request 3's timer sees
            // requestCounter 4 after another request and stays silent.
            actionButton.setEnabled(false);
            actionButton.setTextResource(R.string.get_photo_in_progress);
            actionButton.setColors(R.color.scanning, R.color.scanning);
            actionButton.postDelayed(resetButtonRunnable, 1000 * 15);
            final int requestId = ++requestCounter;
            requestPending = true;
            presenter.takePhoto();
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (requestPending && requestId == requestCounter) {
                        ToastUtils.showText("请求超时，请稍后再试");
                    }
                }
            }, 1000 * 50);
        }
    }

    private void deleteSelectedPhotos() {
        // With nothing selected no request is sent.
        if (photoAdapter.getSelectedPhotos().size() == 0){
            return;
        }
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < photoAdapter.getSelectedPhotos().size(); i++){
            // Selected items are cast to PhotoData, and their ids are passed to
            // presenter.uploadPhotos.
            idList.add(((PhotoResponse.PhotoData) photoAdapter.getSelectedPhotos().get(i)).getId());
        }
        presenter.uploadPhotos(idList);
    }

    /**
     * Sets allSelected directly along with the label, so toggleSelectAll's next flip starts from
     * this state.
     */
    public void updateSelectAllText(boolean checked) {
        if (!checked) {
            allSelected = false;
            selectAllButton.setText("全选").refresh();
        } else {
            allSelected = true;
            selectAllButton.setText("全不选").refresh();
        }
    }

    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    /**
     * Does nothing when no groups are shown. Any current selection is cleared, every photo is
     * checked or unchecked, and then allSelected flips.
     */
    void toggleSelectAll() {
        if (photoGroups.size() == 0) {
            return;
        }
        if (!allSelected) {
            selectAllButton.setText("全不选").refresh();
            if (photoAdapter.getSelectedPhotos() != null && photoAdapter.getSelectedPhotos().size() != 0) {
                photoAdapter.clearSelection();
            }
            photoAdapter.setAllChecked(true);
            photoAdapter.notifyDataSetChanged();
            photoAdapter.refreshGrid();
        } else {
            selectAllButton.setText("全选").refresh();
            if (photoAdapter.getSelectedPhotos() != null && photoAdapter.getSelectedPhotos().size() != 0) {
                photoAdapter.clearSelection();
            }
            photoAdapter.setAllChecked(false);
            photoAdapter.notifyDataSetChanged();
            photoAdapter.refreshGrid();
        }
        allSelected = !allSelected;
    }
    /**
     * Besides returning the title resource, this installs the title bar's click handling.
     */
    @Override
    public int getTitleRes() {
        titlebar.setTitleBarClickListener(new TitlebarView.OnTitlebarClickListener() {
            @Override
            public void onRightClick() {
                // 处理右侧事件
                selectionMode = !selectionMode;
                photoAdapter.setSelectMode(selectionMode);
                if (selectionMode) {
                    photoAdapter.clearSelection();
                    titlebar.setRightTextValue(true, "取消");
                    updateSelectAllVisibility(true);
                    actionButton.setColors(R.color.color_2E8FFE, R.color.color_005CC5);
                    actionButton.setEnabled(true);
                    actionButton.setTextResource(R.string.delete).refresh();
                } else {
                    // 退出选择模式，恢复状态
                    titlebar.setRightBtnImage(R.drawable.choose_icon);
                    updateSelectAllVisibility(false);
                    updateSelectAllText(false);
                    actionButton.setTextResource(R.string.take_photo).refresh();
                }
                // While selecting, pull refresh and load more are off, so the listed photos do not
                // change under the selection.
                refreshLayout.setEnableLoadmore(!selectionMode);
                refreshLayout.setEnableRefresh(!selectionMode);
                photoAdapter.notifyDataSetChanged();
            }


            @Override
            public void onLeftClick() {
                returnToMore();
            }
        });
        return R.string.take_photo_title;
    }

    private void updateSelectAllVisibility(boolean show) {
        photoAdapter.setAllChecked(false);
        selectAllButton.setVisibility(show ? View.VISIBLE : View.GONE);
        selectAllButton.refresh();
    }

    private void exitSelectionMode() {
        // The check lets onRefresh call this whether or not selection mode is on.
        if (selectionMode) { // 仅在选择模式下执行退出逻辑
            selectionMode = false;
            titlebar.setRightBtnImage(R.drawable.choose_icon);
            updateSelectAllVisibility(false);
            updateSelectAllText(false);
            actionButton.setTextResource(R.string.take_photo).refresh();
            photoAdapter.setSelectMode(selectionMode);
            photoAdapter.refreshGrid();
        }
    }

    @Override
    public void showPhotoInProgress() {
        showMessage(getResources().getString(R.string.take_photo_in_progress));
    }

    @Override
    public void onPhotoListLoaded(List<PhotoResponse.PhotoData> data) {
        // A refresh clears every list and the map before adding data; load more clears only
        // photoDataList, so groupPhotosByDate adds just the new batch.
        if (refreshing) {
            photoDataList.clear();
            photoUrls.clear();
            photoTimes.clear();
            photoIds.clear();
            photoGroups.clear();
            groupedPhotos.clear();
            sortedGroups.clear();
            refreshLayout.finishRefreshing();
            photoAdapter.refreshGrid();
            photoAdapter.notifyDataSetChanged();
        } else {
            photoDataList.clear();
            refreshLayout.finishLoadmore();
        }
        for (int i = 0; i < data.size(); i++) {
            Logs.debugWithTag("TakePhotoActivity", "getPhotoSuccess: " + data.get(i).getTime());
            // A photo whose URL is already listed is left out of the pager lists but still added
            // to photoDataList and grouped.
            if (!photoUrls.contains(data.get(i).getUrl())) {
                photoIds.add(data.get(i).getId());
                photoUrls.add(data.get(i).getUrl());
                photoTimes.add(TimeFormatter.formatTime(data.get(i).getTime()));
                Logs.debug("photodata time-c" + TimeFormatter.formatDateTime(data.get(i).getTime()));
                Logs.debug("photodata time" + data.get(i).getTime());
            }
        }
        photoDataList.addAll(data);
        groupPhotosByDate();
        // With no groups the status view shows state 6 and the title bar's right button is hidden.
        if (photoGroups.size() == 0) {
            statusView.setStatus(6, false);
            titlebar.setRightBtn(false);
        } else {
            titlebar.setRightBtnImage(R.drawable.choose_icon);
            statusView.hideStub();
            photoAdapter.notifyDataSetChanged();
            if (photoAdapter.gridAdapter != null) photoAdapter.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Starts a refresh on the layout so the list is reloaded without the deleted photos.
        refreshLayout.startRefresh();
        ToastUtils.showText("删除成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        // Clears requestPending so the 50-second timeout stays silent, and reloads page 0 as a
        // full replacement; selection mode is not left here.
        if (msgEvent.getType().equals("photograph")) {
            pageIndex = 0;
            requestPending = false;
            refreshing = true;
            presenter.loadPhotos("", 0, imei);
        }
    }

    @Override
    public void onNoMorePhotos() {
        // With nothing loaded the status view shows state 8; otherwise the user is told through a
        // toast.
        if (photoDataList.size() == 0) {
            statusView.setStatus(8, false);

        } else {
            ToastUtils.showText(getString(R.string.video_play_duration_has_been_reached));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pager returns one id string under SELECTED_PHOTOS, which is sent as a one-item list;
        // a missing or empty value sends nothing.
        if (requestCode == 123 && data != null) {
            // 处理返回的数据
            String selectedPhotos = data.getStringExtra("SELECTED_PHOTOS");
            if (TextUtils.isEmpty(selectedPhotos)){
                return;
            }
            List<String> idList = new ArrayList<>();
            idList.add(selectedPhotos);
            presenter.uploadPhotos(idList);
        }
    }

}
