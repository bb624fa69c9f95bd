/*
 * Builds and shows the app's modal dialogs and hands each user choice back through the small
 * callback interfaces declared near the end. It also holds theme-attribute and color helpers, plus
 * keyboard helpers for MaterialDialog input fields. Most dialog methods set up a CommonDialog in
 * the same order: layout type, optional content view, title, buttons, an empty dismiss listener,
 * then show(). The gender, number-picker and birthday dialogs consume the back key, and the time
 * picker is not cancelable, so only their own buttons close them. Everything is static and keeps
 * no shared state between calls. Because the methods create views and dialogs, they must be called
 * on the UI thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogUtils {
    
    // 性别选择弹窗
    public static void showGenderDialog(final Context context, final String gender, final IntCallback intCallback) {
        // The confirm view's tag carries the current choice (1 or 0) from the two row listeners to
        // the confirm listener, so no extra variable is needed.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gender, null);
        RelativeLayout boyLayout = contentView.findViewById(R.id.layout_boy);
        RelativeLayout girlLayout = contentView.findViewById(R.id.layout_girl);
        final ImageView boySelectedIcon = contentView.findViewById(R.id.iv_boy_selected);
        final ImageView girlSelectedIcon = contentView.findViewById(R.id.iv_girl_selected);
        TextView cancelText = contentView.findViewById(R.id.tv_cancel);
        final TextView confirmText = contentView.findViewById(R.id.tv_confirm);
        // gender must be non-null, because equals is called on it. Only the exact, case-sensitive
        // "boy" preselects the first row with tag 1; every other value preselects the second row
        // with tag 0.
        if (gender.equals("boy")) {
            confirmText.setTag(1);
            boySelectedIcon.setVisibility(View.VISIBLE);
            girlSelectedIcon.setVisibility(View.INVISIBLE);
        } else {
            boySelectedIcon.setVisibility(View.INVISIBLE);
            girlSelectedIcon.setVisibility(View.VISIBLE);
            confirmText.setTag(0);
        }
        boyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boySelectedIcon.setVisibility(View.VISIBLE);
                girlSelectedIcon.setVisibility(View.INVISIBLE);
                confirmText.setTag(1);
            }
        });
        girlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boySelectedIcon.setVisibility(View.INVISIBLE);
                girlSelectedIcon.setVisibility(View.VISIBLE);
                confirmText.setTag(0);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. The tag is always an Integer
                // here, because every path sets 1 or 0 before the dialog is shown.
                mAlertDialog.dismiss();
                intCallback.onSelected((Integer) confirmText.getTag());
            }
        });
        mAlertDialog.setView(contentView);
        mAlertDialog.show();
        // This is set after show(). Together with the back-key listener below, it leaves the
        // cancel and confirm texts as the only ways to close the dialog.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the back key, so it does not close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    // 消息提示对话框
    public static void showMessageDialog(Context context, String message) {
        // Both buttons only dismiss, so nothing is reported to the caller. The empty dismiss
        // listener adds no behavior.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(5, false);
        commonDialog.setMessage(message);
        commonDialog.setPositiveButton(context.getString(R.string.confirm), v -> commonDialog.dismiss());
        commonDialog.setNegativeButton(context.getString(R.string.cancel), v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 确认提示对话框
    public static void showCallbackDialog(Context context, String callback, final PositiveCallback positiveCallback) {
        // positiveCallback may be null, and confirm then just closes the dialog. Cancel never
        // reports.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(5, false);
        commonDialog.setMessage(callback);
        commonDialog.setPositiveButton(context.getString(R.string.confirm), v -> {
            if (positiveCallback != null) {
                positiveCallback.onPositive();
            }
            commonDialog.dismiss();
        });
        commonDialog.setNegativeButton(context.getString(R.string.cancel), v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 日期解析
    private static long parseDateToNumber(String str) {
        // The pattern "yyyy-M-d" accepts month and day with or without zero padding, which matches
        // the unpadded strings that showDatePicker builds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(str));
        } catch (ParseException e) {
            // On a ParseException the calendar keeps its initial value, the current time, so the
            // method returns "now" instead of failing.
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    // 编辑文本弹窗
    public static void showEditDialog(final Context context, String title, final StringCallback stringCallback) {
        // Confirm with empty text shows the same tip as the message line and leaves the dialog
        // open. Only non-empty input reaches the callback and closes it. The tip text depends on
        // AppUtils.isAvailable().
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        final DialogEditContentBinding dialogContentBinding = DialogEditContentBinding.inflate(LayoutInflater.from(context));
        commonDialog.setContentLayout(dialogContentBinding.getRoot(), true);
        final String msg = context.getString(AppUtils.isAvailable() ? R.string.edit_empty_tip : R.string.edit_empty_tip_default);
        dialogContentBinding.message.setText(msg);
        dialogContentBinding.input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Typed text passes through TextInputFilter with VideoConstants.INPUT_RULE. setFilters
        // replaces any filters declared in the layout.
        dialogContentBinding.input.setFilters(new InputFilter[]{new TextInputFilter(context, dialogContentBinding.input, VideoConstants.INPUT_RULE)});
        commonDialog.setTitleText(title);
        commonDialog.setPositiveButtonRes(R.string.confirm, v -> {
            // TextUtils.isEmpty checks length only, so text made only of spaces counts as input
            // and is accepted.
            if (TextUtils.isEmpty(dialogContentBinding.input.getText().toString())) {
                ToastUtils.show(msg);
            } else {
                if (stringCallback != null) {
                    stringCallback.onResult(dialogContentBinding.input.getText().toString());
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.setNegativeButtonRes(R.string.cancel, v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 带默认值的编辑弹窗
    public static void showPrefilledEditDialog(final Context context, String title, String defaultValue, final StringCallback stringCallback) {
        // Unlike showEditDialog, confirm accepts empty text too. It reports whatever is in the
        // field, if a callback is set, and then dismisses.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        final RowEditContentBinding rowEditContentBinding = RowEditContentBinding.inflate(LayoutInflater.from(context));
        commonDialog.setContentLayout(rowEditContentBinding.getRoot(), true);
        commonDialog.setTitleText(title);
        // A null or empty defaultValue leaves the field as it was inflated.
        if (!TextUtils.isEmpty(defaultValue)) {
            rowEditContentBinding.input.setText(defaultValue);
        }
        rowEditContentBinding.input.setInputType(InputType.TYPE_CLASS_TEXT);
        rowEditContentBinding.input.setFilters(new InputFilter[]{new TextInputFilter(context, rowEditContentBinding.input, VideoConstants.INPUT_RULE)});
        commonDialog.setPositiveButtonRes(R.string.confirm, v -> {
            if (stringCallback != null) {
                stringCallback.onResult(rowEditContentBinding.input.getText().toString());
            }
            commonDialog.dismiss();
        });
        commonDialog.setNegativeButtonRes(R.string.cancel, v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 带默认值的简单编辑弹窗
    public static void showPrefilledRowDialog(final Context context, String title, String defaultValue, final StringCallback stringCallback) {
        // Works like showPrefilledEditDialog but sets no text input type and no input filter, so
        // the layout's own input settings apply.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        final RowEditContentBinding rowEditContentBinding = RowEditContentBinding.inflate(LayoutInflater.from(context));
        commonDialog.setContentLayout(rowEditContentBinding.getRoot(), true);
        if (!TextUtils.isEmpty(defaultValue)) {
            rowEditContentBinding.input.setText(defaultValue);
        }
        commonDialog.setTitleText(title);
        commonDialog.setPositiveButtonRes(R.string.confirm, v -> {
            if (stringCallback != null) {
                stringCallback.onResult(rowEditContentBinding.input.getText().toString());
            }
            commonDialog.dismiss();
        });
        commonDialog.setNegativeButtonRes(R.string.cancel, v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 数字输入弹窗
    public static void showNumberEditDialog(final Context context, String title, int defaultValue, final StringCallback stringCallback) {
        // The unit string is kept at the end of the visible text by the watcher below. It is
        // stripped again before parsing.
        final String unit = context.getString(R.string.number_unit);
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        final NumberEditDialogContentBinding numberEditDialogContentBinding = NumberEditDialogContentBinding.inflate(LayoutInflater.from(context));
        commonDialog.setContentLayout(numberEditDialogContentBinding.getRoot(), true);
        commonDialog.setTitleText(title);
        numberEditDialogContentBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field starts as the default number followed by the unit. The watcher's before
        // snapshot is read from this text when the watcher is created, so this setText must run
        // before addTextChangedListener.
        numberEditDialogContentBinding.input.setText(defaultValue + unit);
        commonDialog.setPositiveButtonRes(R.string.confirm, v -> {
            // Empty text reuses the out-of-range toast and keeps the dialog open.
            if (TextUtils.isEmpty(numberEditDialogContentBinding.input.getText().toString())) {
                ToastUtils.showRes(R.string.number_out_of_range);
            } else {
                String num = numberEditDialogContentBinding.input.getText().toString().replace(unit, "");
                int number = AppUtils.parseIntSafe(num);
                // The accepted range is 10 to 150 inclusive. For example, 9 and 151 show the toast
                // and keep the dialog open, while 10 and 150 are reported and close it.
                if (number < 10 || number > 150) {
                    ToastUtils.showRes(R.string.number_out_of_range);
                } else {
                    if (stringCallback != null) {
                        // The stripped text is passed rather than the parsed number, so the caller
                        // gets the digits as typed, e.g. "042" and not "42".
                        stringCallback.onResult(num);
                    }
                    commonDialog.dismiss();
                }
            }
        });
        // 保持输入内容末尾的单位后缀
        numberEditDialogContentBinding.input.addTextChangedListener(new TextWatcher() {
            // Holds the last accepted text, unit included. Each change is compared with it to tell
            // whether the edit reached into the unit suffix.
            private String before = numberEditDialogContentBinding.input.getText().toString();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
                // The watcher detaches itself while it calls setText or setSelection, so its own
                // rewrites do not re-enter onTextChanged. It is reattached at the end of every
                // path.
                numberEditDialogContentBinding.input.removeTextChangedListener(this);
                // Text that is only the unit means all digits were deleted, so the field is
                // cleared completely.
                if (unit.equals(charSequence.toString())) {
                    this.before = "";
                    numberEditDialogContentBinding.input.setText(this.before);
                } else if (TextUtils.isEmpty(charSequence.toString()) || charSequence.toString().endsWith(unit)) {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        int valLength = charSequence.toString().length() - unit.length();
                        if (valLength >= start && valLength >= 0) {
                            numberEditDialogContentBinding.input.setSelection(valLength);
                        }
                    }
                    this.before = charSequence.toString();
                } else if (TextUtils.isEmpty(this.before)) {
                    this.before = charSequence.toString() + unit;
                    numberEditDialogContentBinding.input.setText(this.before);
                    numberEditDialogContentBinding.input.setSelection(charSequence.toString().length());
                } else {
                    // Here the new text no longer ends with the unit. position is the digit count
                    // of the last accepted text, so any index at or past it falls inside the unit.
                    int position = this.before.length() - unit.length();
                    // Equal lengths mean a replacement. If it started inside the unit, the
                    // previous text is restored and the cursor is put after the digits. A
                    // replacement that starts among the digits is left as typed, and before is not
                    // updated.
                    if (this.before.length() == charSequence.toString().length()) {
                        if (start >= position && start <= this.before.length()) {
                            numberEditDialogContentBinding.input.setText(this.before);
                            if (position >= 0) {
                                numberEditDialogContentBinding.input.setSelection(position);
                            }
                        }
                    } else {
                        // A length change that broke the unit is turned into an edit of the
                        // digits. An insertion appends the typed character, read at start, after
                        // the old digits; a deletion drops the last digit. From 60 plus the unit,
                        // deleting a unit character gives 6 plus the unit, and typing 5 inside the
                        // unit gives 605 plus the unit.
                        String nmu = this.before.substring(0, position);
                        if (this.before.length() < charSequence.toString().length()) {
                            nmu = nmu + charSequence.toString().substring(start, start + 1);
                        } else if (nmu.length() <= 1) {
                            nmu = "";
                        } else {
                            nmu = nmu.substring(0, nmu.length() - 1);
                        }
                        if (!TextUtils.isEmpty(nmu)) {
                            this.before = nmu + unit;
                        } else {
                            this.before = "";
                        }
                        numberEditDialogContentBinding.input.setText(this.before);
                        if (!TextUtils.isEmpty(this.before)) {
                            numberEditDialogContentBinding.input.setSelection(nmu.length());
                        }
                    }
                }
                numberEditDialogContentBinding.input.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        commonDialog.setNegativeButtonRes(R.string.cancel, v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 列表选择弹窗
    public static void showListDialog(final Context context, String title, String[] items, final int position, final PositionCallback positionCallback) {
        // Arrays.asList wraps items as a fixed-size list view. positionCallback is called without
        // a null check, so it must be non-null.
        final StringListAdapter adapter = new StringListAdapter(java.util.Arrays.asList(items), context);
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setLayoutType(11, false);
        commonDialog.setDismissible(true);
        commonDialog.getListView().setAdapter(adapter);
        commonDialog.setTitleText(title);
        commonDialog.setPositiveButtonRes(R.string.cancel, v -> commonDialog.dismiss());
        // With more than three items, the list is capped at three row heights and scrolls. For
        // example, a 48 px row height with 5 items gives a 144 px list. Three or fewer items keep
        // the list's own height.
        if (items.length > 3) {
            commonDialog.setListHeight(context.getResources().getDimensionPixelSize(R.dimen.list_item_height) * 3);
        }
        commonDialog.getListView().setOnItemClickListener((parent, view, clickedPosition, id) -> {
            Logs.debug("onItemClick  position: " + clickedPosition);
            positionCallback.onItemSelected(clickedPosition);
            // The callback runs first, and the close follows through CommonDialog.dismissDelayed
            // with 100 ms.
            commonDialog.dismissDelayed(100);
        });
        // The initial selection is posted 100 ms later, so it is applied after show() below has
        // run. position is not range-checked here.
        commonDialog.getListView().postDelayed(() -> commonDialog.getListView().setSelection(position), 100);
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 数字选择弹窗
    public static void showNumberPicker(Context context, String title, int minValue, int maxValue, int defaultValue, final ValueCallback2 valueCallback2) {
        // The picker is built in code. Its divider is tinted by reflection before it becomes the
        // dialog's view.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        NumberPicker numberPicker = new NumberPicker(context);
        tintNumberPickerDivider(numberPicker, context);
        alertDialog.setTitle(title);
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(defaultValue);
        alertDialog.setView(numberPicker);
        // A one-element array lets the anonymous listener change a value captured from this
        // method. It starts at defaultValue, so confirming without scrolling reports the default.
        final int[] valueTemp = new int[]{defaultValue};
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                valueTemp[0] = newVal;
            }
        });
        // This button has no listener. AlertDialog closes itself on a button click, so cancel just
        // closes without a callback.
        alertDialog.setNegativeButton("\u53d6\u6d88", null);
        alertDialog.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The id is always 0, and the value is passed as a decimal string; for example, 42
                // becomes "42".
                valueCallback2.onValue(0, valueTemp[0] + "");
            }
        });
        // Not cancelable, and the key listener also consumes back, so only the two buttons close
        // the picker.
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        alertDialog.show();
    }

    // 通过反射设置 NumberPicker 分割线颜色
    private static void tintNumberPickerDivider(NumberPicker numberPicker, Context context) {
        // The field is written once per child view, so a picker with no children keeps its default
        // divider.
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                // Writes the private mSelectionDivider field of the picker's runtime class. If
                // that field is missing or cannot be set, the exception is only logged and the
                // divider stays unchanged.
                Field selectionDivider = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.picker_divider));
                selectionDivider.set(numberPicker, colorDrawable);
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }

    // 倒计时弹窗，10 秒后自动关闭
    public static void showCountdownDialog(final Context context, String message, final PositiveCallback positiveCallback) {
        // The timer and the dialog are linked both ways: the dismiss listener cancels the timer,
        // and the timer's onFinish dismisses the dialog.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(6, false);
        final DialogCountDownContentBinding dialogCountDownContentBinding = DialogCountDownContentBinding.inflate(LayoutInflater.from(context));
        commonDialog.setContentLayout(dialogCountDownContentBinding.getRoot(), true);
        dialogCountDownContentBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // positiveCallback must be non-null here. It runs before dismiss, and dismiss then
                // cancels the timer through the dismiss listener.
                positiveCallback.onPositive();
                commonDialog.dismiss();
            }
        });
        dialogCountDownContentBinding.messageView.setText(context.getString(R.string.countdown_message, message));
        // Runs 10 seconds in total with one tick per second. Each tick writes the whole seconds
        // left into the countdown view.
        final CountDownTimer countDownTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onFinish() {
                dialogCountDownContentBinding.countdownView.setText(context.getString(R.string.countdown_seconds, 10));
                // onFinish runs only if the dialog was not closed earlier. Any exception from
                // dismiss is logged and not rethrown.
                try {
                    commonDialog.dismiss();
                } catch (Exception e) {
                    Logs.infoWithTag("DialogUtils", "onFinish exception:" + e.getMessage());
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is the remaining time. Integer division truncates, so 9999 ms
                // shows 9.
                dialogCountDownContentBinding.countdownView.setText(String.format(context.getString(R.string.countdown_seconds), (int) (millisUntilFinished / 1000)));
            }
        };
        // Started before show(). Replacing the dismiss listener set on the next line would leave
        // the timer running after a manual close.
        countDownTimer.start();
        commonDialog.setOnDismissListener(dialog -> countDownTimer.cancel());
        commonDialog.show();
    }

    // 创建 MaterialDialog
    public static MaterialDialog createMaterialDialog(Context context, int themeType) {
        // themeType is passed to content(), so it must be a string resource id. progress(true, 0)
        // shows an indeterminate spinner, and cancelable(false) leaves closing to the caller.
        return new MaterialDialog.Builder(context)
                .content(themeType)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    // 生日日期选择
    @SuppressLint("NewApi")
    public static void showDatePicker(final Context context, final int id, final ValueCallback2 valueCallback2) {
        // The picker opens on today's date, and setMaxDate below rules out future dates. Only a
        // confirmed date reaches valueCallback2, through onDateSet.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, 3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so 1 is added (month 0 becomes 1).
                        // Parts are not zero-padded, which gives the year-M-d form that
                        // parseDateToNumber reads.
                        String date = year + "-" + (month + 1) + "-" + day;
                        valueCallback2.onValue(id, date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("选择生日");
        // getDatePicker() exists only from HONEYCOMB on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        datePickerDialog.show();
    }

    // 时间选择器
    public static void showTimePicker(final Context context, String title, final int id, final ValueCallback2 valueCallback2) {
        // context must be an AppCompatActivity, because it is cast to reach the support
        // FragmentManager. The wheels show year, month and day, are not cyclic, start at the
        // current time, and run from the value parsed by parseDateToNumber up to now. The empty
        // unit texts leave the wheels without suffixes.
        DialogFragment mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(new TimePickerListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The picked time in milliseconds is formatted by DateUtils.formatDate and
                        // reported with the caller's id.
                        valueCallback2.onValue(id, DateUtils.formatDate(millseconds));
                    }
                })
                .setTitleStringId(title)
                .setCyclic(false)
                .setCancelStringId(context.getString(R.string.cancel))
                .setSureStringId(context.getString(R.string.confirm))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(context.getResources().getColor(R.color.time_picker_theme))
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(parseDateToNumber("1990-1-1"))
                .setMaxMillseconds(new Date().getTime())
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.time_picker_selected_text))
                .setWheelItemTextNormalColor(context.getResources().getColor(android.R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Not cancelable, so only the picker's own cancel and confirm buttons close it. It is
        // shown as a fragment with an empty tag.
        mDialogYearMonthDay.setCancelable(false);
        mDialogYearMonthDay.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
    }

    // 带标题的确认对话框
    public static void showInfoDialog(Context context, String title, String message, final PositiveCallback positiveCallback) {
        // Shows a title and a message. A null positiveCallback makes confirm just close the
        // dialog, and cancel never reports.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        commonDialog.setTitleText(title);
        commonDialog.setMessage(message);
        commonDialog.setPositiveButton(context.getString(R.string.confirm), v -> {
            if (positiveCallback != null) {
                positiveCallback.onPositive();
            }
            commonDialog.dismiss();
        });
        commonDialog.setNegativeButton(context.getString(R.string.cancel), v -> commonDialog.dismiss());
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 双按钮确认对话框
    public static void showTwoButtonDialog(Context context, String title, String message, final PositiveCallback positiveCallback) {
        // Uses ConfirmDialog and its listener instead of CommonDialog. Both listener methods end
        // by dismissing.
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setConfirmText(context.getResources().getString(R.string.confirm));
        dialog.setCancelText(context.getResources().getString(R.string.cancel));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (positiveCallback != null) {
                    positiveCallback.onPositive();
                }
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 带有标题，提示内容与左右两个按钮的对话框
    public static void showQuestionDialog(Context context, String title, String message, final PositiveCallback positiveCallback, final NegativeCallback negativeCallback) {
        // Each button runs its own optional callback and then dismisses. Either callback may be
        // null.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        commonDialog.setTitleText(title);
        commonDialog.setMessage(message);
        commonDialog.setPositiveButton(context.getString(R.string.confirm), v -> {
            if (positiveCallback != null) {
                positiveCallback.onPositive();
            }
            commonDialog.dismiss();
        });
        commonDialog.setNegativeButton(context.getString(R.string.cancel), v -> {
            if (negativeCallback != null) {
                negativeCallback.onNegative();
            }
            commonDialog.dismiss();
        });
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    // 左右按钮文字可定制，为空时使用默认文字
    public static void showCustomButtonDialog(Context context, String title, String message, String positiveButton, String negativeButton, final PositiveCallback positiveCallback) {
        // Only the positive button reports; the negative one just closes the dialog.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setDismissible(true).setLayoutType(0, false);
        commonDialog.setTitleText(title);
        commonDialog.setMessage(message);
        commonDialog.setPositiveButton(TextUtils.isEmpty(positiveButton) ? context.getString(R.string.confirm) : positiveButton, v -> {
            if (positiveCallback != null) {
                positiveCallback.onPositive();
            }
            commonDialog.dismiss();
        });
        commonDialog.setNegativeButton(TextUtils.isEmpty(negativeButton) ? context.getString(R.string.cancel) : negativeButton, v -> {
            commonDialog.dismiss();
        });
        commonDialog.setOnDismissListener(dialog -> {
        });
        commonDialog.show();
    }

    public interface StringCallback {
        void onResult(String value);
    }

    /**
     * Lets a caller implement onMessageChange instead of onResult. The default onResult forwards
     * each result to it, so such a listener can be passed wherever a StringCallback is expected.
     */
    public interface OnMessageChangeListener extends StringCallback {
        void onMessageChange(String value);

        @Override
        default void onResult(String value) {
            onMessageChange(value);
        }
    }

    /**
     * The same adapter pattern for ValueCallback2: onValue forwards the id and value unchanged to
     * onPicked.
     */
    public interface PickerCallback extends ValueCallback2 {
        void onPicked(int which, String value);

        @Override
        default void onValue(int id, String value) {
            onPicked(id, value);
        }
    }

    /**
     * Delegates to showTwoButtonDialog with the same arguments.
     */
    public static void showConfirmDialog(Context context, String title, String message, final PositiveCallback positiveCallback) {
        showTwoButtonDialog(context, title, message, positiveCallback);
    }

    /**
     * This overload goes to showQuestionDialog instead, so the two showConfirmDialog overloads
     * show different dialog classes.
     */
    public static void showConfirmDialog(Context context, String title, String message, final PositiveCallback positiveCallback, final NegativeCallback negativeCallback) {
        showQuestionDialog(context, title, message, positiveCallback, negativeCallback);
    }

    /**
     * Delegates to showMessageDialog.
     */
    public static void showTipDialog(Context context, String message) {
        showMessageDialog(context, message);
    }

    /**
     * A shown, non-cancelable progress dialog with the given text.
     */
    public static MaterialDialog showLoadingDialog(Context context, int messageRes) {
        // The caller owns the returned dialog and must dismiss it, since it cannot be cancelled.
        MaterialDialog dialog = createMaterialDialog(context, messageRes);
        dialog.show();
        return dialog;
    }

    /**
     * The gender dialog reports 1 or 0 through this.
     */
    public interface IntCallback {
        void onSelected(int value);
    }

    /**
     * The list dialog reports the clicked row index through this.
     */
    public interface PositionCallback {
        void onItemSelected(int position);
    }

    /**
     * id is echoed from the caller, or fixed at 0 by the number picker, so one callback can serve
     * several fields.
     */
    public interface ValueCallback2 {
        void onValue(int id, String value);
    }

    public interface PositiveCallback {
        void onPositive();
    }

    public interface NegativeCallback {
        void onNegative();
    }

  /**
   * Scales the color's existing alpha rather than replacing it, and keeps RGB. For example, opaque
   * 255 with 0.4 gives round(102.0) = 102, and alpha 128 with 0.4 gives round(51.2) = 51.
   */
  public static int withAlpha(int color, float alpha) {
    return Color.argb(Math.round(alpha * (float)Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
  }

  public static ColorStateList getColorStateList(Context context, int color) {
    TypedValue tv = new TypedValue();
    context.getResources().getValue(color, tv, true);
    // A resource holding a plain color int becomes a two-state list with a faded disabled state.
    // Any other resource, such as a selector, is loaded as a ColorStateList: through Resources on
    // API 22 and below, through Context above that.
    return tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT ? createColorStateList(context, tv.data) : (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ? context.getResources().getColorStateList(color) : context.getColorStateList(color));
  }

  public static ColorStateList createColorStateList(Context context, int color) {
    int fallBackButtonColor = getColorAttr(context, android.R.attr.textColorPrimary);
    // A color of 0 is replaced by the theme's textColorPrimary.
    if (color == 0) {
      color = fallBackButtonColor;
    }

    // The disabled state comes first because a ColorStateList returns the first matching entry.
    // The empty state set matches every state, so it must come last.
    int[][] states = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]};
    // The disabled state uses 40% of the color's alpha; for example, 255 becomes 102.
    int[] colors = new int[]{withAlpha(color, 0.4F), color};
    return new ColorStateList(states, colors);
  }

  public static int getColor(Context context, int color) {
    return ContextCompat.getColor(context, color);
  }

  public static int getHintColor(Context context) {
    // Opaque black or white at 0.3 gives 76.5, which rounds to an alpha of 77.
    int primaryColor = getColorAttr(context, android.R.attr.textColorPrimary);
    // Black or white is picked by whether the primary color is dark, then given 30% alpha.
    return withAlpha(isColorDark(primaryColor) ? Color.BLACK : Color.WHITE, 0.3F);
  }

  /**
   * Encodes gravity as the integers getGravityAttr decodes: CENTER is 1, END is 2, and START or
   * any other value is 0.
   */
  private static int toGravityValue(GravityEnum gravity) {
    switch(gravity) {
      case CENTER:
        return 1;
      case END:
        return 2;
      case START:
      default:
        return 0;
    }
  }

  /**
   * Does nothing unless dialog.getInputEditText() is non-null or an InputMethodManager is found. Uses the focused
   * view's window token, falling back to dialog.getView()'s token.
   */
  public static void hideKeyboard(final DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
    // dialogInterface must be a MaterialDialog, or the cast throws. A dialog without an input
    // field is left alone.
    final MaterialDialog dialog = (MaterialDialog)dialogInterface;
    if (dialog.getInputEditText() != null) {
      InputMethodManager imm = (InputMethodManager)builder.getContext().getSystemService("input_method");
      if (imm == null) {
        return;
      }

      // The focused view's token is tried first. If nothing has focus, the dialog root view's
      // token is used.
      View view = dialog.getCurrentFocus();
      IBinder binder;
      if (view != null) {
        binder = view.getWindowToken();
      } else {
        binder = dialog.getView().getWindowToken();
      }

      // A null token means the view is not attached to a window, so there is no keyboard to hide.
      if (binder != null) {
        imm.hideSoftInputFromWindow(binder, 0);
      }
    }

  }

  public static boolean isColorDark(int color) {
    // Brightness weights red, green and blue by 0.299, 0.587 and 0.114. Darkness of 0.5 or more
    // counts as dark. For example, grey 127 gives about 0.502 (dark), and grey 128 gives about
    // 0.498 (light).
    double darkness = 1.0D - (0.299D * (double)Color.red(color) + 0.587D * (double)Color.green(color) + 0.114D * (double)Color.blue(color)) / 255.0D;
    return !(darkness < 0.5D);
  }

  public static <T> boolean contains(T target, T[] array) {
    // A null or empty array returns false.
    if (array != null && array.length != 0) {
      for (T element : array) {
        // Compares with element.equals(target), so array elements must be non-null. A null target
        // never matches.
        if (element.equals(target)) {
          return true;
        }
      }

      return false;
    } else {
      return false;
    }
  }

  public static ColorStateList resolveColorStateList(Context context, int resId, ColorStateList def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    // The TypedArray is recycled in finally, which covers each early return.
    try {
      TypedValue value = a.peekValue(0);
      // The theme does not set the attribute, so def is returned.
      if (value == null) {
        return def;
      }

      // A plain color becomes a list with a 40%-alpha disabled state. Any other value is read as a
      // color state list, and def is used if none resolves.
      if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        return createColorStateList(context, value.data);
      }

      ColorStateList stateList = a.getColorStateList(0);
      if (stateList != null) {
        return stateList;
      }

      return def;
    } finally {
      a.recycle();
    }
  }

  public static boolean getBooleanAttr(Context context, int resId) {
    // An attribute the theme does not set yields false.
    return getBooleanAttrOrDefault(context, resId, false);
  }

  public static boolean getBooleanAttrOrDefault(Context context, int resId, boolean def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      return a.getBoolean(0, def);
    } finally {
      a.recycle();
    }
  }

  public static int getColorAttr(Context context, int resId) {
    // An attribute the theme does not set yields 0, which createColorStateList then replaces with
    // textColorPrimary.
    return getColorAttrOrDefault(context, resId, 0);
  }

  public static int getColorAttrOrDefault(Context context, int resId, int def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      return a.getColor(0, def);
    } finally {
      a.recycle();
    }
  }

  public static int getDimensionPixelSizeAttr(Context context, int resId) {
    // An attribute the theme does not set yields -1.
    return getDimensionPixelSizeAttrOrDefault(context, resId, -1);
  }

  private static int getDimensionPixelSizeAttrOrDefault(Context context, int resId, int def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      return a.getDimensionPixelSize(0, def);
    } finally {
      a.recycle();
    }
  }

  public static Drawable getDrawableAttr(Context context, int resId) {
    return getDrawableAttrOrDefault(context, resId, null);
  }

  private static Drawable getDrawableAttrOrDefault(Context context, int resId, Drawable def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      Drawable drawable = a.getDrawable(0);
      // Returns the theme drawable when there is one, otherwise def. When def is null, the result
      // is the null drawable, so the whole expression equals drawable != null ? drawable : def.
      return drawable != null || def == null ? drawable : def;
    } finally {
      a.recycle();
    }
  }

  public static GravityEnum getGravityAttr(Context context, int resId, GravityEnum def) {
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{resId});

    try {
      // The default is encoded through toGravityValue, so an unset attribute decodes back to def.
      // Any stored value other than 1 or 2 gives START.
      switch(a.getInt(0, toGravityValue(def))) {
        case 1:
          return GravityEnum.CENTER;
        case 2:
          return GravityEnum.END;
        default:
          return GravityEnum.START;
      }
    } finally {
      a.recycle();
    }
  }

  public static String getStringAttr(Context context, int resId) {
    TypedValue outValue = new TypedValue();
    // The true argument follows references, so an attribute that points at a string resource
    // yields that string's text.
    context.getTheme().resolveAttribute(resId, outValue, true);
    return (String)outValue.string;
  }

  public static void setBackgroundCompat(View view, Drawable d) {
    // View.setBackground exists only from JELLY_BEAN on, so older levels use
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackgroundDrawable(d);
    } else {
      view.setBackground(d);
    }

  }

  public static void showKeyboard(final DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
    final MaterialDialog dialog = (MaterialDialog)dialogInterface;
    if (dialog.getInputEditText() != null) {
      // Posted to the input field's queue, so focus and the keyboard request run after the current
      // pass of the UI thread. Without an input field nothing happens.
      dialog.getInputEditText().post(new Runnable() {
        public void run() {
          dialog.getInputEditText().requestFocus();
          InputMethodManager imm = (InputMethodManager)builder.getContext().getSystemService("input_method");
          // The keyboard request is skipped when no InputMethodManager is available.
          if (imm != null) {
            imm.showSoftInput(dialog.getInputEditText(), 1);
          }

        }
      });
    }

  }
}
