/*
 * Wraps the platform DatePickerDialog so that callers use a month from 1 to 12 on both sides,
 * converting to and from the picker's 0-based month.
 */
package cn.dradaria.care.activities.task_schedule;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Picks a date; the listener gets year, month (1 to 12) and day, and dismisses the dialog itself.
 */
public class DateDialog {
    public interface DateDialogListener {
        void onDateSet(Integer... units);
    }

    private final Context context;
    private int year;
    /**
     * Unless the setters are called, the picker opens on January 1st of year 0.
     */
    private int month = 1;
    private int day = 1;
    private DateDialogListener listener;
    private DatePickerDialog dialog;

    public DateDialog(Context context) {
        this.context = context;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setListener(DateDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            if (listener != null) {
                // The picker's month is 0-based, so one is added: choosing December gives 11 from
                // the picker and 12 to the listener. The values arrive as units[0], units[1] and
                // units[2].
                listener.onDateSet(y, m + 1, d);
            }
        }, year, month - 1, day);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
