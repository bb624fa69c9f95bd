/*
 * Checks whether a process with the given name runs at foreground importance by scanning
 * ActivityManager's running app processes, logging each process name along the way.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import cn.dradaria.common.utils.Logs;

import java.util.List;

public class ProcessUtils {
    public static boolean isProcessForeground(Context context, String name) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
        // A null or empty list means no match, so the answer is false.
        if (list == null || list.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            Logs.debug(info.processName);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(name)) {
                return true;
            }
        }
        return false;
    }

}
