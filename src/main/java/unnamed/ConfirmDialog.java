/*
 * Collects a dialog's texts, icon, style and listeners through setters, many of them aliases
 * writing the same field, and builds a fresh AlertDialog from them on each call to the no-argument
 * show(). Button click handlers are replaced once the dialog is shown, so a press calls the
 * listeners instead of closing the dialog by itself; only cancel, or confirm with no listener at
 * all, dismisses. The Activity overload of show is separate: it builds its own dialog from its
 * arguments and reads none of the stored fields. isShowing and dismiss act on the last dialog
 * built by the no-argument show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.dradaria.care.R;

/**
 * Title, message and confirm/cancel buttons, with an optional icon and, in the input style, a text
 * field. It is built each time it is shown, from the values set last.
 */
public class ConfirmDialog {
    /**
     * The style with a text field between the message and the buttons.
     */
    public static final int STYLE_INPUT = 102;

    /**
     * Confirm must be implemented, cancel is optional; the negative button calls cancel before it
     * dismisses the dialog.
     */
    public interface ConfirmDialogListener {
        void onConfirm();

        default void cancel() {
        }
    }

    /**
     * A listener told which button was pressed; button 1 is cancel.
     */
    public interface Listener extends ConfirmDialogListener {
        /**
         * In this class only cancel calls this, with 1; confirm still goes to onConfirm.
         */
        default void onButtonClicked(int button) {
        }

        @Override
        default void cancel() {
            onButtonClicked(1);
        }
    }

    /**
     * Takes priority over listener on confirm and receives the field's text (an empty string
     * outside the input style) together with the dialog, which stays open unless this listener
     * dismisses it.
     */
    public interface InputConfirmListener {
        void onConfirm(String text, ConfirmDialog dialog);
    }

    /**
     * Null when built with the no-argument constructor; show() and setMessageRes need it set.
     */
    private Context context;
    /**
     * The last dialog built by show(); read by isShowing and dismiss and replaced on each new
     * show.
     */
    private AlertDialog dialog;
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    /**
     * Follows confirmText: true once it is set to null, which also leaves out the confirm click
     * handler.
     */
    private boolean confirmHidden;
    private Drawable icon;
    /**
     * Zero by default; only STYLE_INPUT changes the layout, and every other value gives the plain
     * dialog.
     */
    private int style;
    private String inputHint;
    private ConfirmDialogListener listener;
    private InputConfirmListener inputListener;

    public ConfirmDialog() {
    }

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentText(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    /**
     * Resolves the string at once, so context must already be set.
     */
    public void setMessageRes(int resId) {
        this.message = context.getString(resId);
    }

    public void setMessageGravity(int gravity) {
    }

    /**
     * A null text hides the confirm button.
     */
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        this.confirmHidden = confirmText == null;
    }

    public void setButtonText(String confirmText) {
        setConfirmText(confirmText);
    }

    public void setContent(String message) {
        this.message = message;
    }

    public void setRightButtonText(String confirmText) {
        setConfirmText(confirmText);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setLeftButtonText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconDrawable(Drawable icon) {
        this.icon = icon;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setOnDialogClickListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setOnDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setConfirmDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(InputConfirmListener listener) {
        this.inputListener = listener;
    }

    /**
     * Shows a two-button dialog on the given screen; confirm goes to the listener.
     */
    public void show(Activity activity, String title, String message, unnamed.ConfirmDialogListener confirmListener) {
        // Confirm calls the listener's onConfirm(dialog, which), whose default closes the dialog;
        // cancel always closes it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, confirmListener::onConfirm)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .show();
    }

    public void show() {
        // A call while the previous dialog is still up does nothing, so settings changed in the
        // meantime wait for the next show.
        if (isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // An icon without a title is a notice with one button. Without a message, the text given
        // for its button is what it says, and the button is the plain confirm.
        boolean notice = icon != null && TextUtils.isEmpty(title) && style != STYLE_INPUT;
        // Example: icon set, no title, message null, confirmText "OK" gives the message "OK" and a
        // null buttonText, so the button reads R.string.confirm; with message "Saved" the body is
        // "Saved" and the button reads "OK".
        String text = notice && message == null ? confirmText : message;
        String buttonText = notice && message == null ? null : confirmText;
        if (text != null) {
            builder.setMessage(text);
        }
        final EditText input;
        // The field is kept in input so the confirm handler can read its text after the dialog is
        // shown.
        if (style == STYLE_INPUT) {
            input = new EditText(context);
            input.setHint(inputHint);
            builder.setView(input);
        } else {
            input = null;
        }
        if (icon != null && TextUtils.isEmpty(title) && input == null) {
            // An AlertDialog shows its icon only beside a title: without one it is the body.
            ImageView image = new ImageView(context);
            image.setImageDrawable(icon);
            builder.setView(image);
        } else if (icon != null) {
            builder.setIcon(icon);
        }
        if (!confirmHidden) {
            // The listener passed here is null; the real handler is attached after show so that a
            // press does not dismiss automatically.
            builder.setPositiveButton(buttonText != null ? buttonText : context.getString(R.string.confirm), null);
        }
        if (!notice) {
            // A notice gets only the confirm button; every other dialog also gets cancel, labelled
            // cancelText or the default string.
            builder.setNegativeButton(cancelText != null ? cancelText : context.getString(R.string.cancel), null);
        }
        dialog = builder.create();
        dialog.show();
        // The buttons report to the listener, which decides whether the dialog closes.
        if (!confirmHidden) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (inputListener != null) {
                    // The input listener wins over listener; if neither is set, confirm simply
                    // closes the dialog.
                    inputListener.onConfirm(input != null ? input.getText().toString() : "", this);
                } else if (listener != null) {
                    listener.onConfirm();
                } else {
                    dismiss();
                }
            });
        }
        // Cancel always closes the dialog, after telling the listener.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
    }

    /**
     * False before the first show() and after a dismiss.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Does nothing before the first show(); otherwise closes the last dialog built.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
