/*
 * Declares onDateSet on top of OnDateSetListener, receiving the picker dialog and the chosen time
 * in milliseconds.
 */
package unnamed;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public interface TimePickerListener extends OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);

}
