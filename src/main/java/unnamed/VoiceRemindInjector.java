package unnamed;

import cn.dradaria.care.activities.voice_remind.VoiceRemindActivity;

/**
 * Injects the voice reminder list screen.
 */
public interface VoiceRemindInjector {
    void inject(VoiceRemindActivity activity);
}
