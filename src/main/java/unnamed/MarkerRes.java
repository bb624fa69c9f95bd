package unnamed;

import cn.dradaria.care.R;

/** Images of the location and security-guard screens: map markers, switches and icons. */
public final class MarkerRes {
    public static final int areaMarker = R.drawable.area_marker;
    public static final int default_day_status_bg = R.drawable.default_day_status_bg;
    public static final int follow_off = R.drawable.ic_switch_off;
    public static final int follow_on = R.drawable.ic_switch_on;
    public static final int ic_switch_off = R.drawable.ic_switch_off;
    public static final int ic_switch_on = R.drawable.ic_switch_on;
    public static final int iconHome = R.drawable.icon_home;
    public static final int iconSchool = R.drawable.icon_school;
    public static final int icon_add_go = R.drawable.icon_add_go;
    public static final int icon_add_no_go = R.drawable.icon_add_no_go;
    public static final int icon_home = R.drawable.icon_home;
    public static final int icon_school = R.drawable.icon_school;
    public static final int markerBackground = R.drawable.marker_background;
    public static final int markerPinDrawable = R.drawable.marker_pin;
    public static final int pause_icon = R.drawable.pause_icon;
    public static final int play_icon = R.drawable.play_icon;
    public static final int ruleOff = R.drawable.ic_switch_off;
    public static final int ruleOn = R.drawable.ic_switch_on;
    public static final int selected_day_status_bg = R.drawable.selected_day_status_bg;
    public static final int settings = R.drawable.settings;
    public static final int switchOff = R.drawable.ic_switch_off;
    public static final int switchOn = R.drawable.ic_switch_on;
    public static final int watchMarker = R.drawable.watch_marker;
    public static final int wifiSignal1 = R.drawable.wifi_signal_1;
    public static final int wifiSignal2 = R.drawable.wifi_signal_2;
    public static final int wifiSignal3 = R.drawable.wifi_signal_3;
    public static final int wifiSignal4 = R.drawable.wifi_signal_4;
}
