/*
 * Holds the firmware screen's version text, release note text, update button and auto-update image
 * toggle, bound from a LinearLayout root. Both inflate overloads end in bind, which resolves each
 * child by id in a fixed order and throws on the first one that is absent. A constructed instance
 * therefore always carries all four views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the firmware update screen (layout activity_firmware_update).
 */
public final class FirmwareUpdateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView releaseNoteText;

    @NonNull
    public final Button updateButton;

    /**
     * Bound from the auto_update_switch id.
     */
    @NonNull
    public final ImageView updateSwitch;

    private FirmwareUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText, @NonNull TextView releaseNoteText, @NonNull Button updateButton, @NonNull ImageView updateSwitch) {
        this.rootView = rootView;
        this.versionText = versionText;
        this.releaseNoteText = releaseNoteText;
        this.updateButton = updateButton;
        this.updateSwitch = updateSwitch;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater for layout params. When attachToParent is true it must be
     * non-null, because the root is then added to it directly with addView.
     */
    @NonNull
    public static FirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirmwareUpdateBinding bind(@NonNull View rootView) {
        // The checks run in field order, so the exception names only the first missing view. For
        // example, a layout that lacks both version_text and update_button reports only
        // version_text.
        TextView versionText = rootView.findViewById(R.id.version_text);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.version_text));
        }
        TextView releaseNoteText = rootView.findViewById(R.id.release_note_text);
        if (releaseNoteText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.release_note_text));
        }
        Button updateButton = rootView.findViewById(R.id.update_button);
        if (updateButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.update_button));
        }
        ImageView updateSwitch = rootView.findViewById(R.id.auto_update_switch);
        if (updateSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.auto_update_switch));
        }
        // The root cast throws ClassCastException when the layout's top view is not a
        // LinearLayout.
        return new FirmwareUpdateBinding((LinearLayout) rootView, versionText, releaseNoteText, updateButton, updateSwitch);
    }
}
