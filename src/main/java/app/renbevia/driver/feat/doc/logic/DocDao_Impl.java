/*
 * Stores and reads rows of the doc table through a Room database, mapping each row to and from a
 * DocModel. The two string lists in a DocModel pass through TypeConvertor, and its nullable
 * Boolean sync flag is stored as 1, 0 or NULL. The writes, clear and upsert, run synchronously on
 * the calling thread, each inside its own transaction. The reads, getAll and getByDate, return
 * RxJava sources whose callables run the query only when subscribed. Every operation opens a
 * Sentry child span under the current span, tags it OK or INTERNAL_ERROR, and finishes it.
 */
package app.renbevia.driver.feat.doc.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocDao_Impl implements DocDao {
  // Database that every statement, adapter and transaction in this class runs against.
  private final RoomDatabase __db;

  // Compiled once and reused by every clear call, so each acquire must be matched by a release
  // before the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Inserts a DocModel and, when the insert hits a uniqueness conflict, runs the update statement
  // for that entity instead.
  private final EntityUpsertionAdapter<DocModel> __upsertionAdapterOfDocModel;

  // Converts trailers and shippingDoc between List<String> and the single text column each is
  // stored in, both when binding writes and when reading rows.
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  // Builds the reusable statements and adapters once; nothing is executed against the database
  // until a DAO method runs them.
  public DocDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM doc";
        return _query;
      }
    };
    this.__upsertionAdapterOfDocModel = new EntityUpsertionAdapter<DocModel>(new EntityInsertionAdapter<DocModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This column order fixes bind indices 1 to 6 in the bind method below.
        return "INSERT INTO `doc` (`eventTime`,`logDate`,`logId`,`trailers`,`shippingDoc`,`sync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocModel entity) {
        // eventTime is a primitive long, so it is never bound as NULL, unlike the other five
        // columns.
        statement.bindLong(1, entity.getEventTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getLogId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogId());
        }
        // A null result from the converter is stored as SQL NULL rather than as a string.
        final String _tmp = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __typeConvertor.fromList(entity.getShippingDoc());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // true binds 1, false binds 0 and null binds NULL; for example, Boolean.FALSE stores 0,
        // and the read side turns any non-zero value back into true.
        final Integer _tmp_2;
        if (entity.getSync() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DocModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Finds the existing row by eventTime, so bind index 7 repeats the entity's own eventTime,
        // while indices 1 to 6 follow the insert's order.
        return "UPDATE `doc` SET `eventTime` = ?,`logDate` = ?,`logId` = ?,`trailers` = ?,`shippingDoc` = ?,`sync` = ? WHERE `eventTime` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocModel entity) {
        statement.bindLong(1, entity.getEventTime());
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getLogId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogId());
        }
        final String _tmp = __typeConvertor.fromList(entity.getTrailers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __typeConvertor.fromList(entity.getShippingDoc());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getSync() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        // Same value as index 1, so the update rewrites the conflicting row in place rather than
        // moving it to a different eventTime.
        statement.bindLong(7, entity.getEventTime());
      }
    });
  }

  @Override
  public void clear() {
    // A child span is created only when a span is already active; with none, _span stays null and
    // every status call below is skipped.
    final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _span = _parentSpan == null ? null : _parentSpan.startChild("db.sql.room", "app.renbevia.driver.feat.doc.logic.DocDao");
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached;
    // otherwise it rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      // Rethrown after recording so callers still see the failure; the finally block still ends
      // the transaction and releases the statement.
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      // Released last, after the transaction ends, so the shared statement is free for the next
      // clear.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void upsert(@NonNull final DocModel doc) {
    final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _span = _parentSpan == null ? null : _parentSpan.startChild("db.sql.room", "app.renbevia.driver.feat.doc.logic.DocDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Both the insert attempt and any fallback update run inside this transaction, so an
      // exception before setTransactionSuccessful leaves the table unchanged.
      __upsertionAdapterOfDocModel.upsert(doc);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  @NonNull
  public Maybe<List<DocModel>> getAll() {
    final String _sql = "SELECT * FROM doc";
    // Acquired now but executed only when the Maybe is subscribed; the query takes no arguments,
    // hence 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns an ArrayList on success, so an empty table yields an empty list
    // rather than an empty Maybe.
    return Maybe.fromCallable(new Callable<List<DocModel>>() {
      @Override
      @NonNull
      public List<DocModel> call() throws Exception {
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _span = _parentSpan == null ? null : _parentSpan.startChild("db.sql.room", "app.renbevia.driver.feat.doc.logic.DocDao");
        // The query runs on whichever thread subscribes, since no scheduler is applied here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<DocModel> _result;
        try {
          try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row; a missing column throws and is handled by the catches below.
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
            final int _cursorIndexOfShippingDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDoc");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // Sized up front to the cursor's row count.
            _result = new ArrayList<DocModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              // Any non-zero integer reads as true; for example, 2 gives true, 0 gives false and
              // NULL gives null.
              _tmpSync = _tmp_2 == null ? null : _tmp_2 != 0;
              _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          // Closes the cursor and finishes the span on any failure, including ones the inner catch
          // has already tagged INTERNAL_ERROR, then rethrows.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _t;
        }
        // Success path: the cursor is closed first, then the span finishes with status OK.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is garbage-collected, so every
        // subscription to the same Maybe reuses the one bound statement.
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Single<DocModel> getByDate(@NonNull final String logDate) {
    // Selects the latest row for the date: rows are sorted by highest eventTime first, and at most
    // one is returned.
    final String _sql = "SELECT * FROM doc WHERE logDate=? order by eventTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With null bound, logDate=? compares against NULL and matches no row, so the Single would
    // fail with EmptyResultSetException.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // createSingle wraps the callable, which runs only when the Single is subscribed.
    return RxRoom.createSingle(new Callable<DocModel>() {
      @Override
      @NonNull
      public DocModel call() throws Exception {
        final io.sentry.ISpan _parentSpan = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _span = _parentSpan == null ? null : _parentSpan.startChild("db.sql.room", "app.renbevia.driver.feat.doc.logic.DocDao");
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final DocModel _result;
        try {
          try {
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
            final int _cursorIndexOfShippingDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDoc");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // Only the first row is read, and because the SQL limits the result to one row, it is
            // the most recent by eventTime.
            if (_cursor.moveToFirst()) {
              final long _tmpEventTime;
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
              _tmpSync = _tmp_2 == null ? null : _tmp_2 != 0;
              _result = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
            } else {
              _result = null;
            }
            // When no row exists for the date, the Single fails with this error, because a Single
            // cannot emit a null value.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (java.lang.Exception _ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _t;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter instances are required from outside; TypeConvertor is
    // created directly in the field above.
    return Collections.emptyList();
  }
}
