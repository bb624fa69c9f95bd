package unnamed;

import cn.dradaria.care.activities.main.MainPresenter;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Creates the main screen's presenter from the component's bindings: the API made by
 * ProviderModule and the app's UserManager.
 */
public final class MainPresenterFactory {
    private MainPresenterFactory() {
    }

    public static MainPresenter newInstance(MainView view, LifecycleSubject<ActivityEvent> lifecycle,
            ApiService api, DeviceInfoSource deviceInfoSource, MyDataBase database,
            PreferenceStore preferenceStore, UpgradeHelper upgradeHelper) {
        return new MainPresenter(view, lifecycle, (NubiaCareApi) api, (UserManager) deviceInfoSource,
                database, preferenceStore, upgradeHelper);
    }
}
