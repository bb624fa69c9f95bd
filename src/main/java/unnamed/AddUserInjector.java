package unnamed;

import cn.dradaria.care.activities.add_user.AddUserMsgActivity;

/**
 * The component that AddUserComponent builds: it injects the user registration screen.
 */
public interface AddUserInjector {
    void inject(AddUserMsgActivity injectInto);
}
