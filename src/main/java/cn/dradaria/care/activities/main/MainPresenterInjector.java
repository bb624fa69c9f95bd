package cn.dradaria.care.activities.main;

/**
 * Runs after the presenter is built: hands it to its view.
 */
final class MainPresenterInjector {
    private MainPresenterInjector() {
    }

    static void inject(MainPresenter presenter) {
        PresenterBinder.attachPresenter(presenter);
    }
}
