/*
 * Lists calendar days given as millisecond timestamps and shows each as its two-digit day of
 * month. The one passed to select is marked with a blue background and white text. A click hands
 * the view, the holder's current position and the timestamp to the listener. select only stores
 * the value, so the caller must notify the adapter before rows redraw.
 */
package cn.dradaria.care.activities.schedule;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of the schedule calendar (each a midnight in milliseconds); the selected one is marked.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateHolder> {
    public interface OnDateClickListener {
        void onItemClick(View view, int position, Long data);
    }

    private final Context context;
    private final List<Long> dates;
    private Long selected;
    private OnDateClickListener listener;

    @SuppressWarnings("unchecked")
    public DateAdapter(Context context, List dates) {
        this.context = context;
        // A null list becomes an empty one. Any other list is used as given, so its elements must
        // be Long or binding fails with a ClassCastException.
        this.dates = dates == null ? new ArrayList<>() : (List<Long>) dates;
    }

    public void setOnItemClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public void select(Long date) {
        // Matching in onBindViewHolder uses equals, so the value must be the exact timestamp of a
        // listed day; null clears the mark.
        selected = date;
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return new DateHolder(view);
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        Long date = dates.get(position);
        TextView view = (TextView) holder.itemView;
        // "dd" gives the day of month with a leading zero: the 5th shows as 05.
        view.setText(DateFormat.format("dd", date));
        boolean isSelected = date.equals(selected);
        view.setTextColor(isSelected ? 0xFFFFFFFF : 0xFF222222);
        view.setBackgroundColor(isSelected ? 0xFF2F80ED : 0x00000000);
        view.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at click time, so it follows later inserts and
                // removes, and is -1 if the row was removed.
                listener.onItemClick(v, holder.getAdapterPosition(), date);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    static class DateHolder extends RecyclerView.ViewHolder {
        DateHolder(View itemView) {
            super(itemView);
        }
    }
}
