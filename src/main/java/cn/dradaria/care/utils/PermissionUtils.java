/*
 * Checks each requested permission and, when any is missing, asks the system. On a
 * FragmentActivity it adds a headless RequestFragment that carries the callback and permission
 * array, requests them in onCreate, combines the grant results for the callback and then removes
 * itself. On a plain Activity it calls requestPermissions directly, so the answer arrives in that
 * Activity's own onRequestPermissionsResult under REQUEST_CODE. A one-button confirm dialog helper
 * sits alongside.
 */
package cn.dradaria.care.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.dradaria.care.R;

/**
 * Asks for runtime permissions from a screen and reports the answer to a callback.
 */
public class PermissionUtils {
    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    private static final String TAG = "care_permission_request";
    /**
     * The same code is used on both paths, so a plain Activity can recognize this request in its
     * own result handler.
     */
    private static final int REQUEST_CODE = 0x7e01;

    /**
     * Returns true when all permissions are already granted. Otherwise they are requested. Either way
     * the callback gets the answer (true only if every one was granted).
     */
    public static boolean requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        // Stops at the first missing permission; an empty permission list leaves granted true and
        // reports success at once.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callback.onPermissionResult(true);
            return true;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            fragment.permissions = permissions;
            // commitNow runs the transaction immediately, so the fragment is attached with its
            // fields set before this returns; AllowingStateLoss lets it proceed even after the
            // activity has saved its state.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        } else {
            activity.requestPermissions(permissions, REQUEST_CODE);
        }
        return false;
    }

    public static void showMessageDialog(Activity activity, String message, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onConfirm)
                .show();
    }

    public static void showMessage(Activity activity, String message, DialogInterface.OnClickListener onConfirm) {
        showMessageDialog(activity, message, onConfirm);
    }

    /**
     * Headless fragment that asks once and removes itself when the answer arrives.
     */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The callback and permissions are plain fields, not arguments, so a fragment the
            // system recreates has them null; it then removes itself without asking or calling
            // back.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            // An empty result array, which the system delivers when a request is interrupted,
            // counts as denied; otherwise every entry must be granted, so [GRANTED, DENIED] gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                callback.onPermissionResult(granted);
            }
            // Removing the fragment after answering means a later request adds a fresh one rather
            // than reusing this one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
