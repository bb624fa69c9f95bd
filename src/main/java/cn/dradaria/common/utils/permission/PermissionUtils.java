/*
 * Helpers for Android runtime permissions. They define predefined permission groups, check which
 * permissions are granted and sort missing ones by whether a rationale should be shown. They also
 * build localized text describing permissions and open the app's notification or details settings
 * page. Requests go through PermissionNoticeHelper, and ActivityCompat.requestPermissions is
 * called only from its onConfirm callback. Several methods cast the Context to Activity, so
 * callers must pass an Activity there.
 */
package cn.dradaria.common.utils.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtils;
import unnamed.PermissionNoticeHelper;
import unnamed.PermissionNoticeListener;

public class PermissionUtils {     // 权限列表

    public static final String[] CAMERA_PERMISSIONS = {
            "android.permission.CAMERA",
    };
    public static final String[] BLUETOOTH_PERMISSIONS = {
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION",
    };
    /**
     * Chosen once at class load. Below API 33 (TIRAMISU) the group is the external-storage read
     * permission; from API 33 on it is the media-images permission.
     */
    public static final String[] STORAGE_PERMISSIONS = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
    } : new String[]{
        "android.permission.READ_MEDIA_IMAGES",
    };
    public static final String[] CAMERA_AUDIO_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    public static final String[] CAMERA_AUDIO_PHONE_PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE"
    };


    /**
     * These aliases are the same array objects, so changing an element through one also changes
     * the other.
     */
    public static final String[] STORAGE = STORAGE_PERMISSIONS;
    public static final String[] CAMERA = CAMERA_PERMISSIONS;

    /**
     * requestPermissionsWithCheck calls exactly one of these methods per call.
     */
    public interface PermissionCallback {
        void onPermissionsDenied(String... permissions);

        void onRationaleRequired(String... permissions);

        void onAllGranted();
    }

    /**
     * Keeps the input order. An empty array gives an empty list.
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (!hasPermission(context, permission)) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    /**
     * 判断权限是否已经拥有
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查权限，并通过回调返回未授予的权限
     */
    public static void requestPermissionsWithCheck(Context context, final String[] permissions, final PermissionCallback callback) {
        // Only permissions not yet granted reach the callback. With none missing, onAllGranted fires
        // and nothing else happens.
        final List<String> deniedList = getDeniedPermissions(context, permissions);

        if (deniedList.size() == 0) {
            //都有权限
            callback.onAllGranted();
        } else {
            // Starts true and flips to false as soon as any missing permission needs a rationale.
            // The platform also reports no rationale for a permission that was never requested, so
            // on first use every missing permission ends up in onPermissionsDenied. For example,
            // if CAMERA and RECORD_AUDIO are both missing and only CAMERA needs a rationale,
            // onRationaleRequired receives both.
            boolean allNeverAsk = true;
            for (int i = 0; i < deniedList.size(); i++) {
                if (shouldShowRationale(context, deniedList.get(i))) {
                    allNeverAsk = false;
                    break;
                }
            }

            // The array holds only the missing permissions, in input order.
            String[] requestPermissions = deniedList.toArray(new String[deniedList.size()]);

            if (allNeverAsk) {
                callback.onPermissionsDenied(requestPermissions);
            } else {
                callback.onRationaleRequired(requestPermissions);
            }
        }
    }

    /**
     * First tries the app's notification settings page, with both the standard extras and the
     * "app_package"/"app_uid" extras. If starting that activity throws, it falls back to the app
     * details page.
     */
    @SuppressLint("NewApi")
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);

        }
    }

    /**
     * 是否需要向用户解释申请该权限的原因
     */
    public static boolean shouldShowRationale(Context context, String permission) {
        // The cast needs an Activity context; any other context throws ClassCastException.
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    /**
     * Joins the rationale texts with "<br>". Location permissions contribute their text only once,
     * and so do storage permissions. Unknown permissions add nothing but still get a separator.
     * For example, [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA] gives the bluetooth
     * text, then "<br><br>", then the photograph text.
     */
    public static String getRationaleHtml(Context context, String[] permissions) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isLocationAdd = false;
        boolean isStorageAdd = false;
        for (int i = 0; i < permissions.length; i++) {
            switch (permissions[i]) {
                case Manifest.permission.CAMERA:
                    stringBuilder.append(context.getString(R.string.photograph));
                    break;
                case Manifest.permission.READ_CONTACTS:
                    stringBuilder.append(context.getString(R.string.contact_));
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!isLocationAdd) {
                        stringBuilder.append(context.getString(R.string.bluetooth_connect_function));
                        isLocationAdd = true;
                    }
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    stringBuilder.append(context.getString(R.string.notifications_rationale));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case "android.permission.READ_MEDIA_IMAGES":
                    if (!isStorageAdd) {
                        stringBuilder.append(context.getString(R.string.storage));
                        isStorageAdd = true;
                    }
                    break;
                default:
                    stringBuilder.append("");
                    break;
            }
            // A separator follows every element except the last, even when that element added no
            // text.
            if (i != permissions.length - 1) {
                stringBuilder.append("<br>");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Concatenates the permission names without separators, except for a newline before the
     * location text when something is already in the builder. For example, [CAMERA,
     * ACCESS_FINE_LOCATION] gives the camera text, "\n", then the location text. Each permission
     * is logged at debug level.
     */
    public static String getPermissionMessage(Context context, String[] permissions) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            Logs.debugWithTag("PermissionUtils", "no granted permission:" + permissions[i]);
            switch (permissions[i]) {
                case Manifest.permission.CAMERA:
                    stringBuilder.append(context.getString(R.string.camera));
                    break;
                case Manifest.permission.READ_CONTACTS:
                    stringBuilder.append(context.getString(R.string.call));
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(context.getString(R.string.location));
                    break;
                case Manifest.permission.ANSWER_PHONE_CALLS:
                    stringBuilder.append(context.getString(R.string.call_));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case "android.permission.READ_MEDIA_IMAGES":
                    stringBuilder.append(context.getString(R.string.storage_permission));
                    break;
                default:
                    stringBuilder.append("");
                    break;
            }


        }
        return stringBuilder.toString();
    }


    /**
     * The message becomes the second format argument of permission_denied, after the app name. The
     * settings button opens the app details page.
     */
    public static void showPermissionDialog(Context context, String[] permissions) {
        String message = getPermissionMessage(context, permissions);

        DialogUtils.showCustomButtonDialog(context,
                context.getString(R.string.apply_permission),
                String.format(context.getString(R.string.permission_denied), context.getString(R.string.app_name), message),
                context.getString(R.string.setting), context.getString(R.string.cancel),
                () -> openAppSettings(context));
    }


    private static void openAppSettings(final Context context) {
        openAppDetailsSettings(context);
    }


    public static void requestPermissionsList(Context context, List<String> missPermissions, int requestCode) {
        // Converts the list to an array, keeping its order, and requests without a callback.
        requestPermissions(context, missPermissions.toArray(new String[missPermissions.size()]), requestCode);
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        requestPermissionsWithCallback(context, permissions, requestCode,null);
    }

    /**
     * Shows the notice first. Only onConfirm triggers the system request, which casts the context
     * to Activity, and then the optional callback is notified. onCancel makes no system request.
     */
    public static void requestPermissionsWithCallback(Context context, String[] permissions, int requestCode,@Nullable PermissionNoticeListener callback) {
        PermissionNoticeHelper.INSTANCE.showPermissionNotice(context, permissions, new PermissionNoticeListener() {
            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    //打开 APP 的详情设置
    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK allows this to start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and later this branch always runs. The branch for API 8 and earlier opens the
        // legacy InstalledAppDetails screen by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }
}
