/*
 * Stand-in for the Huawei AppGallery Connect configuration (agconnect-services.json), part of
 * the Huawei push SDK that is not served. The app ships no such file, so no value is set.
 */
package unnamed;

import android.content.Context;

public final class AppConfigStore {
    private static final AppConfigStore INSTANCE = new AppConfigStore();

    private AppConfigStore() {
    }

    public static AppConfigStore getInstance(Context context) {
        return INSTANCE;
    }

    public String getString(String path) {
        return null;
    }
}
