// Stand-in for the vivo push SDK (not served by any registry). A plain stand-in for a push
// service: no connection to a vendor server; only the members the app calls.
// Without the vendor's push service there is nothing to turn on or register with, so both calls
// answer at once with a failure code (no token).
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {
    /** The vendor's code for "the push service is not available on this phone". */
    public static final int CODE_SERVICE_UNAVAILABLE = 101;
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        callback.onResult(new CodeResult(CODE_SERVICE_UNAVAILABLE));
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
            UPSRegisterCallback callback) {
        callback.onResult(new TokenResult(CODE_SERVICE_UNAVAILABLE, null));
    }
}
