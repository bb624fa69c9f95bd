/*
 * Shows a list of SMS reply records, one row per item with its text and receive time. The list can
 * be replaced through setData, which redraws every row, and a null list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.TrafficResponse;

/**
 * The SMS replies of the balance/data queries: the text and when it arrived.
 */
public class TrafficListAdapter extends RecyclerView.Adapter<TrafficListAdapter.Holder> {
    private List<TrafficResponse.TrafficBean> data;
    private final Context context;

    public TrafficListAdapter(List<TrafficResponse.TrafficBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<TrafficResponse.TrafficBean> data) {
        this.data = data;
        // notifyDataSetChanged rebinds all rows, since no item-level change is reported.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_traffic, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrafficResponse.TrafficBean bean = data.get(position);
        holder.content.setText(bean.getContent());
        // The timestamp is in seconds and may be fractional. For example, 1.5 becomes 1500
        // milliseconds before formatting, and the cast drops any fraction of a millisecond.
        holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", (long) (bean.getTimestamp() * 1000)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never reached for it.
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.traffic_content);
            time = itemView.findViewById(R.id.traffic_time);
        }
    }
}
