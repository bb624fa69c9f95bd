/*
 * Static helpers that each write one injected dependency into a package-visible field of
 * WatchContactsActivity: the contact API service, the user session, the two lifecycle helpers and
 * the database. Each method sets one field, so the calls can come in any order. They must all run
 * before the activity reads session or contactService.
 */
package cn.dradaria.care.activities.contact;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class WatchContactsMembersInjector {
  public static void injectApiService(WatchContactsActivity instance,
      NubiaCareApi apiService) {
    instance.contactService = apiService;
  }

  public static void injectSession(WatchContactsActivity instance, UserManager session) {
    instance.session = session;
  }

  public static void injectLifecycleProvider(WatchContactsActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleProvider) {
    // lifecycleProvider and requestTransformer are used together when loadContacts binds its
    // request to the activity lifecycle.
    instance.lifecycleProvider = lifecycleProvider;
  }

  public static void injectRequestTransformer(WatchContactsActivity instance,
      LifecycleSubject2<ActivityEvent> requestTransformer) {
    instance.requestTransformer = requestTransformer;
  }

  public static void injectDatabase(WatchContactsActivity instance, MyDataBase database) {
    instance.database = database;
  }
}
