/*
 * Draws a chart's Y axis on a Canvas: labels, the axis line, horizontal grid lines, an optional
 * zero line, and limit lines with their labels. computeYPositions fills a reused array of x/y
 * pairs and passes it through mTrans.k. The label and grid passes both read their rows from that
 * array. Paths, point arrays and clip rects are kept in fields and reused, and clipped drawing is
 * wrapped in save and restoreToCount so a clip does not carry into later steps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {

    protected YAxis yAxis;
    protected Paint labelPaint;
    protected Path gridLinePath = new Path();
    protected RectF gridClipRect = new RectF();
    protected float[] gridPoints = new float[2];
    protected Path zeroLinePath = new Path();
    protected RectF zeroClipRect = new RectF();
    protected Path limitLinePath = new Path();
    protected float[] limitPoints = new float[2];
    protected RectF limitClipRect = new RectF();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);

        this.yAxis = yAxis;

        // labelPaint is only created when a view-port handler is present, and drawZeroLine draws
        // with it.
        if (this.mViewPortHandler != null ) {

            mAxisLabelPaint.setColor(Color.BLACK);
            mAxisLabelPaint.setTextSize(Utils.e(10f));

            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setColor(Color.GRAY);
            labelPaint.setStrokeWidth(1f);
            labelPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * draws the y-labels on the specified x-position
     */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        // Index 0 is skipped when yAxis.h0() is false, and the last index when yAxis.i0() is
        // false. With n of 5 and both false, labels 1 to 3 are considered.
        final int from = yAxis.h0() ? 0 : 1;
        final int to = yAxis.i0() ? yAxis.n : yAxis.n - 1;

        // draw

        for (int i = from; i < to; i++) {

            String text = yAxis.q(i);
            // The first label considered is drawn only if yAxis.l0() is true; every later one is
            // always drawn, at its pair's odd slot plus offset.
            if (i == from) {
                if (yAxis.l0()) {
                    c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
                }
            } else {
                c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
            }
        }
    }

    /**
     * Draws the zero line.
     */
    protected void drawZeroLine(Canvas c) {

        int clipRestoreCount = c.save();
        zeroClipRect.set(mViewPortHandler.o());
        // A negative inset grows the clip above and below by the same value used as the stroke
        // width, so a zero line at the edge is not cut off.
        zeroClipRect.inset(0, -yAxis.g0());
        c.clipRect(zeroClipRect);

        // draw zero line
        MPPointD pos = mTrans.e(0f, 0f);

        labelPaint.setColor(yAxis.f0());
        labelPaint.setStrokeWidth(yAxis.g0());

        Path zeroLinePath = this.zeroLinePath;
        // The shared path must be reset, because a Path keeps segments from earlier draws.
        zeroLinePath.reset();

        zeroLinePath.moveTo(mViewPortHandler.h(), (float) pos.d);
        zeroLinePath.lineTo(mViewPortHandler.i(), (float) pos.d);

        c.drawPath(zeroLinePath, labelPaint);

        c.restoreToCount(clipRestoreCount);
    }

    public RectF getGridClipRect() {
        gridClipRect.set(mViewPortHandler.o());
        // Returns one shared rect that is rebuilt on every call, grown above and below by
        // mAxis.u().
        gridClipRect.inset(0.f, -mAxis.u());
        return gridClipRect;
    }

    /**
     * Calculates the positions for the y-labels
     */
    protected float[] computeYPositions() {

        float[] positions = gridPoints;

        int positionsLength = positions.length;

        // The array is only reallocated when its length differs from twice yAxis.n, so repeated
        // calls return the same array. Each odd slot then gets yAxis.l at half its index, and even
        // slots are left unwritten. With n of 3, slots 1, 3 and 5 take entries 0, 1 and 2.
        if (positionsLength != yAxis.n * 2) {
            // Set the positions array size to match the AxisValues number
            positions = new float[yAxis.n * 2];
            gridPoints = positions;
        }
        // initialize positions
        for (int i = 0; i < positions.length; i += 2) {
            // only fill y values, x values are not needed for y-labels
            positions[i + 1] = yAxis.l[i / 2];
        }

        mTrans.k(positions);

        return positions;
    }

    protected Path createLinePath(Path p, int i, float[] positions) {
        // i is the even index of a pair; the line goes from G() to i() at that pair's y and is
        // added to the given path.
        p.moveTo(mViewPortHandler.G(), positions[i + 1]);
        p.lineTo(mViewPortHandler.i(), positions[i + 1]);

        return p;
    }

    public void renderAxisLabels(Canvas c) {

        if (!yAxis.f() || !yAxis.D()) {
            return;
        }

        float[] positions = computeYPositions();

        mAxisLabelPaint.setTypeface(yAxis.c());
        mAxisLabelPaint.setTextSize(yAxis.b());
        mAxisLabelPaint.setColor(yAxis.a());

        float xoffset = yAxis.d();
        // The vertical offset is the value Utils.a returns for "A", divided by 2.5, plus
        // yAxis.e().
        float yoffset = Utils.a(mAxisLabelPaint, "A") / 2.5f + yAxis.e();

        YAxis.AxisDependency dependency = yAxis.X();
        YAxis.YAxisLabelPosition labelPosition = yAxis.Y();

        float xPos = 0;

        // Alignment makes labels extend away from their anchor. Outside a left axis they end
        // xoffset before G(), and inside they start xoffset after it. On the right they start
        // after i() when outside, and inside they end at i() - xoffset + 10, so 505 for i() of 500
        // and xoffset 5.
        if (dependency == YAxis.AxisDependency.LEFT) {

            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.G() - xoffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.G() + xoffset;
            }

        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.i() + xoffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.i() - xoffset + 10;
            }
        }

        drawYLabels(c, xPos, positions, yoffset );
    }

    public void renderAxisLine(Canvas c) {

        if (!yAxis.f() || !yAxis.A()) {
            return;
        }

        mAxisLinePaint.setColor(yAxis.m());
        mAxisLinePaint.setStrokeWidth(yAxis.o());

        if (yAxis.X() == YAxis.AxisDependency.LEFT) {
            c.drawLine(mViewPortHandler.h(), mViewPortHandler.j(),
                mViewPortHandler.h(), mViewPortHandler.f(), mAxisLinePaint);
        } else {
            c.drawLine(mViewPortHandler.i() , mViewPortHandler.j(),
                mViewPortHandler.i() , mViewPortHandler.f(), mAxisLinePaint);
        }
    }

    /**
     * draws the horizontal grid lines and, if enabled, the zero line
     */
    public void renderGridLines(Canvas c) {

        if (!yAxis.f()) {
            return;
        }

        if (yAxis.C()) {

            int clipRestoreCount = c.save();
            c.clipRect(getGridClipRect());

            float[] positions = computeYPositions();

            mGridPaint.setColor(yAxis.s());
            mGridPaint.setStrokeWidth(yAxis.u());
            mGridPaint.setPathEffect(yAxis.t());

            Path gridLinePath = this.gridLinePath;
            gridLinePath.reset();

            for (int i = 0; i < positions.length; i += 2) {
                // The path is reset after each row, so each drawPath call holds a single line.
                c.drawPath(createLinePath(gridLinePath, i, positions), mGridPaint);
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }


        // The zero line is drawn after the grid clip is restored and uses its own clip.
        if (yAxis.j0()) {
            drawZeroLine(c);
        }
    }

    /**
     * Draws the LimitLines associated with this axis to the screen.
     */
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = yAxis.w();

        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }

        float[] pts = this.limitPoints;
        // pts[0] is set to zero once for the whole loop; pts[1] is rewritten for each limit line
        // before the transform.
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = this.limitLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.f()) {
                continue;
            }

            // Each limit line saves and restores the canvas on its own, so its widened clip is
            // never intersected with the next line's clip.
            int clipRestoreCount = c.save();
            limitClipRect.set(mViewPortHandler.o());
            limitClipRect.inset(0, -l.p());
            c.clipRect(limitClipRect);

            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.o());
            mLimitLinePaint.setStrokeWidth(l.p());
            mLimitLinePaint.setPathEffect(l.k());

            pts[1] = l.n();

            mTrans.k(pts);

            limitLinePath.moveTo(mViewPortHandler.h(), pts[1]);
            limitLinePath.lineTo(mViewPortHandler.i(), pts[1]);

            c.drawPath(limitLinePath, mLimitLinePaint);
            limitLinePath.reset();

            String label = l.l();

            // if drawing the limit-value label is enabled
            if (label != null && !label.equals("")) {

                mLimitLinePaint.setStyle(l.q());
                // The dash effect is cleared so the label is not drawn with the line's pattern.
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.a());
                mLimitLinePaint.setTypeface(l.c());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.b());

                float labelLineHeight = Utils.a(mLimitLinePaint, label);
                float xOffset = Utils.e(4f) + l.d();
                // With stroke width 2, extra offset 3 and text height 10, yOffset is 15. Top
                // positions put the baseline at y - 5, above the line, and bottom positions put it
                // at y + 15, below it.
                float yOffset = l.p() + labelLineHeight + l.e();

                LimitLine.LimitLabelPosition position = l.m();

                if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {

                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.i() - xOffset, pts[1] - yOffset
                        + labelLineHeight, mLimitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {

                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.i() - xOffset, pts[1] + yOffset, mLimitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {

                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.h() + xOffset, pts[1] - yOffset
                        + labelLineHeight, mLimitLinePaint);
                } else {
                    // Any position other than the three named ones ends up here and is anchored at
                    // G() instead of h().
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.G() + xOffset, pts[1] + yOffset, mLimitLinePaint);
                }
            }
            c.restoreToCount(clipRestoreCount);
        }
    }
}
