/*
 * Looks up the newest doc row for one log date and returns it as an RxJava Single. The SQL and its
 * argument are bound when getDoc is called, but the query runs only when the Single is subscribed.
 * At that point a Callable opens a Sentry child span if a span is active, maps the one cursor row
 * into a DocModel, and closes the cursor on every path. An empty result becomes an
 * EmptyResultSetException error rather than a null value.
 */
package app.renbevia.driver.feat.dvir.logic;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.doc.logic.DocModel;

import io.reactivex.rxjava3.core.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DvirDao_Impl implements DvirDao {
  // Database the query runs against; supplied by the caller and kept for the life of the DAO.
  private final RoomDatabase db;

  // Turns the stored trailers and shippingDoc text columns into string lists; one instance serves
  // every query of this DAO.
  private final TypeConvertor typeConvertor = new TypeConvertor();

  public DvirDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
  }

  @Override
  public Single<DocModel> getDoc(final String logDate) {
    // Descending eventTime with limit 1 keeps only the latest row for the date: rows at eventTime
    // 100 and 250 yield the one at 250.
    final String _sql = "SELECT * FROM doc WHERE logDate=? order by eventTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL, and since logDate=NULL is never true in SQL, no row matches and
    // the Single fails with EmptyResultSetException.
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    return RxRoom.createSingle(new Callable<DocModel>() {
      @Override
      @Nullable
      public DocModel call() throws Exception {
        // The span is looked up at subscription time, on the thread running the Callable, not when
        // getDoc was called.
        final ISpan _serviceSpan = Sentry.getSpan();
        final ISpan _dbSpan;
        if (_serviceSpan != null) {
          _dbSpan = _serviceSpan.startChild("db.sql.room", "app.renbevia.driver.feat.dvir.logic.DvirDao");
        } else {
          _dbSpan = null;
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final DocModel _result;
        try {
          try {
            // Columns are resolved by name, so the mapping does not depend on the column order of
            // SELECT *, and a missing column throws before any row is read.
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
            final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
            final int _cursorIndexOfShippingDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingDoc");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // Only the first row is read; the limit 1 in the query means there is at most one.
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
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTrailers)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTrailers);
              }
              final List<String> _tmpTrailers;
              // The raw text, possibly null, goes straight to fromString; what a null column turns
              // into depends on that converter.
              _tmpTrailers = typeConvertor.fromString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShippingDoc)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShippingDoc);
              }
              final List<String> _tmpShippingDoc;
              _tmpShippingDoc = typeConvertor.fromString(_tmp_1);
              final Boolean _tmpSync;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSync)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfSync);
              }
              // Sync is stored as an integer: NULL stays null, 0 becomes false, and any other
              // value, such as 1 or 2, becomes true.
              if (_tmp_2 == null) {
                _tmpSync = null;
              } else {
                _tmpSync = _tmp_2 != 0;
              }
              _result = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
            } else {
              _result = null;
            }
            if (_result == null) {
              // An empty cursor leaves _result null, which is turned into an error so the Single
              // never emits null; subscribers get onError instead.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } catch (Exception _exception) {
            // The span records the failure before the exception is rethrown to the outer catch.
            if (_dbSpan != null) {
              _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _dbSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // Every failure, including the empty-result error, closes the cursor and finishes the
          // span without replacing the INTERNAL_ERROR status set above.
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
        // The bound query goes back to Room's pool only when the Callable is garbage collected, so
        // each resubscription of the same Single can rerun it with the same argument.
        _statement.release();
      }
    });
  }

  // Reports no converter classes the database must supply; this class creates its TypeConvertor
  // itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
