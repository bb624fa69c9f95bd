// Stand-in for the Baidu Map SDK (no registry serves it): settings of an animated track line.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOptions {
    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear
    }

    int animationTime = 300;
    boolean animate = true;
    int color = 0xFF3A8BFF;
    int width = 5;
    boolean trackMove;
    List<LatLng> points = new ArrayList<>();

    public TraceOptions animationTime(int ms) {
        animationTime = ms;
        return this;
    }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    /**
     * The type is ignored in this stub; the SDK uses it to pick the animation's easing curve.
     */
    public TraceOptions animationType(TraceAnimateType type) {
        return this;
    }

    public TraceOptions color(int color) {
        this.color = color;
        return this;
    }

    public TraceOptions width(int width) {
        this.width = width;
        return this;
    }

    public TraceOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public TraceOptions setTrackMove(boolean move) {
        trackMove = move;
        return this;
    }
}
