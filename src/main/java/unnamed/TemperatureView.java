package unnamed;

import com.lk.baselibrary.bean.TempOrHeartResponse;

/**
 * The temperature screen as its presenter drives it.
 */
public interface TemperatureView extends BaseView2 {
    void showTemperatureData(TempOrHeartResponse response);

    void onMeasureStarted();

    /** The setting of this type (1 switch, 2 frequency) was accepted. */
    void onSettingSuccess(int caseId);
}
