package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

/**
 * A dialog click listener that forwards to the wrapped one until the dialog's window goes away,
 * then drops it, so a shown dialog does not keep its activity alive.
 */
public final class WrappedClickListener implements DialogInterface.OnClickListener {
    private DialogInterface.OnClickListener delegate;

    private WrappedClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static WrappedClickListener wrap(DialogInterface.OnClickListener delegate) {
        return new WrappedClickListener(delegate);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            delegate.onClick(dialog, which);
        }
    }

    public void attachTo(Dialog dialog) {
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(
                new ViewTreeObserver.OnWindowAttachListener() {
                    @Override
                    public void onWindowAttached() {
                    }

                    @Override
                    public void onWindowDetached() {
                        delegate = null;
                    }
                });
    }
}
