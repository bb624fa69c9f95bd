/*
 * Builds a GroupChatPresenter from its view, lifecycle subject, ApiService, UserManager and
 * database. Being in the same package lets this class call the presenter's package-private
 * constructor, which GroupChatComponent uses for each injection.
 */
package cn.dradaria.care.chat.group_chat;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.GroupChatView;
import unnamed.LifecycleSubject;
import javax.inject.Provider;
import unnamed.UserManager;

public final class PresenterFactory {

  public static GroupChatPresenter create(GroupChatView view,
      LifecycleSubject<ActivityEvent> lifecycleProvider, ApiService dataRepository,
      UserManager deviceInfo, MyDataBase database) {
    return new GroupChatPresenter(view, lifecycleProvider, dataRepository, deviceInfo, database);
  }
}
