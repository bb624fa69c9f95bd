/*
 * Static setters the component uses to put the user manager and presenter into a
 * NormalQesActivity's package-visible fields.
 */
package cn.dradaria.care.function.normal_question;

import unnamed.NormalQesPresenter;
import unnamed.UserManager;

public final class NormalQesActivityInjector {
    public static void setDataSource(NormalQesActivity feedMainActivity, UserManager dataSoutce) {
        feedMainActivity.dataSource = dataSoutce;
    }

    public static void setPresenter(NormalQesActivity feedMainActivity, NormalQesPresenter presenter) {
        feedMainActivity.presenter = presenter;
    }
}
