/*
 * Defines the SQLite schema behind AppDB, the Room hooks that open, check and clear it, and one
 * shared instance of each DAO. createOpenHelper wraps a RoomOpenHelper delegate. Its
 * createAllTables builds the five tables in a new file, its onValidateSchema checks an existing
 * file's tables against the expected shape, and its onOpen starts the invalidation tracker.
 * createInvalidationTracker lists the same five tables so that observers of them are told of
 * writes. The DAO getters build each *_Impl lazily against this database, and
 * getRequiredTypeConverters tells Room which converters each of those needs.
 */
package app.renbevia.driver.app;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.renbevia.driver.feat.dashboard.logic.DashboardDao;
import app.renbevia.driver.feat.dashboard.logic.DashboardDao_Impl;
import app.renbevia.driver.feat.date.logic.DateDao;
import app.renbevia.driver.feat.date.logic.DateDao_Impl;
import app.renbevia.driver.feat.doc.logic.DocDao;
import app.renbevia.driver.feat.doc.logic.DocDao_Impl;
import app.renbevia.driver.feat.dvir.logic.DvirDao;
import app.renbevia.driver.feat.dvir.logic.DvirDao_Impl;
import app.renbevia.driver.feat.event.logic.EventDao;
import app.renbevia.driver.feat.event.logic.EventDao_Impl;
import app.renbevia.driver.feat.offline.logic.OfflineDao;
import app.renbevia.driver.feat.offline.logic.OfflineDao_Impl;
import app.renbevia.driver.feat.refresh.logic.RefreshDao;
import app.renbevia.driver.feat.refresh.logic.RefreshDao_Impl;
import app.renbevia.driver.feat.stored.logic.StoredDao;
import app.renbevia.driver.feat.stored.logic.StoredDao_Impl;
import app.renbevia.driver.feat.violation.logic.ViolationDao;
import app.renbevia.driver.feat.violation.logic.ViolationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of AppDB, written by hand in the shape Room 2.6's compiler generates (no
 * annotation processing runs here). Room.databaseBuilder finds it by name. Tables event, doc, date,
 * violation and stored, as the *_Impl DAOs read and write them; list columns are text joined by
 * TypeConvertor, booleans are 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Each DAO field stays null until its getter first runs, and from then on holds that one
  // instance. volatile lets the getter's unlocked first read see a fully built object made by
  // another thread.
  private volatile RefreshDao _refreshDao;

  private volatile DocDao _docDao;

  private volatile DvirDao _dvirDao;

  private volatile EventDao _eventDao;

  private volatile DashboardDao _dashboardDao;

  private volatile ViolationDao _violationDao;

  private volatile OfflineDao _offlineDao;

  private volatile StoredDao _storedDao;

  private volatile DateDao _dateDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is written to the file as its user_version. AppDI registers no Migration and
    // getAutoMigrations returns none, so raising this number without adding a migration leaves
    // Room unable to open an existing version-1 file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // IF NOT EXISTS lets these statements run against a file that already holds some of the
      // tables without failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // event is keyed on eventTime alone, so two events with the same eventTime cannot both be
        // stored. Only eventTime, endTime and startTime are NOT NULL; every other column accepts
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`eventTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `_id` TEXT, `startTime` INTEGER NOT NULL, `logDate` TEXT, `odometer` INTEGER, `engineHours` REAL, `eventCode` TEXT, `dutyStatus` TEXT, `eventStatus` TEXT, `recordOrigin` TEXT, `manualLocation` TEXT, `calculatedLocation` TEXT, `notes` TEXT, `certifiedRecordDate` TEXT, `seqId` TEXT, `version` TEXT, `timeDriven` TEXT, `timeOnDuty` TEXT, `locationSource` TEXT, `speed` TEXT, `vehicleVin` TEXT, `vehicleId` TEXT, `vehicleNumber` TEXT, `state` TEXT, `eldId` TEXT, `totalVehicleMiles` TEXT, `malfunctionAndDiagnosticCode` TEXT, `latitude` REAL, `longitude` REAL, `positioning` TEXT, `eventDuration` INTEGER, `isStatus` INTEGER, `isSync` INTEGER, PRIMARY KEY(`eventTime`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `doc` (`eventTime` INTEGER NOT NULL, `logDate` TEXT, `logId` TEXT, `trailers` TEXT, `shippingDoc` TEXT, `sync` INTEGER, PRIMARY KEY(`eventTime`))");
        // date and violation are keyed on TEXT columns with no NOT NULL. SQLite lets such a key be
        // NULL, so a row with a null id or startTime is not rejected by the table, and more than
        // one such row can exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `date` (`id` TEXT, `logDate` TEXT, `timeDriven` INTEGER, `certified` INTEGER, `violation` INTEGER, `form` INTEGER, `sync` INTEGER, `coDriverUsername` TEXT, `coDriverFullName` TEXT, `certificationNumber` INTEGER, PRIMARY KEY(`id`))");
        // Here startTime is TEXT, while event and stored hold their startTime as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `violation` (`startTime` TEXT, `regulation` TEXT, `logDate` TEXT, `status` TEXT, `sync` INTEGER, PRIMARY KEY(`startTime`))");
        // stored repeats a subset of event's columns but is keyed on startTime rather than
        // eventTime, and names its id column id rather than _id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stored` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `id` TEXT, `logDate` TEXT, `odometer` INTEGER, `engineHours` REAL, `eventCode` TEXT, `manualLocation` TEXT, `calculatedLocation` TEXT, `speed` TEXT, `vehicleId` TEXT, `vehicleNumber` TEXT, `eldId` TEXT, `totalVehicleMiles` TEXT, `malfunctionAndDiagnosticCode` TEXT, `latitude` REAL, `longitude` REAL, `isSync` INTEGER, PRIMARY KEY(`startTime`))");
        // room_master_table holds one row with the schema identity hash. Room reads it back when
        // opening and compares it with the first hash passed to RoomOpenHelper below, so this
        // literal must stay equal to that argument.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE means that running createAllTables again after dropAllTables
        // overwrites the row instead of failing on the existing key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f3c2a61d94e07b5c1a2e3f4d5b6c7a8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the five data tables, not room_master_table. When Room recreates the schema,
        // createAllTables rebuilds the tables and rewrites that table's row.
        db.execSQL("DROP TABLE IF EXISTS `event`");
        db.execSQL("DROP TABLE IF EXISTS `doc`");
        db.execSQL("DROP TABLE IF EXISTS `date`");
        db.execSQL("DROP TABLE IF EXISTS `violation`");
        db.execSQL("DROP TABLE IF EXISTS `stored`");
        // mCallbacks is read once into a local so the loop walks a single list. Null means no
        // RoomDatabase.Callback was added to the builder, which is the case for the builder in
        // AppDI.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, and hands each registered
      // callback the new database.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the database object already holds this connection when the
        // tracker is initialised on it and when the callbacks run afterwards.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only before a migration. It drops the triggers Room keeps for FTS tables, and the
        // schema here declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo of each table in turn and reads the real one with
      // TableInfo.read. It returns at the first table that differs, with a message naming the
      // table, its entity class and both shapes, and Room then refuses to open the database. Only
      // when all five tables match does it reach the valid result at the end.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity 34 is event's column count. Each Column gives name, type, notNull,
        // primary-key position (1 for the single key column, 0 otherwise), default and origin, and
        // must agree with the CREATE TABLE text. For example, `eventTime` INTEGER NOT NULL with
        // PRIMARY KEY(`eventTime`) becomes type INTEGER, notNull true, position 1.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(34);
        _columnsEvent.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("odometer", new TableInfo.Column("odometer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dutyStatus", new TableInfo.Column("dutyStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("recordOrigin", new TableInfo.Column("recordOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("manualLocation", new TableInfo.Column("manualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("calculatedLocation", new TableInfo.Column("calculatedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("certifiedRecordDate", new TableInfo.Column("certifiedRecordDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("seqId", new TableInfo.Column("seqId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeDriven", new TableInfo.Column("timeDriven", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeOnDuty", new TableInfo.Column("timeOnDuty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("locationSource", new TableInfo.Column("locationSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleVin", new TableInfo.Column("vehicleVin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eldId", new TableInfo.Column("eldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("totalVehicleMiles", new TableInfo.Column("totalVehicleMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("malfunctionAndDiagnosticCode", new TableInfo.Column("malfunctionAndDiagnosticCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("positioning", new TableInfo.Column("positioning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventDuration", new TableInfo.Column("eventDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isStatus", new TableInfo.Column("isStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the expected sets are empty, and a table on
        // disk that has gained an index would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(db, "event");
        // equals compares name, columns, foreign keys and indices. One changed type, a changed
        // nullability or a missing column in event fails validation here, before the later tables
        // are checked.
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(app.renbevia.driver.feat.event.logic.EventModel).\n"
              + " Expected:\n" + _infoEvent + "\n" + " Found:\n" + _existingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsDoc = new HashMap<String, TableInfo.Column>(6);
        _columnsDoc.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("logId", new TableInfo.Column("logId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("trailers", new TableInfo.Column("trailers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("shippingDoc", new TableInfo.Column("shippingDoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoc.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoc = new TableInfo("doc", _columnsDoc, _foreignKeysDoc, _indicesDoc);
        final TableInfo _existingDoc = TableInfo.read(db, "doc");
        if (!_infoDoc.equals(_existingDoc)) {
          return new RoomOpenHelper.ValidationResult(false, "doc(app.renbevia.driver.feat.doc.logic.DocModel).\n"
              + " Expected:\n" + _infoDoc + "\n" + " Found:\n" + _existingDoc);
        }
        final HashMap<String, TableInfo.Column> _columnsDate = new HashMap<String, TableInfo.Column>(10);
        // date's id is its key yet notNull is false, which matches the CREATE TABLE giving id no
        // NOT NULL.
        _columnsDate.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("timeDriven", new TableInfo.Column("timeDriven", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("certified", new TableInfo.Column("certified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("violation", new TableInfo.Column("violation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("coDriverUsername", new TableInfo.Column("coDriverUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("coDriverFullName", new TableInfo.Column("coDriverFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDate.put("certificationNumber", new TableInfo.Column("certificationNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDate = new TableInfo("date", _columnsDate, _foreignKeysDate, _indicesDate);
        final TableInfo _existingDate = TableInfo.read(db, "date");
        if (!_infoDate.equals(_existingDate)) {
          return new RoomOpenHelper.ValidationResult(false, "date(app.renbevia.driver.feat.date.logic.DateEntity).\n"
              + " Expected:\n" + _infoDate + "\n" + " Found:\n" + _existingDate);
        }
        final HashMap<String, TableInfo.Column> _columnsViolation = new HashMap<String, TableInfo.Column>(5);
        // violation's startTime is TEXT, key position 1 and nullable, unlike the INTEGER NOT NULL
        // startTime of event and stored.
        _columnsViolation.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("regulation", new TableInfo.Column("regulation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViolation = new TableInfo("violation", _columnsViolation, _foreignKeysViolation, _indicesViolation);
        final TableInfo _existingViolation = TableInfo.read(db, "violation");
        if (!_infoViolation.equals(_existingViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "violation(app.renbevia.driver.feat.violation.logic.ViolationModel).\n"
              + " Expected:\n" + _infoViolation + "\n" + " Found:\n" + _existingViolation);
        }
        final HashMap<String, TableInfo.Column> _columnsStored = new HashMap<String, TableInfo.Column>(18);
        // stored's key is startTime, INTEGER and notNull true, matching its CREATE TABLE.
        _columnsStored.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("logDate", new TableInfo.Column("logDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("odometer", new TableInfo.Column("odometer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("engineHours", new TableInfo.Column("engineHours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("manualLocation", new TableInfo.Column("manualLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("calculatedLocation", new TableInfo.Column("calculatedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("eldId", new TableInfo.Column("eldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("totalVehicleMiles", new TableInfo.Column("totalVehicleMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("malfunctionAndDiagnosticCode", new TableInfo.Column("malfunctionAndDiagnosticCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStored.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStored = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStored = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStored = new TableInfo("stored", _columnsStored, _foreignKeysStored, _indicesStored);
        final TableInfo _existingStored = TableInfo.read(db, "stored");
        if (!_infoStored.equals(_existingStored)) {
          return new RoomOpenHelper.ValidationResult(false, "stored(app.renbevia.driver.feat.stored.logic.StoredModel).\n"
              + " Expected:\n" + _infoStored + "\n" + " Found:\n" + _existingStored);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f3c2a61d94e07b5c1a2e3f4d5b6c7a8", "3e5d7c9b1a2f4e6d8c0b9a7f5e3d1c2b");
    // config.name is the file name given to Room.databaseBuilder, which AppDI sets to app.db. The
    // callback routes the SQLite helper's create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The helper factory comes from the builder's configuration, so the SQLite layer is chosen
    // there rather than in this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. The listed names must match the
    // tables in createAllTables, since writes are reported to observers only for tables named
    // here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event","doc","date","violation","stored");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless the builder allowed main-thread
    // queries, as the builder in AppDI does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. Either every table is emptied, or, if a statement
      // throws, endTransaction runs without setTransactionSuccessful and rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `doc`");
      _db.execSQL("DELETE FROM `date`");
      _db.execSQL("DELETE FROM `violation`");
      _db.execSQL("DELETE FROM `stored`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint copies the log into the main file, and
      // its cursor is closed at once. VACUUM then shrinks the file, but it cannot run inside a
      // transaction, so it is skipped when clearAllTables was called within an outer transaction
      // that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room reads this
    // map when it initialises, to match those classes against converter instances given to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RefreshDao.class, RefreshDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocDao.class, DocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DvirDao.class, DvirDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDao.class, DashboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViolationDao.class, ViolationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDao.class, OfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoredDao.class, StoredDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateDao.class, DateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // At version 1 there are no auto-migration specs and no auto migrations, so this method and
    // getAutoMigrations both return empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read serves every call after the first, and the
  // second null check under the lock stops two racing threads from each building a
  // RefreshDao_Impl.
  @Override
  public RefreshDao refresh() {
    if (_refreshDao != null) {
      return _refreshDao;
    }
    synchronized (this) {
      if (_refreshDao == null) {
        _refreshDao = new RefreshDao_Impl(this);
      }
      return _refreshDao;
    }
  }

  // Same lazy single instance, for DocDao.
  @Override
  public DocDao doc() {
    if (_docDao != null) {
      return _docDao;
    }
    synchronized (this) {
      if (_docDao == null) {
        _docDao = new DocDao_Impl(this);
      }
      return _docDao;
    }
  }

  // Same lazy single instance, for DvirDao.
  @Override
  public DvirDao dvir() {
    if (_dvirDao != null) {
      return _dvirDao;
    }
    synchronized (this) {
      if (_dvirDao == null) {
        _dvirDao = new DvirDao_Impl(this);
      }
      return _dvirDao;
    }
  }

  // Same lazy single instance, for EventDao.
  @Override
  public EventDao event() {
    if (_eventDao != null) {
      return _eventDao;
    }
    synchronized (this) {
      if (_eventDao == null) {
        _eventDao = new EventDao_Impl(this);
      }
      return _eventDao;
    }
  }

  // Same lazy single instance, for DashboardDao, which AppDI hands to DashboardRepository.
  @Override
  public DashboardDao dashboard() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    }
    synchronized (this) {
      if (_dashboardDao == null) {
        _dashboardDao = new DashboardDao_Impl(this);
      }
      return _dashboardDao;
    }
  }

  // Same lazy single instance, for ViolationDao.
  @Override
  public ViolationDao violation() {
    if (_violationDao != null) {
      return _violationDao;
    }
    synchronized (this) {
      if (_violationDao == null) {
        _violationDao = new ViolationDao_Impl(this);
      }
      return _violationDao;
    }
  }

  // Same lazy single instance, for OfflineDao.
  @Override
  public OfflineDao offline() {
    if (_offlineDao != null) {
      return _offlineDao;
    }
    synchronized (this) {
      if (_offlineDao == null) {
        _offlineDao = new OfflineDao_Impl(this);
      }
      return _offlineDao;
    }
  }

  // unevent hands out the StoredDao held in _storedDao. AppDI passes it to StoredRepository.
  @Override
  public StoredDao unevent() {
    if (_storedDao != null) {
      return _storedDao;
    }
    synchronized (this) {
      if (_storedDao == null) {
        _storedDao = new StoredDao_Impl(this);
      }
      return _storedDao;
    }
  }

  // Same lazy single instance, for DateDao, which AppDI hands to DateRepository.
  @Override
  public DateDao date() {
    if (_dateDao != null) {
      return _dateDao;
    }
    synchronized (this) {
      if (_dateDao == null) {
        _dateDao = new DateDao_Impl(this);
      }
      return _dateDao;
    }
  }
}
