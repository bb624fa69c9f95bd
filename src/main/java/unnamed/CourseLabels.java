package unnamed;

/**
 * Weekday names of the timetable: weekNames by weekday number (1 Monday .. 7 Sunday), weekHeaders
 * for the seven header columns.
 */
public final class CourseLabels {
    public static final String[] weekNames = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    public static final String[] weekHeaders = {"一", "二", "三", "四", "五", "六", "日"};

    private CourseLabels() {
    }
}
