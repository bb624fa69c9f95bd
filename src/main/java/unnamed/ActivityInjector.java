package unnamed;

import cn.dradaria.care.activities.heart_breat.HeartDeticalActivity;
import cn.dradaria.care.activities.invite_member.InvitedMemActivity;

/**
 * A screen component: each one fills in its own screen and leaves the other method alone.
 */
public interface ActivityInjector {
    default void injectMembers(HeartDeticalActivity activity) {
    }

    default void inject(InvitedMemActivity activity) {
    }
}
