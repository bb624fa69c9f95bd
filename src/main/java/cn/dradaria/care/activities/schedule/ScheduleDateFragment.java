/*
 * Shows a list of dates in a seven-column grid, with the selected date kept in
 * ScheduleController's shared selectedDate value. A click writes to that shared value, and the
 * observer pushes each change back into the adapter. Other screens observing the same controller
 * can therefore see the same selection.
 */
package cn.dradaria.care.activities.schedule;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.DateFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDateFragment extends Fragment {
    DateFragmentBinding binding;
    private final String TAG = "ScheduleDateFragment";

    private DateAdapter dateAdapter;
    private List dates = new ArrayList<Long>();

    private void setSelectedDate(Long date) {
        Log.i(TAG,"setSelectedDate:" + date);
        dateAdapter.select(date);
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the list directly in the field rather than in fragment arguments. Its contents are
     * carried across configuration changes only because onCreate retains the instance.
     */
    public static ScheduleDateFragment newInstance(List dates) {
        ScheduleDateFragment fragment = new ScheduleDateFragment();
        fragment.dates = dates;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DateFragmentBinding.inflate(inflater);
        binding.rvDates.setLayoutManager(new GridLayoutManager(getContext(),7));
        dateAdapter = new DateAdapter(getContext(),this.dates);
        dateAdapter.setOnItemClickListener(new DateAdapter.OnDateClickListener() {
            @Override
            public void onItemClick(View view, int position, Long data) {
                Log.i(TAG,"onItemClick data:" + data);
                // dates before the earliest selectable day are ignored
                if (ScheduleController.getInstance().getTodayTime() <= data) {
                    ScheduleController.getInstance().getSelectedDate().setValue(data);
                }
            }
        });
        binding.rvDates.setAdapter(dateAdapter);
        // Observes with the view lifecycle owner, so the observer is removed when this view is
        // destroyed and a recreated view does not register twice.
        ScheduleController.getInstance().getSelectedDate().observe(getViewLifecycleOwner(), date -> {
            setSelectedDate((Long)date);
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
