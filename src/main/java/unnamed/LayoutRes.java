package unnamed;

import cn.dradaria.care.R;

/**
 * Layouts of the base views and dialogs.
 */
public final class LayoutRes {
    public static final int edit_text_layout = R.layout.edit_text_layout;
    public static final int itemLogger = R.layout.item_logger;
    public static final int viewItemValue = R.layout.view_item_value;
    public static final int keyValueLayout = R.layout.key_value_layout;
    public static final int calendarPopupLayout = R.layout.calendar_popup_layout;
    public static final int statusLayout = R.layout.status_layout;
    public static final int dialog_gender = R.layout.dialog_gender;
    public static final int dialogInput = R.layout.dialog_input;
    public static final int stringListItem = R.layout.string_list_item;
    public static final int root_layout2 = R.layout.root_layout2;
    public static final int activityWebView = R.layout.activity_web_view;
}
