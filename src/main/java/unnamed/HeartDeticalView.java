package unnamed;

import com.lk.baselibrary.bean.TempOrHeartResponse;

/**
 * The heart-rate screen as its presenter drives it.
 */
public interface HeartDeticalView extends BaseView2 {
    void onHeartDataLoaded(TempOrHeartResponse response);

    void onMeasureStarted();

    /** Applies the value held for the setting of this type (1 switch, 2 frequency). */
    void onSettingFailed(int type);
}
