package unnamed;

import cn.dradaria.care.activities.mio_pacer.MioPacerActivity;

/**
 * Fills the daily step record screen's presenter, session and database.
 */
public interface MioPacerComponentContract {
    void inject(MioPacerActivity activity);
}
