/*
 * Lists WifiInfoBean entries in a RecyclerView with the SSID, an optional source label, a
 * signal-strength icon and a check mark on the selected entry. The selection is matched by MAC, so
 * it holds across new bean objects as long as the MAC stays the same. replaceWifisOfType swaps the
 * entries of one type for a new batch, which lets several sources share one list. None of the
 * setters notify the RecyclerView, so callers must refresh after changing the data or the
 * selection.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.WifiInfoBean;

import java.util.List;

import unnamed.WifiRowBinding;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder>{

    private final Context context;
    private List<WifiInfoBean> wifis;
    /**
     * Set only by callers through setSelectedWifi; a row click just forwards its position and does
     * not change it.
     */
    private WifiInfoBean selectedWifi;

    public WifiListAdapter(final Context context, final List<WifiInfoBean> wifis) {
        this.context = context;
        this.wifis = wifis;
    }

    public WifiInfoBean getWifi(int pos) {
        if (null != wifis && pos >= 0 && pos < wifis.size()) {
            return wifis.get(pos);
        } else {
            return null;
        }
    }

    public WifiInfoBean getSelectedWifi() {
        return selectedWifi;
    }

    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        WifiInfoBean bean = wifis.get(position);
        // The source label is hidden with GONE, taking no space, when it is empty or null.
        if (TextUtils.isEmpty(bean.getSrc())) {
            holder.sourceView.setVisibility(View.GONE);
        } else {
            holder.sourceView.setVisibility(View.VISIBLE);
            holder.sourceView.setText(bean.getSrc());
        }
        // Thresholds are checked in order: -90 gives icon 1, -80 icon 2, -70 and -60 both icon 3,
        // and -50 icon 4; a value exactly on a bound such as -88 falls into the next band (icon
        // 2).
        if (bean.getSignal() < -88) {
            holder.signalView.setImageResource(R.drawable.wifi_signal_1);
        } else if (bean.getSignal() < -77) {
            holder.signalView.setImageResource(R.drawable.wifi_signal_2);
        } else if (bean.getSignal() < -66) {
            holder.signalView.setImageResource(R.drawable.wifi_signal_3);
        } else if (bean.getSignal() < -55) {
            holder.signalView.setImageResource(R.drawable.wifi_signal_3);
        } else {
            holder.signalView.setImageResource(R.drawable.wifi_signal_4);
        }
        // INVISIBLE rather than GONE keeps the check mark's space so rows stay aligned; the else
        // branch clears a recycled holder's old check.
        if ((selectedWifi != null) && (bean.getMac().equals(selectedWifi.getMac()))) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        holder.ssidView.setText(bean.getSsid());
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup p_parent, int p_viewType) {
        LinearLayout v = WifiRowBinding.inflate(LayoutInflater.from(context),
                p_parent, false).getRootView();
        return new WifiViewHolder(v);
    }

    public void setSelectedWifi(WifiInfoBean p_selectedWifi) {
        selectedWifi = p_selectedWifi;
    }

    @Override
    public int getItemCount() {
        return wifis != null ? wifis.size() : 0;
    }



    class WifiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView signalView;
        public TextView ssidView;
        public ImageView checkView;
        public TextView sourceView;

        public WifiViewHolder(View p_itemView) {
            super(p_itemView);
            ssidView = p_itemView.findViewById(R.id.tvName);
            checkView = p_itemView.findViewById(R.id.ivChecked);
            sourceView = p_itemView.findViewById(R.id.tvSource);
            signalView = p_itemView.findViewById(R.id.ivIcon);
            p_itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View p_v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this.itemView, this.getBindingAdapterPosition());
            }
        }
    }

    public void setItemClickListener(OnItemClickListener p_listener) {
        itemClickListener = p_listener;
    }

    public void replaceWifisOfType(List<WifiInfoBean> newItems,
                                   int coordSource) {
        // With no list yet, the given list is adopted by reference (a null stays null), and later
        // calls then edit that same list object.
        if (this.wifis == null) {
            this.wifis = newItems;
        } else {
            // remove old items of the same type
            for (int i = wifis.size() - 1; i > -1; i--) {
                if (wifis.get(i).getType() == coordSource) {
                    wifis.remove(i);
                }
            }
            // A null batch only removes; the list must be mutable for remove and addAll to work.
            if (newItems != null) {
                wifis.addAll(newItems);
            }
        }
    }

    public WifiListAdapter.OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int p_position);
    }
}
