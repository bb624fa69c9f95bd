/*
 * Binds a list of message-setting items to rows that show a label and an on/off icon, and reports
 * taps to one listener. setItems swaps the whole list. updateItemStatus copies a status onto the
 * item with a matching id. Both redraw every row, which keeps the positions captured by the row
 * click handlers in step with the list.
 */
package cn.dradaria.care.chat.watch_msg_settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.MessageSettingsData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.WatchMessageSettingItemBinding;

public class WatchMessageSettingsAdapter extends RecyclerView.Adapter {

    // 绑定的Item数据
    private List<MessageSettingsData> items = new ArrayList<>();
    /**
     * Holds whichever binding was created or bound last; each row's own binding is kept in its
     * view's tag.
     */
    private WatchMessageSettingItemBinding itemBinding;
    private Context context;

    public WatchMessageSettingsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Item点击监听
    public interface OnItemClickListener {
        void onItemClick(MessageSettingsData item);
    }

    private OnItemClickListener clickListener;

    private void onItemClicked(int position, View view) {
        if (clickListener != null) {
            // Uses the position captured when the row was bound; with no listener the tap is
            // ignored.
            clickListener.onItemClick(items.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }


    public void setItems(List<MessageSettingsData> items) {
        // A null list would make the next getItemCount call throw.
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItemStatus(MessageSettingsData settings) {
        for(MessageSettingsData setting: this.items) {
            // Only the first item with an equal id is updated; if no id matches, nothing is
            // redrawn.
            if(setting.getId() == settings.getId()) {
                setting.setStatus(settings.getStatus());
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemBinding = (WatchMessageSettingItemBinding) holder.itemView.getTag();
        itemBinding.label.setText(AppHelper.getWeekLabel(context, items.get(position).getType()));
        // Status 1 selects one icon and every other value selects the other, matching the 1/2
        // toggle in the activity.
        itemBinding.statusIcon.setImageResource(items.get(position).getStatus() == 1 ? 2131231097 : 2131231096);
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = WatchMessageSettingItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // Stored so that onBindViewHolder can get the binding back from the recycled view.
        itemBinding.getRoot().setTag(itemBinding);
        return new SettingViewHolder(itemBinding.getRoot());
    }

    class SettingViewHolder extends RecyclerView.ViewHolder {

        public SettingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
