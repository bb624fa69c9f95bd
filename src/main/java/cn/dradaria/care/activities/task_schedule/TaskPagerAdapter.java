/*
 * Serves a fixed, caller-supplied list of task fragments to a ViewPager2, so each page position is
 * the list index.
 */
package cn.dradaria.care.activities.task_schedule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of the task screen: the task list and the statistics.
 */
public class TaskPagerAdapter extends FragmentStateAdapter {
    private final List<BaseTaskFragment> fragments;

    public TaskPagerAdapter(FragmentActivity activity, List<BaseTaskFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the caller's existing fragment instead of making a new one; the list order is
        // the page order.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
