/*
 * Shows the SIM option list in a RecyclerView and serves as the SimListView for the presenter. The
 * presenter arrives through setPresenter during injection. onViewCreated then creates the adapter
 * and calls start(), which sends the list back through onSimListLoaded.
 */
package cn.dradaria.care.function.sim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.Sim;

import com.lk.baselibrary.base.BaseFragment;

import java.util.List;

import unnamed.Startable;
import unnamed.DevicesLayoutBinding;
import unnamed.NullChecks;
import unnamed.SimListView;
import androidx.recyclerview.widget.DividerItemDecoration;

public class SimFragment extends BaseFragment implements SimListView {

    RecyclerView recyclerView;

    private DevicesLayoutBinding binding;
    private Startable presenter;
    private SimAdapter adapter;

    public static SimFragment newInstance() {
        final Bundle args = new Bundle();
        final SimFragment fragment = new SimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DevicesLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.recyclerView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Orientation 1 in DividerItemDecoration is the vertical constant, which matches the
        // vertical linear layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The adapter must exist before start(), because start() calls onSimListLoaded at once and
        // that writes into the adapter. presenter must already have been set through setPresenter.
        adapter = new SimAdapter();
        presenter.start();
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void setPresenter(Startable presenter) {
        this.presenter = NullChecks.requireNonNull(presenter);
    }

    @Override
    public void onSimListLoaded(List<Sim> list) {
        // The list replaces the adapter's data; SimPresenter passes all five options in one call.
        adapter.setData(list);

    }

}
