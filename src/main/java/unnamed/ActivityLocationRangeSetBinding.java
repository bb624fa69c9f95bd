/*
 * Inflates or wraps activity_location_range_set and exposes a map view, an address text and a
 * range view. inflate creates the tree and hands it to bind. bind resolves the three children
 * through required, in the order map, address, range, and constructs the binding only once all of
 * them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.dorrelix.location.function.location.LocationRangeView;

import cn.dradaria.care.R;

/** View binding of layout activity_location_range_set: the views its screen uses. */
public final class ActivityLocationRangeSetBinding {
    private final LinearLayout rootView;
    public final MapView mapView;
    public final TextView addressText;
    public final LocationRangeView rangeView;

    private ActivityLocationRangeSetBinding(LinearLayout rootView, MapView mapView, TextView addressText, LocationRangeView rangeView) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.addressText = addressText;
        this.rangeView = rangeView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLocationRangeSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation, and addView attaches
     * afterwards. attachToParent true with a null parent throws NullPointerException.
     */
    public static ActivityLocationRangeSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_range_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLocationRangeSetBinding bind(View rootView) {
        return new ActivityLocationRangeSetBinding((LinearLayout) rootView, required(rootView, R.id.map_view), required(rootView, R.id.address_text), required(rootView, R.id.range_view));
    }

    /**
     * V comes from the constructor parameter receiving the result, so a view of the wrong class
     * surfaces as ClassCastException in bind.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            // The first missing id stops bind here, and its resource name goes into the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
