// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR with no registry coordinates).
// The phone gives an anonymous id of its own (OAID), made on first request and kept for the phone
// as the system keeps it; it offers no VAID or AAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.util.UUID;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** The SDK's code for "the ids were handed to the listener before InitSdk returned". */
    public static final int INIT_INFO_RESULT_OK = 1008610;

    /** The phone's OAID (the system's, in this process). */
    private static String phoneOaid;

    private MdidSdkHelper() {
    }

    /** Accepts any non-empty certificate text. */
    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean debug, boolean oaid, boolean vaid, boolean aaid,
            IIdentifierListener listener) {
        String id = phoneOaid();
        // the SDK's supplier, here with the phone's OAID
        listener.onSupport(new IdSupplierImpl() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid ? id : "";
            }
        });
        return INIT_INFO_RESULT_OK;
    }

    private static synchronized String phoneOaid() {
        if (phoneOaid == null) phoneOaid = UUID.randomUUID().toString();
        return phoneOaid;
    }
}
