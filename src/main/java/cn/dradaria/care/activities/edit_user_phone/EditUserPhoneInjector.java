/*
 * Static setters that EditUserPhoneComponent uses to fill EditUserPhoneActivity's package-visible
 * fields; the activity's presenter field takes a UserManager.
 */
package cn.dradaria.care.activities.edit_user_phone;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class EditUserPhoneInjector {
  /**
   * Called first during injection, though each setter only assigns its own field and none depends
   * on another.
   */
  public static void injectPresenter(EditUserPhoneActivity instance, UserManager presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(EditUserPhoneActivity instance, NubiaCareApi repository) {
    instance.repository = repository;
  }

  public static void injectLifecycleProvider(EditUserPhoneActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
