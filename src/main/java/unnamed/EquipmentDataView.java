package unnamed;

import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * Watch profile form contract used by EquipmentDataPresenter: the form's values and the outcome of
 * adding, updating or unbinding the watch.
 */
public interface EquipmentDataView {
    String getImei();

    String getName();

    String getPhone();

    String getSex();

    String getBirthday();

    String getWeight();

    String getHeight();

    String getOwnerPhone();

    String getRelationName();

    int getRelationId();

    String getAvatarPath();

    void onAddSuccess();

    /** A failed add was already reported by the request's observer; nothing more to show. */
    default void onAddDeviceFailed() {
    }

    /** Saving the added watch locally failed; nothing more to show. */
    default void onAddDeviceError() {
    }

    void onUpdateSuccess();

    void onUnbindSuccess();

    void onDeviceListLoaded(List<DeviceInfo> devices, List<DeviceInfo> others);

    void hideProgressBar();

    void closePage();

}
