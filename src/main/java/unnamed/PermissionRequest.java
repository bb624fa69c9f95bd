/*
 * Runs a runtime-permission request built with the fluent with, permissions and callback calls and
 * finished by request. request first requires every permission to appear in the app's own manifest
 * list. It then reports granted at once below API 23 or when nothing is denied; otherwise it asks
 * only for the denied permissions under a fresh request code. The callback waits in a static map
 * under that code until the host forwards the system result to the static
 * onRequestPermissionsResult, which removes the callback and calls it once.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequest {

    /**
     * Starts at 0 and is incremented before use, so the first request code is 1.
     */
    private static final AtomicInteger requestCodeCounter = new AtomicInteger(0);
    private static final SparseArray<Callback> callbacks = new SparseArray<>();
    /**
     * Despite its name, this is filled from PackageInfo.requestedPermissions: the permissions the
     * manifest declares, not the ones the user granted. It is loaded once and shared by every
     * request.
     */
    private static Set<String> grantedPermissions;

    private final Object target;
    private String[] permissions;
    private Callback callback;

    private PermissionRequest(Object target) {
        this.target = target;
    }

    private static int nextRequestCode() {
        return requestCodeCounter.incrementAndGet();
    }

    private static Activity findActivity(Object object) {
        if (object != null) {
            if (object instanceof Activity) {
                return ((Activity) object);
            } else if (object instanceof Fragment) {
                return ((Fragment) object).getActivity();
            }
        }
        return null;
    }

    /**
     * Keeps, in input order, every permission for which ContextCompat.checkSelfPermission
     * does not return PERMISSION_GRANTED.
     */
    private static List<String> filterDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /**
     * Synchronized so that two first calls do not both build the set. If the package lookup fails,
     * the set stays empty and every later request reports onDenied.
     */
    private static synchronized void loadGrantedPermissions(Context context) {
        if (grantedPermissions == null) {
            grantedPermissions = new HashSet<>();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                Collections.addAll(grantedPermissions, info.requestedPermissions);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // The entry is removed before the callback runs, so a repeated result for the same code is
        // ignored.
        callbacks.remove(requestCode);

        // One non-granted result, or an empty grantResults, means onDenied.
        if (grantResults.length == 0) {
            callback.onDenied();
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermissions(Object object, String[] permissions, int code) {
        if (object instanceof Activity) {
            ((Activity) object).requestPermissions(permissions, code);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(permissions, code);
        }
    }

    public PermissionRequest permissions(final String... values) {
        permissions = values;
        return this;
    }

    public void request() {
        Activity activity = findActivity(target);
        if (activity == null) {
            throw new IllegalArgumentException(target.getClass().getName() + " is not supported");
        }
        loadGrantedPermissions(activity);

        // A permission missing from the manifest can never be granted, so the callback gets
        // onDenied without the system being asked.
        for (String p : permissions) {
            if (!grantedPermissions.contains(p)) {
                if (callback != null) {
                    callback.onDenied();
                }
                return;
            }
        }

        // Before API 23, permissions are granted at install, so declared permissions count as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) callback.onGranted();
            return;
        }

        List<String> deniedPermission = filterDenied(activity, permissions);
        if (deniedPermission.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }

        // Only the permissions still denied are requested. The callback is stored under the new
        // code after the request is sent, and the host must pass the result to
        // onRequestPermissionsResult.
        int code = nextRequestCode();
        String[] array = new String[deniedPermission.size()];
        deniedPermission.toArray(array);
        requestPermissions(target, array, code);
        callbacks.put(code, callback);
    }

    public PermissionRequest callback(final Callback value) {
        callback = value;
        return this;
    }

    public interface Callback {

        void onGranted();

        void onDenied();
    }
}
