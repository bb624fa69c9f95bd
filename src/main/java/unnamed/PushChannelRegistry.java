package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push channels the app has set up; a channel registers itself once its component is built.
 */
public final class PushChannelRegistry {
    private static final Set<Object> CHANNELS = new LinkedHashSet<>();

    private PushChannelRegistry() {
    }

    public static synchronized void register(Object channel) {
        CHANNELS.add(channel);
    }
}
