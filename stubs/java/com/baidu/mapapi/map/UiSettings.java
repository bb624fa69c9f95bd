// Stand-in for the Baidu Map SDK (no registry serves it): gesture and control switches.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean rotate = true, compass = true, scroll = true, zoom = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }
}
