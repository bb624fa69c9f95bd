/*
 * Edits the single meal reminder, loaded and saved as type 3, and its habit labels. onCreate wires
 * the controls and asks the presenter for the reminder. onReminderLoaded fills the shared
 * reminderInfo field from the first result, or from built-in defaults, and then requests the label
 * list. Every edit (switch, two times, repeat period, up to three labels) is written into
 * reminderInfo, which Save sends to create or update. The presenter answers through the
 * MealReminderView callbacks, and a successful save or delete ends with a confirmation dialog that
 * sets RESULT_OK and finishes.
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
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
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

import unnamed.DialogEditBinding;
import unnamed.TimeParser;
import unnamed.MealReminderBinding;
import unnamed.AlertDialogBuilder;
import unnamed.ConfirmDialog;
import unnamed.ActivityModule;

import java.util.List;

public class MealReminderActivity extends RxBaseActivity implements MealReminderView, View.OnClickListener {

    private final String TAG = "SchoolReminderActivity";
    MealReminderBinding binding;
    ReminderLabelAdapter labelAdapter;
    ReminderPresenter presenter;
    private ScheduleReminderInfo reminderInfo;
    private ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Trims the input before checking it, so blank or whitespace-only text shows a toast and
     * leaves the dialog open. Otherwise the trimmed text goes to the presenter and the dialog
     * closes; the new label comes back later through onLabelAdded.
     */
    private void saveHabitLabel(DialogEditBinding dialogBinding, AlertDialogBuilder dialog, View v) {
        if (TextUtils.isEmpty(dialogBinding.editText.getText().toString().trim())) {
            ToastUtils.showToast(getResources().getString(R.string.input_habit));
            return;
        }
        presenter.addHabitLabel(dialogBinding.editText.getText().toString().trim());
        dialog.dismiss();
    }

    private static void cancelHabitDialog(AlertDialogBuilder dialog, View v) {
        dialog.dismiss();
    }

    private static void onHabitDialogDismissed(DialogInterface dialog) {
    }

    /**
     * Builds the custom-label input dialog. The label length is capped at 12 characters, and the
     * hint uses the same length message as the toast.
     */
    private void showAddLabelDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.cancelable(true).setStyle(0, false);
        DialogEditBinding dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        dialog.setView(dialogBinding.getRoot());
        String toastContent = getString(R.string.length_too_long_abroad, 12);
        dialogBinding.tipText.setText("");
        dialogBinding.editText.setHint(toastContent);
        dialogBinding.editText.setHintTextColor(getColor(R.color.colorNormalAlph));
        dialogBinding.editText.setBackground(getDrawable(R.drawable.item_selected_background));
        dialogBinding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                Log.d(TAG, "afterTextChanged content：" + content);
                // Pasting 15 characters shows the toast, cuts the text to its first 12 and puts
                // the cursor at the end. The setText call fires this watcher again, but with
                // length 12 the check fails, so it does not loop.
                if(content != null && content.length() > 12) {
                    ToastUtils.showMessage(context.getString(R.string.length_too_long_abroad, 12));
                    dialogBinding.editText.setText(content.substring(0, 12));
                    dialogBinding.editText.setSelection(12);
                }
            }
        });
        dialog.setTitle(getString(R.string.customize_habit));
        dialog.setPositiveButton(R.string.sure, (v) -> saveHabitLabel(dialogBinding, dialog, v));
        dialog.setNegativeButton(R.string.cancel, (v) -> cancelHabitDialog(dialog, v));
        dialog.setOnDismissListener(MealReminderActivity::onHabitDialogDismissed);
        dialog.show();
    }

    /**
     * A status of 0 shows the off icon and keeps the second-time row visible. Any other status
     * shows the on icon and hides that row.
     */
    private void updateSwitch() {
        if (reminderInfo.getStatus() == 0) {
            binding.ivOnlyReminderLaunch.setImageResource(R.mipmap.icon_switch_off);

            binding.clReminderDinner.setVisibility(View.VISIBLE);
        } else {
            binding.ivOnlyReminderLaunch.setImageResource(R.mipmap.icon_switch_on);
            binding.clReminderDinner.setVisibility(View.GONE);
        }
    }

    /**
     * Also called from onCreate, before any reminder is loaded, so every control starts disabled
     * and the content is hidden. The delete button appears only for a reminder that already has a
     * non-empty id.
     */
    private void updateEnabledState() {
        if (reminderInfo != null) {
            binding.ivOnlyReminderLaunch.setEnabled(true);
            binding.clReminderLaunch.setEnabled(true);
            binding.clReminderDinner.setEnabled(true);
            binding.btnAddLable.setEnabled(true);
            binding.clReminderRepeat.setEnabled(true);
            binding.clContent.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                binding.btnDelete.setVisibility(View.GONE);
            } else {
                binding.btnDelete.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivOnlyReminderLaunch.setEnabled(false);
            binding.clReminderLaunch.setEnabled(false);
            binding.clReminderDinner.setEnabled(false);
            binding.btnAddLable.setEnabled(false);
            binding.clReminderRepeat.setEnabled(false);
            binding.clContent.setVisibility(View.GONE);
        }
    }

    private void updateRepeatPeriod() {
        // The period string is passed to DateTimeUtils.getPeriodText as stored; this class does
        // not parse it.
        binding.tvRepeatPeriod.setText(DateTimeUtils.getPeriodText(context, reminderInfo.getTimePeriod()));
    }

    private void updateReminderTimes() {
        binding.tvLaunchTime.setText(reminderInfo.getFirstReminderTime());
        binding.tvDinnerTime.setText(reminderInfo.getSecondReminderTime());
    }

    @Override
    public void onError() {
    }

    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void initView() {
        AppComponent.builder()
                .application(MyApplication.getInstance())
                .activityModule(new ActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void onFetchFailed(BaseResponse baseResponse) {

    }

    @Override
    public void onLabelAdded(ReminderTipInfo data) {
        // Calls updateLabel and then removeSelected with the same label before redrawing the list.
        labelAdapter.updateLabel(data);
        labelAdapter.removeSelected(data);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateFailed(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadCompleted() {

    }

    @Override
    public void onLoadFailed(BaseResponse baseResponse) {
        binding.clContent.setVisibility(View.GONE);
    }

    @Override
    public void onLabelsLoaded(List data) {
        // The raw list is cast to ReminderTipInfo entries without a check. Each entry is added as
        // an available label.
        if (data != null) {
            for (ReminderTipInfo item : (List<ReminderTipInfo>) data) {
                labelAdapter.addAvailableLabel(item);
            }
            labelAdapter.notifyDataSetChanged();
            // Refreshes the names of the reminder's own labels from the loaded list. A reminder
            // label takes the loaded tag name only when both tag type and id match; labels with no
            // match keep their current name.
            if (reminderInfo != null && reminderInfo.getReminderLabel() != null) {
                for (ReminderTipInfo label : reminderInfo.getReminderLabel()) {
                    for (ReminderTipInfo item : (List<ReminderTipInfo>) data) {
                        if (item.getTagType().equals(label.getTagType()) &&
                                item.getId().equals(label.getId())) {
                            label.setTagName(item.getTagName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void disableButtons() {
        binding.btnAddLable.setEnabled(false);
        binding.btnSave.setEnabled(false);
        binding.btnDelete.setEnabled(false);
    }

    @Override
    public void enableButtons() {
        binding.btnAddLable.setEnabled(true);
        binding.btnSave.setEnabled(true);
        binding.btnDelete.setEnabled(true);
    }

    @Override
    public void onSaveFailed(BaseResponse baseResponse) {

    }

    @Override
    public void onSaveSuccess(ScheduleReminderInfo data) {
        // On confirm, the server's returned reminder replaces the local copy, and the screen is
        // refreshed from it before RESULT_OK is set and the activity finishes.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIcon(ContextCompat.getDrawable(this, R.drawable.checkbox_selected));
        dialog.setConfirmText(getResources().getString(R.string.save_success));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                reminderInfo = data;
                updateSwitch();
                updateReminderTimes();
                updateRepeatPeriod();
                updateEnabledState();
                // The selected labels are reset from the saved reminder, so the adapter matches
                // what the server returned.
                labelAdapter.setSelectedLabels(reminderInfo.getReminderLabel());
                labelAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestFailed(BaseResponse baseResponse) {

    }

    @Override
    public void onDeleteFailed(BaseResponse baseResponse) {

    }

    /**
     * The label is always added to the available list, but it becomes selected only while fewer
     * than three are selected. With three already chosen, it appears unselected and reminderInfo's
     * labels are left unchanged.
     */
    @Override
    public void onLabelSelected(ReminderTipInfo item) {
        labelAdapter.addAvailableLabel(item);
        if (labelAdapter.getSelectedLabels().size() < 3) {
            labelAdapter.addSelected(item);
            reminderInfo.setReminderLabel(labelAdapter.getSelectedLabels());
        }
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        titlebar.setTitle(getResources().getString(R.string.meal_reminder), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));

        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 左侧按钮点击事件
                finish();
            }
        });
    }

    @Override
    public void onUpdateFailed(BaseResponse baseResponse) {

    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        // Unlike onSaveSuccess, this dialog does not replace reminderInfo. The refresh on confirm
        // redraws from the reminder as it stood before deletion.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setIcon(ContextCompat.getDrawable(this, R.drawable.checkbox_selected));
        dialog.setConfirmText(getResources().getString(R.string.save_success));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                updateSwitch();
                updateReminderTimes();
                updateRepeatPeriod();
                updateEnabledState();
                labelAdapter.setSelectedLabels(reminderInfo.getReminderLabel());
                labelAdapter.notifyDataSetChanged();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    @Override
    public void onReminderLoaded(List data) {
        // With no stored reminder, a new unsaved one is built with no id. The Save button will
        // therefore call createReminder for it rather than updateReminder.
        if (data == null || data.size() == 0) {
            reminderInfo = new ScheduleReminderInfo();
            reminderInfo.setType(3);
            reminderInfo.setFirstReminderTime("11:30");
            reminderInfo.setSecondReminderTime("17:30");
            // This default period string is handed unchanged to PeriodActivity and to
            // getPeriodText.
            reminderInfo.setTimePeriod("1111100");
            reminderInfo.setStatus(0);
            reminderInfo.setIsShow(1);
        } else {
            // Only the first reminder in the result is used; any others are ignored.
            reminderInfo = (ScheduleReminderInfo) data.get(0);
        }

        // The same label list is given to the adapter as both the available and the selected
        // labels.
        List<ReminderTipInfo> labels = reminderInfo.getReminderLabel();
        labelAdapter.setAvailableLabels(labels);
        labelAdapter.setSelectedLabels(labels);

        updateSwitch();
        updateReminderTimes();
        updateRepeatPeriod();
        updateEnabledState();

        // Labels are requested only after reminderInfo is set, so onLabelsLoaded can match and
        // rename the reminder's labels.
        presenter.loadLabels();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_only_reminder_launch) {
            // Any status other than 0 becomes 0, so the switch only ever stores 0 or 1.
            if (reminderInfo.getStatus() == 0) {
                reminderInfo.setStatus(1);
            } else {
                reminderInfo.setStatus(0);
            }
            updateSwitch();
        } else if (viewId == R.id.cl_reminder_launch) {
            ReminderTimeDialog dialog = new ReminderTimeDialog(this);
            // When the stored time cannot be parsed and parse returns null, the dialog opens at
            // its own default time.
            int[] values = TimeParser.parse(reminderInfo.getFirstReminderTime());
            if (values != null) {
                dialog.setHour(values[0]);
                dialog.setMinute(values[1]);
            }
            dialog.setOnTimeSetListener(new ReminderTimeDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(Integer... time) {
                    dialog.dismiss();
                    // Pads both fields to two digits; hour 7 and minute 5 become "07:05".
                    String value = String.format("%02d:%02d", time[0], time[1]);
                    reminderInfo.setFirstReminderTime(value);
                    updateReminderTimes();
                }
            });
            dialog.show();
        } else if (viewId == R.id.cl_reminder_dinner) {
            ReminderTimeDialog dialog = new ReminderTimeDialog(this);
            int[] values = TimeParser.parse(reminderInfo.getSecondReminderTime());
            if (values != null) {
                dialog.setHour(values[0]);
                dialog.setMinute(values[1]);
            }
            dialog.setOnTimeSetListener(new ReminderTimeDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(Integer... time) {
                    dialog.dismiss();
                    String value = String.format("%02d:%02d", time[0], time[1]);
                    reminderInfo.setSecondReminderTime(value);
                    updateReminderTimes();
                }
            });
            dialog.show();
        } else if (viewId == R.id.btn_add_lable) {
            showAddLabelDialog();
        } else if (viewId == R.id.cl_reminder_repeat) {
            String timePeriod = reminderInfo.getTimePeriod();
            Intent intent = new Intent(context, PeriodActivity.class);
            // The request code 10003 travels as an extra and is checked again in the result
            // callback, which is how the returned period is told apart from other results.
            intent.putExtra("INTENT_REQUEST_CODE", 10003);
            intent.putExtra("INTENT_DATA", timePeriod);
            activityLauncher.launch(intent);
        } else if (viewId == R.id.btn_delete) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitle(context.getResources().getString(R.string.delete_reminder));
            dialog.setMessage(context.getResources().getString(R.string.delete_reminder_desc));
            dialog.setConfirmText(context.getResources().getString(R.string.confirm));
            dialog.setCancelText(context.getResources().getString(R.string.cancel));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Deletion runs only after the confirm button is pressed; cancel just closes
                    // the dialog.
                    presenter.deleteReminder(reminderInfo);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (viewId == R.id.btn_save) {
            // An empty id means the reminder has not been stored yet, so it is created; otherwise
            // the existing one is updated.
            if (TextUtils.isEmpty(reminderInfo.getId())) {
                presenter.createReminder(reminderInfo);
            } else {
                presenter.updateReminder(reminderInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使能标题栏
        enableTitlebar();
        binding = MealReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Connects the presenter to this view before any request, so its callbacks can reach the
        // activity.
        presenter.attach(this);
        updateEnabledState();

        binding.ivOnlyReminderLaunch.setOnClickListener(this);
        binding.clReminderLaunch.setOnClickListener(this);
        binding.clReminderDinner.setOnClickListener(this);
        binding.btnAddLable.setOnClickListener(this);
        binding.clReminderRepeat.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);

        // Labels are laid out in two horizontal rows that scroll sideways.
        binding.rvLabels.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        binding.rvLabels.addItemDecoration(new SpacingItemDecoration(context, 5));
        labelAdapter = new ReminderLabelAdapter(this,null);
        labelAdapter.setOnLabelItemListener(new ReminderLabelAdapter.OnLabelItemListener() {
            @Override
            public void onItemClick(View view, int position, ReminderTipInfo data) {
                Log.i(TAG, "onItemClick position:" + position + "  data:" + data);
                // Clicking toggles the label's selection. A new selection is accepted only while
                // fewer than three are selected, and reminderInfo gets the adapter's selected list
                // after every click.
                if (labelAdapter.isSelected(data)) {
                    labelAdapter.removeSelected(data);
                } else {
                    if (labelAdapter.getSelectedLabels().size() < 3) {
                        labelAdapter.addSelected(data);
                    }
                }
                reminderInfo.setReminderLabel(labelAdapter.getSelectedLabels());
                labelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, ReminderTipInfo data) {
                // A long press asks the presenter to delete the habit label itself, not just to
                // deselect it.
                presenter.deleteHabitLabel(data);
            }
        });
        binding.rvLabels.setAdapter(labelAdapter);

        // The launcher is registered in onCreate, before the activity is started, as the Activity
        // Result API requires. Only an OK result that carries request code 10003 updates the
        // repeat period.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        int requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", 0);
                        if (requestCode == 10003) {
                            String data = intent.getStringExtra("INTENT_DATA");
                            reminderInfo.setTimePeriod(data);
                            updateRepeatPeriod();
                        }
                    }
                }
            }
        });

        // Loading starts last, because onReminderLoaded uses labelAdapter, which has to exist by
        // this point.
        presenter.loadReminder(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so that presenter callbacks arriving after destruction do not reach
        // this activity.
        presenter.attach(null);
    }
}
