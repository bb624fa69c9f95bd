package databinding;

import android.view.LayoutInflater;
import android.view.View;

import cn.dradaria.care.R;

/**
 * View binding of activity_report_group_member, a screen with no views of its own yet.
 */
public final class ActivityReportGroupMemberBinding {
    private final View rootView;

    private ActivityReportGroupMemberBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityReportGroupMemberBinding inflate(LayoutInflater inflater) {
        return new ActivityReportGroupMemberBinding(
                inflater.inflate(R.layout.activity_report_group_member, null, false));
    }
}
