/*
 * Lets the user edit one saved place, its name and its address, and returns to the caller when the
 * presenter reports the save is done. onCreate takes the request code, a type and any existing
 * CommonLocation from the launching intent, then fills the two labels. Tapping the name row or the
 * address row opens a child screen through the shared launcher. The result callback tells the two
 * replies apart by the INTENT_REQUEST_CODE each child puts back in its data (10001 for a name,
 * 10002 for a location) and updates both the CommonLocation and its label. Save is refused until a
 * coordinate exists. After that, onComplete hands the original request code back with RESULT_OK.
 */
package com.dorrelix.location.function.location;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.Address;
import com.dorrelix.location.bean.CommonLocation;
import com.dorrelix.location.function.security_guard.ChooseLocationActivity;
import com.dorrelix.location.function.security_guard.SetNameActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.LocationBean;

import java.io.Serializable;

import unnamed.AppComponentModule;
import unnamed.EditCommonLocationPresenter;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultView;
import unnamed.RootLayoutBinding;
import unnamed.ToastUtils;

public class EditCommonLocationActivity extends RxBaseActivity implements ResultView, View.OnClickListener {
    /**
     * Filled by the injection in initView; onCreate calls attachView on it, so it must be set by
     * then.
     */
    EditCommonLocationPresenter presenter;

    private RootLayoutBinding binding;
    /**
     * The single launcher for both child screens, registered in onCreate.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Stays -1 when the intent lacks the extra; onComplete passes it back unchanged so the caller
     * can match the reply.
     */
    private int requestCode = -1;
    /**
     * Edited in place by the result callback and sent whole to the presenter; onCreate makes sure
     * it is never null afterwards.
     */
    private CommonLocation commonLocation;

    @Override
    public void initView() {
        GuardComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .appComponentModule(new AppComponentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Logs.debugWithTag("sssssss", "onSaveCommonLocationSFail");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onComplete() {
        // Only this callback sets the result and closes the screen; onSuccess and onError leave
        // the activity open.
        Logs.debugWithTag("sssssss", "onSaveCommonLocationSuccess");
        Intent intent = new Intent();
        intent.putExtra("INTENT_REQUEST_CODE", requestCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.editCommonLocationTitle), getResources().getColor(R.color.titleTextColor));
        titlebar.setTitleBackground(getResources().getColor(R.color.titleBackgroundColor));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save_button) {
            // A coordinate only comes from the passed-in location or from a 10002 reply, so a new
            // place cannot be saved before an address is picked.
            if (TextUtils.isEmpty(commonLocation.getCoordinate())) {
                ToastUtils.showToast(R.string.pleaseSelectAddress);
                return;
            }
            presenter.saveCommonLocation(commonLocation);
        } else if (id == R.id.name_item) {
            Intent intent = new Intent(context, SetNameActivity.class);
            // 10001: result carries the edited name
            intent.putExtra("INTENT_REQUEST_CODE", 10001);
            intent.putExtra("INTENT_DATA2", getResources().getString(R.string.nameTitle));
            launcher.launch(intent);
        } else if (id == R.id.address_item) {
            Intent intent = new Intent(context, ChooseLocationActivity.class);
            // 10002: result carries the chosen location
            intent.putExtra("INTENT_REQUEST_CODE", 10002);
            // The picker receives the current type and the address detail text as an Address in
            // INTENT_DATA.
            Address address = new Address();
            address.setAddrType(commonLocation.getType());
            address.setAddrName(commonLocation.getAddrDetail());
            // The cast picks the Serializable overload of putExtra.
            intent.putExtra("INTENT_DATA", (Serializable) address);
            launcher.launch(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = RootLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.attachView(this);

        binding.topLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // Used only when the intent gives no INTENT_TYPE and carries no existing location.
        int type = 3;
        Intent intent = getIntent();
        if (intent != null) {
            requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", -1);
            type = intent.getIntExtra("INTENT_TYPE", type);
            // A passed-in location keeps its own type; INTENT_TYPE matters only when this is null.
            commonLocation = (CommonLocation) intent.getSerializableExtra("INTENT_DATA");
        }
        if (commonLocation == null) {
            commonLocation = new CommonLocation();
            commonLocation.setType(type);
        }

        if (TextUtils.isEmpty(commonLocation.getAddrDetail())) {
            binding.titleText.setText(getResources().getString(R.string.noAddressSelected));
        } else {
            binding.titleText.setText(commonLocation.getAddrDetail());
        }
        // Types 1, 2 and 3 get a default name from string resources; any other type keeps an empty
        // name.
        if (TextUtils.isEmpty(commonLocation.getAddrName())) {
            if (commonLocation.getType() == 1) {
                commonLocation.setAddrName(getResources().getString(R.string.homeLabel));
            } else if (commonLocation.getType() == 2) {
                commonLocation.setAddrName(getResources().getString(R.string.companyLabel));
            } else if (commonLocation.getType() == 3) {
                commonLocation.setAddrName(getResources().getString(R.string.schoolLabel));
            }
        }
        binding.subtitleText.setText(commonLocation.getAddrName());


        // AndroidX needs the launcher registered before the activity reaches STARTED, so this must
        // stay in onCreate.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override

            public void onResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The code is read from the returned data, not from the launch, so each
                        // child screen has to put it back in its result intent.
                        int requestCode = intent.getIntExtra("INTENT_REQUEST_CODE", -1);
                        if (requestCode == 10001) {
                            String name = intent.getStringExtra("INTENT_DATA");
                            commonLocation.setAddrName(name);
                            binding.subtitleText.setText(name);
                        } else if (requestCode == 10002) {
                            // A missing LocationBean leaves both the location and the label
                            // unchanged.
                            LocationBean address = (LocationBean) intent.getParcelableExtra("INTENT_DATA2");
                            if (address != null) {
                                commonLocation.setAddrDetail(address.getAddress());
                                // Joins getLat() and getLot() with a comma; for example 22.5 and
                                // 113.9 give "22.5,113.9".
                                commonLocation.setCoordinate(address.getLat() + "," + address.getLot());

                                binding.titleText.setText(address.getAddress());
                            }
                        }
                    }
                }
            }
        });
    }
}
