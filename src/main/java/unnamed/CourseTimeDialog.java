/*
 * Splits an "HH:mm-HH:mm" range into two 24-hour TimePickers stacked in an AlertDialog. On OK it
 * formats their values back into the same shape for the listener, and Cancel only calls onCancel.
 * The dialog is built once in the constructor, and show displays it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * Picks a lesson's start and end time; the range comes and goes as "HH:mm-HH:mm".
 */
public class CourseTimeDialog {
    public interface OnTimeSelectedListener {
        void onTimeSelected(String timeRange);

        void onCancel();
    }

    private final AlertDialog dialog;

    public CourseTimeDialog(Context context, String timeRange, final OnTimeSelectedListener listener) {
        // Splitting on both '-' and ':' turns "08:00-09:30" into {"08","00","09","30"}. A range
        // with fewer than four numbers throws ArrayIndexOutOfBoundsException, a non-numeric part
        // throws in picker, and a null range throws NullPointerException.
        String[] parts = timeRange.split("[-:]");
        final TimePicker start = picker(context, parts[0], parts[1]);
        final TimePicker end = picker(context, parts[2], parts[3]);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(start);
        content.addView(end);
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onTimeSelected(
                        String.format(Locale.US, "%02d:%02d-%02d:%02d", start.getHour(), start.getMinute(), end.getHour(), end.getMinute())))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .create();
    }

    private static TimePicker picker(Context context, String hour, String minute) {
        TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(true);
        picker.setHour(Integer.parseInt(hour));
        picker.setMinute(Integer.parseInt(minute));
        return picker;
    }

    public void show() {
        dialog.show();
    }
}
