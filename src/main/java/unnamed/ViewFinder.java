/*
 * Static lookups that return the view with the given id at or below rootView, typed to whatever
 * the caller assigns it to, or null when rootView is null or no view has that id; each of the
 * other four methods delegates to findChildViewById.
 */
package unnamed;

import android.view.View;

/**
 * View lookups of the view-binding classes: a view below (or at) the root, or null.
 */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
