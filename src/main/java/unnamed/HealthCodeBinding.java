/*
 * Inflates or wraps the health-code layout and looks up its image and two buttons once, so callers
 * reach them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import cn.dradaria.care.R;

/**
 * View binding of activity_health_code.
 */
public final class HealthCodeBinding {
    private final LinearLayout rootView;
    public final RoundedImageView healthCodeImage;
    public final Button selectButton;
    public final Button uploadButton;

    private HealthCodeBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        rootView = (LinearLayout) root;
        healthCodeImage = root.findViewById(R.id.health_code_image);
        selectButton = root.findViewById(R.id.select_button);
        uploadButton = root.findViewById(R.id.upload_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HealthCodeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one.
        return inflate(inflater, null, false);
    }

    public static HealthCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent only supplies layout parameters; the view
        // is then added by hand when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_health_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HealthCodeBinding bind(View root) {
        return new HealthCodeBinding(root);
    }
}
