/*
 * Adapter over its own copy of the watch-face list; lists passed in are copied, not kept. Each row
 * loads its picture with Picasso and labels its sync button from the face's sync status, and in
 * edit mode shows a check mark in place of the button. A row tap in edit mode toggles the face's
 * selection and rebinds that row before the item listener runs; the button reports on its own.
 * setData and leaving edit mode clear the selection, and none of the setters notify the view.
 */
package cn.dradaria.care.activities.watch_dial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.WatchDialInfo;

/**
 * The custom watch faces as a grid: picture, name and a sync button ("0" not on the watch yet).
 * In edit mode a tap selects or unselects a face.
 */
public class WatchDialAdapter extends RecyclerView.Adapter<WatchDialAdapter.Holder> {
    private final Context context;
    private final List<WatchDialInfo> data = new ArrayList<>();
    /**
     * Matched through contains and remove, so selection follows WatchDialInfo's equals;
     * getSelectedItems returns this list itself, so later toggles show through it.
     */
    private final ArrayList<WatchDialInfo> selected = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener listener;

    public WatchDialAdapter(Context context, List<WatchDialInfo> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void setData(List<WatchDialInfo> dials) {
        data.clear();
        selected.clear();
        if (dials != null) {
            data.addAll(dials);
        }
    }

    public void addData(List<WatchDialInfo> dials) {
        if (dials != null) {
            data.addAll(dials);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selected.clear();
        }
    }

    public ArrayList<WatchDialInfo> getSelectedItems() {
        return selected;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_watch_dial, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WatchDialInfo dial = data.get(position);
        holder.name.setText(dial.getName());
        // With no URL any pending Picasso load into this view is cancelled and the picture
        // cleared, so a recycled row does not show or later receive another face's image.
        if (dial.getUrl() != null && !dial.getUrl().isEmpty()) {
            Picasso.with(context).load(dial.getUrl()).into(holder.image);
        } else {
            Picasso.with(context).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        // Only the exact string "0" counts as not synced; null or any other value shows the synced
        // label and disables the button.
        boolean synced = !"0".equals(dial.getSyncStatus());
        holder.operate.setText(synced ? R.string.watch_dial_synced : R.string.watch_dial_sync);
        holder.operate.setEnabled(!synced);
        holder.operate.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(selected.contains(dial) ? R.drawable.s25_ic_checked : R.drawable.s25_ic_unchecked);
        holder.operate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOperateClick(v, holder.getAdapterPosition(), dial);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                // remove returns false when the face was not selected, so one tap adds it and the
                // next removes it.
                if (!selected.remove(dial)) {
                    selected.add(dial);
                }
                // Rebinding the row redraws its check mark from the updated selection.
                notifyItemChanged(holder.getAdapterPosition());
            }
            // The item listener runs in both modes, after any toggle.
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), dial);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView operate;
        final ImageView check;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dial_image);
            name = itemView.findViewById(R.id.dial_name);
            operate = itemView.findViewById(R.id.dial_operate);
            check = itemView.findViewById(R.id.dial_check);
        }
    }

    public interface OnItemClickListener {
        void onOperateClick(View view, int position, WatchDialInfo data);

        void onItemClick(View view, int position, WatchDialInfo data);
    }
}
