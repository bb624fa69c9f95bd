package unnamed;

import android.content.Context;

/**
 * Hands the application context to what a component builds from it.
 */
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
