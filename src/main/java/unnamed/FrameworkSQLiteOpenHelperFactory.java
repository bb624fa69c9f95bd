/*
 * Builds a FrameworkSQLiteOpenHelper from each configuration, passing its context, database name,
 * callback and no-backup-directory flag through unchanged.
 */
package unnamed;

/**
 * {@link SupportSQLiteOpenHelper.Factory} implementation based on the framework's SQLite
 * implementation.
 */
public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name,
                configuration.callback, configuration.useNoBackupDirectory);
    }
}
