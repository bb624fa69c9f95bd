/*
 * Collects a fixed number of bitmaps that arrive as Messages on the handler's looper. When every
 * expected message has come in, it hands the array to the callback. A what of 1 stores msg.obj at
 * index arg1, a what of 2 stores the placeholder there, and any other what stores nothing but is
 * still counted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class BitmapHandler extends Handler {
    private Bitmap placeholder;
    private Bitmap[] bitmaps;
    private int loadedCount = 0;
    private BitmapsCallback listener;

    public BitmapHandler(Bitmap m, int size, BitmapsCallback cb) {
        placeholder = m;
        bitmaps = new Bitmap[size];
        listener = cb;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                bitmaps[msg.arg1] = (Bitmap) msg.obj;
                break;
            case 2:
                bitmaps[msg.arg1] = placeholder;
                break;
        }

        // Completion counts messages, not distinct indexes. With a size of 3, the third message
        // fires the callback once, and any later message pushes the count past the length, so it
        // never fires again.
        if (++loadedCount == bitmaps.length) {
            if (listener != null)
                listener.onBitmaps(bitmaps);
        }
    }
}
