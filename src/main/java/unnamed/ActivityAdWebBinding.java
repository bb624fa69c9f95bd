/*
 * Wraps the inflated activity_ad_web layout: its LinearLayout root, a back ImageView and a
 * WebView, each found by id. Both inflate overloads end in bind, which builds the holder from a
 * view that already exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/**
 * View binding of activity_ad_web.
 */
public final class ActivityAdWebBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final WebView webView;

    /**
     * These lookups are not checked, so an id that is absent from the layout leaves its field null
     * instead of throwing.
     */
    private ActivityAdWebBinding(View root) {
        rootView = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        webView = root.findViewById(R.id.web_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAdWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the addView below attaches when asked, so a null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_ad_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdWebBinding bind(View root) {
        return new ActivityAdWebBinding(root);
    }
}
