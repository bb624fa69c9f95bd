/*
 * Static helpers that keep push registration data in two SharedPreferences files.
 * "nubiapush_extra" holds one LocalRecoder, serialized to a string and stored under the app's
 * package name. "save_ticket_info" holds the ticket content, the ticket time and a debug flag. The
 * appId, appKey, regId and alias-time getters each re-read and re-parse the record through
 * getLocalRecoder. saveRegistration and saveAlias read the record, change it and write it back
 * through saveLocalRecoder. Several reads are wrapped in PushDeviceUtils.allowDiskReadsOnMain and
 * exitStrictModeExemption.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.sdk.LocalRecoder;

public class PushLocalStore {
    public static long getAliasSetTime(Context context) {
        LocalRecoder recoder = getLocalRecoder(context);
        if (recoder == null) {
            // -1 means no record is stored, which keeps it apart from any time the record itself
            // holds.
            return -1;
        }
        return recoder.getAliasSetTime();
    }

    // 清理ticket相关的信息
    public static void clearTicketInfo(Context context) {
        // The keys are overwritten with the same values the getters return as defaults rather than
        // removed, so after clearing, getTicketContent gives "" and getTicketTime gives 0. apply
        // writes asynchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("ticket_content", "");
        sharedPreferencesEditor.putLong("ticket_time", 0L);
        sharedPreferencesEditor.apply();
    }

    public static String getAppId(Context context) {
        LocalRecoder recoder = getLocalRecoder(context);
        if (recoder != null) {
            return recoder.getAppId();
        }
        // null means no stored record; the same holds for getAppKey and getRegId.
        return null;
    }

    public static String getAppKey(Context context) {
        LocalRecoder recoder = getLocalRecoder(context);
        if (recoder != null) {
            return recoder.getAppKey();
        }
        return null;
    }

    /**
     * Returns null when nothing is stored under the package name or the stored string is empty,
     * and otherwise whatever parserFromSp yields, which may itself be null. The strict-mode
     * exemption covers only the preference read, and ends before parsing.
     */
    public static LocalRecoder getLocalRecoder(Context context) {
        PushDeviceUtils.allowDiskReadsOnMain();
        SharedPreferences sharedPreferences = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        // Each package name is its own key, so records of different packages sharing this file
        // stay apart.
        String localRecoderStr = sharedPreferences.getString(context.getPackageName(), "");
        PushDeviceUtils.exitStrictModeExemption();
        if (TextUtils.isEmpty(localRecoderStr)) {
            NubiaLog.logInfo("getLocalRecoder = null");
            return null;
        } else {
            LocalRecoder localRecoder = LocalRecoder.parserFromSp(localRecoderStr);
            if (localRecoder != null) {
                NubiaLog.logInfo("getLocalRecoder =" + localRecoder.toString());
            }
            return localRecoder;
        }
    }

    public static String getRegId(Context context) {
        LocalRecoder recoder = getLocalRecoder(context);
        if (recoder != null) {
            return recoder.getRegId();
        }
        return null;
    }

    /**
     * Missing content reads back as the empty string, never null.
     */
    public static String getTicketContent(Context context) {
        PushDeviceUtils.allowDiskReadsOnMain();
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        String ticket = sharedPreferences.getString("ticket_content", "");
        PushDeviceUtils.exitStrictModeExemption();
        return ticket;
    }

    public static long getTicketTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getLong("ticket_time", 0L);
    }

    public static String getTicketDebugFlag(Context context) {
        PushDeviceUtils.allowDiskReadsOnMain();
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        String res = sharedPreferences.getString("ifdebug", "");
        PushDeviceUtils.exitStrictModeExemption();
        return res;
    }


    /**
     * Reuses the existing record when there is one, so fields this method does not set, such as
     * the alias and its set time, carry over. appId, package name, regId and appKey are
     * overwritten, and the register time is set to now.
     */
    public static void saveRegistration(Context context, String appId, String regId, String appKey) {
        LocalRecoder recoder = getLocalRecoder(context);
        if (recoder == null) {
            recoder = new LocalRecoder();
        }
        recoder.setAppId(appId);
        recoder.setPackageName(context.getPackageName());
        recoder.setRegId(regId);
        recoder.setAppKey(appKey);
        recoder.setRegisterTime(System.currentTimeMillis());
        saveLocalRecoder(context, recoder);
    }

    /**
     * Static synchronized, so saves from different threads in one process write one at a time. A
     * null record stores the empty string, which getLocalRecoder then reads back as no record.
     * apply writes asynchronously.
     */
    private synchronized static void saveLocalRecoder(Context context, LocalRecoder localRecoder) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        String packageName = context.getPackageName();
        if (localRecoder == null) {
            sharedPreferencesEditor.putString(packageName, "");
            NubiaLog.logInfo("saveLocalRecoderInfo null");
        } else {
            String localrecoderstr = localRecoder.buildToSp();
            NubiaLog.logInfo("saveLocalRecoderInfo =" + localrecoderstr);
            sharedPreferencesEditor.putString(packageName, localrecoderstr);
        }

        sharedPreferencesEditor.apply();

    }

    /**
     * Stores the content together with "yes" or "no" from BuildConfig.isDebug. The ticket time is
     * left unchanged and is saved through saveTicketTime. commit writes synchronously.
     */
    public static void saveTicket(Context context, String ticketContent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("ticket_content", ticketContent);
        if (BuildConfig.isDebug()) {
            sharedPreferencesEditor.putString("ifdebug", "yes");
            NubiaLog.logInfoTagged("jsmith", "save ticket debug yes");
        } else {
            sharedPreferencesEditor.putString("ifdebug", "no");
            NubiaLog.logInfoTagged("jsmith", "save ticket debug no");
        }

        sharedPreferencesEditor.commit();
    }

    public static boolean saveTicketDebugFlag(Context context) {
        PushDeviceUtils.allowDiskReadsOnMain();
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        if (BuildConfig.isDebug()) {
            sharedPreferencesEditor.putString("ifdebug", "yes");
            NubiaLog.logInfoTagged("jsmith", "save ticket debug yes");
        } else {
            sharedPreferencesEditor.putString("ifdebug", "no");
            NubiaLog.logInfoTagged("jsmith", "save ticket debug no");
        }

        // commit returns true only if the values reached disk; that result is what this method
        // returns.
        boolean result = sharedPreferencesEditor.commit();
        PushDeviceUtils.exitStrictModeExemption();
        return result;
    }

    public static void saveTicketTime(Context context, long time) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("save_ticket_info", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putLong("ticket_time", time);
        sharedPreferencesEditor.commit();
    }

    /**
     * Does nothing when no record exists, so an alias is stored only after saveRegistration has
     * created one.
     */
    public static void saveAlias(Context context, String alias) {
        LocalRecoder recoder = getLocalRecoder(context);
        if (recoder != null) {
            recoder.setAliasSetTime(System.currentTimeMillis());
            recoder.setAlias(alias);
            saveLocalRecoder(context, recoder);
        }
    }
}
