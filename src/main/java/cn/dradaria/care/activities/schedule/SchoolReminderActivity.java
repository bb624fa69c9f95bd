/*
 * Edits the single school reminder, which is type 2: departure time, transportation, repeat period
 * and up to three labels. The presenter is injected in initView and has to exist before onCreate
 * attaches it and calls loadReminder(2). onReminderLoaded then builds a default reminder or takes
 * the first saved one, refreshes the fields, and only after that requests labels and vehicles,
 * whose callbacks read reminderInfo. Each edit changes reminderInfo in place. Save calls
 * addReminder when the reminder has no id and updateReminder otherwise, and the success dialog
 * finishes the screen with RESULT_OK. The presenter is detached in onDestroy.
 */
package cn.dradaria.care.activities.schedule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.DateTimeUtils;
import unnamed.ToastUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ReminderTipInfo;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.dorrelix.location.function.security_guard.PeriodActivity;
import com.dorrelix.location.function.security_guard.ReminderTimeDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.SchoolReminderBinding;
import unnamed.DialogEditBinding;
import unnamed.TimeParser;
import unnamed.ActivityModule;
import unnamed.AlertDialogBuilder;
import unnamed.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class SchoolReminderActivity extends RxBaseActivity implements SchoolReminderView, View.OnClickListener {

    SchoolReminderBinding binding;

    private final String tag = "SchoolReminderActivity";

    SchoolReminderPresenter presenter;
    ReminderLabelAdapter labelAdapter;

    /**
     * Stays null until onReminderLoaded runs; while it is null, updateControls keeps the editing
     * controls disabled.
     */
    private ScheduleReminderInfo reminderInfo;
    /**
     * Registered in onCreate, because the Activity Result API needs launchers registered before
     * the activity is started.
     */
    private ActivityResultLauncher<Intent> periodLauncher;

    /**
     * Created once in onCreate and reused every time it is opened; its select listener is set
     * again on each open.
     */
    private VehicleSelectDialog vehicleSelector;

    private void updateTimeText() {
        this.binding.reminderTimeText.setText(reminderInfo.getFirstReminderTime());
    }

    private void showVehicle() {
        this.binding.vehicleText.setText(reminderInfo.getVehicle());
    }

    private void updateRepeatText() {
        this.binding.repeatText.setText(DateTimeUtils.getPeriodText(this.context,
                reminderInfo.getTimePeriod()));
    }

    /**
     * Editing is enabled only once a reminder exists. The delete button is hidden when the
     * reminder has no id, meaning it has not been saved yet.
     */
    private void updateControls() {
        if (reminderInfo != null) {
            this.binding.transportationLayout.setEnabled(true);
            this.binding.departureTimeLayout.setEnabled(true);
            this.binding.addLabelButton.setEnabled(true);
            this.binding.repeatLayout.setEnabled(true);
            this.binding.actionLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                this.binding.deleteButton.setVisibility(View.GONE);
            }else{
                this.binding.deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.binding.transportationLayout.setEnabled(false);
            this.binding.departureTimeLayout.setEnabled(false);
            this.binding.addLabelButton.setEnabled(false);
            this.binding.repeatLayout.setEnabled(false);
            this.binding.actionLayout.setVisibility(View.GONE);
        }
    }

    private void showAddLabelDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setOutsideCancelable(true).setStyle(0, false);
        DialogEditBinding dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        builder.setCustomView(dialogBinding.getRoot());
        // The limit of 12 is passed as a format argument, so the hint shows the same number the
        // watcher below enforces.
        String lengthLimit = getString(R.string.length_too_long_abroad, 12);
        dialogBinding.tipText.setText("");
        dialogBinding.editText.setHint(lengthLimit);
        dialogBinding.editText.setHintTextColor(getColor(R.color.colorNormalAlph));
        dialogBinding.editText.setBackground(getDrawable(R.drawable.item_selected_background));
        dialogBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                Log.d(tag, "afterTextChanged content：" + content);
                // Labels are limited to 12 characters
                if (content != null && content.length() > 12) {
                    ToastUtils.showTip(context.getString(R.string.length_too_long_abroad, 12));
                    // Trimming runs afterTextChanged again, but the text is now 12 characters and
                    // passes the check, so it does not loop. For example, typing a 13th character
                    // leaves the first 12 and puts the cursor at the end.
                    dialogBinding.editText.setText(content.substring(0, 12));
                    dialogBinding.editText.setSelection(12);
                }
            }
        });
        builder.setTitleText(getString(R.string.customize_item));
        builder.setPositiveButton(R.string.sure, (view) -> submitLabel(dialogBinding, builder, view));
        builder.setNegativeButton(R.string.cancel, (view) -> dismissDialog(builder, view));
        builder.setOnDismissListener((dialogInterface) -> onLabelDialogDismissed(dialogInterface));
        builder.show();
    }

    private static void dismissDialog(AlertDialogBuilder builder, View view) {
        builder.dismiss();
    }

    /**
     * Text that is empty or only whitespace gets a toast and leaves the dialog open. Otherwise the
     * trimmed text goes to the presenter and the dialog closes.
     */
    private void submitLabel(DialogEditBinding dialogBinding, AlertDialogBuilder builder, View view) {
        if (TextUtils.isEmpty(dialogBinding.editText.getText().toString().trim())) {
            ToastUtils.showToast(getResources().getString(R.string.input_item));
            return;
        }
        presenter.addLabel(dialogBinding.editText.getText().toString().trim());
        builder.dismiss();
    }

    private static void onLabelDialogDismissed(DialogInterface dialogInterface) {

    }

    /**
     * Disables the add-label, save and delete buttons together; enableSaveButtons turns the same
     * three back on.
     */
    @Override
    public void disableSaveButtons() {
        this.binding.addLabelButton.setEnabled(false);
        this.binding.saveButton.setEnabled(false);
        this.binding.deleteButton.setEnabled(false);
    }

    @Override
    public void enableSaveButtons() {
        this.binding.addLabelButton.setEnabled(true);
        this.binding.saveButton.setEnabled(true);
        this.binding.deleteButton.setEnabled(true);
    }

    @Override
    public void onQueryFailed(BaseResponse response) {

    }

    @Override
    public void onLabelFailed(BaseResponse response) {

    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }

    @Override
    public void onLoadFailed(BaseResponse response) {

    }

    @Override
    public void onDeleteFailed(BaseResponse response) {

    }

    /**
     * Only the first returned reminder is used. When none comes back, a default school reminder is
     * built: departure time 07:30, shown, walking as the vehicle, and a fixed default period
     * string.
     */
    @Override
    public void onReminderLoaded(List data) {
        if (data == null || data.size() == 0) {
            // No reminder saved yet: start from the default school reminder
            reminderInfo = new ScheduleReminderInfo();
            reminderInfo.setType(2);
            reminderInfo.setFirstReminderTime("07:30");
            reminderInfo.setTimePeriod("1111100");
            reminderInfo.setIsShow(1);
            reminderInfo.setVehicle(getResources().getString(R.string.walk));
        } else {
            reminderInfo = (ScheduleReminderInfo) data.get(0);
        }
        // The reminder's own labels seed both the full label list and the selected set, so every
        // saved label starts out selected.
        List<ReminderTipInfo> labels = reminderInfo.getReminderLabel();
        labelAdapter.setLabels(labels);
        labelAdapter.setSelectedLabels(labels);
        updateTimeText();
        showVehicle();
        updateRepeatText();
        updateControls();
        // Labels and vehicles are requested only after reminderInfo is set, because
        // onVehiclesLoaded reads reminderInfo.getVehicle() and onLabelsLoaded matches against the
        // reminder's labels.
        presenter.loadLabels();
        presenter.loadVehicles();

    }

    @Override
    public void onRequestCompleted(BaseResponse response) {
        // Any completed request hides the save and delete area.
        binding.actionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCompleted() {

    }

    @Override
    public void onSaveFailed(BaseResponse response) {

    }

    @Override
    public void showSaveSuccess(ScheduleReminderInfo data) {
        // On confirm, the reminder returned by the save replaces reminderInfo before the fields
        // refresh, so a newly added reminder picks up the id it was given. The screen then
        // finishes with RESULT_OK.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.checkbox_selected));
        confirmDialog.setConfirmText(getResources().getString(R.string.save_success));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                reminderInfo = data;
                updateTimeText();
                showVehicle();
                updateRepeatText();
                updateControls();
                labelAdapter.setSelectedLabels(reminderInfo.getReminderLabel());
                labelAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void showSaveDialog() {
        // Works like showSaveSuccess but keeps the current reminderInfo instead of taking a
        // returned one.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.checkbox_selected));
        confirmDialog.setConfirmText(getResources().getString(R.string.save_success));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                updateTimeText();
                showVehicle();
                updateRepeatText();
                updateControls();
                labelAdapter.setSelectedLabels(reminderInfo.getReminderLabel());
                labelAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onSaveFailedOnInit(BaseResponse response) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onUpdateFailed(BaseResponse response) {

    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void onLabelsLoaded(List data) {
        // Each loaded label is appended to the adapter. Then each of the reminder's labels whose
        // tagType and id both match a loaded label takes that label's name, so the selected labels
        // show the names just loaded.
        if (data != null) {
            for (Object item : data) {
                ReminderTipInfo info = (ReminderTipInfo) item;
                labelAdapter.addLabel(info);
            }
            labelAdapter.notifyDataSetChanged();
            if (reminderInfo != null && reminderInfo.getReminderLabel() != null) {
                for (ReminderTipInfo reminderLabel : reminderInfo.getReminderLabel()) {
                    for (Object tip : data) {
                        ReminderTipInfo tipInfo = (ReminderTipInfo) tip;
                        if (tipInfo.getTagType().equals(reminderLabel.getTagType())) {
                            if (tipInfo.getId().equals(reminderLabel.getId())) {
                                reminderLabel.setTagName(tipInfo.getTagName());
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Takes the given label out of both the displayed list and the selection.
     */
    @Override
    public void onLabelAdded(ReminderTipInfo label) {
        labelAdapter.removeLabel(label);
        labelAdapter.unselect(label);
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * The label is always added to the list, but it is selected only while fewer than three are
     * selected. With three already selected, the new label appears unselected and the reminder's
     * labels stay as they were.
     */
    @Override
    public void onLabelSelected(ReminderTipInfo label) {
        labelAdapter.addLabel(label);
        if (labelAdapter.getSelectedLabels().size() < 3) {
            labelAdapter.select(label);
            reminderInfo.setReminderLabel(labelAdapter.getSelectedLabels());
        }
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Each vehicle name becomes a ReminderTipInfo of tag type "transportation". The dialog's
     * selection is cleared first and then set to the entry whose name equals the reminder's saved
     * vehicle.
     */
    @Override
    public void onVehiclesLoaded(List data) {
        vehicleSelector.setSelected(null);
        boolean hasData = false;
        List<ReminderTipInfo> vehicles = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                String name = (String) item;
                ReminderTipInfo info = new ReminderTipInfo();
                info.setTagName(name);
                info.setTagType("transportation");
                vehicles.add(info);
                if (!TextUtils.isEmpty(reminderInfo.getVehicle())) {
                    if (reminderInfo.getVehicle().equals(name)) {
                        hasData = true;
                        vehicleSelector.setSelected(info);
                    }
                }
            }
        }
        vehicleSelector.setVehicles(vehicles);

        // Fall back to the first vehicle when the saved one is not offered
        if (!hasData && !vehicles.isEmpty()) {
            // For example, if the saved vehicle is "C" but only "A" and "B" are offered, the
            // reminder switches to "A". With an empty list the saved vehicle is kept and nothing
            // is selected.
            reminderInfo.setVehicle(vehicles.get(0).getTagName());
            showVehicle();
            vehicleSelector.setSelected(vehicles.get(0));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = SchoolReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view is attached before loadReminder so that callbacks can reach it. updateControls
        // runs with a null reminder here, so editing stays disabled until the load completes.
        presenter.attachView(this);
        updateControls();
        binding.departureTimeLayout.setOnClickListener(this);
        binding.transportationLayout.setOnClickListener(this);
        binding.repeatLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.addLabelButton.setOnClickListener(this);
        // Labels are laid out in two rows that scroll horizontally.
        binding.labelList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        binding.labelList.addItemDecoration(new LabelItemDecoration(context, 5));
        labelAdapter = new ReminderLabelAdapter(this, null);
        labelAdapter.setOnItemListener(new ReminderLabelAdapter.OnLabelItemListener() {
            @Override
            public void onItemClick(View view, int position, ReminderTipInfo data) {
                Log.i(tag, "onItemClick position:" + position + "  data:" + data);
                // Tapping toggles a label. Selecting is ignored once three labels are selected,
                // while unselecting always works. The resulting selection is then written back to
                // the reminder.
                if (labelAdapter.isSelected(data)) {
                    labelAdapter.unselect(data);
                }else{
                    if (labelAdapter.getSelectedLabels().size() < 3) {
                        labelAdapter.select(data);
                    }
                }
                reminderInfo.setReminderLabel(labelAdapter.getSelectedLabels());
                labelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRemove(View view, int position, ReminderTipInfo data) {
                presenter.deleteLabel(data);
            }
        });
        binding.labelList.setAdapter(labelAdapter);

        periodLauncher = registerForActivityResult
                (new ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {

                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The period screen is expected to return the INTENT_REQUEST_CODE it was
                        // given. Only 10002, the code sent from the repeat row, applies the
                        // returned period; a cancelled result or a missing intent changes nothing.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent intent = result.getData();
                            if (intent == null) {
                                return;
                            }
                            int requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", 0);
                            if (requestCode == 10002) {
                                String period = intent.getStringExtra("INTENT_DATA");
                                reminderInfo.setTimePeriod(period);
                                updateRepeatText();
                            }
                        }
                    }
                });
        vehicleSelector = new VehicleSelectDialog(this, null);
        // The result arrives in onReminderLoaded, which then fills the screen.
        presenter.loadReminder(2);
    }

    @Override
    public void initData() {
        titlebar.setTitleText(getResources().getString(R.string.school_reminder), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Builds the Dagger component from the application component and injects fields, which
        // include the presenter.
        DaggerSchoolReminderComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_reminder_departure_time) {
            ReminderTimeDialog reminderTimeDialog = new ReminderTimeDialog(this);
            // Parses the stored "HH:mm" time to preset the picker. If parsing yields null, the
            // dialog keeps its own defaults.
            int[] times = TimeParser.parseTime(reminderInfo.getFirstReminderTime());
            if (times != null) {
                reminderTimeDialog.setHour(times[0]);
                reminderTimeDialog.setMinute(times[1]);
            }
            reminderTimeDialog.setOnTimeSetListener(new ReminderTimeDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(Integer... args) {
                    reminderTimeDialog.dismiss();
                    // Pads both parts to two digits; for example, hour 7 and minute 5 become
                    // "07:05", the same format as the default "07:30".
                    String time = String.format("%02d:%02d", args[0], args[1]);
                    reminderInfo.setFirstReminderTime(time);
                    updateTimeText();
                }
            });
            reminderTimeDialog.show();
        } else if (id == R.id.cl_transportation) {
            vehicleSelector.setOnVehicleSelectListener(new VehicleSelectDialog.OnVehicleSelectListener() {
                @Override
                public void onVehicleSelected(ReminderTipInfo data) {
                    binding.vehicleText.setText(data.getTagName());
                    reminderInfo.setVehicle(data.getTagName());
                    vehicleSelector.dismiss();
                }
            });
            vehicleSelector.show();
        } else if (id == R.id.btn_add_lable) {
            showAddLabelDialog();
        } else if (id == R.id.cl_reminder_repeat) {
            String period = reminderInfo.getTimePeriod();
            Intent intent = new Intent(context, PeriodActivity.class);
            // 10002 marks this request, and the result callback checks for it.
            intent.putExtra("INTENT_REQUEST_CODE", 10002);
            intent.putExtra("INTENT_DATA", period);
            periodLauncher.launch(intent);
        } else if (id == R.id.btn_delete) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setTitleText(context.getResources().getString(R.string.delete_reminder));
            confirmDialog.setMessage(context.getResources().getString(R.string.delete_reminder_desc));
            confirmDialog.setConfirmText(context.getResources().getString(R.string.confirm));
            confirmDialog.setCancelText(context.getResources().getString(R.string.cancel));
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    // The reminder is deleted only after the user confirms; cancel just closes the
                    // dialog.
                    presenter.deleteReminder(reminderInfo);
                }

                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        } else if (id == R.id.btn_save) {
            // A reminder with no id has never been saved, so it is added; a reminder with an id is
            // updated.
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                presenter.addReminder(reminderInfo);
            } else {
                presenter.updateReminder(reminderInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached so the presenter does not call back into a destroyed activity.
        presenter.attachView(null);
    }
}
