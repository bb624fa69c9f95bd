package unnamed;

/**
 * Told whether the user went on from the notice that explains a permission request.
 */
public interface PermissionNoticeListener {
    void onConfirm();

    void onCancel();
}
