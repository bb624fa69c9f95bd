// Stand-in for the Baidu Map SDK (no registry serves it): what an overlay is made from.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class OverlayOptions {
    int zIndex;

    Overlay newOverlay() {
        return new Overlay(this);
    }

    /** Draws shapes on the map layer; markers are views and draw nothing here. */
    void draw(Canvas canvas, Projection projection, Paint paint) {
    }
}
