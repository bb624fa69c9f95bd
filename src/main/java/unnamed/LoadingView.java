package unnamed;

/** A screen that shows a progress indicator while its presenter works. */
public interface LoadingView {
    void showProgress();

    void hideProgress();
}
