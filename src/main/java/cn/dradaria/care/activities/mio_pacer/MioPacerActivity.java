/*
 * Shows one day's step count, target, calories, distance and a progress ring for the current
 * device, and lets the user move between days and set today's step target. Dependencies arrive
 * through MioPacerComponent in onCreate, which must run before the first presenter.getPacerData
 * call because presenter and session are filled by that injection. Every date change (arrow clicks
 * or a calendar pick) updates the shared selectedDate, toggles the edit controls and the date
 * navigation row, then asks the presenter for that day; the presenter answers through
 * showPacerData or showEmptyData. Target edits go from the dialog to submitTarget to
 * presenter.setTargetStep, and onTargetSaved then reloads the selected day.
 */
package cn.dradaria.care.activities.mio_pacer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.moc_pacerborad.MocBoradActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.MicPacerResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CalendarPopupWindow;
import com.lk.baselibrary.customview.CalendarView;
import com.lk.baselibrary.customview.CircleProgreseView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.InputDialog;
import unnamed.MioPacerBinding;
import unnamed.MioPacerPresenter;
import unnamed.MioPacerView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.LifecycleHolder2;
import unnamed.ScreenUtil;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class MioPacerActivity extends BasePresenterActivity<MioPacerPresenter> implements MioPacerView, TitlebarView.OnTitlebarClickListener, CalendarView.OnDateSelectListener {
    UserManager session;
    MyDataBase database;
    TextView stepCountText;
    TextView targetText;
    TextView calorieText;
    TextView distanceText;
    CircleProgreseView circleProgress;
    LinearLayout dateNavLayout;
    LinearLayout setTargetLayout;
    TextView dateText;
    ImageView editIcon;


    /**
     * Day currently shown. It starts at creation time and is replaced either by a calendar pick,
     * which can carry any time of day, or by arrow navigation, which parses through dateFormat and
     * so lands on local midnight.
     */
    private Date selectedDate = new Date();
    /**
     * Built in onCreate. The arrow branches of setUpTraget parse through it, so it must exist
     * before those clicks. It uses the default locale and time zone.
     */
    private SimpleDateFormat dateFormat;
    RelativeLayout circleContainer;

    private CalendarPopupWindow datePopup;
    private InputDialog targetDialog;

    private MioPacerBinding binding;

    public MioPacerActivity() {
        System.currentTimeMillis();
    }

    /**
     * Called only from the dialog's confirm handler, which passes either an empty string or text
     * already known to parse as a non-negative int. The empty case only prompts the user.
     */
    private void submitTarget(String targetSteps) {
        if (TextUtils.isEmpty(targetSteps)) {
            showToast("请先输入目标步数");
        } else {
            presenter.setTargetStep(Integer.parseInt(targetSteps), session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(), session.getCurrentDevice().getImei());
        }
    }

    /**
     * Target editing is offered only for today. The pencil icon and the clickable target row are
     * shown and enabled together, or hidden and disabled together.
     */
    private void setEditEnabled(boolean isEnabled) {
        if (isEnabled) {
            editIcon.setVisibility(View.VISIBLE);
            setTargetLayout.setEnabled(true);
        } else {
            editIcon.setVisibility(View.GONE);
            setTargetLayout.setEnabled(false);
        }
    }

    @Override
    public void onTargetSaved(String text) {
        // Updates the views on the UI thread, then reloads the selected day so the step count,
        // progress and other figures match the new target.
        runOnUiThread(() -> {
            targetText.setText(text);
            showToast("今日目标步数设置成功");
            presenter.getPacerData(session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(), DateFormat.format("yyyy-MM-dd", selectedDate).toString(), session.getCurrentDevice().getImei());

        });
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showText(text);
    }

    @Override
    public int getTitleRes() {
        return R.string.moc_pacer_title;
    }

    @Override
    public void onLeftClick() {
    }

    // Day before ("last") or after ("next") the selected date; any other direction yields the epoch.
    public String shiftDate(String direction) {
        long time = this.selectedDate.getTime();
        long timeInMillis = 0L;

        if (direction.equals("last")) {
            timeInMillis = time - 86400000L;
        }

        if (direction.equals("next")) {
            timeInMillis = time + 86400000L;
        }

        // The time of day is dropped here. Callers parse the string back with dateFormat, which
        // yields local midnight of that date.
        return DateFormat.format("yyyy-MM-dd", timeInMillis).toString();
    }


    public void showTargetDialog(String title, String inputText, String hint, int type, InputDialog.InputConfirmListener input, InputDialog.DismissListener dismiss) {
        // Replaces any earlier dialog kept in targetDialog. The dialog always opens in mode 101
        // with numeric keyboard input, prefilled with inputText.
        targetDialog = new InputDialog(this);
        targetDialog
                .setMode(101)
                .setTitle(title)
                .setInputText(inputText)
                .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                .setHint(hint)
                .setConfirmListener(input)
                .setDismissListener(dismiss);
        targetDialog.show();
    }


    @Override
    public void showEmptyData(MicPacerResponse datas) {
        // Resets every figure and the ring to zero, which is the same text showPacerData produces
        // for a response without a data block.
        stepCountText.setText("0");
        targetText.setText("0");
        calorieText.setText("0.0");
        distanceText.setText("0.0");
        circleProgress.setProgress(0.0F);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first so the view fields below point at the shown layout before
        // the listeners and injection use them.
        binding = MioPacerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dateNavLayout = binding.dateNavLayout;
        dateText = binding.dateText;
        stepCountText = binding.stepCountText;
        setTargetLayout = binding.setTargetLayout;
        calorieText = binding.calorieText;
        distanceText = binding.distanceText;
        targetText = binding.targetText;
        circleProgress = binding.circleProgress;
        circleContainer = binding.circleContainer;
        editIcon = binding.editIcon;

        // All four click sources share setUpTraget, which branches on the clicked view's id.
        setTargetLayout.setOnClickListener(this::setUpTraget);
        this.binding.previousDayButton.setOnClickListener(this::setUpTraget);
        this.binding.dateNavLayout.setOnClickListener(this::setUpTraget);
        this.binding.dateButton.setOnClickListener(this::setUpTraget);

        // Injection fills presenter, session and database. Everything below that touches them
        // depends on this running first.
        MioPacerComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new LifecycleHolder2(this, this))
                .setNetworkModule(new NetworkModule())
                .build()
                .inject(this);

        String formattedDate = DateFormat.format("yyyy-MM-dd", selectedDate).toString();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The screen opens on today, so the navigation row starts disabled, the same state the
        // other date changes set when today is selected.
        this.dateNavLayout.setEnabled(false);
        // Tapping this right title text reaches onRightClick, which opens MocBoradActivity.
        titlebar.setRightTextResource(true, R.string.green_ranking);
        titlebar.setTitleBarClickListener(this);
        datePopup = new CalendarPopupWindow(this, this);
        presenter.getPacerData(session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(), formattedDate, session.getCurrentDevice().getImei());
        final  RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)circleContainer.getLayoutParams();

        // Pushes the ring down by a fifth of the screen height, for example 400 px on a 2000 px
        // tall screen.
        layoutParams.topMargin = ScreenUtil.getScreenHeight(this) / 5;
        circleContainer.setLayoutParams(layoutParams);

    }

    @Override
    public void showPacerData(MicPacerResponse pacerData) {
        // Each figure falls back to "0" or 0.0 when the data block is missing. A stored zero gives
        // the same text.
        stepCountText.setText(pacerData.getData() != null && pacerData.getData().getNum() != 0 ? pacerData.getData().getNum() + "" : "0");
        targetText.setText(pacerData.getData() != null && pacerData.getData().getTarget() != 0 ? pacerData.getData().getTarget() + "" : "0");
        calorieText.setText(Double.toString(pacerData.getData() != null && pacerData.getData().getCalorie() != 0.0 ? pacerData.getData().getCalorie() : 0.0));
        distanceText.setText(Double.toString(pacerData.getData() != null && pacerData.getData().getDistance() != 0.0 ? pacerData.getData().getDistance() : 0.0));
        if (pacerData.getData() == null) {
            circleProgress.setProgress(0.0F);
        } else if (pacerData.getData().getTarget() > 0) {
            int num = pacerData.getData().getNum();
            int target = pacerData.getData().getTarget();
            float percentage = ((float) num / (float) target);
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
            String percent = df.format(percentage);//返回的是String类型的

            int ans = (int) (Double.parseDouble(percent) * 100);
            Logs.debugWithTag("CircleProgress", ans + "");
            circleProgress.setProgress(ans);
        } else {
            int num = pacerData.getData().getNum();
            int target = pacerData.getData().getTarget();
            float percentage = ((float) num / (float) target);
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            if (target > 0) {
                String percent = df.format(percentage);//返回的是String类型的
                int ans = (int) (Double.parseDouble(percent) * 100);
                Logs.debugWithTag("CircleProgress", ans + "");
            }
            circleProgress.setProgress(0.0F);

        }

    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);

    }

    @Override
    public void onDateSelected(Date date) {
        boolean dateEnabled;
        this.selectedDate = date;
        // A selection counts as today when it lies within 24 hours of now in either direction, so
        // any time on a date less than a day before or after now qualifies.
        dateEnabled = Math.abs(date.getTime() - new Date().getTime()) < 86400000L;
        // Navigation stays enabled only for days that are in the past and not today.
        this.dateNavLayout.setEnabled(!dateEnabled && this.selectedDate.getTime() <= new Date().getTime());
        if (dateEnabled) {
            this.dateText.setText("今天");

        } else {
            this.dateText.setText(DateFormat.format("yyyy-MM-dd", selectedDate).toString());

        }
        setEditEnabled(dateEnabled);
        presenter.getPacerData(session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(), DateFormat.format("yyyy-MM-dd", date).toString(), session.getCurrentDevice().getImei());
        this.datePopup.dismiss();
    }

    /**
     * One click handler for every control. It dispatches on view id to target editing, a one-day
     * step back, a one-day step forward, or the calendar popup toggle.
     */
    public void setUpTraget(View view) {
        if (view.getId() == R.id.edit_traget) {
            boolean dateEnabled;
            // Uses the same 24-hour test as onDateSelected, so only today's target can be edited.
            dateEnabled = Math.abs(selectedDate.getTime() - new Date().getTime()) < 86400000;
            if (dateEnabled) {
                showTargetDialog("目标步数", targetText.getText().toString(), "请输入目标步数", 101, new InputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(String targetValueStr, InputDialog dia) {
                        // An unparsable entry, including a number too large for int, becomes -1
                        // and falls through to the error toast. An empty entry goes to
                        // submitTarget, which only asks for input, and the dialog stays open.
                        int targetValue;
                        try {
                            targetValue = Integer.parseInt(targetValueStr);
                        } catch (NumberFormatException e) {
                            targetValue = -1;
                        }
                        if (TextUtils.isEmpty(targetValueStr)) {
                            submitTarget(targetValueStr);
                        } else if (targetValue >= 0) {
                            submitTarget(targetValueStr);
                            dia.dismiss();
                        } else
                            Toast.makeText(context, "请输入正确的目标步数", Toast.LENGTH_SHORT).show();
                    }
                }, null);

            } else {
                ToastUtils.showTip("仅可设置今日目标步数");
            }
        } else if (view.getId() == R.id.date_nav_next) {
            // This id moves the selection one day back via shiftDate("last"). The ring is cleared
            // until new data arrives, and navigation is re-enabled first, then disabled again
            // below only if the new day is today or later.
            circleProgress.setProgress(0.0F);
            this.dateNavLayout.setEnabled(true);
            try {
                selectedDate = dateFormat.parse(shiftDate("last"));
                boolean equals = Math.abs(selectedDate.getTime() - new Date().getTime()) < 86400000L;
                if (selectedDate.getTime() >= new Date().getTime() || equals)
                    this.dateNavLayout.setEnabled(false);
                setEditEnabled(equals);
            } catch (ParseException e) {
                // On a parse failure selectedDate keeps its old value, and that same day is
                // fetched again below.
                e.printStackTrace();
            }
            presenter.getPacerData(session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(), DateFormat.format("yyyy-MM-dd", selectedDate).toString(), session.getCurrentDevice().getImei());
            // Unlike the other date paths, this label always shows the date string, never the
            // today label.
            dateText.setText(DateFormat.format("yyyy-MM-dd", selectedDate).toString());
        } else if (view.getId() == R.id.date_nav_last) {
            try {
                selectedDate = dateFormat.parse(shiftDate("next"));
                boolean equals = Math.abs(selectedDate.getTime() - new Date().getTime()) < 86400000L;
                this.dateNavLayout.setEnabled(!equals && selectedDate.getTime() <= new Date().getTime());
                if (equals) {
                    dateText.setText("今天");

                } else {
                    dateText.setText(DateFormat.format("yyyy-MM-dd", selectedDate).toString());
                }
                setEditEnabled(equals);
                presenter.getPacerData(session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(), DateFormat.format("yyyy-MM-dd", selectedDate).toString(), session.getCurrentDevice().getImei());
            } catch (ParseException e) {
                // A parse failure here skips the fetch entirely, leaving the old day on screen.
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.date) {
            // Toggles the calendar popup, anchored below calendarAnchor. A pick reaches
            // onDateSelected, which dismisses it.
            if (datePopup.isShowing()) {
                datePopup.dismiss();
            } else {
                datePopup.showAsDropDown(binding.calendarAnchor);
            }
        }
    }

    @Override
    public void onRightClick() {
        startIntent(new Intent(this, MocBoradActivity.class));


    }

}
