/*
 * Wraps the inflated activity_love_reward layout and holds its count view and its minus, add and
 * send buttons as fields, so a screen looks each view up only once. Create it with inflate, or
 * with bind for a view tree that already exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

/**
 * View binding of activity_love_reward.
 */
public final class LoveRewardBinding {
    private final LinearLayout rootView;
    public final Button minusButton;
    public final TextView countView;
    public final Button addButton;
    public final Button sendButton;

    private LoveRewardBinding(View root) {
        rootView = (LinearLayout) root;
        minusButton = root.findViewById(R.id.minus_button);
        countView = root.findViewById(R.id.count_view);
        addButton = root.findViewById(R.id.add_button);
        sendButton = root.findViewById(R.id.send_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoveRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoveRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so that the root still gets layout params from
        // it, and the root is then added by hand; parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_love_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoveRewardBinding bind(View root) {
        return new LoveRewardBinding(root);
    }
}
