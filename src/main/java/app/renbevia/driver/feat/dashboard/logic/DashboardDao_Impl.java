/*
 * Reads rows from the violation, doc, event and date tables of a Room database and hands them to
 * callers as RxJava Singles, either as full lists or as one newest matching row. Each query method
 * binds its SQL once when called and returns a Single whose Callable runs the query only when
 * subscribed. The Callable opens a Sentry child span if a span is active, walks the cursor column
 * by column into the model's constructor, and closes the cursor and finishes the span on both the
 * success and the failure path. All methods share the one database handle and one TypeConvertor,
 * which turns stored string columns into List<String>. The single-row queries fail with
 * EmptyResultSetException instead of emitting null when no row matches.
 */
package app.renbevia.driver.feat.dashboard.logic;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.date.logic.DateEntity;
import app.renbevia.driver.feat.doc.logic.DocModel;
import app.renbevia.driver.feat.event.logic.EventModel;
import app.renbevia.driver.feat.violation.logic.ViolationModel;

import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DashboardDao on top of a RoomDatabase; the instance keeps no per-query state, so one
 * instance can serve every query below.
 */
public final class DashboardDao_Impl implements DashboardDao {
  /**
   * Database every query runs against through DBUtil.query; set once in the constructor and never
   * reassigned.
   */
  private final RoomDatabase __db;

  /**
   * One converter per DAO instance, shared by getAllDocs, getDoc and getEvent to turn the
   * trailers, shippingDoc and notes string columns into List<String>.
   */
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  /**
   * Only stores the database; no query runs and no statement is acquired until a query method is
   * called.
   */
  public DashboardDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every violation row, in whatever order SQLite yields them since the SQL has no ORDER
   * BY; an empty table gives an empty list, not an error.
   */
  @Override
  public Single<List<ViolationModel>> getAllViolation() {
    final String _sql = "select * from violation ";
    // The statement is acquired once per call of this method, not per subscription, so every
    // subscription to the returned Single reruns the same statement; the 0 means no bind
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the Callable until subscription; its return value becomes the Single's
    // success value and anything it throws becomes the Single's error.
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      public List<ViolationModel> call() throws Exception {
        // With no active Sentry span nothing is traced: _span stays null and every later span call
        // is guarded by a null check.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "app.renbevia.driver.feat.dashboard.logic.DashboardDao");
        } else {
          _span = null;
        }
        // Opens the cursor outside both try blocks; from here on this Callable owns the cursor and
        // closes it itself on both exit paths, since there is no finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ViolationModel> _result;
        try {
          try {
            // Columns are looked up by name once before the loop, so the table's column order does
            // not matter; a missing column throws here, before any row is read, and takes the
            // error path below.
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // Presized with the cursor's row count so adding rows does not grow the list; a count
            // of 0 simply yields an empty list.
            _result = new ArrayList<ViolationModel>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0; the
            // loop ends when it moves past the last row.
            while (_cursor.moveToNext()) {
              final ViolationModel _item;
              final String _tmpStartTime;
              // The isNull check keeps SQL NULL as Java null rather than reading it through
              // getString.
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
              }
              final String _tmpRegulation;
              if (_cursor.isNull(_cursorIndexOfRegulation)) {
                _tmpRegulation = null;
              } else {
                _tmpRegulation = _cursor.getString(_cursorIndexOfRegulation);
              }
              final String _tmpLogDate;
              if (_cursor.isNull(_cursorIndexOfLogDate)) {
                _tmpLogDate = null;
              } else {
                _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              // sync is stored as an integer and read through a nullable Integer so three states
              // survive: NULL gives null, 0 gives false, and any nonzero value, 1 or 2 alike,
              // gives true.
              final Boolean _tmpSync;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSync)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSync);
              }
              if (_tmp == null) {
                _tmpSync = null;
              } else {
                _tmpSync = _tmp != 0;
              }
              // Arguments are positional, so their order must match ViolationModel's constructor:
              // startTime, regulation, logDate, status, sync.
              _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
              _result.add(_item);
            }
          } catch (java.lang.Exception __ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(__ex);
            }
            throw __ex;
          }
        } catch (Throwable __t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw __t;
        }
        // Success path: the cursor is closed before the span is finished with OK, so the span's
        // timing includes the close.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The statement is only handed back to RoomSQLiteQuery's pool when the garbage collector
      // finalizes this Callable, so its release is not tied to the query finishing.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every doc row, unordered, with the two list columns rebuilt through the shared
   * TypeConvertor; no rows gives an empty list.
   */
  @Override
  public Single<List<DocModel>> getAllDocs() {
    final String _sql = "select * from doc";
    // No bind arguments; as with the other methods, the statement is shared by every subscription
    // to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DocModel>>() {
      @Override
      public List<DocModel> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "app.renbevia.driver.feat.dashboard.logic.DashboardDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<DocModel> _result;
        try {
          try {
            // All six doc columns must exist, or the lookup throws before any row is mapped.
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
            final int _cursorIndexOfShippingDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDoc");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            _result = new ArrayList<DocModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DocModel _item;
              final long _tmpEventTime;
              // eventTime is read straight into a primitive long with no null check, so the model
              // always gets a plain long and never null.
              _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
              final String _tmpLogDate;
              if (_cursor.isNull(_cursorIndexOfLogDate)) {
                _tmpLogDate = null;
              } else {
                _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
              }
              final String _tmpLogId;
              if (_cursor.isNull(_cursorIndexOfLogId)) {
                _tmpLogId = null;
              } else {
                _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
              }
              // trailers is stored as one string; the raw value, or null for SQL NULL, goes to
              // TypeConvertor.fromString, which builds the List<String>.
              final List<String> _tmpTrailers;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTrailers)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTrailers);
              }
              _tmpTrailers = __typeConvertor.fromString(_tmp);
              // shippingDoc goes through the same string-to-list conversion, using its own
              // temporary so the trailers value is not overwritten.
              final List<String> _tmpShippingDoc;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShippingDoc)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShippingDoc);
              }
              _tmpShippingDoc = __typeConvertor.fromString(_tmp_1);
              // Same three-state mapping as in the violation query: NULL is null, 0 is false, any
              // other integer is true.
              final Boolean _tmpSync;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSync)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
              }
              if (_tmp_2 == null) {
                _tmpSync = null;
              } else {
                _tmpSync = _tmp_2 != 0;
              }
              // Positional arguments must follow DocModel's constructor: eventTime, logDate,
              // logId, trailers, shippingDoc, sync.
              _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
              _result.add(_item);
            }
          } catch (java.lang.Exception __ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(__ex);
            }
            throw __ex;
          }
        } catch (Throwable __t) {
          // Cursor and span are cleaned up here on every failure, including a failure inside
          // fromString, before the error reaches the subscriber.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw __t;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Releases the statement only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the latest doc for one logDate: matching rows are sorted by eventTime descending and
   * cut to one, so with rows at eventTime 100 and 200 for the same date the one at 200 is emitted.
   */
  @Override
  public Single<DocModel> getDoc(final String logDate) {
    final String _sql = "SELECT * from doc where logDate=? order by eventTime desc limit 1";
    // The 1 reserves one bind slot for the logDate placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null logDate is bound as SQL NULL; because "logDate = NULL" never matches in SQL, a null
    // argument always ends in EmptyResultSetException.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // The value is bound here at call time, so every subscription to this Single queries the same
    // date.
    return RxRoom.createSingle(new Callable<DocModel>() {
      @Override
      public DocModel call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "app.renbevia.driver.feat.dashboard.logic.DashboardDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final DocModel _result;
        try {
          try {
            // All six columns are looked up even though at most one row is read, so a missing
            // column fails the query even when the table is empty.
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
            final int _cursorIndexOfShippingDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDoc");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // moveToFirst returns false when nothing matched, which leaves _result null and leads
            // to the exception below.
            if (_cursor.moveToFirst()) {
              final long _tmpEventTime;
              // Primitive long read with no null check, as in getAllDocs.
              _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
              final String _tmpLogDate;
              if (_cursor.isNull(_cursorIndexOfLogDate)) {
                _tmpLogDate = null;
              } else {
                _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
              }
              final String _tmpLogId;
              if (_cursor.isNull(_cursorIndexOfLogId)) {
                _tmpLogId = null;
              } else {
                _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
              }
              final List<String> _tmpTrailers;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTrailers)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTrailers);
              }
              // Same string-to-list conversion as in getAllDocs, sharing the DAO's single
              // converter.
              _tmpTrailers = __typeConvertor.fromString(_tmp);
              final List<String> _tmpShippingDoc;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShippingDoc)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShippingDoc);
              }
              _tmpShippingDoc = __typeConvertor.fromString(_tmp_1);
              final Boolean _tmpSync;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSync)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
              }
              // NULL stays null, 0 becomes false, anything else becomes true.
              if (_tmp_2 == null) {
                _tmpSync = null;
              } else {
                _tmpSync = _tmp_2 != 0;
              }
              // Constructor argument order matches the one used in getAllDocs.
              _result = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
            } else {
              _result = null;
            }
            // A Single cannot emit null, so no match is reported as an EmptyResultSetException
            // carrying the SQL text; subscribers must handle that error to cover a date that has
            // no doc.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (java.lang.Exception __ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(__ex);
            }
            throw __ex;
          }
        } catch (Throwable __t) {
          // Closes the cursor and finishes the span before the error, empty result included, is
          // propagated.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw __t;
        }
        // Only reached when a row was mapped, so _result is non-null here.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Pool release happens at finalization, not when the query completes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the newest event whose isStatus column equals exactly 1, ordered by eventTime; when no
   * such event exists the Single fails with EmptyResultSetException.
   */
  @Override
  public Single<EventModel> getEvent() {
    // The filter needs isStatus to be exactly 1, so rows holding 2, 0 or NULL are skipped even
    // though the mapping below would read 2 as true.
    final String _sql = "SELECT * from event where isStatus = 1 ORDER BY eventTime desc limit 1";
    // No bind arguments, so each subscription reruns the identical query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<EventModel>() {
      @Override
      public EventModel call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "app.renbevia.driver.feat.dashboard.logic.DashboardDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final EventModel _result;
        try {
          try {
            // Every event column is looked up by name before the row is read; any missing one
            // throws and goes through the error path.
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            // The id value comes from the column named "_id", unlike the date table, which uses
            // "id".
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
            if (_cursor.moveToFirst()) {
              final long _tmpEventTime;
              // eventTime, endTime and startTime are read as primitive longs with no null check,
              // while most other columns keep NULL as null.
              _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final String _tmpLogDate;
              if (_cursor.isNull(_cursorIndexOfLogDate)) {
                _tmpLogDate = null;
              } else {
                _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
              }
              // odometer is a nullable Integer and engineHours a nullable Double, so an absent
              // reading stays null instead of becoming 0.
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
              // notes is stored as one string and rebuilt into List<String> by the shared
              // converter; its raw value or null is passed on unchanged.
              final List<String> _tmpNotes;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfNotes);
              }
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
              // Latitude and longitude are nullable Doubles, so a row without coordinates yields
              // null rather than 0.0, which would be a real position.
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
              // eventDuration keeps NULL as null through a boxed Long.
              final Long _tmpEventDuration;
              if (_cursor.isNull(_cursorIndexOfEventDuration)) {
                _tmpEventDuration = null;
              } else {
                _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
              }
              // isStatus uses the same nonzero rule, but because the WHERE clause only admits rows
              // where it is 1, the value mapped here always comes out true.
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
              // isSync: NULL gives null, 0 gives false, any other integer gives true.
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
              // All arguments are positional, so their order must match EventModel's constructor
              // exactly; swapping two same-typed String columns would compile but store values in
              // the wrong fields.
              _result = new EventModel(_tmpEventTime,_tmpEndTime,_tmpId,_tmpStartTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpCertifiedRecordDate,_tmpSeqId,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpIsSync);
            } else {
              _result = null;
            }
            // An empty result turns into an error, since a Single cannot carry null.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (java.lang.Exception __ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(__ex);
            }
            throw __ex;
          }
        } catch (Throwable __t) {
          // The cursor is closed and the span finished before the error reaches the subscriber, so
          // a failing row map leaks neither.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw __t;
        }
        // Only reached with a mapped event, so _result is non-null.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The statement goes back to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row of the date table, unordered; an empty table gives an empty list.
   */
  @Override
  public Single<List<DateEntity>> getAllDates() {
    final String _sql = "select * from date";
    // No bind arguments; the one statement serves every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      public List<DateEntity> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "app.renbevia.driver.feat.dashboard.logic.DashboardDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<DateEntity> _result;
        try {
          try {
            // This table's key column is "id", not "_id" as in event.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfTimeDriven = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDriven");
            final int _cursorIndexOfCertified = CursorUtil.getColumnIndexOrThrow(_cursor, "certified");
            final int _cursorIndexOfViolation = CursorUtil.getColumnIndexOrThrow(_cursor, "violation");
            final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            final int _cursorIndexOfCoDriverUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverUsername");
            final int _cursorIndexOfCoDriverFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverFullName");
            final int _cursorIndexOfCertificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "certificationNumber");
            // Presized from the row count; 0 rows leave the list empty.
            _result = new ArrayList<DateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DateEntity _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLogDate;
              if (_cursor.isNull(_cursorIndexOfLogDate)) {
                _tmpLogDate = null;
              } else {
                _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
              }
              // timeDriven here is a nullable Long read from an integer column, with NULL kept as
              // null.
              final Long _tmpTimeDriven;
              if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
                _tmpTimeDriven = null;
              } else {
                _tmpTimeDriven = _cursor.getLong(_cursorIndexOfTimeDriven);
              }
              // certified, violation, form and sync all use the same rule: NULL gives null, 0
              // gives false, any other integer gives true, so a stored 1 becomes true.
              final Boolean _tmpCertified;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfCertified)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfCertified);
              }
              if (_tmp == null) {
                _tmpCertified = null;
              } else {
                _tmpCertified = _tmp != 0;
              }
              final Boolean _tmpViolation;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfViolation)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfViolation);
              }
              if (_tmp_1 == null) {
                _tmpViolation = null;
              } else {
                _tmpViolation = _tmp_1 != 0;
              }
              final Boolean _tmpForm;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfForm)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfForm);
              }
              if (_tmp_2 == null) {
                _tmpForm = null;
              } else {
                _tmpForm = _tmp_2 != 0;
              }
              final Boolean _tmpSync;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSync)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfSync);
              }
              if (_tmp_3 == null) {
                _tmpSync = null;
              } else {
                _tmpSync = _tmp_3 != 0;
              }
              final String _tmpCoDriverUsername;
              if (_cursor.isNull(_cursorIndexOfCoDriverUsername)) {
                _tmpCoDriverUsername = null;
              } else {
                _tmpCoDriverUsername = _cursor.getString(_cursorIndexOfCoDriverUsername);
              }
              final String _tmpCoDriverFullName;
              if (_cursor.isNull(_cursorIndexOfCoDriverFullName)) {
                _tmpCoDriverFullName = null;
              } else {
                _tmpCoDriverFullName = _cursor.getString(_cursorIndexOfCoDriverFullName);
              }
              // certificationNumber is a nullable Integer, so a row that has none gives null
              // rather than 0.
              final Integer _tmpCertificationNumber;
              if (_cursor.isNull(_cursorIndexOfCertificationNumber)) {
                _tmpCertificationNumber = null;
              } else {
                _tmpCertificationNumber = _cursor.getInt(_cursorIndexOfCertificationNumber);
              }
              // Positional arguments must match DateEntity's constructor order, which puts the
              // four booleans between timeDriven and the co-driver fields.
              _item = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,_tmpCertificationNumber);
              _result.add(_item);
            }
          } catch (java.lang.Exception __ex) {
            // Marks the span failed on any Exception thrown while mapping, then rethrows so the
            // outer handler closes the cursor.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(__ex);
            }
            throw __ex;
          }
        } catch (Throwable __t) {
          // Cleanup for every failure path before the error propagates.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw __t;
        }
        // Success path: close the cursor, then finish the span with OK, then emit the list.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Releases the statement only at finalization of this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no converters from outside; the only converter it uses is the
   * TypeConvertor it creates itself in its field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
