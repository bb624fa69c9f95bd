/*
 * Reads the app's package name and version name once from the package manager and keeps them in a
 * static Info shared by every caller. prepare does the read under the class lock, and of, getInfo,
 * getInstance, get and from all return what it returns. Info is this same type with first and
 * second accessors over the same two fields. The channel and the debuggable flag are answered
 * apart, without the cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's package name, version name and channel, read from the package manager.
 */
public class AppPackageProvider {
    /** The channel reported to the server with the package. */
    private static final String CHANNEL = "official";

    /**
     * Set by the first prepare call and never cleared, so the Context passed to later calls is not
     * read again.
     */
    private static Info cached;

    /**
     * The package name and version name as a pair (first, second).
     */
    public static final class Info extends AppPackageProvider {
        private Info(String packageName, String versionName) {
            super(packageName, versionName);
        }

        public String getFirst() {
            return getPackageName();
        }

        public String getSecond() {
            return getVersionName();
        }
    }

    private final String packageName;
    private final String versionName;

    AppPackageProvider(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackage() {
        return packageName;
    }

    public String getTargetPackage() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Reads the package once; later calls reuse it.
     */
    public static synchronized Info prepare(Context context) {
        if (cached == null) {
            String versionName = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // A null versionName becomes an empty string, as does a package the manager cannot
                // find, so getVersionName never returns null.
                versionName = info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // versionName stays empty
            }
            cached = new Info(context.getPackageName(), versionName);
        }
        return cached;
    }

    public static Info of(Context context) {
        return prepare(context);
    }

    public static Info getInfo(Context context) {
        return prepare(context);
    }

    public static Info getInstance(Context context) {
        return prepare(context);
    }

    public static Info get(Context context) {
        return prepare(context);
    }

    public static Info from(Context context) {
        return prepare(context);
    }

    /**
     * The context is not used; the result is always the fixed channel.
     */
    public static String getExtraInfo(Context context) {
        return CHANNEL;
    }

    /**
     * Tests only the debuggable bit of the application flags; other set bits do not change the
     * result.
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
