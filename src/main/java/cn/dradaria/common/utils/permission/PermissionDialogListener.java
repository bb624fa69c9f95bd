package cn.dradaria.common.utils.permission;

/**
 * The answer to the dialog that explains a permission before it is asked for.
 */
public interface PermissionDialogListener {
    void onConfirm();

    void onCancel();
}
