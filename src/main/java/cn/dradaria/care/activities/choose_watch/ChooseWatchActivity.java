/*
 * Lists the devices passed in as "device_list". Tapping a row opens AddWatchContactActivity with
 * that DeviceInfo and a from_contact flag set to true, and a separate button opens QrCodeActivity.
 */
package cn.dradaria.care.activities.choose_watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_watch_contact.AddWatchContactActivity;
import cn.dradaria.care.activities.qr_code.QrCodeActivity;
import cn.dradaria.care.base.mvp.BaseActivity;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseWatchBinding;
import unnamed.DividerItemDecoration;

public class ChooseWatchActivity extends BaseActivity {
    private ChooseWatchBinding binding;
    /**
     * onCreate replaces this with the intent's list, so the initial empty list is discarded.
     */
    List<DeviceInfo> deviceList = new ArrayList<>();

    private void openAddContact(DeviceInfo info) {
        Intent intent = new Intent(context, AddWatchContactActivity.class);
        intent.putExtra("device_info", info);
        intent.putExtra("from_contact", true);
        context.startActivity(intent);
    }

    private void openQrCode(View view) {
        //Open the QR code page.
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChooseWatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        deviceList = this.getIntent().getParcelableArrayListExtra("device_list");
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the same list reference, and its click callback receives the
        // DeviceInfo of the tapped row.
        DeviceAdapter adapter = new DeviceAdapter(context, deviceList);
        adapter.setOnItemClickListener((info) -> {
            openAddContact(info);
        });
        binding.rvDevices.setAdapter(adapter);
        binding.rvDevices.addItemDecoration(new DividerItemDecoration(context, 4));

        // The QR button starts QrCodeActivity with the default category and does not close this
        // screen.
        binding.btnQrCode.setOnClickListener(this::openQrCode);
    }


    @Override
    public int getTitleRes() {
        return R.string.title_bind_watch;
    }

}
