/*
 * Reads and writes rows of the Room `event` table as EventModel objects. It offers four
 * operations: a delete-all, an insert-or-update, a query for the newest row with isStatus = 1, and
 * a per-day query that also computes each row's start and end times. Writes run on the caller's
 * thread inside a Room transaction. Both reads return an RxJava Single whose query runs only once
 * it is subscribed. The write path binds the 34 model fields to numbered parameters in a fixed
 * column order, and the read paths map the same columns back by name into the 34-argument
 * EventModel constructor, converting notes through TypeConvertor and booleans to and from 1/0.
 * Each of the four DAO methods opens a Sentry child span under the current span when one exists,
 * then marks it OK or INTERNAL_ERROR and finishes it.
 */
package app.renbevia.driver.feat.event.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.renbevia.driver.app.TypeConvertor;

import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EventDao against one RoomDatabase. The upsert adapter pair and the shared delete
 * statement are built once in the constructor and reused by every call, so they live exactly as
 * long as this instance.
 */
public final class EventDao_Impl implements EventDao {
  /**
   * The database every statement in this class runs against; its beginTransaction and
   * endTransaction calls bracket both writes, and DBUtil.query runs both reads on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert-then-update pair used by upsert. Room first runs the insert, and when that fails on a
   * unique constraint it runs the update statement for the same entity instead.
   */
  private final EntityUpsertionAdapter<EventModel> __upsertionAdapterOfEventModel;

  /**
   * Converts notes between List<String> and a single text column. It is created here rather than
   * supplied by the database, so getRequiredConverters has nothing to list.
   */
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  /**
   * One compiled DELETE statement that clear borrows with acquire and hands back with release,
   * instead of compiling the SQL on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text; a DELETE with no WHERE clause removes
    // every row of event, so nothing needs to be bound before it runs.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event";
        return _query;
      }
    };
    // Both adapters bind the same 34 fields in the same order. The parameter numbers in each bind
    // method must line up with the column list in the matching createQuery, and the update adds a
    // 35th parameter for its WHERE clause.
    this.__upsertionAdapterOfEventModel = new EntityUpsertionAdapter<EventModel>(new EntityInsertionAdapter<EventModel>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final EventModel entity) {
        // eventTime, endTime and startTime are primitive longs on the model, so they are bound
        // with no null check; every other field binds SQL NULL when its getter returns null.
        statement.bindLong(1, entity.getEventTime());
        statement.bindLong(2, entity.getEndTime());
        if (entity.get_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.get_id());
        }
        statement.bindLong(4, entity.getStartTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLogDate());
        }
        // odometer is a nullable Integer, bound with bindLong (a widening conversion); both read
        // paths take it back with getInt.
        if (entity.getOdometer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOdometer());
        }
        // engineHours is a nullable Double, stored with bindDouble as a floating-point value and
        // read back with getDouble.
        if (entity.getEngineHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEventCode());
        }
        if (entity.getDutyStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDutyStatus());
        }
        if (entity.getEventStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEventStatus());
        }
        if (entity.getRecordOrigin() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRecordOrigin());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCalculatedLocation());
        }
        // TypeConvertor.fromList collapses the notes list into one string. A null result is stored
        // as SQL NULL in parameter 14; anything else is stored as text.
        final String _tmp = __typeConvertor.fromList(entity.getNotes());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        if (entity.getCertifiedRecordDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCertifiedRecordDate());
        }
        if (entity.getSeqId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSeqId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getVersion());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTimeDriven());
        }
        if (entity.getTimeOnDuty() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTimeOnDuty());
        }
        if (entity.getLocationSource() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLocationSource());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSpeed());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getVehicleVin());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVehicleNumber());
        }
        if (entity.getState() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getState());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getTotalVehicleMiles());
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMalfunctionAndDiagnosticCode());
        }
        // Latitude and longitude are nullable Doubles, so a missing coordinate stays NULL in the
        // row instead of becoming 0.0.
        if (entity.getLatitude() == null) {
          statement.bindNull(29);
        } else {
          statement.bindDouble(29, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getLongitude());
        }
        if (entity.getPositioning() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPositioning());
        }
        // eventDuration is a nullable Long, written with bindLong; the read paths restore it with
        // getLong only after checking for NULL.
        if (entity.getEventDuration() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getEventDuration());
        }
        // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL. This matches the != 0 test the readers use and the isStatus = 1 filter in
        // both queries.
        final Integer _tmp_1 = entity.isStatus() == null ? null : (entity.isStatus() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_1);
        }
        // isSync is encoded exactly like isStatus, so a row written with isSync false reads back
        // as false rather than null.
        final Integer _tmp_2 = entity.isSync() == null ? null : (entity.isSync() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_2);
        }
      }

      @Override
      protected String createQuery() {
        // Has 34 placeholders, one per listed column. Adding a field to EventModel means extending
        // this list, both bind methods at the same position, both readers and the constructor
        // calls.
        return "INSERT INTO `event` (`eventTime`,`endTime`,`_id`,`startTime`,`logDate`,`odometer`,`engineHours`,`eventCode`,`dutyStatus`,`eventStatus`,`recordOrigin`,`manualLocation`,`calculatedLocation`,`notes`,`certifiedRecordDate`,`seqId`,`version`,`timeDriven`,`timeOnDuty`,`locationSource`,`speed`,`vehicleVin`,`vehicleId`,`vehicleNumber`,`state`,`eldId`,`totalVehicleMiles`,`malfunctionAndDiagnosticCode`,`latitude`,`longitude`,`positioning`,`eventDuration`,`isStatus`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<EventModel>(__db) {
      // Binds parameters 1 to 34 exactly as the insert adapter does, so the update rewrites every
      // column from the entity, then adds the key for the WHERE clause.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final EventModel entity) {
        statement.bindLong(1, entity.getEventTime());
        statement.bindLong(2, entity.getEndTime());
        if (entity.get_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.get_id());
        }
        statement.bindLong(4, entity.getStartTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLogDate());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEventCode());
        }
        if (entity.getDutyStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDutyStatus());
        }
        if (entity.getEventStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEventStatus());
        }
        if (entity.getRecordOrigin() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRecordOrigin());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCalculatedLocation());
        }
        final String _tmp = __typeConvertor.fromList(entity.getNotes());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        if (entity.getCertifiedRecordDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCertifiedRecordDate());
        }
        if (entity.getSeqId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSeqId());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getVersion());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTimeDriven());
        }
        if (entity.getTimeOnDuty() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTimeOnDuty());
        }
        if (entity.getLocationSource() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLocationSource());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSpeed());
        }
        if (entity.getVehicleVin() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getVehicleVin());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVehicleNumber());
        }
        if (entity.getState() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getState());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getTotalVehicleMiles());
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMalfunctionAndDiagnosticCode());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(29);
        } else {
          statement.bindDouble(29, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(30);
        } else {
          statement.bindDouble(30, entity.getLongitude());
        }
        if (entity.getPositioning() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getPositioning());
        }
        if (entity.getEventDuration() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getEventDuration());
        }
        final Integer _tmp_1 = entity.isStatus() == null ? null : (entity.isStatus() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_1);
        }
        final Integer _tmp_2 = entity.isSync() == null ? null : (entity.isSync() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_2);
        }
        // Parameter 35 feeds WHERE eventTime = ?, so the update overwrites the row whose eventTime
        // equals this event's. For example, an event with eventTime 1000 replaces every stored
        // column of the existing 1000 row, _id included.
        statement.bindLong(35, entity.getEventTime());
      }

      @Override
      protected String createQuery() {
        // Sets eventTime as well, which leaves it unchanged because it always equals the WHERE key
        // bound at position 35.
        return "UPDATE `event` SET `eventTime` = ?,`endTime` = ?,`_id` = ?,`startTime` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`dutyStatus` = ?,`eventStatus` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`certifiedRecordDate` = ?,`seqId` = ?,`version` = ?,`timeDriven` = ?,`timeOnDuty` = ?,`locationSource` = ?,`speed` = ?,`vehicleVin` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`state` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`malfunctionAndDiagnosticCode` = ?,`latitude` = ?,`longitude` = ?,`positioning` = ?,`eventDuration` = ?,`isStatus` = ?,`isSync` = ? WHERE `eventTime` = ?";
      }
    });
  }

  @Override
  public void clear() {
    // Sentry.getSpan returns the active span or null; with null, no child span is created and
    // every span call below is skipped by its null check.
    final ISpan _transactionSpan = Sentry.getSpan();
    // The operation name db.sql.room and the DAO interface name as description are the same in all
    // four methods, so their spans group together.
    final ISpan _dbSpan = _transactionSpan != null ? _transactionSpan.startChild("db.sql.room", "app.renbevia.driver.feat.event.logic.EventDao") : null;
    // Room throws here if the thread is inside a suspending transaction, where a blocking write
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the finally block, after
    // the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // The transaction makes the delete all-or-nothing: it commits at endTransaction only if
    // setTransactionSuccessful ran first, otherwise it rolls back.
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored, so clearing an already empty table
      // completes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _dbSpan.setThrowable(_ex);
      }
      // Rethrown unchanged after it is recorded on the span, so callers still see the original
      // database failure.
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_dbSpan != null) {
        _dbSpan.finish();
      }
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void upsert(final EventModel event) {
    final ISpan _transactionSpan = Sentry.getSpan();
    final ISpan _dbSpan = _transactionSpan != null ? _transactionSpan.startChild("db.sql.room", "app.renbevia.driver.feat.event.logic.EventDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Room's upsert adapter catches a constraint failure only when it concerns a unique
      // constraint and then runs the update; any other exception escapes to the catch below.
      __upsertionAdapterOfEventModel.upsert(event);
      __db.setTransactionSuccessful();
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception _ex) {
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _dbSpan.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // Runs on every path. If setTransactionSuccessful was not reached, the insert or update just
      // attempted is rolled back.
      __db.endTransaction();
      if (_dbSpan != null) {
        _dbSpan.finish();
      }
    }
  }

  @Override
  public Single<EventModel> getEvent() {
    // isStatus = 1 matches rows stored as true; rows holding 0 or NULL are ignored, and DESC with
    // LIMIT 1 keeps only the latest eventTime.
    final String _sql = "SELECT * from event where isStatus = 1 ORDER BY eventTime desc limit 1";
    // The pooled query object is taken once per getEvent call, not per subscription. It has zero
    // parameters, so each subscription reruns the identical SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle defers the Callable until subscription, so the read happens on whatever
    // scheduler subscribes, not when getEvent returns.
    return RxRoom.createSingle(new Callable<EventModel>() {
      @Override
      @Nullable
      public EventModel call() throws Exception {
        // Looked up when the Callable runs, so the span attaches to whatever span is active at
        // subscription time.
        final ISpan _rxTransactionSpan = Sentry.getSpan();
        final ISpan _rxDbSpan = _rxTransactionSpan != null ? _rxTransactionSpan.startChild("db.sql.room", "app.renbevia.driver.feat.event.logic.EventDao") : null;
        // Runs the query outside a transaction with no cancellation signal. The resulting cursor
        // is closed in finally on success, on empty results and on failure.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read. A missing column
          // throws IllegalArgumentException, which the catch records on the span.
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final EventModel _result;
          // moveToFirst reads only the first row, which LIMIT 1 makes the only one; false means no
          // row matched, leading to the null branch below.
          if (_cursor.moveToFirst()) {
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmp_id;
            // Nullable text columns are checked with isNull first, so NULL becomes a Java null
            // rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              // Read back as an int to fill the Integer odometer field, mirroring the bindLong
              // used on write.
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final Double _tmpEngineHours;
            if (_cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final String _tmpEventCode;
            if (_cursor.isNull(_cursorIndexOfEventCode)) {
              _tmpEventCode = null;
            } else {
              _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
            }
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
            }
            final String _tmpManualLocation;
            if (_cursor.isNull(_cursorIndexOfManualLocation)) {
              _tmpManualLocation = null;
            } else {
              _tmpManualLocation = _cursor.getString(_cursorIndexOfManualLocation);
            }
            final String _tmpCalculatedLocation;
            if (_cursor.isNull(_cursorIndexOfCalculatedLocation)) {
              _tmpCalculatedLocation = null;
            } else {
              _tmpCalculatedLocation = _cursor.getString(_cursorIndexOfCalculatedLocation);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            final List<String> _tmpNotes;
            // fromString receives the raw text, or null when the column is NULL; whatever it
            // returns for either case becomes the model's notes list.
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              _tmpSeqId = _cursor.getString(_cursorIndexOfSeqId);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
            }
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final String _tmpTotalVehicleMiles;
            if (_cursor.isNull(_cursorIndexOfTotalVehicleMiles)) {
              _tmpTotalVehicleMiles = null;
            } else {
              _tmpTotalVehicleMiles = _cursor.getString(_cursorIndexOfTotalVehicleMiles);
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            // Rebuilds the nullable Boolean: NULL gives null, 0 gives false, and any other integer
            // gives true, so a stored 2 would read as true.
            final Boolean _tmpIsStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_1 == null) {
              _tmpIsStatus = null;
            } else {
              _tmpIsStatus = _tmp_1 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_2 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_2 != 0;
            }
            // Argument order must match EventModel's constructor; it follows the same column order
            // as the insert statement.
            _result = new EventModel(_tmpEventTime,_tmpEndTime,_tmp_id,_tmpStartTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpCertifiedRecordDate,_tmpSeqId,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpIsSync);
          } else {
            _result = null;
          }
          // A null result comes only from the empty-cursor branch. Throwing here routes it through
          // the catch, so the span is marked INTERNAL_ERROR and the Single errors.
          if (_result != null) {
            if (_rxDbSpan != null) {
              _rxDbSpan.setStatus(SpanStatus.OK);
            }
            return _result;
          } else {
            // The message carries the SQL text, so the error names the query that found nothing.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } catch (Exception _ex) {
          if (_rxDbSpan != null) {
            _rxDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _rxDbSpan.setThrowable(_ex);
          }
          // Rethrown so that RxRoom delivers it as the Single's onError.
          throw _ex;
        } finally {
          _cursor.close();
          if (_rxDbSpan != null) {
            _rxDbSpan.finish();
          }
        }
      }

      // The pooled query goes back only when this Callable is garbage-collected. The same Single
      // may be subscribed more than once, and every subscription runs with this one statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EventModel>> getByDate(final String logDate) {
    // Example with rows at eventTime 100 (earlier day, isStatus 1), 200 (day D, isStatus 1), 300
    // (day D, isStatus 0) and 400 (next day, isStatus 1), queried for D. The first branch gives
    // 200 and 300, both with endTime 400, because 300 is not an isStatus = 1 successor. The second
    // branch gives 100 with endTime 200. The union ordered by eventTime is 100, 200, 300.
    final String _sql = "SELECT *, e1.eventTime AS startTime, (SELECT e3.eventTime FROM event e3 WHERE e3.eventTime > e1.eventTime AND e3.isStatus = 1 ORDER BY eventTime limit 1) AS endTime FROM event e1 WHERE e1.logDate = ? \n"
            + "UNION \n"
            + "SELECT * FROM ( SELECT *,  e2.eventTime AS startTime, (SELECT e3.eventTime FROM event e3 WHERE e3.eventTime > e2.eventTime AND e3.isStatus = 1 ORDER BY eventTime LIMIT 1) AS endTime  FROM event e2 WHERE date(e2.logDate) < date(?) AND e2.isStatus = 1 ORDER BY eventTime DESC LIMIT 1 ) \n"
            + "ORDER BY eventTime ;";
    // Has two placeholders, both bound to logDate. The earlier-day SELECT sits inside a subquery
    // because SQLite allows ORDER BY and LIMIT only once, at the end of a compound UNION; the
    // wrapper lets that branch keep its own DESC LIMIT 1. UNION also drops result rows identical
    // in every column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null logDate binds NULL to both placeholders. Equality with NULL and a comparison against
    // date(NULL) are never true, so neither branch matches and the list comes back empty.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // The second copy feeds date(?). SQLite's date() reduces both sides to a calendar day and
    // returns NULL for text it cannot parse, so such rows drop out of that branch, while the first
    // branch compares logDate as exact text.
    _argIndex = 2;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // As in getEvent, the query runs only on subscription, and the logDate bound above stays fixed
    // for every subscription of this Single.
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      @NonNull
      public List<EventModel> call() throws Exception {
        final ISpan _rxTransactionSpan = Sentry.getSpan();
        final ISpan _rxDbSpan = _rxTransactionSpan != null ? _rxTransactionSpan.startChild("db.sql.room", "app.renbevia.driver.feat.event.logic.EventDao") : null;
        // Reads outside a transaction, like getEvent; the cursor is closed in finally even when
        // mapping a row throws partway through the list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
          final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
          final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfRecordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrigin");
          final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
          final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCertifiedRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "certifiedRecordDate");
          final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
          final int _cursorIndexOfTimeOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnDuty");
          final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfVehicleVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleVin");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
          final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
          final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPositioning = CursorUtil.getColumnIndexOrThrow(_cursor, "positioning");
          final int _cursorIndexOfEventDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDuration");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          // Presized to the cursor's row count. It stays empty when nothing matches, and the
          // Single then emits that empty list.
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          // Visits each result row once in SQL order, building a fresh EventModel with the same
          // null handling as getEvent.
          while (_cursor.moveToNext()) {
            final EventModel _item;
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            // Read as a primitive long with no isNull check. The endTime subquery yields NULL for
            // a row that has no later isStatus = 1 event.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpStartTime;
            // Read from the name startTime, which the SQL sets to the row's own eventTime for both
            // UNION branches.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Integer _tmpOdometer;
            if (_cursor.isNull(_cursorIndexOfOdometer)) {
              _tmpOdometer = null;
            } else {
              _tmpOdometer = _cursor.getInt(_cursorIndexOfOdometer);
            }
            final Double _tmpEngineHours;
            if (_cursor.isNull(_cursorIndexOfEngineHours)) {
              _tmpEngineHours = null;
            } else {
              _tmpEngineHours = _cursor.getDouble(_cursorIndexOfEngineHours);
            }
            final String _tmpEventCode;
            if (_cursor.isNull(_cursorIndexOfEventCode)) {
              _tmpEventCode = null;
            } else {
              _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
            }
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            final String _tmpRecordOrigin;
            if (_cursor.isNull(_cursorIndexOfRecordOrigin)) {
              _tmpRecordOrigin = null;
            } else {
              _tmpRecordOrigin = _cursor.getString(_cursorIndexOfRecordOrigin);
            }
            final String _tmpManualLocation;
            if (_cursor.isNull(_cursorIndexOfManualLocation)) {
              _tmpManualLocation = null;
            } else {
              _tmpManualLocation = _cursor.getString(_cursorIndexOfManualLocation);
            }
            final String _tmpCalculatedLocation;
            if (_cursor.isNull(_cursorIndexOfCalculatedLocation)) {
              _tmpCalculatedLocation = null;
            } else {
              _tmpCalculatedLocation = _cursor.getString(_cursorIndexOfCalculatedLocation);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotes);
            }
            final List<String> _tmpNotes;
            // Same conversion as in getEvent: the raw notes text, or null, goes through fromString
            // for every row.
            _tmpNotes = __typeConvertor.fromString(_tmp);
            final String _tmpCertifiedRecordDate;
            if (_cursor.isNull(_cursorIndexOfCertifiedRecordDate)) {
              _tmpCertifiedRecordDate = null;
            } else {
              _tmpCertifiedRecordDate = _cursor.getString(_cursorIndexOfCertifiedRecordDate);
            }
            final String _tmpSeqId;
            if (_cursor.isNull(_cursorIndexOfSeqId)) {
              _tmpSeqId = null;
            } else {
              _tmpSeqId = _cursor.getString(_cursorIndexOfSeqId);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getString(_cursorIndexOfTimeDriven);
            }
            final String _tmpTimeOnDuty;
            if (_cursor.isNull(_cursorIndexOfTimeOnDuty)) {
              _tmpTimeOnDuty = null;
            } else {
              _tmpTimeOnDuty = _cursor.getString(_cursorIndexOfTimeOnDuty);
            }
            final String _tmpLocationSource;
            if (_cursor.isNull(_cursorIndexOfLocationSource)) {
              _tmpLocationSource = null;
            } else {
              _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
            }
            final String _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            }
            final String _tmpVehicleVin;
            if (_cursor.isNull(_cursorIndexOfVehicleVin)) {
              _tmpVehicleVin = null;
            } else {
              _tmpVehicleVin = _cursor.getString(_cursorIndexOfVehicleVin);
            }
            final String _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpEldId;
            if (_cursor.isNull(_cursorIndexOfEldId)) {
              _tmpEldId = null;
            } else {
              _tmpEldId = _cursor.getString(_cursorIndexOfEldId);
            }
            final String _tmpTotalVehicleMiles;
            if (_cursor.isNull(_cursorIndexOfTotalVehicleMiles)) {
              _tmpTotalVehicleMiles = null;
            } else {
              _tmpTotalVehicleMiles = _cursor.getString(_cursorIndexOfTotalVehicleMiles);
            }
            final String _tmpMalfunctionAndDiagnosticCode;
            if (_cursor.isNull(_cursorIndexOfMalfunctionAndDiagnosticCode)) {
              _tmpMalfunctionAndDiagnosticCode = null;
            } else {
              _tmpMalfunctionAndDiagnosticCode = _cursor.getString(_cursorIndexOfMalfunctionAndDiagnosticCode);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPositioning;
            if (_cursor.isNull(_cursorIndexOfPositioning)) {
              _tmpPositioning = null;
            } else {
              _tmpPositioning = _cursor.getString(_cursorIndexOfPositioning);
            }
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            final Boolean _tmpIsStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsStatus);
            }
            if (_tmp_1 == null) {
              _tmpIsStatus = null;
            } else {
              // Same Boolean rule as getEvent, applied per row: NULL gives null, 0 gives false,
              // anything else gives true.
              _tmpIsStatus = _tmp_1 != 0;
            }
            final Boolean _tmpIsSync;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp_2 == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp_2 != 0;
            }
            // Same argument order as the insert's column list and getEvent's constructor call.
            _item = new EventModel(_tmpEventTime,_tmpEndTime,_tmp_id,_tmpStartTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpCertifiedRecordDate,_tmpSeqId,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpIsSync);
            _result.add(_item);
          }
          // OK is set only after every row has been mapped, so a failure on any row marks the
          // whole query INTERNAL_ERROR instead.
          if (_rxDbSpan != null) {
            _rxDbSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _ex) {
          if (_rxDbSpan != null) {
            _rxDbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _rxDbSpan.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          _cursor.close();
          if (_rxDbSpan != null) {
            _rxDbSpan.finish();
          }
        }
      }

      // As in getEvent, the pooled query with its two bound arguments returns to the pool only
      // when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
