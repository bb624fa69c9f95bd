/*
 * Wraps the settings screen's inflated layout and its single RecyclerView, found by id in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

/**
 * Views of activity_watch_message_settings: the list of notification settings.
 */
public final class WatchMessageSettingsBinding {
    private final View rootView;

    public final RecyclerView recyclerView;

    private WatchMessageSettingsBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parent here, so the layout's root params are not resolved against any container
     * and nothing is attached.
     */
    public static WatchMessageSettingsBinding inflate(LayoutInflater inflater) {
        return new WatchMessageSettingsBinding(
                inflater.inflate(R.layout.activity_watch_message_settings, null, false));
    }
}
