package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * "My watches" list contract: receives its presenter and the watches to show.
 */
public interface DevicesView {
    void setPresenter(Startable2 presenter);

    void showDevices(List<DeviceInfo> deviceInfoList);
}
