/*
 * Binds the snippet_photo_preview layout, whose single required child is a TouchImageView under a
 * RelativeLayout root; inflate creates the layout and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import me.iwf.photopicker.widget.TouchImageView;

public final class PhotoPreviewBinding {
    public final TouchImageView photoView;
    private final RelativeLayout root;

    private PhotoPreviewBinding(RelativeLayout root, RelativeLayout rootLayout,
                               TouchImageView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    public static PhotoPreviewBinding bind(View view) {
        // Cast first, so a root that is not a RelativeLayout throws ClassCastException before the
        // lookup.
        RelativeLayout root = (RelativeLayout) view;
        TouchImageView photoView = (TouchImageView) ViewFinder.findChildViewById(view, R.id.photo_view);
        if (photoView != null) {
            return new PhotoPreviewBinding(root, root, photoView);
        }
        // With one lookup there is no id to track; the error always names photo_view.
        String resourceName = view.getResources().getResourceName(R.id.photo_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PhotoPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; added to parent only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.snippet_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
