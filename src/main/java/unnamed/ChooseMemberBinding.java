/*
 * Holds the hint text and the member list of the choose_member layout. inflate builds the layout,
 * and bind looks up both views and throws if either is missing, so a binding that exists has both
 * fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradaria.care.R;

/**
 * View binding of layout choose_member.
 */
public final class ChooseMemberBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final RecyclerView rvMembers;

    private ChooseMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint, @NonNull RecyclerView rvMembers) {
        this.rootView = rootView;
        this.tvHint = tvHint;
        this.rvMembers = rvMembers;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attach set to false so the layout's own root comes back, then added by hand;
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ChooseMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseMemberBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving the block by break keeps it naming the view
        // that was not found, and the exception shows that view's resource name. The root is cast
        // to LinearLayout, which throws if the layout's root is another type.
        missingId: {
            id = R.id.choose_member_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.choose_member_list;
            RecyclerView rvMembers = rootView.findViewById(id);
            if (rvMembers == null) {
                break missingId;
            }

            return new ChooseMemberBinding((LinearLayout) rootView, tvHint, rvMembers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
