/*
 * Static setters that write the presenter and user manager into QuestionListActivity's
 * package-private fields; QuestionListComponent calls both during injection.
 */
package cn.dradaria.care.function.question_list;

import unnamed.QuestionListPresenter;
import unnamed.UserManager;

public final class QuestionListInjector {
  public static void injectAppConfig(QuestionListActivity instance, UserManager appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(QuestionListActivity instance, QuestionListPresenter presenter) {
    instance.presenter = presenter;
  }
}
