/*
 * Builder that returns the source bitmap unchanged or, when circle is set, a new square bitmap
 * with the source's centre drawn as a circle; the source is not recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Prepares a bitmap for display: BitmapRequest.of(bitmap).circle(true).build() crops it to a
 * circle.
 */
public final class BitmapRequest {
    private final Bitmap source;
    private boolean circle;

    private BitmapRequest(Bitmap source) {
        this.source = source;
    }

    public static BitmapRequest of(Bitmap source) {
        return new BitmapRequest(source);
    }

    public BitmapRequest circle(boolean circle) {
        this.circle = circle;
        return this;
    }

    /** The prepared bitmap; null stays null. */
    public Bitmap build() {
        // With no source or no circle flag the same object is returned, not a copy.
        if (source == null || !circle) {
            return source;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The shader is shifted so the centred square lands at the origin: a 200×100 source gives
        // size 100 and a shift of −50, 0.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }
}
