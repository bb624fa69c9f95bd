package cn.dradaria.care.activities.schedule;

/**
 * WakeUpReminderActivity's name for DaggerReminderComponent, which gives it its presenter.
 */
public final class WakeUpComponent {
    private WakeUpComponent() {
    }

    public static DaggerReminderComponent.Builder builder() {
        return DaggerReminderComponent.builder();
    }
}
