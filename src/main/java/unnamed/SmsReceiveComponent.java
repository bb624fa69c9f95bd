package unnamed;

import cn.dradaria.care.activities.sms_receive.SmsReceiveSettingsActivity;

/**
 * Injects the SMS-receiving settings screen.
 */
public interface SmsReceiveComponent {
    void inject(SmsReceiveSettingsActivity activity);
}
