/*
 * Shows the three SOS numbers stored in a device config and opens InputPhoneActivity to edit
 * whichever one is tapped. onCreate builds the view and injects the presenter. Each onResume shows
 * loading and asks the presenter for the config, and results come back through the SosNumberView
 * callbacks. The sosData field is shared between onConfigLoaded, which fills it, and onClick,
 * which forwards it to the editor.
 */
package cn.dradaria.care.activities.sos_number;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.input_phone.InputPhoneActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.bean.ConfigData;
import cn.dradaria.care.bean.SosData;

import com.lk.baselibrary.MyApplication;

import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SosNumberBinding;
import unnamed.SosNumberPresenter;
import unnamed.SosNumberView;

public class SosNumberActivity extends BasePresenterActivity<SosNumberPresenter> implements SosNumberView {
    private SosNumberBinding binding;
    private SosData sosData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SosNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The component creates a SosNumberPresenter and binds it to this activity, so this must
        // finish before onResume calls presenter.loadConfig().
        SosNumberComponent.builder()
                .setActivityModule(new LifecycleHolder2(this, this))
                .setAppComponent(MyApplication.getAppComponent())
                .setServiceModule(new NetworkModule())
                .build()
                .inject(this);

        binding.sos1Layout.setOnClickListener(this::onClick);
        binding.sos2Layout.setOnClickListener(this::onClick);
        binding.sos3Layout.setOnClickListener(this::onClick);
    }

    @Override
    public int getTitleRes() {
        // string resource id of the page title
        return 2131821971;
    }

    /**
     * Maps the tapped row to an index (sos1 → 0, sos2 → 1, sos3 → 2), and any other view also gets
     * 2. It passes along whatever sosData holds, which is still null if no config with SOS data
     * has loaded yet.
     */
    private void onClick(View v) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        if (v == binding.sos1Layout) {
            intent.putExtra("sos_number_index", 0);
            intent.putExtra("sos_number", sosData);
        } else if (v == binding.sos2Layout) {
            intent.putExtra("sos_number_index", 1);
            intent.putExtra("sos_number", sosData);
        } else {
            intent.putExtra("sos_number_index", 2);
            intent.putExtra("sos_number", sosData);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Runs on every return to the page, so numbers saved in InputPhoneActivity are reloaded
        // when the user comes back.
        super.onResume();
        this.showLoading();
        presenter.loadConfig();
    }

    @Override
    public void onConfigLoaded(ConfigData configData) {
        // When the config carries no SOS block, sosData and the three texts keep their earlier
        // values instead of being cleared.
        if (configData.getSos() != null) {
            sosData = configData.getSos();
            binding.sos1Text.setText(configData.getSos().getSos1());
            binding.sos2Text.setText(configData.getSos().getSos2());
            binding.sos3Text.setText(configData.getSos().getSos3());
        }
    }

    @Override
    public void onError() {
        this.hideProgressBar();
    }

}
