/*
 * Wraps the question-detail layout and looks up its title text view and content web view once, at
 * construction. Both inflate variants end in bind, so every instance comes from a single root
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_question_detail.
 */
public final class QuestionDetailBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final WebView contentView;

    private QuestionDetailBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        rootView = (LinearLayout) root;
        titleView = root.findViewById(R.id.title_view);
        contentView = root.findViewById(R.id.content_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static QuestionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuestionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, so bind receives the layout
        // root itself rather than the parent. The one-argument inflate passes false, so it never
        // calls addView on the null parent.
        View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuestionDetailBinding bind(View root) {
        return new QuestionDetailBinding(root);
    }
}
