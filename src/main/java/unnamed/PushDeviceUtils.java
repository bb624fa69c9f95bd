/*
 * Static helpers for a push client. They build and store a device id, read advertising-style ids
 * from a system content provider, and pick which installed host package's push service to bind.
 * They also save crash logs as files and upload them in size-limited batches, upload device
 * details once per SDK version, and answer assorted system queries such as IP, screen, wake lock
 * and app icons. Shared state lives in static fields (a wake lock, a strict-mode exemption counter
 * and saved policy, cached ids) and in several SharedPreferences files, so readers and writers
 * must use the same file and key names. Each allowDiskReadsOnMain call must be matched by
 * exitStrictModeExemption, and network posts run on freshly started threads.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.BuildConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDeviceUtils {
    /**
     * Shared by acquireWakeLock, releaseWakeLock and isWakeLockHeld; each acquire replaces the
     * reference, so release only ever acts on the latest lock.
     */
    public static PowerManager.WakeLock wakeLock;

    /**
     * Policy captured on the first exempted main-thread call and restored when the exemption depth
     * falls back to zero; it is never cleared afterwards, so later restores reuse that first
     * capture.
     */
    public static StrictMode.ThreadPolicy threadPolicy;

    /**
     * True while disk reads are not yet exempted; it keeps allowThreadDiskReads from being applied
     * again for nested calls.
     */
    static boolean strictModeAllowed = true;

    /**
     * Nesting count of allowDiskReadsOnMain calls on the main thread, decremented by
     * exitStrictModeExemption; calls must be paired or the policy is never restored.
     */
    static int strictModeDepth = 0;
    /**
     * Resolved lazily by getIdProvider; it stays null while no matching provider is installed, so
     * lookup is retried on each call.
     */
    private static ZteIdProvider idProvider;
    /**
     * Cached after the first non-empty read, so later calls skip the provider query; an empty
     * result is not cached.
     */
    private static String oaid = "";

    /**
     * Prefers the first URI's authority check order: the provider behind the second URI is probed
     * first, and the first URI is only tried when it does not resolve. Whichever resolves fixes
     * the query URI kept for the process.
     */
    private static ZteIdProvider getIdProvider(Context context) {
        if (idProvider == null) {
            Uri ztenubiauri = Uri.parse("content://cn.dradaria.provider.deviceid.dataid/grndid");
            Uri updateuri = Uri.parse("content://cn.dradaria.provider.deviceid.dataid.zte/grndid");
            // resolveContentProvider returns null when no installed package exports that
            // authority, which is the only signal used for choosing.
            ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(updateuri.getAuthority(), 0);
            if (providerInfo != null) {
                NubiaLog.logInfoTagged("NeoPushZteClient", "getDeviceId deviceId zte provider =content://cn.dradaria.provider.deviceid.dataid.zte/grndid");
                idProvider=new ZteIdProvider("content://cn.dradaria.provider.deviceid.dataid.zte/grndid?mids&&altoaid&udid", 1);
            } else {
                ProviderInfo ztenubiainfo = context.getPackageManager().resolveContentProvider(ztenubiauri.getAuthority(), 0);
                if (ztenubiainfo != null) {
                    NubiaLog.logInfoTagged("NeoPushZteClient", "getDeviceId deviceId nubia provider =content://cn.dradaria.provider.deviceid.dataid/grndid");
                     idProvider=new ZteIdProvider("content://cn.dradaria.provider.deviceid.dataid/grndid?mids&&altoaid&udid",1);
                }
            }
        }

        return idProvider;
    }

    /**
     * Reports whether that host package is installed; any exception during the check is logged and
     * treated as false.
     */
    public static boolean shouldUseNubiaPush(Context context) {
        boolean isUseNubiaPush = false;
        try {
            isUseNubiaPush = isPackageInstalled(context, "cn.dradaria.neopush");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NubiaLog.logInfo("shouldUseNubiaPush = " + isUseNubiaPush);
        return isUseNubiaPush;
    }

    /**
     * Returns the internal build id property, or "unKnown" when reflection fails or the property
     * is empty.
     */
    public static String getSoftwareVersion() {
        String disPlayID = "unKnown";
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; its
            // get(key, default) returns the given default when the property is unset.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method method = c.getDeclaredMethod("get", new Class[]{String.class, String.class});
            disPlayID = (String) method.invoke(c, new Object[]{"ro.build.internal.id", ""});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Covers both a failed lookup and an empty property value, since the reflective call
        // passes "" as its default.
        if (!TextUtils.isEmpty(disPlayID)) {
            return disPlayID;
        } else {
            return "unKnown";
        }
    }

    public static boolean shouldUseZtePush(Context context) {
        boolean isUseZtePush = false;
        try {
            isUseZtePush = isPackageInstalled(context, "com.zte.aliveupdate");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NubiaLog.logInfo("shouldUseZtePush = " + isUseZtePush);
        return isUseZtePush;
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        NubiaLog.logInfo("getDeviceManufature:" + manufacturer);
        return manufacturer;
    }

    /**
     * Counts whole local days since the epoch by shifting UTC milliseconds by the zone offset
     * before dividing by 86,400,000. For example, 86,400,000 ms with an offset of -3,600,000 gives
     * 82,800,000 / 86,400,000 = 0, so it is still day 0 locally.
     */
    public static long getDayNumber(long currentTime) {

        TimeZone timeZone = TimeZone.getDefault();
        int offset = timeZone.getOffset(currentTime);
        // The offset is taken at currentTime itself, so daylight saving is applied for that
        // instant; integer division floors only for non-negative sums.
        long curFlag = (currentTime + offset) / (1000l * 60 * 60 * 24);
        NubiaLog.logInfo("toDay day:" + curFlag + ",curtime:" + currentTime);
        return curFlag;
    }

    public static String getModel() {
        String model = Build.MODEL;
        NubiaLog.logInfo("getDeviceModel:" + model);
        return model;
    }

    /**
     * Builds one text block: each cause in the chain is printed in turn, from the direct cause
     * down, and then the throwable itself, whose own printout also lists its causes.
     */
    public static String getStackTraceString(Throwable throwable) {
        Writer w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        Throwable cause = throwable.getCause();
        NubiaLog.logInfoTagged("luzhi", "error total " + throwable.getMessage());
        // The do-while runs only when there is a cause; it stops at the first link whose getCause
        // is null.
        if (cause != null) {
            do {
                cause.printStackTrace(pw);
                cause = cause.getCause();
                if (cause != null) {
                    NubiaLog.logInfoTagged("luzhi", "error cause " + cause.getMessage());
                }
            } while (cause != null);
        }
        throwable.printStackTrace(pw);
        pw.close();
        String error_str = w.toString();
        NubiaLog.logInfoTagged("luzhi", "error result" + error_str);
        return error_str;
    }

    /**
     * Reads the timestamp that saveFirstUploadTime writes; 0 means none has been recorded yet.
     */
    public static long getFirstUploadTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        long firstUploadTime = sp.getLong("firstuploadTime", 0);
        return firstUploadTime;
    }

    /**
     * Returns the stored device id, or null when nothing or an empty string is stored; unlike
     * hasValidDeviceId it does not reject ids starting with "0_".
     */
    public static String getSavedDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String DeviceIDs = sp.getString("DeviceIDs", "");
        if (DeviceIDs != null && !DeviceIDs.equals("")) {
            return DeviceIDs;
        } else {
            return null;
        }
    }

    /**
     * Same rules as getSavedDeviceId but for the separate SDK id key in the same preferences file.
     */
    public static String getSavedSdkDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String DeviceIDs = sp.getString("SDKDeviceIDs", "");
        if (DeviceIDs != null && !DeviceIDs.equals("")) {
            return DeviceIDs;
        } else {
            return null;
        }
    }

    /**
     * Returns the names of the leading files whose whole content is in the same 200 KiB payload
     * that readLogFilesLimited builds from the same list, so only files that were sent get
     * deleted. Both methods must keep the same limit, separator and order, or the wrong files are
     * removed.
     */
    public static String[] readLogFilesBatch(Context context, String[] fileList) {
        try {
            String content = "";
            // Must equal the limit in readLogFilesLimited, 204,800 bytes, measured with getBytes
            // in the default charset.
            int limit = 1024 * 200;
            int j = 0;
            for (int i = 0; i < fileList.length; i++) {
                InputStream in = context.openFileInput(fileList[i]);
                // Every file, the first included, is prefixed with the separator, so the content
                // starts with "&*&".
                content = content + "&*&" + readStream(in);
                in.close();
                if (content.getBytes().length > limit) {
                    //超过大小限制后去除最后一个不完整的错误日志
                    int index = content.lastIndexOf("&*&");
                    // The file that pushed the total over the limit is cut off and not counted in
                    // j. When that is the first file, its separator is at index 0, nothing is
                    // trimmed and it is sent whole, so it is counted and deleted too.
                    if (index != -1 & index != 0) {
                        content = content.substring(0, index);
                    } else if (index == 0) {
                        j++;
                    }
                    break;
                } else {
                    j++;
                }
            }
            // Example with files of 100 KiB, 80 KiB and 50 KiB: j becomes 1 and then 2, the third
            // pushes the total past 200 KiB and is not counted, so the first two names are
            // returned.
            if (j != 0) {
                // The batch is always a prefix of fileList in its original order, matching the
                // order in which readLogFilesLimited concatenated them.
                String[] successList = new String[j];
                int index = 0;
                for (int i = 0; i < j; i++) {
                    if (fileList.length >= j) {
                        successList[i] = fileList[index++];
                    }
                }
                return successList;
            }
            // Null here means nothing fits, and it is also what any read failure yields, so
            // callers delete nothing in both cases.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wi-Fi gets its address from WifiInfo; any other connection scans the network interfaces.
     * Both give 0 when no address is found.
     */
    public static int getIpAddress(Context context) {
        int ip = 0;
        if (NetworkUtils.isWifiConnected(context)) {
            ip = getIpFromWifi(context);
        } else {
            ip = getIpFromNetworkInterface();
        }
        NubiaLog.logInfo("getIpAddress=" + ip);
        return ip;
    }

    /**
     * Walks every interface and address; each non-loopback IPv4 address overwrites ip, so the last
     * one seen wins. Any exception leaves the last value found so far.
     */
    private static int getIpFromNetworkInterface() {
        int ip = 0;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // IPv6 addresses are skipped, because bytesToInt only packs the first four
                    // bytes.
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            ip = bytesToInt(inetAddress.getAddress());
                        }

                    }
                }
            }
        } catch (Exception ex) {
            NubiaLog.logError("getIpFromNetworkInterface  " + ex.toString());
        }
        NubiaLog.logInfo("getIpFromNetworkInterface:" + ip);
        return ip;
    }

    /**
     * Returns the raw int from WifiInfo.getIpAddress, or 0 when no connection info or an exception
     * is present.
     */
    private static int getIpFromWifi(Context context) {
        int ip = 0;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                ip = wifiInfo.getIpAddress();
            }
        } catch (Exception e) {
            NubiaLog.logError("getIpFromWifi  " + e.toString());
        }
        NubiaLog.logInfo("getIp:" + ip);
        return ip;
    }

    /**
     * Reads the time saveLastCrashTime stores under "time"; 0 when crash upload has never run.
     */
    public static long getLastCrashTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        long lastTime = sp.getLong("time", 0);
        return lastTime;
    }

    /**
     * The read is wrapped in the main-thread disk-read exemption because SharedPreferences may
     * load its file on first access.
     */
    public static long getRequestUpdateTime(Context context) {
        allowDiskReadsOnMain();
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        long lastTime = sp.getLong("RequestUpdateTime", 0);
        exitStrictModeExemption();
        return lastTime;
    }

    /**
     * Takes the "userId" user data of the first account of the given type and parses it as an int.
     * A missing account, empty value or non-numeric text all give 0, since every exception is
     * swallowed.
     */
    public static int getNubiaIdInt(Context context) {
        String uid = null;
        int nubiaId = 0;
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.ztemt");
            if (accounts != null && accounts.length > 0) {
                uid = accountManager.getUserData(accounts[0], "userId");
                NubiaLog.logError("getNubiaId uid:" + uid);
            }
            if (!TextUtils.isEmpty(uid)) {
                nubiaId = Integer.parseInt(uid);
            }
        } catch (Exception e) {

        }
        return nubiaId;
    }

    /**
     * Same account lookup as getNubiaIdInt but returns the raw string; null when no account exists
     * or the lookup throws.
     */
    public static String getDeviceIdFromAccount(Context context) {
        String deviceId;
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.ztemt");
            if (accounts != null && accounts.length > 0) {
                deviceId = accountManager.getUserData(accounts[0], "userId");
                NubiaLog.logError("getNubiaId uid:" + deviceId);
            } else {
                deviceId = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = null;
        }
        return deviceId;
    }

    public static String getEmptyExtraId(Context context) {
        return "";
    }

    /**
     * Cached, lazily loaded id from the content provider chosen by getIdProvider; returns "" when
     * no provider is present or the provider yields null.
     */
    public static String getOaid(Context context) {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        ZteIdProvider idProvider=getIdProvider(context);
        if(idProvider==null){
            return "";
        }
        // loadIds is called before reading the id so the provider has queried its URI; the same
        // call appears in getVaid.
        idProvider.loadIds(context, true, false);
        oaid=idProvider.getOaid();
        if(oaid==null){
            oaid = "";
        }
        NubiaLog.logInfoTagged("NeoPushZteClient", "getOaid mOaid =" + oaid);
        return oaid;
    }

    /**
     * Returns 0 when the package is not installed; other exceptions are not caught here.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        int version = 0;
        PackageInfo pinfo;
        try {
            pinfo = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            version = pinfo.versionCode;
            NubiaLog.logInfoTagged("luzhi", "neopush packageinfo  " + pinfo.versionCode + "   " + pinfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Uses the application context's package manager; any exception, including an unknown package,
     * yields null, which isPackageInstalled relies on.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {

        try {
            Context ctx = context.getApplicationContext();
            PackageManager pm = ctx.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            return packageInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns "" when the package is missing; an installed package without a version name yields
     * whatever versionName holds.
     */
    public static String getPackageVersionName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo;
        String versionName = "";
        try {
            pinfo = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Inside one of the three host packages, that package's own service is used. Elsewhere the
     * installed hosts are tried in the order cn.dradaria.neopush, com.zte.dbneopush,
     * com.zte.aliveupdate, with the caller's own package as the last resort. The service class
     * name is the same in every case.
     */
    public static ComponentName getPushComponent(Context context) {

        if (context != null && "cn.dradaria.neopush".equals(context.getPackageName())) {
            return new ComponentName("cn.dradaria.neopush", "cn.dradaria.neopush.service.NeoPushService");
        } else if (context != null && "com.zte.aliveupdate".equals(context.getPackageName())) {
            return new ComponentName("com.zte.aliveupdate", "cn.dradaria.neopush.service.NeoPushService");
        } else if (context != null && "com.zte.dbneopush".equals(context.getPackageName())) {
            return new ComponentName("com.zte.dbneopush", "cn.dradaria.neopush.service.NeoPushService");
        } else {
            if (shouldUseNubiaPush(context)) {
                return new ComponentName("cn.dradaria.neopush", "cn.dradaria.neopush.service.NeoPushService");
            } else if (shouldUseZtePushDb(context)) {
                return new ComponentName("com.zte.dbneopush", "cn.dradaria.neopush.service.NeoPushService");
            } else if (shouldUseZtePush(context)) {
                return new ComponentName("com.zte.aliveupdate", "cn.dradaria.neopush.service.NeoPushService");
            }
            return new ComponentName(context.getPackageName(), "cn.dradaria.neopush.service.NeoPushService");
        }
    }

    /**
     * Rebuilds the id when the stored one is missing, empty or starts with "0_", and otherwise
     * returns the stored one. A rebuilt id is returned but not stored here; saveDeviceId does
     * that. Preference access runs under the paired disk-read exemption.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        allowDiskReadsOnMain();
        String deviceId;
        if (!PushDeviceUtils.hasValidDeviceId(context)) {
            deviceId = buildDeviceId(context);
        } else {
            deviceId = getSavedDeviceId(context);
        }
        exitStrictModeExemption();
        return deviceId;
    }

    /**
     * Hashes a dash-free random UUID with md5Hex and keeps characters 8 to 23, giving 16 uppercase
     * hex digits; null only when hashing failed.
     */
    public static String generateRandomId() {
        String deviceId;
        String md5Id = md5Hex(UUID.randomUUID().toString().replaceAll("-", ""));
        if (md5Id != null && md5Id.length() > 24) {
            // The 32-character MD5 hex always passes the length > 24 check, so substring(8, 24)
            // stays within bounds.
            deviceId = md5Id.substring(8, 24);
        } else {
            deviceId = null;
        }
        return deviceId;
    }

    /**
     * Reads the ROM id property reflectively with "unknown" as the default; any reflection failure
     * also leaves "unknown".
     */
    public static String getUiVersion() {
        String disPlayID = "unknown";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method method = c.getDeclaredMethod("get", new Class[]{String.class, String.class});
            disPlayID = (String) method.invoke(c, new Object[]{"ro.build.rom.id", "unknown"});
        } catch (Exception e) {
            e.printStackTrace();
        }
        NubiaLog.logError("getUiVersion:" + disPlayID);
        return disPlayID;
    }

    /**
     * Reads the stream as UTF-8 line by line, ending each line with "\n", including the last one
     * even if the source had no trailing newline. It returns null on any read error; the stream is
     * not closed here.
     */
    public static String readStream(InputStream is) {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            StringBuffer bs = new StringBuffer();
            String line = null;
            while ((line = br.readLine()) != null) {
                bs.append(line).append("\n");
            }
            return bs.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String vaid = "";

    /**
     * Cached like getOaid, with the same provider, load call and empty-string fallback.
     */
    private static String getVaid(Context context) {
        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }

        ZteIdProvider idProvider=getIdProvider(context);
        if(idProvider==null){
            return "";
        }
        idProvider.loadIds(context, true, false);
        vaid=idProvider.getVaid();
        NubiaLog.logInfoTagged("NeoPushZteClient", "getVaid mVaid =" + vaid);
        if(vaid==null){
            vaid="";
        }
        return vaid;
    }

    /**
     * Fills the given Properties with the crash text, package name, model under "Version" and the
     * current time. It then writes them to a private file whose name starts with "neoPushCrash_"
     * followed by a timestamp. That prefix is what listCrashFiles filters on.
     */
    public static void saveCrashLog(Context context, String content, Properties crashInfo) {
        String packageName = context.getPackageName();
        // Newlines become '#', so the stored trace stays on one line; content with no newline at
        // all is not put under "CrashInfo".
        if ((content != null) && (content.contains("\n"))) {
            String post = content.replace("\n", "#");
            crashInfo.put("CrashInfo", post);
        }
        crashInfo.put("packagename", packageName);
        NubiaLog.logInfoTagged("luzhi", "Crash info devicemodel " + getModel());
        crashInfo.put("Version", getModel());
        long time = System.currentTimeMillis();
        crashInfo.put("time", time + "");
        // The pattern uses hh, a 12-hour clock without an AM/PM marker, and has second resolution.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-hh:mm:ss");
        String date = df.format(new Date());
        try {
            FileOutputStream trace = context.openFileOutput("neoPushCrash_" + date + ".log", Context.MODE_PRIVATE);
            crashInfo.store(trace, "");
            trace.flush();
            trace.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the MD5 of source in uppercase hex using the platform default charset for the bytes,
     * or null when hashing throws.
     */
    public static String md5Hex(String source) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = null;

        try {
            byte[] input = source.getBytes();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input);
            byte[] hash = digest.digest();
            int length = hash.length;
            hexChars = new char[length * 2];
            int index = 0;

            for (int i = 0; i < length; ++i) {
                byte value = hash[i];
                // The byte is sign-extended to int, but masking with 15 after the shift keeps only
                // the high nibble. For example, 0xAB gives hexDigits[10] 'A' and then
                // hexDigits[11] 'B'.
                hexChars[index++] = hexDigits[value >>> 4 & 15];
                hexChars[index++] = hexDigits[value & 15];
            }

            source = new String(hexChars);
            return source;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs only when crash files exist and either enough time has passed since the last attempt or
     * canUpload forces it. The read, post and delete all happen on a new thread.
     */
    public static void uploadCrashLogs(final Context context, final boolean canUpload) {
        final String[] logFiles = listCrashFiles(context);
        if (logFiles != null && logFiles.length > 0) {
            long currentTime = System.currentTimeMillis();
            // With no stored time the last time is 0, so the elapsed-time check passes on first
            // use.
            if (currentTime - getLastCrashTime(context) > 500654080L || canUpload) {
                new Thread() {
                    public void run() {
                        super.run();
                        // Recording the attempt time first means calls made soon after are
                        // throttled even if this upload later fails.
                        PushDeviceUtils.saveLastCrashTime(context);
                        String info = null;
                        long firsttime = getFirstUploadTime(context);
                        if (firsttime != 0) {
                            long time = System.currentTimeMillis() - firsttime;
                            // Once a first-upload time exists and more than 345,600,000 ms (four
                            // days) have passed, the thread resets that time, clears the
                            // can-upload flag and stops without sending.
                            if (time > 4 * 24 * 60 * 60 * 1000) {
                                saveFirstUploadTime(context, false);
                                return;
                            }
                        }
                        // The payload and the later deletion list are both derived from the same
                        // logFiles array, which keeps them consistent.
                        info = readLogFilesLimited(context, logFiles);
                        NubiaLog.logInfoTagged("luzhi", "upload info " + info);
                        if (info != null && !info.equals("")) {
                            ArrayList<NameValuePair> values = new ArrayList<>();
                            NameValuePair pair = new NameValuePair("errorinfo", info);
                            NameValuePair pair2 = new NameValuePair("version", "218");
                            values.add(pair);
                            values.add(pair2);
                            String result = HttpPoster.post(BuildConfig.CRASH_UPLOAD_URL, values);
                            NubiaLog.logInfoTagged("luzhi", "上传crash 返回" + result);
                            // Which files to delete is worked out by recomputing the batch from
                            // the same list; nothing is deleted when the post returns no result.
                            String[] successList = readLogFilesBatch(context, logFiles);
                            if (successList != null && !TextUtils.isEmpty(result)) {
                                deleteFiles(context, successList);
                            }
                        }
                    }

                }.start();
            }
        }
    }

    /**
     * Any lookup failure counts as not installed, since getPackageInfo catches every exception.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstalled = false;

        PackageInfo packageInfo = getPackageInfo(context, packageName);
        isInstalled = packageInfo != null;

        return isInstalled;
    }

    /**
     * Skips only when the stored SDK version equals 218 and the last upload succeeded. A first
     * run, where the stored version is 0, and a failed last upload both upload again.
     */
    public static void uploadDeviceInfo(final Context context) {
        if (!isSdkVersionOutdated(context) && isUploadSucceeded(context)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                PackageManager pm = context.getPackageManager();
                PackageInfo pinfo;
                String versionName = "";
                try {
                    pinfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    versionName = pinfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String vaid = getVaid(context);
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new NameValuePair("packagename", context.getPackageName()));
                nameValuePairs.add(new NameValuePair("model", getModel()));
                nameValuePairs.add(new NameValuePair("appversion", versionName));
                nameValuePairs.add(new NameValuePair("sdkversion", "218"));
                // Calls buildDeviceId directly rather than getDeviceId, so the id sent is rebuilt
                // on each upload instead of read from preferences.
                nameValuePairs.add(new NameValuePair("device_id", buildDeviceId(context)));
                nameValuePairs.add(new NameValuePair("vaid", vaid));
                String oaid = getOaid(context);
                nameValuePairs.add(new NameValuePair("oaid", oaid));

                nameValuePairs.add(new NameValuePair("imei", ""));

                nameValuePairs.add(new NameValuePair("brand", getManufacturer()));
                nameValuePairs.add(new NameValuePair("software", getSoftwareVersion()));
                nameValuePairs.add(new NameValuePair("pushversion", getPackageVersionCode(context, "cn.dradaria.neopush") + ""));
                nameValuePairs.add(new NameValuePair("romversion", getUiVersion()));
                String result = HttpPoster.post(BuildConfig.DEVICE_INFO_UPLOAD_URL, nameValuePairs);
                NubiaLog.logInfoTagged("luzhi", "上传信息 返回" + result);
                JSONObject reply;
                try {
                    reply = new JSONObject(result);
                    int code = reply.getInt("code");
                    // saveUploadResult stores version 218 in both cases, so only the success flag
                    // decides whether the next call uploads again. An unparseable reply saves
                    // nothing.
                    if (code == 0) {
                        saveUploadResult(context, true);
                    } else {
                        saveUploadResult(context, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Returns true as soon as any running process lists the package name in its pkgList, not only
     * as the process name.
     */
    public static boolean isProcessRunning(Context context, String name) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcesses) {
            String pkgNames[] = appProcessInfo.pkgList;
            boolean found = false;
            for (int i = 0; i < pkgNames.length; i++) {
                NubiaLog.logInfoTagged("luzhi", "get progress package name " + pkgNames[i]);
                if (pkgNames[i] != null && pkgNames[i].equals(name)) {
                    found = true;
                }
            }
            if (found) {
                NubiaLog.logInfoTagged("luzhi", name + "   isrunning");
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the flag that saveFirstUploadTime writes; false when never set.
     */
    public static boolean canUploadCrashLogs(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        boolean canUpload = sp.getBoolean("iscanupload", false);
        return canUpload;
    }

    /**
     * Creates a new partial wake lock tagged with the caller's class name and acquires it with a
     * 15,000 ms timeout, so it releases itself if releaseWakeLock is never called.
     */
    public static void acquireWakeLock(Context context) {
        NubiaLog.logInfoTagged("luzhi", "acqure lock");
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getClass().getCanonicalName());
        wakeLock.acquire(15 * 1000);
    }

    /**
     * Compares the six values saveDeviceInfo stores with the current ones, using TextUtils.equals
     * so null and null match. A null context counts as changed.
     */
    public static boolean isDeviceInfoChanged(Context context) {
        if (context == null) {
            return true;
        }

        SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        String oldBrand = sp.getString("device_info_device_brand", "");
        String oldImei = sp.getString("device_info_imei", "");
        String oldModel = sp.getString("device_info_model", "");
        String oldOsVersion = sp.getString("device_info_os_version", "");
        String oldSoftware = sp.getString("device_info_software", "");
        String oldUiVersion = sp.getString("device_info_ui_version", "");

        // getImei always returns "", so the IMEI comparison only differs when a non-empty value
        // was stored earlier.
        return !TextUtils.equals(oldBrand, getManufacturer()) ||
                !TextUtils.equals(oldImei, getImei(context)) ||
                !TextUtils.equals(oldModel, getModel()) ||
                !TextUtils.equals(oldOsVersion, getOsVersion()) ||
                !TextUtils.equals(oldSoftware, getSoftwareVersion()) ||
                !TextUtils.equals(oldUiVersion, getUiVersion());
    }

    /**
     * Writes the same six keys isDeviceInfoChanged reads, synchronously via commit; a null context
     * writes nothing.
     */
    public static void saveDeviceInfo(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("device_info_device_brand", getManufacturer());
            editor.putString("device_info_imei", getImei(context));
            editor.putString("device_info_model", getModel());
            editor.putString("device_info_os_version", getOsVersion());
            editor.putString("device_info_software", getSoftwareVersion());
            editor.putString("device_info_ui_version", getUiVersion());
            editor.commit();
        }
    }

    /**
     * Read-then-write increment of the shared counter; concurrent callers in different processes
     * could both read the same value.
     */
    public static void increaseConnectFailCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        int count = sp.getInt("can_not_connect_count", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("can_not_connect_count", count + 1);
        editor.commit();
    }

    /**
     * A stored id counts as valid only when it is non-empty and does not start with "0_";
     * getDeviceId and saveDeviceId use the same rule.
     */
    public static boolean hasValidDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String DeviceIDs = sp.getString("DeviceIDs", "");
        if (DeviceIDs != null && !DeviceIDs.equals("") && !DeviceIDs.startsWith("0_")) {
            return true;
        } else {
            return false;
        }
    }

    public static void allowDiskReadsOnMain() {
        try {
            String mainThreadName = "main";
            // 仅限于主线程
            if (mainThreadName.equals(Thread.currentThread().getName())) {
                // The depth is raised on every main-thread call, even nested ones, so each needs a
                // matching exitStrictModeExemption.
                strictModeDepth++;
                // Only the first policy ever seen is saved; later calls keep it even if the
                // thread's policy changed in between.
                if (null == threadPolicy) {
                    threadPolicy = StrictMode.getThreadPolicy();
                }
                // allowThreadDiskReads is applied once for the outermost call; nested calls only
                // add to the depth.
                if (strictModeAllowed) {
                    StrictMode.allowThreadDiskReads();
                    strictModeAllowed = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isWakeLockHeld() {
        return wakeLock != null && wakeLock.isHeld();
    }

    private static int bytesToInt(byte bytes[]) {
        NubiaLog.logInfo("bytesToInt length=" + bytes.length);

        int addr = 0;
        if (bytes.length >= 4) {
            addr = bytes[3] & 0xFF;
            addr |= ((bytes[2] << 8) & 0xFF00);
            addr |= ((bytes[1] << 16) & 0xFF0000);
            addr |= ((bytes[0] << 24) & 0xFF000000);
        }
        return addr;
    }

    /**
     * Same validity rule as hasValidDeviceId, applied to the SDK id key.
     */
    public static boolean hasValidSdkDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String DeviceIDs = sp.getString("SDKDeviceIDs", "");
        if (DeviceIDs != null && !DeviceIDs.equals("") && !DeviceIDs.startsWith("0_")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the counter that increaseConnectFailCount raises back to zero, with a synchronous
     * commit.
     */
    public static void resetConnectFailCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("can_not_connect_count", 0);
        editor.commit();
    }

    /**
     * Uses PowerManager.isScreenOn, the inverse of isScreenOn below.
     */
    public static boolean isScreenOff(Context context) {
        PowerManager mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !mPowerManager.isScreenOn();
    }

    /**
     * Names are resolved against getFilesDir, the same directory openFileOutput and openFileInput
     * use. Failed deletions are ignored, and a null list does nothing.
     */
    public static void deleteFiles(Context context, String[] successList) {
        try {
            File folder = context.getFilesDir();
            if (successList != null) {
                for (int i = 0; i < successList.length; i++) {
                    File file = new File(folder, successList[i]);
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * MODE_MULTI_PROCESS makes the preferences reload values written by another process; null when
     * no client package was saved.
     */
    public static String getClientPackName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
        String packName = sp.getString("client_packname", null);
        return packName;
    }

    /**
     * Uses the device's default time zone.
     */
    public static boolean isNightTime() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        Calendar time = Calendar.getInstance();
        boolean result = false;
        time.setTime(date);
        int hour = time.get(Calendar.HOUR_OF_DAY);
        NubiaLog.logErrorTagged("llxie", "isNight " + hour);
        // Night covers hours 0 to 5 and hour 23; 22:59 is still day and 06:00 is day.
        if (hour < 6 || hour > 22) {
            result = true;
        }
        return result;
    }


    /**
     * Adds retry, and sessionId only when it is non-negative, to the stringHash of idString. For
     * example, "ab" with session 3 and retry 1 gives 9798 + 3 + 1 = 9802. The int sum wraps on
     * overflow.
     */
    public static int computeIdFromHash(String idString, int sessionId, int retry) {
        int mid = stringHash(idString) + retry;
        if (sessionId >= 0) {
            mid += sessionId;
        }
        return mid;
    }

    /**
     * The manufacturer comparison ignores case; having cn.dradaria.accounts installed is enough on
     * its own.
     */
    public static boolean isNubiaDevice(Context context) {
        return isPackageInstalled(context, "cn.dradaria.accounts") || (getManufacturer() != null && "nubia".toLowerCase().equals(getManufacturer().toLowerCase()));
    }

    /**
     * Splits the string in half, writes the two String.hashCode values side by side as decimal
     * text and parses that as an int. For example, "ab" gives "97" and "98", so 9798. A null
     * string gives 0, and an empty one gives "00", so 0.
     */
    public static int stringHash(String source) {
        int h = 0;
        try {
            if (source != null) {
                int mid = source.length() / 2;
                String hv1 = String.valueOf(source.substring(0, mid).hashCode());
                String hv2 = String.valueOf(source.substring(mid).hashCode());
                h = Integer.parseInt(hv1 + hv2);
            }
        } catch (Exception e) {
            // parseInt throws when the joined text exceeds the int range or has a minus sign after
            // the first half, which is common for longer strings. The fallback then sums the char
            // codes.
            int len = source.length();
            for (int i = 0; i < len; i++) {
                h += source.charAt(i);
            }
        }
        return h;
    }

    /**
     * Reads PowerManager.isScreenOn directly.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return mPowerManager.isScreenOn();
    }

    /**
     * Returns a fresh empty list every time, so buildDeviceId takes its IMEI-and-fallback branch.
     */
    public static List<String> getCrashFileList(Context context) {
        List<String> crashFileList = new ArrayList<>(1);
        return crashFileList;
    }

    /**
     * True whenever the stored SDKVersion differs from 218, including when none is stored (0); the
     * read is wrapped in the disk-read exemption.
     */
    public static boolean isSdkVersionOutdated(Context context) {
        allowDiskReadsOnMain();
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        int lastVersion = sp.getInt("SDKVersion", 0);
        // 218 must match the value saveUploadResult writes and the sdkversion sent by the uploads,
        // or the device info is uploaded on every call.
        boolean isUpdateNeedUpload = 218 != lastVersion;
        exitStrictModeExemption();
        return isUpdateNeedUpload;
    }

    /**
     * Reads the success flag saveUploadResult stores; false when never set.
     */
    public static boolean isUploadSucceeded(Context context) {
        allowDiskReadsOnMain();
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        boolean result = sp.getBoolean("result", false);
        exitStrictModeExemption();
        return result;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Flattens a JSON object's top-level keys into strings via optString, so nested objects and
     * arrays become their JSON text. Unparseable input gives an empty map.
     */
    public static Map<String, String> parseJsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                map.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {

        }
        return map;
    }


    /**
     * Same multi-process preferences as getClientPackName; null when no app id was saved.
     */
    public static String getClientAppId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
        String appId = sp.getString("client_appid", null);
        return appId;
    }

    /**
     * Releases and clears the static lock only while it is held; a lock whose 15 s timeout already
     * expired is left in the field.
     */
    public static void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            NubiaLog.logInfoTagged("luzhi", "release lock");
            wakeLock.release();
            wakeLock = null;
        }
    }


    /**
     * Finds the package by a linear scan of all installed packages and draws its icon into a
     * bitmap of the icon's intrinsic size. The bitmap is 32-bit with alpha unless the drawable
     * reports it is opaque. Returns null when the package is not found.
     */
    public static Bitmap getAppIconBitmap(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo = null;
        Bitmap bitmap = null;
        List<PackageInfo> pinfos = pm.getInstalledPackages(0);
        if (pinfos != null) {
            for (PackageInfo packageinfo : pinfos) {
                if (packageName.equals(packageinfo.packageName)) {
                    pinfo = packageinfo;
                    break;
                }
            }
        }
        if (pinfo != null) {
            Drawable drawable = pinfo.applicationInfo.loadIcon(pm);
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    // 恢复StrictMode的默认检测
    public static void exitStrictModeExemption() {
        try {
            // Only the thread named "main" is tracked, mirroring allowDiskReadsOnMain, so calls
            // from other threads do not change the depth.
            if ("main".equals(Thread.currentThread().getName())) {
                strictModeDepth--;
                // The saved policy is put back only when the outermost exemption ends and an
                // exemption was actually applied.
                if (0 == strictModeDepth) {
                    if (null != threadPolicy && !strictModeAllowed) {
                        strictModeAllowed = true;
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same installed-package scan as getAppIconBitmap, returning the icon resource id from
     * ApplicationInfo, or -1 when the package is absent.
     */
    public static int getAppIconResId(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo = null;
        int resId = -1;
        List<PackageInfo> pinfos = pm.getInstalledPackages(0);
        if (pinfos != null) {
            for (PackageInfo packageinfo : pinfos) {
                if (packageName.equals(packageinfo.packageName)) {
                    pinfo = packageinfo;
                    break;
                }
            }
        }

        if (pinfo != null) {
            resId = pinfo.applicationInfo.icon;
        }
        return resId;
    }

    /**
     * Joins the files' contents, each prefixed with "&*&", until the total passes 200 KiB. The
     * file that crossed the limit is then dropped unless it was the only one read. Returns null on
     * any read error. readLogFilesBatch repeats this loop to decide which files to delete.
     */
    public static String readLogFilesLimited(Context context, String[] fileList) {
        try {
            String content = "";
            // 204,800 bytes, the same limit readLogFilesBatch uses; changing one without the other
            // desyncs upload and deletion.
            int limit = 1024 * 200;
            for (int i = 0; i < fileList.length; i++) {
                InputStream in = context.openFileInput(fileList[i]);
                content = content + "&*&" + readStream(in);
                in.close();
                if (content.getBytes().length > limit) {
                    //超过大小限制后去除最后一个不完整的错误日志
                    int index = content.lastIndexOf("&*&");
                    // When the first file alone passes the limit, its separator is at index 0, so
                    // it is kept whole and sent oversized.
                    if (index != -1 & index != 0) {
                        content = content.substring(0, index);
                    }
                    break;
                }
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the id only when none is stored, the stored one is empty, or it starts with "0_"; a
     * valid stored id is never replaced. The write is synchronous via commit.
     */
    public static void saveDeviceId(Context context, String deviceIDs) {
        SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String DeviceIDs = sp.getString("DeviceIDs", "");
        if (DeviceIDs != null && !DeviceIDs.equals("") && !DeviceIDs.startsWith("0_")) {
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("DeviceIDs", deviceIDs);
            editor.commit();
            NubiaLog.logInfoTagged("luzhi", "deviceid is null ,deviceid save success");
        }
    }

    /**
     * Same multi-process preferences; null when no app key was saved.
     */
    public static String getClientAppKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
        String appKey = sp.getString("client_appkey", null);
        return appKey;
    }

    /**
     * Returns only names starting with "neoPushCrash", the prefix saveCrashLog uses. File.list
     * gives null if the directory cannot be read, which uploadCrashLogs checks.
     */
    public static String[] listCrashFiles(Context context) {
        File folder = context.getFilesDir();
        String[] crashFiles = folder.list(new FilenameFilter() {
            public boolean accept(File dir, final String name) {
                NubiaLog.logInfoTagged("luzhi", "has file name" + name);
                return name.startsWith("neoPushCrash");
            }
        });
        return crashFiles;
    }

    /**
     * Same check as shouldUseZtePush but for the other host package; getPushComponent tries it
     * before that one.
     */
    public static boolean shouldUseZtePushDb(Context context) {
        boolean isUseZtePush = false;
        try {
            isUseZtePush = isPackageInstalled(context, "com.zte.dbneopush");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NubiaLog.logInfo("shouldUseZtePush = " + isUseZtePush);
        return isUseZtePush;
    }

    public static void sendEmptyEvent(Context context, String videoEvent, String category, String label, Bundle bundle) {

    }

    /**
     * Same replace-only-if-invalid rule as saveDeviceId for the SDK key, but written
     * asynchronously with apply.
     */
    public static void saveSdkDeviceId(Context context, String deviceIDs) {
        SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String DeviceIDs = sp.getString("SDKDeviceIDs", "");
        if (DeviceIDs != null && !DeviceIDs.equals("") && !DeviceIDs.startsWith("0_")) {
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("SDKDeviceIDs", deviceIDs);
            editor.apply();
            NubiaLog.logInfoTagged("luzhi", "deviceid is null ,deviceid save success");
        }
    }

    public static String getImei(Context context) {
        return "";
    }

    private static String getBuildId() {
        return Build.ID;
    }

    /**
     * Records the current time as the first upload time along with the given flag; uploadCrashLogs
     * calls it with false once four days have passed.
     */
    public static void saveFirstUploadTime(Context context, boolean result) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("iscanupload", result);
        editor.putLong("firstuploadTime", System.currentTimeMillis());
        editor.commit();
    }

    public static int getConnectFailCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        int count = sp.getInt("can_not_connect_count", 0);
        return count;
    }

    private static String getFallbackId(Context context) {
        return "";
    }

    /**
     * Stores the attempt time that uploadCrashLogs compares against its threshold.
     */
    public static void saveLastCrashTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Stored asynchronously with apply; getRequestUpdateTime reads it back.
     */
    public static void saveRequestUpdateTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        long currentTime = System.currentTimeMillis();
        editor.putLong("RequestUpdateTime", currentTime);
        editor.apply();
    }

    /**
     * Records the attempt time, version 218 and the outcome together, so isSdkVersionOutdated and
     * isUploadSucceeded read a consistent pair.
     */
    public static void saveUploadResult(Context context, boolean result) {
        SharedPreferences sp = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("UploadVersionTime", System.currentTimeMillis());
        editor.putInt("SDKVersion", 218);
        editor.putBoolean("result", result);
        editor.commit();
    }

    /**
     * Builds a "prefix_suffix" id. The prefix is the smallest numeric entry of the crash list,
     * else an IMEI longer than 10 characters that does not parse to 0, else getFallbackId, else a
     * random id kept under "uuid". The suffix is the hashCode of the model, or of Build.ID when
     * the model is empty. For example, model "X1" hashes to 88*31+49 = 2777, giving "<uuid>_2777".
     */
    public static String buildDeviceId(Context context) {
        String onlyimei = null;
        List<String> crashList = getCrashFileList(context);
        long logDeviceId = 0;
        boolean isEmpty = false;

        if (crashList != null && crashList.size() > 0) {
            for (int i = 0; i < crashList.size(); i++) {
                String id = crashList.get(i);
                try {
                    long time = Long.parseLong(id);
                    // Keeps the smallest parseable value; entries that do not parse as a long are
                    // logged and skipped, and 0 means none found yet.
                    if ((logDeviceId != 0 && time < logDeviceId) || (logDeviceId == 0)) {
                        logDeviceId = time;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            onlyimei = getImei(context);
            NubiaLog.logInfoTagged("luzhi", "onlyimei " + onlyimei);
            try {
                // An empty IMEI makes Long.valueOf throw, which is caught, so isEmpty stays false;
                // only an all-zero numeric IMEI sets it.
                if (Long.valueOf(onlyimei) == 0) {
                    isEmpty = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (logDeviceId == 0) {
            logDeviceId = 0;
        }
        // The model is preferred over the build id as the hashed suffix source.
        String bulidid = getModel();
        if (TextUtils.isEmpty(bulidid)) {
            bulidid = getBuildId();
        }
        // The stored random id is used as the suffix source only when both the model and the build
        // id are null; "nubia" is the last default.
        if (bulidid == null) {
            SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
            bulidid = sp.getString("uuid", "");
            if (bulidid == null || bulidid.equals("")) {
                bulidid = generateRandomId();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("uuid", bulidid);
                editor.apply();
            }
            if (bulidid == null || bulidid.equals("")) {
                bulidid = "nubia";
            }
        }
        NubiaLog.logError("getDeviceId:" + logDeviceId + "_" + bulidid.hashCode());
        if (logDeviceId != 0) {
            return logDeviceId + "_" + bulidid.hashCode();
        } else if (onlyimei != null && onlyimei.length() > 10 && !isEmpty) {
            return onlyimei + "_" + bulidid.hashCode();
        } else {
            String id = getFallbackId(context);
            if (id != null && !id.equals("")) {
                return id + "_" + bulidid.hashCode();
            } else {
                // The random id is generated once and saved under "uuid", so later rebuilds on the
                // same install reuse it instead of changing the device id.
                SharedPreferences sp = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
                String uuid = sp.getString("uuid", "");
                if (uuid == null || uuid.equals("")) {
                    uuid = generateRandomId();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("uuid", uuid);
                    editor.apply();
                }
                return uuid + "_" + bulidid.hashCode();
            }

        }
    }


    /** Whether this process is the push service app itself. */
    public static boolean isPushService(Context context) {
        return context != null && "cn.dradaria.neopush".equals(context.getPackageName());
    }

    /** Whether the screen state can be read here (a power service exists). */
    public static boolean isScreenStateSupported(Context context) {
        return context.getSystemService(Context.POWER_SERVICE) != null;
    }

    /** The phone's IMEIs as far as they can be read; the caller may add to the list. */
    public static List<String> getImeiList(Context context) {
        List<String> imeis = new ArrayList<>();
        // getImei returns "", which TextUtils.isEmpty rejects, so the returned list starts empty.
        String imei = getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            imeis.add(imei);
        }
        return imeis;
    }

    /** A ticket request failed: the connect attempt is over, so its wake lock goes. */
    public static void onTicketRequestFailed() {
        // Releases the shared static lock only if it is still held, per releaseWakeLock.
        releaseWakeLock();
    }
}
