/*
 * Declares one visit method per screen type, so a single implementation can receive any of four
 * activities and handle each through its own typed callback.
 */
package unnamed;

import cn.dradaria.care.activities.app_control.AppControlListActivity;
import cn.dradaria.care.activities.app_control.ControlTimeActivity;
import cn.dradaria.care.activities.equipment_data.AddWatchActivity;
import cn.dradaria.care.activities.student_data.StudentDataActivity;

public interface ActivityVisitor {
    void visitAddWatch(AddWatchActivity activity);

    void visitStudentData(StudentDataActivity activity);

    void visitAppControlList(AppControlListActivity activity);

    void visitControlTime(ControlTimeActivity activity);
}
