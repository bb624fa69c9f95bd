/*
 * Screen that starts the account removal flow. onCreate inflates the layout and attaches the click
 * listener, initData2 sets up the title bar, and onClick opens the security verification screen
 * for the view whose id matches. It keeps no flow state of its own; verification and the removal
 * itself run in the screen it starts.
 */
package cn.dradaria.care.user_data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AppUtils;
import unnamed.DestroyAccountBinding;

public class DestroyAccountActivity extends RxBaseActivity implements View.OnClickListener{
    DestroyAccountBinding binding;

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(2131821018), getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops a click that comes too soon after the previous one, so a double tap does not open
        // the next screen twice.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.j_button) {
            Intent newintent = new Intent(DestroyAccountActivity.this, SecurityVerificationActivity.class);
            startActivity(newintent);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = DestroyAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.nextButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressBar();
    }
}
