/*
 * Backs a RecyclerView list of Bluetooth devices: each row shows the device name, address and a
 * signal icon picked from RSSI, and a connect label whose text follows the device's connecting and
 * connected state. Taps on a row or on its connect label are passed, together with the whole list
 * and the row position, to a listener set through setListener. The adapter keeps the caller's list
 * rather than a copy, so any change to that list needs a notify call on the adapter to be shown.
 */
package unnamed;

import cn.dradaria.care.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.BluetoothDeviceEx;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    private final Context context;
    private final List<BluetoothDeviceEx> devices;
    private DeviceClickListener listener;

    public DeviceListAdapter(Context context, List<BluetoothDeviceEx> devices) {
        this.context = context;
        this.devices = devices;
    }

    /**
     * Clicks are dropped when no listener has been set; the listener gets the whole list so it can
     * read or update the tapped entry.
     */
    private void handleItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(devices, position);
        }
    }

    private void handleConnectClick(int position, View view) {
        if (listener != null) {
            listener.onConnectClick(devices, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return devices == null ? 0 : devices.size();
    }

    /**
     * Name, address and icon are set on every bind because holders are recycled. The label is
     * reset to "连接" first and then overwritten, so "连接中..." wins when a device is both connected
     * and connecting.
     */
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        // 名称
        holder.nameText.setText(TextUtils.isEmpty(devices.get(position).bluetoothDevice.getName()) ? "未知" : devices.get(position).bluetoothDevice.getName());
        holder.connectText.setText("连接");
        // 地址
        holder.addressText.setText(devices.get(position).bluetoothDevice.getAddress());
        // 信号icon
        holder.signalIcon.setImageResource(this.getSignalIcon(devices.get(position).rssi));
        // The position is captured when the row is bound, so a click reports the index from that
        // bind until the row is bound again.
        holder.itemContainer.setOnClickListener(view -> handleItemClick(position, view));
        holder.connectText.setOnClickListener(view -> handleConnectClick(position, view));
        if (devices.get(position).isConnected) {
            holder.connectText.setText("连接成功");
        }

        if(devices.get(position).isConnecting) {
            holder.connectText.setText("连接中...");
        }
    }


    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.device_item_view,parent, false);
        return new DeviceViewHolder(itemView);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView addressText;
        private final ImageView signalIcon;
        private final TextView itemContainer;
        private final TextView connectText;
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_device_name);
            addressText = itemView.findViewById(R.id.tv_device_address);
            signalIcon = itemView.findViewById(R.id.img_signal);
            ImageView nextButton = itemView.findViewById(R.id.img_next);
            itemContainer = itemView.findViewById(R.id.container);
            connectText = itemView.findViewById(R.id.tv_connected);
        }
    }


    public interface DeviceClickListener {
        void onItemClick(List<BluetoothDeviceEx> devices, int position);

        void onConnectClick(List<BluetoothDeviceEx> devices, int position);
    }

    public void setListener(DeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Buckets RSSI in dBm with strict comparisons: -55 gives strength 3, exactly -60 or -65 gives
     * strength 2, -75 gives strength 1, and -80 or lower gives strength 0.
     */
    private int getSignalIcon(int rssi) {
        if (rssi > -60) {
            return R.drawable.ic_signal_strength_3;
        } else if (rssi > -70) {
            return R.drawable.ic_signal_strength_2;
        } else if (rssi > -80) {
            return R.drawable.ic_signal_strength_1;
        }
        return R.drawable.ic_signal_strength_0;
    }

}
