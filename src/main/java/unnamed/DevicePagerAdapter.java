/*
 * Shows each watch from the adapter's own copied list as a pager page, followed by one extra page
 * that opens QrCodeActivity. Tapping a watch page scrolls the bound ViewPager to that page, so
 * bindViewPager must be called before any watch page is tapped. Every data change rebuilds all
 * pages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.qr_code.QrCodeActivity;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch pager of the sports tab: one card per watch, then a last card that adds a watch by QR code.
 */
public class DevicePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<DeviceInfo> devices = new ArrayList<>();
    private ViewPager viewPager;

    public DevicePagerAdapter(Context context) {
        this.context = context;
    }

    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * The incoming list is copied into devices, so later edits to the caller's list only appear
     * after another setDevices call; a null list leaves just the add page.
     */
    public void setDevices(List<DeviceInfo> list) {
        devices.clear();
        if (list != null) {
            devices.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The watch shown on page position, or null for the add card or a position out of range. */
    public DeviceInfo getDevice(int position) {
        return position >= 0 && position < devices.size() ? devices.get(position) : null;
    }

    public void refreshViews() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is one page more than the number of watches. With two watches it is 3:
        // positions 0 and 1 are watch pages, and position 2, where getDevice returns null, is the
        // add page.
        return devices.size() + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.sports_device_page, container, false);
        TextView name = page.findViewById(R.id.sports_device_name);
        DeviceInfo device = getDevice(position);
        if (device != null) {
            name.setText(device.getName());
            page.setOnClickListener(v -> viewPager.setCurrentItem(position));
        } else {
            name.setText(R.string.add_device);
            page.setOnClickListener(v -> context.startActivity(new Intent(context, QrCodeActivity.class)));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // which is how setDevices and refreshViews redraw the names.
        return POSITION_NONE;
    }
}
