// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR with no registry coordinates).
// The SDK's certificate (msa.pem) is a licence issued per app: none is issued here, so the check
// refuses every certificate, and the SDK gives no ids, answering that the certificate did not pass.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** The SDK's code for "the certificate was not initialised or did not pass its check". */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private MdidSdkHelper() {
    }

    /** The licence check: no certificate is issued for this app, so none passes. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean debug, boolean oaid, boolean vaid, boolean aaid,
            IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
