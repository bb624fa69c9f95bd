/*
 * Chart marker inflated from marker_heart that shows the time and value of the selected heart-rate
 * point in two text views.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import cn.dradaria.care.R;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Marker of a selected heart-rate point: its report time and value.
 */
public class HeartMarkerView extends MarkerView {
    private final TextView timeView;
    private final TextView valueView;

    public HeartMarkerView(Context context) {
        super(context, R.layout.marker_heart);
        timeView = findViewById(R.id.marker_time);
        valueView = findViewById(R.id.marker_value);
    }

    /**
     * Both strings are shown as given; any formatting is the caller's.
     */
    public void setContent(String time, String value) {
        timeView.setText(time);
        valueView.setText(value);
    }
}
