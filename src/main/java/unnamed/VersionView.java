package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Receives the app version check and download progress relayed by MainPresenter.
 */
public interface VersionView {
    void hideLoading();

    void showVersionError(BaseResponse response);

    void showNoNewVersion();

    void onGetNewVersion(String content, boolean forceUpdate);

    void onStartDownload();

    void onDownloadProgress(int progress);

    void onDownloadPause();

    void onResumeDownload();

    void onDownloadFinished();

    void onDownloadFailed();

    void onError(int errorCode, String errorMsg);
}
