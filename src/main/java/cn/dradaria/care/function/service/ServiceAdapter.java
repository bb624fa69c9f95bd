/*
 * Feeds Service rows to a list: every row, whatever its view type, is inflated from item_service
 * and bound by a ServiceViewHolder.
 */
package cn.dradaria.care.function.service;

import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.Service;

import unnamed.BaseAdapter2;
import unnamed.BaseViewHolder;

class ServiceAdapter extends BaseAdapter2<Service> {
    @Override
    public BaseViewHolder<Service> onCreateHolder(View v, int viewType) {
        return new ServiceViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_service;
    }
}
