// Stand-in for the phone maker's app-upgrade SDK (not served; its update server is outside this
// machine). It answers every check with "no new version" and downloads nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UpgradeManager {
    public interface UpgradeListener {
        default void onVersionError(int code, String message) {
        }

        default void onGetNoVersion() {
        }

        default void onNewVersionFound(String version) {
        }

        default void onStartDownload() {
        }

        default void onResumeDownload() {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onDownloadPause() {
        }

        default void onDownloadFailed(int code, String message) {
        }

        default void onDownloadComplete(String path) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UpgradeListener listener;

    public UpgradeManager(Context context) {
    }

    public UpgradeManager(Context context, boolean debug) {
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public void unregisterListener() {
        listener = null;
    }

    public void checkVersion() {
        handler.post(() -> {
            if (listener != null) {
                listener.onGetNoVersion();
            }
        });
    }

    public void startDownload() {
        handler.post(() -> {
            if (listener != null) {
                listener.onDownloadFailed(-1, "no update service");
            }
        });
    }

    public void installLastDownload() {
    }

    public boolean isApkExist() {
        return false;
    }

    public String getVersion() {
        return "";
    }

    public String getVersionText() {
        return "";
    }

    public String getTargetVersionCode() {
        return "";
    }

    public String getUpgradeContent() {
        return "";
    }
}
