package cn.dradaria.neopush;

import android.content.Context;

import com.lk.baselibrary.MyApplication;

/**
 * The application context the push channel works in; the push channel runs inside the app.
 */
public final class PushApplication {
    private PushApplication() {
    }

    public static Context getContext() {
        return MyApplication.getAppContext();
    }
}
