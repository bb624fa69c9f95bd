// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR with no registry coordinates).
// It reports that this phone offers no OAID, as the SDK does on an unsupported device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
