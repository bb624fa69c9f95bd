package unnamed;

import cn.dradaria.care.R;

/**
 * Layouts of the voice views.
 */
public final class LayoutIds {
    public static final int view_voice_play_btn = R.layout.view_voice_play_btn;
    public static final int layout_record_dialog = R.layout.layout_record_dialog;
    public static final int root_layout = R.layout.root_layout;
}
