/*
 * Static setters that write the four package-private fields of AddContactActivity (api, session,
 * lifecycleSubject, lifecycleProvider). DaggerAddContactComponent calls all four while handling
 * showAddContact, passing values from its cached providers and its AppComponent.
 */
package cn.dradaria.care.activities.add_contact;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.UserManager;

public final class AddContactActivity_MembersInjector {
  public static void injectApi(AddContactActivity instance, ApiService api) {
    instance.api = api;
  }

  public static void injectSession(AddContactActivity instance, UserManager session) {
    instance.session = session;
  }

  public static void injectLifecycleSubject(AddContactActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleSubject) {
    instance.lifecycleSubject = lifecycleSubject;
  }

  public static void injectLifecycleProvider(AddContactActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
