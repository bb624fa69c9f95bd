/*
 * Shares one UpgradeManager among many listeners. Listeners added with addListener are kept in a
 * list, and one relay set on the manager passes every upgrade event on to all of them. The
 * volatile state field (0 idle, 1 checking, 2 downloading) lets a new check start only from 0. A
 * version error, no version, a new version found, or a failed or finished download returns state
 * to 0. The remaining getters and actions call straight through to the manager.
 */
package unnamed;

import android.content.Context;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class UpgradeHelper {

    /**
     * Created on the first getInstance call with that call's Context; later calls ignore their
     * argument.
     */
    private static UpgradeHelper instance;
    private final Context context;
    private volatile int state;    //0未开始  1检测中 2升级中
    private final UpgradeManager upgrader;

    /**
     * Listeners in the order they were added. Every relayed event goes to all of them, not only to
     * the listener whose call started the check.
     */
    private List<UpgradeManager.UpgradeListener> listeners = new ArrayList<>();

    private UpgradeHelper() {
        upgrader = null;
        context = null;
    }

    public static UpgradeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UpgradeHelper.class) {
                if (instance == null) {
                    instance = new UpgradeHelper(context);
                }
            }
        }
        return instance;
    }

    private void startUpgrade(UpgradeManager.UpgradeListener listener) {
        // Each check gives the manager a fresh relay. The listener argument is used only in a log
        // line.
        upgrader.setListener(new UpgradeManager.UpgradeListener() {
            @Override
            public void onVersionError(int code, String message) {
                state = 0;
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onVersionError(code, message);
                }
            }

            @Override
            public void onGetNoVersion() {
                // The no-version and new-version results both store 0 through DownloadPathStore
                // before notifying listeners.
                DownloadPathStore.getInstance(MyApplication.getAppContext()).putLong(0L);
                state = 0;
                Logs.debugWithTag("UpgradeHelper", "onGetNoVersion===>" + (listener != null));

                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onGetNoVersion();
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onDownloadProgress(progress);
                }
            }

            @Override
            public void onDownloadPause() {
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onDownloadPause();
                }
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                state = 0;
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onDownloadFailed(code, message);
                }
            }

            @Override
            public void onDownloadComplete(String path) {
                state = 0;
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onDownloadComplete(path);
                }

            }

            @Override
            public void onStartDownload() {
                // state is 2 from the first download start until the download fails or completes.
                // Pause and resume leave it at 2, so no new check starts in the meantime.
                state = 2;
                Logs.debugWithTag("UpgradeHelper", "onStartDownload 1");
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onStartDownload();
                }
            }

            @Override
            public void onResumeDownload() {
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onResumeDownload();
                }
            }

            @Override
            public void onNewVersionFound(String version) {
                DownloadPathStore.getInstance(MyApplication.getAppContext()).putLong(0L);
                state = 0;
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onNewVersionFound(version);
                }
            }
        });
        state = 1;
        upgrader.checkVersion();
    }

    /**
     * Adds listener at most once, then starts a check only when state is 0.
     */
    public void addListener(UpgradeManager.UpgradeListener listener) {
        // contains uses equals, so a listener added twice is kept once, but the second call still
        // reaches the state check below.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // state becomes 1 on the calling thread before the check is posted to the main thread. A
        // second addListener that arrives before startUpgrade runs therefore posts no further
        // check.
        if (state != 1 && state != 2) {
            if (AppUtils.isNetworkConnected(context)) {
                state = 1;
                MainThreadHandler.execute(() -> UpgradeHelper.this.startUpgrade(listener));
            } else {
                // Without a network, every registered listener, not just the new one, hears
                // onGetNoVersion. state stays 0, so the next addListener tries again.
                for (UpgradeManager.UpgradeListener la : listeners) {
                    la.onGetNoVersion();
                }
            }
        }
    }

    public String getVersionCodeName() {
        return upgrader.getVersionText();
    }

    public String getVersionCode() {
        Logs.debugWithTag("UpgradeHelper", "getVersionCode:" + upgrader.getTargetVersionCode());
        return upgrader.getTargetVersionCode();
    }

    public String getPackageName() {
        return upgrader.getUpgradeContent();
    }

    public String getVersionName() {
        String version = upgrader.getVersion();
        Logs.debugWithTag("UpgradeHelper", "getVersionName:" + version);
        return version;
    }

    public void checkVersion(UpgradeManager.UpgradeListener listener) {
        addListener(listener);
    }

    /**
     * The version of the package found by the last check.
     */
    public String getDownloadedVersion() {
        return getVersionName();
    }

    public String getVersionTitle() {
        return getVersionCodeName();
    }

    public String getVersionContent() {
        return getPackageName();
    }

    public boolean isApkExists() {
        return isChecking();
    }

    public void startCheck() {
        upgrader.installLastDownload();
    }

    /**
     * Returns whether the manager reports an existing package file, not the state field.
     */
    public boolean isChecking() {
        return upgrader.isApkExist();
    }

    public void cancel() {
        upgrader.startDownload();
    }

    public void removeListener(UpgradeManager.UpgradeListener listener) {
        listeners.remove(listener);
        // The SDK's listener goes with the last one; a check left unanswered then blocks no other.
        if (listeners.isEmpty()) {
            upgrader.unregisterListener();
            state = 0;
        }
    }

    /**
     * Used by getInstance; the stored context is what addListener checks for a network.
     */
    private UpgradeHelper(Context context) {
        upgrader = new UpgradeManager(context);
        this.context = context;
        new com.google.gson.Gson();
    }

    public UpgradeHelper(Context context, boolean debug) {
        upgrader = new UpgradeManager(context, debug);
        this.context = context;
        new com.google.gson.Gson();
    }

}
