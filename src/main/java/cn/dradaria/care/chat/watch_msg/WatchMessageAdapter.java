/*
 * Binds the activity's flat list of WatchMessageData into one row layout that shows either a date
 * header or a message with avatar, location and a detail button. Clicks on the detail button are
 * passed, with the row's position, to a listener that the activity sets.
 */
package cn.dradaria.care.chat.watch_msg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.WatchMessageData;
import cn.dradaria.common.utils.Logs;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DeviceInfoSource;
import unnamed.ItemWatchMessageBinding;
import com.bumptech.glide.request.RequestOptions;

public class WatchMessageAdapter extends RecyclerView.Adapter {
    /**
     * Holds whichever row binding was created or bound last; each row's own binding is kept in its
     * root view's tag.
     */
    private ItemWatchMessageBinding binding;
    private Context context;
    private DeviceInfoSource repository;

    private List<WatchMessageData> items = new ArrayList<>();

    public WatchMessageAdapter(Context context, DeviceInfoSource repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public WatchMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemWatchMessageBinding.inflate(LayoutInflater.from(context), parent, false);
        // The tag lets onBindViewHolder recover this row's binding from a recycled view.
        binding.getRoot().setTag(binding);
        return new WatchMessageViewHolder(binding.getRoot());
    }

    class WatchMessageViewHolder extends RecyclerView.ViewHolder {
        public WatchMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WatchMessageData message, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(WatchMessageData item, int position, View v) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    public void setItems(List<WatchMessageData> items) {
        // Keeps the given list itself, so the rows show whatever changes the caller later makes to
        // it and signals.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binding = (ItemWatchMessageBinding) holder.itemView.getTag();
        final WatchMessageData item = items.get(position);
        Logs.debugWithTag("WatchMessageAdapter", "message:" + item.getMessage()
                + ",detail=" + item.getDetail()
                + ",timestamp:" + item.getTimestamp() + ",binding="+binding);
        // A row with empty message text is a day header: it shows the full date and hides the
        // content and the avatar.
        if (!TextUtils.isEmpty(item.getMessage())) {
            // 显示消息内容
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.VISIBLE);
            // Message rows show only the date part of their timestamp.
            binding.timeText.setText(AppUtils.formatDateOnly(item.getTimestamp()));
            // Every message row loads the avatar of the repository's current device, with a
            // placeholder shown until the image arrives.
            Glide.with(context)
                    .load(repository.getCurrentDevice().getAvator())
                    .apply(new RequestOptions().placeholder(R.drawable.tong_32))
                    .into(binding.avatarImage);

            binding.messageText.setText(item.getMessage());
            if (TextUtils.isEmpty(item.getLocation())) {
                binding.locationText.setVisibility(View.GONE);
            } else {
                binding.locationText.setVisibility(View.VISIBLE);
                binding.locationText.setText(item.getLocation());
            }
            // The button shows only while hasDetail is true; the activity clears that flag after a
            // successful review.
            binding.detailButton.setVisibility(item.isHasDetail() ? View.VISIBLE : View.GONE);
            // The click passes the position captured when this row was bound.
            binding.detailButton.setOnClickListener((v) -> onItemClicked(item, position, v));
        } else {
            // 显示标题时间
            binding.timeText.setText(AppUtils.formatFullDate(item.getTimestamp()));
            binding.contentLayout.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.GONE);
        }
    }
}
