/*
 * Base fragment holding the title that TaskMainActivity shows on tabs.
 */
package cn.dradaria.care.activities.task_schedule;

import androidx.fragment.app.Fragment;

public class BaseTaskFragment extends Fragment {
    String title;
    public String getTitle() {
        return title;
    }

}
