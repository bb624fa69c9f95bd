/*
 * Lists the apps on a device and lets the user toggle each app's status. onCreate injects
 * dependencies, binds itself to the presenter and requests the list. The presenter answers through
 * the AppManagerView callbacks: onAppListLoaded fills the adapter and onAppStatusChanged redraws
 * after a toggle. onSyncRequired asks the user to confirm a status sync, and onDeviceInfoUpdated
 * reloads the list. The view is unbound in onDestroy before the superclass tears down.
 */
package cn.dradaria.care.activities.morefunction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.App;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppManagerBinding;
import unnamed.AppManagerPresenter;
import unnamed.AppManagerView;
import unnamed.ConfirmDialog;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.DisplayUtils;
import unnamed.ToastUtils;

public class AppManagerActivity extends BasePresenterActivity<AppManagerPresenter> implements AppManagerView {


    Picasso picasso;
    AppManagerBinding binding;
    AppListAdapter adapter;

    private ConfirmDialog confirmDialog;


    @Override
    public int getTitleRes() {
        return 2131820839;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titlebar.setColor(2131100501);

        // Injection and bindView come before every presenter call below, since the item listener
        // and loadAppList both use presenter.
        MoreFunctionComponent.builder().setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new LifecycleHolder2(this, this)).setNetworkModule(new NetworkModule()).build().inject(this);
        presenter.bindView(this);

        // picasso is not assigned anywhere in this class, so the adapter receives whatever the
        // injection placed in the field.
        adapter = new AppListAdapter(this, picasso, null);
        adapter.setItemClickListener(new AppListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked App is looked up by adapter position and passed whole to the
                // presenter, whose reply arrives through onAppStatusChanged.
                App app = adapter.getApp(position);
                presenter.toggleAppStatus(app);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.appRecyclerView.setLayoutManager(linearLayoutManager);
        binding.appRecyclerView.setAdapter(adapter);
        binding.appRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Bottom padding is 26 dp only when findLastVisibleItemPosition() equals the last adapter index. With 10
                // items that index is 9; with none it is -1.
                if (linearLayoutManager.findLastVisibleItemPosition() ==
                        adapter.getItemCount() - 1) {
                    binding.appRecyclerView.setPadding(0, 0, 0,
                            DisplayUtils.dpToPx(context, 26f));
                } else {
                    binding.appRecyclerView.setPadding(0, 0, 0,
                            DisplayUtils.dpToPx(context, 0f));
                }
            }
        });

        // The adapter field is already set by this point, so onAppListLoaded has an adapter to
        // fill.
        presenter.loadAppList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDeviceInfoUpdated(DeviceInfo deviceInfo) {
        presenter.loadAppList();
    }

    @Override
    public void onSyncRequired(DeviceInfo deviceInfo, final BaseResponse response) {
        // The dialog is created once and reused, while its texts and listener are reassigned on
        // every call. show is skipped when the dialog is already visible, so repeated sync prompts
        // do not stack.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
        }
        confirmDialog.setTitleText(getResources().getString(2131820794));
        confirmDialog.setContentText(getResources().getString(2131820795));
        confirmDialog.setConfirmText(getResources().getString(2131820793));
        confirmDialog.setCancelText(getResources().getString(2131820923));
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Only the confirm button triggers syncAppStatus; cancel just dismisses the
                // dialog.
                confirmDialog.dismiss();
                presenter.syncAppStatus();
            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @Override
    public void onSaveResult(BaseResponse callback) {

    }

    @Override
    public void onAppListLoaded(List<App> list) {
        adapter.setApps(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAppStatusChanged(App app, int status) {
        // The status is written into the App object itself, and then the whole list is redrawn
        // rather than a single row.
        app.setStatus(status);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        showProgressBar(2131821653);
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onEmptyResult() {
        //do nothing
    }

    @Override
    public void onUpdateResult(BaseResponse callback) {
        //do nothing
    }

    @Override
    public void onAppsReset(BaseResponse callback) {
        ToastUtils.show(callback.getMsg());
        // Passing null empties the list once the reset message has been shown.
        adapter.setApps(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        //do nothing
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound before super.onDestroy, reversing the bindView done in
        // onCreate.
        presenter.unbindView();
        super.onDestroy();
    }
}
