/*
 * Binds the three SOS rows of the sos_number layout, each a LinearLayout holding a label and a
 * number text. Inflation goes through bind, which looks up all nine child views in a fixed order.
 * It fails fast with the name of the first id it cannot find, so every public field is non-null
 * once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of layout sos_number.
 */
public final class SosNumberBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sos1Layout;

    @NonNull
    public final TextView sos1Label;

    @NonNull
    public final TextView sos1Text;

    @NonNull
    public final LinearLayout sos2Layout;

    @NonNull
    public final TextView sos2Label;

    @NonNull
    public final TextView sos2Text;

    @NonNull
    public final LinearLayout sos3Layout;

    @NonNull
    public final TextView sos3Label;

    @NonNull
    public final TextView sos3Text;

    private SosNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sos1Layout, @NonNull TextView sos1Label, @NonNull TextView sos1Text, @NonNull LinearLayout sos2Layout, @NonNull TextView sos2Label, @NonNull TextView sos2Text, @NonNull LinearLayout sos3Layout, @NonNull TextView sos3Label, @NonNull TextView sos3Text) {
        this.rootView = rootView;
        this.sos1Layout = sos1Layout;
        this.sos1Label = sos1Label;
        this.sos1Text = sos1Text;
        this.sos2Layout = sos2Layout;
        this.sos2Label = sos2Label;
        this.sos2Text = sos2Text;
        this.sos3Layout = sos3Layout;
        this.sos3Label = sos3Label;
        this.sos3Text = sos3Text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SosNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent's layout params still apply, then attaches by
        // hand; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.sos_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosNumberBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names exactly the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block; only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.sos1_layout;
            LinearLayout sos1Layout = rootView.findViewById(id);
            if (sos1Layout == null) {
                break missingId;
            }

            id = R.id.sos1_label;
            TextView sos1Label = rootView.findViewById(id);
            if (sos1Label == null) {
                break missingId;
            }

            id = R.id.sos1_text;
            TextView sos1Text = rootView.findViewById(id);
            if (sos1Text == null) {
                break missingId;
            }

            id = R.id.sos2_layout;
            LinearLayout sos2Layout = rootView.findViewById(id);
            if (sos2Layout == null) {
                break missingId;
            }

            id = R.id.sos2_label;
            TextView sos2Label = rootView.findViewById(id);
            if (sos2Label == null) {
                break missingId;
            }

            id = R.id.sos2_text;
            TextView sos2Text = rootView.findViewById(id);
            if (sos2Text == null) {
                break missingId;
            }

            id = R.id.sos3_layout;
            LinearLayout sos3Layout = rootView.findViewById(id);
            if (sos3Layout == null) {
                break missingId;
            }

            id = R.id.sos3_label;
            TextView sos3Label = rootView.findViewById(id);
            if (sos3Label == null) {
                break missingId;
            }

            id = R.id.sos3_text;
            TextView sos3Text = rootView.findViewById(id);
            if (sos3Text == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type fails this cast.
            return new SosNumberBinding((LinearLayout) rootView, sos1Layout, sos1Label, sos1Text, sos2Layout, sos2Label, sos2Text, sos3Layout, sos3Label, sos3Text);
        }
        // Reached only through a break: turns the missing id into its resource name, such as the
        // sos2_text entry, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
