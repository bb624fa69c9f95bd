/*
 * Inflates or wraps activity_region_set and exposes an area icon, a title, a tip, a swipeable
 * region list and an add button. inflate hands the new tree to bind. bind resolves the five
 * children through required in field order before the private constructor runs, so no field of a
 * returned binding is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import cn.dradaria.care.R;

/** View binding of layout activity_region_set: the views its screen uses. */
public final class ActivityRegionSetBinding {
    private final LinearLayout rootView;
    public final ImageView ivAreaIcon;
    public final TextView tvAreaTitle;
    public final TextView tvAreaTip;
    public final SwipeRecyclerView rvRegion;
    public final Button btnAdd;

    private ActivityRegionSetBinding(LinearLayout rootView, ImageView ivAreaIcon, TextView tvAreaTitle, TextView tvAreaTip, SwipeRecyclerView rvRegion, Button btnAdd) {
        this.rootView = rootView;
        this.ivAreaIcon = ivAreaIcon;
        this.tvAreaTitle = tvAreaTitle;
        this.tvAreaTip = tvAreaTip;
        this.rvRegion = rvRegion;
        this.btnAdd = btnAdd;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRegionSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. attachToParent true with a null
     * parent makes addView throw NullPointerException.
     */
    public static ActivityRegionSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_region_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRegionSetBinding bind(View rootView) {
        // The cast needs a LinearLayout root. Lookups run left to right, so with several ids
        // missing, the icon side is reported first.
        return new ActivityRegionSetBinding((LinearLayout) rootView, required(rootView, R.id.iv_area_icon), required(rootView, R.id.tv_area_title), required(rootView, R.id.tv_area_tip), required(rootView, R.id.rv_region), required(rootView, R.id.btn_add));
    }

    /**
     * V follows the constructor parameter the result is passed to, so a view of the wrong class
     * throws ClassCastException in bind. A missing id throws NullPointerException carrying its
     * resource name.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
