/*
 * Gives every row the device_item layout and a DeviceViewHolder to fill it; the view type is
 * ignored.
 */
package cn.dradaria.care.function.device;

import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.dao.DeviceInfo;

import unnamed.BaseAdapter2;
import unnamed.BaseViewHolder;

class DevicesAdapter extends BaseAdapter2<DeviceInfo> {

  @Override public int getItemLayoutId(int viewType) {
    return R.layout.device_item;
  }

  @Override public BaseViewHolder<DeviceInfo> createViewHolder(View view, int viewType) {
    return new DeviceViewHolder(view);
  }
}
