/*
 * Collects the back button, tabs, settings text and pager of the task main layout by id under its
 * LinearLayout root. The constructor does every lookup once, and none is checked, so any field is
 * null when its id is missing from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import cn.dradaria.care.R;

/**
 * View binding of activity_task_main.
 */
public final class TaskMainBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TabLayout tabLayout;
    /**
     * The settings button is a TextView in this layout, not a Button.
     */
    public final TextView settingButton;
    public final ViewPager2 viewPager;

    private TaskMainBinding(View root) {
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        settingButton = root.findViewById(R.id.setting_button);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaskMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true this calls addView on parent, so parent must then be non-null.
        // Inflating with attach off still gives the root layout params from the parent.
        View root = inflater.inflate(R.layout.activity_task_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskMainBinding bind(View root) {
        return new TaskMainBinding(root);
    }
}
