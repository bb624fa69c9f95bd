package unnamed;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Receives the time picked in the dialog, given in milliseconds.
 */
public interface TimePickerListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);

}
