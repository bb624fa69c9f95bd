package unnamed;

/**
 * Screen contract that can display a single message string.
 */
public interface MessageView extends BaseView2 {
    void showMessage2(String message);

    /** Called when a request that showed progress ends. */
    default void hideProgressBar() {
        hideLoading();
    }

    /** Called when an upload was accepted. */
    default void onUploadSuccess() {
    }
}
