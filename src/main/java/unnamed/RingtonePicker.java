package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;

/** Opens the system ringtone picker; the pick comes back in the caller's onActivityResult. */
public final class RingtonePicker {
    public static final int REQUEST_CODE = 1;

    private RingtonePicker() {
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
