package unnamed;

/**
 * Whether the push channel's heartbeat runs, as the server's wakeup configuration switches it.
 */
public final class HeartBeatManager {
    private static final HeartBeatManager INSTANCE = new HeartBeatManager();
    private volatile boolean enabled = true;

    private HeartBeatManager() {
    }

    public static HeartBeatManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
