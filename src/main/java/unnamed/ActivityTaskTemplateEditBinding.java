/*
 * Collects the views of the task-template edit screen: a toolbar with back, edit and delete images
 * and a title, a banner and task type, row layouts with text views for name, description, repeat,
 * reminder time, deadline, difficulty and reward, an enable image and a save button. Both inflate
 * overloads pass the root to bind. bind builds an instance whose constructor casts the root and
 * fills every field by id.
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
 * View binding of activity_task_template_edit.
 */
public final class ActivityTaskTemplateEditBinding {
    /**
     * The cl-prefixed fields are typed LinearLayout, so the views behind those ids must be
     * LinearLayouts, or the assignment in the constructor throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final ImageView imgToolbarLeft;
    public final TextView tvTitle;
    public final ImageView imgToolbarEdit;
    public final ImageView imgToolbarDelete;
    public final ImageView ivBanner;
    public final TextView tvTaskType;
    public final LinearLayout clName;
    public final TextView tvName;
    public final LinearLayout clDesc;
    public final TextView tvDesc;
    public final LinearLayout clRepeate;
    public final TextView tvRepeate;
    public final LinearLayout clReminderTime;
    public final TextView tvReminderTime;
    public final ImageView ivEnable;
    public final LinearLayout clDeadline;
    public final TextView tvDeadline;
    public final LinearLayout clTaskDifficult;
    public final TextView tvDifficulty;
    public final LinearLayout clTaskReward;
    public final TextView tvReward;
    public final Button btnSave;

    private ActivityTaskTemplateEditBinding(View root) {
        // The root is cast before any child lookup, so a non-LinearLayout root fails first with
        // ClassCastException.
        rootView = (LinearLayout) root;
        // None of these lookups is checked; an id absent from the layout leaves its field null.
        imgToolbarLeft = root.findViewById(R.id.img_toolbar_left);
        tvTitle = root.findViewById(R.id.tv_title);
        imgToolbarEdit = root.findViewById(R.id.img_toolbar_edit);
        imgToolbarDelete = root.findViewById(R.id.img_toolbar_delete);
        ivBanner = root.findViewById(R.id.iv_banner);
        tvTaskType = root.findViewById(R.id.tv_task_type);
        clName = root.findViewById(R.id.cl_name);
        tvName = root.findViewById(R.id.tv_name);
        clDesc = root.findViewById(R.id.cl_desc);
        tvDesc = root.findViewById(R.id.tv_desc);
        clRepeate = root.findViewById(R.id.cl_repeate);
        tvRepeate = root.findViewById(R.id.tv_repeate);
        clReminderTime = root.findViewById(R.id.cl_reminder_time);
        tvReminderTime = root.findViewById(R.id.tv_reminder_time);
        ivEnable = root.findViewById(R.id.iv_enable);
        clDeadline = root.findViewById(R.id.cl_deadline);
        tvDeadline = root.findViewById(R.id.tv_deadline);
        clTaskDifficult = root.findViewById(R.id.cl_task_difficult);
        tvDifficulty = root.findViewById(R.id.tv_difficulty);
        clTaskReward = root.findViewById(R.id.cl_task_reward);
        tvReward = root.findViewById(R.id.tv_reward);
        btnSave = root.findViewById(R.id.btn_save);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTaskTemplateEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTaskTemplateEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns this layout's root; it is added to
        // parent only when attachToParent is true, which then needs parent non-null.
        View root = inflater.inflate(R.layout.activity_task_template_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTaskTemplateEditBinding bind(View root) {
        return new ActivityTaskTemplateEditBinding(root);
    }
}
