/*
 * Builds a DevicePresenter by passing the given view, lifecycle subject, API service, user manager
 * and database straight to its constructor.
 */
package unnamed;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

public final class PresenterFactory {
  public static DevicePresenter newPresenter(SmsView smsView,
      LifecycleSubject<ActivityEvent> lifecycleSubject, ApiService careApi,
      UserManager deviceInfoSource, MyDataBase myDataBase) {
     return new DevicePresenter( smsView, lifecycleSubject, careApi, deviceInfoSource, myDataBase);
  }
}
