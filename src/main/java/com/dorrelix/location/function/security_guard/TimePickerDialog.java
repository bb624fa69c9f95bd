package com.dorrelix.location.function.security_guard;

import android.content.Context;

/**
 * The hour and minute picker of the wake-up reminder; it works as ReminderTimeDialog.
 */
public class TimePickerDialog extends ReminderTimeDialog {

    public TimePickerDialog(Context context) {
        super(context);
    }
}
