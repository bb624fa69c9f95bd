/*
 * Immutable holder of one enabled flag; the constructor that also takes a Configuration keeps only
 * the flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigState {
    private final boolean enabled;
    public ConfigState(boolean enabled) {
        this.enabled = enabled;
    }
    public final boolean getEnabled() {
        return this.enabled;
    }
    public ConfigState(boolean enabled, Configuration newConfig) {
        this.enabled = enabled;
    }
}
