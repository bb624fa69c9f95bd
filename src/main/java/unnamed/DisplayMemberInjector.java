package unnamed;

import cn.dradaria.care.activities.display_member.DisplayMemberActivity;

/**
 * The component that DisplayMemberComponent builds: it injects the member screen.
 */
public interface DisplayMemberInjector {
    void inject(DisplayMemberActivity displayMemberActivity);
}
