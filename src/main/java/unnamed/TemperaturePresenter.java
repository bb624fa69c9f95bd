/*
 * Reuses the heart-rate presenter's requests for body temperature by wrapping the temperature
 * screen in a HeartDeticalView adapter. Results reach the adapter, which casts the view to
 * TemperatureView and forwards them. The passed view must therefore implement TemperatureView, or
 * a callback throws ClassCastException.
 */
package unnamed;

import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * The body-temperature requests: the same calls as the heart rate's, with the temperature cmd
 * values, answered to the temperature screen.
 */
public class TemperaturePresenter extends HeartDeticalPresenter {

    public TemperaturePresenter(final BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
                                LifecycleSubject2<ActivityEvent> lifecycleProvider, ApiService api,
                                UserManager userManager, MyDataBase dataBase) {
        // The cast happens at each callback, not here, so a wrong view type only fails when the
        // first result arrives.
        super(new HeartDeticalView() {
            @Override
            public void onHeartDataLoaded(TempOrHeartResponse response) {
                ((TemperatureView) view).showTemperatureData(response);
            }

            @Override
            public void onMeasureStarted() {
                ((TemperatureView) view).onMeasureStarted();
            }

            @Override
            public void onSettingFailed(int type) {
                ((TemperatureView) view).onSettingSuccess(type);
            }
        }, lifecycleSubject, lifecycleProvider, api, userManager, dataBase);
    }

    /**
     * Delegates to getHeartData; the caller supplies the temperature cmd and the date to load.
     */
    public void loadTemperatureData(String cmd, String date) {
        getHeartData(cmd, date);
    }

    public void updateSetting(String cmd, Integer switchOption, String frequency, int type) {
        setHeartConfig(cmd, switchOption, frequency, type);
    }
}
