/*
 * RecyclerView adapter that shows one SSID per row and passes a tap on a row, with that row's
 * WiFiInfo, to the OnWifiItemClickListener. The adapter keeps a reference to the list it is given,
 * and setWifiList swaps that reference and redraws every row.
 */
package cn.dradaria.care.activities.watch_wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.bean.WiFiInfo;

import java.util.List;

import unnamed.ItemWifiBinding;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    private List<WiFiInfo> wifiList;
    private final Context context;
    private OnWifiItemClickListener listener;
    private ItemWifiBinding binding;

    public WifiListAdapter(Context context, List<WiFiInfo> wifiList) {
        this.context = context;
        this.wifiList = wifiList;
    }

    /**
     * A null entry leaves the row's text and click listener unchanged. The listener field is read
     * at click time, so a listener set after binding still receives taps.
     */
    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        if (wifiList != null && !wifiList.isEmpty()) {
            WiFiInfo wifiInfo = wifiList.get(position);
            if (wifiInfo != null) {
                holder.binding.ssidText.setText(wifiInfo.getSsid());
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onWifiSelected(wifiInfo);
                        }
                    }
                });
            }
        }
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The adapter-level binding field is overwritten on every row creation; binding reads each
        // holder's own binding instead.
        binding = ItemWifiBinding.inflate(LayoutInflater.from(context), parent, false);
        WifiViewHolder holder = new WifiViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;

    }

    public void setWifiList(List<WiFiInfo> wifiList) {
        this.wifiList = wifiList;
        // notifyDataSetChanged redraws every row, because no finer change information is given.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnWifiItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return wifiList == null ? 0 : wifiList.size(); // 返回列表大小
    }

    public class WifiViewHolder extends RecyclerView.ViewHolder {
        // views of this row
        ItemWifiBinding binding;

        public WifiViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnWifiItemClickListener {
        void onWifiSelected(WiFiInfo wifiInfo);
    }
}
