/*
 * Holds typed references to the ten child views of the device_page layout and to its FrameLayout
 * root, built once either by inflating or by binding an existing view. Callers go through inflate,
 * which hands the new root to bind, or call bind directly. bind looks up each view by id in a
 * fixed order and refuses to build the object if any one is absent, so every public field is
 * non-null afterwards. The fields are final, so a binding always describes the view tree it was
 * made from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of one device card of the location pager (layout device_page).
 */
public final class DevicePageBinding {
    /**
     * The inflated layout root, kept private and reached through getRoot so callers can add the
     * card to a container.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View deviceView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView batteryImage;

    @NonNull
    public final ImageView locationTypeImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView addressPoiText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final View optionView;

    @NonNull
    public final View actionView;

    private DevicePageBinding(@NonNull FrameLayout rootView, @NonNull View deviceView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull ImageView batteryImage, @NonNull ImageView locationTypeImage, @NonNull TextView timeText, @NonNull TextView addressPoiText, @NonNull TextView addressText, @NonNull View optionView, @NonNull View actionView) {
        this.rootView = rootView;
        this.deviceView = deviceView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.batteryImage = batteryImage;
        this.locationTypeImage = locationTypeImage;
        this.timeText = timeText;
        this.addressPoiText = addressPoiText;
        this.addressText = addressText;
        this.optionView = optionView;
        this.actionView = actionView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout gets no layout params from a container and is not attached
        // anywhere, so the caller must add getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes attachToRoot false so that the returned view is the layout root
        // itself and not the parent; when attaching is requested, it is done by hand on the next
        // line.
        View root = inflater.inflate(R.layout.device_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicePageBinding bind(@NonNull View rootView) {
        // Views are looked up in field order. The first missing one ends binding with a
        // NullPointerException whose message carries the full package-qualified resource name of
        // that id, so the layout mismatch can be traced from the log.
        View deviceView = rootView.findViewById(R.id.device_view);
        if (deviceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.device_view));
        }
        ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar_image));
        }
        TextView nameText = rootView.findViewById(R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name_text));
        }
        ImageView batteryImage = rootView.findViewById(R.id.battery_image);
        if (batteryImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.battery_image));
        }
        ImageView locationTypeImage = rootView.findViewById(R.id.location_type_image);
        if (locationTypeImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.location_type_image));
        }
        TextView timeText = rootView.findViewById(R.id.time_text);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.time_text));
        }
        TextView addressPoiText = rootView.findViewById(R.id.address_poi_text);
        if (addressPoiText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.address_poi_text));
        }
        TextView addressText = rootView.findViewById(R.id.address_text);
        if (addressText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.address_text));
        }
        View optionView = rootView.findViewById(R.id.option_view);
        if (optionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.option_view));
        }
        View actionView = rootView.findViewById(R.id.action_view);
        if (actionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.action_view));
        }
        // The root is cast to FrameLayout, so bind only accepts a tree whose root has that type;
        // any other root fails here with a ClassCastException, after all the lookups have passed.
        return new DevicePageBinding((FrameLayout) rootView, deviceView, avatarImage, nameText, batteryImage, locationTypeImage, timeText, addressPoiText, addressText, optionView, actionView);
    }
}
