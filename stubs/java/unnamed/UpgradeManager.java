// Stand-in for the phone maker's app-upgrade SDK (not served). Its update server is the server
// stand-in: checkVersion asks GET getway/update/android under ApiEndpoints' base URL with this
// package and its version, and reports the release found there (a version other than its own) or
// no new version; no answer is a version error. It downloads nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
    private final Context context;
    private UpgradeListener listener;
    /** The release that the last check found: its version and note. */
    private String version = "", note = "";

    public UpgradeManager(Context context) {
        this.context = context;
    }

    public UpgradeManager(Context context, boolean debug) {
        this(context);
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public void unregisterListener() {
        listener = null;
    }

    public void checkVersion() {
        new Thread(() -> {
            AppPackageProvider.Info app = AppPackageProvider.of(context);
            JSONObject release = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(ApiEndpoints.getBaseUrl()
                        + "getway/update/android?package=" + URLEncoder.encode(app.getPackageName(), "UTF-8")
                        + "&packageVersion=" + URLEncoder.encode(app.getVersionName(), "UTF-8")).openConnection();
                c.setConnectTimeout(3000);
                c.setReadTimeout(3000);
                try (InputStream in = c.getInputStream()) {
                    release = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (Exception ignored) {
                // no answer: reported below as a version error
            }
            JSONObject found = release;
            handler.post(() -> {
                if (listener == null) return;
                if (found == null || found.optInt("code", -1) != 0) {
                    listener.onVersionError(-1, "no answer from the update service");
                    return;
                }
                version = found.optString("version", "");
                note = found.optString("note", "");
                if (version.isEmpty() || version.equals(app.getVersionName())) listener.onGetNoVersion();
                else listener.onNewVersionFound(version);
            });
        }, "upgrade-check").start();
    }

    public void startDownload() {
        handler.post(() -> {
            if (listener != null) {
                listener.onDownloadFailed(-1, "the update package is not served here");
            }
        });
    }

    public void installLastDownload() {
    }

    public boolean isApkExist() {
        return false;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionText() {
        return version;
    }

    public String getTargetVersionCode() {
        return "";
    }

    public String getUpgradeContent() {
        return note;
    }
}
