/*
 * Defines the app's single Room database, which exposes one DAO accessor per table group and
 * lazily builds one shared instance on first request. The instance is created with main-thread
 * queries allowed and with two schema migrations chained, so a version-1 database is upgraded
 * through version 2 to version 3. Each migration only adds nullable or defaulted columns to
 * `tb_device_info`, so existing rows keep their data.
 */
package com.lk.baselibrary.dao.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MyDataBase extends RoomDatabase {

    /**
     * Holds the process-wide instance. It is written once under the class lock in getInstance.
     */
    private static MyDataBase dataBaseInstance;

    public abstract LessonTimeDao getLessonTimeDao();

    public abstract CourseV2Dao getCourseV2Dao();

    public abstract CourseGroupDao getCourseGroupDao();

    public abstract DeviceInfoDao getDeviceInfoDao();

    public abstract UserInfoDao getUserInfoDao();

    public abstract LocalMessageDao getLocalMessageDao();

    public abstract VoiceRemindInfoDao getVoiceRemindInfoDao();

    public abstract OwnedDevicesInfoDao getOwnedDevicesInfoDao();

    public abstract ChatMessageDao getChatMessageDao();

    public abstract WhiteContactInfoDao getWhiteContactInfoDao();

    public abstract ChatGroupContactInfoDao getChatGroupContactInfoDao();

    public abstract ChatGroupDevicesInfoDao getChatGroupDevicesInfoDao();

    public abstract ChatUnplayDao getChatUnplayDao();

    public abstract SosNumberDao getSosNumberDao();

    public abstract HistoryRemarkDao getHistoryRemarkDao();

    public abstract JuHuoDeviceInfoDao getJuHuoDeviceInfoDao();

    public abstract DeviceTemperatureRecordDao getDeviceTemperatureRecordDao();

    public abstract DeviceHeartRecordDao getDeviceHeartRecordDao();

    public abstract DeviceLocationDao getDeviceLocationDao();

    public abstract HomeContactInfoDao getHomeContactInfoDao();

    private static final String DB_NAME = "db_nubia_childwatch";

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from building two databases.
     */
    public static MyDataBase getInstance(Context context) {
        if (dataBaseInstance == null) {
            synchronized (MyDataBase.class) {
                if (dataBaseInstance == null) {
                    // The application context is used so that the database does not keep a
                    // reference to whatever Activity or Service made the first call.
                    dataBaseInstance = Room.databaseBuilder(context.getApplicationContext(), MyDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .build();
                }
            }
        }

        return dataBaseInstance;
    }

    /**
     * SQLite needs a default value when it adds a NOT NULL column to a table that already has
     * rows. For that reason stepNum and membersNum get DEFAULT 0, while permissions, which is
     * nullable, needs no default.
     */
    static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `tb_device_info` ADD COLUMN `permissions` TEXT");
            database.execSQL("ALTER TABLE `tb_device_info` ADD COLUMN `stepNum` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `tb_device_info` ADD COLUMN `membersNum` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Room applies MIGRATION_1_2 and then this migration, in order, when opening a version-1 file.
     * The version-3 schema that the entities declare must match these added columns, or Room fails
     * schema validation at open time.
     */
    static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `tb_device_info` ADD COLUMN `bindNo` TEXT");
            database.execSQL("ALTER TABLE `tb_device_info` ADD COLUMN `bindUrl` TEXT");
        }
    };

}
