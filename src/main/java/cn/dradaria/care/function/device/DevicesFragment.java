/*
 * Displays the device list in a RecyclerView with dividers. The presenter arrives through
 * setPresenter while the activity injects. Each onResume asks it to start, which reloads the list
 * and pushes it back through showDevices.
 */
package cn.dradaria.care.function.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import unnamed.DevicesLayoutBinding;
import unnamed.DevicesView;
import unnamed.DividerItemDecoration;
import unnamed.NullChecks;
import unnamed.Startable2;

public class DevicesFragment extends BaseFragment implements DevicesView {

  private Startable2 presenter;
  private DevicesAdapter adapter;
  private DevicesLayoutBinding binding;
  RecyclerView recyclerView;

  public static DevicesFragment newInstance() {
    Bundle args = new Bundle();
    DevicesFragment fragment = new DevicesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DevicesLayoutBinding.inflate(inflater, container, false);
    recyclerView=binding.recyclerView;
    return binding.getRoot();
  }

  /**
   * Replaces the whole list and redraws every row; it relies on onViewCreated having already
   * created the adapter.
   */
  @Override public void showDevices(List<DeviceInfo> deviceInfoList) {
    adapter.setData(deviceInfoList);
    adapter.notifyDataSetChanged();
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every return to the foreground, so the list is reloaded each time the screen is
    // resumed.
    presenter.start();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(
        new DividerItemDecoration(getContext(), 1));
    adapter = new DevicesAdapter();
    recyclerView.setAdapter(adapter);
  }

  /**
   * Called during presenter registration while the activity injects; start in onResume depends on
   * this having run first.
   */
  @Override public void setPresenter(Startable2 startable) {
    presenter = NullChecks.requireNonNull(startable);
  }
}
