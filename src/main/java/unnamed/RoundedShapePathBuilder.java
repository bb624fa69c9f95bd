/*
 * Builds a closed outline around a rectangle from four corner pieces and four connecting pieces
 * taken from a ShapeAppearanceModel, going clockwise from the top-right corner. buildPath first
 * computes, for each index, the corner piece and a matrix that rotates it by 90 times (index + 1)
 * degrees and places it on a bounds corner. It also computes a second matrix rooted at that
 * piece's end. It then appends each corner piece followed by the piece linking it to the next
 * corner. Connecting pieces that need clipping are kept as separate contours and merged by union
 * at the end. All scratch paths, arrays and matrices are instance fields reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

/**
 * 根据四个角和四条边构建形状路径
 */

public class RoundedShapePathBuilder {
    /** 每个索引对应的路径片段 */
    private final ShapeEdge[] edges = new ShapeEdge[4];

    /** 每个 edges 片段的变换矩阵，以边界的一个角为原点 */
    private final Matrix[] edgeMatrices = new Matrix[4];

    /** 每段连接路径的变换矩阵，以对应片段的终点为原点 */
    private final Matrix[] cornerMatrices = new Matrix[4];

    /**
     * Receives the bounds corner chosen by pickCornerPoint for the matrix being set up.
     */
    private final PointF tempPoint = new PointF();

    /**
     * Collects connecting pieces that went through the clipping branch, each as its own contour,
     * for the final union.
     */
    private final Path edgePath = new Path();
    /**
     * The bounds rectangle, rebuilt on each buildPath call and subtracted from clipped connecting
     * pieces.
     */
    private final Path clipPath = new Path();
    /**
     * Reused holder for the connecting piece currently being generated.
     */
    private final ShapeEdge edgeShape = new ShapeEdge();
    /**
     * Shared point buffer that several methods overwrite, so a value read from it must be used
     * before the next mapping call.
     */
    private final float[] tempPoints = new float[2];
    private final float[] tempPoints2 = new float[2];
    /**
     * Connecting piece in bounds coordinates, used by the clipping tests.
     */
    private final Path cornerPath = new Path();
    /**
     * Holds one corner piece during isCornerClipped.
     */
    private final Path scratchPath = new Path();
    /**
     * When false, addCornerPath skips the clipping branch; nothing here changes it.
     */
    private boolean clipEnabled = true;

    public RoundedShapePathBuilder() {
        // Every slot is filled, so no index from 0 to 3 is ever null.
        for (int i = 0; i < 4; ++i) {
            edges[i] = new ShapeEdge();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Allows a listener to be notified as edges and corners are drawn.
     * 允许监听器在随着边和角被绘制时被通知。
     */
    public interface EdgeListener {
        /**
         * Notifies the listener that the edge has been drawn.
         * 通知侦听器边缘画好了。
         */
        void onEdgeDrawn(ShapeEdge edge, Matrix transform, int index);

        /** Notifies the listener that the corner has been drawn. */
        void onCornerDrawn(ShapeEdge corner, Matrix transform, int index);
    }

    /**
     * Appends corner piece index to the path. Its start is mapped through edgeMatrices; index 0
     * opens the contour with moveTo, and later indexes join the previous piece with a straight
     * line.
     */
    private void addEdgePath(PathParams pathParams, int index) {
        //通过变换得到 相应的坐标点
        tempPoints[0] = edges[index].getStartX();
        tempPoints[1] = edges[index].getStartY();
        //根据 edgeMatrices 变换tempPoints 的点 并将结果赋值给tempPoints
        edgeMatrices[index].mapPoints(tempPoints);
        if (index == 0) {
            pathParams.path.moveTo(tempPoints[0], tempPoints[1]);
        } else {
            pathParams.path.lineTo(tempPoints[0], tempPoints[1]);
        }
        //根据 edgeMatrices 变换path edges
        edges[index].applyToPath(edgeMatrices[index], pathParams.path);
        if (pathParams.listener != null) {
            pathParams.listener.onEdgeDrawn(edges[index], edgeMatrices[index], index);
        }
    }

    /**
     * Builds the piece joining the end of corner piece index to the start of the next one; index 3
     * wraps to 0, closing the loop.
     */
    private void addCornerPath(PathParams pathParams, int index) {
        //计算得到相邻两个路径的角
        int nextIndex = (index + 1) % 4;
        tempPoints[0] = edges[index].getEndX();
        tempPoints[1] = edges[index].getEndY();
        edgeMatrices[index].mapPoints(tempPoints);
        tempPoints2[0] = edges[nextIndex].getStartX();
        tempPoints2[1] = edges[nextIndex].getStartY();
        edgeMatrices[nextIndex].mapPoints(tempPoints2);

        // The sweep is the straight distance between those two points minus 0.001, never negative:
        // the points (200, 10) and (200, 90) give 79.999.
        float cornerSweep =
                Math.max(
                        (float)
                                Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1])
                                        - 0.001f,
                        0);

        // Computed after cornerSweep because getEdgeDistance overwrites tempPoints.
        float controlY = getEdgeDistance(pathParams.bounds, index);
        edgeShape.set(0, 0);
        CornerSize cornerSize = getCornerSize(index, pathParams.shapeAppearance);
        cornerSize.getCornerPath(
                cornerSweep, controlY, pathParams.interpolation, edgeShape);
        cornerPath.reset();
        edgeShape.applyToPath(cornerMatrices[index], cornerPath);
        // Clipping applies only on API 19 and later, where Path.op exists. It covers only rounded
        // pieces or pieces that overlap either neighbouring corner piece.
        if (clipEnabled
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (cornerSize.isRounded()
                || isCornerClipped(cornerPath, index)
                || isCornerClipped(cornerPath, nextIndex))) {
            // Remove the part lying inside the bounds rectangle
            cornerPath.op(cornerPath, clipPath, Path.Op.DIFFERENCE);

            // Draw the segment into edgePath, starting at its mapped start point
            tempPoints[0] = edgeShape.getStartX();
            tempPoints[1] = edgeShape.getStartY();
            cornerMatrices[index].mapPoints(tempPoints);
            edgePath.moveTo(tempPoints[0], tempPoints[1]);
            edgeShape.applyToPath(cornerMatrices[index], edgePath);
        } else {
            // Unclipped pieces continue the main contour directly.
            edgeShape.applyToPath(cornerMatrices[index], pathParams.path);
        }
        if (pathParams.listener != null) {
            pathParams.listener.onCornerDrawn(edgeShape, cornerMatrices[index], index);
        }
    }

    /**
     * Indexes 0 to 3 map to top-right, bottom-right, bottom-left and top-left; any other index
     * falls back to top-right.
     */
    private void pickCornerPoint(int index, RectF bounds, PointF out) {
        switch (index) {
            case 1:
                out.set(bounds.right, bounds.bottom);
                break;
            case 2:
                out.set(bounds.left, bounds.bottom);
                break;
            case 3:
                out.set(bounds.left, bounds.top);
                break;
            case 0:
            default:
                out.set(bounds.right, bounds.top);
                break;
        }
    }


    /**
     * Returns the corner size in the same clockwise order as pickCornerPoint.
     */
    private EdgeTreatment getEdgeTreatment(int index, ShapeAppearanceModel modal) {
        switch (index) {
            case 1:
                return modal.getBottomRightCornerSize();
            case 2:
                return modal.getBottomLeftCornerSize();
            case 3:
                return modal.getTopLeftCornerSize();
            case 0:
            default:
                return modal.getTopRightCornerSize();
        }
    }


    /** Get the corner treatment for the specified index. */
    private ShapeRenderer getCornerTreatment(int index, ShapeAppearanceModel model) {
        // Same index order as pickCornerPoint, so each renderer sits at its matching bounds
        // corner.
        switch (index) {
            case 1:
                return model.getBottomRightCorner();
            case 2:
                return model.getBottomLeftCorner();
            case 3:
                return model.getTopLeftCorner();
            case 0:
            default:
                return model.getTopRightCorner();
        }
    }

    /** Distance from the center of the bounds to the mapped point of the given entry. */
    private float getEdgeDistance(RectF bounds, int index) {
        tempPoints[0] = edges[index].x;
        tempPoints[1] = edges[index].y;
        edgeMatrices[index].mapPoints(tempPoints);
        // For indexes 0 and 2 this is the vertical distance, and for 1 and 3 the horizontal one:
        // bounds 0..200 by 0..100, index 1 and a mapped point at x = 160 give 60.
        if (index == 1 || index == 3) {
            return Math.abs(bounds.centerX() - tempPoints[0]);
        }
        return Math.abs(bounds.centerY() - tempPoints[1]);
    }

    private CornerSize getCornerSize(int index, ShapeAppearanceModel modal) {
        // Returns the side that follows corner index clockwise: 0 right, 1 bottom, 2 left, 3 top.
        switch (index) {
            case 1:
                return modal.getBottomEdge();
            case 2:
                return modal.getLeftEdge();
            case 3:
                return modal.getTopEdge();
            case 0:
            default:
                return modal.getRightEdge();
        }
    }

    /**
     * Lazily created shared instance. Because buildPath mutates instance fields, callers sharing
     * it must not build two paths at once.
     */
    public static RoundedShapePathBuilder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Draws corner piece index into scratchPath and intersects it with cornerPath. Path.op
     * replaces cornerPath with that overlap, and the caller's later check and difference step then
     * use the overlap. A non-empty overlap bounds counts as clipped.
     */
    private boolean isCornerClipped(Path cornerPath, int index) {
        scratchPath.reset();
        edges[index].applyToPath(edgeMatrices[index], scratchPath);
        RectF scratchBounds = new RectF();
        cornerPath.computeBounds(scratchBounds, true);
        scratchPath.computeBounds(scratchBounds, true);
        cornerPath.op(scratchPath, Path.Op.INTERSECT);
        cornerPath.computeBounds(scratchBounds, true);
        return !scratchBounds.isEmpty() || (scratchBounds.width() > 1 && scratchBounds.height() > 1);
    }

    /**
     * Asks the corner renderer to fill edges[index] with a 90 degree corner sized by the model,
     * then sets the matrix. The rotation is applied first and then the translation to the bounds
     * corner; for example, index 1 turns by 180 degrees and lands on (right, bottom).
     */
    private void setupCorner(PathParams pathParams, int index) {
        EdgeTreatment lineTreatment = getEdgeTreatment(index, pathParams.shapeAppearance);
        //即 edges[index] 添加边缘
        getCornerTreatment(index, pathParams.shapeAppearance)
                .drawRect(edges[index], 90, pathParams.interpolation, pathParams.bounds, lineTreatment);
        float angle = getAngle(index);
        //设置Matrix
        edgeMatrices[index].reset();
        pickCornerPoint(index, pathParams.bounds, tempPoint);
        edgeMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
        edgeMatrices[index].preRotate(angle);
    }

    /**
     * Must follow setupCorner for the same index, since it maps the corner piece's end through
     * edgeMatrices. The resulting matrix has that end point as its origin and the same rotation.
     */
    private void setupEdge(int index) {
        tempPoints[0] = edges[index].getEndX();
        tempPoints[1] = edges[index].getEndY();
        edgeMatrices[index].mapPoints(tempPoints);
        float angle = getAngle(index);
        cornerMatrices[index].reset();
        cornerMatrices[index].setTranslate(tempPoints[0], tempPoints[1]);
        cornerMatrices[index].preRotate(angle);
    }

    /**
     *通过ShapeAppearanceModel 等关键参数进行构建
     */
    public void buildPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            EdgeListener listener,
            Path path) {
        // rewind clears the caller's path and the scratch paths while keeping their internal
        // storage.
        path.rewind();
        edgePath.rewind();

        clipPath.rewind();
        clipPath.addRect(bounds, Path.Direction.CW);

        PathParams pathParams =
                new PathParams(shapeAppearanceModel, interpolation, bounds, listener, path);

        // All transforms are set up before any drawing because addCornerPath for index 3 reads the
        // setup of index 0.
        for (int i = 0; i < 4; ++i) {
            setupCorner(pathParams, i);
            setupEdge(i);
        }
        for (int i = 0; i < 4; ++i) {
            addEdgePath(pathParams, i);
            addCornerPath(pathParams, i);
        }
        path.close();
        edgePath.close();
        // The union joins the clipped pieces with the main outline so that overlaps form one
        // filled shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !edgePath.isEmpty()) {
            // Merge the clipped segments back into the result
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Same as buildPath, without listener notifications.
     */
    public void buildPathWithoutListener(
            ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, Path path) {
        buildPath(shapeAppearanceModel, interpolation, bounds, null, path);
    }

    private float getAngle(int index) {
        // Indexes 0 to 3 give 90, 180, 270 and 360 degrees.
        return 90 * (index + 1);
    }

    /** A data object to hold data relevant to the path generation. */
    static final class PathParams {

        public final EdgeListener listener;
        public final float interpolation;
        public final ShapeAppearanceModel shapeAppearance;
        public final RectF bounds;
        public final Path path;

        PathParams(
                ShapeAppearanceModel shapeAppearance,
                float interpolation,
                RectF bounds,
                EdgeListener listener,
                Path path) {
            this.listener = listener;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }

    /**
     * The holder class defers creating the instance until getInstance is first called, and JVM
     * class initialization makes that creation happen once.
     */
    private static class InstanceHolder{
    static final RoundedShapePathBuilder INSTANCE = new RoundedShapePathBuilder();
}
}
