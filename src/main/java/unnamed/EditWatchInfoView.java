package unnamed;

/**
 * Watch profile editor contract: status 0 means the update succeeded, otherwise message says why
 * not.
 */
public interface EditWatchInfoView extends BaseView2 {
    void onUpdateResult(int statusCode, String message);
}
