/*
 * Inflates or wraps activity_question_list and exposes its title text and recycler view. Both
 * inflate overloads end in bind, which just calls the constructor. The constructor's lookups are
 * unchecked, so a missing id leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * View binding of activity_question_list.
 */
public final class ActivityQuestionListBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    private ActivityQuestionListBinding(View root) {
        // A root that is not a LinearLayout throws ClassCastException here, before the lookups.
        rootView = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tv_title);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQuestionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters, and addView attaches it. attachToParent true
     * with a null parent throws NullPointerException.
     */
    public static ActivityQuestionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQuestionListBinding bind(View root) {
        return new ActivityQuestionListBinding(root);
    }
}
