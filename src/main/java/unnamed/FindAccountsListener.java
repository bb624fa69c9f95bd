package unnamed;

import cn.dradaria.care.activities.find_acounts.FindAccountsActivity;

/**
 * Injects the find-account screen (FindAccountsComponent builds it).
 */
public interface FindAccountsListener {
    void inject(FindAccountsActivity activity);
}
