package unnamed;

import cn.dradaria.care.bean.SportData;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * Sports tab contract: step goal, today's steps and the week's steps per watch (by imei), and the
 * state of the watch's sports switch.
 */
public interface SportsView {
    void onGetStepNumberSuccess(String imei, int step);

    void onGetStepNumberFail(String imei, BaseResponse data);

    void onGetTodaySportDataSuccess(String imei, List<SportData> data);

    void onGetTodaySportDataFail(String imei, BaseResponse data);

    void onGetDailyStepNumberSuccess(String imei, List<SportData> list);

    void onGetDailyStepNumberFail(String imei, BaseResponse data);

    void onSportSetAvailable(DeviceInfo device);

    void onHasNoLocationPermission(DeviceInfo device, BaseResponse data);

    void onDeviceInfoChanged(DeviceInfo device);

    void onRequestComplete();

    void onError();

    void showLoading();

    void hideLoading();
}
