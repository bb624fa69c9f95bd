package unnamed;

import cn.dradaria.care.activities.add_voice_remind.AddVoiceRemindActivity;

/**
 * Injects the alarm / voice reminder editing screen.
 */
public interface AddVoiceRemindSubcomponent {
    void injectActivity(AddVoiceRemindActivity activity);
}
