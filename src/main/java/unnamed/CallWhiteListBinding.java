/*
 * Holds typed references to the six child views of the call white list layout: two rows, each with
 * a label and a switch view, one for the white list and one for auto answer. A binding is made
 * either by inflate, which builds the layout and hands its root to bind, or by calling bind on a
 * view that is already inflated. bind looks up every child and throws if any is absent, so every
 * field of a returned binding is set.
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
 * View binding of layout call_white_list.
 */
public final class CallWhiteListBinding {
    /**
     * The layout root, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout whitelistItem;

    @NonNull
    public final TextView whitelistLabel;

    /**
     * Declared as a plain View, so a caller must cast it to reach any switch-specific method.
     */
    @NonNull
    public final View whitelistSwitch;

    @NonNull
    public final LinearLayout autoAnswerItem;

    @NonNull
    public final TextView autoAnswerLabel;

    @NonNull
    public final View autoAnswerSwitch;

    private CallWhiteListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout whitelistItem, @NonNull TextView whitelistLabel, @NonNull View whitelistSwitch, @NonNull LinearLayout autoAnswerItem, @NonNull TextView autoAnswerLabel, @NonNull View autoAnswerSwitch) {
        this.rootView = rootView;
        this.whitelistItem = whitelistItem;
        this.whitelistLabel = whitelistLabel;
        this.whitelistSwitch = whitelistSwitch;
        this.autoAnswerItem = autoAnswerItem;
        this.autoAnswerLabel = autoAnswerLabel;
        this.autoAnswerSwitch = autoAnswerSwitch;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the root are not applied, because
        // LayoutInflater builds them only from a parent. The root is also not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach set to false and then added by hand, so the returned
        // view is the layout root, which bind needs. Passing parent still lets its layout params
        // apply. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.call_white_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallWhiteListBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Any failed lookup breaks out of this labelled block and reaching its end returns the
        // binding, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.whitelist_item;
            LinearLayout whitelistItem = rootView.findViewById(id);
            if (whitelistItem == null) {
                break missingId;
            }

            id = R.id.whitelist_label;
            TextView whitelistLabel = rootView.findViewById(id);
            if (whitelistLabel == null) {
                break missingId;
            }

            id = R.id.whitelist_switch;
            View whitelistSwitch = rootView.findViewById(id);
            if (whitelistSwitch == null) {
                break missingId;
            }

            id = R.id.auto_answer_item;
            LinearLayout autoAnswerItem = rootView.findViewById(id);
            if (autoAnswerItem == null) {
                break missingId;
            }

            id = R.id.auto_answer_label;
            TextView autoAnswerLabel = rootView.findViewById(id);
            if (autoAnswerLabel == null) {
                break missingId;
            }

            id = R.id.auto_answer_switch;
            View autoAnswerSwitch = rootView.findViewById(id);
            if (autoAnswerSwitch == null) {
                break missingId;
            }

            // The root itself is cast here, so bind throws ClassCastException when given a view
            // that is not a LinearLayout.
            return new CallWhiteListBinding((LinearLayout) rootView, whitelistItem, whitelistLabel, whitelistSwitch, autoAnswerItem, autoAnswerLabel, autoAnswerSwitch);
        }
        // Resolves the numeric id into its full resource name so that the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
