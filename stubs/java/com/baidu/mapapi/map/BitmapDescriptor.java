// Stand-in for the Baidu Map SDK (no registry serves it): a marker image.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Markers already made from this image keep their own reference. */
    public void recycle() {
        bitmap = null;
    }
}
