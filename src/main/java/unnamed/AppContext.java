package unnamed;

import android.content.Context;

/**
 * The screen in front, for dialogs opened from callbacks.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return ActivityStack.top();
    }
}
