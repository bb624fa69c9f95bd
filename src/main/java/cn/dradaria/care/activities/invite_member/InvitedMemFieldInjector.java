/*
 * Static setters that place injected dependencies into InvitedMemActivity's package-private
 * fields; DaggerInvitedMemComponent calls all three from one inject, and each simply overwrites
 * its field.
 */
package cn.dradaria.care.activities.invite_member;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.LifecycleSubject2;
import unnamed.UserManager;

public final class InvitedMemFieldInjector {

  public static void injectUserInfo(InvitedMemActivity activity, UserManager userManager) {
    activity.userInfo = userManager;
  }

  public static void injectInviteApi(InvitedMemActivity activity, ApiService apiService) {
    activity.inviteApi = apiService;
  }

  public static void injectLifecycle(InvitedMemActivity activity,
      LifecycleSubject2<ActivityEvent> lifecycleSubject) {
    activity.lifecycleProvider = lifecycleSubject;
  }
}
