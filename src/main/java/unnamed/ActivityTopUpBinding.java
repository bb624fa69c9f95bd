/*
 * Holds the top-up screen's root, its image and a save button. The inflate overloads inflate
 * activity_top_up and pass the root to bind. bind looks up top_up_image, then save_button, and
 * throws a NullPointerException with the resource name of whichever is missing first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the top-up centre (layout activity_top_up).
 */
public final class ActivityTopUpBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button saveButton;

    /**
     * Only bind calls this, after both views were found.
     */
    private ActivityTopUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.saveButton = saveButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this returns the inflated view; the manual addView below runs
        // only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_top_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopUpBinding bind(@NonNull View rootView) {
        ImageView imageView = rootView.findViewById(R.id.top_up_image);
        if (imageView == null) {
            // getResourceName gives the id in package:type/name form, so the message says which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.top_up_image));
        }
        Button saveButton = rootView.findViewById(R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.save_button));
        }
        return new ActivityTopUpBinding((LinearLayout) rootView, imageView, saveButton);
    }
}
