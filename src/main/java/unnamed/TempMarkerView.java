package unnamed;

import android.content.Context;
import android.widget.TextView;

import cn.dradaria.care.R;

import com.github.mikephil.charting.components.MarkerView;

/**
 * Marker of a selected temperature point: its report time and value.
 */
public class TempMarkerView extends MarkerView {
    private final TextView timeView;
    private final TextView valueView;

    public TempMarkerView(Context context) {
        super(context, R.layout.marker_heart);
        timeView = findViewById(R.id.marker_time);
        valueView = findViewById(R.id.marker_value);
    }

    public void setMarkerText(String time, String value) {
        timeView.setText(time);
        valueView.setText(value);
    }
}
