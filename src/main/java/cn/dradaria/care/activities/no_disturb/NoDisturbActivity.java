/*
 * Shows a device's no-disturb time rules in a list with a master contact switch, and sends every
 * user change through NoDisturbPresenter. onCreate inflates the layout, injects the presenter via
 * NoDisturbComponent and wires the views. onResume then asks the presenter for the current config,
 * which comes back through applyConfig. Toggling a rule or the switch shows a loading state; the
 * presenter answers with showRange or showCount and then reset, which hides it. allowContact is
 * the only value kept between calls, and it mirrors the last state the server accepted or
 * reported.
 */
package cn.dradaria.care.activities.no_disturb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.edit_no_disturb.EditNoDisturbActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.ConfigData;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import unnamed.AppHelper;
import unnamed.ConfigView;
import unnamed.LifecycleHolder2;
import unnamed.ListItemBinding3;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SpacingItemDecoration;
import unnamed.TimeRuleAdapter;

public class NoDisturbActivity extends BasePresenterActivity<NoDisturbPresenter> implements ConfigView {
    /**
     * Local copy of the contact switch, 1 until the first config arrives; it picks the title's
     * status drawable and is the value toggled on a switch click.
     */
    private int allowContact = 1;
    private ListItemBinding3 binding;
    private TimeRuleAdapter adapter;


    private void initViews(){

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Starts with no rules; rows appear only once applyConfig replaces them.
        adapter = new TimeRuleAdapter(null);

        adapter.setOnItemClickListener(new TimeRuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NoDisturbActivity.this, EditNoDisturbActivity.class);
                // The rule travels as JSON, and add_or_edit false tells the editor it is changing
                // an existing rule, unlike onAddClick, which passes true.
                intent.putExtra("NO_DISTURB_INFO", adapter.getRule(position).toJson());
                intent.putExtra("add_or_edit", false);
                startActivity(intent);
            }
        });

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnStatusChangeListener(new TimeRuleAdapter.OnStatusChangeListener() {
            @Override
            public void onStatusToggled(int position, boolean status) {
                showLoading();
                // The presenter flips the rule's status in place before sending, so the adapter's
                // own rule object changes and the row is redrawn on showRange.
                presenter.updateTimeRule(position, adapter.getRule(position), status);
            }
        });

        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(context, 4));

        binding.button.setOnClickListener(view -> onAddClick(view));

        binding.titleView.setBackground(AppHelper.getStatusDrawable(context, allowContact));
        binding.layout.setOnClickListener(view -> onStatusClick(view));
        
    }


    private void onAddClick(View view){
        Intent intent = new Intent(this, EditNoDisturbActivity.class);
        intent.putExtra("add_or_edit", true);
        startActivity(intent);
    }

    private void onStatusClick(View view){
        showLoading();
        // Sends the opposite of the current value; allowContact itself changes only when showCount
        // reports success.
        presenter.setAllowContact(AppHelper.toggleBinary(allowContact));
    }


    @Override
    public int getTitleRes() {
        return R.string.no_disturb_mode;
    }


    @Override
    public void reset() {
        hideLoading();
    }

    @Override
    public void showRange(int position, int status) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showCount(int state) {
        this.allowContact = state;
        binding.titleView.setBackground(AppHelper.getStatusDrawable(context, state));
    }

    @Override
    public void applyConfig(ConfigData data) {
        if (data != null){

            if (data.getDisBan() != null){
                adapter.replaceRules(data.getDisBan());
            }else {
                Logs.infoWithTag("NoDisturbActivity", "no disturb list");
            }

            int allow = data.getAllowContact();
            this.allowContact = allow;
            binding.titleView.setBackground(AppHelper.getStatusDrawable(context, allow));


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListItemBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NoDisturbComponent.builder()
                .setAppModule(MyApplication.getAppComponent())
                .setNetworkModule(new NetworkModule())
                .setActivityModule(new LifecycleHolder2(this, this))
                .build()
                .inject(this);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Reloads on every resume, so rules added or edited in EditNoDisturbActivity show up on
        // return.
        presenter.loadConfig();
    }
}
