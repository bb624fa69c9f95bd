package cn.dradaria.care.activities.morefunction;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;

import com.lk.baselibrary.MyApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceFeatureAdapter;
import unnamed.FeatureItem;

/**
 * The "more" screen: a grid of the watch's functions. A tap opens the function's screen through
 * DeviceFeatureAdapter, which checks the current watch's permissions first. The check-traffic and
 * photo screens come back here when they were not opened from it.
 */
public class MoreActivity extends BaseActivity {
    /** Function types as DeviceFeatureAdapter dispatches them, with their titles. */
    private static final int[] TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15};
    private static final int[] TITLES = {R.string.more_family_contacts, R.string.more_watch_contacts,
            R.string.more_white_list, R.string.more_battery_saving, R.string.more_safe_zone,
            R.string.dm_sos_number, R.string.more_no_disturb, R.string.watch_management_title,
            R.string.app_manager_title, R.string.menu_sports, R.string.firmware_update_title,
            R.string.wm_web_page6, R.string.more_user_data, R.string.more_about};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        List<FeatureItem> items = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            items.add(new FeatureItem(TYPES[i], R.drawable.view_default_device, getString(TITLES[i])));
        }
        RecyclerView grid = findViewById(R.id.more_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new DeviceFeatureAdapter(this, items, MyApplication.getAppComponent().userManager()));
    }

    @Override
    public int getTitleRes() {
        return R.string.more_title;
    }
}
