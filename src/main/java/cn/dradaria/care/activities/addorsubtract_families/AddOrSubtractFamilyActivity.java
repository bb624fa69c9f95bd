/*
 * Lets the user pick family members from a list passed in the starting intent, then add or remove
 * them depending on the intent's operation string. onCreate reads the intent, builds the component
 * that supplies the presenter, then fills the recycler view or shows the empty status view. Row
 * taps toggle beans in a selection set, and the title bar's right button turns that set into a
 * JSON array of uuids for the presenter. The view callbacks onAddSuccess and onDeleteSuccess show
 * a toast, return RESULT_OK and close the screen.
 */
package cn.dradaria.care.activities.addorsubtract_families;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.VideoFamilyResponse;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DevicePresenter2;
import unnamed.FamilyOperationView;
import unnamed.ListDividerDecoration;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.RecyclerStatusBinding;
import unnamed.RelationshipAdapter;
import unnamed.ToastUtils;

/**
 * 添加或删除家庭成员界面
 */
public class AddOrSubtractFamilyActivity extends BasePresenterActivity<DevicePresenter2> implements FamilyOperationView,
        RelationshipAdapter.OnItemClickListener, TitlebarView.OnTitlebarClickListener {
    RecyclerView recyclerView;
    StatusView statusView;

    private List<VideoFamilyResponse.UuidListBean> uuidBeans;
    /**
     * Beans the user has picked. Being a HashSet, toggling relies on the bean's equals and
     * hashCode, and iteration order is not the list order.
     */
    private Set<VideoFamilyResponse.UuidListBean> selectedBeans;
    /**
     * Taken from the "do_option" extra and compared against "add" and "subtract". It picks the
     * title, the adapter mode and which presenter call onRightClick makes.
     */
    private String operation;
    private RelationshipAdapter adapter;
    private RecyclerStatusBinding binding;

    @Override
    public int getTitleRes() {
        // The null check keeps this from failing while operation is still unset. Any value other
        // than "subtract" gives the add-member title.
        return operation != null && operation.equals("subtract") ? R.string.delete_member : R.string.add_member;
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // The result carries no Intent, only RESULT_OK, and the screen closes right after the
        // toast.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onAddSuccess() {
        ToastUtils.show("添加成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the "memebers" extra is absent. The empty check below decides the views
        // for that case.
        uuidBeans = getIntent().getParcelableArrayListExtra("memebers");
        operation = getIntent().getStringExtra("do_option");
        binding = RecyclerStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        recyclerView = binding.recyclerView;
        statusView = binding.statusView;
        // The component puts a DevicePresenter2 into this activity. The presenter is first used in
        // onRightClick, so the build must finish in onCreate.
        AddOrSubtractFamilyComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setPresenterModule(new LifecycleHolder2(this, this))
                .setDataModule(new NetworkModule())
                .build()
                .inject(this);
        resetSelection();
        titlebar.setRightTextValue(true, "确定");
        titlebar.setTitleBarClickListener(this);

        // A missing or empty list hides the recycler and shows the status view instead. The
        // adapter is still created and attached below.
        if (uuidBeans == null || uuidBeans.size() == 0) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setStatus(14, false);
            recyclerView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (VideoFamilyResponse.UuidListBean uuidBean : uuidBeans) {
                Logs.debug("uuidBean:" + uuidBean.getRelationship() + uuidBean.getPhone());
            }
        }

        adapter = new RelationshipAdapter(this, uuidBeans, operation);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this, context.getResources().getColor(R.color.c_f6f6f6), LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerHeight(10);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Starts from a new empty set, so nothing is preselected in either mode.
     */
    private void resetSelection() {
        selectedBeans = new HashSet<>();
        if (uuidBeans != null) {
            if (operation.equals("subtract")) {
                selectedBeans.clear();
            } else if (operation.equals("add")) {
                selectedBeans.clear();
            }
        }
    }

    /**
     * A first tap on a row adds its bean to the set and a second tap removes it. notifyItemChanged
     * redraws only that row.
     */
    @Override
    public void onItemClick(int position) {
        // 切换对应条目的选中状态
        if (!selectedBeans.contains(uuidBeans.get(position))) {
            selectedBeans.add(uuidBeans.get(position));
        } else {
            selectedBeans.remove(uuidBeans.get(position));
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRightClick() {
        // Nothing is sent while the set is empty; the toast asks the user to choose members first.
        if (selectedBeans.size() == 0 || selectedBeans.isEmpty()) {
            ToastUtils.show("请先选择成员");
            return;
        }
        Set<String> uuidlist = collectSelectedUuids();
        // Gson writes the set as a JSON array of strings. For example, picked uuids a1 and b2
        // become ["a1","b2"], in HashSet order.
        String uuidList = new Gson().toJson(uuidlist);
        // "add" maps to setDeviceAlias and "subtract" to removeDevice. Any other operation sends
        // nothing.
        if (operation.equals("add")) {
            presenter.setDeviceAlias(uuidList);
            Logs.debug("uuidList 添加人员：" + uuidList);
        } else if (operation.equals("subtract")) {
            presenter.removeDevice(uuidList);
            Logs.debug("uuidList 删除人员：" + uuidList);
        }
    }

    /**
     * Because the result is a set, two selected beans with the same uuid produce one entry.
     */
    private Set<String> collectSelectedUuids() {
        Set<String> uuidlist = new HashSet<>();
        for (VideoFamilyResponse.UuidListBean selectedBean : selectedBeans) {
            uuidlist.add(selectedBean.getUuid());
        }
        return uuidlist;
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
