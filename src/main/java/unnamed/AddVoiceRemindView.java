package unnamed;

/**
 * The alarm / voice reminder editing screen.
 */
public interface AddVoiceRemindView extends ClockSettingView {
}
