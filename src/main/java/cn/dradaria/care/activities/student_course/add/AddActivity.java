/*
 * Screen for adding a new course entry or editing an existing one, returning the result to the
 * caller as an activity result. onCreate reads the launching intent first, and initViews then
 * finds the widgets and either builds a new CourseV2 from the passed grid cell or fills the fields
 * from the passed course. The course time is held in courseTime as an eight-digit HHmmHHmm string.
 * The start/end views and the picker dialog convert between that string and "HH:mm" text. Either
 * button runs saveCourse, which checks the name, copies name and teacher into the course and
 * finishes with RESULT_OK.
 */
package cn.dradaria.care.activities.student_course.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.customview.EditTextLayout;

import com.lk.baselibrary.bean.CourseAncestor;
import com.lk.baselibrary.dao.CourseV2;

import unnamed.AppHelper;
import unnamed.CourseAddView;
import unnamed.CoursePresenter;
import unnamed.CoursePresenterImpl;
import unnamed.CourseTimeDialog;
import unnamed.ToastUtils;

public class AddActivity extends BaseActivity implements CourseAddView, View.OnClickListener {
    private CourseAncestor courseAncestor;
    private CourseV2 course;
    private CoursePresenter presenter;
    private EditTextLayout nameLayout;
    private EditTextLayout teacherLayout;
    private TextView saveButton;
    private TextView submitButton;
    private boolean isAddMode = true;
    private LinearLayout timeLayout;
    private TextView startTimeView;
    private TextView endTimeView;
    // 格式为 HHmmHHmm（开始时间 + 结束时间）
    private String courseTime = "00000000";

    /**
     * A non-null ancestor always means a new course, even if a course was also passed. A new
     * course gets a fresh unique id, weeks 1 to 25, and its week, start node and node count from
     * the ancestor's row, col and row number. Its name and teacher fields stay empty. If both are
     * null, nothing is filled and course stays null.
     */
    private void fillCourse() {
        if(courseAncestor != null){
            course = new CourseV2();
            course.setCouOnlyId(AppHelper.createUniqueId());
            course.setCouAllWeek("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25");
            course.setCouWeek(courseAncestor.getRow());
            course.setCouStartNode(courseAncestor.getCol());
            course.setCouNodeCount(courseAncestor.getRowNum());
            course.init();
            refreshTimeViews();
        }else if(course != null){
            /**编辑已有课程*/
            refreshTimeViews();
            nameLayout.setText(course.getCouName());
            teacherLayout.setText(course.getCouTeacher());
        }
    }

    /**
     * Reads characters 4 to 8 of courseTime, so "08001445" gives "14:45". Null or empty gives
     * "00:00". Any other value must have at least eight characters.
     */
    private String getEndTimeText() {
        if(!TextUtils.isEmpty(courseTime)){
            return String.format("%s:%s", courseTime.substring(4, 6), courseTime.substring(6, 8));
        }
        return "00:00";
    }

    /**
     * Reads characters 0 to 4 of courseTime, so "08001445" gives "08:00". Null or empty falls back
     * to "00:00".
     */
    private String getStartTimeText() {
        if(!TextUtils.isEmpty(courseTime)){
            return String.format("%s:%s", courseTime.substring(0, 2), courseTime.substring(2, 4));
        }
        return "00:00";
    }

    /**
     * Builds the full range, so "08001445" gives "08:00-14:45". This is the text the time picker
     * opens with.
     */
    private String getTimeRangeText() {
        if(!TextUtils.isEmpty(courseTime)){
            return String.format("%s:%s-%s:%s", courseTime.substring(0, 2), courseTime.substring(2, 4), courseTime.substring(4, 6), courseTime.substring(6, 8));
        }
        return "00:00-00:00";
    }

    /**
     * courseTime is replaced by the extra, so a missing extra leaves it null and the time getters
     * show "00:00". A missing add flag reads as false, which overrides the field's initial true.
     * The existing course is read only in edit mode.
     */
    private void readIntent() {
        //接受intent
        Intent intent = getIntent();
        courseAncestor = (CourseAncestor) intent.getSerializableExtra("intent_add_course_ancestor");
        courseTime = intent.getStringExtra("intent_course_time");
        isAddMode = intent.getBooleanExtra("intent_course_add", false);
        if(!isAddMode){
            course =  (CourseV2) intent.getSerializableExtra("intent_course");
        }
    }

    private void bindClickListeners() {
        saveButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
    }

    private void refreshTimeViews() {
        startTimeView.setText(getStartTimeText());
        endTimeView.setText(getEndTimeText());
    }

    /**
     * Must run after readIntent, because the title and fillCourse depend on isAddMode,
     * courseAncestor and course.
     */
    private void initViews() {
        nameLayout = findViewById(2131296884);
        teacherLayout = findViewById(2131296885);
        saveButton = findViewById(2131297241);
        submitButton = findViewById(2131298428);
        timeLayout = findViewById(2131297333);
        startTimeView = findViewById(2131296559);
        endTimeView = findViewById(2131296530);
        setToolbarTitle(isAddMode ? "添加" : "编辑");
        fillCourse();
    }

    @Override
    public int getTitleRes() {
        return 2131820990;
    }

    /**
     * The dialog starts from the current range. A pick such as "09:30-10:15" is split at "-" into
     * the two views, and courseTime becomes "09301015". Cancelling changes nothing.
     */
    private void showTimePicker() {
        CourseTimeDialog dialog = new CourseTimeDialog(this, getTimeRangeText(), new CourseTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String timeRange) {
                String[] time = timeRange.split("-");
                startTimeView.setText(time[0]);
                endTimeView.setText(time[1]);
                courseTime = (time[0] + time[1]).replace(":", "");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * A blank or whitespace-only name shows a toast and leaves the screen open. An empty teacher
     * is accepted.
     */
    private void saveCourse() {
        String name = nameLayout.getText().trim();
        if(TextUtils.isEmpty(name)){
            showToast("课程名称不能为空！");
            return;
        }
        String teacher = teacherLayout.getText().trim();
        String startTime = startTimeView.getText().toString();
        String endTime = endTimeView.getText().toString();
        // courseTime is rebuilt from the two visible views, so "08:00" and "09:40" give
        // "08000940". What the user sees is what is returned.
        courseTime = (startTime + endTime).replace(":", "");
        course.setCouName(name);
        course.setCouTeacher(teacher);

        if(isAddMode) {
            showToast("添加成功！☆\\(￣▽￣)/");
        } else {
            showToast("编辑成功！☆\\(￣▽￣)/");
        }

        Intent data = new Intent();
        // The course goes back under the same key that readIntent uses for the incoming ancestor
        // cell.
        data.putExtra("intent_add_course_ancestor", course);
        data.putExtra("intent_course_time", courseTime);

        setResult(Activity.RESULT_OK, data);

        finish();
    }

    public void showToast(String content) {
        ToastUtils.show(content);
    }

    /**
     * Installs the layout's toolbar as the support action bar and shows the up arrow. Taps on that
     * arrow are handled in onOptionsItemSelected.
     */
    protected void setToolbarTitle(String titleText) {
        Toolbar toolbar = findViewById(2131298102);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleText);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The save and submit ids both lead to saveCourse. The time row opens the picker.
        if (v.getId() == 2131297241 || v.getId() == 2131298428) {
            saveCourse();
        } else if (v.getId() == 2131297333) {
            showTimePicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before any findViewById, readIntent must run
        // before initViews, and listeners are bound only after the views are found.
        super.onCreate(savedInstanceState);
        hideTitlebar();
        setContentView(2131492901);
        // The new presenter is not kept here. The presenter field is set only through
        // setPresenter, and onDestroy relies on that.
        new CoursePresenterImpl(this);
        readIntent();
        initViews();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes without calling setResult, so the caller receives the default
        // canceled result and no course.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
