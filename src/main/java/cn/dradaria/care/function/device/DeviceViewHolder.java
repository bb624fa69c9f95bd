/*
 * Shows one device row (name, formatted phone and avatar) and opens the device detail screen when
 * tapped. bind keeps the IMEI so the click handler can pass it on.
 */
package cn.dradaria.care.function.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import unnamed.AppPackageProvider;
import unnamed.BaseViewHolder;
import unnamed.KeyboardUtils;

class DeviceViewHolder extends BaseViewHolder<DeviceInfo> {
  /**
   * Shared Picasso instance from the app component, fetched when the holder is created.
   */
  private final Picasso picasso = MyApplication.getAppComponent().picasso();
  TextView nameText;
  TextView phoneText;
  ImageView avatarView;
  private String imei;

  DeviceViewHolder(View itemView) {
    super(itemView);
    nameText = itemView.findViewById(R.id.name_text);
    phoneText = itemView.findViewById(R.id.phone_text);
    avatarView = itemView.findViewById(R.id.avatar_view);
  }

  @Override public void bind(DeviceInfo deviceInfo) {
    imei = deviceInfo.getImei();
    nameText.setText(deviceInfo.getName());
    // A null or empty phone shows placeholder text inside device_phone_format.
    phoneText.setText(String.format(Locale.getDefault(),
        KeyboardUtils.getString(itemView.getContext(), R.string.device_phone_format),
        TextUtils.isEmpty(deviceInfo.getPhone()) ? "未填写" : deviceInfo.getPhone()));
    // The same drawable is shown while the avatar loads and when loading fails.
    picasso.load(deviceInfo.getAvator()).placeholder(R.drawable.location_nodata).error(R.drawable.location_nodata).into(avatarView);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    Intent intent = new Intent();
    // The target is named by a class string and resolved at runtime within the app's package; the
    // IMEI from the last bind is the only extra.
    intent.setClassName(AppPackageProvider.getInstance(MyApplication.getAppContext()).getPackageName(), "cn.dradaria.care.activities.device_msg.DeviceMsgActivity");
    intent.putExtra("imei", imei);
    v.getContext().startActivity(intent);
  }
}
