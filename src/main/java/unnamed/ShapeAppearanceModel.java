/*
 * Describes a shape's four corners, each as a ShapeRenderer plus an EdgeTreatment that yields its
 * size for given bounds, and its four edges as CornerSize objects. Models come either from theme
 * attributes, where the builder overloads resolve shapeAppearance and its overlay into per-corner
 * families and sizes, or from ShapeAppearanceBuilder directly. The with methods never change this
 * model: they copy its references into a builder, replace the sizes and build a new model, so
 * renderer and size objects may be shared between models.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ShapeAppearanceModel {
    public static final EdgeTreatment DEFAULT_CORNER_SIZE = new RelativeSize(.5f);
    ShapeRenderer topLeftCorner;
    ShapeRenderer topRightCorner;
    ShapeRenderer bottomRightCorner;
    ShapeRenderer bottomLeftCorner;

    EdgeTreatment topLeftCornerSize;
    EdgeTreatment topRightCornerSize;
    EdgeTreatment bottomRightCornerSize;
    EdgeTreatment bottomLeftCornerSize;
    CornerSize topEdge;
    CornerSize rightEdge;
    CornerSize bottomEdge;
    CornerSize leftEdge;

    /**
     * When an overlay is given, the base style is applied as the theme and the overlay style is
     * read. The overlay's attributes win, and the base style fills in whatever the overlay leaves
     * unset.
     */
    private static ShapeAppearanceBuilder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, EdgeTreatment defaultCornerSize) {
        if (shapeAppearanceOverlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = shapeAppearanceOverlayResId;
        }

        TypedArray a = context.obtainStyledAttributes(shapeAppearanceResId, ShapeAppearanceAttrs.SHAPE_APPEARANCE);

        ShapeAppearanceBuilder result;
        try {
            // Fallbacks cascade: each corner's family defaults to the shared cornerFamily, which
            // is 0 when unset, and each corner's size defaults to the shared cornerSize, which
            // falls back to defaultCornerSize. With cornerSize 8dp and cornerSizeTopLeft 50%,
            // top-left becomes RelativeSize(0.5) and the other three become AbsoluteSize of 8dp in
            // pixels.
            int cornerFamily = a.getInt(ShapeAppearanceAttrs.CORNER_FAMILY, 0);
            int cornerFamilyTopLeft = a.getInt(ShapeAppearanceAttrs.CORNER_FAMILY_TOP_LEFT, cornerFamily);
            int cornerFamilyTopRight = a.getInt(ShapeAppearanceAttrs.CORNER_FAMILY_TOP_RIGHT, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(ShapeAppearanceAttrs.CORNER_FAMILY_BOTTOM_RIGHT, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(ShapeAppearanceAttrs.CORNER_FAMILY_BOTTOM_LEFT, cornerFamily);
            EdgeTreatment cornerSize = readCornerSize(a, ShapeAppearanceAttrs.CORNER_SIZE, defaultCornerSize);
            EdgeTreatment cornerSizeTopLeft = readCornerSize(a, ShapeAppearanceAttrs.CORNER_SIZE_TOP_LEFT, cornerSize);
            EdgeTreatment cornerSizeTopRight = readCornerSize(a, ShapeAppearanceAttrs.CORNER_SIZE_TOP_RIGHT, cornerSize);
            EdgeTreatment cornerSizeBottomRight = readCornerSize(a, ShapeAppearanceAttrs.CORNER_SIZE_BOTTOM_RIGHT, cornerSize);
            EdgeTreatment cornerSizeBottomLeft = readCornerSize(a, ShapeAppearanceAttrs.CORNER_SIZE_BOTTOM_LEFT, cornerSize);
            // Each setXCorner(int, EdgeTreatment) sets the renderer first and the size second, so
            // the resolved size replaces any size the new renderer carried.
            result = (new ShapeAppearanceBuilder()).setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft).setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight).setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight).setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
        } finally {
            // Inside finally so the TypedArray is recycled even when reading an attribute throws.
            a.recycle();
        }

        return result;
    }

    /**
     * Uses 0 as the default corner size, so unset sizes become AbsoluteSize(0).
     */
    public static ShapeAppearanceBuilder builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return builder(context, attrs, defStyleAttr, defStyleRes, 0);
    }

    public static ShapeAppearanceBuilder builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
        return builder(context, attrs, defStyleAttr, defStyleRes, new AbsoluteSize((float) defaultCornerSize));
    }

    public static ShapeAppearanceBuilder builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, EdgeTreatment defaultCornerSize) {
        // Reads only the two style references from the view's attributes; an unset one reads as 0,
        // and the array is recycled before the styles themselves are read.
        TypedArray a = context.obtainStyledAttributes(attrs, ShapeAppearanceAttrs.SHAPE_APPEARANCE_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = a.getResourceId(ShapeAppearanceAttrs.ATTR_SHAPE_APPEARANCE, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(ShapeAppearanceAttrs.ATTR_SHAPE_APPEARANCE_OVERLAY, 0);
        a.recycle();
        return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    /**
     * Returns a builder with the same defaults as the public constructor: renderers and edges from
     * CornerFactory and every corner size AbsoluteSize(0).
     */
    public static ShapeAppearanceBuilder builder() {
        return new ShapeAppearanceBuilder();
    }

    public static ShapeAppearanceBuilder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
    }

    private static ShapeAppearanceBuilder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, int defaultCornerSize) {
        return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new AbsoluteSize((float) defaultCornerSize));
    }

    /**
     * Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels for the current display, and
     * 6 is TYPE_FRACTION, read with base 1 so that "50%" gives RelativeSize(0.5). An absent
     * attribute or any other type gives defaultValue.
     */
    private static EdgeTreatment readCornerSize(TypedArray a, int index, EdgeTreatment defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        } else {
            return (EdgeTreatment) (value.type == 5 ? new AbsoluteSize((float) TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics())) : (value.type == 6 ? new RelativeSize(value.getFraction(1.0F, 1.0F)) : defaultValue));
        }
    }


    /**
     * Every corner size starts at AbsoluteSize(0) whatever the default renderers carry, because
     * sizes are assigned directly here rather than through the builder's renderer setters.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = CornerFactory.createCornerTreatment();
        this.topRightCorner = CornerFactory.createCornerTreatment();
        this.bottomRightCorner = CornerFactory.createCornerTreatment();
        this.bottomLeftCorner = CornerFactory.createCornerTreatment();
        this.topLeftCornerSize = new AbsoluteSize(0.0F);
        this.topRightCornerSize = new AbsoluteSize(0.0F);
        this.bottomRightCornerSize = new AbsoluteSize(0.0F);
        this.bottomLeftCornerSize = new AbsoluteSize(0.0F);
        this.topEdge = CornerFactory.createCornerSize();
        this.rightEdge = CornerFactory.createCornerSize();
        this.bottomEdge = CornerFactory.createCornerSize();
        this.leftEdge = CornerFactory.createCornerSize();
    }

    public CornerSize getBottomEdge() {
        return this.bottomEdge;
    }

    public ShapeRenderer getBottomLeftCorner() {
        return this.bottomLeftCorner;
    }

    public EdgeTreatment getBottomLeftCornerSize() {
        return this.bottomLeftCornerSize;
    }

    public ShapeRenderer getBottomRightCorner() {
        return this.bottomRightCorner;
    }

    public EdgeTreatment getBottomRightCornerSize() {
        return this.bottomRightCornerSize;
    }

    public CornerSize getLeftEdge() {
        return this.leftEdge;
    }

    public CornerSize getRightEdge() {
        return this.rightEdge;
    }

    public CornerSize getTopEdge() {
        return this.topEdge;
    }

    public ShapeRenderer getTopLeftCorner() {
        return this.topLeftCorner;
    }

    public EdgeTreatment getTopLeftCornerSize() {
        return this.topLeftCornerSize;
    }

    public ShapeRenderer getTopRightCorner() {
        return this.topRightCorner;
    }

    public EdgeTreatment getTopRightCornerSize() {
        return this.topRightCornerSize;
    }

    /**
     * True only when all four edges are exactly CornerSize (a subclass fails the class check) and
     * all corner sizes at these bounds equal the top-left one under exact float comparison. All
     * four corners must also be RoundedCornerTreatment.
     */
    public boolean isRoundRect(RectF bounds) {
        boolean cornerTopEdge = this.leftEdge.getClass().equals(CornerSize.class) && this.rightEdge.getClass().equals(CornerSize.class) && this.topEdge.getClass().equals(CornerSize.class) && this.bottomEdge.getClass().equals(CornerSize.class);
        float tlRadius = this.topLeftCornerSize.getCornerSize(bounds);
        boolean cornerSize = this.topRightCornerSize.getCornerSize(bounds) == tlRadius && this.bottomLeftCornerSize.getCornerSize(bounds) == tlRadius && this.bottomRightCornerSize.getCornerSize(bounds) == tlRadius;
        boolean cornerTreatment = this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment;
        boolean allCornersMatch = cornerTopEdge && cornerSize && cornerTreatment;
        return allCornersMatch;
    }

    /**
     * The builder starts with this model's references, not with copies.
     */
    public ShapeAppearanceBuilder toBuilder() {
        return new ShapeAppearanceBuilder(this);
    }

    /**
     * Keeps renderers and edges; only the four sizes change.
     */
    public ShapeAppearanceModel withCornerSize(float size) {
        return this.toBuilder().setAllCornerSizes(size).build();
    }

    public ShapeAppearanceModel withCornerSize(EdgeTreatment cornerSize) {
        return this.toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Passes each current size through transformer once, in the order top-left, top-right,
     * bottom-left, bottom-right, and keeps renderers and edges.
     */
    public ShapeAppearanceModel withTransformedCornerSizes(EdgeTransform transformer) {
        return this.toBuilder().setTopLeftCornerSize(transformer.apply(this.getTopLeftCornerSize())).setTopRightCornerSize(transformer.apply(this.getTopRightCornerSize())).setBottomLeftCornerSize(transformer.apply(this.getBottomLeftCornerSize())).setBottomRightCornerSize(transformer.apply(this.getBottomRightCornerSize())).build();
    }


    /**
     * Copies references only, so the model and the builder it came from share renderer, size and
     * edge objects.
     */
    private ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * Maps one corner size to another for withTransformedCornerSizes.
     */
    public interface EdgeTransform {
        EdgeTreatment apply(EdgeTreatment edgeTreatment);
    }

    /**
     * Mutable and chainable: every setter returns this builder, and build() can be called again to
     * make further models from the same state.
     */
    public static final class ShapeAppearanceBuilder {
        private ShapeRenderer topLeftCorner = CornerFactory.createCornerTreatment();
        private ShapeRenderer topRightCorner = CornerFactory.createCornerTreatment();
        private ShapeRenderer bottomRightCorner = CornerFactory.createCornerTreatment();
        private ShapeRenderer bottomLeftCorner = CornerFactory.createCornerTreatment();
        private EdgeTreatment topLeftCornerSize = new AbsoluteSize(0.0F);
        private EdgeTreatment topRightCornerSize = new AbsoluteSize(0.0F);
        private EdgeTreatment bottomRightCornerSize = new AbsoluteSize(0.0F);
        private EdgeTreatment bottomLeftCornerSize = new AbsoluteSize(0.0F);
        private CornerSize topEdge = CornerFactory.createCornerSize();
        private CornerSize rightEdge = CornerFactory.createCornerSize();
        private CornerSize bottomEdge = CornerFactory.createCornerSize();
        private CornerSize leftEdge = CornerFactory.createCornerSize();

        /**
         * Reads the size field of cut and rounded renderers and returns -1 for any other type, as
         * a marker for no size. A renderer whose size is exactly -1 looks the same and leaves the
         * current size untouched.
         */
        private static float cornerSizeValue(ShapeRenderer cornerTreatment) {
            float size = -1.0F;
            if (cornerTreatment instanceof CutCornerTreatment) {
                size = ((CutCornerTreatment) cornerTreatment).size;
            } else if (cornerTreatment instanceof RoundedCornerTreatment) {
                size = ((RoundedCornerTreatment) cornerTreatment).size;
            }

            return size;
        }

        public ShapeAppearanceBuilder() {
        }

        public ShapeAppearanceBuilder setBottomRightCornerSize(EdgeTreatment bottomRightCornerSize) {
            this.bottomRightCornerSize = bottomRightCornerSize;
            return this;
        }

        public ShapeAppearanceBuilder setTopEdge(CornerSize topEdge) {
            this.topEdge = topEdge;
            return this;
        }

        /**
         * The size is applied after the renderer, so it wins over the renderer's own size.
         */
        public ShapeAppearanceBuilder setTopLeftCorner(int cornerFamily, EdgeTreatment topLeftCornerSize) {
            return this.setTopLeftCorner(CornerFactory.createCornerTreatment(cornerFamily)).setTopLeftCornerSize(topLeftCornerSize);
        }

        /**
         * Setting a renderer can also set the size: a cut or rounded renderer of size 12 makes
         * topLeftCornerSize AbsoluteSize(12), while other renderers keep the current size. The
         * other three corner setters work the same way.
         */
        public ShapeAppearanceBuilder setTopLeftCorner(ShapeRenderer topLeftCorner) {
            this.topLeftCorner = topLeftCorner;
            float size = cornerSizeValue(topLeftCorner);
            if (size != -1.0F) {
                this.setTopLeftCornerSize(size);
            }

            return this;
        }

        public ShapeAppearanceBuilder setTopLeftCornerSize(float topLeftCornerSize) {
            this.topLeftCornerSize = new AbsoluteSize(topLeftCornerSize);
            return this;
        }

        public ShapeAppearanceBuilder setTopLeftCornerSize(EdgeTreatment topLeftCornerSize) {
            this.topLeftCornerSize = topLeftCornerSize;
            return this;
        }

        public ShapeAppearanceBuilder setTopRightCorner(int cornerFamily, EdgeTreatment topRightCornerSize) {
            return this.setTopRightCorner(CornerFactory.createCornerTreatment(cornerFamily)).setTopRightCornerSize(topRightCornerSize);
        }

        public ShapeAppearanceBuilder setTopRightCorner(ShapeRenderer topRightCorner) {
            this.topRightCorner = topRightCorner;
            float size = cornerSizeValue(topRightCorner);
            if (size != -1.0F) {
                this.setTopRightCornerSize(size);
            }

            return this;
        }

        public ShapeAppearanceBuilder setTopRightCornerSize(float topRightCornerSize) {
            this.topRightCornerSize = new AbsoluteSize(topRightCornerSize);
            return this;
        }

        public ShapeAppearanceBuilder setTopRightCornerSize(EdgeTreatment topRightCornerSize) {
            this.topRightCornerSize = topRightCornerSize;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }

        /**
         * Creates a separate AbsoluteSize for each corner.
         */
        public ShapeAppearanceBuilder setAllCornerSizes(float allSize) {
            return this.setTopLeftCornerSize(allSize).setTopRightCornerSize(allSize).setBottomRightCornerSize(allSize).setBottomLeftCornerSize(allSize);
        }

        /**
         * All four corners share the one object passed in.
         */
        public ShapeAppearanceBuilder setAllCornerSizes(EdgeTreatment allSize) {
            return this.setTopLeftCornerSize(allSize).setTopRightCornerSize(allSize).setBottomRightCornerSize(allSize).setBottomLeftCornerSize(allSize);
        }

        /**
         * One renderer instance is shared by all four corners, and the size given is applied after
         * it, replacing any sizes taken from the renderer.
         */
        public ShapeAppearanceBuilder setAllCorners(int cornerFamily, float allSize) {
            return this.setAllCorners(CornerFactory.createCornerTreatment(cornerFamily)).setAllCornerSizes(allSize);
        }

        public ShapeAppearanceBuilder setAllCorners(ShapeRenderer corner) {
            return this.setTopLeftCorner(corner).setTopRightCorner(corner).setBottomRightCorner(corner).setBottomLeftCorner(corner);
        }

        public ShapeAppearanceBuilder setBottomEdge(CornerSize bottomEdge) {
            this.bottomEdge = bottomEdge;
            return this;
        }

        public ShapeAppearanceBuilder setBottomLeftCorner(int cornerFamily, EdgeTreatment bottomLeftCornerSize) {
            return this.setBottomLeftCorner(CornerFactory.createCornerTreatment(cornerFamily)).setBottomLeftCornerSize(bottomLeftCornerSize);
        }

        public ShapeAppearanceBuilder setBottomLeftCorner(ShapeRenderer bottomLeftCorner) {
            this.bottomLeftCorner = bottomLeftCorner;
            float size = cornerSizeValue(bottomLeftCorner);
            if (size != -1.0F) {
                this.setBottomLeftCornerSize(size);
            }

            return this;
        }

        public ShapeAppearanceBuilder setBottomLeftCornerSize(float bottomLeftCornerSize) {
            this.bottomLeftCornerSize = new AbsoluteSize(bottomLeftCornerSize);
            return this;
        }

        public ShapeAppearanceBuilder setBottomLeftCornerSize(EdgeTreatment bottomLeftCornerSize) {
            this.bottomLeftCornerSize = bottomLeftCornerSize;
            return this;
        }

        public ShapeAppearanceBuilder setBottomRightCorner(int cornerFamily, EdgeTreatment bottomRightCornerSize) {
            return this.setBottomRightCorner(CornerFactory.createCornerTreatment(cornerFamily)).setBottomRightCornerSize(bottomRightCornerSize);
        }

        public ShapeAppearanceBuilder setBottomRightCorner(ShapeRenderer bottomRightCorner) {
            this.bottomRightCorner = bottomRightCorner;
            float size = cornerSizeValue(bottomRightCorner);
            if (size != -1.0F) {
                this.setBottomRightCornerSize(size);
            }

            return this;
        }

        public ShapeAppearanceBuilder setBottomRightCornerSize(float bottomRightCornerSize) {
            this.bottomRightCornerSize = new AbsoluteSize(bottomRightCornerSize);
            return this;
        }

        /**
         * Copies references from the model, so reassigning builder fields never affects the model,
         * but the objects themselves are the same instances.
         */
        public ShapeAppearanceBuilder(ShapeAppearanceModel shapeAppearanceModel) {
            this.topLeftCorner = shapeAppearanceModel.topLeftCorner;
            this.topRightCorner = shapeAppearanceModel.topRightCorner;
            this.bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
            this.bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
            this.topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
            this.topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
            this.bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
            this.bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
            this.topEdge = shapeAppearanceModel.topEdge;
            this.rightEdge = shapeAppearanceModel.rightEdge;
            this.bottomEdge = shapeAppearanceModel.bottomEdge;
            this.leftEdge = shapeAppearanceModel.leftEdge;
        }
    }
}
