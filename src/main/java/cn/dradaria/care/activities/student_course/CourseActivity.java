/*
 * Shows a weekly timetable of eight periods per day for the current device's user. It lets the
 * user add, view and delete single-period courses, then sends the whole timetable back to the
 * server. On create, the injected services and the views are set up, every period gets a default
 * time range, and loadSchedule fetches the stored timetable, which applySchedule parses into the
 * courses and timeRanges maps. Those two maps are the shared state: AddActivity results and
 * deletions change them, refreshCourses redraws the CourseView from courses, and saveCourses
 * serialises both maps. Both network calls are bound to the activity lifecycle until DESTROY.
 */
package cn.dradaria.care.activities.student_course;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.student_course.add.AddActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.customview.course.CourseView;
import cn.dradaria.care.response.ScheduleResponse;
import cn.dradaria.common.utils.Logs;

import com.google.android.material.snackbar.Snackbar;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.CourseAncestor;
import com.lk.baselibrary.dao.CourseV2;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppHelper;
import unnamed.AppUtils;
import unnamed.CourseDetailPopup;
import unnamed.CourseLabels;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.DateUtils;
import unnamed.Disposable;
import unnamed.DimenUtils;
import unnamed.JoinChatObserver;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.PrefsUtil;
import unnamed.StudentCoursePresenter;
import unnamed.StudentCoursePresenterImpl;
import unnamed.StudentCourseView;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 课表，在线编辑课程
 *
 */
public class CourseActivity extends BaseActivity implements StudentCourseView {

    @Override
    public int getTitleRes() {
        return R.string.mycourse;
    }

    /**
     * Period keys 1 to 8, in the order buildTimetableParam writes their time ranges.
     */
    private static final String[] nodeNumbers = {
            "1", "2", "3", "4", "5", "6", "7", "8",
    };

    /**
     * Created in onCreate and replaceable through setPresenter; onDestroy calls its onDestroy, so
     * it must be set by then.
     */
    StudentCoursePresenter presenter;
    /**
     * These four fields are written by CourseActivityInjector during the inject call in onCreate,
     * so they are null before it runs.
     */
    NubiaCareApi courseService;
    UserManager userSession;
    LifecycleSubject<ActivityEvent> lifecycleTransformer;
    LifecycleSubject2<ActivityEvent> lifecycleSubject;

    /* views */
    private CourseView courseView;

    /**
     * the time here not has seconds.
     */
    private final Map<String, String> timeRanges = new HashMap<>();
    /**
     * Non-null only while a course detail popup is open; the popup's dismiss listener clears it,
     * and the back key and activity touches dismiss it.
     */
    private CourseDetailPopup detailPopup;
    /**
     * initTimeGrid draws the corner label while this still holds its default 0; refreshCourses
     * then sets it from DateUtils and rewrites the label.
     */
    private int currentMonth;
    /**
     * Holds the current week number from AppHelper, which is passed to the CourseView.
     */
    private int gridWidth;
    /**
     * The corner header cell built in initTimeGrid; deleteCourse also anchors its Snackbar to it.
     */
    private TextView monthLabel;
    private LinearLayout nodeLayout;
    private LinearLayout weekHeaderLayout;
    private LinearLayout contentLayout;
    /**
     * Holds the subscription started last, by loadSchedule or saveCourses, and is disposed in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Set to true once setSchedule reports success.
     */
    private boolean saved;
    private TextView saveButton;
    private final View.OnClickListener saveClickListener = view -> saveCourses(view);

    /**
     * One course per grid cell, keyed by the week digits followed by the start-node digits, so a
     * new course for the same cell replaces the old one.
     */
    private final Map<String, CourseV2> courses = new HashMap<>();


    /**
     * Hides the course at once and offers undo. The entry leaves the map only when the snackbar
     * goes away by swipe, timeout, a newer snackbar or code; pressing the action makes the course
     * visible again instead. Nothing reaches the server until saveCourses runs.
     */
    private void deleteCourse(final CourseV2 course) {
        course.setDisplayable(false);
        courseView.updateView();
        Snackbar.make(monthLabel, "删除成功！☆\\(￣▽￣)/", Snackbar.LENGTH_LONG).setAction("撤销", CourseActivity::onUndoClick).addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                switch (event) {
                    case DISMISS_EVENT_SWIPE:
                    case DISMISS_EVENT_CONSECUTIVE:
                    case DISMISS_EVENT_MANUAL:
                    case DISMISS_EVENT_TIMEOUT: {
                        // refreshView rebuilds the grid from the map, so after this the course is
                        // gone rather than just hidden.
                        courses.remove(buildCourseKey(course));
                        refreshView();
                        break;
                    }
                    case DISMISS_EVENT_ACTION: {
                        course.setDisplayable(true);
                        courseView.updateView();
                        break;
                    }
                }

            }
        }).show();
    }

    /**
     * Joins week and start node with no separator: week 5, node 3 gives "53". The English locale
     * keeps the digits ASCII.
     */
    private String buildCourseKey(CourseV2 course) {
        return String.format(Locale.ENGLISH, "%d%d", course.getCouWeek(), course.getCouStartNode());
    }

    /**
     * Looks up the range stored for the course's start period, an eight-digit string of start and
     * end hours and minutes, and splits it in pairs: "08000845" becomes "08:00-08:45". It returns
     * "" when that period has no entry, and a string shorter than eight characters throws
     * StringIndexOutOfBoundsException.
     */
    private String formatCourseTime(CourseV2 course) {
        String raw_time = timeRanges.get(String.valueOf(course.getCouStartNode()));
        if (raw_time != null) {
            return String.format("%s:%s-%s:%s",
                    raw_time.substring(0, 2),
                    raw_time.substring(2, 4),
                    raw_time.substring(4, 6),
                    raw_time.substring(6, 8)
            );
        }
        return "";
    }


    /**
     * Gives each of the eight periods an entry, so lookups by period find a value before the
     * server reply arrives.
     */
    public void initDefaultTimeRanges() {
        for (int i = 0; i < 8; i++) {
            timeRanges.put(String.valueOf(i + 1), "00000000");
        }
    }

    /**
     * Writes every course as week_node_name and joins the entries with "-": two courses give
     * "1_2_Math-3_1_Art". The order follows HashMap iteration, so it is not fixed. An empty map
     * returns "" early, because substring(1) on an empty builder would throw.
     */
    private String buildCourseParams() {

        if (courses.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (CourseV2 courseV2 : courses.values()) {
            stringBuilder.append("-")
                    .append(courseV2.getCouWeek())
                    .append("_")
                    .append(courseV2.getCouStartNode())
                    .append("_")
                    .append(courseV2.getCouName());
        }
        Logs.debug("即将设置：" + stringBuilder);
        // Drops the leading "-" added before the first entry.
        return stringBuilder.substring(1);
    }

    /**
     * 读取用户课表信息
     */
    private void loadSchedule() {
        // Asks for the stored schedule using the current device's IMEI and the user's openid and
        // access token, so the session must already hold both. Failures are only logged; a
        // successful reply goes to applySchedule.
        disposable = lifecycleSubject.bindUntilEvent(ActivityEvent.DESTROY)
                .apply(courseService.getSchedule(userSession.getCurrentDevice().getImei(),
                        userSession.getUserInfo().getOpenid(),
                        userSession.getUserInfo().getAccesstoken()),
                        lifecycleTransformer)
                .compose(LifecycleSubject2.transformer())
                .subscribeWith(new JoinChatObserver<ScheduleResponse>() {
                    @Override
                    public void onFailure(ScheduleResponse baseResponse) {
                        Logs.debug("code:" + baseResponse.getCode() + "----" + baseResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(ScheduleResponse response) {
                        Logs.debug(response.toString());
                        applySchedule(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Always produces eight dash-joined entries for periods 1 to 8, writing "00000000" for any
     * period without a range. applySchedule reads this same shape back, since it requires exactly
     * eight parts.
     */
    private String buildTimetableParam() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String node : nodeNumbers) {
            String data = timeRanges.get(node);
            if (data != null) {
                stringBuilder.append("-")
                        .append(data);
            } else {
                stringBuilder.append("-")
                        .append("00000000");
            }
        }
        // Drops the leading "-".
        return stringBuilder.substring(1);
    }

    /**
     * 应用课表信息
     */
    private void applySchedule(ScheduleResponse response) {

        final String timetable = response.getTimetable();
        final String schedule = response.getSchedule();
        if (!TextUtils.isEmpty(timetable)) {
            final String[] times = timetable.split("-");
            // Any other count leaves every current range as it was, rather than filling only some
            // periods.
            if (times.length == 8) {
                for (int i = 0; i < 8; i++) {
                    timeRanges.put(String.valueOf(i + 1), times[i]);
                }
            }
        }


        if (!TextUtils.isEmpty(schedule)) {
            // Splits only at a dash that starts the next week_node_ entry, so a dash inside a
            // course name stays in the name.
            final String[] infos = schedule.split("-(?=\\d+_\\d+_)");
            for (String info : infos) {
                // The name is the rest after week and node, so it may hold "_". Non-numeric week or
                // node parts throw NumberFormatException.
                final String[] props = info.split("_", 3);
                // Entries with fewer than two underscores are skipped silently.
                if (props.length == 3) {
                    CourseV2 courseV2 = new CourseV2();
                    // Each parsed course gets a fresh id, spans weeks 1 to 25 and covers one
                    // period; prepareCourseDisplay later turns that week list into show indexes.
                    courseV2.setCouOnlyId(AppHelper.generateUuid());
                    courseV2.setCouAllWeek("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25");
                    courseV2.setCouWeek(Integer.parseInt(props[0]));
                    courseV2.setCouStartNode(Integer.parseInt(props[1]));
                    courseV2.setCouNodeCount(1);
                    courseV2.setCouName(props[2]);
                    // Joins the raw texts, for example "3" + "2" gives "32", the same shape
                    // buildCourseKey produces for plain numbers; a repeated cell keeps the last
                    // entry.
                    courses.put(props[0] + props[1], courseV2);
                }
            }

            //这里要重新刷新
            refreshView();
        }
    }

    /**
     * Copies the stored fields onto the grid fields the CourseView draws from: week to row, start
     * node to column, node count to row span, and colour. It also rebuilds the shown week indexes
     * from the comma list and sets the cell text to the name, plus "\n@" and the location when
     * there is one.
     */
    private void prepareCourseDisplay(CourseV2 courseV2) {
        if (courseV2.getCouWeek() != null) {
            //row代表星期几
            courseV2.setRow(courseV2.getCouWeek());
        }

        if (courseV2.getCouColor() != null) {
            courseV2.setColor(courseV2.getCouColor());
        }

        //显示的课表周数
        courseV2.getShowIndexes().clear();
        // A malformed week entry stops parsing there; indexes added before it remain, and the
        // exception is printed, not rethrown.
        try {
            final String[] weeks = courseV2.getCouAllWeek().split(",");
            for (String w : weeks) {
                courseV2.addIndex(Integer.parseInt(w));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With a null or zero node count, the column and span are left unset and the case is only
        // logged.
        if (courseV2.getCouNodeCount() != null && courseV2.getCouNodeCount() != 0) {
            courseV2.setCol(courseV2.getCouStartNode());
            courseV2.setRowNum(courseV2.getCouNodeCount());
        } else {
            Logs.debug("Node count is zero-->" + this);
        }

        if (TextUtils.isEmpty(courseV2.getCouLocation())) {
            courseV2.setText(courseV2.getCouName());
        } else {
            courseV2.setText(courseV2.getCouName() + "\n@" + courseV2.getCouLocation());
        }

    }

    /**
     * Sets a 3:1 cell ratio and 1dp margins between cells.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initCourseView() {
        courseView = findViewById(R.id.course_view);
        courseView.setCellRatio(3f).setCellMargins(DimenUtils.toDp(1f), DimenUtils.toDp(1f));

        // onCourseTouch returns false, so touches are not consumed and still reach the view's own
        // click handling.
        courseView.setOnTouchListener(CourseActivity::onCourseTouch);
        setCourseClickListeners();
    }

    /**
     * An empty cell opens AddActivity under request code 100, passing the cell and that period's
     * time range; onActivityResult takes the result. A course click shows details of the first
     * course in the cell, and a delete asks for confirmation before calling deleteCourse.
     */
    private void setCourseClickListeners() {
        courseView.setOnItemClickListener(new CourseView.OnItemClickListener() {
            @Override
            public void onEmptyClick(CourseAncestor target, View view) {
                Intent intent = new Intent(CourseActivity.this, AddActivity.class);
                intent.putExtra("intent_add_course_ancestor", target);
                intent.putExtra("intent_course_add", true);
                intent.putExtra("intent_course_time", timeRanges.get(String.valueOf(target.getCol())));
                startActivityForResult(intent, 100);
            }

            @Override
            public void onCourseClick(List<CourseAncestor> targets, View courseItem) {
                // Keeping the popup in a field lets the back key and onTouchEvent close it.
                detailPopup = new CourseDetailPopup();
                detailPopup.show(CourseActivity.this,
                        (CourseV2) targets.get(0),
                        formatCourseTime((CourseV2) targets.get(0)),
                        new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                detailPopup = null;
                            }
                        });
            }

            @Override
            public void onCourseDelete(List<CourseAncestor> target, View view) {
                final CourseV2 course = (CourseV2) target.get(0);
                ConfirmDialog confirmDialog = new ConfirmDialog();
                // weekNames is indexed by the week number, so the week must fall inside that
                // array.
                confirmDialog.show(CourseActivity.this, getString(R.string.delete_dialog_message),
                        "课程 【" + course.getCouName() + "】"
                                + CourseLabels.weekNames[course.getCouWeek()] + "第"
                                + course.getCouStartNode() + "节 ",
                        new ConfirmDialogListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog, int which) {
                                super.onConfirm(dialog, which);
                                CourseActivity.this.deleteCourse(course);
                            }
                        });
            }
        });
    }

    /**
     * Looks up the header row, the period column, the content area and the save button, and wires
     * the button to saveCourses.
     */
    private void initViews() {
        weekHeaderLayout = findViewById(2131297296);
        nodeLayout = findViewById(2131297294);
        contentLayout = findViewById(2131297292);
        saveButton = findViewById(2131298428);
        saveButton.setOnClickListener(saveClickListener);
    }

    /**
     * Clears both layouts first, so a second call does not duplicate cells. It builds a header row
     * of a 28dp month cell followed by seven equal-weight day cells from weekHeaders[0..6], then a
     * column of eight 55dp period labels numbered 1 to 8.
     */
    private void initTimeGrid() {
        nodeLayout.removeAllViews();
        weekHeaderLayout.removeAllViews();
        LinearLayout.LayoutParams params;
        // i == -1 produces the corner cell before the seven day columns.
        for (int i = -1; i < 7; i++) {
            TextView weekLabel = new TextView(this.getApplicationContext());
            weekLabel.setGravity(Gravity.CENTER);
            // Zero width lets the layout weight decide each day cell's width.
            weekLabel.setWidth(0);

            weekLabel.setTextColor(getResources().getColor(R.color.nc_txt_black_34));
            if (i == -1) {
                // the first column shows the month and is updated later
                params = new LinearLayout.LayoutParams(AppUtils.dpToPx(getApplicationContext(), 28), ViewGroup.LayoutParams.MATCH_PARENT);
                weekLabel.setTextSize(11);
                weekLabel.setText(currentMonth + "\n月");
                monthLabel = weekLabel;
            } else {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                weekLabel.setTextSize(12);
                weekLabel.setText(CourseLabels.weekHeaders[i]);
            }

            weekHeaderLayout.addView(weekLabel, params);
        }
        final int i = AppUtils.dpToPx(getApplicationContext(), 55);

        for (int n = 1; n <= 8; n++) {
            TextView numberView = new TextView(getApplicationContext());
            numberView.setTextSize(11);
            numberView.setGravity(Gravity.CENTER);

            numberView.setTextColor(Color.GRAY);
            numberView.setText(String.valueOf(n));
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
            nodeLayout.addView(numberView, params);
        }
    }

    /**
     * Snackbar shows its action only when a listener is given, so this empty listener is still
     * needed.
     */
    private static void onUndoClick(View view) {
        // undo is handled in the dismiss callback
    }

    private static boolean onCourseTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Shows a loading indicator, then sends both serialised maps. Loading is hidden on success,
     * failure and error alike. A 403 failure shows the server message as a toast; any other
     * failure goes to the default handling.
     */
    private void saveCourses(View view) {
        showLoading(R.string.create_course_hint);
        disposable = lifecycleSubject.bindUntilEvent(ActivityEvent.DESTROY).apply(
                courseService.setSchedule(
                        userSession.getCurrentDevice().getImei(),
                        userSession.getUserInfo().getOpenid(),
                        userSession.getUserInfo().getAccesstoken(),
                        buildTimetableParam(),
                        buildCourseParams()), lifecycleTransformer)
                .compose(LifecycleSubject2.transformer())
                .subscribeWith(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        hideLoading();
                        if (baseResponse.getCode() == 403) {
                            ToastUtils.show(baseResponse.getMsg());
                        } else {
                            super.onFailure(baseResponse);
                        }
                        Logs.debug("code:" + baseResponse.getCode() + "----" + baseResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        saved = true;
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void updateGridSize() {
        // Recomputed on every refresh and passed to the CourseView as its current week.
        gridWidth = AppHelper.getCurrentWeekNumber(getBaseContext());
        courseView.setCurrentWeek(gridWidth);
    }

    private void refreshView() {
        refreshCourses();
    }

    @Override
    public void setPresenter(StudentCoursePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Uses the layout's Toolbar as the action bar and enables the up button, which
     * onOptionsItemSelected turns into finish.
     */
    protected void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Handles only request 100 with RESULT_OK. The returned course replaces whatever sat in its
     * cell, and the returned time is stored for its period; timeRanges is kept per period, so the
     * time applies to that period on every day.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // A RESULT_OK reply is taken to carry data; a null Intent would throw here.
            CourseV2 courseWithGrid = (CourseV2) data.getSerializableExtra("intent_add_course_ancestor");
            String time = data.getStringExtra("intent_course_time");
            Logs.debug("course = " + courseWithGrid);
            Logs.debug("time = " + time);
            courses.put(buildCourseKey(courseWithGrid), courseWithGrid);
            timeRanges.put(String.valueOf(courseWithGrid.getCouStartNode()), time);
            refreshView();
        }
    }

    /**
     * The order matters. The title bar is hidden before super.onCreate, and injection runs before
     * any service use. initViews must precede initTimeGrid, which fills its layouts, and
     * initTimeGrid must precede loadSchedule, because the reply's refresh writes to monthLabel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        hideTitlebar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_v2);
        // Fills courseService, lifecycleSubject, userSession and lifecycleTransformer.
        CourseActivityComponent
                .builder()
                .setDataModule(MyApplication.getAppComponent())
                .setAppModule(new NetworkModule())
                .setActivityModule(new LifecycleHolder2(this, this))
                .build()
                .inject(this);

        PrefsUtil.init(this);
        presenter = new StudentCoursePresenterImpl(this);
        setupToolbar(getString(R.string.mycourse));
        initViews();
        initDefaultTimeRanges();
        initCourseView();
        initTimeGrid();
        loadSchedule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Disposing stops whichever request was started last.
        disposable.dispose();
    }

    /**
     * While the detail popup is open, back closes the popup instead of leaving the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && detailPopup != null) {
            detailPopup.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any touch that reaches the activity closes an open detail popup.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (detailPopup != null) {
            detailPopup.dismiss();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clears the view and re-adds every course. A course with no colour, or -1, gets a random one
     * written back onto it, so it keeps that colour across later refreshes. An empty list shows a
     * placeholder background; otherwise the background is removed.
     */
    public void showCourses(List<CourseV2> list) {
        courseView.clearCourses();
        for (CourseV2 courseV2 : list) {
            if (courseV2.getCouColor() == null || courseV2.getCouColor() == -1) {
                courseV2.setCouColor(AppHelper.randomAvatarColor());
            }
            prepareCourseDisplay(courseV2);
            courseView.addCourse(courseV2);
        }
        if (list.isEmpty()) {
            contentLayout.setBackgroundResource(R.mipmap.course_face_bg);
        } else {
            contentLayout.setBackgroundResource(0);
        }
    }


    /**
     * Recomputes the week and month, then rebuilds the grid from a copy of the map's values.
     */
    public void refreshCourses() {
        updateGridSize();
        currentMonth = DateUtils.currentMonth();
        monthLabel.setText(currentMonth + "\n月");
        showCourses(new ArrayList<>(courses.values()));

    }
}
