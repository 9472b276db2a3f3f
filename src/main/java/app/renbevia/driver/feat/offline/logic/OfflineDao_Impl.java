/*
 * Keeps local sync flags for four SQLite tables (event, doc, violation and stored) through a Room
 * database. Read methods return the rows whose flag is 0, and update methods set that flag to 1,
 * either for every row or only for rows that match one key. The event table is split by the
 * literal eventCode 'DR_CERT_1': one read and update family covers rows with that code, and
 * another covers rows with a different non-null code. Writes run synchronously on the calling
 * thread inside a transaction. Reads are wrapped in RxJava Singles that query only when
 * subscribed. Every operation opens an optional Sentry child span around its database work and
 * marks it OK or INTERNAL_ERROR.
 */
package app.renbevia.driver.feat.offline.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.doc.logic.DocModel;
import app.renbevia.driver.feat.event.logic.EventModel;
import app.renbevia.driver.feat.stored.logic.StoredModel;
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
 * Implements OfflineDao over one RoomDatabase. Its whole state is the database handle, nine cached
 * update statements built once in the constructor, and one converter instance. Each update method
 * acquires its statement and releases it in a finally block. Each read method acquires a pooled
 * query object when its Single is built, and that object is released only when the callable is
 * finalized.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDao_Impl implements OfflineDao {
  // Database that every statement and query runs against. It also provides the beginTransaction,
  // setTransactionSuccessful and endTransaction calls that the update methods wrap around each
  // statement.
  private final RoomDatabase __db;

  // Marks non-certification events at one eventTime. It pairs with the next field, which uses the
  // same filter without a placeholder.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedEventByEvent;

  // Marks all non-certification events at once. It is used by the no-argument saveAsSyncedEvent.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedEvent;

  // Marks doc rows that match one logDate string. It pairs with the unfiltered doc statement
  // below.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedDocByDate;

  // Marks every doc row. It has no WHERE clause and no placeholder.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedDoc;

  // Marks violation rows by their text startTime. This table has only a keyed update and no
  // all-rows variant.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedViolationByStartTime;

  // Marks every certification event. Its filter is the exact complement of the eventCode test in
  // the non-certification statements above.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncCertification;

  // Marks certification events at one eventTime. It pairs with the all-certification statement
  // above.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncCertificationByTime;

  // Marks stored rows whose startTime matches. It backs the long-argument overload of
  // saveAsSyncedStored.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedStored;

  // Backs the no-argument overload of saveAsSyncedStored. It needs a separate field because both
  // methods share one name but use different SQL.
  private final SharedSQLiteStatement __preparedStmtOfSaveAsSyncedStored_1;

  // Decodes the text columns notes, trailers and shippingDoc into List<String> while cursor rows
  // are mapped. It is created here rather than supplied by the database builder, which is why
  // getRequiredConverters returns an empty list.
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Each SharedSQLiteStatement only holds the recipe for its SQL. Room compiles the SQL on the
  // first acquire and keeps one compiled copy for reuse. If the cached copy is still held by
  // another call, a separate statement is compiled. Building all nine here fixes the SQL text for
  // the lifetime of this object.
  public OfflineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSaveAsSyncedEventByEvent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The != test excludes certification rows. Because an SQL comparison with NULL yields
        // NULL, an event whose eventCode is NULL is also left unchanged. Example: with rows
        // (1000,'X'), (1000,'DR_CERT_1') and (2000,'Y'), binding 1000 sets isSync on the first row
        // only. Several rows may share one eventTime, and every one that passes the code test is
        // updated.
        final String _query = "UPDATE event SET isSync=1 WHERE eventTime==? and eventCode !='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedEvent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses the same code filter without a time key. Every event whose eventCode is non-null
        // and not 'DR_CERT_1' is flagged in one statement, including rows that are already at
        // isSync=1.
        final String _query = "UPDATE event SET isSync=1 WHERE eventCode !='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedDocByDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder takes the logDate string, and equality is an exact text comparison, so a
        // differently formatted date matches nothing. Binding NULL makes the condition NULL for
        // every row, so a null argument updates no rows.
        final String _query = "UPDATE doc SET sync=1 WHERE logDate == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedDoc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every doc row gets sync=1. This includes rows inserted
        // after the last getNotSyncDoc read, which are marked even though they were never returned
        // by it.
        final String _query = "UPDATE doc SET sync=1";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedViolationByStartTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder is bound from a String argument, matching the String type that
        // getNotSyncViolation reads startTime as. As with the doc date, a null argument matches no
        // row.
        final String _query = "UPDATE violation SET sync=1 WHERE startTime == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncCertification = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Counterpart of the all-events update and matches only rows whose eventCode is exactly
        // 'DR_CERT_1'. Between the two statements, every row with a non-null eventCode is covered
        // by exactly one, while rows with a NULL code are touched by neither.
        final String _query = "UPDATE event SET isSync=1 WHERE eventCode ='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncCertificationByTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks only certification rows at the given eventTime, so a non-certification row with
        // the same time keeps its flag. Example: with rows (1000,'X') and (1000,'DR_CERT_1'),
        // binding 1000 flips only the second row.
        final String _query = "UPDATE event SET isSync=1 WHERE eventTime ==? and eventCode ='DR_CERT_1'";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedStored = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // stored.startTime is bound as a long and compared by equality. Every stored row with
        // exactly that start time is flagged, whatever its other columns hold.
        final String _query = "UPDATE stored SET isSync=1 WHERE startTime==? ";
        return _query;
      }
    };
    this.__preparedStmtOfSaveAsSyncedStored_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unfiltered, so every stored row gets isSync=1, including rows that are already synced.
        final String _query = "UPDATE stored SET isSync=1 ";
        return _query;
      }
    };
  }

  // Marks the non-certification event rows at one eventTime as synced, after which getNotSyncEvent
  // no longer returns them. It runs synchronously on the caller's thread. The statement is taken
  // from the shared cache, bound, executed inside a transaction and handed back in finally. Any
  // exception from the update is recorded on the span, rolled back and rethrown unchanged.
  @Override
  public void saveAsSyncedEventByEvent(final long time) {
    // getSpan returns the span active in the current scope, or null when no trace is running. The
    // child span is created only when a span is active, which is why every later span call is
    // guarded by a null check.
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      // "db.sql.room" is the operation label and the DAO interface name is the description. Spans
      // from every method of this class therefore share one description, whichever method opened
      // them.
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    // Room checks here that no suspending transaction is open for this call and throws instead of
    // continuing if one is.
    this.__db.assertNotSuspendingTransaction();
    // Returns the cached compiled statement unless another call holds it, in which case a fresh
    // one is compiled. The release in the finally block is the matching step.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedEventByEvent.acquire();
    // SQLite placeholders are numbered from 1, so index 1 binds the single ? in the eventTime
    // query.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    // Opens a transaction so the update commits as one unit. endTransaction in finally commits
    // only if setTransactionSuccessful was reached, and otherwise rolls back.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. A time that matches no rows updates nothing and is
      // still reported as success on the span.
      _stmt.executeUpdateDelete();
      // Placed after the update so that a throwing update skips it, and the finally block then
      // rolls back instead of committing.
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      // Rethrown as is, so callers see the original exception and the span keeps it as its
      // recorded throwable.
      throw _exception;
    } finally {
      // Must run on every path. Without it, the transaction begun above would stay open on this
      // thread after the method returned or threw.
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      // Hands the statement back to the shared cache so the next call can reuse the compiled SQL,
      // whether or not the update threw.
      __preparedStmtOfSaveAsSyncedEventByEvent.release(_stmt);
    }
  }

  // Marks every non-certification event as synced in one transaction. No binding is needed because
  // the statement has no placeholder. Rows with a NULL eventCode stay unmarked. It otherwise
  // follows the same span, transaction and release order as saveAsSyncedEventByEvent.
  @Override
  public void saveAsSyncedEvent() {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedEvent.acquire();
    __db.beginTransaction();
    try {
      // Rewrites every matching row, including rows already at isSync=1, so the work grows with
      // the size of the event table rather than with the number of unsynced rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncedEvent.release(_stmt);
    }
  }

  // Marks the doc rows with one logDate as synced. The string is bound unchanged, so the caller
  // must pass it in the exact format stored in the column for any row to match.
  @Override
  public void saveAsSyncedDocByDate(final String logDate) {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedDocByDate.acquire();
    int _argIndex = 1;
    // A null logDate is bound as SQL NULL rather than rejected. Since logDate == NULL is never
    // true, the call then commits successfully while changing no rows.
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncedDocByDate.release(_stmt);
    }
  }

  // Marks every doc row as synced with one unfiltered update. Afterwards getNotSyncDoc returns an
  // empty list until a row with sync=0 is written again.
  @Override
  public void saveAsSyncedDoc() {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedDoc.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncedDoc.release(_stmt);
    }
  }

  // Marks violation rows whose text startTime equals the argument. Unlike the event and stored
  // tables, this table's startTime is handled as a String both here and in getNotSyncViolation, so
  // callers pass the value exactly as that read returned it.
  @Override
  public void saveAsSyncedViolationByStartTime(final String startTime) {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedViolationByStartTime.acquire();
    int _argIndex = 1;
    // Null behaves as in saveAsSyncedDocByDate: it is bound as NULL, no row matches, and no
    // exception is raised.
    if (startTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startTime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncedViolationByStartTime.release(_stmt);
    }
  }

  // Marks every row whose eventCode is 'DR_CERT_1' as synced, so getNotSyncCertificationEvents
  // returns nothing afterwards. Non-certification events are left alone. Flagging all events
  // therefore takes both this call and saveAsSyncedEvent.
  @Override
  public void saveAsSyncCertification() {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncCertification.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncCertification.release(_stmt);
    }
  }

  // Marks the certification rows at one eventTime. Example: with rows (1000,'DR_CERT_1') and
  // (2000,'DR_CERT_1'), binding 2000 leaves the 1000 row in the result of
  // getNotSyncCertificationEvents.
  @Override
  public void saveAsSyncCertificationByTime(final long eventTime) {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncCertificationByTime.acquire();
    int _argIndex = 1;
    // The parameter is a primitive long, so there is no null branch here, unlike the String-keyed
    // methods.
    _stmt.bindLong(_argIndex, eventTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncCertificationByTime.release(_stmt);
    }
  }

  // Marks stored rows whose startTime equals the argument exactly, after which getNotSyncStored
  // omits them. The long argument cannot be null, so there is no NULL binding case.
  @Override
  public void saveAsSyncedStored(final long time) {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedStored.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncedStored.release(_stmt);
    }
  }

  // No-argument overload that flags every stored row in one transaction. It uses its own cached
  // statement, the _1 field, because its SQL differs from the keyed overload's.
  @Override
  public void saveAsSyncedStored() {
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    final ISpan _sentry_tracing_child;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
    } else {
      _sentry_tracing_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveAsSyncedStored_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tracing_child.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_tracing_child != null) {
        _sentry_tracing_child.finish();
      }
      __preparedStmtOfSaveAsSyncedStored_1.release(_stmt);
    }
  }

  // Returns unsynced non-certification events with the lowest eventTime first. Calling this method
  // reads nothing: it only fixes the SQL and takes a pooled query object. The query runs inside
  // call() when the Single is subscribed, on the subscribing thread. Each new subscription reads
  // the table again, so rows flagged in between are no longer returned.
  @Override
  public Single<List<EventModel>> getNotSyncEvent() {
    // The != test also drops rows with a NULL eventCode, as in the update statements. Rows with
    // equal eventTime values have no defined order relative to each other.
    final String _sql = "SELECT * FROM event WHERE isSync = 0 and eventCode !='DR_CERT_1' ORDER BY eventTime ASC ";
    // Takes zero bind arguments because the SQL is fully literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle wraps the callable in a Single. An exception thrown from call() reaches the
    // subscriber as onError instead of escaping to the caller of this method.
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      public List<EventModel> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        final ISpan _sentry_tracing_child;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
        } else {
          _sentry_tracing_child = null;
        }
        // Runs the query outside any explicit transaction and without a cancellation signal. The
        // false argument asks for the cursor as returned rather than a copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. If the table lacks any of
          // the named columns, this throws, and the catch below marks the span as failed before
          // rethrowing.
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          // The event id comes from a column named "_id", whereas the stored table uses "id".
          final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
          // Sized from the row count, so an empty result yields an empty list rather than null or
          // an error.
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventModel _item;
            final long _tmpEventTime;
            // The three time columns are read without a NULL check into primitive longs, so the
            // mapping relies on those columns always holding a value.
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpId;
            // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null
            // rather than whatever the cursor would report for an absent value.
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId1);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            // odometer maps to Integer and engineHours to Double, so a NULL stays null and is
            // never confused with 0.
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
            // notes is stored as one text column and expanded into a List<String> by the shared
            // TypeConvertor. The raw value, including null, is passed to the converter unchanged.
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
            // eventDuration is the only nullable long. It is read into a Long so that a missing
            // value stays distinct from 0.
            final Long _tmpEventDuration;
            if (_cursor.isNull(_cursorIndexOfEventDuration)) {
              _tmpEventDuration = null;
            } else {
              _tmpEventDuration = _cursor.getLong(_cursorIndexOfEventDuration);
            }
            // Booleans are stored as integers. NULL gives null, 0 gives false, and any other value
            // gives true, so an isStatus of 2 reads as true.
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
            // Arguments are positional and must follow EventModel's constructor order. Swapping
            // two adjacent String values here would still compile but would put data into the
            // wrong fields.
            _item = new EventModel(_tmpEventTime,_tmpEndTime,_tmpId,_tmpStartTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpCertifiedRecordDate,_tmpSeqId,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpIsSync);
            _result.add(_item);
          }
          // OK is set only after every row has been mapped, so a failure partway through leaves
          // the span marked as an error instead.
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_child.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // The cursor is closed on both paths. The list already holds values copied out of it, so
          // closing it does not affect the returned models.
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }

      // finalize runs when the callable is garbage collected, and only then does the query object
      // go back to Room's pool. Until then, every subscription to this Single reuses the same
      // _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns doc rows with sync=0. There is no ORDER BY, so the list order is whatever SQLite
  // produces, and callers should not depend on it.
  @Override
  public Single<List<DocModel>> getNotSyncDoc() {
    final String _sql = "SELECT * FROM doc WHERE sync=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DocModel>>() {
      @Override
      public List<DocModel> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        final ISpan _sentry_tracing_child;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
        } else {
          _sentry_tracing_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          // The logId column is read through a variable named for an id, and its value fills
          // DocModel's logId argument.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
          final int _cursorIndexOfShippingDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDoc");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<DocModel> _result = new ArrayList<DocModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DocModel _item;
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final String _tmpLogId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpLogId = null;
            } else {
              _tmpLogId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpTrailers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrailers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrailers);
            }
            // trailers and shippingDoc are both list values stored as text. They are expanded by
            // the same converter used for event notes.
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
            // Follows the same integer-to-Boolean rule as the event flags: NULL gives null, 0
            // gives false, and anything else gives true.
            if (_tmp_2 == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp_2 != 0;
            }
            // Positional order is eventTime, logDate, logId, trailers, shippingDoc and sync,
            // matching DocModel's constructor.
            _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
            _result.add(_item);
          }
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_child.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns violation rows with sync=0, in no defined order. Every column except sync is read as a
  // nullable String, including startTime, which is why saveAsSyncedViolationByStartTime takes a
  // String key.
  @Override
  public Single<List<ViolationModel>> getNotSyncViolation() {
    final String _sql = "SELECT * FROM violation WHERE sync = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      public List<ViolationModel> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        final ISpan _sentry_tracing_child;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
        } else {
          _sentry_tracing_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<ViolationModel> _result = new ArrayList<ViolationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ViolationModel _item;
            final String _tmpStartTime;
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
              // Any non-zero sync value reads as true, and only a stored 0 counts as unsynced for
              // the WHERE clause above.
              _tmpSync = _tmp != 0;
            }
            _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
            _result.add(_item);
          }
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_child.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns unsynced events whose eventCode is exactly 'DR_CERT_1'. The column mapping matches
  // getNotSyncEvent, but the SQL has no ORDER BY, so unlike that method the result is not sorted
  // by eventTime.
  @Override
  public Single<List<EventModel>> getNotSyncCertificationEvents() {
    final String _sql = "SELECT * FROM event WHERE isSync = 0 and eventCode ='DR_CERT_1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<EventModel>>() {
      @Override
      public List<EventModel> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        final ISpan _sentry_tracing_child;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
        } else {
          _sentry_tracing_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          // The same "_id" column as in getNotSyncEvent supplies the event id.
          final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
          final List<EventModel> _result = new ArrayList<EventModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventModel _item;
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId1);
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
            // Uses the same positional argument order as getNotSyncEvent. A change to EventModel's
            // constructor has to be applied in both places.
            _item = new EventModel(_tmpEventTime,_tmpEndTime,_tmpId,_tmpStartTime,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpDutyStatus,_tmpEventStatus,_tmpRecordOrigin,_tmpManualLocation,_tmpCalculatedLocation,_tmpNotes,_tmpCertifiedRecordDate,_tmpSeqId,_tmpVersion,_tmpTimeDriven,_tmpTimeOnDuty,_tmpLocationSource,_tmpSpeed,_tmpVehicleVin,_tmpVehicleId,_tmpVehicleNumber,_tmpState,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpPositioning,_tmpEventDuration,_tmpIsStatus,_tmpIsSync);
            _result.add(_item);
          }
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_child.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns unsynced stored rows with the lowest startTime first. Each row carries a subset of the
  // event columns plus isSync, and its id column is named "id" rather than "_id".
  @Override
  public Single<List<StoredModel>> getNotSyncStored() {
    final String _sql = "SELECT * FROM stored WHERE isSync = 0 ORDER BY startTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StoredModel>>() {
      @Override
      public List<StoredModel> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        final ISpan _sentry_tracing_child;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_child = _sentry_tracing_span.startChild("db.sql.room", "app.renbevia.driver.feat.offline.logic.OfflineDao");
        } else {
          _sentry_tracing_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final List<StoredModel> _result = new ArrayList<StoredModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StoredModel _item;
            final long _tmpStartTime;
            // startTime and endTime are read as primitive longs without NULL checks, the same
            // assumption the event mapping makes.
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
            // isSync follows the integer-to-Boolean rule used above. A NULL flag maps to null,
            // even though such a row can never satisfy isSync = 0 in the query.
            final Boolean _tmpIsSync;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            }
            if (_tmp == null) {
              _tmpIsSync = null;
            } else {
              _tmpIsSync = _tmp != 0;
            }
            // Eighteen positional arguments are passed in StoredModel's constructor order. Adding
            // a column to this table means adding both an index lookup and an argument in matching
            // positions.
            _item = new StoredModel(_tmpStartTime,_tmpEndTime,_tmpId,_tmpLogDate,_tmpOdometer,_tmpEngineHours,_tmpEventCode,_tmpManualLocation,_tmpCalculatedLocation,_tmpSpeed,_tmpVehicleId,_tmpVehicleNumber,_tmpEldId,_tmpTotalVehicleMiles,_tmpMalfunctionAndDiagnosticCode,_tmpLatitude,_tmpLongitude,_tmpIsSync);
            _result.add(_item);
          }
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_child.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_sentry_tracing_child != null) {
            _sentry_tracing_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so this DAO asks the database builder for no converter instances. Its
  // only converter is constructed directly in the __typeConvertor field.
  @NonNull
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
