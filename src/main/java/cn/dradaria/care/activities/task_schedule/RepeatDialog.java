/*
 * Maps a repeat type string to a row of the task_repeat_types string array and shows that array as
 * a single-choice list. A tap reports the row's type together with the stored repeat days.
 */
package cn.dradaria.care.activities.task_schedule;

import android.app.AlertDialog;
import android.content.Context;

import cn.dradaria.care.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how a task repeats: once (NONE), every day (DAILY), on chosen weekdays (WEEKLY) or on
 * chosen days of the month (MONTHLY). The days are kept as given until the caller picks them.
 */
public class RepeatDialog {
    public interface RepeatDialogListener {
        void onRepeatSelected(String repeatType, List<Integer> repeatDay);
    }

    /**
     * The row order of R.array.task_repeat_types must match this array, because a tapped row's
     * index is looked up here.
     */
    private static final String[] TYPES = {"NONE", "DAILY", "WEEKLY", "MONTHLY"};

    private final Context context;
    private String repeatType;
    private List<Integer> repeatDays = new ArrayList<>();
    private RepeatDialogListener listener;
    private AlertDialog dialog;

    public RepeatDialog(Context context) {
        this.context = context;
    }

    public void setRepeat(String repeatType, List<Integer> repeatDays) {
        this.repeatType = repeatType;
        // Null becomes an empty list; otherwise the caller's list is kept and passed back as it
        // is.
        this.repeatDays = repeatDays == null ? new ArrayList<>() : repeatDays;
    }

    public void setListener(RepeatDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        int checked = -1;
        for (int i = 0; i < TYPES.length; i++) {
            // equals is called on the constant, so a null or unknown type leaves checked at -1 and
            // no row selected.
            if (TYPES[i].equals(repeatType)) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(context.getResources().getStringArray(R.array.task_repeat_types), checked, (d, which) -> {
                    if (listener != null) {
                        // The days go back unchanged whichever type is tapped, even NONE or DAILY.
                        listener.onRepeatSelected(TYPES[which], repeatDays);
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
