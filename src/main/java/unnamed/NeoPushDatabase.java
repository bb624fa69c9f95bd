/*
 * Holds one process-wide SQLite helper for the neopush.db file and hands out a shared writable
 * database through reference counting. getInstance creates the singleton on its first call. Each
 * acquireDatabase increments the count and opens the database when it goes from 0 to 1, and each
 * release decrements it and closes the database when it returns to zero, so the two calls are
 * meant to come in pairs. The nested helper defines four tables and, on any schema version change
 * up or down, drops and recreates all of them, discarding stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

class NeoPushDatabase {
    private static final String logTag = "ys";
    private static NeoPushDatabase instance;
    /**
     * createTables covers only messages and msg_dpl, so every lifecycle callback below also
     * creates msg_switch and msg_notify itself to end with all four tables.
     */
    private static class NeoPushOpenHelper extends SQLiteOpenHelper {
        /**
         * Changing this number makes the next open run onUpgrade or onDowngrade, and both of them
         * wipe every table and its rows.
         */
        private static final int DATABASE_VERSION = 12;

        NeoPushOpenHelper(final Context context, final String databaseName) {
            super(context, databaseName, null, DATABASE_VERSION);
        }

        private void createTables(final SQLiteDatabase db) {
            createMessagesTable(db);
            createMsgDplTable(db);
        }

        private void dropTables(final SQLiteDatabase db) {
            // IF EXISTS lets the drops run against a database where some of the tables were never
            // created.
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS msg_dpl");
            db.execSQL("DROP TABLE IF EXISTS msg_switch");
            db.execSQL("DROP TABLE IF EXISTS msg_notify");
        }


        @Override
        public void onCreate(final SQLiteDatabase db) {
            createTables(db);
            createMsgSwitchTable(db);
            createMsgNotifyTable(db);
        }

        @Override
        public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            NubiaLog.logDebugTagged(logTag, "onDowngrade DB from version : " + oldVersion + " to " + newVersion);
            // The drops have to come first because every CREATE uses IF NOT EXISTS; without them
            // the old table definitions would stay in place under the new version number.
            dropTables(db);
            createTables(db);
            createMsgSwitchTable(db);
            createMsgNotifyTable(db);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            NubiaLog.logDebugTagged(logTag, "Upgrading DB from version : " + oldVersion + " to " + newVersion);
            dropTables(db);
            createTables(db);
            createMsgSwitchTable(db);
            createMsgNotifyTable(db);
        }

        public void createMessagesTable(SQLiteDatabase db){
            // SQLite gives the columns declared LONG numeric affinity, so integer values written
            // to them are stored as integers.
            db.execSQL("CREATE TABLE IF NOT EXISTS messages("
                    +"_id INTEGER PRIMARY KEY autoincrement,"
                    +"message_id LONG NOT NULL,"
                    +"insert_time LONG,"
                    +"actual_notify_id LONG,"
                    +"message_sub_type INTEGER,"
                    +"content TEXT,"
                    +"title TEXT,"
                    +"description TEXT,"
                    +"notify_id INTEGER,"
                    +"notify_type INTEGER,"
                    +"package_name TEXT,"
                    +"show_time LONG,"
                    +"overdate_time LONG,"
                    +"spec_msg INTEGER,"
                    +"has_notified INTEGER,"
                    +"has_clicked INTEGER,"
                    +"has_passthroughed INTEGER,"
                    +"extra TEXT"
                    +");");
        }

        public void createMsgDplTable(SQLiteDatabase db){
            db.execSQL("CREATE TABLE IF NOT EXISTS msg_dpl("
                    +"_id INTEGER PRIMARY KEY autoincrement,"
                    +"message_id LONG NOT NULL,"
                    +"et LONG,"
                    +"st LONG,"
                    +"package_name TEXT,"
                    +"json TEXT,"
                    +"skiptype INTEGER,"
                    +"dpl TEXT"
                    +");");
        }

        public void createMsgNotifyTable(SQLiteDatabase db){
            db.execSQL("CREATE TABLE IF NOT EXISTS msg_notify("
                    +"_id INTEGER PRIMARY KEY autoincrement,"
                    +"package TEXT,"
                    +"notify_id INTEGER,"
                    +"server_notify_id INTEGER,"
                    +"show_time LONG,"
                    +"show_day LONG"
                    +");");
        }

        public void createMsgSwitchTable(SQLiteDatabase db){
            db.execSQL("CREATE TABLE IF NOT EXISTS msg_switch("
                    +"_id INTEGER PRIMARY KEY autoincrement,"
                    +"user_id TEXT,"
                    +"switch INTEGER"
                    +");");
        }
    }

    private NeoPushOpenHelper openHelper;
    private AtomicInteger refCount = new AtomicInteger();
    private SQLiteDatabase database;

    private NeoPushDatabase(final Context context) {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = new NeoPushOpenHelper(context, "neopush.db");
    }

    public static NeoPushDatabase getInstance(final Context context) {
        synchronized (NeoPushDatabase.class) {
            // Only the first call's context is used to build the helper; later calls return the
            // existing instance whatever context they pass.
            if (instance == null) {
                synchronized (NeoPushDatabase.class) {
                    instance = new NeoPushDatabase(context);
                }
            }
            return instance;
        }
    }

    public synchronized void release() {
        // Closes only when the last holder releases; for example, two acquires followed by one
        // release leave the database open.
        if (refCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase acquireDatabase() {
        // Only the first acquirer opens the database, and later ones share the same object until
        // the count falls back to zero, after which the next acquire reopens it. Both methods are
        // synchronized, so a count change and its open or close happen as one step.
        if (refCount.incrementAndGet() == 1) {
            // Opening new database
            database = openHelper.getWritableDatabase();
        }

        return database;
    }
}
