package unnamed;

import cn.dradaria.care.activities.edit_watch_info.EditWatchInfoActivity;

/**
 * Injects the presenter and services of EditWatchInfoActivity.
 */
public interface EditWatchInfoSubcomponent {
    void inject(EditWatchInfoActivity activity);
}
