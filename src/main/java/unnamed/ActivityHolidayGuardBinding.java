/*
 * Inflates or wraps activity_holiday_guard and exposes its swipeable rule list and add button.
 * inflate builds the tree and defers to bind. bind fetches both children through required before
 * the private constructor runs, so a binding exists only if both ids resolve.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import cn.dradaria.care.R;

/** View binding of layout activity_holiday_guard: the views its screen uses. */
public final class ActivityHolidayGuardBinding {
    private final LinearLayout rootView;
    public final SwipeRecyclerView ruleList;
    public final Button addButton;

    private ActivityHolidayGuardBinding(LinearLayout rootView, SwipeRecyclerView ruleList, Button addButton) {
        this.rootView = rootView;
        this.ruleList = ruleList;
        this.addButton = addButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHolidayGuardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only for layout parameters. A true attachToParent with a null parent
     * makes addView throw NullPointerException.
     */
    public static ActivityHolidayGuardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_holiday_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHolidayGuardBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. The rule list is
        // looked up first, so it is reported first if both ids are missing.
        return new ActivityHolidayGuardBinding((LinearLayout) rootView, required(rootView, R.id.rule_list), required(rootView, R.id.add_button));
    }

    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            // The message names the missing id through getResourceName, which itself throws if the
            // id is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
