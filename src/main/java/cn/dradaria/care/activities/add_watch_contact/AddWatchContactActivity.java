/*
 * Entry screen offering four ways to add a contact for a device. onClick sends each of the four
 * layouts to a different screen. The device passed in "device_info" is forwarded only to
 * AddNormalContactActivity and ShowCodeActivity, and a true "from_contact" extra hides the third
 * layout.
 */
package cn.dradaria.care.activities.add_watch_contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.add_watch_friend.AddWatchFriendActivity;
import cn.dradaria.care.activities.qr_code.QrCodeActivity;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.base.mvp.BaseActivity;

import com.lk.baselibrary.dao.DeviceInfo;

import unnamed.AppUtils;
import unnamed.ConstraintLayoutBinding;

public class AddWatchContactActivity extends BaseActivity implements View.OnClickListener {

    private ConstraintLayoutBinding binding;

    private DeviceInfo deviceInfo;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConstraintLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.deviceInfo = getIntent().getParcelableExtra("device_info");
        // Hiding thirdLayout removes the only route to QrCodeActivity, because only that layout
        // reaches the final else branch of onClick.
        if (getIntent().getBooleanExtra("from_contact", false)) {
            binding.thirdLayout.setVisibility(View.GONE);
        }
        binding.secondLayout.setOnClickListener(this);
        binding.fourthLayout.setOnClickListener(this);
        binding.firstLayout.setOnClickListener(this);
        binding.thirdLayout.setOnClickListener(this);
    }


    @Override
    public int getTitleRes() {
        return 2131822047;
    }


    @Override
    public void onClick(final View view) {
        // When AppUtils.isFastDoubleClick reports a repeat, the tap is dropped and no screen
        // opens.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        if (view == binding.secondLayout) {
            Intent intent = new Intent(this.context, AddNormalContactActivity.class);
            intent.putExtra("device_info", this.deviceInfo);
            startActivity(intent);

        } else if (view == binding.fourthLayout) {
            // Unlike the first two options, this screen is opened without the device extra.
            startActivity(new Intent(this.context, AddWatchFriendActivity.class));

        } else if (view == binding.firstLayout) {
            Intent intent = new Intent(this.context, ShowCodeActivity.class);
            intent.putExtra("device_info", this.deviceInfo);
            startActivity(intent);

        } else {
            // Reached by thirdLayout, the only view with this listener that is not matched above.
            final Intent intent = new Intent(this.context, QrCodeActivity.class);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        }
    }
}
