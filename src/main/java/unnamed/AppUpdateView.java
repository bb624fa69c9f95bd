/*
 * Callbacks the app update presenter makes on its screen: version check results, each stage of the
 * download and its failures, and showing or hiding the loading indicator.
 */
package unnamed;

/**
 * App update screen contract used by AppUpdatePresenter (morefunction).
 */
public interface AppUpdateView {
    void onNewVersion(String newVersion, boolean updateNeeded);

    void onLatestVersion();

    void onRequestFailed(int operation, String message);

    void onStartDownload();

    void onDownloadProgress(int progress);

    void onDownloadPause();

    void onResumeDownload();

    void onDownloadRequested();

    void onDownloadError(int status, String errorMessage);

    void showLoading();

    void hideLoading();
}
