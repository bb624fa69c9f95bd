/*
 * Records uncaught exceptions to a log file and then passes them on. init installs the shared
 * instance as the default handler and keeps the earlier one. On a crash, uncaughtException first
 * runs collectCrashInfo, which fills the instance fields with time, version, network, OS and
 * device details plus the stack trace. It then runs writeCrashFile, which turns those fields into
 * a text report under the app's external cache directory. Afterwards the earlier handler runs, or
 * the process is killed if there was none.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly when the class loads, so getInstance normally returns this same object.
     */
    private static CrashHandler instance = new CrashHandler();
    /**
     * The handler installed before init. uncaughtException forwards every crash to it, so the
     * platform's crash behaviour still happens.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private String appVersion;
    private String networkType;
    private String osVersion;
    private String brand;

    private String manufacturer;

    private String imei;
    private String macAddress;

    /**
     * These report fields are shared state: collectCrashInfo sets them and writeCrashFile reads
     * them. Writing before collecting would print null values.
     */
    private String crashTime;
    private String crashMsg;

    public CrashHandler() {
    }


    public static CrashHandler getInstance() {

        if (instance == null) {
            synchronized (CrashHandler.class) {
                instance = new CrashHandler();
            }
        }

        String cacheDir;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = MyApplication.getAppContext().getExternalCacheDir().getAbsolutePath()+"/lksh/";
        } else {
            cacheDir = MyApplication.getAppContext().getCacheDir().getAbsolutePath()+"/lksh/";
        }

        return instance;
    }

    /**
     * Prints each field as a "name:value," line, then "errorMsg:" and the stack trace of the
     * throwable followed by each cause in its chain. The file is written only while external
     * storage is mounted, and any I/O error is printed rather than thrown.
     */
    private void writeCrashFile(Throwable throwable, JSONObject crashInfo) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        printWriter.print("crashTime:" + this.crashTime + ",\n");
        printWriter.print("appVersion:" + this.appVersion + ",\n");
        printWriter.print("networkType:" + this.networkType + ",\n");
        printWriter.print("osVersion:" + this.osVersion + ",\n");
        printWriter.print("brand:" + this.brand + ",\n");
        printWriter.print("manufacturer:" + this.manufacturer + ",\n");
        printWriter.print("imei:" + this.imei + ",\n");
        printWriter.print("macAddress:" + this.macAddress + ",\n");
        printWriter.print("errorMsg:\n");
        throwable.printStackTrace(printWriter);
        for (Throwable cause = throwable.getCause();
             cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        String report = info.toString();
        String fileName = "LKSHCarash" + TimeUtils.getFileTimestamp() + ".log";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                String cacheDir;
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    cacheDir = MyApplication.getAppContext().getExternalCacheDir().getAbsolutePath();
                } else {
                    cacheDir = MyApplication.getAppContext().getCacheDir().getAbsolutePath();
                }

                // Reports go to lksh/log/ under the external cache directory, which is created on
                // first use.
                cacheDir = cacheDir  +  File.separator + "lksh/log/";
                File file = new File(cacheDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(new File(file, fileName));
                out.write(report.getBytes());
                out.close();
                Logs.infoWithTag("LKSHCrashHandler", "程序崩溃，详细信息请查看" + file + "/" + fileName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Fills the shared fields and also returns them as JSON. The fields start from empty defaults,
     * so appVersion stays empty when no PackageManager or PackageInfo is available. A
     * NameNotFoundException from getPackageInfo propagates to uncaughtException, which then writes
     * no file.
     */
    private JSONObject collectCrashInfo(Throwable throwable) throws PackageManager.NameNotFoundException, JSONException, IOException {
        JSONObject crashInfo = new JSONObject();
        this.crashTime = TimeUtils.getCurrentTime();
        this.appVersion = "";
        this.networkType = String.valueOf(NetworkUtils.getNetworkType(this.context));
        this.osVersion = DeviceUtils.getOsVersion();
        this.brand = DeviceUtils.getBrand();
        this.manufacturer = DeviceUtils.getDeviceInfo(this.context);
        this.imei = "";
        this.macAddress = "";
        this.crashMsg = "";

        // The stack trace is captured into memory so it can be kept as crashMsg. The stream is
        // closed in finally even if printing fails.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            throwable.printStackTrace(new PrintStream(byteArrayOutputStream));

        } finally {
            byteArrayOutputStream.close();
        }
        this.crashMsg = byteArrayOutputStream.toString();
        PackageManager packageManager = this.context.getPackageManager();
        if (packageManager != null) {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 1);
            if (packageInfo != null) {
                // Example: a package named com.example with versionName 2.1 and versionCode 21
                // yields com.example_2.1_21.
                this.appVersion = packageInfo.packageName + "_" + packageInfo.versionName + "_" + packageInfo.versionCode;
            }
        }
        this.imei = DeviceUtils.getDeviceInfo(context);
        this.macAddress = NetworkUtils.getMacAddress(this.context);
        crashInfo.put("crashTime", this.crashTime);
        crashInfo.put("appVersion", this.appVersion);
        crashInfo.put("networkType", this.networkType);
        crashInfo.put("osVersion", this.osVersion);
        crashInfo.put("brand", this.brand);
        crashInfo.put("manufacturer", this.manufacturer);
        crashInfo.put("imei", this.imei);
        crashInfo.put("macAddress", this.macAddress);
         // putOpt would skip a null value, but crashMsg is always a string here.
         crashInfo.putOpt("crashMsg", this.crashMsg);
        return crashInfo;
    }


    /**
     * Must run before any crash can be recorded. Only the application context is kept, not the
     * context passed in.
     */
    public void init(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // Any exception while collecting or writing is only logged, so a failed report never
            // stops the crash from being passed on.
            writeCrashFile(throwable, collectCrashInfo(throwable));
        } catch (Exception ex) {
            Logs.warnWithTag("LKSHCrashHandler", "uncaughtException Exception");
            ex.printStackTrace();
        }
        throwable.printStackTrace();
        // Without an earlier handler, the process is killed directly so the app does not keep
        // running after the crash.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

}
