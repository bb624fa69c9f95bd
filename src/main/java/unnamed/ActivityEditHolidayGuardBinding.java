/*
 * Inflates or wraps the activity_edit_holiday_guard layout and resolves thirteen views from it:
 * the root, five row containers, their five texts, a tip text and the save button. inflate creates
 * the view tree and hands it to bind. bind looks up each child through required and passes them to
 * the private constructor, so a binding exists only when every child was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/** View binding of layout activity_edit_holiday_guard: the views its screen uses. */
public final class ActivityEditHolidayGuardBinding {
    /**
     * Kept private and exposed only through getRoot, so callers cannot swap the root after
     * binding.
     */
    private final LinearLayout rootView;
    public final LinearLayout wifiLayout;
    public final TextView wifiText;
    public final LinearLayout nameLayout;
    public final TextView nameText;
    public final LinearLayout enterTimeLayout;
    public final TextView enterTimeText;
    public final LinearLayout leaveTimeLayout;
    public final TextView leaveTimeText;
    public final LinearLayout periodLayout;
    public final TextView periodText;
    public final TextView timeTipText;
    public final Button saveButton;

    /**
     * Private, so instances come only from bind. Arguments arrive in the order the fields are
     * declared.
     */
    private ActivityEditHolidayGuardBinding(LinearLayout rootView, LinearLayout wifiLayout, TextView wifiText, LinearLayout nameLayout, TextView nameText, LinearLayout enterTimeLayout, TextView enterTimeText, LinearLayout leaveTimeLayout, TextView leaveTimeText, LinearLayout periodLayout, TextView periodText, TextView timeTipText, Button saveButton) {
        this.rootView = rootView;
        this.wifiLayout = wifiLayout;
        this.wifiText = wifiText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.enterTimeLayout = enterTimeLayout;
        this.enterTimeText = enterTimeText;
        this.leaveTimeLayout = leaveTimeLayout;
        this.leaveTimeText = leaveTimeText;
        this.periodLayout = periodLayout;
        this.periodText = periodText;
        this.timeTipText = timeTipText;
        this.saveButton = saveButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditHolidayGuardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout parameters from it. Attaching
     * is done separately by addView below. When attachToParent is true, parent must be non-null,
     * or addView throws NullPointerException.
     */
    public static ActivityEditHolidayGuardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_holiday_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditHolidayGuardBinding bind(View rootView) {
        // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
        // The lookups run left to right, so the first missing id is the one reported.
        return new ActivityEditHolidayGuardBinding((LinearLayout) rootView, required(rootView, R.id.layout_wifi), required(rootView, R.id.wifi_text), required(rootView, R.id.layout_name), required(rootView, R.id.name_text), required(rootView, R.id.layout_enter_time), required(rootView, R.id.enter_time_text), required(rootView, R.id.layout_leave_time), required(rootView, R.id.leave_time_text), required(rootView, R.id.layout_period), required(rootView, R.id.period_text), required(rootView, R.id.time_tip_text), required(rootView, R.id.btn_save));
    }

    /**
     * V is inferred from the constructor parameter each call feeds. A found view of another class
     * fails with ClassCastException where the value is used, not inside this method.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its full resource name for the message. It throws
            // Resources.NotFoundException if the id is unknown to the resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
