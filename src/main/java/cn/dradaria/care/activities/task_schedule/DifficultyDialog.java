/*
 * Offers five levels as a single-choice list with the current difficulty checked, and reports a
 * tapped row as a difficulty from 1 to 5.
 */
package cn.dradaria.care.activities.task_schedule;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks a task's difficulty, LV1 to LV5; the difficulty is also the task's points.
 */
public class DifficultyDialog {
    public interface DifficultyDialogListener {
        void onDifficultySelected(int difficulty);
    }

    private static final int LEVELS = 5;

    private final Context context;
    private int difficulty;
    private DifficultyDialogListener listener;
    private AlertDialog dialog;

    public DifficultyDialog(Context context) {
        this.context = context;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setListener(DifficultyDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] levels = new String[LEVELS];
        for (int i = 0; i < LEVELS; i++) {
            levels[i] = "LV" + (i + 1);
        }
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(levels, difficulty - 1, (d, which) -> {
                    if (listener != null) {
                        // Reports the row index plus one, so tapping LV5 reports 5. The dialog
                        // stays open until dismiss is called.
                        listener.onDifficultySelected(which + 1);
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
