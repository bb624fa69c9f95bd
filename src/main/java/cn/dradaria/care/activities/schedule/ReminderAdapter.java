/*
 * Binds each ScheduleReminderInfo in a list to an item_schedule_reminder row: a kind name looked
 * up by type, one or two reminder times, the content and an on/off switch image. Switch taps and
 * row taps each go to the listener with the holder's current position and the item. setData
 * replaces the list but does not notify the adapter, so the caller must refresh it afterwards.
 */
package cn.dradaria.care.activities.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's reminders: each row shows its kind, time and content, with a switch that shows or
 * hides it on that day.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderHolder> {
    public interface OnReminderItemListener {
        void onSwitchClick(View view, int position, ScheduleReminderInfo data);

        void onItemClick(View view, int position, ScheduleReminderInfo data);
    }

    private final Context context;
    private List<ScheduleReminderInfo> data;
    private OnReminderItemListener listener;

    public ReminderAdapter(Context context, List<ScheduleReminderInfo> data) {
        this.context = context;
        // Null becomes an empty list, so getItemCount and binding need no null checks. A given
        // list is kept, not copied, so the caller's later changes show on the next bind.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnItemListener(OnReminderItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScheduleReminderInfo> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public ReminderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderHolder holder, int position) {
        ScheduleReminderInfo info = data.get(position);
        String[] kinds = context.getResources().getStringArray(R.array.reminder_kinds);
        int type = info.getType();
        // type is 1-based into reminder_kinds: type 1 shows the first entry, while 0, negative or
        // too-large types show an empty title.
        holder.titleText.setText(type >= 1 && type <= kinds.length ? kinds[type - 1] : "");
        // A missing first time shows as an empty string rather than "null".
        String time = info.getFirstReminderTime() == null ? "" : info.getFirstReminderTime();
        // A second time is added only when it is present, status is 0 and the type is neither 2
        // nor 4. A type 1 reminder at 08:00 and 12:00 shows "08:00 / 12:00"; the same times on
        // type 2 show only "08:00".
        if (info.getSecondReminderTime() != null && info.getStatus() == 0 && type != 2 && type != 4) {
            time += " / " + info.getSecondReminderTime();
        }
        holder.timeText.setText(time);
        holder.contentText.setText(info.getReminderContent() == null ? "" : info.getReminderContent());
        // isShow 1 draws the switch on; any other value draws it off.
        holder.switchImage.setImageResource(info.getIsShow() == 1 ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        holder.switchImage.setOnClickListener(v -> {
            if (listener != null) {
                // The item passed is the one captured at bind time, while the position is read at
                // click time.
                listener.onSwitchClick(v, holder.getAdapterPosition(), info);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ReminderHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView timeText;
        final TextView contentText;
        final ImageView switchImage;

        ReminderHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.reminder_title);
            timeText = itemView.findViewById(R.id.reminder_time);
            contentText = itemView.findViewById(R.id.reminder_content);
            switchImage = itemView.findViewById(R.id.reminder_switch);
        }
    }
}
