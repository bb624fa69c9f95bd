package cn.dradaria.care.activities.schedule;

/**
 * SchoolReminderActivity's name for DaggerReminderComponent, which gives it its presenter.
 */
public final class DaggerSchoolReminderComponent {
    private DaggerSchoolReminderComponent() {
    }

    public static DaggerReminderComponent.Builder builder() {
        return DaggerReminderComponent.builder();
    }
}
