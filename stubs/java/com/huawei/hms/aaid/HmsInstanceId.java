// Stand-in for Huawei HMS push (not served by any registry). A plain stand-in for a push service:
// without HMS Core on the phone no token can be had, so getToken fails as HMS does then.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
