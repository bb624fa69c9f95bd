/*
 * Lists a watch app's allowed use periods, one row per AppUseTime showing its time span and week
 * days. Rows report clicks to an optional listener set through setOnItemClickListener. The
 * listener may be set or replaced after binding, because each click reads the field at that
 * moment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.AppUseTime;

/**
 * The periods in which one watch app may be used: the time span and its week days.
 */
public class UseTimeAdapter extends RecyclerView.Adapter<UseTimeAdapter.Holder> {
    private final List<AppUseTime> times;
    private OnItemClickListener itemClickListener;

    public UseTimeAdapter(List<AppUseTime> times) {
        this.times = times;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_time, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppUseTime time = times.get(position);
        holder.time.setText(time.getTime());
        holder.week.setText(time.getWeek());
        // The position is read from the holder at click time, not captured now, so a row that has
        // moved reports its current index. During removal it can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return times.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView week;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.use_time_text);
            week = itemView.findViewById(R.id.use_week_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
