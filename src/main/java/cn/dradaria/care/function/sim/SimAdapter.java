/*
 * List adapter for Sim items: every row, whatever its view type, uses the sim_item layout and is
 * bound by a SimViewHolder.
 */
package cn.dradaria.care.function.sim;

import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.Sim;

import unnamed.BaseAdapter2;
import unnamed.BaseViewHolder;

class SimAdapter extends BaseAdapter2<Sim> {

    @Override
    public BaseViewHolder<Sim> createViewHolder(View itemView, int viewType) {
        return new SimViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sim_item;
    }

}
