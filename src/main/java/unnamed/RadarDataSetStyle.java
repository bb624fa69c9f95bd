/*
 * Getters a radar chart data set gives for fill, line width, draw mode, colours, x offset and
 * alpha.
 */
package unnamed;

import com.github.mikephil.charting.data.RadarEntry;

public interface RadarDataSetStyle extends fg0<RadarEntry> {
    boolean isDrawFilled();

    float getLineWidth();

    int getDrawMode();

    int getFillColor();

    float getXOffset();

    float getAlpha();

    int getColor();

}
