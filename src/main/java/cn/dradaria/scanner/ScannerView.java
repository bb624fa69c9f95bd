package cn.dradaria.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ScanCameraManager;

/**
 * QR scanner view: a viewfinder over the frame source. startScan runs the decode loop on the
 * frames its ScanCameraManager receives; the first decoded text goes to the result listener and
 * the loop waits until the next startScan.
 */
public class ScannerView extends FrameLayout {

    /** Receives the decoded text and the frame it was read from. */
    public interface OnScanResultListener {
        void onScanResult(String result, Bitmap barcode);
    }

    private final ViewfinderView viewfinderView;
    private ScannerViewHandler handler;
    private ScanCameraManager cameraManager;
    private OnScanResultListener listener;
    private int frameWidth;
    private int frameHeight;
    private boolean showResThumbnail = true;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewfinderView = new ViewfinderView(context, attrs);
        addView(viewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        frameWidth = size;
        frameHeight = size;
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        if (handler != null) {
            stopScan();
        }
        cameraManager = new ScanCameraManager(frameWidth, frameHeight);
        cameraManager.setPreviewContainer(getWidth(), getHeight());
        viewfinderView.setCameraManager(cameraManager);
        handler = new ScannerViewHandler(this, cameraManager);
    }

    public void stopScan() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cameraManager != null) {
            cameraManager.setPreviewContainer(w, h);
        }
    }

    boolean getShowResThumbnail() {
        return showResThumbnail;
    }

    void drawViewfinder() {
        viewfinderView.invalidate();
    }

    void handleDecode(String result, Bitmap barcode, float scaleFactor) {
        if (listener != null) {
            listener.onScanResult(result, barcode);
        }
    }

    public void setScanImageResource(int resId) {
        viewfinderView.setLaserResource(resId);
    }

    public void setDrawTextVisible(boolean visible) {
        viewfinderView.setShowText(visible);
    }

    public void setDrawTextColor(int color) {
        viewfinderView.setTextColor(color);
    }

    public void setScanLineEnabled(boolean enabled) {
        if (!enabled) {
            viewfinderView.setLaserResource(0);
        }
    }

    /** The viewfinder draws plain corners and static text, so these options have no effect. */
    public void setCornerImageEnabled(boolean enabled) {
    }

    public void setTextAnimationEnabled(boolean enabled) {
    }

    public void setDrawTextOffset(int offset) {
    }

    public void setFrameSize(int widthDp, int heightDp) {
        float density = getResources().getDisplayMetrics().density;
        frameWidth = (int) (widthDp * density);
        frameHeight = (int) (heightDp * density);
        if (cameraManager != null) {
            cameraManager.frameWidth = frameWidth;
            cameraManager.frameHeight = frameHeight;
        }
    }

    /** The frame is drawn by the viewfinder's corners; the drawable is not shown. */
    public void setFrameDrawable(int resId) {
    }
}
