/*
 * Inflates one row of the step ranking and exposes its rank number, avatar, name, rank label and
 * step count. Only the parent-taking inflate exists, suited to creating rows inside a list
 * container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of layout item_step_rank: one row of the step ranking.
 */
public final class StepRankItemBinding {
    private final LinearLayout rootView;
    public final TextView rankNumberText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView rankLabel;
    public final TextView stepsText;

    /**
     * Views are looked up from the row root without checks, so an id absent from item_step_rank
     * leaves that field null.
     */
    private StepRankItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        rankNumberText = rootView.findViewById(R.id.rank_number_text);
        avatarImage = rootView.findViewById(R.id.avatar_image);
        nameText = rootView.findViewById(R.id.name_text);
        rankLabel = rootView.findViewById(R.id.rank_label);
        stepsText = rootView.findViewById(R.id.steps_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StepRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent's layout params apply; a list adapter passes false
        // here and lets the list attach the row.
        View root = inflater.inflate(R.layout.item_step_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The row's root must be a LinearLayout; any other root type fails this cast.
        return new StepRankItemBinding((LinearLayout) root);
    }
}
