/*
 * Runs a looper thread that takes decode messages carrying a frame bitmap, decodes each one with
 * the shared QR decoder and posts the outcome to the result handler. getHandler blocks on a latch
 * until run has created this thread's handler, so the thread must be started first or callers wait
 * forever. A quit message ends the looper and the thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dradaria.care.R;

import java.util.concurrent.CountDownLatch;

/**
 * Decodes the frames the camera manager delivers on its own looper thread and reports
 * decode_succeeded (text in obj, frame in the bundle) or decode_failed to the result handler.
 */
public class ScanDecodeThread extends Thread {
    private final ScanCameraManager cameraManager;
    private final Handler resultHandler;
    private final boolean keepThumbnail;
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public ScanDecodeThread(ScanCameraManager cameraManager, Handler resultHandler, boolean keepThumbnail) {
        this.cameraManager = cameraManager;
        this.resultHandler = resultHandler;
        this.keepThumbnail = keepThumbnail;
    }

    /**
     * If interrupted while waiting, this restores the interrupt flag and may return null, because
     * the handler is not yet created.
     */
    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((Bitmap) message.obj);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        ready.countDown();
        Looper.loop();
    }

    private void decode(Bitmap frame) {
        // A null frame and a frame the decoder cannot read both produce decode_failed with no
        // payload.
        String text = frame == null ? null : QrCodeGenerator.getInstance().decode(frame);
        if (text == null) {
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
            return;
        }
        Message message = Message.obtain(resultHandler, R.id.decode_succeeded, text);
        Bundle bundle = new Bundle();
        if (keepThumbnail) {
            bundle.putParcelable("barcode_bitmap", frame);
        }
        // The scale factor is fixed at 1.0. The bundle carries the frame only when keepThumbnail
        // is set.
        bundle.putFloat("barcode_scaled_factor", 1.0f);
        message.setData(bundle);
        message.sendToTarget();
    }
}
