/*
 * Binds the three views of the follow request layout to typed fields under a LinearLayout root.
 * Either inflate overload creates the layout and hands the root to bind. bind looks up each view
 * by id and fails fast with a NullPointerException that names the missing resource, so a binding
 * it returns always holds non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the follow request screen (layout activity_submit_application).
 */
public final class SubmitApplicationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final EditText relationView;

    @NonNull
    public final Button submitButton;

    private SubmitApplicationBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull EditText relationView, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.relationView = relationView;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubmitApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach off lets the parent supply layout params, while the
        // addView below does the attaching. So attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_submit_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitApplicationBinding bind(@NonNull View rootView) {
        // Each lookup is checked in turn, so the first absent id stops binding, and the message
        // uses getResourceName to print the full resource name.
        TextView infoText = rootView.findViewById(R.id.info_text);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.info_text));
        }
        EditText relationView = rootView.findViewById(R.id.relation_view);
        if (relationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.relation_view));
        }
        Button submitButton = rootView.findViewById(R.id.submit_button);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.submit_button));
        }
        // The cast requires the layout's root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new SubmitApplicationBinding((LinearLayout) rootView, infoText, relationView, submitButton);
    }
}
