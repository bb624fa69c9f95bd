/*
 * Lists the region rules under one parent guard rule and lets the user add, edit or delete them.
 * The parent rule arrives in the intent, and its type picks the texts: type 4 uses the no-go area
 * strings and type 3 the safe area strings. onCreate builds the list, attaches the presenter and
 * asks it for the rules. The presenter answers through the RegionRuleView callbacks, which load or
 * redraw the adapter. Adding or tapping a row opens DrawRegionActivity through drawLauncher, and a
 * RESULT_OK from it reloads the list. A swipe menu deletes a row after confirmation.
 */
package com.dorrelix.location.function.security_guard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.function.location.GuardComponent;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.ActivityRegionSetBinding;
import unnamed.AppComponentModule;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.RegionSetPresenter;
import unnamed.RegionRuleView;

public class RegionSetActivity extends RxBaseActivity implements RegionRuleView {
    private ActivityRegionSetBinding binding;
    /**
     * Filled by the injection in initView. Both this and presenter are read in onCreate when the
     * adapter is built and the presenter attached, so injection has to have run by then.
     */
    @Inject Picasso picasso;
    @Inject
    RegionSetPresenter presenter;

    private GuardAddressAdapter adapter;
    private ConfirmDialog confirmDialog;
    /**
     * Parent rule read from INTENT_DATA. Its type is read in onCreate and initData2, so the
     * launching intent has to carry it. It is also passed to every presenter request and every
     * DrawRegionActivity launch.
     */
    SecurityGuardRuleDetailInfo ruleInfo;

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    private ActivityResultLauncher<Intent> drawLauncher;

    @Override
    public void initView() {
        GuardComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onGetRuleDetailSuccess(SecurityGuardRuleDetilResponse response) {

    }

    /**
     * Ignores the passed detail and only redraws from whatever list the adapter already holds.
     */
    @Override
    public void onRegionRuleUpdated(SecurityGuardRuleDetailInfo detail) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(BaseResponse response) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.loc_loading);
    }

    @Override
    public void onError() {

    }

    @Override
    public void initData2() {
        String title = "";
        // Any type other than 4 or 3 leaves the title empty.
        if (ruleInfo.getType() == 4) {
            title = getResources().getString(R.string.txt_no_go_area);
        } else if (ruleInfo.getType() == 3) {
            title = getResources().getString(R.string.txt_safe_area);
        }
        titlebar.setTitleText(title, getResources().getColor(R.color.text_title));
        titlebar.setTitleBackground(getResources().getColor(R.color.bg_color));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegionSetActivity.this.finish();
            }
        });

    }

    @Override
    public void onGetRegionRulesSuccess(ArrayList<SecurityGuardRuleDetailInfo> rules) {
        // Replaces the adapter's rows with the fetched list, then redraws all of them.
        Log.d("sssss", "onGetRegionRulesSuccess:" + rules.size());
        adapter.setRules(rules);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        drawLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a RESULT_OK from the drawing screen triggers a reload. A cancelled draw
                // leaves the list as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    //do update rules
                    presenter.getRegionRules(ruleInfo);
                }
            }
        });

        Intent intent = this.getIntent();
        if (intent != null) {
            ruleInfo = (SecurityGuardRuleDetailInfo) intent.getSerializableExtra("INTENT_DATA");
        }
        enableTitlebar();

        binding = ActivityRegionSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new GuardAddressAdapter(this, picasso, null);
        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvRegion.setLayoutManager(addressLayoutManager);
        adapter.setItemClickListener(new GuardAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent rintent = new Intent(RegionSetActivity.this, DrawRegionActivity.class);
                // The tapped rule goes under INTENT_DATA and the parent under INTENT_DATA2. The
                // add button below sends only INTENT_DATA2.
                rintent.putExtra("INTENT_DATA", adapter.getRule(position));
                rintent.putExtra("INTENT_DATA2", ruleInfo);
                drawLauncher.launch(rintent);
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionSetActivity.this, DrawRegionActivity.class);
                intent.putExtra("INTENT_DATA2", ruleInfo);
                drawLauncher.launch(intent);
            }
        });

        // 在Item右侧创建删除菜单。
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            // Builds one delete item on the right, at full row height and 72dp wide converted to
            // pixels, so it is menu position 0.
            @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                //菜单高度和Item相等

                //添加删除Item。
                SwipeMenuItem deleteItem = new SwipeMenuItem(RegionSetActivity.this)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(AppUtils.dpToPx(MyApplication.getAppContext(), 72.0F))
                        .setText(getResources().getString(R.string.loc_txt_delete))
                        .setTextColor(ContextCompat.getColor(RegionSetActivity.this, R.color.bg_color))
                        .setBackground(R.drawable.colorDrawable_FF6666);
                rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
            }
        };
        binding.rvRegion.setSwipeMenuCreator(swipeMenuCreator);
        // 设置监听器。
        binding.rvRegion.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, final int adapterPosition) {
                int direction = swipeMenuBridge.getDirection();
                int menuPostion = swipeMenuBridge.getPosition();
                Log.d("SSSSSSSSS", "direction:" + direction + " menuPostion:" + menuPostion + " adapterPosition:" + adapterPosition);
                // Only the right-side item at position 0, the delete item built above, opens the
                // confirmation.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPostion == 0) {
                    // The dialog is created once and reused. Its texts and listener are set again
                    // on every swipe, so the listener captures the latest adapterPosition.
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(context);
                    }
                    confirmDialog.setMessage(getResources().getString(R.string.tip_del_this_area));
                    confirmDialog.setConfirmText(getResources().getString(R.string.loc_txt_confirm));
                    confirmDialog.setCancelText(getResources().getString(R.string.loc_txt_cancel));
                    confirmDialog.setOnConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Closes the dialog and the open swipe menu before asking the
                            // presenter to delete the rule at the captured position.
                            confirmDialog.dismiss();
                            binding.rvRegion.smoothCloseMenu();

                            presenter.deleteRegionRule(adapter.getRule(adapterPosition));
                        }

                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    // Prevents showing an already visible dialog a second time.
                    if (!confirmDialog.isShowing()) {
                        confirmDialog.show();
                    }
                }
            }
        });

        binding.rvRegion.setAdapter(adapter);

        // Attached after the adapter is set, because presenter callbacks write into it. The rules
        // are only requested at the end of onCreate.
        presenter.attachView(this);

        // Types other than 4 and 3 keep the layout's default button text, icon, title and tip.
        if (ruleInfo.getType() == 4) {//死亡区域
            binding.btnAdd.setText(getResources().getString(R.string.txt_add_no_go_area));
            binding.ivAreaIcon.setImageResource(R.drawable.icon_add_no_go);
            binding.tvAreaTitle.setText(getResources().getString(R.string.txt_no_go_area));
            binding.tvAreaTip.setText(getResources().getString(R.string.tip_add_no_go_area));

        } else if (ruleInfo.getType() == 3) {//围栏
            binding.btnAdd.setText(getResources().getString(R.string.txt_add_go_area));
            binding.ivAreaIcon.setImageResource(R.drawable.icon_add_go);
            binding.tvAreaTitle.setText(getResources().getString(R.string.txt_safe_area));
            binding.tvAreaTip.setText(getResources().getString(R.string.tip_add_safe_area));

        }

        presenter.getRegionRules(ruleInfo);
    }

    @Override
    protected void onDestroy() {
        // Detached before the base teardown so the presenter stops calling back into this view.
        presenter.detachView();
        super.onDestroy();
    }
}
