/*
 * Lists common locations in a vertical RecyclerView fed by a presenter, which calls showLocations
 * with each query result. The add button opens a lazily created OptionsDialog. Picking an option,
 * or tapping a list item, launches EditCommonLocationActivity with request code 10001, plus either
 * a type or the chosen location. When that screen returns RESULT_OK with the code echoed back, the
 * list is queried again. The presenter is injected in initView and must be in place before
 * onCreate calls setView on it.
 */
package com.dorrelix.location.function.location;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.CommonLocation;
import com.dorrelix.location.function.security_guard.LocationRangeSetActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import java.io.Serializable;
import java.util.List;

import unnamed.AppComponentModule;
import unnamed.LocationListView;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SetCommonLocationBinding;

public class SetCommonLocationActivity extends RxBaseActivity implements View.OnClickListener, LocationListView, OptionsDialog.OnOptionSelectedListener {

    private SetCommonLocationBinding binding;
    /**
     * Not constructed here; it is filled in by the component injection in initView.
     */
    CommonLocationPresenter presenter;
    CommonLocationAdapter adapter;
    OptionsDialog dialog;
    private ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void showProgress() {
        showProgressBar(R.string.loc_loading);
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void onError() {

    }

    /**
     * Replaces all of the adapter's data and refreshes the whole list.
     */
    @Override
    public void showLocations(List<CommonLocation> locations) {
        adapter.setLocations(locations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Builds the component from the app component and a new module, then injects this
        // activity's fields, including presenter.
        GuardComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData2() {
        // Styles the title bar. The left image closes the screen.
        titlebar.setTitle(getResources().getString(R.string.common_location), getResources().getColor(R.color.c3));
        titlebar.setTitleBackground(getResources().getColor(R.color.main_color2));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onOptionSelected(int option) {
        // The dialog is dismissed before launching. The selected option is passed on as
        // INTENT_TYPE.
        dialog.dismiss();

        Intent intent = new Intent(context, EditCommonLocationActivity.class);
        // The code travels in an extra because the result callback reads it back from the returned
        // intent.
        intent.putExtra("INTENT_REQUEST_CODE", 10001);
        intent.putExtra("INTENT_TYPE", option);
        activityLauncher.launch(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            // Created once and reused on later clicks, with this activity as its listener.
            if (dialog == null) {
                dialog = new OptionsDialog(this);
                dialog.setOnOptionSelectedListener(this);
            }

            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.enableTitlebar();
        binding = SetCommonLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The launcher is registered in onCreate, because AndroidX requires result registration
        // before the activity is started.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                // If the returned intent has no code, the default is −1, and no refresh happens.
                int code = intent.getIntExtra("INTENT_REQUEST_CODE", -1);
                Logs.debugWithTag("sssss", "SetCommonLocationActivity requestCode:" + code);

                if (code == 10001) {
                    presenter.queryCommonLocation();
                }
            }
        });

        presenter.setView(this);

        binding.btnAdd.setOnClickListener(this);

        // Starts with no data. The first presenter query fills it through showLocations.
        adapter = new CommonLocationAdapter(this, null);

        adapter.setOnItemClickListener(new CommonLocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommonLocation location = adapter.getLocation(position);
                Intent intent = new Intent(context, EditCommonLocationActivity.class);
                intent.putExtra("INTENT_REQUEST_CODE", 10001);
                // The location is passed as a Serializable extra, so the edit screen gets a copy
                // rather than the adapter's object.
                intent.putExtra("INTENT_DATA", (Serializable) location);
                activityLauncher.launch(intent);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The initial load. Later loads come only from a successful edit result.
        presenter.queryCommonLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static range listener on LocationRangeSetActivity by setting it to null
        // whenever this screen is paused.
        LocationRangeSetActivity.setRangeListener(null);
    }
}
