/*
 * Each adapter position shows one inner list of StepBean taken from rankLists. Position 0 gets a
 * crown holder and every later position a list holder, both inflated with the stored context.
 * setData replaces the whole outer list and redraws everything; getItemCount follows its size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.StepBean;

import java.util.List;

/**
 * The step ranking of MocBoradActivity: row 0 is the crown list (first three, RankingViewHolder),
 * row 1 the common list, which starts with the user's own watch (StepListViewHolder, PlantAdapter).
 */
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CROWN = 0;
    private static final int TYPE_LIST = 1;
    private final Context context;
    /**
     * Not final because setData replaces it; null is allowed and counts as zero rows.
     */
    private List<List<StepBean>> rankLists;

    public RankAdapter(Context context, List<List<StepBean>> rankLists) {
        this.context = context;
        this.rankLists = rankLists;
    }

    public void setData(List<List<StepBean>> rankLists) {
        this.rankLists = rankLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a crown row. With three inner lists, positions 1 and 2 both use the
        // list layout.
        return position == 0 ? TYPE_CROWN : TYPE_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_CROWN) {
            return new RankingViewHolder(inflater.inflate(R.layout.item_rank_crown, parent, false));
        }
        return new StepListViewHolder(inflater.inflate(R.layout.item_rank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inner list for the position is passed unchanged; each holder decides how to display
        // it.
        List<StepBean> steps = rankLists.get(position);
        if (holder instanceof RankingViewHolder) {
            ((RankingViewHolder) holder).bindSteps(steps, context);
        } else {
            // The cast holds because onCreateViewHolder only ever creates these two holder types.
            StepListViewHolder listHolder = (StepListViewHolder) holder;
            listHolder.bindSteps(steps, context);
            // The list holder receives the same list twice, first through bindSteps and then
            // through updateSteps.
            listHolder.updateSteps(steps);
        }
    }

    @Override
    public int getItemCount() {
        return rankLists == null ? 0 : rankLists.size();
    }
}
