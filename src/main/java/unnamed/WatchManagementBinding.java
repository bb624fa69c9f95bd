/*
 * Finds the battery, update time and menu row views of the activity_watch_management layout and
 * keeps them as final fields. inflate builds the layout and passes the root to bind. bind looks up
 * each view in turn and stops with a NullPointerException naming the first missing resource id, so
 * a returned binding has all thirteen child views non-null. The private constructor only stores
 * what bind found, so there is no other path to an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.dradaria.care.R;

/**
 * View binding of the watch management screen (layout activity_watch_management).
 */
public final class WatchManagementBinding {
    /**
     * The layout's top view; bind casts it to ScrollView, and it contains every field below.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Battery display (icon, progress bar and text), present whenever a binding exists because
     * bind checks each one.
     */
    @NonNull
    public final ImageView batteryImage;

    @NonNull
    public final ProgressBar batteryProgress;

    @NonNull
    public final TextView batteryText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * Menu rows typed as LinearLayout; a different view type under the same id makes the
     * assignment in bind throw ClassCastException before the null check runs.
     */
    @NonNull
    public final LinearLayout sosNumberItem;

    @NonNull
    public final LinearLayout remoteControlItem;

    @NonNull
    public final LinearLayout findWatchItem;

    @NonNull
    public final LinearLayout voiceRemindItem;

    @NonNull
    public final LinearLayout watchSmsItem;

    @NonNull
    public final LinearLayout watchPermItem;

    @NonNull
    public final LinearLayout webPage4Item;

    @NonNull
    public final LinearLayout webPage6Item;

    @NonNull
    public final LinearLayout webPage7Item;

    private WatchManagementBinding(@NonNull ScrollView rootView, @NonNull ImageView batteryImage, @NonNull ProgressBar batteryProgress, @NonNull TextView batteryText, @NonNull TextView updateTimeText, @NonNull LinearLayout sosNumberItem, @NonNull LinearLayout remoteControlItem, @NonNull LinearLayout findWatchItem, @NonNull LinearLayout voiceRemindItem, @NonNull LinearLayout watchSmsItem, @NonNull LinearLayout watchPermItem, @NonNull LinearLayout webPage4Item, @NonNull LinearLayout webPage6Item, @NonNull LinearLayout webPage7Item) {
        this.rootView = rootView;
        this.batteryImage = batteryImage;
        this.batteryProgress = batteryProgress;
        this.batteryText = batteryText;
        this.updateTimeText = updateTimeText;
        this.sosNumberItem = sosNumberItem;
        this.remoteControlItem = remoteControlItem;
        this.findWatchItem = findWatchItem;
        this.voiceRemindItem = voiceRemindItem;
        this.watchSmsItem = watchSmsItem;
        this.watchPermItem = watchPermItem;
        this.webPage4Item = webPage4Item;
        this.webPage6Item = webPage6Item;
        this.webPage7Item = webPage7Item;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so parent still supplies layout parameters when
        // nothing is attached; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_watch_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchManagementBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing view, so the message names only
        // that one id even when several are absent.
        ImageView batteryImage = rootView.findViewById(R.id.battery_image);
        if (batteryImage == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message; it throws Resources.NotFoundException instead if these resources do not
            // know the id.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.battery_image));
        }
        ProgressBar batteryProgress = rootView.findViewById(R.id.battery_progress);
        if (batteryProgress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.battery_progress));
        }
        TextView batteryText = rootView.findViewById(R.id.battery_text);
        if (batteryText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.battery_text));
        }
        TextView updateTimeText = rootView.findViewById(R.id.update_time_text);
        if (updateTimeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.update_time_text));
        }
        // The menu rows are checked the same way as the battery views, one at a time in
        // declaration order.
        LinearLayout sosNumberItem = rootView.findViewById(R.id.sos_number_item);
        if (sosNumberItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.sos_number_item));
        }
        LinearLayout remoteControlItem = rootView.findViewById(R.id.remote_control_item);
        if (remoteControlItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.remote_control_item));
        }
        LinearLayout findWatchItem = rootView.findViewById(R.id.find_watch_item);
        if (findWatchItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.find_watch_item));
        }
        LinearLayout voiceRemindItem = rootView.findViewById(R.id.voice_remind_item);
        if (voiceRemindItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.voice_remind_item));
        }
        LinearLayout watchSmsItem = rootView.findViewById(R.id.watch_sms_item);
        if (watchSmsItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.watch_sms_item));
        }
        LinearLayout watchPermItem = rootView.findViewById(R.id.watch_perm_item);
        if (watchPermItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.watch_perm_item));
        }
        // The three web page rows differ only by id; each is required like the other rows.
        LinearLayout webPage4Item = rootView.findViewById(R.id.web_page4_item);
        if (webPage4Item == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.web_page4_item));
        }
        LinearLayout webPage6Item = rootView.findViewById(R.id.web_page6_item);
        if (webPage6Item == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.web_page6_item));
        }
        LinearLayout webPage7Item = rootView.findViewById(R.id.web_page7_item);
        if (webPage7Item == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.web_page7_item));
        }
        // Only the children are checked above, so a root that is not a ScrollView fails here with
        // ClassCastException after every lookup has passed.
        return new WatchManagementBinding((ScrollView) rootView, batteryImage, batteryProgress, batteryText, updateTimeText, sosNumberItem, remoteControlItem, findWatchItem, voiceRemindItem, watchSmsItem, watchPermItem, webPage4Item, webPage6Item, webPage7Item);
    }
}
