/*
 * Wraps the inflated activity_moc_borad layout and exposes the views of the step ranking screen:
 * the back view, the rank type row and its text, a status view, and a content area with a
 * pull-to-refresh layout around a RecyclerView. Build it with inflate or bind, then reach each
 * view through its field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.dradaria.care.R;

/**
 * View binding of activity_moc_borad.
 */
public final class MocBoradBinding {
    private final LinearLayout rootView;
    public final ImageView backView;
    public final LinearLayout rankTypeLayout;
    public final TextView rankTypeText;
    public final StatusView statusView;
    public final LinearLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private MocBoradBinding(View root) {
        // The layout's root must be a LinearLayout, and findViewById leaves a field null when its
        // id is missing.
        rootView = (LinearLayout) root;
        backView = root.findViewById(R.id.back_view);
        rankTypeLayout = root.findViewById(R.id.rank_type_layout);
        rankTypeText = root.findViewById(R.id.rank_type_text);
        statusView = root.findViewById(R.id.status_view);
        contentLayout = root.findViewById(R.id.content_layout);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MocBoradBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MocBoradBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The root is added to it after inflation when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_moc_borad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MocBoradBinding bind(View root) {
        return new MocBoradBinding(root);
    }
}
