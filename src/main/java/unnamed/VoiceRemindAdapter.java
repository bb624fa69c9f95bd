/*
 * Shows a list of ClockData rows, each with its time, its week value formatted by AppHelper and a
 * status icon. setData replaces the list reference and redraws every row. Tapping a row passes its
 * ClockData to the click listener. Tapping the status icon flips the status on that shared object
 * and hands the row's current position and the object to the change listener. The icon is drawn
 * only in onBindViewHolder, so it shows the new status only after the row is bound again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ClockData;

/**
 * The watch's alarms: time, repeat days and an on/off switch. A tap opens the alarm; the switch
 * flips its status and reports the change.
 */
public class VoiceRemindAdapter extends RecyclerView.Adapter<VoiceRemindAdapter.Holder> {
    private final Context context;
    /**
     * Starts empty so binding before setData shows nothing; setData keeps the caller's list
     * without copying it, and getItemCount treats a null list as zero items.
     */
    private List<ClockData> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemChangeListener itemChangeListener;

    public VoiceRemindAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClockData> data) {
        this.data = data;
        // With no diffing, every row is rebound after each setData.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_voice_remind, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ClockData clock = data.get(position);
        holder.time.setText(clock.getTime());
        holder.week.setText(AppHelper.formatWeekDays(context, clock.getWeek()));
        holder.status.setImageDrawable(AppHelper.getStatusDrawable(context, clock.getStatus()));
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, clock);
            }
        });
        holder.status.setOnClickListener(v -> {
            // Flips the status on the model object itself, so the list entry changes even when no
            // listener is set.
            clock.setStatus(AppHelper.toggleBinary(clock.getStatus()));
            if (itemChangeListener != null) {
                // The position is read at tap time, so it stays correct after rows above move; it
                // can be NO_POSITION (-1) while the row is being removed.
                itemChangeListener.onItemChange(holder.getAdapterPosition(), clock);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView week;
        final ImageView status;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.remind_time);
            week = itemView.findViewById(R.id.remind_week);
            status = itemView.findViewById(R.id.remind_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ClockData data);
    }

    public interface OnItemChangeListener {
        void onItemChange(int position, ClockData data);
    }
}
