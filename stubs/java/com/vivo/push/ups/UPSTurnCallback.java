// Stand-in for the vivo push SDK (not served by any registry); VUpsManager does the vendor's
// service's part. Only the members the app calls.
package com.vivo.push.ups;

public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
