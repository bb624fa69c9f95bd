/*
 * Inflates or wraps the main screen's device sheet layout and exposes its device list and its
 * video call, call and close buttons. Both inflate forms end in bind, which looks up each view by
 * id and throws a NullPointerException naming the resource when one is missing, so no field is
 * ever null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradaria.care.R;

/**
 * View binding of the main screen's device sheet (layout bottom_sheet).
 */
public final class BottomSheetBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final Button videoCallButton;

    @NonNull
    public final Button callButton;

    @NonNull
    public final Button closeButton;

    private BottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView deviceList, @NonNull Button videoCallButton, @NonNull Button callButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.deviceList = deviceList;
        this.videoCallButton = videoCallButton;
        this.callButton = callButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent only gives layout parameters; the root is added
        // afterwards, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // The order of lookups only decides which missing view is reported first.
        RecyclerView deviceList = rootView.findViewById(R.id.device_list);
        if (deviceList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.device_list));
        }
        Button videoCallButton = rootView.findViewById(R.id.video_call_button);
        if (videoCallButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.video_call_button));
        }
        Button callButton = rootView.findViewById(R.id.call_button);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.call_button));
        }
        Button closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.close_button));
        }
        // The layout's root must be a ConstraintLayout, else this cast throws.
        return new BottomSheetBinding((ConstraintLayout) rootView, deviceList, videoCallButton, callButton, closeButton);
    }
}
