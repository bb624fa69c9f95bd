/*
 * Checks a permission in two steps: first the ordinary grant for a pid and uid, then the app-op
 * mode for a package if the permission maps to an app op. It returns PERMISSION_GRANTED,
 * PERMISSION_DENIED, or -2 when the grant exists but the op is not allowed. checkPermission
 * applies the check to the calling process and its own package name.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

public final class PermissionCheckUtils {
    public static int checkPermission(Context context, String proxiedPermission) {
        return checkPermissionAndAppOp(context, proxiedPermission, android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
    }

    public static int checkPermissionAndAppOp(Context context, String permission, int pid, int uid,
                                              String packageName) {
        // A missing grant ends the check here, before any app op is noted.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String opPackageName = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no app op is decided by the grant alone.
        if (opPackageName == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // With no package given, the first package registered for the uid is used; a uid with none
        // counts as denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }

        String myPackageName = context.getPackageName();
        int myUid = android.os.Process.myUid();
        // -2: denied by the app op
        if (myUid == uid && ObjectsCompat.equals(myPackageName, packageName)) {
            // noteProxyOpNoThrow returns a mode instead of throwing; any mode other than
            // MODE_ALLOWED, including ignored or default, gives -2.
            int mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, opPackageName, packageName);
            return (mode == AppOpsManager.MODE_ALLOWED) ? PackageManager.PERMISSION_GRANTED : -2;
        }
        int mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, opPackageName, packageName);
        return (mode == AppOpsManager.MODE_ALLOWED) ? PackageManager.PERMISSION_GRANTED : -2;
    }
}
