/*
 * Binds activity_bind_success: a LinearLayout root and one next button. inflate builds the view
 * tree and defers to bind, which throws NullPointerException naming next_button when that id is
 * absent. A returned binding therefore always holds a non-null button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the bind success page (layout activity_bind_success).
 */
public final class ActivityBindSuccessBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button nextButton;

    private ActivityBindSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton) {
        this.rootView = rootView;
        this.nextButton = nextButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand when attachToParent is true; a null
        // parent in that case fails in addView.
        View root = inflater.inflate(R.layout.activity_bind_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindSuccessBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all of its descendants, and returns null rather than
        // throwing when nothing matches.
        Button nextButton = rootView.findViewById(R.id.next_button);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.next_button));
        }
        // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityBindSuccessBinding((LinearLayout) rootView, nextButton);
    }
}
