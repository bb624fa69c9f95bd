package unnamed;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;

/** Scan results of the anti-lost tag search (the scanner library's callback). */
public abstract class ScanListener extends ScanCallback {
}
