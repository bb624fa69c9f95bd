/*
 * Wraps an AnimatedImage in a DrawableHolder, so the holder can prepare its bitmap for drawing,
 * report its size and class, and stop and recycle it when released.
 */
package unnamed;

public class AnimatedImageAdapter extends DrawableHolder<AnimatedImage> {
    public AnimatedImageAdapter(AnimatedImage drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        this.drawable.recycle();
    }

    @Override
    public void initialize() {
        this.drawable.getBitmap().prepareToDraw();
    }

    @Override
    public int getSize() {
        return this.drawable.getSize();
    }

    @Override
    public Class<AnimatedImage> getResourceClass() {
        return AnimatedImage.class;
    }
}
