package unnamed;

import android.content.Context;

/**
 * Marker of a selected temperature point: its report time and value, as HeartMarkerView shows them.
 */
public class TempMarkerView extends HeartMarkerView {
    public TempMarkerView(Context context) {
        super(context);
    }

    public void setMarkerText(String time, String value) {
        setContent(time, value);
    }
}
