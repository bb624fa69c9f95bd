/*
 * Inflates activity_sport_set and exposes the step-target row and its text. Both inflate overloads
 * end in bind, which builds the binding from the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_sport_set.
 */
public final class SportSetBinding {
    private final LinearLayout rootView;
    public final LinearLayout stepTargetLayout;
    public final TextView stepTargetText;

    /**
     * The root must be a LinearLayout. The lookups are not checked, so a layout without these ids
     * leaves the fields null rather than failing here.
     */
    private SportSetBinding(View root) {
        rootView = (LinearLayout) root;
        stepTargetLayout = root.findViewById(R.id.step_target_layout);
        stepTargetText = root.findViewById(R.id.step_target_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SportSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SportSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating unattached; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_sport_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SportSetBinding bind(View root) {
        return new SportSetBinding(root);
    }
}
