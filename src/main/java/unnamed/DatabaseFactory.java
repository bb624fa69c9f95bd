/*
 * Gets the database from the module and passes it through NullChecks.requireNonNullProvides.
 */
package unnamed;

import com.lk.baselibrary.dao.room.MyDataBase;

public final class DatabaseFactory {
    public static MyDataBase provideDatabase(AppModule module) {
        return NullChecks.requireNonNullProvides(module.provideDatabase());
    }
}
