/*
 * Shows the service entries in a vertical, divided list and acts as the view that its presenter
 * pushes data into. The presenter arrives through attachPresenter, and start() is called once the
 * list view exists. The presenter answers through showServices, which hands the entries to the
 * adapter.
 */
package cn.dradaria.care.function.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.bean.Service;

import com.lk.baselibrary.base.BaseFragment;

import java.util.List;

import unnamed.DevicesLayoutBinding;
import unnamed.DividerItemDecoration;
import unnamed.NullChecks;
import unnamed.Startable;
import unnamed.ServiceView;

public class ServiceFragment extends BaseFragment implements ServiceView {

    private Startable presenter;

    public static ServiceFragment newInstance() {
        Bundle args = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private DevicesLayoutBinding binding;
    RecyclerView recyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DevicesLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.recyclerView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The adapter must exist before start(). The shown presenter calls showServices within
        // start(), and that writes straight into the adapter.
        adapter = new ServiceAdapter();

        //触发presenter加载数据
        presenter.start();

        recyclerView.setAdapter(adapter);
    }

    private ServiceAdapter adapter;

    @Override
    public void attachPresenter(Startable presenter) {
        // Null is rejected here because onViewCreated calls start() on this field without a check.
        this.presenter = NullChecks.requireNonNull(presenter);
    }

    @Override
    public void showServices(List<Service> services) {
        adapter.setItems(services);
    }
}
