package unnamed;

import android.content.DialogInterface;

/**
 * Confirm handler of ConfirmDialog.show(activity, title, message, listener); by default it closes
 * the dialog.
 */
public class ConfirmDialogListener {
    public void onConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
