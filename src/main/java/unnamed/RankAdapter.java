package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking: the crown list (first three) followed by the common list, which starts with the
 * user's own watch. One row per entry: rank, name and steps.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankHolder> {
    private final Context context;
    private final List<StepBean> rows = new ArrayList<>();

    public RankAdapter(Context context, List<List<StepBean>> rankLists) {
        this.context = context;
        setData(rankLists);
    }

    public void setData(List<List<StepBean>> rankLists) {
        rows.clear();
        for (List<StepBean> list : rankLists) {
            rows.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        StepBean bean = rows.get(position);
        holder.rankText.setText(String.valueOf(bean.getRanking()));
        holder.nameText.setText(bean.getName());
        holder.stepsText.setText(context.getString(R.string.step_count_format, bean.getNum()));
        holder.itemView.setBackgroundColor(bean.isLocalDevice() ? 0xFFE8F1FD : 0x00000000);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rankText;
        final TextView nameText;
        final TextView stepsText;

        RankHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.rank_text);
            nameText = itemView.findViewById(R.id.name_text);
            stepsText = itemView.findViewById(R.id.steps_text);
        }
    }
}
