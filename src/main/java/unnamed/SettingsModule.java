package unnamed;

import android.content.Context;

import com.lk.baselibrary.MyApplication;

/**
 * Module of the account screen: the context its app-update helper works with.
 */
public class SettingsModule {
    private final Context context;

    public SettingsModule() {
        this(null);
    }

    public SettingsModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context != null ? context : MyApplication.getAppContext();
    }
}
