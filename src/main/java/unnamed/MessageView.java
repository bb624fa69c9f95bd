package unnamed;

/**
 * Screen contract that can display the health code image from its URL.
 */
public interface MessageView extends BaseView2 {
    void showHealthCode(String url);

    /** Called when a request that showed progress ends. */
    default void hideProgressBar() {
        hideLoading();
    }

    /** Called when an upload was accepted. */
    default void onUploadSuccess() {
    }
}
