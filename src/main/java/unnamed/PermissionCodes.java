/*
 * One-element permission arrays, ready to pass where a String[] of permissions is expected, such
 * as a runtime request.
 */
package unnamed;

import android.Manifest;

/**
 * The permissions asked for together.
 */
public final class PermissionCodes {
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] WRITE_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] READ_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
}
