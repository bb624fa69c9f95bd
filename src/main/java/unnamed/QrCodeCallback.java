/*
 * Lets a caller receive the QrCodeActivity when a QR result is delivered.
 */
package unnamed;

import cn.dradaria.care.activities.qr_code.QrCodeActivity;

public interface QrCodeCallback {
    void onQrCodeResult(QrCodeActivity activity);
}
