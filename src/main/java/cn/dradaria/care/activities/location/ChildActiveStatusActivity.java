/*
 * Shows one of three device activity states, chosen by the INTENT_DATA string extra "0", "1" or
 * "2", each setting an icon, a title and a description. Any other value, or a missing extra,
 * leaves the layout's default content.
 */
package cn.dradaria.care.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.dradaria.care.R;

import com.lk.baselibrary.base.RxBaseActivity;

import databinding.ActivityChildActiveStatusBinding;

public class ChildActiveStatusActivity extends RxBaseActivity {

    private final String tag = "ChildActiveStatusActivity";

    private String activeType;

    private ActivityChildActiveStatusBinding binding;

    @Override
    public void initView() {

    }

    @Override
    public void initData2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        Intent intent = getIntent();
        // Read as a string, so a caller passing an int extra gets null here and no state is
        // applied.
        activeType = intent.getStringExtra("INTENT_DATA");
        binding = ActivityChildActiveStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Log.d(tag,"onCreate active_type:" + activeType);
        //活动状态 0：静止；1：移动；2：运动中
        if ("0".equals(activeType)){
            binding.ivActiveStatus.setImageResource(R.drawable.icon_device_quiescent);
            binding.tvActiveTitle.setText(getResources().getString(R.string.device_quiescent));
            binding.tvActiveDesc.setText(getResources().getString(R.string.device_quiescent_desc));
        }else if ("1".equals(activeType)){
            binding.ivActiveStatus.setImageResource(R.drawable.icon_device_move);
            binding.tvActiveTitle.setText(getResources().getString(R.string.device_move));
            binding.tvActiveDesc.setText(getResources().getString(R.string.device_move_desc));
        }else if ("2".equals(activeType)){
            // Value "2" uses the run icon and texts; each branch sets the same three views, so
            // adding a state means adding a branch of this shape.
            binding.ivActiveStatus.setImageResource(R.drawable.icon_device_run_desc);
            binding.tvActiveTitle.setText(getResources().getString(R.string.device_run));
            binding.tvActiveDesc.setText(getResources().getString(R.string.device_run_desc));
        }
    }
}
