/*
 * Binding for one photo item. bind checks that the layout has its required image and text views
 * and wraps the root, and inflate builds the layout first. Only the root is kept; the two child
 * views are checked but not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PhotoItemBinding {
    private final ConstraintLayout rootView;
    private PhotoItemBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
    }

    public static PhotoItemBinding bind(View view) {
        // i holds the id being checked, so the exception names the first required view that is
        // missing.
        int i = 2131298462;
        ImageView imageView = (ImageView) ViewFinder.findView(view, 2131298462);
        if (imageView != null) {
            i = 2131298463;
            TextView textView = (TextView) ViewFinder.findView(view, 2131298463);
            if (textView != null) {
                return new PhotoItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    /**
     * Without a parent, the root's layout parameters from the layout file are not applied.
     */
    public static PhotoItemBinding inflateDefault(LayoutInflater inflater) {
        return PhotoItemBinding.inflate(inflater, null, false);
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean b) {
        // Inflates without attaching, then adds the view only when b is true, in which case parent
        // must not be null.
        View view = inflater.inflate(2131493035, parent, false);
        if (b) {
            parent.addView(view);
        }
        return PhotoItemBinding.bind(view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
