/*
 * Shows a list of CommonLocation entries in a RecyclerView, one inflated row per entry with an
 * icon, a name and detail text. The list is held by reference, can be null (zero rows) and is
 * swapped by setLocations, which does not notify the RecyclerView, so callers must refresh it
 * themselves. Row clicks go from each view holder to the single public itemClickListener with the
 * holder's adapter position, and getLocation turns that position back into an entry.
 */
package com.dorrelix.location.function.security_guard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.CommonLocation;

import java.util.List;

import unnamed.CommonLocationRowBinding;

public class CommonLocationAdapter extends RecyclerView.Adapter<CommonLocationAdapter.CommonLocationViewHolder> {

    private final Context context;
    private List<CommonLocation> locations;

    public CommonLocationAdapter(final Context context, final List<CommonLocation> items) {
        this.context = context;
        this.locations = items;
    }

    /**
     * Returns null instead of throwing for a null list or a position outside 0..size-1, including
     * the -1 a click listener can receive.
     */
    public CommonLocation getLocation(int position) {
        if (null != locations && position >= 0 && position < locations.size()) {
            return locations.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(CommonLocationViewHolder holder, int position) {
        CommonLocation bean = locations.get(position);
        int type = bean.getType();
        String name = bean.getAddrName();
        // Type 1 and type 2 each set a fixed icon; any other type sets none, so a recycled holder
        // keeps the icon it last showed.
        if (type == 1) {
            holder.iconView.setImageResource(R.drawable.icon_home);
            // When the stored name is still the built-in Chinese literal, it is replaced with the
            // localized string, and the change is written into the bean itself, so it stays for
            // later binds and for any code reading the same list.
            if (!TextUtils.isEmpty(name) && "家".equals(name)) {
                bean.setAddrName(context.getResources().getString(R.string.loc_home));
            }
        } else if (type == 2) {
            holder.iconView.setImageResource(R.drawable.icon_school);
            if (!TextUtils.isEmpty(name) && "学校".equals(name)) {
                bean.setAddrName(context.getResources().getString(R.string.loc_school));
            }
        }
        holder.nameView.setText(bean.getAddrName());
        holder.detailView.setText(bean.getAddrDetail());
    }

    @Override
    public CommonLocationViewHolder onCreateViewHolder(ViewGroup p_parent, int p_viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView adds it
        // itself.
        ConstraintLayout v = CommonLocationRowBinding.inflate(LayoutInflater.from(context),
                p_parent, false).getRootView();
        return new CommonLocationViewHolder(v);
    }

    public void setItemClickListener(OnItemClickListener p_listener) {
        itemClickListener = p_listener;
    }

    public void setLocations(final List<CommonLocation> p_items) {
        locations = p_items;
    }

    @Override
    public int getItemCount() {
        return locations != null ? locations.size() : 0;
    }

    class CommonLocationViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView nameView;
        TextView detailView;
        public ImageView iconView;

        public CommonLocationViewHolder(View p_itemView) {
            super(p_itemView);
            iconView = p_itemView.findViewById(R.id.ivIcon);
            nameView = p_itemView.findViewById(R.id.tvName);
            detailView = p_itemView.findViewById(R.id.tvAddress);
            p_itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View p_v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be -1 while the layout is changing; passing it to
                // getLocation then yields null.
                itemClickListener.onItemClick(this.itemView, this.getAdapterPosition());
            }
        }
    }

    public CommonLocationAdapter.OnItemClickListener
            itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int p_position);
    }
}
