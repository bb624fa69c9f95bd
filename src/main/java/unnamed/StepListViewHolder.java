/*
 * Holds a vertical step list inside a RecyclerView row. bindSteps builds the adapter, layout
 * manager and divider once, on the first non-empty list. updateSteps pushes later lists into that
 * adapter if it exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.StepBean;

import java.util.List;

public class StepListViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView stepRecyclerView;
    private PlantAdapter adapter;
    private List<StepBean> steps;

    public StepListViewHolder(View view) {
        super(view);
        stepRecyclerView = view.findViewById(R.id.recyclerView);

    }

    public void bindSteps(List<StepBean> steps, Context context) {
        this.steps = steps;
        // A null or empty list returns without creating the adapter, so a later non-empty
        // bindSteps call still sets the list up.
        if (steps != null) {
            if (steps.size() == 0) {
                return;
            }
            // Setup runs only once, so the divider decoration is not added again on each rebind.
            // After that, bindSteps only stores the list and updateSteps delivers it to the
            // adapter.
            if (adapter == null) {
                adapter = new PlantAdapter(context, this.steps);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                stepRecyclerView.setAdapter(adapter);
                stepRecyclerView.setLayoutManager(layoutManager);
                stepRecyclerView.addItemDecoration(new ListDividerDecoration(context, 1));
            }
        }
    }

    public void updateSteps(List<StepBean> steps) {
        this.steps = steps;
        if (adapter != null) {
            adapter.setItems(steps);
        }
    }

}
