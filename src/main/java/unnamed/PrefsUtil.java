package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static String prefsName = "configFileName";// 存在默认的configFileName文件中
    public static Context appContext;

    /**
     * Must be called before the getters, since appContext is null until then. After it, values go
     * to a file named after the package.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefsName = context.getPackageName();
    }

    /**
     * 获取String
     *
     * @param defaultValue 默认值
     */
    public static String getString(String key, String defaultValue) {
        SharedPreferences sp = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * 保存String值
     */
    public static void putString(String key, String value) {
        SharedPreferences sp = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but getString sees the new value straight away.
        sp.edit().putString(key, value).apply();
    }
}
