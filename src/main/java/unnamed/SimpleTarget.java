/*
 * Image target with a fixed size chosen at construction and checked by DimensionUtils. The load
 * and lifecycle callbacks do nothing by default, so a subclass overrides only those it needs. The
 * request field just holds whatever the loader sets.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<T> implements ImageTarget<T> {
    private final int width;
    private final int height;
    private Request2 request;

    public SimpleTarget() {
        // Integer.MIN_VALUE for both sides must also pass isValidDimensions, or this constructor
        // throws.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SimpleTarget(int width, int height) {
        if (!DimensionUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + width
                            + " and height: "
                            + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public void onLoadStarted() {}

    @Override
    public void onLoadFailed(Drawable errorDrawable) {}

    @Override
    public void onLoadPlaceholder(Drawable placeholderDrawable) {}

    @Override
    public void onLoadCleared() {}

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // The size is reported synchronously with the stored values. No callback is ever kept, so
        // removeCallback has nothing to drop.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {}

    @Override
    public void onDestroy() {}

    @Override
    public final void setRequest(Request2 request) {
        this.request = request;
    }

    @Override
    public final Request2 getRequest() {
        return request;
    }
}
