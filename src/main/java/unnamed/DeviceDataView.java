/*
 * Lets a presenter read the watch's IMEI, name and phone from the screen, and push back a name, a
 * phone, an avatar and an exit dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Watch name/phone/avatar editor contract used by DeviceDataPresenter.
 */
public interface DeviceDataView extends BaseView2 {
    Context getContext();

    String getImei();

    String getName();

    String getPhone();

    void showName(String name);

    void showPhone(String phone);

    void showAvatar(Bitmap bitmap);

    void showExitDialog();
}
