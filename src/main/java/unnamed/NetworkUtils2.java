/*
 * Reports whether the device has any connected network by scanning every network the connectivity
 * service lists.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.dradaria.common.utils.Logs;

public class NetworkUtils2 {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivity == null) {
            return false;
        } else {
            // Returns true at the first entry in the CONNECTED state, logging the state and type
            // of each entry checked before it. A null or empty array falls through to false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; ++i) {
                    Logs.debug(i + "===状态===" + info[i].getState());
                    Logs.debug(i + "===类型===" + info[i].getTypeName());

                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
