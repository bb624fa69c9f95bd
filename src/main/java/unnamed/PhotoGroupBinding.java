/*
 * Wraps one day's photo section: the constructor looks up the title and the grid in the given
 * root, and inflate or bind are the ways to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * Views of photo_group: the day's title and the grid of its photos.
 */
public final class PhotoGroupBinding {
    private final LinearLayout rootView;
    public final TextView dateText;
    public final GridView photoList;

    private PhotoGroupBinding(LinearLayout rootView) {
        this.rootView = rootView;
        dateText = ViewFinder.findRequiredView(rootView, R.id.date_text);
        photoList = ViewFinder.findRequiredView(rootView, R.id.photo_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PhotoGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added by hand rather than through inflate, so the binding always wraps the layout root;
        // parent is required when attaching.
        View root = inflater.inflate(R.layout.photo_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoGroupBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast fails.
        return new PhotoGroupBinding((LinearLayout) rootView);
    }
}
