/*
 * Backs a RecyclerView list of feature tiles. Each row shows an icon, a title and a label chosen
 * by item type, and a tap routes on that type. Routing needs a current device from the UserManager
 * and the "is_add_watch" preference to be off. It then opens a screen, posts an EventBus event, or
 * shows a toast. Most types also need the device's management permission, and type 5 needs
 * positioning permission plus a known location.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.activities.battery_saving.BatterySavingActivity;
import cn.dradaria.care.activities.contact.DeviceContactActivity;
import cn.dradaria.care.activities.contact.WatchContactsActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.activities.morefunction.AppManagerActivity;
import cn.dradaria.care.activities.morefunction.FirmwareUpdateActivity;
import cn.dradaria.care.activities.no_disturb.NoDisturbActivity;
import cn.dradaria.care.activities.sos_number.SosNumberActivity;
import cn.dradaria.care.activities.watch_management.WatchManagementActivity;
import cn.dradaria.care.activities.white_list.CallWhiteListActivity;
import cn.dradaria.care.function.about_us.AboutActivity;
import cn.dradaria.care.function.web.WebActivity;
import cn.dradaria.care.user_data.UserDataActivity;
import cn.dradaria.care.utils.Event;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.function.security_guard.SecurityGuardActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeviceFeatureAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<FeatureItem> items;
    /**
     * Reassigned by every create and bind, so it holds only the row touched last; each bind
     * re-reads its own binding from the view tag.
     */
    private ItemFeatureBinding binding;
    private UserManager deviceCache;

    public DeviceFeatureAdapter(Context context, List<FeatureItem> items, UserManager deviceCache) {
        this.context = context;
        this.items = items;
        this.deviceCache = deviceCache;
    }

    /**
     * The argument is an item type, not an adapter position. Types 1, 11, 13, 14 and 15 need no
     * permission, 5 needs positioning permission, and every other value needs management
     * permission. Branches that start nothing themselves return early; the rest reach the single
     * startActivity at the end.
     */
    private void jumpToActivity(int position) {
        // Blocks all routing while no device is selected or is_add_watch is set; for example, a
        // tap on type 14 with no current device shows only the toast.
        if (deviceCache.getCurrentDevice() == null || PreferenceStore.getDefault().getBoolean("is_add_watch", false)) {
            ToastUtils.showResource(context, 2131821908);
            return;
        }
        Logs.info("jumpToActivity(), cache device(" + deviceCache.getCurrentDevice().getImei() + ") has permission:" + deviceCache.getCurrentDevice().getPermissions());
        Intent intent = new Intent();
        switch (position) {
            case 1:
                intent.setClass(context, DeviceContactActivity.class);
                break;
            case 11:
                // Type 11 opens no screen; it posts a Sport event for an EventBus subscriber to
                // handle.
                Event event = new Event(Event.EventType.Sport, null);
                EventBus.getDefault().post(event);
                return;
            case 13:
                intent.setClass(context, WebActivity.class);
                intent.putExtra("WEBTYPE", 8);
                break;
            case 14:
                intent.setClass(context, UserDataActivity.class);
                break;
            case 15:
                intent.setClass(context, AboutActivity.class);
                break;
            case 5:
                // Starts the activity here and returns, so the shared startActivity below is
                // skipped; without a known location, or without positioning permission, a toast is
                // shown instead.
                if (AppHelper.isPositioning(deviceCache.getCurrentDevice().getPermissions())) {
                    if (deviceCache.getLocation() != null) {
                        intent.setClass(context, SecurityGuardActivity.class);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.show(context.getResources().getString(2131821693));
                    }
                } else {
                    ToastUtils.show(context.getString(2131821663, context.getString(2131821299)));
                }
                return;
            default:
                // For example, type 4 with management permission opens BatterySavingActivity;
                // without that permission a toast is shown and nothing starts.
                if (AppHelper.isManagement(deviceCache.getCurrentDevice().getPermissions()))
                    switch (position) {
                        case 2:
                            intent.setClass(context, WatchContactsActivity.class);
                            break;
                        case 3:
                            intent.setClass(context, CallWhiteListActivity.class);
                            break;
                        case 4:
                            intent.setClass(context, BatterySavingActivity.class);
                            break;
                        case 6:
                            intent.setClass(context, SosNumberActivity.class);
                            break;
                        case 7:
                            intent.setClass(context, NoDisturbActivity.class);
                            break;
                        case 8:
                            intent.setClass(context, WatchManagementActivity.class);
                            break;
                        case 9:
                            intent.setClass(context, AppManagerActivity.class);
                            break;
                        case 10:
                            // Type 10 passes the permission check but does nothing.
                            return;
                        case 12:
                            intent.setClass(context, FirmwareUpdateActivity.class);
                            break;
                        // Any type not listed, such as 0, falls back to MainActivity when
                        // management permission is held.
                        default:
                            intent.setClass(context, MainActivity.class);
                            break;
                    }
                else {
                    ToastUtils.show(context.getString(2131821663, context.getString(2131822200)));
                    return;
                }
        }
        context.startActivity(intent);
    }

    /**
     * Routes by the tapped item's type; the clicked view is not used.
     */
    private void onItemClicked(FeatureItem event, View view) {
        jumpToActivity(event.getType());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the binding that onCreateViewHolder stored as the row's tag, so each row uses its
        // own views and not the shared field's last value.
        binding = (ItemFeatureBinding) holder.itemView.getTag();
        FeatureItem event = this.items.get(position);
        // Only types 1 and 2 get a label; every other type clears it, so a recycled row does not
        // keep a stale label.
        if (event.getType() == 1) {
            binding.label.setText(2131820616);
        } else if (event.getType() == 2) {
            binding.label.setText(2131822047);
        } else {
            binding.label.setText("");
        }

        binding.icon.setImageResource(event.getIconRes());
        binding.title.setText(event.getTitle());
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // routes for its current data.
        binding.getRoot().setOnClickListener(view -> this.onItemClicked(event, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemFeatureBinding.inflate(LayoutInflater.from(context), parent, false);
        // Tagging the root with its binding lets onBindViewHolder get the views back from
        // holder.itemView.
        binding.getRoot().setTag(binding);
        return new ItemViewHolder(binding.getRoot());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
