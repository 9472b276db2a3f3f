/*
 * Stores and reads the per-day records of the `date` table in a Room database. Writes run at once
 * on the calling thread, each in its own transaction. setCertify, setNumber, setCoDriver and clear
 * each reuse one shared compiled statement, and upsert goes through an adapter that tries an
 * INSERT and falls back to an UPDATE keyed by id. Reads return an RxJava Single that runs its
 * query only when subscribed; a LEFT JOIN to violation and other tables fills the derived flags.
 * Every operation opens a Sentry child span when a parent span is active, and marks it OK or
 * failed with the exception.
 */
package app.renbevia.driver.feat.date.logic;

import android.database.Cursor;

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
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DateDao_Impl implements DateDao {
  // The database that every statement, cursor and transaction in this class goes through.
  private final RoomDatabase __db;

  // Each SharedSQLiteStatement compiles its SQL once and is borrowed with acquire() and handed
  // back with release() in every call, so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSetCertify;

  private final SharedSQLiteStatement __preparedStmtOfSetNumber;

  private final SharedSQLiteStatement __preparedStmtOfSetCoDriver;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Writes a DateEntity as an INSERT, or as an UPDATE by id when the insert hits a unique-key
  // conflict.
  private final EntityUpsertionAdapter<DateEntity> __upsertionAdapterOfDateEntity;

  // Each statement's SQL is given by its createQuery(); the upsert adapter pairs one insertion
  // adapter with one update adapter.
  public DateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetCertify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by logDate, not id, so every row with that logDate gets the same certified
        // value.
        final String _query = "UPDATE date SET certified=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE date SET certificationNumber=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCoDriver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are filled in order username, full name, then logDate; setCoDriver binds
        // them in that same order.
        final String _query = "UPDATE date SET coDriverUsername=? , coDriverFullName=? WHERE logDate=?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM date";
        return _query;
      }
    };
    this.__upsertionAdapterOfDateEntity = new EntityUpsertionAdapter<DateEntity>(new EntityInsertionAdapter<DateEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final DateEntity entity) {
        // Bind index 1..10 must follow the column order in the INSERT below; reordering either
        // side would put values into the wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimeDriven());
        }
        // SQLite has no boolean type, so a Boolean is stored as 1 or 0 and null stays SQL NULL;
        // for example, certified=true binds 1 at index 4.
        final Integer _tmp;
        if (entity.getCertified() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCertified() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getViolation() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getViolation() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getForm() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getForm() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getSync() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        if (entity.getCoDriverUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCoDriverUsername());
        }
        if (entity.getCoDriverFullName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCoDriverFullName());
        }
        // certificationNumber is bound as a long here and read back with getInt in getById.
        if (entity.getCertificationNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCertificationNumber());
        }
      }

      @Override
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so a duplicate id raises a constraint error; the
        // upsertion adapter catches that error and runs the UPDATE adapter instead.
        return "INSERT INTO `date` (`id`,`logDate`,`timeDriven`,`certified`,`violation`,`form`,`sync`,`coDriverUsername`,`coDriverFullName`,`certificationNumber`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<DateEntity>(__db) {
      // Binds the same ten values in the same order as the insert, plus the id once more for the
      // WHERE clause.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final DateEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getLogDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogDate());
        }
        if (entity.getTimeDriven() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimeDriven());
        }
        final Integer _tmp;
        if (entity.getCertified() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCertified() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getViolation() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getViolation() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getForm() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getForm() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getSync() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getSync() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        if (entity.getCoDriverUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCoDriverUsername());
        }
        if (entity.getCoDriverFullName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCoDriverFullName());
        }
        if (entity.getCertificationNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCertificationNumber());
        }
        // Index 11 is the WHERE `id` key; the id is also bound at index 1, so SET `id` rewrites
        // the key to the same value.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE `date` SET `id` = ?,`logDate` = ?,`timeDriven` = ?,`certified` = ?,`violation` = ?,`form` = ?,`sync` = ?,`coDriverUsername` = ?,`coDriverFullName` = ?,`certificationNumber` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public void setCertify(final String logDate, final boolean certified) {
    // The child span is created only when a span is already active; when none is, _ss_childPrepare
    // stays null and every span step below is skipped.
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_childPrepare = _ss_span == null ? null : _ss_span.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
    // Room's check that this blocking write is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCertify.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0, matching how the upsert binds certified.
    _stmt.bindLong(_argIndex, certified ? 1L : 0L);
    _argIndex = 2;
    // A null logDate binds SQL NULL, and `logDate=NULL` is never true in SQL, so no row is
    // updated.
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
    }
    // Commits only if setTransactionSuccessful is reached; if executeUpdateDelete throws,
    // endTransaction in finally rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.INTERNAL_ERROR);
        _ss_childPrepare.setThrowable(e);
      }
      // The exception is rethrown after being recorded on the span, so callers still see the
      // failure.
      throw e;
    } finally {
      __db.endTransaction();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.finish();
      }
      // Released after the transaction ends, whether or not it failed, so the shared statement is
      // free for the next call.
      __preparedStmtOfSetCertify.release(_stmt);
    }
  }

  @Override
  public void setNumber(final String logDate, final int number) {
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_childPrepare = _ss_span == null ? null : _ss_span.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNumber.acquire();
    int _argIndex = 1;
    // The int is widened to long for binding; SQLite stores it as an integer.
    _stmt.bindLong(_argIndex, number);
    _argIndex = 2;
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.INTERNAL_ERROR);
        _ss_childPrepare.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.finish();
      }
      __preparedStmtOfSetNumber.release(_stmt);
    }
  }

  @Override
  public void setCoDriver(final String logDate, final String userName, final String fullName) {
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_childPrepare = _ss_span == null ? null : _ss_span.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCoDriver.acquire();
    int _argIndex = 1;
    // Either name may be null, which stores NULL in that column.
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (fullName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fullName);
    }
    _argIndex = 3;
    if (logDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.INTERNAL_ERROR);
        _ss_childPrepare.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.finish();
      }
      __preparedStmtOfSetCoDriver.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_childPrepare = _ss_span == null ? null : _ss_span.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind, so the statement runs as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.INTERNAL_ERROR);
        _ss_childPrepare.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.finish();
      }
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void upsert(final DateEntity dateEntity) {
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_childPrepare = _ss_span == null ? null : _ss_span.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's insert-or-update runs inside this transaction, so a failure in either step
      // leaves the table unchanged.
      __upsertionAdapterOfDateEntity.upsert(dateEntity);
      __db.setTransactionSuccessful();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.INTERNAL_ERROR);
        _ss_childPrepare.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.finish();
      }
    }
  }

  @Override
  public void upsert(final List<DateEntity> data) {
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_childPrepare = _ss_span == null ? null : _ss_span.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction; if any one of them throws, none of the list
      // is kept, because the transaction is never marked successful.
      __upsertionAdapterOfDateEntity.upsert(data);
      __db.setTransactionSuccessful();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ss_childPrepare != null) {
        _ss_childPrepare.setStatus(SpanStatus.INTERNAL_ERROR);
        _ss_childPrepare.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ss_childPrepare != null) {
        _ss_childPrepare.finish();
      }
    }
  }

  @Override
  public Single<List<DateEntity>> getUnCertified() {
    // Lists days whose certified column is 0; rows where certified is NULL are left out, since
    // NULL=0 is not true. The LEFT JOIN on violation can repeat a day once per violation, and
    // GROUP BY logDate folds those copies back to one row. The violation column comes from the
    // EXISTS subquery, so a day with two violations and a day with one both give 1. The ORDER BY
    // sorts logDate as text, ascending.
    final String _sql = "SELECT \n" +
            "    date.id," +
            "    date.logDate," +
            "    (CASE WHEN EXISTS (SELECT 1 FROM violation WHERE violation.logDate = date.logDate) THEN 1 ELSE 0 END) AS violation\n" +
            "FROM date \n" +
            "LEFT JOIN \n" +
            "    violation ON date.logDate = violation.logDate\n" +
            "WHERE certified=0\n" +
            "GROUP BY \n" +
            "    date.logDate\n" +
            "ORDER BY \n" +
            "    date.logDate ;";
    // Takes a pooled query object with zero arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs only when the Single is subscribed, and each subscription runs the query
    // again against current data.
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      public List<DateEntity> call() throws Exception {
        final ISpan _ss_parent = Sentry.getSpan();
        final ISpan _ss_span = _ss_parent == null ? null : _ss_parent.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not need to grow while it is filled.
          final List<DateEntity> _result = new ArrayList<DateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DateEntity _item;
            final String _tmpId;
            // Columns are read by position 0, 1, 2, so they must stay in the same order as the
            // SELECT list above.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(1)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(1);
            }
            final Boolean _tmpViolation;
            final Integer _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(2);
            }
            if (_tmp == null) {
              _tmpViolation = null;
            } else {
              // Any non-zero value reads as true; the CASE only yields 0 or 1.
              _tmpViolation = _tmp != 0;
            }
            // Only id, logDate and violation are filled; all other fields of these entities are
            // null.
            _item = new DateEntity(_tmpId,_tmpLogDate,null,null,_tmpViolation,null,null,null,null,null);
            _result.add(_item);
          }
          // An empty result still succeeds and emits an empty list, not an error.
          if (_ss_span != null) {
            _ss_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception e) {
          if (_ss_span != null) {
            _ss_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _ss_span.setThrowable(e);
          }
          throw e;
        } finally {
          // The cursor is closed in finally whether mapping succeeded or threw, and the span is
          // finished after it.
          _cursor.close();
          if (_ss_span != null) {
            _ss_span.finish();
          }
        }
      }

      // The pooled query is handed back only when this Callable is garbage-collected, so every
      // subscription of the same Single reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DateEntity>> getAll() {
    // form is 1 when the day has at least one doc row with both trailers and shippingDoc set. For
    // example, three doc rows for a day with one of them complete give count 1 and form 1; rows
    // that are all incomplete give count 0 and form 0; a day with no doc rows gets count NULL, and
    // NULL > 0 falls to ELSE 0. The join on event adds no selected column, and GROUP BY logDate
    // folds its extra rows to one per day. Days are listed newest first by text order of logDate.
    final String _sql = "SELECT \n" +
            "    date.id," +
            "    date.logDate," +
            "    date.sync," +
            "    date.coDriverFullName," +
            "    date.coDriverUsername," +
            "    date.certified, date.timeDriven, " +
            "    (CASE WHEN (doc.count > 0) THEN 1 ELSE 0 END) AS form,\n" +
            "    (CASE WHEN EXISTS (SELECT 1 FROM violation WHERE violation.logDate = date.logDate) THEN 1 ELSE 0 END) AS violation\n" +
            "FROM \n" +
            "    date\n" +
            "LEFT JOIN \n" +
            "    event ON date.logDate = event.logDate\n" +
            "LEFT JOIN \n" +
            "   (select sum(CASE WHEN(trailers is not null and shippingDoc is not null) THEN 1 ELSE 0 END) as count, logDate from doc group by logDate) doc ON date.logDate = doc.logDate\n" +
            "LEFT JOIN \n" +
            "    violation ON date.logDate = violation.logDate\n" +
            "GROUP BY \n" +
            "    date.logDate\n" +
            "ORDER BY \n" +
            "    date.logDate DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      public List<DateEntity> call() throws Exception {
        final ISpan _ss_parent = Sentry.getSpan();
        final ISpan _ss_span = _ss_parent == null ? null : _ss_parent.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
        // The false argument tells DBUtil not to wrap the cursor for a copy-before-read; null
        // means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DateEntity> _result = new ArrayList<DateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DateEntity _item;
            final String _tmpId;
            // Positions 0..8 follow the SELECT list order: id, logDate, sync, coDriverFullName,
            // coDriverUsername, certified, timeDriven, form, violation.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpLogDate;
            if (_cursor.isNull(1)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(1);
            }
            final Boolean _tmpSync;
            final Integer _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(2);
            }
            if (_tmp == null) {
              _tmpSync = null;
            } else {
              _tmpSync = _tmp != 0;
            }
            final String _tmpCoDriverFullName;
            if (_cursor.isNull(3)) {
              _tmpCoDriverFullName = null;
            } else {
              _tmpCoDriverFullName = _cursor.getString(3);
            }
            final String _tmpCoDriverUsername;
            if (_cursor.isNull(4)) {
              _tmpCoDriverUsername = null;
            } else {
              _tmpCoDriverUsername = _cursor.getString(4);
            }
            final Boolean _tmpCertified;
            final Integer _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(5);
            }
            if (_tmp_1 == null) {
              _tmpCertified = null;
            } else {
              _tmpCertified = _tmp_1 != 0;
            }
            final Long _tmpTimeDriven;
            if (_cursor.isNull(6)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getLong(6);
            }
            final Boolean _tmpForm;
            final Integer _tmp_2;
            if (_cursor.isNull(7)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(7);
            }
            if (_tmp_2 == null) {
              _tmpForm = null;
            } else {
              _tmpForm = _tmp_2 != 0;
            }
            final Boolean _tmpViolation;
            final Integer _tmp_3;
            if (_cursor.isNull(8)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(8);
            }
            if (_tmp_3 == null) {
              _tmpViolation = null;
            } else {
              _tmpViolation = _tmp_3 != 0;
            }
            // certificationNumber is not selected by this query, so it is always null in these
            // entities.
            _item = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,null);
            _result.add(_item);
          }
          if (_ss_span != null) {
            _ss_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception e) {
          if (_ss_span != null) {
            _ss_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _ss_span.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_ss_span != null) {
            _ss_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DateEntity> getById(final String logDate) {
    // Looks up a single day by its logDate column, not by id.
    final String _sql = "SELECT * from date where logDate=?  ";
    // The argument is bound once here, outside the Callable, so every subscription queries the
    // same logDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (logDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logDate);
    }
    return RxRoom.createSingle(new Callable<DateEntity>() {
      @Override
      public DateEntity call() throws Exception {
        final ISpan _ss_parent = Sentry.getSpan();
        final ISpan _ss_span = _ss_parent == null ? null : _ss_parent.startChild("db.sql.room", "app.renbevia.driver.feat.date.logic.DateDao");
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name; a missing
          // column throws instead of reading the wrong one.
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
          final DateEntity _result;
          // Only the first row is read; if several rows share the logDate, which one is returned
          // depends on SQLite's row order.
          if (_cursor.moveToFirst()) {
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
            final Long _tmpTimeDriven;
            if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
              _tmpTimeDriven = null;
            } else {
              _tmpTimeDriven = _cursor.getLong(_cursorIndexOfTimeDriven);
            }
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
            final Integer _tmpCertificationNumber;
            if (_cursor.isNull(_cursorIndexOfCertificationNumber)) {
              _tmpCertificationNumber = null;
            } else {
              // certificationNumber is read as an int, so it holds only values within int range.
              _tmpCertificationNumber = _cursor.getInt(_cursorIndexOfCertificationNumber);
            }
            _result = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,_tmpCertificationNumber);
          } else {
            _result = null;
          }
          // No matching row makes the Single fail with EmptyResultSetException rather than emit
          // null, which a Single cannot carry.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          if (_ss_span != null) {
            _ss_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (java.lang.Exception e) {
          if (_ss_span != null) {
            _ss_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _ss_span.setThrowable(e);
          }
          // The error is rethrown so the Single reports it to its subscriber.
          throw e;
        } finally {
          _cursor.close();
          if (_ss_span != null) {
            _ss_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, since every column here maps to a String, Long, Integer or Boolean
  // directly with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
