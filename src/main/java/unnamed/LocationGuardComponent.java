/*
 * Declares one inject overload per target: thirteen location and security-guard activities plus
 * FollowGuardService. The component implementation fills in each target's injected members. The
 * compiler picks the overload from the target's static type, so a new screen needs its own inject
 * method that takes its exact class.
 */
package unnamed;

import com.dorrelix.location.function.security_guard.ChooseLocationActivity;
import com.dorrelix.location.function.security_guard.ChooseWifiActivity;
import com.dorrelix.location.function.security_guard.DrawRegionActivity;
import com.dorrelix.location.function.location.EditCommonLocationActivity;
import com.dorrelix.location.function.security_guard.EditHolidayGuardActivity;
import com.dorrelix.location.function.security_guard.FollowGuardActivity;
import com.dorrelix.location.function.security_guard.FollowGuardService;
import com.dorrelix.location.function.location.HistoryTrajectoryActivity;
import com.dorrelix.location.function.security_guard.HolidayGuardActivity;
import com.dorrelix.location.function.security_guard.LocationRangeSetActivity;
import com.dorrelix.location.function.security_guard.RegionSetActivity;
import com.dorrelix.location.function.security_guard.SchoolGuardSettingActivity;
import com.dorrelix.location.function.security_guard.SecurityGuardActivity;
import com.dorrelix.location.function.location.SetCommonLocationActivity;

/** Injects the presenters of the location and security-guard screens. */
public interface LocationGuardComponent {
    void inject(LocationRangeSetActivity target);
    void inject(SetCommonLocationActivity target);
    void inject(DrawRegionActivity target);
    void inject(HistoryTrajectoryActivity target);
    /**
     * This is the only target that is not an activity; the service is injected through the same
     * component as the screens.
     */
    void inject(FollowGuardService target);
    void inject(EditCommonLocationActivity target);
    void inject(RegionSetActivity target);
    void inject(SchoolGuardSettingActivity target);
    void inject(ChooseWifiActivity target);
    void inject(HolidayGuardActivity target);
    void inject(SecurityGuardActivity target);
    void inject(FollowGuardActivity target);
    void inject(ChooseLocationActivity target);
    void inject(EditHolidayGuardActivity target);
}
