/*
 * Drives the scan loop on the handler's thread between the camera, a decode thread and
 * ScannerView. Construction starts the decode thread and the preview and requests the first frame.
 * decode_failed asks for the next frame straight away, while decode_succeeded hands the text and
 * bitmap to the view and then waits for restart_preview. quitSynchronously stops the loop. The
 * State value ensures that only one frame request is outstanding.
 */
package cn.dradaria.scanner;

import cn.dradaria.care.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import unnamed.ScanCameraManager;
import unnamed.ScanDecodeThread;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
final class ScannerViewHandler extends Handler {

    private final ScannerView scannerView;
    private final ScanDecodeThread decodeThread;
    private State state;
    private final ScanCameraManager cameraManager;

    ScannerViewHandler(ScannerView scannerView, ScanCameraManager cameraManager){
        this.scannerView = scannerView;
        this.cameraManager = cameraManager;

        decodeThread = new ScanDecodeThread(cameraManager, this, scannerView.getShowResThumbnail());
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewIfReady call below issue the first frame
        // request.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        cameraManager.startPreview();
        restartPreviewIfReady();
    }

    /**
     * Acts only after a success: in PREVIEW a frame is already requested, and in DONE restarts are
     * ignored after quitting.
     */
    private void restartPreviewIfReady(){
        if (state == State.SUCCESS){
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            scannerView.drawViewfinder();
        }
    }

    public void quitSynchronously(){
        // Set first so that a restart_preview handled afterwards requests no frame.
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try{
            // Wait at most half a second.
            decodeThread.join(500L);
        }
        catch (InterruptedException e){
            // Continue.
            e.printStackTrace();
        }

        // Be absolutely sure we don't send any queued up messages.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    @Override
    public void handleMessage(Message message){
        switch (message.what){
        case R.id.restart_preview:
            restartPreviewIfReady();
            break;
        // No new frame is requested here; scanning resumes only when restart_preview arrives.
        case R.id.decode_succeeded:
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            float scaleFactor = 1.0f;
            // Without a bundle the view gets a null bitmap and a scale of 1.
            if (bundle != null){
                barcode = (Bitmap) bundle.getParcelable("barcode_bitmap");
                scaleFactor = bundle.getFloat("barcode_scaled_factor");
            }
            scannerView.handleDecode((String)message.obj, barcode, scaleFactor);
            break;
        case R.id.decode_failed:
            // We're decoding as fast as possible, so when one decode fails, start another.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            break;
        }
    }

    private enum State{
        PREVIEW,
        SUCCESS,
        DONE
    }
}
