/*
 * Writes a message to Android's error log under the tag WatchApp.
 */
package unnamed;

import android.util.Log;

public class ErrorLogger {
    public static void logError(String s) {
        Log.e("WatchApp", s);
    }
}
