package cn.dradaria.care.activities.watch_dial;

/**
 * The crop screen's name for WatchDialComponent.
 */
public final class DaggerWatchDialComponent {
    private DaggerWatchDialComponent() {
    }

    public static WatchDialComponent.Builder builder() {
        return WatchDialComponent.builder();
    }
}
