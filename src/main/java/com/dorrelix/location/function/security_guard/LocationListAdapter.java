/*
 * Lists LocationBean entries in a RecyclerView, each row showing the bean's name and address. The
 * list is held by reference, may be null (zero rows) and is swapped by setLocations, which does
 * not notify the RecyclerView. Each holder forwards row clicks to the shared itemClickListener
 * with its adapter position, and getLocation maps that position back to a bean.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.lk.baselibrary.bean.LocationBean;

import java.util.List;

import unnamed.LocationRowBinding;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    private final Context context;
    private List<LocationBean> locations;

    public LocationListAdapter(final Context context, final List<LocationBean> items) {
        this.context = context;
        this.locations = items;
    }

    /**
     * Bounds-checked lookup: null for a null list or a position outside 0..size-1, so a click's -1
     * position yields null.
     */
    public LocationBean getLocation(int position) {
        if (null != locations && position >= 0 && position < locations.size()) {
            return locations.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // No bounds check here; RecyclerView only binds positions below getItemCount.
        LocationBean bean = locations.get(position);
        holder.nameView.setText(bean.getName());
        holder.addressView.setText(bean.getAddress());
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup p_parent, int p_viewType) {
        ConstraintLayout v = LocationRowBinding.inflate(LayoutInflater.from(context),
                p_parent, false).getRootView();
        return new LocationViewHolder(v);
    }

    public void setItemClickListener(OnItemClickListener p_listener) {
        itemClickListener = p_listener;
    }

    public void setLocations(final List<LocationBean> p_items) {
        locations = p_items;
    }

    @Override
    public int getItemCount() {
        return locations != null ? locations.size() : 0;
    }

    class LocationViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView nameView;
        TextView addressView;

        public LocationViewHolder(View p_itemView) {
            super(p_itemView);
            nameView = p_itemView.findViewById(R.id.tvName);
            addressView = p_itemView.findViewById(R.id.tvAddress);
            p_itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View p_v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be -1 while the row is being removed or laid out;
                // listeners receive it unchanged.
                itemClickListener.onItemClick(this.itemView, this.getAdapterPosition());
            }
        }
    }

    public LocationListAdapter.OnItemClickListener
            itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int p_position);
    }
}
