// Stand-in for the Baidu Map SDK (no registry serves it): a view shown above a map point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public InfoWindow(View view, LatLng position, int yOffset, boolean fitDensity, int dpi) {
        this(view, position, yOffset);
    }
}
