// Stand-in for the com.zx.sdk library bundled with the Getui SDK (not served by any registry);
// the app only logs its version.
package com.zx.sdk.api;

public class ZXManager {
    private ZXManager() {
    }

    public static String getVersion() {
        return "stand-in";
    }
}
