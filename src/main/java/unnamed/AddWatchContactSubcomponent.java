package unnamed;

import cn.dradaria.care.activities.add_watch_contact.AddNormalContactActivity;

/**
 * The component that AddWatchContactComponent builds: it injects the add-number screen.
 */
public interface AddWatchContactSubcomponent {
    void injectActivity(AddNormalContactActivity activity);
}
