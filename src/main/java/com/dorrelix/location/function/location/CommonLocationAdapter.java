/*
 * Shows saved common addresses as RecyclerView rows, each with a type icon, a name and a detail
 * line, and passes row taps to a registered listener. Each view holder keeps its views and the
 * icon the layout started with, so a recycled row can get the right icon back for its new entity.
 * Binding can change an entity's name in place, replacing a raw Chinese home or school name with
 * the localized string. The list is held by reference and setLocations only swaps it, so a redraw
 * needs a separate notify call.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import com.dorrelix.location.bean.CommonLocation;

import java.util.List;

import unnamed.CommonLocationItemBinding;

/**
 * 守护常用地址adapter
 */
public class CommonLocationAdapter extends RecyclerView.Adapter<CommonLocationAdapter.LocationViewHolder> {

    /**
     * Used to inflate rows and to look up the localized home and school names.
     */
    private final Context context;
    /**
     * May be null; getItemCount and getLocation then treat the adapter as empty.
     */
    private List<CommonLocation> locations;

    /**
     * onClick calls this listener without a null check, so it must be set before any row can be
     * tapped.
     */
    public CommonLocationAdapter.OnItemClickListener itemClickListener = null;

    public CommonLocationAdapter(Context context, List<CommonLocation> locations) {
        this.context = context;
        this.locations = locations;
    }

    /**
     * Returns null for a null list or a position outside 0..size-1; for example
     * RecyclerView.NO_POSITION (-1) gives null rather than throwing.
     */
    public CommonLocation getLocation(int position){
        if (locations != null && position>=0 && position<locations.size()) return locations.get(position);
        return null;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        CommonLocation entity = locations.get(position);
        int type = entity.getType();
        String nameStr = entity.getAddrName();
        // Type 1 shows the home icon and type 2 the school icon. Other types show the layout's
        // default icon.
        if (type == 1) {
            holder.iconView.setImageResource(R.drawable.icon_home);
            // A raw name of exactly "家" is replaced with the localized home string. The entity
            // itself is changed, so the new name stays in the list after this bind.
            if (!TextUtils.isEmpty(nameStr) && "家".equals(nameStr)) {
                entity.setAddrName(context.getResources().getString(R.string.loc_home));
            }
        } else if (type == 2) {
            holder.iconView.setImageResource(R.drawable.icon_school);
            // Same as the home case: exactly "学校" becomes the localized school string, and any
            // other name is kept.
            if (!TextUtils.isEmpty(nameStr) && "学校".equals(nameStr)) {
                entity.setAddrName(context.getResources().getString(R.string.loc_school));
            }
        } else {
            // A recycled holder may still show the home or school icon from an earlier row, so the
            // original layout drawable is put back.
            holder.iconView.setImageDrawable(holder.defaultIcon);
        }
        // Reads the name after any rewrite above, so rows show the localized text.
        holder.nameView.setText(entity.getAddrName());
        holder.detailView.setText(entity.getAddrDetail());
    }

    @Override
    public CommonLocationAdapter.LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to the parent here because RecyclerView attaches it itself.
        CommonLocationItemBinding view = CommonLocationItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CommonLocationAdapter.LocationViewHolder(view.getRoot());
    }

    public void setOnItemClickListener(CommonLocationAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setLocations(List<CommonLocation> locations) {
        this.locations = locations;
    }

    @Override
    public int getItemCount() {
        return locations != null ? locations.size() : 0;
    }

    class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView nameView;
        public TextView detailView;
        /**
         * Holds the layout's original icon drawable, which type 1 and type 2 rows overwrite.
         */
        private final Drawable defaultIcon;

        public LocationViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_location_type);
            // Must run before any bind changes the image, or a type-specific icon would be saved
            // as the default.
            defaultIcon = iconView.getDrawable();
            nameView = view.findViewById(R.id.tv_location_name);
            detailView = view.findViewById(R.id.tv_location_detail);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be -1 while the layout is changing. Listeners that use
            // getLocation get null in that case.
            itemClickListener.onItemClick(itemView, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
