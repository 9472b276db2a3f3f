/*
 * Provides the StoredDao operations on the `stored` table of a Room database: single-row delete
 * and upsert keyed on startTime, a bulk clear, and two reactive reads. Each write runs
 * synchronously on the calling thread inside its own transaction. The reads return RxJava Singles
 * whose query runs only when subscribed, and they map cursor rows back into StoredModel through
 * its 18-argument constructor. Column order is fixed in several places at once, so the insert and
 * update bind positions, the SQL column lists and the cursor reads must stay aligned. Each
 * database method also opens a Sentry child span under whatever span is active, marks it OK or
 * INTERNAL_ERROR, and finishes it before returning or rethrowing.
 */
package app.renbevia.driver.feat.stored.logic;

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

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each statement helper is built once in the constructor and reused by every call on this
 * instance, so all DAO calls share the same compiled statements.
 */
@SuppressWarnings("unchecked")
public final class StoredDao_Impl implements StoredDao {
  /**
   * Database that every statement and query here runs against; it also supplies the transaction
   * calls that the write methods wrap around their statements.
   */
  private final RoomDatabase __db;

  /**
   * Deletes rows by matching startTime alone; delete() is its only user here.
   */
  private final EntityDeletionOrUpdateAdapter<StoredModel> __deletionAdapterOfStoredModel;

  /**
   * Pooled DELETE-all statement for clear(); each acquire must be matched by a release so the
   * compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Pairs an INSERT adapter with an UPDATE adapter: upsert() tries the insert first and runs the
   * update only when the insert fails on a unique-constraint conflict.
   */
  private final EntityUpsertionAdapter<StoredModel> __upsertionAdapterOfStoredModel;

  /**
   * The three helpers compile their SQL from createQuery when first acquired against __db, not
   * here, so building this object touches no tables.
   */
  public StoredDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfStoredModel = new EntityDeletionOrUpdateAdapter<StoredModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        // startTime is the only value bound, so the delete removes whichever row shares the
        // entity's startTime and ignores all other fields; an entity whose startTime is not in the
        // table deletes nothing and raises no error.
        statement.bindLong(1, entity.getStartTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `stored` WHERE `startTime` = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row goes, whether or not isSync is set.
        final String _query = "DELETE FROM stored";
        return _query;
      }
    };
    // The first adapter is the insert half of the upsert and the second is the update half; both
    // bind the same 18 values in the same order, and the update adds one more value for its WHERE
    // clause.
    this.__upsertionAdapterOfStoredModel = new EntityUpsertionAdapter<StoredModel>(new EntityInsertionAdapter<StoredModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        // Bind positions 1 to 18 follow the column list in the INSERT below. startTime and endTime
        // are primitive longs and are bound with no null check, while every other field is
        // nullable and becomes SQL NULL when absent.
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogDate());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(5);
        } else {
          // odometer is an Integer widened to long for bindLong; the read methods turn it back
          // into an Integer with getInt.
          statement.bindLong(5, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(6);
        } else {
          // engineHours, latitude and longitude are the only fields bound as doubles; speed and
          // totalVehicleMiles are bound as strings, as the model exposes them.
          statement.bindDouble(6, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventCode());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCalculatedLocation());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSpeed());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleNumber());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTotalVehicleMiles());
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMalfunctionAndDiagnosticCode());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getLongitude());
        }
        // The Boolean isSync is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL. The value 1 is what getAll filters on, so only models saved with true show
        // up there.
        final Integer _tmp = entity.isSync() == null ? null : (entity.isSync() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen placeholders, one per column, in the same order as the bind calls above; adding
        // a column means changing both the list and the binds.
        return "INSERT INTO `stored` (`startTime`,`endTime`,`id`,`logDate`,`odometer`,`engineHours`,`eventCode`,`manualLocation`,`calculatedLocation`,`speed`,`vehicleId`,`vehicleNumber`,`eldId`,`totalVehicleMiles`,`malfunctionAndDiagnosticCode`,`latitude`,`longitude`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<StoredModel>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        // Positions 1 to 18 repeat the insert binding exactly, so a model stores the same column
        // values whichever path the upsert takes.
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogDate());
        }
        if (entity.getOdometer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOdometer());
        }
        if (entity.getEngineHours() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getEngineHours());
        }
        if (entity.getEventCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventCode());
        }
        if (entity.getManualLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getManualLocation());
        }
        if (entity.getCalculatedLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCalculatedLocation());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSpeed());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVehicleId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleNumber());
        }
        if (entity.getEldId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEldId());
        }
        if (entity.getTotalVehicleMiles() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTotalVehicleMiles());
        }
        if (entity.getMalfunctionAndDiagnosticCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMalfunctionAndDiagnosticCode());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getLongitude());
        }
        final Integer _tmp = entity.isSync() == null ? null : (entity.isSync() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
        // Position 19 feeds the WHERE clause, so the update finds the row by the entity's own
        // startTime and rewrites all 18 columns. startTime itself is set to the value it already
        // has.
        statement.bindLong(19, entity.getStartTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches on startTime only. For example, a model with startTime 1000 overwrites whatever
        // row has startTime 1000 and leaves every other row alone.
        return "UPDATE `stored` SET `startTime` = ?,`endTime` = ?,`id` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`speed` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`malfunctionAndDiagnosticCode` = ?,`latitude` = ?,`longitude` = ?,`isSync` = ? WHERE `startTime` = ?";
      }
    });
  }

  /**
   * Removes the row whose startTime matches event, synchronously and in its own transaction.
   */
  @Override
  public void delete(final StoredModel event) {
    // Sentry.getSpan() gives the currently active span, or null when none is active. With no
    // parent, no child span is made, and every span call below is skipped by its null check.
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      // The child span uses the operation db.sql.room and names the DAO interface as its
      // description, so every call from this DAO is grouped under one label.
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.stored.logic.StoredDao");
    }
    // Fails fast if the calling thread is inside a suspending transaction, before this method
    // opens a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE once; the number of rows it removed is not
      // used.
      __deletionAdapterOfStoredModel.handle(event);
      // Reached only if handle returned normally; without it, endTransaction would roll the delete
      // back.
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(io.sentry.SpanStatus.OK);
      }
    } catch (java.lang.Exception _sentryThrowable) {
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryThrowable);
      }
      throw _sentryThrowable;
    } finally {
      // endTransaction runs on every path, committing after setTransactionSuccessful and rolling
      // back otherwise. The span is finished afterwards, so its duration includes the commit.
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Deletes every row in one transaction, reusing the shared compiled statement instead of
   * preparing a new one.
   */
  @Override
  public void clear() {
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.stored.logic.StoredDao");
    }
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released last in finally, after endTransaction, so
    // the pooled statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; clearing an empty table succeeds the same way.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(io.sentry.SpanStatus.OK);
      }
    } catch (java.lang.Exception _sentryThrowable) {
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryThrowable);
      }
      throw _sentryThrowable;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Inserts event, or replaces the existing row when the insert hits a unique-constraint conflict.
   * Both steps run in one transaction, so a failed update leaves nothing behind.
   */
  @Override
  public void upsert(final StoredModel event) {
    final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.stored.logic.StoredDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any insert failure other than a unique-constraint conflict is not turned into an update.
      // It propagates, marks the span INTERNAL_ERROR and rolls back the transaction.
      __upsertionAdapterOfStoredModel.upsert(event);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(io.sentry.SpanStatus.OK);
      }
    } catch (java.lang.Exception _sentryThrowable) {
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryThrowable);
      }
      throw _sentryThrowable;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Returns synced rows only, newest startTime first. The Single succeeds with an empty list when
   * nothing matches instead of failing.
   */
  @Override
  public Single<List<StoredModel>> getAll() {
    // Example: synced rows with startTime 300, 100 and 200, plus an unsynced row at 400, come back
    // as 300, 200, 100. The row at 400 and any row whose isSync is NULL are left out.
    final String _sql = "SELECT * FROM stored where isSync=1 order by startTime desc";
    // Takes no bind arguments. The query object comes from Room's shared pool and goes back only
    // in finalize below, so it is held for as long as the returned Single can still be subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until subscription. Each subscriber runs call() again and gets
    // a fresh list, so rows written after getAll() was called still show up.
    return RxRoom.createSingle(new Callable<List<StoredModel>>() {
      @Override
      @NonNull
      public List<StoredModel> call() throws Exception {
        // Span handling mirrors the write methods, but this read opens no transaction of its own.
        final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentryDaoSpan = null;
        if (_sentrySpan != null) {
          _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.stored.logic.StoredDao");
        }
        // Passing false means the cursor is not copied into memory, and null means no cancellation
        // signal. The live cursor is therefore closed on both the success and the failure exit
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<StoredModel> _result;
        // On failure the cursor is closed and the span finished without a status override
        try {
          try {
            // Column indices are looked up once before the loop. A missing column throws
            // IllegalArgumentException, which the inner catch records as INTERNAL_ERROR.
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
            final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
            final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
            final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
            final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
            final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
            final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
            final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            // Presized to the row count so the list does not grow while rows are added.
            _result = new ArrayList<StoredModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StoredModel _item;
              final long _tmpStartTime;
              // startTime and endTime have no null check because the model holds them as primitive
              // longs.
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              // Each nullable column is tested with isNull first, so an SQL NULL becomes a Java
              // null instead of going through getString, getInt or getDouble.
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
              final String _tmpSpeed;
              if (_cursor.isNull(_cursorIndexOfSpeed)) {
                _tmpSpeed = null;
              } else {
                _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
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
              // isSync is decoded in two steps: first the stored integer, then a Boolean where any
              // non-zero value is true, 0 is false and NULL stays null. Rows from this query
              // matched isSync=1, so their flag reads true.
              final Integer _tmpIsSync;
              if (_cursor.isNull(_cursorIndexOfIsSync)) {
                _tmpIsSync = null;
              } else {
                _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
              }
              final Boolean _tmpIsSync_1;
              if (_tmpIsSync == null) {
                _tmpIsSync_1 = null;
              } else {
                _tmpIsSync_1 = _tmpIsSync != 0;
              }
              // Arguments follow the model constructor's parameter order, which is the same order
              // as the INSERT column list.
              _item = new StoredModel(_tmpStartTime,_tmpEndTime,_tmpId,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpManualLocation,_tmpCalculatedLocation,_tmpSpeed,_tmpVehicleId,_tmpVehicleNumber,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpIsSync_1);
              _result.add(_item);
            }
          } catch (final java.lang.Exception _sentryThrowable) {
            if (_sentryDaoSpan != null) {
              _sentryDaoSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentryDaoSpan.setThrowable(_sentryThrowable);
            }
            throw _sentryThrowable;
          }
        } catch (final java.lang.Throwable _throwable) {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          throw _throwable;
        }
        // On success, the cursor is closed before the span is finished with OK, and then the list
        // becomes the Single's value.
        _cursor.close();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
      }

      // Runs only when this Callable is garbage-collected, not after each query, so one pooled
      // statement serves every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row whose id equals the argument, or fails the Single with
   * EmptyResultSetException when there is none.
   */
  @Override
  public Single<StoredModel> getById(final String id) {
    final String _sql = "SELECT * FROM stored where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because id=NULL is never true in SQL, getById(null) always ends
    // in EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The id is bound once, before the Single exists, so resubscribing repeats the lookup for that
    // same id.
    return RxRoom.createSingle(new Callable<StoredModel>() {
      @Override
      @Nullable
      public StoredModel call() throws Exception {
        final io.sentry.ISpan _sentrySpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentryDaoSpan = null;
        if (_sentrySpan != null) {
          _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.stored.logic.StoredDao");
        }
        // Same cursor handling as getAll: not copied, no cancellation signal, and closed on both
        // exits.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final StoredModel _result;
        // On failure the cursor is closed and the span finished without a status override
        try {
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "odometer");
            final int _cursorIndexOfEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "engineHours");
            final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
            final int _cursorIndexOfManualLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "manualLocation");
            final int _cursorIndexOfCalculatedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedLocation");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
            final int _cursorIndexOfEldId = CursorUtil.getColumnIndexOrThrow(_cursor, "eldId");
            final int _cursorIndexOfTotalVehicleMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVehicleMiles");
            final int _cursorIndexOfMalfunctionAndDiagnosticCode = CursorUtil.getColumnIndexOrThrow(_cursor, "malfunctionAndDiagnosticCode");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            // Only the first row is read. If several rows share the id, which one comes back is
            // not fixed, because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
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
              final String _tmpSpeed;
              if (_cursor.isNull(_cursorIndexOfSpeed)) {
                _tmpSpeed = null;
              } else {
                _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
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
              final Integer _tmpIsSync;
              if (_cursor.isNull(_cursorIndexOfIsSync)) {
                _tmpIsSync = null;
              } else {
                _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
              }
              // Unlike getAll, this query does not filter on isSync, so the decoded flag can come
              // back true, false or null.
              final Boolean _tmpIsSync_1;
              if (_tmpIsSync == null) {
                _tmpIsSync_1 = null;
              } else {
                _tmpIsSync_1 = _tmpIsSync != 0;
              }
              _result = new StoredModel(_tmpStartTime,_tmpEndTime,_tmpId,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpManualLocation,_tmpCalculatedLocation,_tmpSpeed,_tmpVehicleId,_tmpVehicleNumber,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpIsSync_1);
            } else {
              _result = null;
            }
            // An empty cursor becomes EmptyResultSetException. It is thrown inside the inner try,
            // so the span is marked INTERNAL_ERROR even though the query itself ran, and the
            // message ends with the SQL text.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (final java.lang.Exception _sentryThrowable) {
            if (_sentryDaoSpan != null) {
              _sentryDaoSpan.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
              _sentryDaoSpan.setThrowable(_sentryThrowable);
            }
            throw _sentryThrowable;
          }
        } catch (final java.lang.Throwable _throwable) {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          throw _throwable;
        }
        _cursor.close();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
      }

      // Returns the pooled query only when this Callable is collected, as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed: every column maps to a primitive, a boxed number or a String,
   * and the Boolean-to-integer mapping for isSync is written inline above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
