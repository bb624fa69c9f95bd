// Stand-in for the Baidu Map SDK (no registry serves it): the map widget. A plain FrameLayout on
// a light background: child 0 draws circles, lines and traces, child 1 stands where the SDK keeps
// its logo, and each marker and info window is a child view placed at its projected point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.track.TraceOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> placed = new ArrayList<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        SDKInitializer.rememberContext(context);
        setBackgroundColor(0xFFE8EEF2);
        addView(new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawShapes(canvas);
            }
        }, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(new ImageView(context), new LayoutParams(1, 1));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This and the lifecycle methods below have empty bodies here. The SDK's MapView uses these
     * calls to start, pause, resume and release its map rendering.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The argument is ignored: this stub has no zoom buttons, and it has no scale bar for the
     * method below, both of which the SDK's map can show or hide.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    private void drawShapes(Canvas canvas) {
        List<Overlay> sorted = new ArrayList<>(map.overlays);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        for (Overlay overlay : sorted) overlay.options.draw(canvas, map.getProjection(), paint);
        for (TraceOverlay trace : map.traces) trace.draw(canvas, map.getProjection(), paint);
    }

    /** Places the marker and info-window views from the map's state. */
    void render() {
        getChildAt(0).invalidate();
        List<View> keep = new ArrayList<>();
        List<Overlay> sorted = new ArrayList<>(map.overlays);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        for (Overlay overlay : sorted) {
            if (overlay instanceof Marker) placeMarker((Marker) overlay, keep);
        }
        for (InfoWindow window : map.infoWindows) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            window.view.measure(spec, spec);
            Point p = map.getProjection().toScreenLocation(window.position);
            place(window.view, p.x - window.view.getMeasuredWidth() / 2f,
                    p.y + window.yOffset - window.view.getMeasuredHeight(), keep);
        }
        for (View v : placed) {
            if (!keep.contains(v)) removeView(v);
        }
        placed.clear();
        placed.addAll(keep);
    }

    private void placeMarker(final Marker marker, List<View> keep) {
        if (marker.position == null || marker.bitmap == null || marker.bitmap.isRecycled()) return;
        MarkerOptions o = (MarkerOptions) marker.options;
        if (marker.view == null) {
            ImageView iv = new ImageView(getContext());
            iv.setImageBitmap(marker.bitmap);
            iv.setOnClickListener(v -> {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(marker);
            });
            if (o.draggable) iv.setOnTouchListener((v, e) -> dragMarker(marker, e));
            marker.view = iv;
        }
        marker.view.setRotation(marker.rotate);
        Point p = map.getProjection().toScreenLocation(marker.position);
        place(marker.view, p.x - o.anchorX * marker.bitmap.getWidth(),
                p.y - o.anchorY * marker.bitmap.getHeight() + o.yOffset, keep);
    }

    private boolean dragMarker(Marker marker, MotionEvent e) {
        BaiduMap.OnMarkerDragListener l = map.markerDragListener;
        MarkerOptions o = (MarkerOptions) marker.options;
        float x = e.getX() + marker.view.getX(), y = e.getY() + marker.view.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (l != null) l.onMarkerDragStart(marker);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE || e.getAction() == MotionEvent.ACTION_UP) {
            marker.position = map.getProjection().fromScreenLocation(new Point((int) x, (int) y));
            marker.view.setTranslationX(x - o.anchorX * marker.bitmap.getWidth());
            marker.view.setTranslationY(y - o.anchorY * marker.bitmap.getHeight() + o.yOffset);
            if (l != null) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) l.onMarkerDrag(marker);
                else l.onMarkerDragEnd(marker);
            }
        }
        return true;
    }

    private void place(View v, float x, float y, List<View> keep) {
        if (v.getParent() != this) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            addView(v, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        v.setTranslationX(x);
        v.setTranslationY(y);
        keep.add(v);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::render);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.touchListener != null) map.touchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are taken but nothing moves: this stub has no pan or zoom gestures, unlike
        // the SDK's map, which pans and zooms on them.
        return true;
    }
}
