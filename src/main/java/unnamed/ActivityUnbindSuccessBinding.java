/*
 * Wraps the inflated activity_unbind_success layout, which exposes no child views, only its
 * LinearLayout root through getRoot. inflate passes the root to bind, which just casts it, so the
 * cast is the only thing that can fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the unbind success page (layout activity_unbind_success).
 */
public final class ActivityUnbindSuccessBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityUnbindSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnbindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnbindSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated view as the return value; it is added to parent
        // only when attachToParent is true, and then a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_unbind_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnbindSuccessBinding bind(@NonNull View rootView) {
        return new ActivityUnbindSuccessBinding((LinearLayout) rootView);
    }
}
