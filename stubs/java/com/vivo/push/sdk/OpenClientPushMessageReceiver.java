// Stand-in for the vivo push SDK (not served by any registry). A plain stand-in for a push
// service: no connection to a vendor server; only the members the app calls.
package com.vivo.push.sdk;

public abstract class OpenClientPushMessageReceiver extends BasePushMessageReceiver {
}
