/*
 * Abstract base for drawables that draw with one Paint held for subclasses; alpha, color and color
 * filter changes all go straight to that Paint rather than being stored separately.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class ColorPaintDrawable extends Drawable {
    protected Paint paint;

    /**
     * Fill style, anti-aliasing and a default color are set here, before any setter can run.
     */
    protected ColorPaintDrawable() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-5592406);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
