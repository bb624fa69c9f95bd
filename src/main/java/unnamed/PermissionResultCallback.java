package unnamed;

/** Answer of the prompt shown before a system permission request. */
public interface PermissionResultCallback extends PermissionNoticeListener {
    void onConfirm();

    void onCancel();
}
