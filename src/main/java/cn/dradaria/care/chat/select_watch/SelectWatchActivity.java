/*
 * Lists the watches passed in the device_list extra and, when one is tapped, opens
 * WatchMessageActivity for it with the chosen DeviceInfo in the device_info extra, then closes
 * itself.
 */
package cn.dradaria.care.chat.select_watch;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.choose_watch.DeviceAdapter;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.chat.watch_msg.WatchMessageActivity;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the watches in the "device_list" extra and opens its message inbox.
 */
public class SelectWatchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_watch);
        // A missing extra yields null, which is replaced by an empty list so the adapter never
        // receives null.
        List<DeviceInfo> devices = getIntent().getParcelableArrayListExtra("device_list");
        RecyclerView list = findViewById(R.id.rv_select_watch);
        list.setLayoutManager(new LinearLayoutManager(this));
        DeviceAdapter adapter = new DeviceAdapter(this, devices == null ? new ArrayList<>() : devices);
        adapter.setOnItemClickListener(this::openMessages);
        list.setAdapter(adapter);
    }

    private void openMessages(DeviceInfo info) {
        Intent intent = new Intent(this, WatchMessageActivity.class);
        intent.putExtra("device_info", info);
        startActivity(intent);
        // Finishing here takes the picker off the back stack, so leaving the inbox returns past
        // it.
        finish();
    }

    @Override
    public int getTitleRes() {
        // Supplies the screen's title resource to the base activity.
        return R.string.select_watch_title;
    }
}
