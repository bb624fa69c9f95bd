/*
 * Writes the dependencies of LetterSortContactActivity straight into its package-private fields,
 * one static setter per field. ImportContactComponent calls all four setters from injectActivity
 * after binding the presenter, so these fields stay null until inject runs in onCreate.
 */
package cn.dradaria.care.activities.import_contact;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class ActivityFieldInjector {
  public static void setRepository(LetterSortContactActivity instance, NubiaCareApi repository) {
    instance.apiService = repository;
  }

  public static void setUserManager(LetterSortContactActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setLifecycleTransformer(LetterSortContactActivity instance,
      LifecycleSubject<ActivityEvent> lifecycleTransformer) {
    instance.lifecycleTransformer = lifecycleTransformer;
  }

  public static void setLifecycleProvider(LetterSortContactActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
