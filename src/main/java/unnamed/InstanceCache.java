/*
 * Keeps one InstanceBase per package name for the whole process and creates it on first request;
 * creating it also initializes AppConfigStore for that package.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per package name.
 */
public class InstanceCache extends InstanceBase{

    private InstanceCache(Context context, String packageName) {
        super();
        AppConfigStore.init(context, packageName);
    }

    private static final Map<String, InstanceBase> instances = new HashMap<>();
    private static final Object lock = new Object();
    private static String currentPackage = null;


    public static InstanceBase getDefaultInstance(Context context) {
        // Falls back to the given context only when getApplicationContext returns null.
        Context appCtx = context.getApplicationContext();
        if (appCtx != null) {
            context = appCtx;
        }
        currentPackage = context.getPackageName();
        return getInstanceFor(context, currentPackage);
    }


    public static InstanceBase getInstanceFor(Context context, String packageName) {
        // Rejects null or empty names before the lock is taken.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName can not be empty");
        }
        // The lock makes lookup and insert a single step, so two threads asking for the same new
        // package get the same instance, and the constructor runs once per package.
        synchronized (lock) {
            InstanceBase config = instances.get(packageName);
            if (config == null) {
                // The context is only used here, on first creation; later calls for the same
                // package ignore it.
                config = new InstanceCache(context, packageName);
                instances.put(packageName, config);
            }
            return config;
        }
    }
}
