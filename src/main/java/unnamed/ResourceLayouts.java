package unnamed;

import cn.dradaria.care.R;

/** Layouts of the trajectory screen. */
public final class ResourceLayouts {
    public static final int marker_layout = R.layout.marker_layout;
}
