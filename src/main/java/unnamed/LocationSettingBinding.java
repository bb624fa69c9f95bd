/*
 * Binds activity_location_setting, the location settings screen: a LinearLayout root with the
 * common-location, location-set and location-way rows and the on/off image. bind looks up the four
 * views through required, which throws with the id of the first view it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;

/** View binding of layout activity_location_setting: the views its screen uses. */
public final class LocationSettingBinding {
    private final LinearLayout rootView;
    public final LinearLayout commonLocationItem;
    public final LinearLayout locationSetItem;
    public final LinearLayout locationWayItem;
    public final ImageView imgLocationOnOff;

    private LocationSettingBinding(LinearLayout rootView, LinearLayout commonLocationItem, LinearLayout locationSetItem, LinearLayout locationWayItem, ImageView imgLocationOnOff) {
        this.rootView = rootView;
        this.commonLocationItem = commonLocationItem;
        this.locationSetItem = locationSetItem;
        this.locationWayItem = locationWayItem;
        this.imgLocationOnOff = imgLocationOnOff;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocationSettingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout params.
        return inflate(inflater, null, false);
    }

    public static LocationSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_setting, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationSettingBinding bind(View rootView) {
        // The ids map to the constructor's parameters by position, so reordering either list
        // changes which field gets which view. The root must be a LinearLayout for the cast to
        // succeed.
        return new LocationSettingBinding((LinearLayout) rootView, required(rootView, R.id.ll_locationwaylayout), required(rootView, R.id.ll_locationSetLayout), required(rootView, R.id.ll_locationWayLayout), required(rootView, R.id.imgLocationOnOff));
    }

    /**
     * The generic result is checked against the expected view type only at the call site, where a
     * view of the wrong class throws ClassCastException.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
