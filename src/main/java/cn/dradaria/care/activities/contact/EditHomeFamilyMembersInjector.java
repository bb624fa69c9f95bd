/*
 * Static helpers that each write one injected dependency into a package-visible field of
 * EditHomeFamilyActivity: the API service, the user session and two lifecycle helpers. Each method
 * sets exactly one field, so they can be called in any order.
 */
package cn.dradaria.care.activities.contact;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class EditHomeFamilyMembersInjector {
  public static void injectApiService(EditHomeFamilyActivity instance, NubiaCareApi apiService) {
    instance.api = apiService;
  }

  public static void injectSession(EditHomeFamilyActivity instance, UserManager session) {
    instance.userSession = session;
  }

  public static void injectLifecycleProvider(EditHomeFamilyActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleProvider) {
    // The parameter names differ from the field names here: lifecycleProvider goes into
    // lifecycleTransformer, and requestTransformer goes into lifecycleSubject.
    instance.lifecycleTransformer = lifecycleProvider;
  }

  public static void injectRequestTransformer(EditHomeFamilyActivity instance,
      LifecycleSubject2<ActivityEvent> requestTransformer) {
    instance.lifecycleSubject = requestTransformer;
  }
}
