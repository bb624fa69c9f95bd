/*
 * Shows one day's reminders in a vertical list. The day's timestamp comes from newInstance and is
 * read back from the arguments in onCreate. onResume tells the host ScheduleMainActivity's
 * presenter to select that date. The view observes ScheduleController's refresh LiveData and
 * reloads the list only when the posted value equals this page's timestamp. Tapping an item opens
 * an editor screen chosen by reminder type, and tapping a switch asks the presenter to flip the
 * reminder's show flag. The host must be a ScheduleMainActivity, or the casts throw
 * ClassCastException.
 */
package cn.dradaria.care.activities.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.ScheduleReminderData;
import cn.dradaria.care.bean.ScheduleReminderInfo;
import cn.dradaria.care.customview.ItemSpacingDecoration;

import com.google.gson.Gson;

import unnamed.ScheduleInfoBinding;

import java.util.ArrayList;

public class ScheduleInfoFregment extends Fragment {
    ScheduleInfoBinding binding;
    private final String tag = "ScheduleInfoFregment";
    /**
     * Defaults to the current time, but newInstance and then onCreate overwrite it with the passed
     * timestamp.
     */
    private long dateTime = System.currentTimeMillis();
    private ReminderAdapter adapter;

    public static ScheduleInfoFregment newInstance(long dateTime) {
        ScheduleInfoFregment fragment = new ScheduleInfoFregment();
        // The value goes both into the field and into the arguments, because a fragment the
        // framework recreates through the no-arg constructor gets only its arguments back.
        fragment.dateTime = dateTime;
        Bundle args = new Bundle();
        args.putLong("dateTime", dateTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework uses this constructor when it recreates the fragment, so all state has to come
     * from the arguments.
     */
    public ScheduleInfoFregment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("dateTime")) {
            dateTime = getArguments().getLong("dateTime");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScheduleInfoBinding.inflate(inflater);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.reminderList.setLayoutManager(layoutManager);
        binding.reminderList.addItemDecoration(new ItemSpacingDecoration(getContext(), 4));
        // The adapter starts with no data and is filled on the first matching refresh.
        adapter = new ReminderAdapter(getContext(), null);
        adapter.setOnItemListener(new ReminderAdapter.OnReminderItemListener() {
            @Override
            public void onSwitchClick(View view, int position, ScheduleReminderInfo data) {
                // Flips the flag: an isShow of 1 is sent as 0, and any other value is sent as 1.
                if (data.getIsShow() == 1) {
                    ((ScheduleMainActivity) getActivity()).presenter.updateReminderShow(dateTime, data, 0);
                } else {
                    ((ScheduleMainActivity) getActivity()).presenter.updateReminderShow(dateTime, data, 1);
                }
            }

            @Override
            public void onItemClick(View view, int position, ScheduleReminderInfo data) {
                Log.i(tag, "onItemClick data:" + new Gson().toJson(data));
                // Type 1 opens the wake-up editor, 2 the school editor, 3 the meal editor, and 4
                // the custom editor; any other type does nothing. Only the custom editor is given
                // the tapped reminder, as the INTENT_DATA extra.
                if (data.getType() == 1) {
                    Intent intent = new Intent(getActivity(), WakeUpReminderActivity.class);
                    startActivity(intent);
                } else if (data.getType() == 2) {
                    Intent intent = new Intent(getActivity(), SchoolReminderActivity.class);
                    startActivity(intent);
                } else if (data.getType() == 3) {
                    Intent intent = new Intent(getActivity(), MealReminderActivity.class);
                    startActivity(intent);
                } else if (data.getType() == 4) {
                    Intent intent = new Intent(getActivity(), CustomizeReminderActivity.class);
                    intent.putExtra("INTENT_DATA", data);
                    startActivity(intent);
                }
            }
        });

        binding.reminderList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "ScheduleInfoFregment onDestroy dateTime:" + dateTime);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every time the page resumes, the host's presenter is told to select this fragment's
        // date.
        Log.d(tag, "ScheduleInfoFregment onResume dateTime:" + dateTime);
        super.onResume();
        ((ScheduleMainActivity) (getActivity())).presenter.selectDate(dateTime);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so callbacks stop once the view is destroyed
        // and binding is not used after that.
        ScheduleController.getInstance().getRefreshDate().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // All day pages share one refresh LiveData. A page reloads only when the posted
                // day equals its own timestamp; for example, posting 1000 updates only the page
                // created with newInstance(1000).
                if (aLong == dateTime) {
                    Log.i(tag, "onChanged dateTime:" + dateTime + " aLong:" + aLong);
                    ArrayList<ScheduleReminderInfo> dataCache = null;
                    ScheduleReminderData scheduleDate = ScheduleController.getInstance().getScheduleData(dateTime);
                    if (scheduleDate != null) {
                        dataCache = scheduleDate.getScheduleReminder();
                    }
                    Log.d(tag, "onChanged dataCache:" + new Gson().toJson(dataCache));
                    // A missing day entry and an empty list are handled the same way: the list is
                    // hidden and the empty text is shown.
                    if (dataCache == null || dataCache.size() == 0) {
                        binding.reminderList.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("");
                    } else {
                        binding.reminderList.setVisibility(View.VISIBLE);
                        binding.emptyText.setVisibility(View.GONE);
                    }
                    // The list is passed on even when it is null, so the adapter is cleared rather
                    // than left showing stale rows.
                    adapter.setData(dataCache);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }
}
