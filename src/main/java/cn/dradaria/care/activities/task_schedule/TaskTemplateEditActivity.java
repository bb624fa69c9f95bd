/*
 * Shows one scheduled task and lets the user edit it. The task is either passed in the intent,
 * found among the user's tasks by the template's code, or built from template defaults. onCreate
 * reads two serializable extras and picks one of three start paths. The presenter callbacks
 * replace the shared taskInfo field and redraw it through refreshTaskViews. The editing flag gates
 * every non-toolbar view: rows open their dialogs only after the edit icon or a new-task path sets
 * it, and each refreshTaskViews call clears it. Save first runs isValidSchedule, which needs at
 * least one reminder occurrence after now and no later than the end of the deadline day, then has
 * the presenter add or update the task.
 */
package cn.dradaria.care.activities.task_schedule;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import unnamed.DateTimeUtils;
import unnamed.ToastUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.TaskInfo;
import cn.dradaria.care.bean.TaskListData;
import cn.dradaria.care.bean.TaskTemplateInfo;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.function.security_guard.PeriodActivity;
import com.dorrelix.location.function.security_guard.ReminderTimeDialog;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.DialogEditBinding;

import unnamed.TimeParser;

import unnamed.ActivityTaskTemplateEditBinding;

import unnamed.StatusBarUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;


import unnamed.AlertDialogBuilder;
import unnamed.ConfirmDialog;

import unnamed.ActivityModule;

/**
 * Acts as the presenter's view. It also handles every click itself, telling views apart by id in
 * onClick.
 */
public class TaskTemplateEditActivity extends RxBaseActivity implements TaskTemplateEditView, View.OnClickListener {

    /**
     * Template the screen was opened from. It is null when the intent has none, until the
     * no-extras path creates a CUSTOM one. applyTemplateDefaults and onTaskListLoaded read it.
     */
    private TaskTemplateInfo templateInfo;
    /**
     * The one task record every dialog writes into and that save sends. Presenter callbacks and
     * applyTemplateDefaults replace it wholesale, so no reference to an older instance stays
     * current.
     */
    private TaskInfo taskInfo;

    ActivityTaskTemplateEditBinding binding;
    /**
     * Set only by the inject call in initView. onCreate dereferences it in attachView, so
     * injection must have happened by then.
     */
    @Inject
    TaskTemplatePresenter presenter;

    private final String TAG = "TaskTemplateEditActivity";

    /**
     * Must be registered in onCreate, before the activity starts, as the AndroidX result API
     * requires. The weekly branch of the repeat dialog launches it later.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Same yyyy-MM-dd layout that applyTemplateDefaults writes. It is used to seed both date
     * pickers from the stored end date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * True only while the task can be changed. While false, onClick drops every tap except back,
     * edit and delete.
     */
    private boolean editing = false;

    @Override
    public void initData() {

    }

    /**
     * Builds the task component on top of the application component and fills the injected
     * presenter field.
     */
    @Override
    public void initView() {
        TaskComponent.builder()
                .applicationComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        binding = ActivityTaskTemplateEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTranslucent(this, null);
        //registerForActivityResult
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The only caller of this launcher is the weekly repeat choice. It tags its
                    // intent with 20001, so a result carrying any other code, or no code (read as
                    // 0), is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Handle the result from the child activity
                        Intent data = result.getData();
                        if (data != null) {
                            int requestCode = data.getIntExtra("INTENT_REQUEST_CODE", 0);
                            if (requestCode == 20001) {
                                // PeriodActivity returns the days as a digit string. Each '1'
                                // becomes 1 and any other character becomes 0, so "1111100" turns
                                // into [1,1,1,1,1,0,0].
                                String repeatDays = data.getStringExtra("INTENT_DATA");
                                List<Integer> days = new ArrayList<>();
                                // A null or empty string still goes through: the task becomes
                                // WEEKLY with an empty day list, and showRepeatText gets an empty
                                // digit string.
                                if (!TextUtils.isEmpty(repeatDays)) {
                                    //to list
                                    for (int i = 0; i < repeatDays.length(); i++) {
                                        char c = repeatDays.charAt(i);
                                        if (c == '1') {
                                            days.add(1);
                                        } else {
                                            days.add(0);
                                        }
                                    }
                                }
                                // This is the only place a weekly choice is committed. The repeat
                                // dialog callback deliberately skips setting WEEKLY, so cancelling
                                // PeriodActivity leaves the old repeat settings intact.
                                taskInfo.setRepeatType("WEEKLY");
                                taskInfo.setRepeatDays(days);
                                showRepeatText(taskInfo);
                            }
                        }
                    }
                });

        // Attached before any presenter request below, so loadTasksByType can report back through
        // onTaskListLoaded.
        presenter.attachView(this);
        // parse data
        Intent intent = getIntent();
        // Template extra. When only this is present, the screen looks up whether a task with the
        // same code already exists.
        Serializable serializableExtra = intent.getSerializableExtra("INTENT_TASK_TEMPLATE_DATA");
        if (serializableExtra != null) {
            templateInfo = (TaskTemplateInfo) serializableExtra;
        }
        // Task extra. When present it takes precedence, and the screen opens in view mode on that
        // task with no lookup.
        serializableExtra = intent.getSerializableExtra("INTENT_TASK_DATA");
        if (serializableExtra != null) {
            taskInfo = (TaskInfo) serializableExtra;
        }
        // With no task, the save button stays hidden until the lookup decides between showing the
        // found task and offering a new one.
        if (taskInfo == null) {
            //hide add bottom
            binding.btnSave.setVisibility(View.INVISIBLE);
            //to read tasks
            if (templateInfo != null) {
                //show banner
                updateBanner(templateInfo.getTaskType(), templateInfo.getCode());
                //check if has added
                presenter.loadTasksByType(templateInfo.getTaskType());
            } else {
                // Nothing is saved yet in the custom path, so there is nothing to delete and edit
                // mode starts on already.
                binding.imgToolbarDelete.setVisibility(View.GONE);
                binding.imgToolbarEdit.setVisibility(View.GONE);
                // create custom template info
                templateInfo = new TaskTemplateInfo();
                // CUSTOM falls outside the HABIT/SCHEDULE branches. updateBanner therefore picks
                // the default banner, and applyTemplateDefaults uses its custom defaults.
                templateInfo.setTaskType("CUSTOM");
                //show banner
                updateBanner(templateInfo.getTaskType(), templateInfo.getCode());
                // create the taskinfo
                applyTemplateDefaults();
                // Turns the save button into an enabled Add button and switches edit mode on,
                // which makes every field row tappable for the new task.
                binding.btnSave.setVisibility(View.VISIBLE);
                binding.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_enable_fill_bg));
                binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.appThemeColor));
                binding.btnSave.setText(getResources().getString(R.string.add_task));
                binding.btnSave.setEnabled(true);
                editing = true;
            }
        } else {
            // Existing-task path. refreshTaskViews runs before updateBanner and ends in view mode
            // with the save button disabled.
            binding.btnSave.setVisibility(View.VISIBLE);
            refreshTaskViews();
            updateBanner(taskInfo.getTaskType(), taskInfo.getCode());
        }
        // listener
        binding.clName.setOnClickListener(this);
        binding.clDesc.setOnClickListener(this);
        binding.clRepeate.setOnClickListener(this);
        binding.clReminderTime.setOnClickListener(this);
        binding.clDeadline.setOnClickListener(this);
        binding.clTaskDifficult.setOnClickListener(this);
        binding.clTaskReward.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.ivEnable.setOnClickListener(this);
        binding.imgToolbarLeft.setOnClickListener(this);
        binding.imgToolbarDelete.setOnClickListener(this);
        binding.imgToolbarEdit.setOnClickListener(this);
    }

    /**
     * Only HABIT and SCHEDULE tasks get a code-specific banner, for the thirteen codes listed. Any
     * other code of those two types leaves the current image untouched, while every other type
     * gets the default banner. For example ("SCHEDULE","204") shows banner 204, and
     * ("HABIT","999") changes nothing.
     */
    private void updateBanner(String taskType, String code) {
        if ("HABIT".equals(taskType) || "SCHEDULE".equals(taskType)) {
            if ("101".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_101);
            } else if ("102".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_102);
            } else if ("103".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_103);
            } else if ("104".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_104);
            } else if ("105".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_105);
            } else if ("106".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_106);
            } else if ("107".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_107);
            } else if ("201".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_201);
            } else if ("202".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_202);
            } else if ("203".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_203);
            } else if ("204".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_204);
            } else if ("205".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_205);
            } else if ("206".equals(code)) {
                binding.ivBanner.setImageResource(R.mipmap.banner_task_template_206);
            }
        } else {
            binding.ivBanner.setImageResource(R.mipmap.banner_task_template_default);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null releases this activity from the presenter, so callbacks arriving after
        // destruction have no view to call.
        presenter.attachView(null);
    }

    @Override
    public void onTaskInfoLoaded(TaskInfo data) {
        // A freshly loaded task replaces the current one, and the refresh drops any unsaved edits
        // and leaves edit mode.
        taskInfo = data;
        refreshTaskViews();
    }

    /**
     * Takes the first listed task whose code equals the template's code. If the list, the tasks or
     * the template code are missing, taskInfo stays as it was, normally null on this path.
     */
    @Override
    public void onTaskListLoaded(TaskListData data) {
        if (data != null && templateInfo != null && templateInfo.getCode() != null) {
            List<TaskInfo> taskInfos = data.getTasks();
            if (taskInfos != null) {
                for (TaskInfo info : taskInfos) {
                    if (info.getCode().equals(templateInfo.getCode())) {
                        taskInfo = info;
                        break;
                    }
                }
            }
        }
        //show added if has the same code
        if (taskInfo != null) {
            //show the bottom btn
            binding.btnSave.setVisibility(View.VISIBLE);
            // Copies the template id onto the found task, so that a later update sent through the
            // presenter carries it.
            taskInfo.setTemplateId(templateInfo.getId());
            refreshTaskViews();
        } else {
            // No task matches the template, so a new one is built from the template's defaults and
            // offered with an enabled Add button in edit mode.
            if (templateInfo != null) {
                binding.imgToolbarDelete.setVisibility(View.GONE);
                binding.imgToolbarEdit.setVisibility(View.GONE);
                //create the task info
                applyTemplateDefaults();
                binding.btnSave.setVisibility(View.VISIBLE);
                binding.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_enable_fill_bg));
                binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.appThemeColor));
                binding.btnSave.setText(getResources().getString(R.string.add_task));
                binding.btnSave.setEnabled(true);
                editing = true;
            }
        }
    }

    /**
     * Redraws every field from taskInfo, which must be non-null. It always ends in view mode:
     * toolbar edit and delete are shown, editing is cleared, and the save button is disabled with
     * the task_added label.
     */
    private void refreshTaskViews() {
        //repeat
        showRepeatText(taskInfo);
        //reminder
        TaskInfo.Reminder reminder = taskInfo.getReminder();
        // A task without a reminder keeps whatever switch icon and time the views already show.
        if (reminder != null) {
            // The switch icons are chosen as written here, and the reminder toggle in onClick uses
            // the same pairing, so keep the two in step.
            if (reminder.isEnabled()) {
                binding.ivEnable.setImageResource(R.mipmap.icon_switch_off);
            } else {
                binding.ivEnable.setImageResource(R.mipmap.icon_switch_on);
            }
            binding.tvReminderTime.setText(reminder.getTime());
        }
        //deadline
        binding.tvDeadline.setText(taskInfo.getEndDate());
        //difficulty
        binding.tvDifficulty.setText("LV"  + taskInfo.getDifficulty());
        //reward
        binding.tvReward.setText("" + taskInfo.getPoints());
        //show toolbar icons
        binding.imgToolbarDelete.setVisibility(View.VISIBLE);
        binding.imgToolbarEdit.setVisibility(View.VISIBLE);
        // Any refresh, including the one after a successful update, drops edit mode, so the user
        // has to tap edit again before changing anything.
        editing = false;
        // HABIT and SCHEDULE tasks hide the name and description rows and show the task name as
        // the title. Any other type shows the rows and a generic base-info title.
        if ("HABIT".equals(taskInfo.getTaskType())) {
            //hide the cutomize info
            binding.clName.setVisibility(View.GONE);
            binding.clDesc.setVisibility(View.GONE);
            //set to be added already
            binding.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_disable_fill_bg));
            binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.accectColor));
            binding.btnSave.setText(getResources().getString(R.string.task_added));
            binding.btnSave.setEnabled(false);
            // name & title
            binding.tvTitle.setText(taskInfo.getName());
            binding.tvTaskType.setText(getResources().getString(R.string.task_habit));
            //desc
            binding.tvDesc.setText(taskInfo.getDescription());
        } else if ("SCHEDULE".equals(taskInfo.getTaskType())) {
            //hide the cutomize info
            binding.clName.setVisibility(View.GONE);
            binding.clDesc.setVisibility(View.GONE);
            //set to be added already
            binding.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_disable_fill_bg));
            binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.accectColor));
            binding.btnSave.setText(getResources().getString(R.string.task_added));
            binding.btnSave.setEnabled(false);
            // name & title
            binding.tvTitle.setText(taskInfo.getName());
            binding.tvTaskType.setText(getResources().getString(R.string.task_daily));
            //desc
            binding.tvDesc.setText(taskInfo.getDescription());
        } else {
            //show the cutomize info
            binding.clName.setVisibility(View.VISIBLE);
            binding.clDesc.setVisibility(View.VISIBLE);
            //set title & name
            binding.tvName.setText(taskInfo.getName());
            //set to be added already
            binding.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_disable_fill_bg));
            binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.accectColor));
            binding.btnSave.setText(getResources().getString(R.string.task_added));
            binding.btnSave.setEnabled(false);
            // name & title
            binding.tvTitle.setText(getResources().getString(R.string.task_base_info));
            binding.tvTaskType.setText(getResources().getString(R.string.task_customize));
            //desc
            binding.tvDesc.setText(taskInfo.getDescription());
        }
    }

    @Override
    public void onTaskInfoUpdated(TaskInfo data) {
        // The server's copy after an update replaces the local one and is redrawn in view mode.
        taskInfo = data;
        refreshTaskViews();
    }

    @Override
    public void onTaskDeleted(String data) {
        // Cleared before finish so that nothing later in this activity works with the deleted
        // task.
        taskInfo = null;
        finish();
    }

    /**
     * The save, add, update and delete response callbacks, plus onRequestStarted and onError
     * below, do nothing on this screen. Its visible state changes come from the data callbacks
     * instead.
     */
    @Override
    public void onSaveResponse(BaseResponse response) {

    }

    @Override
    public void onAddResponse(BaseResponse response) {

    }

    @Override
    public void onUpdateResponse(BaseResponse response) {

    }

    @Override
    public void onDeleteResponse(BaseResponse response) {

    }

    @Override
    public void showLoadingView() {
        // Shows the base activity's progress bar with the loading text, and onLoadingFinished
        // hides it.
        showProgressBar(R.string.network_loading);
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onLoadingFinished() {
        hideProgressBar();
    }

    @Override
    public void onError() {

    }

    @Override
    public void disableActions() {
        // Turns off save, delete and edit together. enableActions turns all three back on,
        // whatever state the save button had before.
        binding.btnSave.setEnabled(false);
        binding.imgToolbarDelete.setEnabled(false);
        binding.imgToolbarEdit.setEnabled(false);
    }

    @Override
    public void enableActions() {
        binding.btnSave.setEnabled(true);
        binding.imgToolbarDelete.setEnabled(true);
        binding.imgToolbarEdit.setEnabled(true);
    }

    /**
     * Needs a non-null templateInfo. It replaces taskInfo with a new ACTIVE task carrying the
     * template's id, code, icon and type, fills the schedule defaults, and draws them. The save
     * button and the editing flag are left to the caller.
     */
    private void applyTemplateDefaults() {
        taskInfo = new TaskInfo();
        //set template id
        taskInfo.setTemplateId(templateInfo.getId());
        //code
        taskInfo.setCode(templateInfo.getCode());
        //active
        taskInfo.setStatus("ACTIVE");
        //icon
        taskInfo.setIcon(templateInfo.getIcon());
        //task type
        taskInfo.setTaskType(templateInfo.getTaskType());
        // deadline now + 1 year
        Object[] startDateArgs = new Object[3];
        Object[] endDateArgs = new Object[3];
        // Both start and end dates are set to today plus one year. Calendar's MONTH is zero-based,
        // hence the +1, so month index 0 and day 5 format as "01" and "05".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startDateArgs[0] = year;
        startDateArgs[1] = month;
        startDateArgs[2] = day;
        taskInfo.setStartDate(String.format("%04d-%02d-%02d", startDateArgs));
        endDateArgs[0] = year;
        endDateArgs[1] = month;
        endDateArgs[2] = day;
        taskInfo.setEndDate(String.format("%04d-%02d-%02d", endDateArgs));
        //remind
        TaskInfo.Reminder reminder = new TaskInfo.Reminder();
        reminder.setEnabled(true);
        taskInfo.setReminder(reminder);
        //repeat
        if ("HABIT".equals(templateInfo.getTaskType())
                || "SCHEDULE".equals(templateInfo.getTaskType())) {
            //by template code
            if ("101".equals(templateInfo.getCode())) {
                // Every listed code follows the same pattern, here DAILY at 07:00. Both difficulty
                // and points take the template's default difficulty, so reward always equals
                // difficulty for a new template task.
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_101));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_101));
                reminder.setTime("07:00");
                reminder.setEndTime("07:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("102".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_102));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_102));
                reminder.setTime("07:10");
                reminder.setEndTime("07:10");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("103".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_103));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_103));
                reminder.setTime("07:20");
                reminder.setEndTime("07:20");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("104".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_104));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_104));
                reminder.setTime("07:40");
                reminder.setEndTime("07:40");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("105".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_105));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_105));
                reminder.setTime("08:00");
                reminder.setEndTime("08:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("106".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_106));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_106));
                reminder.setTime("11:30");
                reminder.setEndTime("11:30");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("107".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_107));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_107));
                reminder.setTime("10:00");
                reminder.setEndTime("10:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("201".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_201));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_201));
                reminder.setTime("18:00");
                reminder.setEndTime("18:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("202".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_202));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_202));
                reminder.setTime("17:30");
                reminder.setEndTime("17:30");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("203".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("DAILY");
                taskInfo.setName(getResources().getString(R.string.task_template_title_203));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_203));
                reminder.setTime("18:30");
                reminder.setEndTime("18:30");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("204".equals(templateInfo.getCode())) {
                // Weekly template defaults mark only indexes 5 and 6. In the Monday-first order
                // that isValidSchedule walks, those are Saturday and Sunday.
                taskInfo.setRepeatType("WEEKLY");
                taskInfo.setRepeatDays(java.util.Arrays.asList(0, 0, 0, 0, 0, 1, 1));
                taskInfo.setName(getResources().getString(R.string.task_template_title_204));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_204));
                reminder.setTime("12:00");
                reminder.setEndTime("12:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("205".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("WEEKLY");
                taskInfo.setRepeatDays(java.util.Arrays.asList(0, 0, 0, 0, 0, 1, 1));
                taskInfo.setName(getResources().getString(R.string.task_template_title_205));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_205));
                reminder.setTime("10:00");
                reminder.setEndTime("10:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            } else if ("206".equals(templateInfo.getCode())) {
                taskInfo.setRepeatType("WEEKLY");
                taskInfo.setRepeatDays(java.util.Arrays.asList(0, 0, 0, 0, 0, 1, 1));
                taskInfo.setName(getResources().getString(R.string.task_template_title_206));
                taskInfo.setDescription(getResources().getString(R.string.task_template_desc_206));
                reminder.setTime("18:00");
                reminder.setEndTime("18:00");
                taskInfo.setDifficulty(templateInfo.getDefaultDifficulty());
                taskInfo.setPoints(templateInfo.getDefaultDifficulty());
            }
        } else {
            //repeate
            taskInfo.setRepeatType("DAILY");
            //name
            taskInfo.setName(getResources().getString(R.string.task_customize));
            //desc
            taskInfo.setDescription(getResources().getString(R.string.task_customize_desc));
            //reminder time
            reminder.setTime("08:00");
            // Custom tasks default to DAILY at 08:00 with difficulty 3 and points 3, matching the
            // points-equal-difficulty rule used elsewhere.
            reminder.setEndTime("08:00");
            //difficulty
            taskInfo.setDifficulty(3);
            //points
            taskInfo.setPoints(3);
        }
        //update views
        if ("HABIT".equals(taskInfo.getTaskType())) {
            //hide the cutomize info
            binding.clName.setVisibility(View.GONE);
            // Same type-based layout as refreshTaskViews, except that the save button and editing
            // stay untouched so the caller can set up the Add state.
            binding.clDesc.setVisibility(View.GONE);
            // name & title
            binding.tvTitle.setText(taskInfo.getName());
            binding.tvTaskType.setText(getResources().getString(R.string.task_habit));
            //desc
            binding.tvDesc.setText(taskInfo.getDescription());
        } else if ("SCHEDULE".equals(taskInfo.getTaskType())) {
            //hide the cutomize info
            binding.clName.setVisibility(View.GONE);
            binding.clDesc.setVisibility(View.GONE);
            // name & title
            binding.tvTitle.setText(taskInfo.getName());
            binding.tvTaskType.setText(getResources().getString(R.string.task_daily));
            //desc
            binding.tvDesc.setText(taskInfo.getDescription());
        } else {
            //show the cutomize info
            binding.clName.setVisibility(View.VISIBLE);
            binding.clDesc.setVisibility(View.VISIBLE);
            //set title & name
            binding.tvName.setText(taskInfo.getName());
            // name & title
            binding.tvTitle.setText(getResources().getString(R.string.task_base_info));
            binding.tvTaskType.setText(getResources().getString(R.string.task_customize));
            //desc
            binding.tvDesc.setText(taskInfo.getDescription());
        }
        //repeat
        showRepeatText(taskInfo);
        //reminder
        if (reminder.isEnabled()) {
            // The reminder was enabled a few lines up, so a new task always shows the
            // enabled-state icon here.
            binding.ivEnable.setImageResource(R.mipmap.icon_switch_off);
        } else {
            binding.ivEnable.setImageResource(R.mipmap.icon_switch_on);
        }
        binding.tvReminderTime.setText(reminder.getTime());
        //deadline
        binding.tvDeadline.setText(taskInfo.getEndDate());
        //difficulty
        binding.tvDifficulty.setText("LV" + taskInfo.getDifficulty());
        //reward
        binding.tvReward.setText("" + taskInfo.getPoints());
    }

    /**
     * Turns the repeat setting into text. NONE and DAILY use fixed strings. WEEKLY joins the day
     * flags into one digit string for DateTimeUtils.formatWeekDays, so [1,1,1,1,1,0,0] becomes
     * "1111100". MONTHLY lists the day numbers after the month label, so [1,15] becomes "<label> 1
     * 15". A null day list gives an empty string, and any other type leaves the text as it was.
     */
    private void showRepeatText(TaskInfo taskInfo) {
        // Serialises the whole task to JSON for a verbose log line on every call.
        Logs.verbose(TAG, "initRepeatVew:" + new Gson().toJson(taskInfo));
        if ("NONE".equals(taskInfo.getRepeatType())) {
            //once
            binding.tvRepeate.setText(getResources().getString(R.string.repeate_one));
        } else if ("DAILY".equals(taskInfo.getRepeatType())) {
            //every day
            binding.tvRepeate.setText(getResources().getString(R.string.repeate_day));
        } else if ("WEEKLY".equals(taskInfo.getRepeatType())) {
            //weekly
            StringBuffer stringBuffer = new StringBuffer();
            if (taskInfo.getRepeatDays() != null) {
                for (Integer day : taskInfo.getRepeatDays()) {
                    stringBuffer.append(day.intValue());
                }
            }
            binding.tvRepeate.setText(DateTimeUtils.formatWeekDays(context, stringBuffer.toString()));
        } else if ("MONTHLY".equals(taskInfo.getRepeatType())) {
            //monthly
            StringBuffer stringBuffer = new StringBuffer();
            if (taskInfo.getRepeatDays() != null) {
                for (Integer day : taskInfo.getRepeatDays()) {
                    stringBuffer.append(day.intValue()).append(" ");
                }
            }
            binding.tvRepeate.setText(getResources().getString(R.string.repeate_month) + " " + stringBuffer.toString().trim());
        }
    }

    @Override
    public void onClick(View v) {
        // Back, edit and delete work in any mode. Every other id falls through to the editing
        // guard further down.
        int viewId = v.getId();
        if (viewId == R.id.img_toolbar_left) {
            finish();
        } else if (viewId == R.id.img_toolbar_edit) {
            //enter edit mode
            if (!editing) {
                // Inside the !editing check this always sets true. Nothing in onClick turns edit
                // mode off; only refreshTaskViews does.
                editing = !editing;
                //show save btn
                binding.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_enable_fill_bg));
                binding.btnSave.setTextColor(ContextCompat.getColor(this, R.color.appThemeColor));
                // An existing task gets the save_task label here, while new tasks get add_task on
                // their creation paths.
                binding.btnSave.setText(getResources().getString(R.string.save_task));
                binding.btnSave.setEnabled(true);
            }
        } else if (viewId == R.id.img_toolbar_delete) {
            //delete
            if (taskInfo == null || taskInfo.getId() == null) {
                return;
            }
            String title = getResources().getString(R.string.delete_custom_task);
            String desc = getResources().getString(R.string.delete_custom_task_desc);
            // HABIT and SCHEDULE tasks use the exit wording with the task name filled in. Custom
            // tasks keep the delete wording.
            if ("HABIT".equals(taskInfo.getTaskType())
                    || "SCHEDULE".equals(taskInfo.getTaskType())) {
                title = getResources().getString(R.string.exit_task);
                desc = getResources().getString(R.string.exit_task_desc, taskInfo.getName());
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle(title);
            confirmDialog.setMessage(desc);
            confirmDialog.setConfirmText(getResources().getString(R.string.confirm));
            confirmDialog.setCancelText(getResources().getString(R.string.cancel));
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    // The presenter deletes the task by id. On success, onTaskDeleted clears the
                    // task and closes the screen.
                    presenter.deleteTask(taskInfo.getId());
                }

                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                }
            });
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        } else {
            // View mode: every field row, the save button and the reminder switch are ignored
            // until edit mode is on.
            if (!editing) {
                return;
            }
            if (viewId == R.id.cl_name) {
                //name
                showNameDialog();
            } else if (viewId == R.id.cl_desc) {
                //desc
                showDescriptionDialog();
            } else if (viewId == R.id.cl_repeate) {
                //repeat
                if (taskInfo != null) {
                    // The dialog opens with the task's current type and days, and its result is
                    // handled per type in the callback below.
                    RepeatDialog repeatDialog = new RepeatDialog(this);
                    repeatDialog.setRepeat(taskInfo.getRepeatType(), taskInfo.getRepeatDays());
                    repeatDialog.setListener(new RepeatDialog.RepeatDialogListener() {
                        @Override
                        public void onRepeatSelected(String repeatType, List<Integer> repeatDay) {
                            repeatDialog.dismiss();
                            Log.i(TAG, "setRepeatDialog type:" + repeatType + " repeatDay:" +new Gson().toJson(repeatDay));
                            // Except for WEEKLY, the type is set before the follow-up dialog. WEEKLY
                            // type and days are set only when PeriodActivity returns RESULT_OK.
                            if (!"WEEKLY".equals(repeatType)) {
                                taskInfo.setRepeatType(repeatType);
                            }
                            // A one-off task keeps the dialog's day list, then picks its single
                            // date. The chosen date becomes both start and end date, so the task
                            // covers exactly one day.
                            if ("NONE".equals(repeatType)) { //once
                                taskInfo.setRepeatDays(repeatDay);
                                DateDialog dateDialog = new DateDialog(TaskTemplateEditActivity.this);
                                dateDialog.setListener(new DateDialog.DateDialogListener() {
                                    @Override
                                    public void onDateSet(Integer... units) {
                                        dateDialog.dismiss();
                                        binding.tvDeadline.setText(String.format("%02d-%02d-%02d", units[0], units[1], units[2]));
                                        taskInfo.setStartDate(String.format("%02d-%02d-%02d", units[0], units[1], units[2]));
                                        taskInfo.setEndDate(String.format("%02d-%02d-%02d", units[0], units[1], units[2]));
                                        showRepeatText(taskInfo);
                                    }
                                });
                                // The picker starts at today unless the stored end date parses as
                                // yyyy-MM-dd. A parse failure is printed and today is kept.
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                if (taskInfo != null && taskInfo.getEndDate() != null) {
                                    try {
                                        Date date = dateFormat.parse(taskInfo.getEndDate());
                                        calendar.setTimeInMillis(date.getTime());
                                        year = calendar.get(Calendar.YEAR);
                                        month = calendar.get(Calendar.MONTH) + 1;
                                        day = calendar.get(Calendar.DAY_OF_MONTH);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                dateDialog.setYear(year);
                                dateDialog.setMonth(month);
                                dateDialog.setDay(day);
                                dateDialog.show();
                            } else if ("WEEKLY".equals(repeatType)) {//weekly
                                StringBuffer stringBuffer = new StringBuffer();
                                String days;
                                // The stored days are reused only when there are exactly seven
                                // flags. Otherwise PeriodActivity is seeded with the default
                                // "1111100", which marks indexes 0 to 4.
                                if (taskInfo.getRepeatDays() != null && taskInfo.getRepeatDays().size() == 7) {
                                    for (Integer day : taskInfo.getRepeatDays()) {
                                        stringBuffer.append(day.intValue());
                                    }
                                    days = stringBuffer.toString().trim();
                                } else {
                                    days = "1111100";
                                }
                                // Launches PeriodActivity with request code 20001 and the current
                                // digits. The type and days are applied in the resultLauncher
                                // callback, not here.
                                Intent intent = new Intent(context, PeriodActivity.class);
                                intent.putExtra("INTENT_REQUEST_CODE", 20001);
                                intent.putExtra("INTENT_DATA", days);
                                resultLauncher.launch(intent);
                            } else { //daily & monthily
                                // DAILY and MONTHLY take the dialog's type and day list as they
                                // are, and redraw only the repeat text.
                                taskInfo.setRepeatDays(repeatDay);
                                showRepeatText(taskInfo);
                            }
                        }
                    });
                    repeatDialog.show();
                }
            } else if (viewId == R.id.cl_reminder_time) {
                //reminder time
                if (taskInfo != null) {
                    // The picked time is written to the view and to both the reminder's time and
                    // end time. For example hour 7 and minute 5 give "07:05".
                    ReminderTimeDialog reminderDialog = new ReminderTimeDialog(this);
                    reminderDialog.setListener(new ReminderTimeDialog.ReminderTimeDialogListener() {
                        @Override
                        public void onTimeSet(Integer... units) {
                            reminderDialog.dismiss();
                            binding.tvReminderTime.setText(String.format("%02d:%02d", units[0], units[1]));
                            taskInfo.getReminder().setTime(String.format("%02d:%02d", units[0], units[1]));
                            taskInfo.getReminder().setEndTime(String.format("%02d:%02d", units[0], units[1]));
                        }
                    });
                    // The picker is seeded from the text shown on screen rather than from
                    // taskInfo, so whatever time is displayed is the starting point.
                    int[] hhmm = DateTimeUtils.parseHourMinute(binding.tvReminderTime.getText().toString());
                    reminderDialog.setHour(hhmm[0]);
                    reminderDialog.setMinute(hhmm[1]);
                    reminderDialog.show();
                }
            } else if (viewId == R.id.cl_deadline) {
                //deadline
                if (taskInfo != null) {
                    // Picking a deadline also moves the start date to the same day. Unlike the
                    // one-off branch above, it does not redraw the repeat text.
                    DateDialog dateDialog = new DateDialog(this);
                    dateDialog.setListener(new DateDialog.DateDialogListener() {
                        @Override
                        public void onDateSet(Integer... units) {
                            dateDialog.dismiss();
                            binding.tvDeadline.setText(String.format("%02d-%02d-%02d", units[0], units[1], units[2]));
                            taskInfo.setStartDate(String.format("%02d-%02d-%02d", units[0], units[1], units[2]));
                            taskInfo.setEndDate(String.format("%02d-%02d-%02d", units[0], units[1], units[2]));
                        }
                    });
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    if (taskInfo.getEndDate() != null) {
                        try {
                            Date date = dateFormat.parse(taskInfo.getEndDate());
                            calendar.setTimeInMillis(date.getTime());
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH) + 1;
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dateDialog.setYear(year);
                    dateDialog.setMonth(month);
                    dateDialog.setDay(day);
                    dateDialog.show();
                }
            } else if (viewId == R.id.cl_task_difficult) {
                //difficulty
                if (taskInfo != null) {
                    // Points always mirror the chosen difficulty, so picking 4 shows "LV4" and a
                    // reward of 4. This keeps the reward row read-only.
                    DifficultyDialog difficultyDialog = new DifficultyDialog(this);
                    difficultyDialog.setDifficulty(taskInfo.getDifficulty());
                    difficultyDialog.setListener(new DifficultyDialog.DifficultyDialogListener() {
                        @Override
                        public void onDifficultySelected(int difficulty) {
                            difficultyDialog.dismiss();
                            Log.i(TAG, "setRepeatDialog type:");
                            taskInfo.setDifficulty(difficulty);
                            // points equal the difficulty
                            taskInfo.setPoints(difficulty);
                            binding.tvDifficulty.setText("LV"  + difficulty);
                            binding.tvReward.setText("" + difficulty);
                        }
                    });
                    difficultyDialog.show();
                }
            } else if (viewId == R.id.cl_task_reward) {//read only
            } else if (viewId == R.id.btn_save) {
                //save
                if (taskInfo != null) {
                    // Validation comes first. Nothing is sent unless at least one reminder
                    // occurrence lies between now and the end of the deadline day; otherwise an
                    // invalid-time toast is shown.
                    if (!isValidSchedule(taskInfo.getRepeatType(), taskInfo.getStartDate(),
                            taskInfo.getEndDate(), taskInfo.getRepeatDays(),
                            taskInfo.getReminder().getTime())) {
                        ToastUtils.showResource(R.string.invalid_time);
                        return;
                    }
                    // An empty id means the task was never stored, so it is added. A task with an
                    // id is updated in place.
                    if (TextUtils.isEmpty(taskInfo.getId())) {
                        //add
                        presenter.addTask(taskInfo);
                    } else {
                        //update
                        presenter.updateTask(taskInfo);
                    }
                }
            } else if (viewId == R.id.iv_enable) {
                //reminder enable
                if (taskInfo != null && taskInfo.getReminder() != null) {
                    // Flips the reminder flag and swaps the icon with the same pairing
                    // refreshTaskViews uses. A task without a reminder ignores the tap.
                    if (taskInfo.getReminder().isEnabled()) {
                        //disable
                        taskInfo.getReminder().setEnabled(false);
                        binding.ivEnable.setImageResource(R.mipmap.icon_switch_on);
                    } else {
                        //enabled
                        taskInfo.getReminder().setEnabled(true);
                        binding.ivEnable.setImageResource(R.mipmap.icon_switch_off);
                    }
                }
            }
        }
    }

    /**
     * Edits the task name with a 30-character limit. The tip line and the toast both use the same
     * formatted limit message.
     */
    private void showNameDialog() {
        AlertDialogBuilder alertDialog = new AlertDialogBuilder(context);
        alertDialog.cancelable(true)
                .setStyle(0, false);
        DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        alertDialog.setView(dialogEditBinding.getRoot());
        final String lengthTooLong = getString(R.string.length_too_long_abroad, 30);
        dialogEditBinding.tipText.setText(lengthTooLong);
        dialogEditBinding.editText.setHintTextColor(getColor(R.color.colorNormalAlph));
        dialogEditBinding.editText.setBackground(getDrawable(R.drawable.item_selected_background));
        dialogEditBinding.editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        dialogEditBinding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                Log.d(TAG, "afterTextChanged content：" + content);
                // Text longer than 30 characters is cut back to its first 30, for example a pasted
                // 35-character name keeps the first 30, and the cursor moves to the end. The
                // setText call fires this watcher again, but the length is then 30, so it stops.
                if (content != null && content.length() > 30) {
                    ToastUtils.showShort(lengthTooLong);
                    dialogEditBinding.editText.setText(content.substring(0, 30));
                    dialogEditBinding.editText.setSelection(30);
                }
            }
        });

        alertDialog.setTitle(getString(R.string.task_name));
        // Confirm goes through saveName, which may keep the dialog open. Cancel just dismisses it,
        // and the dismiss listener does nothing.
        alertDialog.setPositiveButton(R.string.sure, view -> {
            saveName(dialogEditBinding, lengthTooLong, alertDialog, view);
        });
        alertDialog.setNegativeButton(R.string.cancel, view -> {
            cancelNameDialog(alertDialog, view);
        });
        alertDialog.setOnDismissListener(dialog -> {
            onNameDialogDismissed(dialog);
        });
        alertDialog.show();
    }

    /**
     * An empty field shows the limit message and leaves the dialog open. Otherwise the trimmed
     * text becomes the task name, appears in the name row and closes the dialog. Nothing is sent
     * until save.
     */
    private void saveName(DialogEditBinding dialogEditBinding, String lengthTooLong, AlertDialogBuilder alertDialog, View view) {
        String name = dialogEditBinding.editText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showText(lengthTooLong);
        } else {
            taskInfo.setName(dialogEditBinding.editText.getText().toString().trim());
            binding.tvName.setText(taskInfo.getName());
            alertDialog.dismiss();
        }
    }

    private static void onNameDialogDismissed(DialogInterface dialog) {

    }

    private static void cancelNameDialog(AlertDialogBuilder alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Same flow as showNameDialog, with a 50-character limit for the description.
     */
    private void showDescriptionDialog() {
        AlertDialogBuilder alertDialog = new AlertDialogBuilder(context);
        alertDialog.cancelable(true)
                .setStyle(0, false);
        DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        alertDialog.setView(dialogEditBinding.getRoot());
        final String lengthTooLong = getString(R.string.length_too_long_abroad, 50);
        dialogEditBinding.tipText.setText(lengthTooLong);
        dialogEditBinding.editText.setHintTextColor(getColor(R.color.colorNormalAlph));
        dialogEditBinding.editText.setBackground(getDrawable(R.drawable.item_selected_background));
        dialogEditBinding.editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        dialogEditBinding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                Log.d(TAG, "afterTextChanged content：" + content);
                // Longer input is cut to the first 50 characters with the cursor at the end. The
                // re-triggered watcher sees exactly 50 and does nothing further.
                if (content != null && content.length() > 50) {
                    ToastUtils.showShort(lengthTooLong);
                    dialogEditBinding.editText.setText(content.substring(0, 50));
                    dialogEditBinding.editText.setSelection(50);
                }
            }
        });

        alertDialog.setTitle(getString(R.string.task_desc));
        alertDialog.setPositiveButton(R.string.sure, view -> {
            saveDescription(dialogEditBinding, lengthTooLong, alertDialog, view);
        });
        alertDialog.setNegativeButton(R.string.cancel, view -> {
            cancelDescriptionDialog(alertDialog, view);
        });
        alertDialog.setOnDismissListener(dialog -> {
            onDescriptionDialogDismissed(dialog);
        });
        alertDialog.show();
    }

    /**
     * An empty field keeps the dialog open with the limit message. Otherwise the trimmed text is
     * stored and shown in the description row.
     */
    private void saveDescription(DialogEditBinding dialogEditBinding, String lengthTooLong, AlertDialogBuilder alertDialog, View view) {
        String desc = dialogEditBinding.editText.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showText(lengthTooLong);
        } else {
            taskInfo.setDescription(dialogEditBinding.editText.getText().toString().trim());
            binding.tvDesc.setText(taskInfo.getDescription());
            alertDialog.dismiss();
        }
    }

    private static void cancelDescriptionDialog(AlertDialogBuilder alertDialog, View view) {
        alertDialog.dismiss();
    }

    private static void onDescriptionDialogDismissed(DialogInterface dialog) {
    }

    /**
     * Returns true once one reminder occurrence is found that is after now and no later than the
     * deadline, taken as endDate at 23:59:59.999. Any parse or lookup failure, such as a null
     * date, is caught, logged and treated as false. A repeat type outside the four handled ones is
     * also false.
     */
    private boolean isValidSchedule(String repeatType, String startDate, String endDate, List<Integer> repeatDays, String time) {
        // true if a reminder time lies between now and the deadline
        try {
            if ("NONE".equals(repeatType)) { //once
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                // Appending the end of the day makes the deadline date itself count in full. A
                // reminder at 23:59 on that day still passes.
                String dateStr = endDate + " 23:59:59.999";
                Logs.debug(TAG, "once deadline time:" + dateStr);
                Date deadline = sdf.parse(dateStr);
                SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // A one-off task has one occurrence: the start date at the reminder time. For
                // example start date D with "08:00" passes only if D 08:00 is still in the future
                // and D is not after the deadline date.
                String startStr = startDate + " " + time;
                Logs.debug(TAG, "once start time:" + startStr);
                Date startTime = minuteFormat.parse(startStr);
                //equal or between
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTime.getTime());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (calendar.getTimeInMillis() > System.currentTimeMillis()
                        && deadline.getTime() >= calendar.getTimeInMillis()) {
                    return true;
                }
            } else if ("DAILY".equals(repeatType)) { //daily
                // parse deadline data
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String dateStr = endDate + " 23:59:59.999";
                Logs.debug(TAG, "daily deadline time::" + dateStr);
                Date deadline = sdf.parse(dateStr);
                // parse time hh:mm
                int[] hhmm = TimeParser.parseTime(time);
                // set hour minute
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(deadline);
                calendar.set(Calendar.HOUR_OF_DAY, hhmm[0]);
                calendar.set(Calendar.MINUTE, hhmm[1]);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Logs.debug(TAG, "daily last start time::" + sdf.format(calendar.getTime()));
                // equal or between
                if (calendar.getTimeInMillis() > System.currentTimeMillis()
                        && deadline.getTime() >= calendar.getTimeInMillis()) {
                    return true;
                }
            } else if ("WEEKLY".equals(repeatType)) { //weekly
                // parse deadline data
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String dateStr = endDate + " 23:59:59.999";
                Date deadline = sdf.parse(dateStr);
                Logs.debug(TAG, "weekly deadline time:" + dateStr);
                // parse time hh:mm
                int[] hhmm = TimeParser.parseTime(time);
                Logs.debug(TAG, "weekly repeatDay:" + repeatDays);
                //process each repeatDay
                for (int i = 0; i < repeatDays.size(); i++) {
                    if (repeatDays.get(i) != 0) {
                        // get end date
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(deadline.getTime());
                        calendar.set(Calendar.HOUR_OF_DAY, hhmm[0]);
                        calendar.set(Calendar.MINUTE, hhmm[1]);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // day i of the week before the deadline, weeks start on Monday
                        calendar.setFirstDayOfWeek(Calendar.MONDAY);
                        // Worked case with the deadline on a Wednesday. Going back 7 days and
                        // setting Monday lands 9 days before the deadline. For i=0 the second
                        // candidate, two days before the deadline, is the latest Monday. For i=4
                        // the first candidate, the Friday five days before the deadline, is used,
                        // since the one after is past the deadline.
                        calendar.add(Calendar.DATE, -7);
                        calendar.set(Calendar.DAY_OF_WEEK, 2);
                        calendar.add(Calendar.DATE, i);
                        Logs.info(TAG, "weekly last repeat day1:" + sdf.format(calendar.getTime()) + ",endDate=" + dateStr);
                        //within the date
                        if (calendar.getTimeInMillis() > System.currentTimeMillis()
                                && deadline.getTime() >= calendar.getTimeInMillis()) {
                            Logs.info(TAG, "weekly last repeat day1 in range");
                            return true;
                        }
                        //get next date
                        calendar.add(Calendar.DATE, 7);
                        Logs.info(TAG, "weekly last repeat day2:" + sdf.format(calendar.getTime()) + ",endDate=" + dateStr);
                        if (calendar.getTimeInMillis() > System.currentTimeMillis()
                                && deadline.getTime() >= calendar.getTimeInMillis()) {
                            Logs.info(TAG, "weekly last repeat day2 in range");
                            return true;
                        }
                    }
                }
            } else if ("MONTHLY".equals(repeatType)) { //monthly
                // parse deadline
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                String dateStr = endDate + " 23:59:59.999";
                Date deadline = sdf.parse(dateStr);
                Logs.debug(TAG, "monthly deadline time::" + dateStr);
                // parse time hh:mm
                int[] hhmm = TimeParser.parseTime(time);
                // each repeat day in the deadline's month
                for (int i = 0; i < repeatDays.size(); i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(deadline.getTime());
                    calendar.set(Calendar.HOUR_OF_DAY, hhmm[0]);
                    calendar.set(Calendar.MINUTE, hhmm[1]);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Calendar is lenient here. Day 31 in a 30-day month rolls into the first of
                    // the next month, which lies past the deadline and fails the check. Earlier
                    // months are tried below for each entry.
                    calendar.set(Calendar.DAY_OF_MONTH, repeatDays.get(i));
                    Logs.info(TAG, "monthly first repeat day:" + sdf.format(calendar.getTime()) + ",endDate=" + dateStr);
                    // between
                    if (calendar.getTimeInMillis() > System.currentTimeMillis()
                            && deadline.getTime() >= calendar.getTimeInMillis()) {
                        return true;
                    }
                    // latest occurrence in an earlier month that has this day
                    Calendar month = Calendar.getInstance();
                    month.setTimeInMillis(deadline.getTime());
                    month.set(Calendar.DAY_OF_MONTH, 1);
                    month.add(Calendar.MONTH, -1);
                    Calendar now = Calendar.getInstance();
                    // Year times 12 plus the zero-based month gives one increasing number per
                    // month that compares correctly across years. January of year y+1 gives
                    // 12y+12, which is greater than 12y+11 for December of year y.
                    int nowIndex = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
                    while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) >= nowIndex) {
                        if (repeatDays.get(i) <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            Calendar candidate = (Calendar) month.clone();
                            candidate.set(Calendar.DAY_OF_MONTH, repeatDays.get(i));
                            candidate.set(Calendar.HOUR_OF_DAY, hhmm[0]);
                            candidate.set(Calendar.MINUTE, hhmm[1]);
                            candidate.set(Calendar.SECOND, 0);
                            candidate.set(Calendar.MILLISECOND, 0);
                            if (candidate.getTimeInMillis() > System.currentTimeMillis()) {
                                return true;
                            }
                            // Only the first fitting month is checked. If its occurrence has
                            // already passed, every older month's occurrence is earlier still, so
                            // the search for this day ends.
                            break;
                        }
                        month.add(Calendar.MONTH, -1);
                    }
                }
            }
        } catch (Exception e) {
            // An exception from any branch ends the check here, and the method falls through to
            // false, so save shows the invalid-time toast.
            Logs.error(TAG, "isValidDateTime error:" + e.getMessage());
        }
        return false;
    }
}
