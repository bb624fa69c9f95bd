/*
 * RecyclerView adapter that draws one row per DeviceInfo, with name, phone, avatar and an unread
 * badge. onCreateViewHolder stores each row's binding as the item view's tag, and onBindViewHolder
 * reads it back. Unread counts come from setUnreadList and are matched to devices by IMEI. Row
 * clicks go to an OnDeviceClickListener; the adapter then hides a badge and redraws that position.
 */
package cn.dradaria.care.activities.choose_watch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import cn.dradaria.care.R;
import cn.dradaria.care.bean.UnreadInfo;

import com.bumptech.glide.Glide;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceItemBinding;
import com.bumptech.glide.request.RequestOptions;

public class DeviceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DeviceInfo> devices;
    private List<UnreadInfo> unreadList = new ArrayList<>();
    private OnDeviceClickListener itemClickListener;
    /**
     * Overwritten on every create and bind, so it refers to the most recently created or bound
     * row, not to any particular position.
     */
    private DeviceItemBinding currentBinding;

    public DeviceAdapter(Context context, List<DeviceInfo> infoList) {
        this.devices = infoList;
        this.context = context;
    }

    /**
     * Without a listener the click does nothing, including no badge change.
     */
    private void onItemClick(DeviceInfo info, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onDeviceClick(info);
            currentBinding.badgeView.hiddenBadge();
            // Rebinding the position redraws that row from devices and unreadList.
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickListener(OnDeviceClickListener linsener) {
        this.itemClickListener = linsener;
    }


    /**
     * Replaces the list reference and redraws every row; a null list is allowed because
     * onBindViewHolder checks for it.
     */
    public void setUnreadList(List<UnreadInfo> infos) {
        this.unreadList = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding was stored as the tag in onCreateViewHolder.
        currentBinding = (DeviceItemBinding) holder.itemView.getTag();
        DeviceInfo info = devices.get(position);
        currentBinding.tvName.setText(info.getName());
        currentBinding.tvPhone.setText(info.getPhone());
        // Glide shows the same drawable as a placeholder while loading and when loading fails.
        Glide.with(context).
                load(info.getAvator())
                .apply(new RequestOptions().placeholder(R.drawable.info_panda).error(R.drawable.info_panda))
                .into(currentBinding.ivAvatar);
        // A new listener is set on each bind, capturing this bind's info and position.
        currentBinding.layoutItem.setOnClickListener((view) -> {
            onItemClick(info, position, view);
        });

        // The badge is only changed when an UnreadInfo matches this device's IMEI. With a null or
        // empty list, or no match, the badge keeps whatever state the recycled view already had.
        if (unreadList != null && unreadList.size() > 0) {
            for (UnreadInfo readInfo : unreadList) {
                if (readInfo.getImei().equals(info.getImei())) {
                    // Any nonzero message count shows the badge in the top-right corner; a count
                    // of zero hides it.
                    if (readInfo.getMsgNum() != 0) {
                        currentBinding.badgeView.showTextBadge("");
                        currentBinding.badgeView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
                    } else {
                        currentBinding.badgeView.hiddenBadge();
                    }

                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        currentBinding = DeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        view = currentBinding.getRoot();
        // The tag lets onBindViewHolder recover the binding without keeping fields on the holder.
        view.setTag(currentBinding);
        return new DeviceViewHolder(view);
    }

    /**
     * The holder holds no fields of its own; the row binding lives in the item view's tag.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(DeviceInfo info);
    }
}
