/*
 * Shows one swipeable page per device, with an avatar, a name, the last known location and a
 * battery icon. `setDevices` supplies the list, and `putResponse` adds the latest
 * `DeviceMsgResponse` for a device, keyed by IMEI. `instantiateItem` builds each page from the
 * device and, when present, its response, whose avatar, name and sex take precedence over the
 * device's own. Because `getItemPosition` returns `POSITION_NONE`, each `notifyDataSetChanged()`
 * call rebuilds the visible pages from the current `responses` map. Taps are forwarded to three
 * optional listeners, together with the page position.
 */
package cn.dradaria.care.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AvatarTransformation;
import unnamed.DevicePageBinding;
import unnamed.TimestampFormatter;

public class DevicePagerAdapter extends PagerAdapter {
    private List<DeviceInfo> devices;
    /**
     * Latest response per device IMEI; a newer response for the same IMEI replaces the old one.
     * Entries survive setDevices, so a device that reappears in a new list gets its cached data
     * back.
     */
    private final HashMap<String, DeviceMsgResponse> responses;
    private final Context context;
    private final Picasso picasso;
    /**
     * Listeners are read when a click happens, not when the page is built, so assigning one after
     * pages exist still takes effect; a null listener makes that tap do nothing.
     */
    public OnDeviceOptionListener deviceOptionListener = null;
    public OnDeviceActionListener deviceActionListener = null;
    public OnDeviceClickListener deviceClickListener = null;

    /**
     * Five icons, ordered from empty to full; indexed either by percentage band (max 0) or
     * directly by the reported level when max is 4.
     */
    private int[] batteryIcons = new int[] {
            R.mipmap.icon_battery_empty,
            R.mipmap.icon_battery_15,
            R.mipmap.icon_battery_50,
            R.mipmap.icon_battery_80,
            R.mipmap.icon_battery_full
    };
    /**
     * Four icons used when max is 3, so the level used as index must be 0 to 3.
     */
    private int[] chargingIcons = new int[] {
            R.mipmap.icon_battery_empty,
            R.mipmap.icon_battery_charging_small,
            R.mipmap.icon_battery_charging_medium,
            R.mipmap.icon_battery_full
    };

    public DevicePagerAdapter(Context context, Picasso picasso, List<DeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
        this.picasso = picasso;
        this.responses = new HashMap<>();
    }

    public void setDeviceClickListener(OnDeviceClickListener deviceClickListener) {
        this.deviceClickListener = deviceClickListener;
    }

    public void setDeviceActionListener(OnDeviceActionListener deviceActionListener) {
        this.deviceActionListener = deviceActionListener;
    }

    public void setDeviceOptionListener(OnDeviceOptionListener deviceOptionListener) {
        this.deviceOptionListener = deviceOptionListener;
    }

    /**
     * Only swaps the list reference; it does not call notifyDataSetChanged(), so callers must do
     * that for pages to refresh.
     */
    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
    }
    /**
     * Rebuilds all pages through notifyDataSetChanged(), which, combined with getItemPosition,
     * lets the new data appear on the current page at once.
     */
    public void putResponse(DeviceMsgResponse response) {
        responses.put(response.getImei(), response);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page root view as its key object, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the root view added in instantiateItem, hence the cast.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return devices != null ? devices.size() : 0;
    }

    public DeviceInfo getDevice(int position) {
        if (devices != null && position >= 0 && position < devices.size()) {
            return devices.get(position);
        }
        // Returned for a null list or an out-of-range position, so callers can probe positions
        // safely.
        return null;
    }

    public DeviceMsgResponse getResponse(int position) {
        DeviceInfo device = getDevice(position);
        // Null when the position is out of range or no response has arrived yet for that device's
        // IMEI.
        return device != null ? responses.get(device.getImei()) : null;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and attached manually below, because ViewPager expects
        // instantiateItem to add the view itself.
        DevicePageBinding binding = DevicePageBinding.inflate(LayoutInflater.from(context), null, false);
        FrameLayout rootView = binding.getRoot();
        DeviceInfo device = devices.get(position);
        String avatar = device.getAvator();
        String name = device.getName();
        String sex = device.getSex();
        DeviceMsgResponse response = responses.get(device.getImei());
        // Without a response, every status view is hidden and only the avatar and name from
        // DeviceInfo are shown.
        if (response != null) {
            avatar = response.getAvator();
            name = response.getName();
            sex = response.getSex();
            if (response.getLastLocation() != null) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(TimestampFormatter.formatTimestamp(
                        response.getLastLocation().getTimestamp()));
                binding.locationTypeImage.setVisibility(View.VISIBLE);
                int imageRes = getLocationIcon(response.getLastLocation().getLoc_type());
                // -999 means the location type was null or not LBS, GPS or WIFI; the image then
                // keeps whatever the layout defines.
                if (imageRes != -999) {
                    binding.locationTypeImage.setImageResource(imageRes);
                }
                binding.addressPoiText.setVisibility(View.VISIBLE);
                binding.addressPoiText.setText(response.getLastLocation().getAddress_poi());
                binding.addressText.setVisibility(View.VISIBLE);
                binding.addressText.setText(response.getLastLocation().getAddress());
            } else {
                binding.timeText.setVisibility(View.INVISIBLE);
                binding.locationTypeImage.setVisibility(View.INVISIBLE);
                binding.addressText.setVisibility(View.INVISIBLE);
                binding.addressPoiText.setVisibility(View.VISIBLE);
                // A response without a last location still shows the loading text in the POI line,
                // with the other location views hidden.
                binding.addressPoiText.setText(context.getResources().getString(R.string.device_location_loading));
            }
            if (response.getBattery() != null) {
                binding.batteryImage.setVisibility(View.VISIBLE);
                updateBatteryIcon(binding.batteryImage, response.getBattery(),
                        response.getMax_level(), response.getCurr_level());
            } else {
                binding.batteryImage.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.batteryImage.setVisibility(View.INVISIBLE);
            binding.timeText.setVisibility(View.INVISIBLE);
            binding.locationTypeImage.setVisibility(View.INVISIBLE);
            binding.addressPoiText.setVisibility(View.INVISIBLE);
            binding.addressText.setVisibility(View.INVISIBLE);
        }

        // Placeholder and error images both come from sex, so a missing or failing avatar URL
        // still shows a gender-based default.
        picasso.load(avatar)
               .transform(new AvatarTransformation())
               .placeholder(AppHelper.getSwitchStateRes(sex))
               .error(AppHelper.getSwitchStateRes(sex))
               .fit()
               .into(binding.avatarImage);
        // An empty or null name falls back to the default device name string.
        binding.nameText.setText(TextUtils.isEmpty(name) ? context.getResources().getString(R.string.device_default_name) : name);
        binding.deviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceClickListener != null) {
                    // position is captured when the page is built; since every data change
                    // rebuilds pages, it stays consistent with the current list.
                    deviceClickListener.onDeviceClick(view, position);
                }
            }
        });
        binding.optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceOptionListener != null) {
                    deviceOptionListener.onDeviceOption(view, position);
                }
            }
        });
        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceActionListener != null) {
                    deviceActionListener.onDeviceAction(view, position);
                }
            }
        });

        container.addView(rootView);
        return rootView;
    }

    // Forces every page to be rebuilt on notifyDataSetChanged().
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // max == 0 picks an icon from the percentage; max 4 or 3 uses the reported level as an index.
    private void updateBatteryIcon(ImageView imageView, DeviceMsgResponse.BatteryInfo batteryInfo, int max, int handle) {
        // A null percent shows the "none" icon and returns before the max checks, even when max is
        // 3 or 4. Example with max 0: percent 60 fails >80, passes >50, so batteryIcons[3] (80%
        // icon) is used; percent 0 or less gives the "none" icon.
        if (batteryInfo != null) {
            Integer batteryLevel = batteryInfo.getPercent();
            Log.d("ssssss", "batterybatterybattery===>" + batteryLevel);
            if (batteryLevel == null) {
                imageView.setImageResource(R.mipmap.icon_battery_none);
                return;
            }
            if (max == 0) {
                if (batteryLevel > 80) {
                    imageView.setImageResource(batteryIcons[4]);
                } else if (batteryLevel > 50) {
                    imageView.setImageResource(batteryIcons[3]);
                } else if (batteryLevel > 15) {
                    imageView.setImageResource(batteryIcons[2]);
                } else if (batteryLevel > 0) {
                    imageView.setImageResource(batteryIcons[1]);
                } else {
                    imageView.setImageResource(R.mipmap.icon_battery_none);
                }
            } if (max == 4) {
                imageView.setImageResource(batteryIcons[handle]);
            } else if (max == 3) {
                imageView.setImageResource(chargingIcons[handle]);
            }
        }
    }


    public interface OnDeviceOptionListener {
        void onDeviceOption(View view, int position);
    }

    public interface OnDeviceActionListener {
        void onDeviceAction(View view, int position);
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(View view, int position);
    }

    public int getLocationIcon(String loc_type) {
        int imageRes = -999;
        try {
            // A null loc_type makes the String switch throw NullPointerException, which the catch
            // logs before -999 is returned.
            switch (loc_type) {
                case "LBS":
                    imageRes = R.mipmap.ic_lbs;
                    break;
                case "GPS":
                    imageRes = R.mipmap.ic_gps;
                    break;
                case "WIFI":
                    imageRes = R.mipmap.ic_wifi;
                    break;
            }
        } catch (Exception e) {
            Logs.debug("exception:" + e.getMessage());
        }
        return imageRes;
    }
}
