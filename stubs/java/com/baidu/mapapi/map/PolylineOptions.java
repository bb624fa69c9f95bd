// Stand-in for the Baidu Map SDK (no registry serves it): a line through points.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    int width = 5;
    int color = 0xFF000000;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Paint paint) {
        drawLine(canvas, projection, paint, points, points.size(), width, color);
    }

    static void drawLine(Canvas canvas, Projection projection, Paint paint, List<LatLng> pts,
                         int count, int width, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        for (int i = 1; i < count && i < pts.size(); i++) {
            Point a = projection.toScreenLocation(pts.get(i - 1));
            Point b = projection.toScreenLocation(pts.get(i));
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
