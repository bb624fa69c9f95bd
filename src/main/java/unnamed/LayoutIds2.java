package unnamed;

import cn.dradaria.care.R;

/** Layouts of the location and security-guard screens. */
public final class LayoutIds2 {
    public static final int activity_location_demo_layout = R.layout.activity_location_demo_layout;
    public static final int button_input = R.layout.button_input;
    public static final int c = R.layout.activity_draw_region;
    public static final int dialog_options = R.layout.dialog_options;
    public static final int dialog_time_picker = R.layout.dialog_time_picker;
    public static final int fragment_row = R.layout.fragment_row;
    public static final int grid_item = R.layout.grid_item;
    public static final int history_map = R.layout.history_map;
    public static final int input_row = R.layout.input_row;
    public static final int k = R.layout.activity_location_way;
    public static final int layoutUser = R.layout.activity_school_time_set;
    public static final int locationMarker = R.layout.location_marker;
    public static final int rangeCenterMarker = R.layout.range_center_marker;
    public static final int rangeInfoWindow = R.layout.range_info_window;
    public static final int security_guard = R.layout.security_guard;
}
