/*
 * Public creation point for FriendPresenter, whose constructor is package-private. FriendComponent
 * calls it with the view, lifecycle, API, user manager and database it has resolved.
 */
package cn.dradaria.care.chat.friend;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.FriendView;
import unnamed.LifecycleSubject;
import unnamed.NubiaCareApi;
import javax.inject.Provider;
import unnamed.UserManager;

public final class FriendPresenterFactory
    {
  public static FriendPresenter create(
      FriendView view,
      LifecycleSubject<ActivityEvent> lifecycleProvider,
      NubiaCareApi dataRepository,
      UserManager deviceInfo,
      MyDataBase database) {
    return new FriendPresenter(
        view, lifecycleProvider, dataRepository, deviceInfo, database);
  }
}
