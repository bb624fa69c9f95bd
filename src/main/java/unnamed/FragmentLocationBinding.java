/*
 * Binds the location tab's layout under a FrameLayout root: a Baidu MapView, a ViewPager of
 * devices, and image buttons for settings, map layer, zoom in, zoom out and refresh. inflate
 * builds the tree and always delegates to bind. bind looks up the seven children in field order,
 * fails fast on the first absent one, and only then builds the binding, so every public field is
 * non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import cn.dradaria.care.R;
import com.baidu.mapapi.map.MapView;

/**
 * View binding of the location tab (layout fragment_location).
 */
public final class FragmentLocationBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The Baidu SDK map widget. This class only looks it up.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ViewPager devicePager;

    /**
     * Resolved from the location_setting_button id.
     */
    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final ImageView mapLayerButton;

    @NonNull
    public final ImageView zoomInButton;

    @NonNull
    public final ImageView zoomOutButton;

    @NonNull
    public final ImageView refreshButton;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind passes
     * only views it has already checked.
     */
    private FragmentLocationBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView, @NonNull ViewPager devicePager, @NonNull ImageView settingsButton, @NonNull ImageView mapLayerButton, @NonNull ImageView zoomInButton, @NonNull ImageView zoomOutButton, @NonNull ImageView refreshButton) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.devicePager = devicePager;
        this.settingsButton = settingsButton;
        this.mapLayerButton = mapLayerButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.refreshButton = refreshButton;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false. When attachToParent is true, the root is added to
     * parent, which must then be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View rootView) {
        // Each lookup is followed by a null check that throws with the readable resource name. For
        // example, a layout without zoom_out_button fails with a message ending in that id's full
        // name, and refresh_button is never searched.
        MapView mapView = rootView.findViewById(R.id.map_view);
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.map_view));
        }
        ViewPager devicePager = rootView.findViewById(R.id.device_pager);
        if (devicePager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.device_pager));
        }
        ImageView settingsButton = rootView.findViewById(R.id.location_setting_button);
        if (settingsButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.location_setting_button));
        }
        ImageView mapLayerButton = rootView.findViewById(R.id.map_layer_button);
        if (mapLayerButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.map_layer_button));
        }
        ImageView zoomInButton = rootView.findViewById(R.id.zoom_in_button);
        if (zoomInButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.zoom_in_button));
        }
        ImageView zoomOutButton = rootView.findViewById(R.id.zoom_out_button);
        if (zoomOutButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.zoom_out_button));
        }
        ImageView refreshButton = rootView.findViewById(R.id.refresh_button);
        if (refreshButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.refresh_button));
        }
        // Reached only when all seven lookups succeed. The cast requires the layout's top view to
        // be a FrameLayout, otherwise it throws ClassCastException.
        return new FragmentLocationBinding((FrameLayout) rootView, mapView, devicePager, settingsButton, mapLayerButton, zoomInButton, zoomOutButton, refreshButton);
    }
}
