/*
 * Shows the holiday guard rules under one parent rule received through the launching intent, and
 * lets the user add, open, toggle and swipe-delete them. onCreate reads that parent rule and wires
 * the list with its row, button and swipe-menu handlers. It then attaches the presenter and asks
 * it to load rules for that parent. The presenter answers through the view callbacks, and
 * showRules, refreshList and onRuleButtonChanged each redraw the adapter. Adding and editing both
 * go through EditHolidayGuardActivity via one result launcher, and a RESULT_OK return reloads the
 * list for the same parent rule.
 */
package com.dorrelix.location.function.security_guard;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.dorrelix.location.function.location.GuardComponent;
import com.dorrelix.location.retrofit.response.SecurityGuardRuleDetilResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.ActivityHolidayGuardBinding;
import unnamed.AppComponentModule;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.HolidayGuardPresenter;
import unnamed.HolidayGuardView;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public class HolidayGuardActivity extends RxBaseActivity implements HolidayGuardView {

    /**
     * Set by the component built in initView; onCreate, onRetry and onDestroy all dereference it.
     */
    @Inject
    HolidayGuardPresenter presenter;

    private ActivityHolidayGuardBinding binding;
    /**
     * Parent rule read from the "INTENT_DATA" extra; stays null when the extra is absent, and is
     * then passed as null to every load and to the editor.
     */
    SecurityGuardRuleDetailInfo ruleDetail;
    private SecurityGuardRuleAdapter adapter;
    /**
     * Registered in onCreate, as the Activity Result API requires registration before the activity
     * is started.
     */
    private ActivityResultLauncher<Intent> editLauncher;
    /**
     * Created on the first delete and reused afterwards; its listener is replaced on each swipe so
     * that confirm acts on the latest swiped row.
     */
    private ConfirmDialog deleteDialog;

    @Override
    public void initView() {

        // Builds the injection graph from the application-wide component and fills the @Inject
        // fields of this activity.
        GuardComponent.builder().appComponent(MyApplication.getAppComponent()).appComponentModule(new AppComponentModule()).build().inject(this);

    }

    @Override
    public void showLoading() {
        hideProgressBar();
    }

    @Override
    public void onRuleButtonChanged(SecurityGuardRuleDetailInfo securityGuardRuleDetail) {
        // Redraws every row from the data the adapter already holds rather than reloading from the
        // presenter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }


    @Override
    public void onRuleDetailLoaded(SecurityGuardRuleDetilResponse securityGuardRuleDetilResponse) {

    }



    @Override
    public void onError() {
    }

    @Override
    public void onRetry() {
        // Retries with the same parent rule that the first load used.
        presenter.loadRules(ruleDetail);
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
    }



    @Override
    public void initData2() {
        titlebar.showLeftTextAndImage(getResources().getString(R.string.holidayGuardTitle), getResources().getColor(R.color.titleText));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackground));
        // The back arrow simply closes the screen, so no result is set for a caller.
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showRules(ArrayList<SecurityGuardRuleDetailInfo> rules) {
        // The adapter starts with a null list in onCreate, so rows first appear here; each call
        // replaces the whole list and redraws it.
        adapter.setRules(rules);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                // Only a RESULT_OK return from the editor reloads; a cancelled edit leaves the
                // list as it is.
                if (result.getResultCode() == RESULT_OK) {
                    // 刷新数据
                    presenter.loadRules(ruleDetail);
                }
            }
        });

        Intent intent = getIntent();
        if(intent!=null){
            ruleDetail = (SecurityGuardRuleDetailInfo) intent.getSerializableExtra("INTENT_DATA");
        }
        enableTitlebar();

        binding = ActivityHolidayGuardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new rule is started with only the parent under "INTENT_DATA2" and no
                // "INTENT_DATA", which is how the editor receives no existing rule.
                Intent intent = new Intent(HolidayGuardActivity.this,EditHolidayGuardActivity.class);
                intent.putExtra("INTENT_DATA2",ruleDetail);
                editLauncher.launch(intent);

            }
        });

        adapter = new SecurityGuardRuleAdapter(this, null);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.ruleList.setLayoutManager(layoutManager);
        //添加Item的点击事件
        adapter.setItemClickListener(new SecurityGuardRuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {

               Intent intent =  new Intent(HolidayGuardActivity.this,EditHolidayGuardActivity.class);
                // Tapping a row sends that rule under "INTENT_DATA" alongside the parent, so the
                // editor opens on an existing rule.
                intent.putExtra("INTENT_DATA",adapter.getRule(adapterPosition));
                intent.putExtra("INTENT_DATA2",ruleDetail);
                editLauncher.launch(intent);


            }
        });

        adapter.setRuleButtonClickListener(new SecurityGuardRuleAdapter.OnRuleButtonClickListener() {
            @Override
            public void onRuleButtonClick(View view, int adapterPosition) {
                // Uses the status of the first time rule only, so the rule needs at least one time
                // rule. The status flips 1 to 2 and any other value to 1: 1 becomes 2, 2 becomes
                // 1, and 0 becomes 1.
                int ruleStatus = adapter.getRule(adapterPosition).getTimeRule().get(0).getRuleStatus();
                ruleStatus = ruleStatus == 1 ? 2 : 1;
                presenter.updateRuleStatus(adapter.getRule(adapterPosition),ruleStatus);
            }
        });

        //项目复杂设置(侧滑删除)
        binding.ruleList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Every row gets exactly one right-hand item, 72 dp wide and full row height, so
                // the delete item always sits at menu position 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(HolidayGuardActivity.this);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(AppUtils.dpToPx(MyApplication.getAppContext(), 72.0F));
                deleteItem.setText(getResources().getString(R.string.loc_menuDelete));
                deleteItem.setTextColor(androidx.core.content.ContextCompat.getColor(HolidayGuardActivity.this, R.color.titleBackground));
                deleteItem.setBackground(R.drawable.swipe_menu_background);
                rightMenu.addMenuItem(deleteItem);
            }
        });


        binding.ruleList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
                int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                Log.d("SSSSSSSSS", "direction:" + direction + " menuPostion:" + menuPosition + " adapterPosition:" + adapterPosition);
                // Only the right menu at position 0, the single delete item built above, opens the
                // dialog; any other direction or position is ignored.
                if (direction == -1) {  // 右侧菜单。
                    if (menuPosition == 0) { // 删除菜单。

                        if (deleteDialog == null) {
                            deleteDialog = new ConfirmDialog(context);
                        }
                        deleteDialog.setContentText(getResources().getString(R.string.deleteConfirmContent));
                        deleteDialog.setConfirmText(getResources().getString(R.string.loc_confirm));
                        deleteDialog.setCancelText(getResources().getString(R.string.loc_cancel));
                        deleteDialog.setConfirmDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                deleteDialog.dismiss();

                                // The swipe menu is closed before the delete request. The
                                // adapterPosition captured at swipe time is used, so it must still
                                // point at the same rule when confirm is pressed.
                                binding.ruleList.smoothCloseMenu();
                                presenter.deleteRule(adapter.getRule(adapterPosition));

                            }

                            @Override
                            public void cancel() {
                                deleteDialog.dismiss();
                            }
                        });
                        // Prevents calling show again while the dialog is already visible after a
                        // repeated tap.
                        if (!deleteDialog.isShowing()) {
                            deleteDialog.show();
                        }
                    }
                }
            }
        });


        // Set after the swipe menu creator and menu listener are installed, so rows are built with
        // the delete menu.
        binding.ruleList.setAdapter(adapter);

        // Attached before the first load so that results have a view to arrive at.
        presenter.attachView(this);
        presenter.loadRules(ruleDetail);
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate and runs before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
