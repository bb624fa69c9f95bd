/*
 * Binds one Sim row: it shows the title and keeps the id so that a click can branch on it.
 */
package cn.dradaria.care.function.sim;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.Sim;

import unnamed.BaseViewHolder;

class SimViewHolder extends BaseViewHolder<Sim> {

    TextView titleView;
    private String simId;

    SimViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        titleView = itemView.findViewById(R.id.title);
    }

    @Override
    public void bindData(Sim sim) {
        // simId is replaced on each rebind, so a click always uses the item currently shown in
        // this holder.
        simId = sim.getId();
        titleView.setText(sim.getTitle());
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Each id from "1" to "5" writes that id to the debug log. Any other id does nothing
        // beyond the superclass handling.
        if ("1".equals(simId)) {
            Log.d("tag", simId);
        } else if ("2".equals(simId)) {
            Log.d("tag", simId);
        } else if ("3".equals(simId)) {
            Log.d("tag", simId);
        } else if ("4".equals(simId)) {
            Log.d("tag", simId);
        } else if ("5".equals(simId)) {
            Log.d("tag", simId);
        }
    }
}
