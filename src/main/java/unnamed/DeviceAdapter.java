/*
 * Binds the given device list to item_sheet_device rows and tracks one selected index. The
 * constructor sets that index by matching IMEIs. Each bind paints the selected row with the
 * selected shape and every other row with the normal one, and a tap moves the index and redraws
 * all rows. getItem reads the list at the index, so it throws on an empty list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * Horizontal device list of the main screen's sheet. One device is selected at a time; it starts
 * at the current device (or the first) and a tap selects another. getItem returns the selection.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    private final Context context;
    private final List<DeviceInfo> devices;
    /**
     * Starts at 0, so the first device is selected when there is no current device or no IMEI
     * matches.
     */
    private int selected;

    public DeviceAdapter(Context context, List<DeviceInfo> devices, DeviceInfo current) {
        this.context = context;
        this.devices = devices;
        // The loop does not stop at a match, so if two devices share the IMEI the later one is
        // selected. A listed device whose IMEI is null throws here when current is non-null.
        for (int i = 0; current != null && i < devices.size(); i++) {
            if (devices.get(i).getImei().equals(current.getImei())) {
                selected = i;
            }
        }
    }

    public DeviceInfo getItem() {
        return devices.get(selected);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sheet_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(devices.get(position).getName());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setBackgroundResource(position == selected
                ? R.drawable.shape_selected_button : R.drawable.shape_normal_button);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.device_name_text);
        }
    }
}
