/*
 * Wraps CommonDialog setters in builder-style methods. cancelable, setOutsideCancelable, setStyle
 * and setMode return this, while the view, title and button setters return nothing and so end a
 * chain. Each method forwards to one CommonDialog method.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A CommonDialog set up in builder style, with a custom view between title and buttons.
 */
public class AlertDialogBuilder extends CommonDialog {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public AlertDialogBuilder cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertDialogBuilder setStyle(int type, boolean fullWidth) {
        setLayoutType(type, fullWidth);
        return this;
    }

    /**
     * Same as setStyle: passes type and fullWidth on to setLayoutType.
     */
    public AlertDialogBuilder setMode(int type, boolean fullWidth) {
        return setStyle(type, fullWidth);
    }

    /**
     * setCustomView and setView both call setContentLayout with true, so they behave the same.
     */
    public void setCustomView(View view) {
        setContentLayout(view, true);
    }

    public void setView(View view) {
        setContentLayout(view, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title is passed on as null rather than as the text "null".
        setTitleText(title == null ? null : title.toString());
    }

    public void setPositiveButton(int textRes, View.OnClickListener listener) {
        setPositiveButtonRes(textRes, listener);
    }

    public void setNegativeButton(int textRes, View.OnClickListener listener) {
        setNegativeButtonRes(textRes, listener);
    }
}
