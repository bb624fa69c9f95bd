package cn.dradaria.common.utils.permission;

import android.content.Context;

import unnamed.DialogUtils;

/**
 * Explains why permissions are needed before the system asks for them. When they may still be
 * asked for, confirming goes on to the request; otherwise only the settings can grant them.
 */
public final class PermissionDialogHelper {
    public static final PermissionDialogHelper INSTANCE = new PermissionDialogHelper();

    private PermissionDialogHelper() {
    }

    public void showPermissionDialog(Context context, String[] permissions, boolean canAsk, PermissionDialogListener listener) {
        if (!canAsk) {
            listener.onCancel();
            return;
        }
        DialogUtils.showQuestionDialog(context, "", PermissionUtils.getPermissionMessage(context, permissions),
                listener::onConfirm, listener::onCancel);
    }
}
