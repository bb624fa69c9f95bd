/*
 * Builds the schedule screen from a date strip fragment for fourteen days starting today and an
 * info fragment. The info fragment is replaced whenever ScheduleController's selected date
 * changes. The presenter is made once in initView and detached in onDestroy, which disposes its
 * open requests.
 */
package cn.dradaria.care.activities.schedule;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleApi;

/**
 * The schedule: a calendar of the next two weeks above the reminders of the chosen day. Both
 * parts reach the reminders through this screen's presenter and ScheduleController.
 */
public class ScheduleMainActivity extends RxBaseActivity implements CreateTaskView {
    private static final int DAYS = 14;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    SchedulePresenter presenter;

    @Override
    public void initView() {
        if (presenter == null) {
            presenter = new SchedulePresenter(ScheduleApi.create(MyApplication.getAppComponent()),
                    MyApplication.getAppComponent().getUserManager());
            presenter.attach(this);
        }
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.schedule_reminder), getResources().getColor(R.color.colorNormal));
        titlebar.setLeftImgClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        setContentView(View.inflate(this, R.layout.activity_schedule_main, null));
        ScheduleController controller = ScheduleController.getInstance();
        long today = controller.getTodayTime();
        List<Long> dates = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            // Half a day is added before truncating to midnight, so a 23- or 25-hour day around a
            // clock change still lands on the right date. For i = 1, today's midnight plus 36
            // hours falls on the next day, whose midnight is kept.
            dates.add(ScheduleController.dayStart(today + i * DAY_MILLIS + DAY_MILLIS / 2));
        }
        // commitNow attaches the date fragment at once, before the selected date is first set
        // below.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.date_container, ScheduleDateFragment.newInstance(dates))
                .commitNow();
        controller.getSelectedDate().observe(this, date -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.info_container, ScheduleInfoFregment.newInstance(date))
                .commit());
        // The controller is a shared singleton, so its LiveData may still hold a date from an
        // earlier visit. Setting today before the activity starts makes today the first date the
        // observer receives.
        controller.getSelectedDate().setValue(today);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null argument resolves to the presenter's more specific attach(CreateTaskView)
        // overload, which clears the screen and disposes open requests.
        presenter.attach(null);
    }
}
