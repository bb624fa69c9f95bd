/*
 * Checks whether one runtime permission is held and, if it is not, starts the system request. The
 * method returns the current grant state, so callers carry on only on true. The outcome of a
 * request arrives later through the permission result callback of the fragment or activity, told
 * apart by request code: 1 for camera, 3 for write storage and 2 for read storage.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {

    public static boolean requestCameraPermission(Fragment fragment) {
        final boolean granted = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            // A false return means only that the request was started. The caller has to wait for
            // the result callback before using the camera.
            fragment.requestPermissions(PermissionCodes.CAMERA_PERMISSIONS, 1);
        }

        return granted;
    }

    public static boolean requestWriteStoragePermission(Fragment fragment) {
        final boolean granted = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            fragment.requestPermissions(PermissionCodes.WRITE_STORAGE_PERMISSIONS, 3);
        }

        return granted;
    }

    public static boolean requestReadStoragePermission(Activity activity) {
        // Below API 16 the read storage permission is not checked and is reported as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }

        final boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            // This request goes through the activity, so its result arrives in that activity's
            // callback with request code 2.
            ActivityCompat.requestPermissions(activity, PermissionCodes.READ_STORAGE_PERMISSIONS, 2);
        }

        return granted;
    }

}
