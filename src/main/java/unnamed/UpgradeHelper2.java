/*
 * Wraps an upgrade manager for checking, downloading and installing a newer app version. The
 * constructors configure the manager once: a download directory, no mobile network, an optional
 * silent mode, and foreground run modes. checkVersion is asynchronous; its VersionCheckListener
 * stores the result in versionData. The getters, startDownload and install all depend on that
 * field and return empty strings or do nothing until it is set. ApkDownloadListener relays
 * download events to the registered UpgradeListener, updates a progress notification and remembers
 * the finished path. The expected order is setListener, checkVersion, wait for onNewVersionFound,
 * startDownload, and finally unregisterListener.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;
import cn.dradaria.upgrade.api.NubiaUpdateConfiguration;
import cn.dradaria.upgrade.api.NubiaUpgradeManager;
import cn.dradaria.upgrade.api.RunMode;
import cn.dradaria.upgrade.http.IDownLoadListener;
import cn.dradaria.upgrade.http.IGetVersionListener;
import cn.dradaria.upgrade.model.VersionData;

import java.io.File;
import java.util.Objects;

public class UpgradeHelper2 {

  private final Context context;
  /**
   * Written only by VersionCheckListener.onGetNewVersion; null until a new version has been
   * reported.
   */
  private VersionData versionData;
  private NubiaUpdateConfiguration configuration;
  private NubiaUpgradeManager upgradeManager;
  /**
   * Package-private and read by both inner listeners; it may be null, and each callback checks it
   * before calling.
   */
  UpgradeListener listener;
  /**
   * Kept so the same instance can be removed before a replacement is added, or on unregister.
   */
  private ApkDownloadListener downloadListener;
  /**
   * Created by showNotification when a download starts; progress updates are dropped while it is
   * null.
   */
  private Notification.Builder notificationBuilder;

  /**
   * updateStatus becomes the silent-download flag; mobile network downloads are always disabled
   * here.
   */
  public UpgradeHelper2(Context context, boolean updateStatus) {
    this.context = context;
    setConfiguration(updateStatus, false);
  }

  public UpgradeHelper2(Context context) {
    this.context = context;
    setConfiguration(false, false);
  }

  private boolean isStorageMounted() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  private String getDefaultPath(Context context) {
    String result;
    // The current policy is saved before allowing disk reads on this thread, so the external-files
    // lookups below don't trip StrictMode and the original policy can be restored afterwards.
    StrictMode.ThreadPolicy thDefault = StrictMode.getThreadPolicy();
    StrictMode.allowThreadDiskReads();

    // Falls back to the internal cache directory when external storage is not mounted or
    // getExternalFilesDir returns null. Either way the path ends in an Upgrade folder followed by
    // a trailing separator.
    if (isStorageMounted() && context.getExternalFilesDir("") != null) {
      result = context.getExternalFilesDir("").getPath()
              + File.separator + "Upgrade" + File.separator;
      Objects.requireNonNull(result);
    } else {
      result = context.getCacheDir().getPath()
              + File.separator + "Upgrade" + File.separator;
    }

    if (TextUtils.isEmpty(result)) {
      Logs.debugWithTag("UpgradeManager", "getDegaultPath() get default path Error");
    }

    // restore the thread policy that was active before the disk reads
    StrictMode.setThreadPolicy(thDefault);
    Logs.debugWithTag("UpgradeManager", "app upgrade default path" + result);
    return result;
  }

  private DownloadPathStore getPathStore() {
    return DownloadPathStore.getInstance(context);
  }

  private void setConfiguration(boolean updateStatus, boolean mobileFlag) {
    String path = getDefaultPath(context);
    // The manager is obtained with the sign key and package secret from UpgradeConfig, and its
    // debug output is turned off.
    upgradeManager = NubiaUpgradeManager
            .getInstance(context, UpgradeConfig.getDefaultSignKey(), UpgradeConfig.getAppPackageSecret());
    upgradeManager.debug(false);
    NubiaUpdateConfiguration.Builder builder = new NubiaUpdateConfiguration.Builder();
    builder.setDownloadPath(path);
    builder.setAllowMobileNetwork(mobileFlag);
    builder.setSilentDownload(updateStatus);
    // Download and install use the same foreground mode, with one icon and one title string
    // resource.
    builder.setDownloadRunMode(
            new RunMode.ForegroundRunMode(2131623937,
                    AppUtils.getAppContext().getString(2131820842)));
    builder.setInstallRunMode(
            new RunMode.ForegroundRunMode(2131623937,
                    AppUtils.getAppContext().getString(2131820842)));
    configuration = builder.build();
    upgradeManager.setConfiguration(configuration);
    Logs.debugWithTag("UpgradeManager", "setConfigurationToUpgradeManager() path : " + path);
  }

  private void install2(String path) {
    Logs.debugWithTag("UpgradeManager", "install() path : " + path);
    // Installs only when the manager reports the APK for the current versionData is present, so
    // nothing happens before a successful version check.
    if (isApkExist()) {
      upgradeManager.install(context,versionData);
    }
  }

  private void showNotification() {
    NotificationManager notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
    // Android 8.0 (API 26) and later require a channel. Creating one with an existing id does not
    // add a duplicate, so this can run on every download start.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel(
              "cn.dradaria.care.notification",
              "care.notification",
              NotificationManager.IMPORTANCE_LOW);
      notificationManager.createNotificationChannel(notificationChannel);
      notificationBuilder = new Notification.Builder(context, "cn.dradaria.care.notification")
              .setSmallIcon(2131623937)
              .setAutoCancel(true)
              .setContentTitle(context.getString(2131820842))
              .setWhen(System.currentTimeMillis());
    } else {
      notificationBuilder = new Notification.Builder(context)
              .setSmallIcon(2131623937)
              .setAutoCancel(true)
              .setContentTitle(context.getString(2131820842))
              .setWhen(System.currentTimeMillis());
    }
    // Id 3 is also used by onDownloadProgress, so progress posts replace this notification instead
    // of stacking new ones.
    notificationManager.notify(3, notificationBuilder.build());
  }

  public void checkVersion() {
    Logs.infoWithTag("UpgradeManager", "get server version");
    // The result arrives later through VersionCheckListener, which fills versionData and notifies
    // the listener.
    upgradeManager.getVersion(context, new VersionCheckListener());
  }

  public String getVersionText() {
    if (null != versionData) {
      // Combines the formatted version string resource with the file size, formatted by
      // FileSizeFormatter, in parentheses.
      return AppUtils.getAppContext().getString(2131822172, versionData.getVersion()) + "(" + FileSizeFormatter.format(versionData.getFileSize()) + ")";
    }
    return "";
  }

  public String getTargetVersionCode() {
    if (null != versionData) {
      return versionData.getToVersionCode();
    }
    return "";
  }

  public String getUpgradeContent() {
    String content = "";
    // With a version, the content is followed by a trailing newline; without one, the result is
    // empty.
    if (null != versionData) {
      content += versionData.getUpgradeContent();
      content += "\n";
    }
    return content;
  }

  public String getVersion() {
    if (null != versionData) {
      return versionData.getVersion();
    }
    return "";
  }

  public void installLastDownload() {
    String apkPath = getPathStore().getLastDownloadPath();
    Logs.debugWithTag("UpgradeManager", "getLastDownloadPath() apkPath = " + apkPath);
    // Whether anything installs depends on isApkExist for the current versionData.
    install2(apkPath);
  }

  public boolean isApkExist() {
    boolean isExist = false;
    if (null != versionData) {
      // With no versionData the check is skipped and the answer stays false.
      isExist = upgradeManager.isApkExist(versionData);
      Logs.debugWithTag("UpgradeManager", "isApkExist:" + isExist);
    } else {
      Logs.debugWithTag("UpgradeManager", "isApkExist:" + isExist);
    }
    return isExist;
  }

  /**
   * Maps an upgrade error code to a user-facing message.
   */
  public String getErrorMessage(int errorCode) {
    String errorMessage;
    // Any code not listed, such as 1004 or 1005, gets the generic unknown-error message.
    switch (errorCode) {
      case 1000:
        Logs.infoWithTag("UpgradeManager", "network not connected.");
        errorMessage = context.getString(2131820852);
        break;
      case 1001:
        Logs.infoWithTag("UpgradeManager", "network error.");
        errorMessage = context.getString(2131820853);
        break;
      case 1002:
        Logs.infoWithTag("UpgradeManager", "upgrading now.");
        errorMessage = context.getString(2131820854);
        break;
      case 1003:
        Logs.infoWithTag("UpgradeManager", "download url null.");
        errorMessage = context.getString(2131820855);
        break;
      case 1006:
        Logs.infoWithTag("UpgradeManager", "upgrade prepare.");
        errorMessage = context.getString(2131820856);
        break;
      case 1007:
        Logs.infoWithTag("UpgradeManager", "no memory space.");
        errorMessage = context.getString(2131820857);
        break;
      case 1008:
        Logs.infoWithTag("UpgradeManager", "file system error.");
        errorMessage = context.getString(2131820858);
        break;
      case 2005:
        Logs.infoWithTag("UpgradeManager", "download url past due.");
        errorMessage = context.getString(2131820860);
        break;
      case 2004:
        Logs.infoWithTag("UpgradeManager", "upgrade server busy.");
        errorMessage = context.getString(2131820859);
        break;
      default:
        Logs.infoWithTag("UpgradeManager", "unknow error.");
        errorMessage = context.getString(2131820861);
        break;
    }
    return errorMessage;
  }

  public void setListener(UpgradeListener listener) {
    this.listener = listener;
    Logs.debugWithTag("UpgradeManager", "registerGetNewVersionListener");
  }

  public void startDownload() {
    if (null != versionData) {
      Logs.infoWithTag("UpgradeManager", "start Apk Down");
      // Removing the previous listener first keeps a single ApkDownloadListener registered, so
      // repeated calls don't deliver each event more than once.
      if (downloadListener != null) {
        upgradeManager.removeDownloadListener(downloadListener);
      }
      downloadListener = new ApkDownloadListener();
      upgradeManager.addDownLoadListener(downloadListener);
      upgradeManager.startDownload(context, versionData);
    }
  }

  public void unregisterListener() {
    Logs.debugWithTag("UpgradeManager", "unregisterGetNewVersionListener");
    // Does nothing if no download was ever started; the version-check listener is not affected.
    if (upgradeManager != null && downloadListener != null) {
      upgradeManager.removeDownloadListener(downloadListener);
    }
  }

  /**
   * Callbacks forwarded from the version-check and download listeners. The error callbacks receive
   * both the raw code and the text from getErrorMessage.
   */
  public interface UpgradeListener {
    void onNewVersionFound(String versionCode);
    void onDownloadFailed(int errorCode, String message);
    void onGetNoVersion();
    void onDownloadComplete(String path);
    void onStartDownload();
    void onResumeDownload();
    void onDownloadProgress(int progress);
    void onDownloadPause();
    void onVersionError(int errorCode, String message);
  }

  private class ApkDownloadListener implements IDownLoadListener {

    private ApkDownloadListener() {
    }

    @Override
    public void onDownloadComplete(String path) {
      Logs.infoWithTag("UpgradeManager", "onDownloadComplete(): path = " + path);
      // The path is saved before notifying the listener, so installLastDownload can read it later.
      getPathStore().saveDownloadPath(path);
      if (null != listener) {
        listener.onDownloadComplete(path);
      }
    }

    @Override
    public void onStartDownload() {
      Logs.infoWithTag("UpgradeManager", "onStartDownload");
      // Posting to the main-thread handler shows the toast on the main thread, whatever thread
      // runs this callback.
      MainThreadHandler.get().post(this::showStartToast);
      showNotification();
      if (null != listener) {
        listener.onStartDownload();
      }

    }

    private void showStartToast() {
      AppUtils.showToast(context, context.getString(2131821102));
    }

    @Override
    public void onResumeDownload() {
      Logs.infoWithTag("UpgradeManager", "onResumeDownload");
      if (null != listener) {
        listener.onResumeDownload();
      }
    }

    @Override
    public void onDownloadPause() {
      Logs.infoWithTag("UpgradeManager", "onDownloadPause");
      if (null != listener) {
        listener.onDownloadPause();
      }

    }

    @Override
    public void onDownloadProgress(int i) {
      Logs.infoWithTag("UpgradeManager",
              "on Download Progress = " + i + "" + (notificationBuilder == null));
      if (notificationBuilder == null) {
        return;
      }
      // A maximum of 100 with determinate progress treats i as a percentage. For example, i = 42
      // shows the bar at 42 with text of 42 followed by a string resource.
      notificationBuilder.setProgress(100, i,
              false).setWhen(System.currentTimeMillis())
              .setContentText(i + context.getString(2131821777));

      NotificationManager notificationManager = (NotificationManager) context
              .getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.notify(3, notificationBuilder.build());

      if (null != listener) {
        listener.onDownloadProgress(i);
      }
    }

    @Override
    public void onDownloadError(int errorCode) {
      String message = getErrorMessage(errorCode);
      // Codes 1002 and 1006 are logged through getErrorMessage but never reported to the listener;
      // every other code reaches onDownloadFailed.
      if (1002 == errorCode
              || 1006 == errorCode) {
        return;
      } else {
        if (null != listener) {
          listener.onDownloadFailed(errorCode, message);
        }
      }
    }
  }


  private class VersionCheckListener implements IGetVersionListener {

    @Override
    public void onError(int errorCode) {
      String message = getErrorMessage(errorCode);
      if (listener != null) {
        listener.onVersionError(errorCode, message);
      }
    }

    @Override
    public void onGetNewVersion(VersionData versionData) {
      Logs.infoWithTag("UpgradeManager", "get server data = " + versionData.toString());
      // Replaces any earlier result, so the getters and startDownload then refer to this newest
      // version.
      UpgradeHelper2.this.versionData = versionData;
      if (null != listener) {
        listener.onNewVersionFound(versionData.getVersion());
      }
    }

    @Override
    public void onGetNoVersion() {
      Logs.infoWithTag("UpgradeManager", "on Get No Version ");
      if (null != listener) {
        listener.onGetNoVersion();
      }
    }
  }
}
