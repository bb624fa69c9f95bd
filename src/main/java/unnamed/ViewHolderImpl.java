/*
 * Concrete subclass of ViewHostBase that adds nothing and passes the context, parent group and
 * view straight to the base constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class ViewHolderImpl extends ViewHostBase {
    ViewHolderImpl(Context context, ViewGroup vg, View view) {
        super(context, vg, view);
    }
}
