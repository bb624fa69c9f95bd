/*
 * Binds activity_app_manager, a LinearLayout whose one required child is the app list
 * RecyclerView. inflate inflates without attaching, optionally adds the root to parent, and hands
 * it to bind, which throws with the name of app_recycler_view when that view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradaria.care.R;

/**
 * View binding of the watch app manager (layout activity_app_manager).
 */
public final class AppManagerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView appRecyclerView;

    private AppManagerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appRecyclerView) {
        this.rootView = rootView;
        this.appRecyclerView = appRecyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is true, a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppManagerBinding bind(@NonNull View rootView) {
        RecyclerView appRecyclerView = rootView.findViewById(R.id.app_recycler_view);
        if (appRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.app_recycler_view));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new AppManagerBinding((LinearLayout) rootView, appRecyclerView);
    }
}
