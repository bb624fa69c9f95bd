// Stand-in for the Baidu Map SDK (no registry serves it): screen <-> map coordinates, computed
// with the Web Mercator projection around the map's current centre and zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double y(double lat, double size) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus st = map.getMapStatus();
        double size = worldSize(st.zoom);
        double px = x(latLng.longitude, size) - x(st.target.longitude, size) + map.width() / 2.0;
        double py = y(latLng.latitude, size) - y(st.target.latitude, size) + map.height() / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus st = map.getMapStatus();
        double size = worldSize(st.zoom);
        double wx = x(st.target.longitude, size) + point.x - map.width() / 2.0;
        double wy = y(st.target.latitude, size) + point.y - map.height() / 2.0;
        double lng = wx / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Screen pixels covered by the given metres at the given latitude. */
    public float metersToEquatorPixels(double latitude, double meters) {
        // The pixel count here shrinks with the cosine of the given latitude. The Baidu SDK's
        // metersToEquatorPixels takes only the metres and measures them at the equator.
        double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(latitude))
                / Math.pow(2, map.getMapStatus().zoom);
        return (float) (meters / metersPerPixel);
    }
}
