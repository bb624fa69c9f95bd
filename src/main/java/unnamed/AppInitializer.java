package unnamed;

import android.content.Context;

/**
 * Created by the main screen once it is up; keeps the application context for later use.
 */
public class AppInitializer {
    private final Context context;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
    }
}
