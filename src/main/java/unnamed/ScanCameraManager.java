package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

/**
 * The scanner's frame source. The app runs under a host without a camera, so frames are handed in
 * through {@link #offerFrame(Bitmap)} (by a test or the start command); a pending frame request
 * from the decode loop is answered with the next frame offered while the preview runs.
 */
public class ScanCameraManager {
    private static ScanCameraManager current;

    /** Size of the scan frame in pixels, set by the scanner view. */
    public int frameWidth;
    public int frameHeight;

    private final Rect containerRect = new Rect();
    private boolean previewing;
    private Handler requestHandler;
    private int requestMessage;
    private Bitmap pendingFrame;

    public ScanCameraManager(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** The manager of the scanner that is running now, or null. */
    public static synchronized ScanCameraManager getCurrent() {
        return current;
    }

    public synchronized void startPreview() {
        previewing = true;
        current = this;
    }

    public synchronized void stopPreview() {
        previewing = false;
        requestHandler = null;
        if (current == this) {
            current = null;
        }
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /**
     * Asks for one frame: it is sent to handler as message what, with the frame as obj.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (!previewing) {
            return;
        }
        requestHandler = handler;
        requestMessage = what;
        deliver();
    }

    /** Hands in one camera frame. It waits until the decode loop asks for a frame. */
    public synchronized void offerFrame(Bitmap frame) {
        pendingFrame = frame;
        deliver();
    }

    private void deliver() {
        if (previewing && requestHandler != null && pendingFrame != null) {
            Message.obtain(requestHandler, requestMessage, pendingFrame).sendToTarget();
            requestHandler = null;
            pendingFrame = null;
        }
    }

    public void setPreviewContainer(int width, int height) {
        containerRect.set(0, 0, width, height);
    }

    public Rect getPreviewContainerRect() {
        return containerRect.isEmpty() ? null : containerRect;
    }

    public Rect getPreviewRect() {
        return getPreviewContainerRect();
    }
}
