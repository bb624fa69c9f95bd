/*
 * Builds a text view from a course and a time label and shows it in a popup centred over the
 * activity's window, closed by a touch outside it. The constructor sets the size and outside-touch
 * behaviour once, and each show call replaces the content and the dismiss listener, so one popup
 * can be reused for several courses.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lk.baselibrary.dao.CourseV2;

/**
 * A course's details over the timetable: name, time, teacher and place.
 */
public class CourseDetailPopup extends PopupWindow {

    public CourseDetailPopup() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void show(Activity activity, CourseV2 course, String time, OnDismissListener dismissListener) {
        // A null course name starts the text empty instead of with "null". The later lines are
        // added only when non-empty, so a name, a time and a location "R1" give three lines, the
        // last being "@R1".
        StringBuilder text = new StringBuilder(course.getCouName() == null ? "" : course.getCouName());
        if (!TextUtils.isEmpty(time)) {
            text.append('\n').append(time);
        }
        if (!TextUtils.isEmpty(course.getCouTeacher())) {
            text.append('\n').append(course.getCouTeacher());
        }
        if (!TextUtils.isEmpty(course.getCouLocation())) {
            text.append("\n@").append(course.getCouLocation());
        }
        TextView content = new TextView(activity);
        content.setText(text);
        content.setTextColor(0xFF222222);
        content.setBackgroundColor(0xFFFFFFFF);
        int padding = DimenUtils.toDp(16f);
        content.setPadding(padding, padding, padding, padding);
        setContentView(content);
        setOnDismissListener(dismissListener);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
