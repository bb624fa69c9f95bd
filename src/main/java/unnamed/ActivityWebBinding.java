/*
 * Wraps the activity_web layout and its WebView. inflate passes the root to bind, whose
 * constructor casts it to LinearLayout and finds web_view without a check, so webView is null if
 * the layout lacks that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * View binding of activity_web.
 */
public final class ActivityWebBinding {
    private final LinearLayout rootView;
    public final WebView webView;

    private ActivityWebBinding(View root) {
        rootView = (LinearLayout) root;
        webView = root.findViewById(R.id.web_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated view; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebBinding bind(View root) {
        return new ActivityWebBinding(root);
    }
}
