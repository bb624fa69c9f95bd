/*
 * Declares one inject method per screen, each with an empty default body. An implementation
 * overrides only the screens it handles, and any other inject call does nothing. The overload is
 * chosen by the argument's static type, so an argument typed only as a general activity matches
 * none of them.
 */
package unnamed;

import cn.dradaria.care.activities.addorsubtract_families.AddOrSubtractFamilyActivity;
import cn.dradaria.care.activities.check_traffic.CheckTrafficActivity;
import cn.dradaria.care.activities.choose_school.ChooseSchoolActivity;
import cn.dradaria.care.activities.device_msg.DeviceMsgActivity;
import cn.dradaria.care.activities.import_contact.LetterSortContactActivity;
import cn.dradaria.care.activities.input_phone.InputPhoneActivity;
import cn.dradaria.care.activities.sos_number.SosNumberActivity;
import cn.dradaria.care.activities.student_course.CourseActivity;
import cn.dradaria.care.function.normal_question.NormalQesActivity;

/**
 * A screen component: each one injects its own screen and leaves the other methods alone.
 */
public interface ActivityComponent {
    /**
     * An empty default, so without an override this call leaves the screen untouched.
     */
    default void inject(AddOrSubtractFamilyActivity activity) {
    }

    default void inject(CheckTrafficActivity activity) {
    }

    default void inject(ChooseSchoolActivity activity) {
    }

    default void inject(DeviceMsgActivity activity) {
    }

    default void inject(InputPhoneActivity activity) {
    }

    default void inject(LetterSortContactActivity activity) {
    }

    default void inject(SosNumberActivity activity) {
    }

    default void inject(CourseActivity activity) {
    }

    default void inject(NormalQesActivity activity) {
    }
}
