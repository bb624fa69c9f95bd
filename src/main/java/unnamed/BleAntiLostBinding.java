/*
 * Wraps the anti-lost screen's layout, looking up its scan progress, empty text, device list,
 * binding panels, ring, stop-ring and unbind buttons, and the nested device info section. bind
 * resolves each view through required, which throws a NullPointerException naming the missing id,
 * and wraps the included device_info view in its own DeviceInfoBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/** View binding of layout activity_ble_anti_lost: the views its screen uses. */
public final class BleAntiLostBinding {
    private final LinearLayout rootView;
    public final ProgressBar scanProgress;
    public final TextView emptyText;
    public final RecyclerView deviceList;
    public final LinearLayout bindLayout;
    public final LinearLayout bindInfo;
    public final TextView ringButton;
    public final TextView stopRingButton;
    public final TextView unbindButton;
    public final DeviceInfoBinding deviceInfo;

    private BleAntiLostBinding(LinearLayout rootView, ProgressBar scanProgress, TextView emptyText, RecyclerView deviceList, LinearLayout bindLayout, LinearLayout bindInfo, TextView ringButton, TextView stopRingButton, TextView unbindButton, DeviceInfoBinding deviceInfo) {
        this.rootView = rootView;
        this.scanProgress = scanProgress;
        this.emptyText = emptyText;
        this.deviceList = deviceList;
        this.bindLayout = bindLayout;
        this.bindInfo = bindInfo;
        this.ringButton = ringButton;
        this.stopRingButton = stopRingButton;
        this.unbindButton = unbindButton;
        this.deviceInfo = deviceInfo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BleAntiLostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BleAntiLostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ble_anti_lost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BleAntiLostBinding bind(View rootView) {
        // Each required call's view type is inferred from the constructor parameter it fills, so a
        // view of another type fails with ClassCastException; the root must be a LinearLayout.
        return new BleAntiLostBinding((LinearLayout) rootView, required(rootView, R.id.scan_progress), required(rootView, R.id.empty_text), required(rootView, R.id.device_list), required(rootView, R.id.bind_layout), required(rootView, R.id.bind_info), required(rootView, R.id.ring_button), required(rootView, R.id.stop_ring_button), required(rootView, R.id.unbind_button), DeviceInfoBinding.bind(required(rootView, R.id.device_info)));
    }

    /**
     * Generic over the view type so one helper serves every field; the cast to V is unchecked here
     * and takes effect where the result is used.
     */
    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
