/*
 * Lists the voice reminders held in the device configuration and opens the add or edit screen for
 * them. onCreate inflates the layout, injects the presenter through DaggerVoiceRemindComponent and
 * wires the RecyclerView. Each onResume asks the presenter to load the configuration. The
 * presenter answers through onConfigLoaded, which switches between the list and the empty view.
 * Item clicks open the editor with the reminder serialized as JSON. Item changes are forwarded to
 * the presenter with their position.
 */
package cn.dradaria.care.activities.voice_remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.activities.add_voice_remind.AddVoiceRemindActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.ClockData;
import cn.dradaria.care.bean.ConfigData;

import com.lk.baselibrary.MyApplication;

import unnamed.ConfigView2;
import unnamed.LayoutListBinding;
import unnamed.LifecycleHolder2;
import unnamed.ListDividerDecoration;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.VoiceRemindAdapter;
import unnamed.VoiceRemindPresenter;

public class VoiceRemindActivity extends BasePresenterActivity<VoiceRemindPresenter> implements ConfigView2 {
    private LayoutListBinding binding;
    private VoiceRemindAdapter adapter;

    /**
     * The adapter must exist before onConfigLoaded calls adapter.setData. That holds because this
     * runs in onCreate and loading only starts in onResume.
     */
    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoiceRemindAdapter(context);
        adapter.setOnItemClickListener((view, data) -> {
            openEditReminder(view, data);
        });
        // Despite the method name, the position and item are passed to presenter.updateClock; what
        // changes is decided there.
        adapter.setOnItemChangeListener((i, data) -> {
            deleteReminder(i, data);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(context, 4));
        binding.button.setOnClickListener(this::openAddReminder);
    }

    private void openEditReminder(View view, ClockData data) {
        Intent i = new Intent(context, AddVoiceRemindActivity.class);
        // false selects edit mode, and the reminder travels as its JSON form under reminder_info.
        i.putExtra("add_or_edit", false);
        i.putExtra("reminder_info", data.toJson());
        startActivity(i);
    }

    private void deleteReminder(int position, ClockData data) {
        presenter.updateClock(position, data);
    }

    private void openAddReminder(View v) {
        Intent i = new Intent(context, AddVoiceRemindActivity.class);
        // true selects add mode, so no reminder_info extra is sent.
        i.putExtra("add_or_edit", true);
        startActivity(i);
    }

    /**
     * showList and showEmpty each make exactly one of the RecyclerView and the empty container
     * visible.
     */
    public void showList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onSizeChanged(int position, int size) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getTitleRes() {
        return 2131822085;
    }

    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigLoaded(ConfigData configData) {
        // A null or zero-length clock list shows the empty view. Example: three clocks show the
        // list and hand all three to the adapter.
        if (configData.getClock() == null || configData.getClock().size() == 0) {
            showEmpty();
        } else {
            showList();
            adapter.setData(configData.getClock());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity is passed twice to LifecycleHolder2, once as the activity and once as the
        // ConfigView. Injection has to finish here because onResume calls presenter.loadConfig.
        DaggerVoiceRemindComponent.builder()
                .activityModule(new LifecycleHolder2(this, this))
                .appModule(new NetworkModule())
                .applicationComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add or edit
        // screen.
        presenter.loadConfig();
    }
}
