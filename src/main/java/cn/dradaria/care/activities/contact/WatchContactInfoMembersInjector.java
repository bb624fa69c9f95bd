/*
 * Static helpers that each write one injected dependency into a package-visible field of
 * WatchContactInfoActivity: the contact API service, the user session, the two lifecycle helpers
 * and the database. Each method sets one field and returns nothing, so the order of the calls does
 * not matter.
 */
package cn.dradaria.care.activities.contact;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class WatchContactInfoMembersInjector {
  public static void injectApiService(WatchContactInfoActivity instance,
      NubiaCareApi apiService) {
    instance.contactService = apiService;
  }

  public static void injectSession(WatchContactInfoActivity instance, UserManager session) {
    instance.session = session;
  }

  public static void injectLifecycleProvider(WatchContactInfoActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleProvider) {
    // lifecycleProvider and requestTransformer are used together when the activity binds its
    // requests to the activity lifecycle.
    instance.lifecycleProvider = lifecycleProvider;
  }

  public static void injectRequestTransformer(WatchContactInfoActivity instance,
      LifecycleSubject2<ActivityEvent> requestTransformer) {
    instance.requestTransformer = requestTransformer;
  }

  public static void injectDatabase(WatchContactInfoActivity instance, MyDataBase database) {
    instance.database = database;
  }
}
