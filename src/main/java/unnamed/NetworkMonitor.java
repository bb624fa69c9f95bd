/*
 * Keeps one lazily built instance, which asks the system ConnectivityManager whether the active
 * network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public final class NetworkMonitor {
    private static NetworkMonitor instance;
    private final ConnectivityManager connectivityManager;

    private NetworkMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, reduced to the application context so that
            // no Activity is held; later contexts are ignored.
            instance = new NetworkMonitor(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
