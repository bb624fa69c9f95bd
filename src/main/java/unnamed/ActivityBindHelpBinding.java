/*
 * Wraps activity_bind_help and exposes only its LinearLayout root. The inflate overloads inflate
 * the layout and hand the root to bind, which just casts and wraps it without looking up any
 * children.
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
 * View binding of the binding help page (layout activity_bind_help).
 */
public final class ActivityBindHelpBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBindHelpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, addView does it, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_bind_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindHelpBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new ActivityBindHelpBinding((LinearLayout) rootView);
    }
}
