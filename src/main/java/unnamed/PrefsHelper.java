/*
 * Reads and writes single values in the SharedPreferences file named by prefsName, in private
 * mode, choosing the typed getter or setter from the runtime type of the value passed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Public and mutable; changing it makes both methods use another file.
     */
    public static String prefsName = "user";

    /**
     * The default value also picks the type, so a null or unsupported default such as a Double
     * returns null. A stored value of a different type makes the typed getter throw
     * ClassCastException.
     */
    public static Object getPreference(Context context, String key, Object value) {
        Object result = null;
        SharedPreferences prefs = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        if (value instanceof String) {
            result = prefs.getString(key, (String) value);
        } else if (value instanceof Integer) {
            result = prefs.getInt(key, (Integer) value);
        }else if (value instanceof Boolean) {
            result=prefs.getBoolean(key, (Boolean) value);
        }else if (value instanceof Float) {
            result=prefs.getFloat(key, (Float) value);
        }else if (value instanceof Long) {
            result=prefs.getLong(key, (Long) value);
        }
        return result;
    }


    /**
     * A null or unsupported value leaves the editor empty, so apply() stores nothing. apply writes
     * asynchronously.
     */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences prefs = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }
}
