// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR with no registry coordinates).
// The ids that the SDK hands on.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
