/*
 * Keeps the app's local SQLite store through the Room library. It creates 21 entity tables with
 * their keys, indexes and cascading foreign keys, and checks an existing file against that same
 * layout before accepting it. It can also wipe every row on request and hands out one lazily built
 * DAO object per getter. createOpenHelper wires a RoomOpenHelper delegate whose callbacks the
 * library drives in order: createAllTables and onCreate for a new file, dropAllTables when a
 * destructive migration replaces the schema, onValidateSchema to prove the file matches, then
 * onOpen, which enables foreign keys and starts change tracking. The same table list appears in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema,
 * so a table added to or removed from one of them must change in all five.
 */
package com.lk.baselibrary.dao.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

/**
 * Concrete MyDataBase that owns one DAO implementation per getter and passes itself to each one,
 * so every DAO runs its statements through this database's open helper and transaction methods.
 * Each DAO field is written only inside its own getter while holding the lock on this object, and
 * no field is ever cleared afterwards. A DAO built once therefore lives as long as the database
 * object does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  // Single ChatGroupContactInfoDao_Impl shared by all callers, null until
  // getChatGroupContactInfoDao first runs. Volatile so that a thread reading a non-null value
  // outside the lock also sees the fully constructed object, not a half-initialised one.
  private volatile ChatGroupContactInfoDao _chatGroupContactInfoDao;

  // Filled once by getChatGroupDevicesInfoDao under the monitor of this database and never reset,
  // so every later call returns this same instance.
  private volatile ChatGroupDevicesInfoDao _chatGroupDevicesInfoDao;

  // Cache for getChatMessageDao. The getter's first, unlocked null check is only sound because
  // this field is volatile.
  private volatile ChatMessageDao _chatMessageDao;

  // Stays null for the whole life of the database if getChatUnplayDao is never called, so no DAO
  // object is built before it is needed.
  private volatile ChatUnplayDao _chatUnplayDao;

  // Cache for getCourseGroupDao. It shares the same lock (this database) with every other DAO
  // field, so building one DAO briefly blocks a thread building any other.
  private volatile CourseGroupDao _courseGroupDao;

  // Cache for getCourseV2Dao. Once it is set, the getter returns it without taking any lock.
  private volatile CourseV2Dao _courseV2Dao;

  // Cache for getDeviceHeartRecordDao. Its implementation is constructed with this database as the
  // only argument.
  private volatile DeviceHeartRecordDao _deviceHeartRecordDao;

  // Cache for getDeviceInfoDao. It is assigned at most once, because the getter checks for null
  // again after acquiring the lock.
  private volatile DeviceInfoDao _deviceInfoDao;

  // Cache for getDeviceLocationDao, filled by the same double-checked pattern as the fields above.
  private volatile DeviceLocationDao _deviceLocationDao;

  // Cache for getDeviceTemperatureRecordDao. Null means only that the getter has not run yet, not
  // that the DAO is unavailable.
  private volatile DeviceTemperatureRecordDao _deviceTemperatureRecordDao;

  // Cache for getHistoryRemarkDao. Like every field here, it is private and has a single writer:
  // its own getter.
  private volatile HistoryRemarkDao _historyRemarkDao;

  // Cache for getHomeContactInfoDao, published to other threads through volatile semantics.
  private volatile HomeContactInfoDao _homeContactInfoDao;

  // Cache for getJuHuoDeviceInfoDao. Its getter creates a JuHuoDeviceInfoDao_Impl bound to this
  // database.
  private volatile JuHuoDeviceInfoDao _juHuoDeviceInfoDao;

  // Cache for getLessonTimeDao, created on first request and then reused.
  private volatile LessonTimeDao _lessonTimeDao;

  // Cache for getLocalMessageDao. Each database object keeps its own instance, so two database
  // objects never share a DAO.
  private volatile LocalMessageDao _localMessageDao;

  // Cache for getOwnedDevicesInfoDao, filled under the lock on this database.
  private volatile OwnedDevicesInfoDao _ownedDevicesInfoDao;

  // Cache for getSosNumberDao. The field is declared here, but its getter sits after
  // getRequiredTypeConverters further down.
  private volatile SosNumberDao _sosNumberDao;

  // Cache for getUserInfoDao, assigned once and read lock-free afterwards.
  private volatile UserInfoDao _userInfoDao;

  // Cache for getVoiceRemindInfoDao, following the same volatile double-checked scheme.
  private volatile VoiceRemindInfoDao _voiceRemindInfoDao;

  // Cache for getWhiteContactInfoDao, the last of the twenty DAO fields. No field exists for
  // tb_watch, which has no DAO getter in this class.
  private volatile WhiteContactInfoDao _whiteContactInfoDao;

  // Deletes every row from all 21 entity tables inside one transaction, then checkpoints the
  // write-ahead log and compacts the file. The schema, indexes and room_master_table are left in
  // place, so the database stays valid for later use without another create. On already empty
  // tables it still runs the checkpoint and VACUUM.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries. The deletes and VACUUM below can take a long time on a large file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Decides between disabling and deferring foreign keys. Example: on API 19, SDK_INT 19 is
    // below LOLLIPOP (21), so this is false and enforcement is switched off entirely; on API 21 or
    // later it is true and checks are only postponed to commit.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Starts the transaction through RoomDatabase rather than on _db directly. This lets the
      // invalidation tracker take part, so observers of these tables can be told about the wipe
      // once the transaction ends.
      super.beginTransaction();
      // defer_foreign_keys lasts only until the current transaction ends, so it is set after
      // beginTransaction. It moves foreign-key checks to commit time, when every table is already
      // empty, so the order of the DELETE statements below cannot cause a constraint failure.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are cleared in the same order as they are declared, not parent before child.
      // Deferred or disabled enforcement is what makes this order acceptable.
      _db.execSQL("DELETE FROM `tb_chat_group_contact`");
      _db.execSQL("DELETE FROM `tb_chat_group_devices`");
      _db.execSQL("DELETE FROM `tb_chat_message`");
      _db.execSQL("DELETE FROM `tb_chat_unplay`");
      // While foreign keys are enforced, deleting the tb_course_group rows cascades into
      // tb_course_v2 through ON DELETE CASCADE on couCgId. Course rows with a null couCgId belong
      // to no group, escape the cascade, and are removed by the next statement.
      _db.execSQL("DELETE FROM `tb_course_group`");
      _db.execSQL("DELETE FROM `tb_course_v2`");
      _db.execSQL("DELETE FROM `tb_device_heart_record`");
      _db.execSQL("DELETE FROM `tb_device_info`");
      _db.execSQL("DELETE FROM `tb_device_location`");
      _db.execSQL("DELETE FROM `tb_device_temperature_record`");
      // tb_history_remark is emptied before tb_user. The cascade from tb_user.openid to userId
      // therefore finds no child rows left when the user rows are deleted below.
      _db.execSQL("DELETE FROM `tb_history_remark`");
      _db.execSQL("DELETE FROM `tb_home_contact`");
      _db.execSQL("DELETE FROM `tb_juhuo_device`");
      // The lesson table carries the t_ prefix rather than tb_, and the name must be spelled this
      // way in every table list in this class.
      _db.execSQL("DELETE FROM `t_lesson`");
      _db.execSQL("DELETE FROM `tb_local_message`");
      _db.execSQL("DELETE FROM `tb_owned_devices`");
      _db.execSQL("DELETE FROM `tb_sos_number`");
      _db.execSQL("DELETE FROM `tb_user`");
      _db.execSQL("DELETE FROM `tb_voice_remind`");
      _db.execSQL("DELETE FROM `tb_white_contact`");
      // tb_watch has no DAO getter here but is still part of the schema, so its rows are wiped
      // along with the rest.
      _db.execSQL("DELETE FROM `tb_watch`");
      // Marks the transaction for commit. If any DELETE above throws, this line is never reached
      // and endTransaction rolls back every delete, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the connection never stays inside the
      // transaction opened above.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies pages from the write-ahead log back into the main database file.
      // The returned cursor carries nothing needed, so it is closed at once rather than left
      // holding resources.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If this call was nested inside an outer transaction, the connection is still in that
      // transaction here. SQLite refuses VACUUM inside a transaction, so compaction is skipped in
      // that case and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file to release the pages emptied by the deletes, which
        // shrinks it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that records which tables have been written, so observers registered on
  // these table names can be told to run their queries again. RoomDatabase keeps the returned
  // tracker for the life of this object.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This map would link full-text tables to the tables holding their content. It is empty
    // because no such tables are declared in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view has to be mapped to the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all 21 entity table names, tb_watch included. A table missing from this list would
    // still be written, but changes to it would never reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_chat_group_contact","tb_chat_group_devices","tb_chat_message","tb_chat_unplay","tb_course_group","tb_course_v2","tb_device_heart_record","tb_device_info","tb_device_location","tb_device_temperature_record","tb_history_remark","tb_home_contact","tb_juhuo_device","t_lesson","tb_local_message","tb_owned_devices","tb_sos_number","tb_user","tb_voice_remind","tb_white_contact","tb_watch");
  }

  // Called during RoomDatabase initialisation with the builder's configuration. It wraps the
  // schema callbacks below in a RoomOpenHelper and lets the configured factory build the real
  // SQLite helper, which opens the file only when a database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 3. When a stored file has a lower version, RoomOpenHelper looks for
    // migrations in the configuration. If none covers the gap and destructive fallback is allowed,
    // dropAllTables and then createAllTables run instead, and all data is lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Creates every table and index for a new file, and again after dropAllTables. IF NOT EXISTS
      // on every statement means tables already present are left alone rather than causing an
      // error. Each column's name, type, NOT NULL flag, key position and index here must match
      // onValidateSchema exactly, or the next open is rejected.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // openid is the primary key and NOT NULL, so a row without it cannot be stored and a
        // second row with the same openid conflicts. imei, by contrast, is nullable in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_group_contact` (`imei` TEXT, `openid` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `avator` TEXT, `groupid` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`openid`))");
        // Keyed by imei. Every INTEGER column here except none is declared NOT NULL, so none of
        // the support and option columns can be left empty when a row is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_group_devices` (`imei` TEXT NOT NULL, `avator` TEXT, `name` TEXT, `vendor` INTEGER NOT NULL, `phone` TEXT, `groupid` TEXT, `identity` TEXT, `sex` TEXT, `model` TEXT, `supportVideoCall` INTEGER NOT NULL, `supportStep` INTEGER NOT NULL, `supportPhoto` INTEGER NOT NULL, `supportFindDevice` INTEGER NOT NULL, `supportFlow` INTEGER NOT NULL, `supportReward` INTEGER NOT NULL, `supportRecharge` INTEGER NOT NULL, `supportTemperature` INTEGER NOT NULL, `supportHeartRate` INTEGER NOT NULL, `supportWiFi` INTEGER NOT NULL, `supportTiming` INTEGER NOT NULL, `videoTime` INTEGER NOT NULL, `waitDuration` INTEGER NOT NULL, `videoId` TEXT, `opDialSwitch` INTEGER NOT NULL, `supportWhiteList` INTEGER NOT NULL, `supportFamily` INTEGER NOT NULL, `supportHealthCode` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `supportCallPhone` INTEGER NOT NULL, `supportMonitor` INTEGER NOT NULL, `supportAlarm` INTEGER NOT NULL, `supportDisturb` INTEGER NOT NULL, `supportSOS` INTEGER NOT NULL, `supportSafeArea` INTEGER NOT NULL, `supportChat` INTEGER NOT NULL, `supportBTAvoidLosing` INTEGER NOT NULL, `height` TEXT, `weight` TEXT, `birthday` TEXT, `realName` TEXT, PRIMARY KEY(`imei`))");
        // AUTOINCREMENT makes SQLite issue chatId values that are never reused, even after the
        // highest row is deleted. The last issued value is tracked in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_message` (`chatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupid` TEXT, `message_id` TEXT, `senderID` TEXT, `senderType` TEXT, `type` INTEGER NOT NULL, `content` TEXT, `duration` REAL NOT NULL, `timestamp` REAL NOT NULL, `online` INTEGER NOT NULL, `relationship` TEXT, `relationshipIndex` INTEGER NOT NULL, `timestamp_d` REAL NOT NULL, `sendState` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_unplay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupid` TEXT, `audio_url` TEXT)");
        // Parent table for tb_course_v2: cgId is the key that couCgId refers to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_course_group` (`cgId` TEXT NOT NULL, `cgName` TEXT, `cgSchool` TEXT, PRIMARY KEY(`cgId`))");
        // The foreign key cascades on both update and delete. Changing a cgId rewrites the
        // matching couCgId values, and deleting a group deletes its courses, but only while
        // foreign keys are on, which onOpen arranges. Unlike most integers in this schema,
        // couWeek, couStartNode, couNodeCount, couColor and couDeleted allow null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_course_v2` (`couId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `couName` TEXT, `couLocation` TEXT, `couTeacher` TEXT, `couWeek` INTEGER, `couStartNode` INTEGER, `couNodeCount` INTEGER, `couAllWeek` TEXT, `couColor` INTEGER, `couCgId` TEXT, `couOnlyId` TEXT, `couDeleted` INTEGER, FOREIGN KEY(`couCgId`) REFERENCES `tb_course_group`(`cgId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the child column, so cascades and lookups by couCgId do not scan the whole
        // course table. onValidateSchema expects it under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_course_v2_couCgId` ON `tb_course_v2` (`couCgId`)");
        // One heart record per imei, since imei is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_device_heart_record` (`imei` TEXT NOT NULL, `lastHeart` TEXT, `lastHeartStamp` INTEGER NOT NULL, `timeOutMillions` INTEGER NOT NULL, PRIMARY KEY(`imei`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_device_info` (`imei` TEXT NOT NULL, `openid` TEXT, `vendor` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `avator` TEXT, `groupid` TEXT, `sex` TEXT, `identity` TEXT, `model` TEXT, `accountNum` INTEGER NOT NULL, `chatGroupNum` INTEGER NOT NULL, `supportVideoCall` INTEGER NOT NULL, `supportStep` INTEGER NOT NULL, `supportPhoto` INTEGER NOT NULL, `supportFindDevice` INTEGER NOT NULL, `supportFlow` INTEGER NOT NULL, `supportReward` INTEGER NOT NULL, `supportRecharge` INTEGER NOT NULL, `supportTemperature` INTEGER NOT NULL, `supportHeartRate` INTEGER NOT NULL, `supportWiFi` INTEGER NOT NULL, `supportTiming` INTEGER NOT NULL, `videoTime` INTEGER NOT NULL, `waitDuration` INTEGER NOT NULL, `videoId` TEXT, `countTimeEndMillions` INTEGER NOT NULL, `opDialSwitch` INTEGER NOT NULL, `supportWhiteList` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `supportFamily` INTEGER NOT NULL, `supportHealthCode` INTEGER NOT NULL, `supportCallPhone` INTEGER NOT NULL, `supportMonitor` INTEGER NOT NULL, `supportAlarm` INTEGER NOT NULL, `supportDisturb` INTEGER NOT NULL, `supportSOS` INTEGER NOT NULL, `supportSafeArea` INTEGER NOT NULL, `supportChat` INTEGER NOT NULL, `supportBTAvoidLosing` INTEGER NOT NULL, `realName` TEXT, `height` TEXT, `weight` TEXT, `birthday` TEXT, `schoolInfo` TEXT, `singleGroupId` TEXT, `permissions` TEXT, `stepNum` INTEGER NOT NULL, `membersNum` INTEGER NOT NULL, `bindNo` TEXT, `bindUrl` TEXT, PRIMARY KEY(`imei`))");
        // Rows are identified by the autoincrement long_id. Uniqueness of imei is enforced
        // separately by the index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_device_location` (`long_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imei` TEXT, `id` TEXT, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `timestamp` REAL NOT NULL)");
        // Unique on imei, so at most one location row can exist per non-null imei, and inserting a
        // second one violates this index. Rows with a null imei are not limited, because SQLite
        // treats nulls as distinct in a unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_device_location_imei` ON `tb_device_location` (`imei`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_device_temperature_record` (`imei` TEXT NOT NULL, `lastTemp` TEXT, `lastTimeStamp` INTEGER NOT NULL, `timeOutMillions` INTEGER NOT NULL, PRIMARY KEY(`imei`))");
        // userId refers to tb_user.openid with cascading update and delete. Deleting a user
        // therefore deletes that user's remarks once foreign keys are enabled, and a null userId
        // is not checked against tb_user at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_history_remark` (`remarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log` REAL NOT NULL, `lat` REAL NOT NULL, `name` TEXT, `address` TEXT, `userId` TEXT, `radius` REAL NOT NULL, `deticalAddress` TEXT, `msg` TEXT, `code` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `tb_user`(`openid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Plain index on the foreign-key column, so cascades from tb_user can find the matching
        // remarks without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_history_remark_userId` ON `tb_history_remark` (`userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_home_contact` (`long_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imei` TEXT, `id` TEXT, `name` TEXT, `phone` TEXT, `number` TEXT, `type` INTEGER NOT NULL, `openid` TEXT, `time` REAL NOT NULL)");
        // Unique on the text id while long_id remains the row key. The same id cannot appear in
        // two home-contact rows, though several rows may have a null id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_home_contact_id` ON `tb_home_contact` (`id`)");
        // Keyed by imei. The three location_model and three location_interval columns are
        // independent columns, and only the intervals are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_juhuo_device` (`imei` TEXT NOT NULL, `vendor` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `avator` TEXT, `opRejectStrangeCall` INTEGER NOT NULL, `opSettingVolume` INTEGER NOT NULL, `opLocationMode` INTEGER NOT NULL, `voltage` REAL NOT NULL, `location_model1` TEXT, `location_model2` TEXT, `location_model3` TEXT, `location_interval1` INTEGER NOT NULL, `location_interval2` INTEGER NOT NULL, `location_interval3` INTEGER NOT NULL, `msg` TEXT, `code` INTEGER NOT NULL, PRIMARY KEY(`imei`))");
        // Lessons use an autoincrement ltId key. course_id is plain text with no foreign key, so
        // it is not tied to either course table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_lesson` (`ltId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `course_id` TEXT, `lesson_order` TEXT, `start_time` TEXT, `end_time` TEXT)");
        // Keyed by autoincrement long_id. message_id has no index or uniqueness constraint here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_local_message` (`long_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `type` INTEGER NOT NULL, `file_path` TEXT, `duration` REAL NOT NULL)");
        // imei is the primary key even though openid is declared first. Column order in the CREATE
        // statement does not affect schema validation, which compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_owned_devices` (`openid` TEXT, `imei` TEXT NOT NULL, `groupid` TEXT, `avator` TEXT, `vendor` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `model` TEXT, `supportVideoCall` INTEGER NOT NULL, `supportStep` INTEGER NOT NULL, `supportPhoto` INTEGER NOT NULL, `supportFindDevice` INTEGER NOT NULL, `supportFlow` INTEGER NOT NULL, `supportReward` INTEGER NOT NULL, `supportRecharge` INTEGER NOT NULL, `supportTemperature` INTEGER NOT NULL, `supportHeartRate` INTEGER NOT NULL, `supportWiFi` INTEGER NOT NULL, `supportTiming` INTEGER NOT NULL, `videoTime` INTEGER NOT NULL, `waitDuration` INTEGER NOT NULL, `videoId` TEXT, `height` TEXT, `weight` TEXT, `birthday` TEXT, `realName` TEXT, PRIMARY KEY(`imei`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_sos_number` (`long_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imei` TEXT, `phone` TEXT, `id` TEXT)");
        // Unique index on id: no two SOS rows may share the same non-null id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_sos_number_id` ON `tb_sos_number` (`id`)");
        // A second, non-unique index on imei. It speeds up per-device lookups and lets many rows
        // share one imei.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_sos_number_imei` ON `tb_sos_number` (`imei`)");
        // openid is the key and also the target of the foreign key from tb_history_remark, so
        // updates to it cascade into that table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_user` (`openid` TEXT NOT NULL, `accesstoken` TEXT, `name` TEXT, `phone` TEXT, `avator` TEXT, `groupid` TEXT, `creatorid` TEXT, `loginType` INTEGER NOT NULL, `wxName` TEXT, `wxStatus` INTEGER NOT NULL, `accountStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `id` TEXT, `email` TEXT, PRIMARY KEY(`openid`))");
        // Keyed by the text id rather than an autoincrement number. imei is nullable and indexed
        // by the statement below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_voice_remind` (`imei` TEXT, `id` TEXT NOT NULL, `voiceURL` TEXT, `duration` REAL NOT NULL, `text` TEXT, `week` TEXT, `time` TEXT, `status` INTEGER NOT NULL, `localAudioPath` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_voice_remind_imei` ON `tb_voice_remind` (`imei`)");
        // Keyed by autoincrement long_id, with both time (REAL) and type (INTEGER) declared NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_white_contact` (`long_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imei` TEXT, `id` TEXT, `name` TEXT, `phone` TEXT, `type` INTEGER NOT NULL, `avator` TEXT, `relationship_image_id` TEXT, `identity` TEXT, `openid` TEXT, `time` REAL NOT NULL, `permissions` TEXT)");
        // Unique on id, like the home-contact and SOS tables, so duplicate non-null ids are
        // rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_white_contact_id` ON `tb_white_contact` (`id`)");
        // Non-unique imei index for lookups, alongside the unique id index above.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_white_contact_imei` ON `tb_white_contact` (`imei`)");
        // Single-column table whose only content is the imei primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_watch` (`imei` TEXT NOT NULL, PRIMARY KEY(`imei`))");
        // room_master_table holds the schema identity. RoomOpenHelper reads it back from the row
        // with id 42 each time the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that row instead of failing when it already exists. The
        // hash written here must be identical to the first hash passed to RoomOpenHelper with this
        // delegate. A file carrying any other hash is treated as a different schema when opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd97784cce08f65b7651bc66349382f33')");
      }

      // Used for destructive migration. It drops all 21 entity tables, then notifies the
      // callbacks, and RoomOpenHelper follows with createAllTables, so every row in the file is
      // lost. IF EXISTS means tables absent from the old file are simply skipped.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_group_contact`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_group_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_message`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_unplay`");
        // The parent tb_course_group is dropped before its child tb_course_v2, following the
        // declaration order used everywhere in this class.
        _db.execSQL("DROP TABLE IF EXISTS `tb_course_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_course_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_device_heart_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_device_location`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_device_temperature_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_history_remark`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_home_contact`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_juhuo_device`");
        _db.execSQL("DROP TABLE IF EXISTS `t_lesson`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_local_message`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_owned_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_sos_number`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_voice_remind`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_white_contact`");
        // tb_watch is dropped last, matching its position in the other table lists.
        _db.execSQL("DROP TABLE IF EXISTS `tb_watch`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added. Each callback learns about the destructive migration only after all drops have
        // run.
        if (mCallbacks != null) {
          // The size is read once before looping, and callbacks are visited from first to last in
          // list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a newly created file, after createAllTables has built the tables. It only
      // forwards to the builder's callbacks, which therefore see the fresh, empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Skipped entirely when no callbacks were registered on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation, migration or validation has finished. This
      // is the last schema step before DAOs can query the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's mDatabase field, so base-class code that
        // reads that field sees the database as open.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's bookkeeping on this connection. It must happen before
        // queries that rely on change notification are run.
        internalInitInvalidationTracker(_db);
        // Builder callbacks receive onOpen last, once foreign keys and tracking are already in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes the triggers the library uses to keep full-text tables
      // in sync, so that migrations rewriting tables do not fire them; this schema declares no
      // full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Proves the file matches the expected layout. RoomOpenHelper calls this after migrations
      // and in some other open paths. For each table it builds the expected TableInfo, reads the
      // live one with TableInfo.read and compares the two. The first mismatch returns a failed
      // result naming that table, and RoomOpenHelper stops the open with that message. Only when
      // all 21 tables match does the method reach the success result at the end.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column map's initial capacity equals its table's column count (seven here). The
        // number only sizes the map and has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsTbChatGroupContact = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, SQL type, notNull, position in the primary key (0 when not
        // part of it) and default value, with null meaning no default. imei here is nullable and
        // outside the key, matching its plain TEXT declaration.
        _columnsTbChatGroupContact.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // openid gets true for notNull and 1 as the first primary-key column, matching TEXT NOT
        // NULL with PRIMARY KEY(openid).
        _columnsTbChatGroupContact.put("openid", new TableInfo.Column("openid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupContact.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupContact.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An INTEGER NOT NULL column becomes type INTEGER with notNull true. The same pairing is
        // used for every NOT NULL integer below.
        _columnsTbChatGroupContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table declares no foreign keys or indexes, so the expected sets are empty, and the
        // live table must have none either for the two infos to be equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatGroupContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatGroupContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatGroupContact = new TableInfo("tb_chat_group_contact", _columnsTbChatGroupContact, _foreignKeysTbChatGroupContact, _indicesTbChatGroupContact);
        // Reads the table's actual columns, foreign keys and indexes from the open file. A table
        // missing from the file yields info with no columns, which cannot equal the expected one.
        final TableInfo _existingTbChatGroupContact = TableInfo.read(_db, "tb_chat_group_contact");
        // A single difference is enough to fail, for example a column stored as TEXT where INTEGER
        // is expected, or one missing NOT NULL.
        if (!_infoTbChatGroupContact.equals(_existingTbChatGroupContact)) {
          // The message gives the table name, the entity class in parentheses, then the expected
          // and found layouts. This is what appears when the file is rejected.
          return new RoomOpenHelper.ValidationResult(false, "tb_chat_group_contact(com.lk.baselibrary.dao.ChatGroupContactInfo).\n"
                  + " Expected:\n" + _infoTbChatGroupContact + "\n"
                  + " Found:\n" + _existingTbChatGroupContact);
        }
        // Forty columns, one per entry below, keyed on imei. The deviceType column sits among the
        // support flags here but elsewhere in tb_device_info. Map order does not matter, because
        // columns are compared by name.
        final HashMap<String, TableInfo.Column> _columnsTbChatGroupDevices = new HashMap<String, TableInfo.Column>(40);
        _columnsTbChatGroupDevices.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("vendor", new TableInfo.Column("vendor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("identity", new TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportVideoCall", new TableInfo.Column("supportVideoCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportStep", new TableInfo.Column("supportStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportPhoto", new TableInfo.Column("supportPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportFindDevice", new TableInfo.Column("supportFindDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportFlow", new TableInfo.Column("supportFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportReward", new TableInfo.Column("supportReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportRecharge", new TableInfo.Column("supportRecharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportTemperature", new TableInfo.Column("supportTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportHeartRate", new TableInfo.Column("supportHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportWiFi", new TableInfo.Column("supportWiFi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportTiming", new TableInfo.Column("supportTiming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("videoTime", new TableInfo.Column("videoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("waitDuration", new TableInfo.Column("waitDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("opDialSwitch", new TableInfo.Column("opDialSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportWhiteList", new TableInfo.Column("supportWhiteList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportFamily", new TableInfo.Column("supportFamily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportHealthCode", new TableInfo.Column("supportHealthCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportCallPhone", new TableInfo.Column("supportCallPhone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportMonitor", new TableInfo.Column("supportMonitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportAlarm", new TableInfo.Column("supportAlarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportDisturb", new TableInfo.Column("supportDisturb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportSOS", new TableInfo.Column("supportSOS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportSafeArea", new TableInfo.Column("supportSafeArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportChat", new TableInfo.Column("supportChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("supportBTAvoidLosing", new TableInfo.Column("supportBTAvoidLosing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatGroupDevices.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatGroupDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatGroupDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatGroupDevices = new TableInfo("tb_chat_group_devices", _columnsTbChatGroupDevices, _foreignKeysTbChatGroupDevices, _indicesTbChatGroupDevices);
        final TableInfo _existingTbChatGroupDevices = TableInfo.read(_db, "tb_chat_group_devices");
        if (!_infoTbChatGroupDevices.equals(_existingTbChatGroupDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_chat_group_devices(com.lk.baselibrary.dao.ChatGroupDevicesInfo).\n"
                  + " Expected:\n" + _infoTbChatGroupDevices + "\n"
                  + " Found:\n" + _existingTbChatGroupDevices);
        }
        // chatId is the only primary-key column, at position 1. The validator sees it as INTEGER
        // NOT NULL, even though the CREATE statement spells it INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbChatMessage = new HashMap<String, TableInfo.Column>(14);
        _columnsTbChatMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("senderID", new TableInfo.Column("senderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("senderType", new TableInfo.Column("senderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("relationshipIndex", new TableInfo.Column("relationshipIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp_d is a separate REAL NOT NULL column from timestamp, and both must be present
        // in the file.
        _columnsTbChatMessage.put("timestamp_d", new TableInfo.Column("timestamp_d", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMessage.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatMessage = new TableInfo("tb_chat_message", _columnsTbChatMessage, _foreignKeysTbChatMessage, _indicesTbChatMessage);
        final TableInfo _existingTbChatMessage = TableInfo.read(_db, "tb_chat_message");
        if (!_infoTbChatMessage.equals(_existingTbChatMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_chat_message(com.lk.baselibrary.dao.ChatMessage).\n"
                  + " Expected:\n" + _infoTbChatMessage + "\n"
                  + " Found:\n" + _existingTbChatMessage);
        }
        // Three columns with the autoincrement id as key; groupid and audio_url are nullable.
        final HashMap<String, TableInfo.Column> _columnsTbChatUnplay = new HashMap<String, TableInfo.Column>(3);
        _columnsTbChatUnplay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatUnplay.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatUnplay.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatUnplay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatUnplay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatUnplay = new TableInfo("tb_chat_unplay", _columnsTbChatUnplay, _foreignKeysTbChatUnplay, _indicesTbChatUnplay);
        final TableInfo _existingTbChatUnplay = TableInfo.read(_db, "tb_chat_unplay");
        if (!_infoTbChatUnplay.equals(_existingTbChatUnplay)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_chat_unplay(com.lk.baselibrary.dao.ChatUnplay).\n"
                  + " Expected:\n" + _infoTbChatUnplay + "\n"
                  + " Found:\n" + _existingTbChatUnplay);
        }
        // Parent table for the course foreign key. Its only NOT NULL column is the cgId key.
        final HashMap<String, TableInfo.Column> _columnsTbCourseGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsTbCourseGroup.put("cgId", new TableInfo.Column("cgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseGroup.put("cgName", new TableInfo.Column("cgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseGroup.put("cgSchool", new TableInfo.Column("cgSchool", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCourseGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCourseGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCourseGroup = new TableInfo("tb_course_group", _columnsTbCourseGroup, _foreignKeysTbCourseGroup, _indicesTbCourseGroup);
        final TableInfo _existingTbCourseGroup = TableInfo.read(_db, "tb_course_group");
        if (!_infoTbCourseGroup.equals(_existingTbCourseGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_course_group(com.lk.baselibrary.dao.CourseGroup).\n"
                  + " Expected:\n" + _infoTbCourseGroup + "\n"
                  + " Found:\n" + _existingTbCourseGroup);
        }
        // Twelve course columns. Every one except the couId key is nullable, so notNull is false
        // even for the INTEGER columns couWeek through couDeleted.
        final HashMap<String, TableInfo.Column> _columnsTbCourseV2 = new HashMap<String, TableInfo.Column>(12);
        _columnsTbCourseV2.put("couId", new TableInfo.Column("couId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couName", new TableInfo.Column("couName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couLocation", new TableInfo.Column("couLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couTeacher", new TableInfo.Column("couTeacher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couWeek", new TableInfo.Column("couWeek", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couStartNode", new TableInfo.Column("couStartNode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couNodeCount", new TableInfo.Column("couNodeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couAllWeek", new TableInfo.Column("couAllWeek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couColor", new TableInfo.Column("couColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couCgId", new TableInfo.Column("couCgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couOnlyId", new TableInfo.Column("couOnlyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCourseV2.put("couDeleted", new TableInfo.Column("couDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike most tables so far, this one expects a foreign key, so the set holds one entry.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCourseV2 = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign-key arguments are parent table, delete action, update action, child columns and
        // parent columns. couCgId must reference tb_course_group.cgId with CASCADE for both
        // actions, or validation fails.
        _foreignKeysTbCourseV2.add(new TableInfo.ForeignKey("tb_course_group", "CASCADE", "CASCADE", Arrays.asList("couCgId"), Arrays.asList("cgId")));
        final HashSet<TableInfo.Index> _indicesTbCourseV2 = new HashSet<TableInfo.Index>(1);
        // The index must exist under exactly this name, be non-unique (false), cover couCgId and
        // sort ascending.
        _indicesTbCourseV2.add(new TableInfo.Index("index_tb_course_v2_couCgId", false, Arrays.asList("couCgId"), Arrays.asList("ASC")));
        final TableInfo _infoTbCourseV2 = new TableInfo("tb_course_v2", _columnsTbCourseV2, _foreignKeysTbCourseV2, _indicesTbCourseV2);
        final TableInfo _existingTbCourseV2 = TableInfo.read(_db, "tb_course_v2");
        if (!_infoTbCourseV2.equals(_existingTbCourseV2)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_course_v2(com.lk.baselibrary.dao.CourseV2).\n"
                  + " Expected:\n" + _infoTbCourseV2 + "\n"
                  + " Found:\n" + _existingTbCourseV2);
        }
        // Heart records: imei is the text key, with lastHeartStamp and timeOutMillions required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsTbDeviceHeartRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsTbDeviceHeartRecord.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceHeartRecord.put("lastHeart", new TableInfo.Column("lastHeart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceHeartRecord.put("lastHeartStamp", new TableInfo.Column("lastHeartStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceHeartRecord.put("timeOutMillions", new TableInfo.Column("timeOutMillions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDeviceHeartRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDeviceHeartRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbDeviceHeartRecord = new TableInfo("tb_device_heart_record", _columnsTbDeviceHeartRecord, _foreignKeysTbDeviceHeartRecord, _indicesTbDeviceHeartRecord);
        final TableInfo _existingTbDeviceHeartRecord = TableInfo.read(_db, "tb_device_heart_record");
        if (!_infoTbDeviceHeartRecord.equals(_existingTbDeviceHeartRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_device_heart_record(com.lk.baselibrary.dao.DeviceHeartRecord).\n"
                  + " Expected:\n" + _infoTbDeviceHeartRecord + "\n"
                  + " Found:\n" + _existingTbDeviceHeartRecord);
        }
        // The widest table, with 51 columns. Besides the shared device columns it adds accountNum,
        // chatGroupNum, countTimeEndMillions, stepNum and membersNum as required integers, plus
        // several nullable text fields such as permissions and bindUrl.
        final HashMap<String, TableInfo.Column> _columnsTbDeviceInfo = new HashMap<String, TableInfo.Column>(51);
        _columnsTbDeviceInfo.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("vendor", new TableInfo.Column("vendor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("identity", new TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("accountNum", new TableInfo.Column("accountNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("chatGroupNum", new TableInfo.Column("chatGroupNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportVideoCall", new TableInfo.Column("supportVideoCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportStep", new TableInfo.Column("supportStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportPhoto", new TableInfo.Column("supportPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportFindDevice", new TableInfo.Column("supportFindDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportFlow", new TableInfo.Column("supportFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportReward", new TableInfo.Column("supportReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportRecharge", new TableInfo.Column("supportRecharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportTemperature", new TableInfo.Column("supportTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportHeartRate", new TableInfo.Column("supportHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportWiFi", new TableInfo.Column("supportWiFi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportTiming", new TableInfo.Column("supportTiming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("videoTime", new TableInfo.Column("videoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("waitDuration", new TableInfo.Column("waitDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("countTimeEndMillions", new TableInfo.Column("countTimeEndMillions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("opDialSwitch", new TableInfo.Column("opDialSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportWhiteList", new TableInfo.Column("supportWhiteList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportFamily", new TableInfo.Column("supportFamily", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportHealthCode", new TableInfo.Column("supportHealthCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportCallPhone", new TableInfo.Column("supportCallPhone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportMonitor", new TableInfo.Column("supportMonitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportAlarm", new TableInfo.Column("supportAlarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportDisturb", new TableInfo.Column("supportDisturb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportSOS", new TableInfo.Column("supportSOS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportSafeArea", new TableInfo.Column("supportSafeArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportChat", new TableInfo.Column("supportChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("supportBTAvoidLosing", new TableInfo.Column("supportBTAvoidLosing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("schoolInfo", new TableInfo.Column("schoolInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("singleGroupId", new TableInfo.Column("singleGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("stepNum", new TableInfo.Column("stepNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("membersNum", new TableInfo.Column("membersNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("bindNo", new TableInfo.Column("bindNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceInfo.put("bindUrl", new TableInfo.Column("bindUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbDeviceInfo = new TableInfo("tb_device_info", _columnsTbDeviceInfo, _foreignKeysTbDeviceInfo, _indicesTbDeviceInfo);
        final TableInfo _existingTbDeviceInfo = TableInfo.read(_db, "tb_device_info");
        if (!_infoTbDeviceInfo.equals(_existingTbDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_device_info(com.lk.baselibrary.dao.DeviceInfo).\n"
                  + " Expected:\n" + _infoTbDeviceInfo + "\n"
                  + " Found:\n" + _existingTbDeviceInfo);
        }
        // Eight columns keyed on long_id; lon, lat and timestamp are REAL NOT NULL, and radius is
        // INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbDeviceLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsTbDeviceLocation.put("long_id", new TableInfo.Column("long_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceLocation.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDeviceLocation = new HashSet<TableInfo.ForeignKey>(0);
        // One expected index, the unique imei index created alongside the table.
        final HashSet<TableInfo.Index> _indicesTbDeviceLocation = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique. If the file held a non-unique index by this name,
        // validation would fail even though the name matches.
        _indicesTbDeviceLocation.add(new TableInfo.Index("index_tb_device_location_imei", true, Arrays.asList("imei"), Arrays.asList("ASC")));
        final TableInfo _infoTbDeviceLocation = new TableInfo("tb_device_location", _columnsTbDeviceLocation, _foreignKeysTbDeviceLocation, _indicesTbDeviceLocation);
        final TableInfo _existingTbDeviceLocation = TableInfo.read(_db, "tb_device_location");
        if (!_infoTbDeviceLocation.equals(_existingTbDeviceLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_device_location(com.lk.baselibrary.dao.DeviceLocation).\n"
                  + " Expected:\n" + _infoTbDeviceLocation + "\n"
                  + " Found:\n" + _existingTbDeviceLocation);
        }
        // Same shape as the heart-record table: imei key, nullable text value, then two required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsTbDeviceTemperatureRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsTbDeviceTemperatureRecord.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceTemperatureRecord.put("lastTemp", new TableInfo.Column("lastTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceTemperatureRecord.put("lastTimeStamp", new TableInfo.Column("lastTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDeviceTemperatureRecord.put("timeOutMillions", new TableInfo.Column("timeOutMillions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDeviceTemperatureRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDeviceTemperatureRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbDeviceTemperatureRecord = new TableInfo("tb_device_temperature_record", _columnsTbDeviceTemperatureRecord, _foreignKeysTbDeviceTemperatureRecord, _indicesTbDeviceTemperatureRecord);
        final TableInfo _existingTbDeviceTemperatureRecord = TableInfo.read(_db, "tb_device_temperature_record");
        if (!_infoTbDeviceTemperatureRecord.equals(_existingTbDeviceTemperatureRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_device_temperature_record(com.lk.baselibrary.dao.DeviceTemperatureRecord).\n"
                  + " Expected:\n" + _infoTbDeviceTemperatureRecord + "\n"
                  + " Found:\n" + _existingTbDeviceTemperatureRecord);
        }
        // Ten columns keyed on remarkId. The coordinates log and lat and the radius are REAL NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTbHistoryRemark = new HashMap<String, TableInfo.Column>(10);
        _columnsTbHistoryRemark.put("remarkId", new TableInfo.Column("remarkId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("log", new TableInfo.Column("log", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("deticalAddress", new TableInfo.Column("deticalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHistoryRemark.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHistoryRemark = new HashSet<TableInfo.ForeignKey>(1);
        // userId must reference tb_user.openid with CASCADE on both delete and update, matching
        // the CREATE statement.
        _foreignKeysTbHistoryRemark.add(new TableInfo.ForeignKey("tb_user", "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("openid")));
        final HashSet<TableInfo.Index> _indicesTbHistoryRemark = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index on userId, which supports the foreign key above.
        _indicesTbHistoryRemark.add(new TableInfo.Index("index_tb_history_remark_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoTbHistoryRemark = new TableInfo("tb_history_remark", _columnsTbHistoryRemark, _foreignKeysTbHistoryRemark, _indicesTbHistoryRemark);
        final TableInfo _existingTbHistoryRemark = TableInfo.read(_db, "tb_history_remark");
        if (!_infoTbHistoryRemark.equals(_existingTbHistoryRemark)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_history_remark(com.lk.baselibrary.dao.HistoryRemark).\n"
                  + " Expected:\n" + _infoTbHistoryRemark + "\n"
                  + " Found:\n" + _existingTbHistoryRemark);
        }
        // Nine columns. time is REAL NOT NULL and type is INTEGER NOT NULL; the text columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTbHomeContact = new HashMap<String, TableInfo.Column>(9);
        _columnsTbHomeContact.put("long_id", new TableInfo.Column("long_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHomeContact.put("time", new TableInfo.Column("time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHomeContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHomeContact = new HashSet<TableInfo.Index>(1);
        // Unique index on id: true in the second argument, matching CREATE UNIQUE INDEX.
        _indicesTbHomeContact.add(new TableInfo.Index("index_tb_home_contact_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTbHomeContact = new TableInfo("tb_home_contact", _columnsTbHomeContact, _foreignKeysTbHomeContact, _indicesTbHomeContact);
        final TableInfo _existingTbHomeContact = TableInfo.read(_db, "tb_home_contact");
        if (!_infoTbHomeContact.equals(_existingTbHomeContact)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_home_contact(com.lk.baselibrary.dao.HomeContactInfo).\n"
                  + " Expected:\n" + _infoTbHomeContact + "\n"
                  + " Found:\n" + _existingTbHomeContact);
        }
        // Seventeen columns keyed on imei. voltage is the only REAL column, and the three location
        // intervals are required integers.
        final HashMap<String, TableInfo.Column> _columnsTbJuhuoDevice = new HashMap<String, TableInfo.Column>(17);
        _columnsTbJuhuoDevice.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("vendor", new TableInfo.Column("vendor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("opRejectStrangeCall", new TableInfo.Column("opRejectStrangeCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("opSettingVolume", new TableInfo.Column("opSettingVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("opLocationMode", new TableInfo.Column("opLocationMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("voltage", new TableInfo.Column("voltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("location_model1", new TableInfo.Column("location_model1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("location_model2", new TableInfo.Column("location_model2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("location_model3", new TableInfo.Column("location_model3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("location_interval1", new TableInfo.Column("location_interval1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("location_interval2", new TableInfo.Column("location_interval2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("location_interval3", new TableInfo.Column("location_interval3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJuhuoDevice.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJuhuoDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbJuhuoDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbJuhuoDevice = new TableInfo("tb_juhuo_device", _columnsTbJuhuoDevice, _foreignKeysTbJuhuoDevice, _indicesTbJuhuoDevice);
        final TableInfo _existingTbJuhuoDevice = TableInfo.read(_db, "tb_juhuo_device");
        if (!_infoTbJuhuoDevice.equals(_existingTbJuhuoDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_juhuo_device(com.lk.baselibrary.dao.JuHuoDeviceInfo).\n"
                  + " Expected:\n" + _infoTbJuhuoDevice + "\n"
                  + " Found:\n" + _existingTbJuhuoDevice);
        }
        // Five columns keyed on ltId. Every other column is nullable text, including start_time
        // and end_time.
        final HashMap<String, TableInfo.Column> _columnsTLesson = new HashMap<String, TableInfo.Column>(5);
        _columnsTLesson.put("ltId", new TableInfo.Column("ltId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLesson.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLesson.put("lesson_order", new TableInfo.Column("lesson_order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLesson.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLesson.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTLesson = new TableInfo("t_lesson", _columnsTLesson, _foreignKeysTLesson, _indicesTLesson);
        final TableInfo _existingTLesson = TableInfo.read(_db, "t_lesson");
        if (!_infoTLesson.equals(_existingTLesson)) {
          return new RoomOpenHelper.ValidationResult(false, "t_lesson(com.lk.baselibrary.dao.LessonTime).\n"
                  + " Expected:\n" + _infoTLesson + "\n"
                  + " Found:\n" + _existingTLesson);
        }
        // Five columns keyed on long_id. type and duration are required, while message_id and
        // file_path may be null.
        final HashMap<String, TableInfo.Column> _columnsTbLocalMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsTbLocalMessage.put("long_id", new TableInfo.Column("long_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocalMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocalMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocalMessage.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLocalMessage.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLocalMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLocalMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLocalMessage = new TableInfo("tb_local_message", _columnsTbLocalMessage, _foreignKeysTbLocalMessage, _indicesTbLocalMessage);
        final TableInfo _existingTbLocalMessage = TableInfo.read(_db, "tb_local_message");
        if (!_infoTbLocalMessage.equals(_existingTbLocalMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_local_message(com.lk.baselibrary.dao.LocalMessage).\n"
                  + " Expected:\n" + _infoTbLocalMessage + "\n"
                  + " Found:\n" + _existingTbLocalMessage);
        }
        // Twenty-six columns. openid is listed first but is nullable and outside the key; imei
        // carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsTbOwnedDevices = new HashMap<String, TableInfo.Column>(26);
        _columnsTbOwnedDevices.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("vendor", new TableInfo.Column("vendor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportVideoCall", new TableInfo.Column("supportVideoCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportStep", new TableInfo.Column("supportStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportPhoto", new TableInfo.Column("supportPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportFindDevice", new TableInfo.Column("supportFindDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportFlow", new TableInfo.Column("supportFlow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportReward", new TableInfo.Column("supportReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportRecharge", new TableInfo.Column("supportRecharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportTemperature", new TableInfo.Column("supportTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportHeartRate", new TableInfo.Column("supportHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportWiFi", new TableInfo.Column("supportWiFi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("supportTiming", new TableInfo.Column("supportTiming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("videoTime", new TableInfo.Column("videoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("waitDuration", new TableInfo.Column("waitDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOwnedDevices.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOwnedDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbOwnedDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbOwnedDevices = new TableInfo("tb_owned_devices", _columnsTbOwnedDevices, _foreignKeysTbOwnedDevices, _indicesTbOwnedDevices);
        final TableInfo _existingTbOwnedDevices = TableInfo.read(_db, "tb_owned_devices");
        if (!_infoTbOwnedDevices.equals(_existingTbOwnedDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_owned_devices(com.lk.baselibrary.dao.OwnedDevicesInfo).\n"
                  + " Expected:\n" + _infoTbOwnedDevices + "\n"
                  + " Found:\n" + _existingTbOwnedDevices);
        }
        // Four columns keyed on long_id, with imei, phone and id nullable.
        final HashMap<String, TableInfo.Column> _columnsTbSosNumber = new HashMap<String, TableInfo.Column>(4);
        _columnsTbSosNumber.put("long_id", new TableInfo.Column("long_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSosNumber.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSosNumber.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbSosNumber.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSosNumber = new HashSet<TableInfo.ForeignKey>(0);
        // Two expected indexes, and both must be present with the right uniqueness for validation
        // to pass.
        final HashSet<TableInfo.Index> _indicesTbSosNumber = new HashSet<TableInfo.Index>(2);
        // The id index is unique (true), while the imei index on the next line is not (false).
        _indicesTbSosNumber.add(new TableInfo.Index("index_tb_sos_number_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesTbSosNumber.add(new TableInfo.Index("index_tb_sos_number_imei", false, Arrays.asList("imei"), Arrays.asList("ASC")));
        final TableInfo _infoTbSosNumber = new TableInfo("tb_sos_number", _columnsTbSosNumber, _foreignKeysTbSosNumber, _indicesTbSosNumber);
        final TableInfo _existingTbSosNumber = TableInfo.read(_db, "tb_sos_number");
        if (!_infoTbSosNumber.equals(_existingTbSosNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_sos_number(com.lk.baselibrary.dao.SosNumber).\n"
                  + " Expected:\n" + _infoTbSosNumber + "\n"
                  + " Found:\n" + _existingTbSosNumber);
        }
        // Fifteen columns keyed on openid. loginType, wxStatus, accountStatus, status and isAdmin
        // are required integers.
        final HashMap<String, TableInfo.Column> _columnsTbUser = new HashMap<String, TableInfo.Column>(15);
        _columnsTbUser.put("openid", new TableInfo.Column("openid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("accesstoken", new TableInfo.Column("accesstoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("creatorid", new TableInfo.Column("creatorid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("loginType", new TableInfo.Column("loginType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("wxName", new TableInfo.Column("wxName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("wxStatus", new TableInfo.Column("wxStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("accountStatus", new TableInfo.Column("accountStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUser = new TableInfo("tb_user", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final TableInfo _existingTbUser = TableInfo.read(_db, "tb_user");
        if (!_infoTbUser.equals(_existingTbUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_user(com.lk.baselibrary.dao.UserInfo).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // Nine columns. The text id is key position 1, and imei, listed first, is nullable.
        final HashMap<String, TableInfo.Column> _columnsTbVoiceRemind = new HashMap<String, TableInfo.Column>(9);
        _columnsTbVoiceRemind.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("voiceURL", new TableInfo.Column("voiceURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbVoiceRemind.put("localAudioPath", new TableInfo.Column("localAudioPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbVoiceRemind = new HashSet<TableInfo.ForeignKey>(0);
        // A single non-unique index on imei is expected.
        final HashSet<TableInfo.Index> _indicesTbVoiceRemind = new HashSet<TableInfo.Index>(1);
        _indicesTbVoiceRemind.add(new TableInfo.Index("index_tb_voice_remind_imei", false, Arrays.asList("imei"), Arrays.asList("ASC")));
        final TableInfo _infoTbVoiceRemind = new TableInfo("tb_voice_remind", _columnsTbVoiceRemind, _foreignKeysTbVoiceRemind, _indicesTbVoiceRemind);
        final TableInfo _existingTbVoiceRemind = TableInfo.read(_db, "tb_voice_remind");
        if (!_infoTbVoiceRemind.equals(_existingTbVoiceRemind)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_voice_remind(com.lk.baselibrary.dao.VoiceRemindInfo).\n"
                  + " Expected:\n" + _infoTbVoiceRemind + "\n"
                  + " Found:\n" + _existingTbVoiceRemind);
        }
        // Twelve columns keyed on long_id. Only type and time besides the key are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbWhiteContact = new HashMap<String, TableInfo.Column>(12);
        _columnsTbWhiteContact.put("long_id", new TableInfo.Column("long_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("avator", new TableInfo.Column("avator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("relationship_image_id", new TableInfo.Column("relationship_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("identity", new TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("time", new TableInfo.Column("time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWhiteContact.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbWhiteContact = new HashSet<TableInfo.ForeignKey>(0);
        // Two indexes: a unique one on id and a plain one on imei.
        final HashSet<TableInfo.Index> _indicesTbWhiteContact = new HashSet<TableInfo.Index>(2);
        _indicesTbWhiteContact.add(new TableInfo.Index("index_tb_white_contact_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesTbWhiteContact.add(new TableInfo.Index("index_tb_white_contact_imei", false, Arrays.asList("imei"), Arrays.asList("ASC")));
        final TableInfo _infoTbWhiteContact = new TableInfo("tb_white_contact", _columnsTbWhiteContact, _foreignKeysTbWhiteContact, _indicesTbWhiteContact);
        final TableInfo _existingTbWhiteContact = TableInfo.read(_db, "tb_white_contact");
        if (!_infoTbWhiteContact.equals(_existingTbWhiteContact)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_white_contact(com.lk.baselibrary.dao.WhiteContactInfo).\n"
                  + " Expected:\n" + _infoTbWhiteContact + "\n"
                  + " Found:\n" + _existingTbWhiteContact);
        }
        // A single column, the imei key, with no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsTbWatch = new HashMap<String, TableInfo.Column>(1);
        _columnsTbWatch.put("imei", new TableInfo.Column("imei", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbWatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbWatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbWatch = new TableInfo("tb_watch", _columnsTbWatch, _foreignKeysTbWatch, _indicesTbWatch);
        final TableInfo _existingTbWatch = TableInfo.read(_db, "tb_watch");
        if (!_infoTbWatch.equals(_existingTbWatch)) {
          // The entity name shown in this message is written in lower case as watchinfo, exactly
          // as it appears in the string.
          return new RoomOpenHelper.ValidationResult(false, "tb_watch(com.lk.baselibrary.dao.watchinfo).\n"
                  + " Expected:\n" + _infoTbWatch + "\n"
                  + " Found:\n" + _existingTbWatch);
        }
        // Reached only after all 21 tables have matched; RoomOpenHelper then lets the open
        // continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: no step has to run after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d97784cce08f65b7651bc66349382f33", "cb4fa5966026d65f1d2d3383d805e483");
    // Builds the low-level helper configuration from the builder's context and file name; a null
    // name gives an in-memory database. The callback is the RoomOpenHelper built above, so all
    // schema work passes through the delegate. The two strings handed to that helper are the
    // identity hash written into room_master_table and a second hash it also accepts when checking
    // an opened file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database configuration: the platform SQLite helper unless another
    // factory was set on the builder. The storage engine can therefore change without touching
    // this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Declares no automatic migrations. Upgrading a file stored at an older version relies on
  // migrations supplied on the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments returns a fixed-size empty list, so callers cannot add to
    // it.
    return Arrays.asList();
  }

  // Double-checked lazy creation. Once the DAO exists, the first read needs no lock. The second
  // check inside synchronized(this) stops two threads that both saw null from building two
  // instances.
  @Override
  public ChatGroupContactInfoDao getChatGroupContactInfoDao() {
    // Fast path: a non-null value read through the volatile field is already fully constructed.
    if (_chatGroupContactInfoDao != null) {
      return _chatGroupContactInfoDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, because another thread may have created the DAO between the
        // first check and acquiring the monitor.
        if(_chatGroupContactInfoDao == null) {
          _chatGroupContactInfoDao = new ChatGroupContactInfoDao_Impl(this);
        }
        // Returns from inside the synchronized block, so the value read here is the one set under
        // the lock.
        return _chatGroupContactInfoDao;
      }
    }
  }

  // Same lazy pattern for the devices DAO. The first caller pays the construction cost, and every
  // later caller reads the cached instance.
  @Override
  public ChatGroupDevicesInfoDao getChatGroupDevicesInfoDao() {
    if (_chatGroupDevicesInfoDao != null) {
      return _chatGroupDevicesInfoDao;
    } else {
      synchronized(this) {
        if(_chatGroupDevicesInfoDao == null) {
          _chatGroupDevicesInfoDao = new ChatGroupDevicesInfoDao_Impl(this);
        }
        return _chatGroupDevicesInfoDao;
      }
    }
  }

  // Returns the single ChatMessageDao_Impl for this database, creating it only the first time a
  // thread finds the field null while holding the lock.
  @Override
  public ChatMessageDao getChatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  // Lazily builds the ChatUnplayDao implementation. Concurrent first calls wait on this database's
  // monitor and then all receive the same object.
  @Override
  public ChatUnplayDao getChatUnplayDao() {
    if (_chatUnplayDao != null) {
      return _chatUnplayDao;
    } else {
      synchronized(this) {
        if(_chatUnplayDao == null) {
          _chatUnplayDao = new ChatUnplayDao_Impl(this);
        }
        return _chatUnplayDao;
      }
    }
  }

  // Creates CourseGroupDao_Impl on first use. It holds the same lock as the other getters, so it
  // cannot run at the same time as another getter's first construction.
  @Override
  public CourseGroupDao getCourseGroupDao() {
    if (_courseGroupDao != null) {
      return _courseGroupDao;
    } else {
      synchronized(this) {
        if(_courseGroupDao == null) {
          _courseGroupDao = new CourseGroupDao_Impl(this);
        }
        return _courseGroupDao;
      }
    }
  }

  // Returns the course DAO, built once. A second call, even from another thread, never triggers a
  // second construction.
  @Override
  public CourseV2Dao getCourseV2Dao() {
    if (_courseV2Dao != null) {
      return _courseV2Dao;
    } else {
      synchronized(this) {
        if(_courseV2Dao == null) {
          _courseV2Dao = new CourseV2Dao_Impl(this);
        }
        return _courseV2Dao;
      }
    }
  }

  // Lazy getter for the heart-record DAO. Before the first call the field is null, afterwards it
  // is never null.
  @Override
  public DeviceHeartRecordDao getDeviceHeartRecordDao() {
    if (_deviceHeartRecordDao != null) {
      return _deviceHeartRecordDao;
    } else {
      synchronized(this) {
        if(_deviceHeartRecordDao == null) {
          _deviceHeartRecordDao = new DeviceHeartRecordDao_Impl(this);
        }
        return _deviceHeartRecordDao;
      }
    }
  }

  // Lazily builds the DeviceInfoDao implementation bound to this database and caches it for every
  // later call.
  @Override
  public DeviceInfoDao getDeviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  // Double-checked creation of DeviceLocationDao_Impl. The unlocked read is what makes repeat
  // calls cheap.
  @Override
  public DeviceLocationDao getDeviceLocationDao() {
    if (_deviceLocationDao != null) {
      return _deviceLocationDao;
    } else {
      synchronized(this) {
        if(_deviceLocationDao == null) {
          _deviceLocationDao = new DeviceLocationDao_Impl(this);
        }
        return _deviceLocationDao;
      }
    }
  }

  // Returns the temperature-record DAO, constructing it under the lock only when the cached field
  // is still null.
  @Override
  public DeviceTemperatureRecordDao getDeviceTemperatureRecordDao() {
    if (_deviceTemperatureRecordDao != null) {
      return _deviceTemperatureRecordDao;
    } else {
      synchronized(this) {
        if(_deviceTemperatureRecordDao == null) {
          _deviceTemperatureRecordDao = new DeviceTemperatureRecordDao_Impl(this);
        }
        return _deviceTemperatureRecordDao;
      }
    }
  }

  // Lazy getter for HistoryRemarkDao. Because the cache is per database object, a second database
  // object would build its own instance.
  @Override
  public HistoryRemarkDao getHistoryRemarkDao() {
    if (_historyRemarkDao != null) {
      return _historyRemarkDao;
    } else {
      synchronized(this) {
        if(_historyRemarkDao == null) {
          _historyRemarkDao = new HistoryRemarkDao_Impl(this);
        }
        return _historyRemarkDao;
      }
    }
  }

  // Builds HomeContactInfoDao_Impl once and hands the cached instance to every later caller.
  @Override
  public HomeContactInfoDao getHomeContactInfoDao() {
    if (_homeContactInfoDao != null) {
      return _homeContactInfoDao;
    } else {
      synchronized(this) {
        if(_homeContactInfoDao == null) {
          _homeContactInfoDao = new HomeContactInfoDao_Impl(this);
        }
        return _homeContactInfoDao;
      }
    }
  }

  // Lazily creates JuHuoDeviceInfoDao_Impl, passing this database so the DAO uses its connection
  // and transactions.
  @Override
  public JuHuoDeviceInfoDao getJuHuoDeviceInfoDao() {
    if (_juHuoDeviceInfoDao != null) {
      return _juHuoDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_juHuoDeviceInfoDao == null) {
          _juHuoDeviceInfoDao = new JuHuoDeviceInfoDao_Impl(this);
        }
        return _juHuoDeviceInfoDao;
      }
    }
  }

  // Returns the lesson DAO, creating it at most once per database object through the locked
  // recheck.
  @Override
  public LessonTimeDao getLessonTimeDao() {
    if (_lessonTimeDao != null) {
      return _lessonTimeDao;
    } else {
      synchronized(this) {
        if(_lessonTimeDao == null) {
          _lessonTimeDao = new LessonTimeDao_Impl(this);
        }
        return _lessonTimeDao;
      }
    }
  }

  // Lazy getter for LocalMessageDao. Concurrent first callers serialise on this database's
  // monitor.
  @Override
  public LocalMessageDao getLocalMessageDao() {
    if (_localMessageDao != null) {
      return _localMessageDao;
    } else {
      synchronized(this) {
        if(_localMessageDao == null) {
          _localMessageDao = new LocalMessageDao_Impl(this);
        }
        return _localMessageDao;
      }
    }
  }

  // Builds OwnedDevicesInfoDao_Impl on first request; later calls return the cached instance
  // without locking.
  @Override
  public OwnedDevicesInfoDao getOwnedDevicesInfoDao() {
    if (_ownedDevicesInfoDao != null) {
      return _ownedDevicesInfoDao;
    } else {
      synchronized(this) {
        if(_ownedDevicesInfoDao == null) {
          _ownedDevicesInfoDao = new OwnedDevicesInfoDao_Impl(this);
        }
        return _ownedDevicesInfoDao;
      }
    }
  }

  // No auto-migration spec classes are needed, which matches the empty list from
  // getAutoMigrations. A new, empty, mutable set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports, so RoomDatabase
  // can match them against converters supplied on the builder. Twenty entries are added, one per
  // DAO getter; tb_watch has no DAO and so no entry.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A plain HashMap, since the order of entries has no meaning here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface, with the list taken from the implementation's static
    // getRequiredConverters, so no DAO object has to be created to answer.
    _typeConvertersMap.put(ChatGroupContactInfoDao.class, ChatGroupContactInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatGroupDevicesInfoDao.class, ChatGroupDevicesInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatUnplayDao.class, ChatUnplayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseGroupDao.class, CourseGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseV2Dao.class, CourseV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceHeartRecordDao.class, DeviceHeartRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceLocationDao.class, DeviceLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceTemperatureRecordDao.class, DeviceTemperatureRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryRemarkDao.class, HistoryRemarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeContactInfoDao.class, HomeContactInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JuHuoDeviceInfoDao.class, JuHuoDeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonTimeDao.class, LessonTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalMessageDao.class, LocalMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OwnedDevicesInfoDao.class, OwnedDevicesInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SosNumberDao.class, SosNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceRemindInfoDao.class, VoiceRemindInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WhiteContactInfoDao.class, WhiteContactInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazily builds SosNumberDao_Impl, using the same double-checked locking on this database as the
  // getters above.
  @Override
  public SosNumberDao getSosNumberDao() {
    if (_sosNumberDao != null) {
      return _sosNumberDao;
    } else {
      synchronized(this) {
        if(_sosNumberDao == null) {
          _sosNumberDao = new SosNumberDao_Impl(this);
        }
        return _sosNumberDao;
      }
    }
  }

  // Returns the single UserInfoDao for this database, constructing it under the lock on first use.
  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // Lazy getter for the voice-remind DAO. After the first call it returns without synchronisation.
  @Override
  public VoiceRemindInfoDao getVoiceRemindInfoDao() {
    if (_voiceRemindInfoDao != null) {
      return _voiceRemindInfoDao;
    } else {
      synchronized(this) {
        if(_voiceRemindInfoDao == null) {
          _voiceRemindInfoDao = new VoiceRemindInfoDao_Impl(this);
        }
        return _voiceRemindInfoDao;
      }
    }
  }

  // Builds WhiteContactInfoDao_Impl once, and then returns that same instance to every caller and
  // every thread.
  @Override
  public WhiteContactInfoDao getWhiteContactInfoDao() {
    if (_whiteContactInfoDao != null) {
      return _whiteContactInfoDao;
    } else {
      synchronized(this) {
        if(_whiteContactInfoDao == null) {
          _whiteContactInfoDao = new WhiteContactInfoDao_Impl(this);
        }
        return _whiteContactInfoDao;
      }
    }
  }
}
