/*
 * Shows a step-count leaderboard that can be switched between three periods. onCreate inflates the
 * binding and wires the views, and initViews registers this activity as the refresh listener. The
 * Dagger component then injects the presenter, user manager and database, and an auto-refresh
 * starts when the network is up. A refresh calls loadRankData, which asks the presenter for the
 * ranking of the selected period. The view callbacks either render a response or toast its error
 * message. A response becomes two lists for the adapter: up to three top entries, and a list that
 * starts with the current device's own entry followed by the remaining ranks.
 */
package cn.dradaria.care.activities.moc_pacerborad;

import android.annotation.TargetApi;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.MobBordResponse;
import cn.dradaria.care.bean.StepBean;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NetworkUtils;
import unnamed.OptionsPopupWindow;
import unnamed.RankAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.MocBoradBinding;
import unnamed.MobBordView;
import unnamed.RankPresenter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class MocBoradActivity extends BasePresenterActivity<RankPresenter> implements MobBordView,
        OnRefreshListener,
        OptionsPopupWindow.OnItemSelectListener,
        PopupWindow.OnDismissListener {

    private static final int RANK_TYPE_DAY = 1;
    /**
     * The popup labels are indexed by popup position 0 to 2, and onItemSelected turns index i into
     * rankType i + 1.
     */
    private final String[] rankTypeNames = {"日榜", "周榜", "月榜"};
    private int rankType = RANK_TYPE_DAY;
    /**
     * This list is given to the adapter at construction. showMobBord clears it, then hands the
     * adapter a different list through setData.
     */
    private List<List<StepBean>> rankLists;
    private RankAdapter rankAdapter;
    /**
     * Holds seconds rather than milliseconds; formatUpdateTime multiplies by 1000 before
     * formatting.
     */
    private long updateTime;

    RecyclerView recyclerView;
    LinearLayout contentLayout;
    TextView rankTypeText;
    SmartRefreshLayout refreshLayout;
    StatusView statusView;
    private TextView updateTimeView;
    UserManager userManager;
    MyDataBase database;

    private OptionsPopupWindow rankPopup;
    private Calendar calendar;
    private MocBoradBinding binding;

    /**
     * Copies image, IMEI, name, step count and ranking into a StepBean for each element, keeping
     * the order. An empty input yields an empty list.
     */
    private List<StepBean> convertRankings(List<MobBordResponse.RankingListBean> beanList) {
        List<StepBean> stepBeanList = new ArrayList<>();
        for (MobBordResponse.RankingListBean rankingListBean : beanList) {
            StepBean stepBean = new StepBean();
            stepBean.setImage(rankingListBean.getImage());
            stepBean.setImei(rankingListBean.getImei());
            stepBean.setName(rankingListBean.getName());
            stepBean.setNum(rankingListBean.getNum());
            stepBean.setRanking(rankingListBean.getRanking());
            stepBeanList.add(stepBean);
        }
        return stepBeanList;
    }

    /**
     * Identity fields come from the current device in the user manager, while the step count and
     * rank come from the response's own fields. The bean is flagged with setLocalDevice(true),
     * unlike the converted ranking entries.
     */
    private StepBean createLocalStep(MobBordResponse mobBordResponse) {
        StepBean currentUserBean = new StepBean();
        currentUserBean.setImage(userManager.getCurrentDevice().getAvator());
        currentUserBean.setImei(userManager.getCurrentDevice().getImei());
        currentUserBean.setName(userManager.getCurrentDevice().getName());
        currentUserBean.setNum(mobBordResponse.getMy_num());
        currentUserBean.setRanking(mobBordResponse.getMy_ranking());
        currentUserBean.setLocalDevice(true);
        return currentUserBean;
    }

    // Maps the calendar day of week to 1 (Monday) .. 7 (Sunday)
    private int getWeekIndex(Calendar calendar2) {
        // Calendar.DAY_OF_WEEK counts Sunday as 1, so Sunday maps to 7 and Monday (2) maps to 1. A
        // value outside 1 to 7 would leave -1.
        int week = -1;
        switch (calendar2.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = 7;
                break;
            case 2:
                week = 1;
                break;
            case 3:
                week = 2;
                break;
            case 4:
                week = 3;
                break;
            case 5:
                week = 4;
                break;
            case 6:
                week = 5;
                break;
            case 7:
                week = 6;
                break;
        }
        return week;
    }

    @Override
    public int getTitleRes() {
        return R.string.pacer_board;
    }

    /**
     * Must run after onCreate has assigned refreshLayout and recyclerView from the binding.
     * Load-more is disabled, so only pull-to-refresh reaches onRefresh. Some locals created here
     * are not used.
     */
    private void initViews() {
        hideTitlebar();
        updateTimeView = findViewById(R.id.update_time);
        List<MobBordResponse.RankingListBean> rankList = new LinkedList<>();
        List<List<MobBordResponse.RankingListBean>> rankLists = new LinkedList<>();
        this.rankLists = new ArrayList<>();
        MobBordResponse.RankingListBean rankFirstBean = new MobBordResponse.RankingListBean();
        rankAdapter = new RankAdapter(this, this.rankLists);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rankAdapter);
        // Passing 0 makes formatUpdateTime show the current clock time until a response supplies a
        // real update time.
        updateTimeView.setText(formatUpdateTime(0L));
    }

    @Override
    @TargetApi(24)
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideTitlebar();
        // android.icu.util.Calendar exists only from API 24. On older devices calendar stays null,
        // and onResume returns early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            calendar = Calendar.getInstance();
        }
        binding = MocBoradBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recyclerView = binding.recyclerView;
        contentLayout = binding.contentLayout;
        rankTypeText = binding.rankTypeText;
        refreshLayout = binding.refreshLayout;
        statusView = binding.statusView;
        binding.backView.setOnClickListener(this::onLeftClick);
        binding.contentLayout.setOnClickListener(this::onRightClick);
        binding.rankTypeLayout.setOnClickListener(this::onRankTypeClick);

        initViews();
        // Injection has to finish before autoRefresh, because the refresh path goes through
        // loadRankData, which uses presenter and userManager.
        DaggerMocBoradComponent.builder().setAppComponent(MyApplication.getAppComponent()).setActivityModule(new LifecycleHolder2(this, this)).setAppModule(new NetworkModule()).build().inject(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // autoRefresh leads to onRefresh through the listener registered in initViews, and
            // that loads the selected ranking.
            refreshLayout.autoRefresh();
        } else {
            statusView.setStatus(8, false);
            // The other views are hidden only when the status view was still gone, so a status
            // view that is already shown is left as is.
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onLeftClick(View v) {
        handleClick(v);
    }

    private void onRightClick(View v) {
        handleClick(v);
    }

    private void onRankTypeClick(View v) {
        handleClick(v);
    }

    /**
     * The first up to three entries form the crown list, and the local entry goes first in the
     * second list, followed by any ranks after the third. Example: five entries give crown [r1,
     * r2, r3] and common [local, r4, r5]. Two entries give crown [r1, r2] and common [local]. The
     * subList results are views backed by rankList.
     */
    private List<List<StepBean>> splitRankList(List<StepBean> rankList, MobBordResponse mobBordResponse) {
        List<List<StepBean>> rankLists = new ArrayList<>();
        List<StepBean> crownList = new ArrayList<>();
        List<StepBean> commonRankList = new ArrayList<>();
        if (rankList.size() > 3) {
            crownList = rankList.subList(0, 3);
            /**
             * 当前用户对象放入排行榜列表头部
             */
            commonRankList.add(0, createLocalStep(mobBordResponse));
            commonRankList.addAll(rankList.subList(3, rankList.size()));
        } else if (rankList.size() != 3) {
            crownList = rankList.subList(0, rankList.size());
            commonRankList.add(0, createLocalStep(mobBordResponse));
        } else {
            crownList = rankList;
            commonRankList.add(0, createLocalStep(mobBordResponse));
        }
        rankLists.add(crownList);
        rankLists.add(commonRankList);
        return rankLists;
    }

    @Override
    public void showMobBord(MobBordResponse mobBordResponse) {
        rankLists.clear();
        statusView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        updateTime = mobBordResponse.getUpdateTime();
        List<MobBordResponse.RankingListBean> rankListBeans = mobBordResponse.getRanking_list();
        List<List<StepBean>> rankList = new ArrayList<>();
        // With no ranking entries, the crown list is empty and the second list holds only the
        // local entry, so the user's own rank still appears.
        if (rankListBeans == null || rankListBeans.isEmpty()) {
            List<StepBean> crownList = new ArrayList<>();
            List<StepBean> commonList = new ArrayList<>();
            commonList.add(0, createLocalStep(mobBordResponse));
            rankList.add(crownList);
            rankList.add(commonList);
        } else {
            rankList = splitRankList(convertRankings(rankListBeans), mobBordResponse);
        }
        // Guarded separately, because the branch above also accepts a null ranking list.
        if (rankListBeans != null) {
            for (MobBordResponse.RankingListBean rankListBean : rankListBeans) {
                Logs.debug("rankList" + rankListBean.toString());
            }
        }
        updateTimeView.setText(formatUpdateTime(updateTime));
        rankAdapter.setData(rankList);
        refreshLayout.finishRefresh();
        // Scrolls back to the top so a newly chosen period starts at the first rank.
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Converts seconds to milliseconds. Within 24 hours of now, in either direction, only hours
     * and minutes are shown; otherwise the month and day are added. Example: three hours ago shows
     * HH:mm, and thirty hours ago shows the longer month-day form. This is a 24-hour window, not a
     * calendar-day comparison.
     */
    public String formatUpdateTime(long timeSeconde) {
        String result;
        if (timeSeconde == 0) {
            result = DateFormat.format("HH:mm", new Date()).toString();
        } else {
            long time = timeSeconde * 1000L;
            boolean isSameDay = Math.abs(time - new Date().getTime()) < (24 * 60 * 60 * 1000);
            Logs.debug("updateDate " + timeSeconde + "    " + isSameDay);
            SimpleDateFormat DbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (isSameDay) {
                result = DateFormat.format("HH:mm", time).toString();
            } else {
                result = DateFormat.format("MM月dd日 HH:mm", time).toString();
            }
        }
        return result;
    }

    @Override
    public void onRefresh(RefreshLayout loadResult) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            loadRankData();
        } else {
            // Offline, the spinner has to be stopped here, because no response callback will
            // arrive to call finishRefresh.
            refreshLayout.finishRefresh();
            statusView.setStatus(8, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    void handleClick(View view) {
        if (view.getId() == R.id.back_view) {
            finish();
        } else if (view.getId() == R.id.right_titlebar_icon) {
            finish();
        } else if (view.getId() == R.id.rank_type_layout && rankPopup == null) {
            rankPopup = new OptionsPopupWindow(this, rankTypeText, rankTypeNames);
            rankPopup.showAtAnchor();
            rankPopup.setOnItemSelectListener(this);
            rankPopup.setOnDismissListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This method only logs the parameters that a request would use. Calendar.MONTH is
        // zero-based, hence the +1.
        if (calendar == null) {
            return;
        }
        String date = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
        int week = getWeekIndex(calendar);
        int month = calendar.get(Calendar.MONTH) + 1;
        Logs.debug("beforeResponse imei:" + userManager.getCurrentDevice().getImei() + ",openId:" + userManager.getUserInfo().getOpenid() + ", date:" + date + ", week:" + week + ",month:" + month);

    }

    void loadRankData() {
        // Daily rankings send "DATE" with today's date. Weekly and monthly rankings send a null
        // date, and the two trailing numbers are 1, 0 for week and 0, 1 for month.
        switch (rankType) {
            case -1:
                presenter.requestRanking(userManager.getCurrentDevice().getImei(), userManager.getUserInfo().getOpenid(), userManager.getUserInfo().getAccesstoken(), "DATE", "2018-08-25", 0, 0);
                break;
            case RANK_TYPE_DAY:
                presenter.requestRanking(userManager.getCurrentDevice().getImei(), userManager.getUserInfo().getOpenid(), userManager.getUserInfo().getAccesstoken(), "DATE", DateUtils.today(), 0, 0);
                break;
            case 2:
                presenter.requestRanking(userManager.getCurrentDevice().getImei(), userManager.getUserInfo().getOpenid(), userManager.getUserInfo().getAccesstoken(), "WEEK", null, 1, 0);
                break;
            case 3:
                presenter.requestRanking(userManager.getCurrentDevice().getImei(), userManager.getUserInfo().getOpenid(), userManager.getUserInfo().getAccesstoken(), "MONTH", null, 0, 1);
                break;
        }
    }

    @Override
    public void onItemSelected(int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException here, before the switch
        // runs.
        rankTypeText.setText(rankTypeNames[index]);
        switch (index) {
            case 0:
                rankType = RANK_TYPE_DAY;
                break;
            case 1:
                rankType = 2;
                break;
            case 2:
                rankType = 3;
                break;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            // Starts a reload, which reaches loadRankData with the newly chosen rankType.
            refreshLayout.autoRefresh();
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            statusView.setStatus(8, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMobBordError(MobBordResponse errorResponse) {
        // Only the spinner and a toast are affected; the list already shown stays in place.
        refreshLayout.finishRefresh();
        ToastUtils.show(errorResponse.getMsg());
    }

    @Override
    public void onDismiss() {
        rankPopup = null;
    }

}
