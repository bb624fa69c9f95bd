/*
 * Contract between the add-watch form and its presenter. Getters supply the typed IMEI, the device
 * and owner details, the relation and the avatar path; callbacks report the loading state and the
 * outcome of a modify, submit, bind or device-list load.
 */
package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * Add-a-watch-by-IMEI screen contract: the form's values and the outcome of binding or saving.
 */
public interface AddWatchView extends BaseView2 {
    String getImei();

    String getDeviceName();

    String getDevicePhone();

    String getGender();

    String getBirthday();

    String getWeight();

    String getHeight();

    String getOwnerPhone();

    String getRelationName();

    /**
     * The relation is given both as a name, above, and as a numeric id.
     */
    int getRelationId();

    String getAvatarPath();

    void showLoadingDialog();

    void hideLoadingDialog();

    void onModifySuccess();

    void onSubmitSuccess();

    void onBindSuccess();

    void onDeviceListLoaded(List<DeviceInfo> deviceInfoList, List<DeviceInfo> expiredList);
}
