/*
 * Inflates layout activity_wait_device_confirm and finds its countdown text and retry stub by id,
 * failing in bind when either is missing. Both inflate methods delegate to bind, so every path
 * checks the same two views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the wait-for-the-watch screen (layout activity_wait_device_confirm).
 */
public final class ActivityWaitDeviceConfirmBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCountdown;

    /**
     * A ViewStub inflates its layout only when inflated or made visible, and then replaces itself
     * in the hierarchy, so this field holds only the placeholder.
     */
    @NonNull
    public final ViewStub stubRetry;

    private ActivityWaitDeviceConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountdown, @NonNull ViewStub stubRetry) {
        this.rootView = rootView;
        this.tvCountdown = tvCountdown;
        this.stubRetry = stubRetry;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWaitDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWaitDeviceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so bind receives the layout's
        // root rather than the parent; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_wait_device_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWaitDeviceConfirmBinding bind(@NonNull View rootView) {
        TextView tvCountdown = rootView.findViewById(R.id.tv_countdown);
        if (tvCountdown == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_countdown));
        }
        ViewStub stubRetry = rootView.findViewById(R.id.stub_retry);
        if (stubRetry == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.stub_retry));
        }
        // The cast assumes a LinearLayout root; the checks above run first, so a missing view is
        // reported before a wrong root type.
        return new ActivityWaitDeviceConfirmBinding((LinearLayout) rootView, tvCountdown, stubRetry);
    }
}
