/*
 * Holds the device list and the QR code button of activity_choose_watch. inflate builds the
 * layout, and bind checks both views, so a created binding has both fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradaria.care.R;

/**
 * View binding of the watch picker (layout activity_choose_watch).
 */
public final class ChooseWatchBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevices;

    @NonNull
    public final Button btnQrCode;

    private ChooseWatchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDevices, @NonNull Button btnQrCode) {
        this.rootView = rootView;
        this.rvDevices = rvDevices;
        this.btnQrCode = btnQrCode;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the layout root comes back, then added to parent by
        // hand; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_choose_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseWatchBinding bind(@NonNull View rootView) {
        // Each view is checked right after its lookup, and a missing one throws with its resource
        // name, so a missing rv_devices is reported before btn_qr_code is looked up. The root must
        // be a LinearLayout for the final cast.
        RecyclerView rvDevices = rootView.findViewById(R.id.rv_devices);
        if (rvDevices == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rv_devices));
        }
        Button btnQrCode = rootView.findViewById(R.id.btn_qr_code);
        if (btnQrCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btn_qr_code));
        }
        return new ChooseWatchBinding((LinearLayout) rootView, rvDevices, btnQrCode);
    }
}
