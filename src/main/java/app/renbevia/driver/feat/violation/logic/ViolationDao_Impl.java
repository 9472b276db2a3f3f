/*
 * Stores and reads violation rows in the SQLite table violation through Room. Each write (clear,
 * upsert, upsertAll) runs on the caller's thread in its own transaction, so a failure rolls back
 * everything that call changed. Reads come either as a deferred RxJava Single (getByDate) or as a
 * blocking list (getViolationByType). Every operation opens a Sentry child span under the active
 * span, if there is one, marks it OK or INTERNAL_ERROR with the throwable, and finishes it on all
 * paths. The nullable Boolean sync is stored as 1, 0 or NULL, and rows are matched for update by
 * startTime.
 */
package app.renbevia.driver.feat.violation.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViolationDao_Impl implements ViolationDao {
  private final RoomDatabase db;

  // Reusable DELETE statement for clear; every acquire must be paired with a release so the
  // compiled statement is available for the next call.
  private final SharedSQLiteStatement preparedStmtOfClear;

  // Pairs an INSERT adapter with an UPDATE adapter: Room's upsert tries the insert first and, when
  // it fails on a unique-key conflict, runs the update for that entity instead.
  private final EntityUpsertionAdapter<ViolationModel> upsertionAdapterOfViolationModel;

  public ViolationDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM violation";
        return _query;
      }
    };
    this.upsertionAdapterOfViolationModel = new EntityUpsertionAdapter<ViolationModel>(new EntityInsertionAdapter<ViolationModel>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViolationModel entity) {
        // Positions 1 to 5 follow the column order of the INSERT below; a null string binds SQL
        // NULL rather than failing.
        if (entity.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStartTime());
        }
        if (entity.getRegulation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegulation());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // True binds 1, false binds 0 and null binds NULL, matching how the readers below turn 0
        // into false and any other number into true.
        final Integer _tmp;
        if (entity.getSync() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSync() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `violation` (`startTime`,`regulation`,`logDate`,`status`,`sync`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ViolationModel>(db) {
      // The update binder repeats the five column values and adds the matching key at position 6.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViolationModel entity) {
        if (entity.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStartTime());
        }
        if (entity.getRegulation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegulation());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        final Integer _tmp;
        if (entity.getSync() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSync() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Position 6 feeds the WHERE clause, so the row whose startTime equals the entity's own is
        // the one updated; a null startTime matches no row, because startTime = NULL is never
        // true.
        if (entity.getStartTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartTime());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, including startTime, which is set to the same value it was
        // matched on.
        return "UPDATE `violation` SET `startTime` = ?,`regulation` = ?,`logDate` = ?,`status` = ?,`sync` = ? WHERE `startTime` = ?";
      }
    });
  }

  @Override
  public void clear() {
    final ISpan _serviceSpan = Sentry.getSpan();
    final ISpan _dbSpan;
    if (_serviceSpan != null) {
      _dbSpan = _serviceSpan.startChild("db.sql.room", "app.renbevia.driver.feat.violation.logic.ViolationDao");
    } else {
      _dbSpan = null;
    }
    // Throws if the database is inside a suspending (coroutine) transaction, which this blocking
    // call cannot join.
    this.db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
    db.beginTransaction();
    try {
      // Removes every row; on an empty table it succeeds and changes nothing.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _dbSpan.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, so after an exception
      // the delete is rolled back. The span is then finished without a new status, so the OK or
      // INTERNAL_ERROR set above stands.
      db.endTransaction();
      if (_dbSpan != null) {
        _dbSpan.finish();
      }
      preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void upsert(final ViolationModel violationEntity) {
    final ISpan _serviceSpan = Sentry.getSpan();
    final ISpan _dbSpan;
    if (_serviceSpan != null) {
      _dbSpan = _serviceSpan.startChild("db.sql.room", "app.renbevia.driver.feat.violation.logic.ViolationDao");
    } else {
      _dbSpan = null;
    }
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Example: if a row with startTime "A" exists, upserting a model with startTime "A" and a
      // new status updates that row, while a model with startTime "B" inserts a new row.
      upsertionAdapterOfViolationModel.upsert(violationEntity);
      db.setTransactionSuccessful();
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _dbSpan.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      db.endTransaction();
      if (_dbSpan != null) {
        _dbSpan.finish();
      }
    }
  }

  @Override
  public void upsertAll(final List<ViolationModel> data) {
    final ISpan _serviceSpan = Sentry.getSpan();
    final ISpan _dbSpan;
    if (_serviceSpan != null) {
      _dbSpan = _serviceSpan.startChild("db.sql.room", "app.renbevia.driver.feat.violation.logic.ViolationDao");
    } else {
      _dbSpan = null;
    }
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes through the adapter in one transaction, so if the third of five
      // entities throws, the first two are rolled back as well; an empty list changes nothing.
      upsertionAdapterOfViolationModel.upsert(data);
      db.setTransactionSuccessful();
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _dbSpan.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      db.endTransaction();
      if (_dbSpan != null) {
        _dbSpan.finish();
      }
    }
  }

  @Override
  public Single<List<ViolationModel>> getByDate(final String logDate) {
    // startTime is text, so ASC sorts by character order: "10" comes before "9". A null logDate
    // binds NULL, matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM violation WHERE logDate=? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    // The query runs only on subscription; when no row matches, the Single emits an empty list,
    // not an error.
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      @NonNull
      public List<ViolationModel> call() throws Exception {
        final ISpan _serviceSpan = Sentry.getSpan();
        final ISpan _dbSpan;
        if (_serviceSpan != null) {
          _dbSpan = _serviceSpan.startChild("db.sql.room", "app.renbevia.driver.feat.violation.logic.ViolationDao");
        } else {
          _dbSpan = null;
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final List<ViolationModel> _result;
        try {
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // Capacity is taken from the row count so the list does not grow while filling.
            _result = new ArrayList<ViolationModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _item = null;
              } else {
                _item = _cursor.getString(_cursorIndexOfStartTime);
              }
              final String _item_1;
              if (_cursor.isNull(_cursorIndexOfRegulation)) {
                _item_1 = null;
              } else {
                _item_1 = _cursor.getString(_cursorIndexOfRegulation);
              }
              final String _item_2;
              if (_cursor.isNull(_cursorIndexOfLogDate)) {
                _item_2 = null;
              } else {
                _item_2 = _cursor.getString(_cursorIndexOfLogDate);
              }
              final String _item_3;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _item_3 = null;
              } else {
                _item_3 = _cursor.getString(_cursorIndexOfStatus);
              }
              final Boolean _item_4;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSync)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSync);
              }
              // Same sync mapping as the writers: NULL to null, 0 to false, any other number to
              // true.
              if (_tmp == null) {
                _item_4 = null;
              } else {
                _item_4 = _tmp != 0;
              }
              _result.add(new ViolationModel(_item,_item_1,_item_2,_item_3,_item_4));
            }
          } catch (Exception _exception) {
            if (_dbSpan != null) {
              _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _dbSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // A failure while mapping closes the cursor and finishes the span, keeping the
          // INTERNAL_ERROR status, before the throwable reaches the Single's subscriber.
          _cursor.close();
          if (_dbSpan != null) {
            _dbSpan.finish();
          }
          throw _throwable;
        }
        _cursor.close();
        if (_dbSpan != null) {
          _dbSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the Callable is garbage collected, so
        // resubscribing the same Single reruns the query with the same date.
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and returns the list directly; the type argument is compared with
  // the regulation column.
  @Override
  @NonNull
  public List<ViolationModel> getViolationByType(final String logDate, final String type) {
    final ISpan _serviceSpan = Sentry.getSpan();
    final ISpan _dbSpan;
    // The span opens before the statement is built, so its duration covers binding as well as the
    // query.
    if (_serviceSpan != null) {
      _dbSpan = _serviceSpan.startChild("db.sql.room", "app.renbevia.driver.feat.violation.logic.ViolationDao");
    } else {
      _dbSpan = null;
    }
    // There is no ORDER BY, so row order is whatever SQLite returns; a null argument binds NULL
    // and matches no row.
    final String _sql = "SELECT * FROM violation WHERE logDate=? and regulation=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    final List<ViolationModel> _result;
    try {
      try {
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
        final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
        // Rows are mapped exactly as in getByDate; an empty match returns an empty list.
        _result = new ArrayList<ViolationModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _item = null;
          } else {
            _item = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfRegulation)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfRegulation);
          }
          final String _item_2;
          if (_cursor.isNull(_cursorIndexOfLogDate)) {
            _item_2 = null;
          } else {
            _item_2 = _cursor.getString(_cursorIndexOfLogDate);
          }
          final String _item_3;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _item_3 = null;
          } else {
            _item_3 = _cursor.getString(_cursorIndexOfStatus);
          }
          final Boolean _item_4;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfSync)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSync);
          }
          if (_tmp == null) {
            _item_4 = null;
          } else {
            _item_4 = _tmp != 0;
          }
          _result.add(new ViolationModel(_item,_item_1,_item_2,_item_3,_item_4));
        }
      } catch (Exception _exception) {
        if (_dbSpan != null) {
          _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _dbSpan.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_dbSpan != null) {
        _dbSpan.finish();
      }
      // Nothing else holds this statement once the method exits, so it is released here before the
      // failure propagates.
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_dbSpan != null) {
      _dbSpan.finish(SpanStatus.OK);
    }
    // On success the statement is released right after use, because every row is already in the
    // list.
    _statement.release();
    return _result;
  }

  // Reports no converter classes; the only conversion, sync to and from an integer, is done
  // inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
