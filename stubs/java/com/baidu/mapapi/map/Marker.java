// Stand-in for the Baidu Map SDK (no registry serves it): a marker, shown as an image view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    final Bitmap bitmap;
    float rotate;
    ImageView view;

    Marker(MarkerOptions options) {
        super(options);
        position = options.position;
        bitmap = options.icon != null ? options.icon.getBitmap() : null;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) map.render();
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (map != null) map.render();
    }

    public String getTitle() {
        return ((MarkerOptions) options).title;
    }
}
