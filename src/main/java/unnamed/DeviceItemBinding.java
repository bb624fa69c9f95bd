/*
 * Inflates item_choose_device and pulls out the row layout, avatar, name, phone and badge view,
 * checking each lookup before it builds the binding. Both inflate methods go through bind, and the
 * constructor only stores what bind found, so the @NonNull fields hold real views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.bingoogolapple.badgeview.BGABadgeView;
import cn.dradaria.care.R;

/**
 * View binding of a watch row of the picker (layout item_choose_device).
 */
public final class DeviceItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final BGABadgeView badgeView;

    private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull BGABadgeView badgeView) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.badgeView = badgeView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and the row is attached by hand when
        // attachToParent is true. That call needs a non-null parent even though the parameter is
        // marked @Nullable.
        View root = inflater.inflate(R.layout.item_choose_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemBinding bind(@NonNull View rootView) {
        // The checks run in field order and stop at the first missing id, which the exception
        // names through getResourceName. For example, a missing tv_name is reported even when
        // badge_view is missing too.
        LinearLayout layoutItem = rootView.findViewById(R.id.layout_item);
        if (layoutItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layout_item));
        }
        ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iv_avatar));
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_name));
        }
        TextView tvPhone = rootView.findViewById(R.id.tv_phone);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_phone));
        }
        // BGABadgeView comes from the badge library. A layout with a view of another class under
        // badge_view fails with ClassCastException at this assignment.
        BGABadgeView badgeView = rootView.findViewById(R.id.badge_view);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.badge_view));
        }
        // The root is cast last, after every child is found, so a root that is not a LinearLayout
        // throws ClassCastException only once the children are all present.
        return new DeviceItemBinding((LinearLayout) rootView, layoutItem, ivAvatar, tvName, tvPhone, badgeView);
    }
}
