package unnamed;

import cn.dradaria.care.activities.moc_pacerborad.MocBoradActivity;

/**
 * Fills the step ranking screen's presenter, user manager and database.
 */
public interface MocBoradInjector {
    void inject(MocBoradActivity activity);
}
