/*
 * Binds activity_choose_wifi to its LinearLayout root and its wifi_recycler_view RecyclerView. The
 * inflate overloads inflate the layout and defer to bind. bind fetches the single child through
 * required, so a missing id becomes a NullPointerException carrying the resource name rather than
 * a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/** View binding of layout activity_choose_wifi: the views its screen uses. */
public final class ActivityChooseWifiBinding {
    private final LinearLayout rootView;
    public final RecyclerView wifiRecyclerView;

    private ActivityChooseWifiBinding(LinearLayout rootView, RecyclerView wifiRecyclerView) {
        this.rootView = rootView;
        this.wifiRecyclerView = wifiRecyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChooseWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChooseWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; addView does when asked, and it then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_choose_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChooseWifiBinding bind(View rootView) {
        return new ActivityChooseWifiBinding((LinearLayout) rootView, required(rootView, R.id.wifi_recycler_view));
    }

    /**
     * V is inferred from the call site, so the found view is cast unchecked to the caller's type.
     * A view of the wrong type therefore surfaces as ClassCastException where the result is used,
     * here as the RecyclerView constructor argument.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
