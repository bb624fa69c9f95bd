/*
 * Holds the views of the activity_wakeup_reminder layout: a content area, an on/off image, two
 * rows with their time texts, a repeat row with its text, and save and delete buttons. Each is
 * found once from the inflated root, and inflate passes the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_wakeup_reminder.
 */
public final class WakeUpReminderBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentView;
    public final ImageView switchImage;
    public final LinearLayout wakeupLayout;
    public final TextView firstTimeText;
    public final LinearLayout sleepLayout;
    public final TextView secondTimeText;
    public final LinearLayout repeatLayout;
    public final TextView repeatText;
    public final Button saveButton;
    public final Button deleteButton;

    private WakeUpReminderBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root makes bind
        // throw ClassCastException.
        rootView = (LinearLayout) root;
        // The lookups are unchecked, so a view missing from the layout leaves its field null.
        contentView = root.findViewById(R.id.wakeup_content);
        switchImage = root.findViewById(R.id.iv_only_reminder_wakeup);
        wakeupLayout = root.findViewById(R.id.cl_reminder_wakeup);
        firstTimeText = root.findViewById(R.id.tv_wakeup_time);
        sleepLayout = root.findViewById(R.id.cl_reminder_sleep);
        secondTimeText = root.findViewById(R.id.tv_sleep_time);
        repeatLayout = root.findViewById(R.id.cl_reminder_repeat);
        repeatText = root.findViewById(R.id.tv_repeat_period);
        saveButton = root.findViewById(R.id.btn_save);
        deleteButton = root.findViewById(R.id.btn_delete);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WakeUpReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WakeUpReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so parent supplies only layout parameters unless
        // attachToParent is set, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_wakeup_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WakeUpReminderBinding bind(View root) {
        return new WakeUpReminderBinding(root);
    }
}
