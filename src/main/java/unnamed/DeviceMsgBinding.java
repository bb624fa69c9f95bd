/*
 * Inflates the watch info screen, activity_device_msg, whose root is a ScrollView, and exposes
 * fourteen of its views as final fields for the screen to set up. bind looks up each view and
 * throws NullPointerException naming the first missing id, then builds the binding, so every field
 * of an instance is non-null. Several fields have names other than their ids, so search by id when
 * changing the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;
import com.lk.baselibrary.customview.KeyValueView;

/**
 * View binding of the watch info screen (layout activity_device_msg).
 */
public final class DeviceMsgBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final KeyValueView avatarItem;

    @NonNull
    public final LinearLayout deviceDataItem;

    @NonNull
    public final KeyValueView qrCodeItem;

    @NonNull
    public final KeyValueView volumeItem;

    @NonNull
    public final KeyValueView locationModeItem;

    @NonNull
    public final KeyValueView monitorItem;

    @NonNull
    public final KeyValueView sosNumberItem;

    @NonNull
    public final ImageView rejectStrangeCallSwitch;

    @NonNull
    public final KeyValueView resetItem;

    @NonNull
    public final KeyValueView unbindItem;

    @NonNull
    public final Button removeDeviceButton;

    /**
     * Only bind calls this constructor, after all fourteen lookups succeed. It stores the views
     * and does no other work.
     */
    private DeviceMsgBinding(@NonNull ScrollView rootView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull KeyValueView avatarItem, @NonNull LinearLayout deviceDataItem, @NonNull KeyValueView qrCodeItem, @NonNull KeyValueView volumeItem, @NonNull KeyValueView locationModeItem, @NonNull KeyValueView monitorItem, @NonNull KeyValueView sosNumberItem, @NonNull ImageView rejectStrangeCallSwitch, @NonNull KeyValueView resetItem, @NonNull KeyValueView unbindItem, @NonNull Button removeDeviceButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.avatarItem = avatarItem;
        this.deviceDataItem = deviceDataItem;
        this.qrCodeItem = qrCodeItem;
        this.volumeItem = volumeItem;
        this.locationModeItem = locationModeItem;
        this.monitorItem = monitorItem;
        this.sosNumberItem = sosNumberItem;
        this.rejectStrangeCallSwitch = rejectStrangeCallSwitch;
        this.resetItem = resetItem;
        this.unbindItem = unbindItem;
        this.removeDeviceButton = removeDeviceButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The one-argument inflate passes no parent, so the ScrollView root gets no parent layout
     * params.
     */
    @NonNull
    public static DeviceMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends its layout params to the root, and attaching is done by hand. Passing
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_device_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceMsgBinding bind(@NonNull View rootView) {
        // The lookups run top to bottom and the first failure ends bind, so the error names only
        // the first missing id even when several are absent.
        ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
        // findViewById searches the whole tree below the root, so a view nested deep inside the
        // ScrollView, or in an included layout, is still found.
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.avatar_image));
        }
        TextView nameText = rootView.findViewById(R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.name_text));
        }
        TextView phoneText = rootView.findViewById(R.id.phone_text);
        if (phoneText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.phone_text));
        }
        // avatarItem is the row with id data_avatar, separate from avatarImage, which uses
        // avatar_image.
        KeyValueView avatarItem = rootView.findViewById(R.id.data_avatar);
        if (avatarItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_avatar));
        }
        // deviceDataItem is a plain LinearLayout, not a KeyValueView like the rows around it. A
        // view of another class under device_data fails with ClassCastException here.
        LinearLayout deviceDataItem = rootView.findViewById(R.id.device_data);
        if (deviceDataItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.device_data));
        }
        // KeyValueView is the custom view from com.lk.baselibrary. A view of a different class
        // under any of these ids fails with ClassCastException at its assignment.
        KeyValueView qrCodeItem = rootView.findViewById(R.id.data_qr_code);
        if (qrCodeItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_qr_code));
        }
        KeyValueView volumeItem = rootView.findViewById(R.id.data_call_volume);
        if (volumeItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_call_volume));
        }
        KeyValueView locationModeItem = rootView.findViewById(R.id.data_location_mode);
        if (locationModeItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_location_mode));
        }
        // The field monitorItem is bound to id data_calling.
        KeyValueView monitorItem = rootView.findViewById(R.id.data_calling);
        if (monitorItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_calling));
        }
        KeyValueView sosNumberItem = rootView.findViewById(R.id.data_sos_number);
        if (sosNumberItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_sos_number));
        }
        // The switch is typed as an ImageView, so the binding gives it no checked state of its
        // own.
        ImageView rejectStrangeCallSwitch = rootView.findViewById(R.id.reject_strange_call_switch);
        if (rejectStrangeCallSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.reject_strange_call_switch));
        }
        KeyValueView resetItem = rootView.findViewById(R.id.data_reset);
        if (resetItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_reset));
        }
        // unbindItem is bound to id data_unbinding.
        KeyValueView unbindItem = rootView.findViewById(R.id.data_unbinding);
        if (unbindItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_unbinding));
        }
        // removeDeviceButton is the Button with id data_charge.
        Button removeDeviceButton = rootView.findViewById(R.id.data_charge);
        if (removeDeviceButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.data_charge));
        }
        // The root is cast to ScrollView only after all children are found. A layout with another
        // root type throws ClassCastException here.
        return new DeviceMsgBinding((ScrollView) rootView, avatarImage, nameText, phoneText, avatarItem, deviceDataItem, qrCodeItem, volumeItem, locationModeItem, monitorItem, sosNumberItem, rejectStrangeCallSwitch, resetItem, unbindItem, removeDeviceButton);
    }
}
