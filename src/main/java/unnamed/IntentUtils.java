/*
 * Reports whether any broadcast receiver matches the intent, querying the PackageManager with no
 * flags; a null result and an empty result both give false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentUtils {
    public static boolean hasReceiver(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent,0);
        return  list !=null && list.size()>0;
    }
}
