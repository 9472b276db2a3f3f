/*
 * Stores, clears and reads five tables (doc, date, event, violation, stored) on a Room database,
 * and wraps the interface's refresh body in one transaction. The constructor builds five shared
 * DELETE statements and five insert-or-update adapter pairs once, and every call reuses them. Each
 * write method opens its own transaction. When a parent tracing span is active, it also opens a
 * child span, marks it OK or INTERNAL_ERROR, and always ends the transaction and finishes the span
 * in a finally block. The three readers return lazy Singles that run SELECT * when subscribed and
 * map each row into a model, turning integer flags back into nullable Booleans and list columns
 * back through the shared converter.
 */
package app.renbevia.driver.feat.refresh.logic;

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

import app.renbevia.driver.app.TypeConvertor;
import app.renbevia.driver.feat.date.logic.DateEntity;
import app.renbevia.driver.feat.date.logic.DateModel;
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
 * Holds every compiled statement, adapter and the converter as final fields built in the
 * constructor, so the methods below only bind values, run statements and frame them in
 * transactions and spans.
 */
@SuppressWarnings("unchecked")
public final class RefreshDao_Impl implements RefreshDao {
  /**
   * The database that every statement, adapter and query in this class runs on; its
   * beginTransaction, setTransactionSuccessful and endTransaction frame each write method.
   */
  private final RoomDatabase __db;

  /**
   * Converts between List<String> fields and their single-string column form, both when binding
   * trailers, shippingDoc and notes and when reading the doc lists back in getAllDocs.
   */
  private final TypeConvertor __typeConvertor = new TypeConvertor();

  /**
   * Shared DELETE used by deleteDoc. It is compiled when first acquired and then reused, and it
   * removes only doc rows whose sync column equals 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDoc;

  /**
   * Shared DELETE used by deleteDate; it has no filter, unlike the doc, event and stored deletes,
   * which keep rows not marked as synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDate;

  /**
   * Shared DELETE used by deleteViolation; it clears the whole violation table regardless of its
   * sync column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteViolation;

  /**
   * Shared DELETE used by deleteEvent; it removes only event rows whose isSync column equals 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  /**
   * Shared DELETE used by deleteStored; it removes only stored rows whose isSync column equals 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStored;

  /**
   * Writes a DocModel by trying an INSERT first and, when that insert fails on a uniqueness
   * conflict, updating the row whose eventTime matches instead.
   */
  private final EntityUpsertionAdapter<DocModel> __upsertionAdapterOfDocModel;

  /**
   * Same insert-then-update pair for DateEntity, where the update matches the row by its id
   * column.
   */
  private final EntityUpsertionAdapter<DateEntity> __upsertionAdapterOfDateEntity;

  /**
   * Same insert-then-update pair for EventModel, where the update matches the row by its eventTime
   * column.
   */
  private final EntityUpsertionAdapter<EventModel> __upsertionAdapterOfEventModel;

  /**
   * Same insert-then-update pair for ViolationModel, where the update matches the row by its
   * startTime string.
   */
  private final EntityUpsertionAdapter<ViolationModel> __upsertionAdapterOfViolationModel;

  /**
   * Same insert-then-update pair for StoredModel, where the update matches the row by its numeric
   * startTime.
   */
  private final EntityUpsertionAdapter<StoredModel> __upsertionAdapterOfStoredModel;

  /**
   * Builds every statement and adapter against the given database; none of them runs SQL until a
   * method acquires a statement or calls upsert.
   */
  public RefreshDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteDoc = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row whose sync is NULL does not satisfy sync = 1 in SQL, so it survives this delete
        // along with rows set to 0.
        final String _query = "delete from doc where sync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every date row is removed, whatever its sync value.
        final String _query = "delete from date";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViolation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause here either, so unsynced violation rows are removed as well.
        final String _query = "delete from violation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows with isSync NULL or 0 are not matched, so events not yet marked as synced stay in
        // the table.
        final String _query = "delete from event where isSync = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStored = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // As for events, only stored rows with isSync equal to 1 are deleted; NULL and 0 rows
        // remain.
        final String _query = "delete from stored where isSync = 1";
        return _query;
      }
    };
    // The first adapter supplies the INSERT that upsert tries first; the second supplies the
    // UPDATE that runs only when that insert fails on a uniqueness conflict.
    this.__upsertionAdapterOfDocModel = new EntityUpsertionAdapter<DocModel>(new EntityInsertionAdapter<DocModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Six placeholders, filled by bind below in this exact column order, so a change to the
        // column list here needs the same change to the bind indexes.
        return "INSERT INTO `doc` (`eventTime`,`logDate`,`logId`,`trailers`,`shippingDoc`,`sync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocModel entity) {
        // eventTime is a primitive long, so it is never bound as NULL, and it is the same value
        // the update form matches on.
        statement.bindLong(1, entity.getEventTime());
        // Every nullable string follows the same pattern: null binds SQL NULL, and any other value
        // binds as text at its fixed position.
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
        // The converter turns the trailers list into one string. A null result binds NULL instead
        // of text, so a missing list stays NULL in the column.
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
        // The nullable Boolean becomes NULL, 1 or 0. For example, TRUE binds 1, which deleteDoc
        // later removes, while null binds NULL, which that delete leaves in place.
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
        // Overwrites all six columns of the row whose eventTime matches; the seventh placeholder
        // carries that key.
        return "UPDATE `doc` SET `eventTime` = ?,`logDate` = ?,`logId` = ?,`trailers` = ?,`shippingDoc` = ?,`sync` = ? WHERE `eventTime` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocModel entity) {
        // Positions 1 to 6 repeat the insert binding exactly, so both statements store a DocModel
        // the same way.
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
        // The key binds again for the WHERE clause. Because it comes from the same getter as
        // position 1, this update never changes a row's eventTime.
        statement.bindLong(7, entity.getEventTime());
      }
    });
    this.__upsertionAdapterOfDateEntity = new EntityUpsertionAdapter<DateEntity>(new EntityInsertionAdapter<DateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten columns in this order; bind must fill indexes 1 to 10 to match, and the update form
        // adds an eleventh for its key.
        return "INSERT INTO `date` (`id`,`logDate`,`timeDriven`,`certified`,`violation`,`form`,`sync`,`coDriverUsername`,`coDriverFullName`,`certificationNumber`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DateEntity entity) {
        // id is the key the update form matches on; a null id binds NULL here.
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
        // timeDriven is a nullable Long bound as an integer. In the event table the column of the
        // same name is bound as text.
        if (entity.getTimeDriven() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimeDriven());
        }
        // Each of certified, violation, form and sync maps the same way: null to NULL, true to 1
        // and false to 0.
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
        // certificationNumber binds as a long, but getAllDates reads it back with getInt into an
        // Integer, so it round-trips only values within the int range.
        if (entity.getCertificationNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCertificationNumber());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all ten columns of the row matched by id; placeholder 11 carries the key.
        return "UPDATE `date` SET `id` = ?,`logDate` = ?,`timeDriven` = ?,`certified` = ?,`violation` = ?,`form` = ?,`sync` = ?,`coDriverUsername` = ?,`coDriverFullName` = ?,`certificationNumber` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DateEntity entity) {
        // Positions 1 to 10 mirror the insert binding above, so an update leaves the row exactly
        // as an insert of the same entity would.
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
        // With a null id this binds NULL, and id = NULL matches no row in SQL, so such an update
        // changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    });
    this.__upsertionAdapterOfEventModel = new EntityUpsertionAdapter<EventModel>(new EntityInsertionAdapter<EventModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 34 columns, bound below in the same order. eventTime, endTime and startTime are
        // primitives and never NULL; every other column may be NULL.
        return "INSERT INTO `event` (`eventTime`,`endTime`,`_id`,`startTime`,`logDate`,`odometer`,`engineHours`,`eventCode`,`dutyStatus`,`eventStatus`,`recordOrigin`,`manualLocation`,`calculatedLocation`,`notes`,`certifiedRecordDate`,`seqId`,`version`,`timeDriven`,`timeOnDuty`,`locationSource`,`speed`,`vehicleVin`,`vehicleId`,`vehicleNumber`,`state`,`eldId`,`totalVehicleMiles`,`malfunctionAndDiagnosticCode`,`latitude`,`longitude`,`positioning`,`eventDuration`,`isStatus`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventModel entity) {
        // eventTime is also the key that the update form places in its WHERE clause.
        statement.bindLong(1, entity.getEventTime());
        statement.bindLong(2, entity.getEndTime());
        if (entity.get_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.get_id());
        }
        // startTime sits at position 4, after _id, so it cannot be moved next to endTime without
        // also renumbering the bind calls.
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
        // engineHours binds as a REAL through bindDouble, while odometer just above binds as an
        // integer.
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
        // notes pass through the same list converter as the doc trailers; a null from the
        // converter binds NULL.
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
        // timeDriven is bound as text here, unlike the date table where the same-named column
        // holds a long.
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
        // latitude and longitude bind as REAL values and stay NULL when the model has none.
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
        // eventDuration is a nullable integer column, unlike the primitive start and end times
        // above.
        if (entity.getEventDuration() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getEventDuration());
        }
        // isStatus maps null to NULL, true to 1 and false to 0, the same encoding used for every
        // flag in this class.
        final Integer _tmp_1;
        if (entity.isStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_1);
        }
        // isSync of true binds 1, which makes the row eligible for deleteEvent; false or null
        // keeps it through that delete.
        final Integer _tmp_2;
        if (entity.isSync() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSync() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_2);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EventModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 34 columns of the row whose eventTime matches; placeholder 35 is the key.
        return "UPDATE `event` SET `eventTime` = ?,`endTime` = ?,`_id` = ?,`startTime` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`dutyStatus` = ?,`eventStatus` = ?,`recordOrigin` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`notes` = ?,`certifiedRecordDate` = ?,`seqId` = ?,`version` = ?,`timeDriven` = ?,`timeOnDuty` = ?,`locationSource` = ?,`speed` = ?,`vehicleVin` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`state` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`malfunctionAndDiagnosticCode` = ?,`latitude` = ?,`longitude` = ?,`positioning` = ?,`eventDuration` = ?,`isStatus` = ?,`isSync` = ? WHERE `eventTime` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventModel entity) {
        // Positions 1 to 34 repeat the insert binding one for one, so an update writes the same
        // values an insert would.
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
        final Integer _tmp_1;
        if (entity.isStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isSync() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isSync() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_2);
        }
        // eventTime binds a second time, after the 34 SET values, to fill the WHERE placeholder.
        statement.bindLong(35, entity.getEventTime());
      }
    });
    this.__upsertionAdapterOfViolationModel = new EntityUpsertionAdapter<ViolationModel>(new EntityInsertionAdapter<ViolationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Five columns. startTime here is a string, not a number as it is in the event and stored
        // tables.
        return "INSERT INTO `violation` (`startTime`,`regulation`,`logDate`,`status`,`sync`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViolationModel entity) {
        // startTime is the update key for violations; a null value binds NULL.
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
        // sync maps null to NULL, true to 1 and false to 0. deleteViolation ignores this column
        // and clears every row.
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
    }, new EntityDeletionOrUpdateAdapter<ViolationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all five columns of the row whose startTime matches; placeholder 6 is the key.
        return "UPDATE `violation` SET `startTime` = ?,`regulation` = ?,`logDate` = ?,`status` = ?,`sync` = ? WHERE `startTime` = ?";
      }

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
        // A null startTime binds NULL for the WHERE, which matches no row, so the update changes
        // nothing.
        if (entity.getStartTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartTime());
        }
      }
    });
    this.__upsertionAdapterOfStoredModel = new EntityUpsertionAdapter<StoredModel>(new EntityInsertionAdapter<StoredModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 18 columns, bound below in this order; startTime and endTime are primitives and never
        // NULL.
        return "INSERT INTO `stored` (`startTime`,`endTime`,`id`,`logDate`,`odometer`,`engineHours`,`eventCode`,`manualLocation`,`calculatedLocation`,`speed`,`vehicleId`,`vehicleNumber`,`eldId`,`totalVehicleMiles`,`malfunctionAndDiagnosticCode`,`latitude`,`longitude`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        // startTime doubles as the key used by the update form, and the primitive endTime binds
        // right after it.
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
        // engineHours binds as a REAL, as in the event table, while odometer binds as an integer.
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
        // isSync true binds 1 and makes the row eligible for deleteStored; null binds NULL and
        // false binds 0.
        final Integer _tmp;
        if (entity.isSync() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSync() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<StoredModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 18 columns of the row whose startTime matches; placeholder 19 is the key.
        return "UPDATE `stored` SET `startTime` = ?,`endTime` = ?,`id` = ?,`logDate` = ?,`odometer` = ?,`engineHours` = ?,`eventCode` = ?,`manualLocation` = ?,`calculatedLocation` = ?,`speed` = ?,`vehicleId` = ?,`vehicleNumber` = ?,`eldId` = ?,`totalVehicleMiles` = ?,`malfunctionAndDiagnosticCode` = ?,`latitude` = ?,`longitude` = ?,`isSync` = ? WHERE `startTime` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StoredModel entity) {
        // Positions 1 to 18 mirror the insert binding so both paths store a StoredModel
        // identically.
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
        final Integer _tmp;
        if (entity.isSync() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSync() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
        // startTime binds again to fill the WHERE placeholder, so the key written in the SET is
        // the one matched.
        statement.bindLong(19, entity.getStartTime());
      }
    });
  }

  /**
   * Runs the interface's default refresh body with this DAO as its target, inside one transaction.
   * Writes the body makes on this database from the same thread join that transaction and commit
   * or roll back together.
   */
  @Override
  public void refresh(final List<DateModel> date) {
    // Sentry.getSpan returns the active span or null. A child span is started only when one
    // exists, which is why every later span call is null-checked.
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    // The transaction opens before the body runs, so nothing the body writes becomes visible until
    // this method commits it.
    __db.beginTransaction();
    try {
      RefreshDao.DefaultImpls.refresh(RefreshDao_Impl.this, date);
      // Success is marked only after the body returns normally; if it throws, this line is skipped
      // and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Deletes synced doc rows with the shared statement, in a transaction of its own.
   */
  @Override
  public void deleteDoc() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    // Room's guard against running this blocking write from inside a suspending transaction's
    // context, where it throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled DELETE, which must be given back with release; the
    // finally block does that.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDoc.acquire();
    // The transaction opens only after the statement is acquired, so a failure to acquire never
    // leaves a transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
      // The release comes last in finally, so the statement goes back to the shared slot even when
      // the delete throws.
      __preparedStmtOfDeleteDoc.release(_stmt);
    }
  }

  /**
   * Clears the whole date table in its own transaction, using the same acquire, run and release
   * sequence as deleteDoc.
   */
  @Override
  public void deleteDate() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDate.acquire();
    __db.beginTransaction();
    try {
      // With no filter and an empty table, this simply deletes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
      __preparedStmtOfDeleteDate.release(_stmt);
    }
  }

  /**
   * Clears every violation row in its own transaction, synced or not.
   */
  @Override
  public void deleteViolation() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteViolation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
      __preparedStmtOfDeleteViolation.release(_stmt);
    }
  }

  /**
   * Deletes only events whose isSync is 1, in its own transaction; unsynced events stay in the
   * table.
   */
  @Override
  public void deleteEvent() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  /**
   * Deletes only stored rows whose isSync is 1, in its own transaction; rows with NULL or 0
   * remain.
   */
  @Override
  public void deleteStored() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStored.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
      __preparedStmtOfDeleteStored.release(_stmt);
    }
  }

  /**
   * Upserts the whole list in one transaction, so a failure on any item also rolls back the items
   * written before it.
   */
  @Override
  public void upsertDocs(final List<DocModel> data) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For each item the adapter tries the INSERT and, on a uniqueness conflict, runs the UPDATE
      // keyed by eventTime; other errors propagate. An empty list writes nothing, and the
      // transaction still commits.
      __upsertionAdapterOfDocModel.upsert(data);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Upserts every DateEntity in one transaction, with conflicts resolved by updating the row
   * matched by id.
   */
  @Override
  public void upsertDates(final List<DateEntity> data) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose id is null cannot be matched by the update step, because id = NULL never
      // matches.
      __upsertionAdapterOfDateEntity.upsert(data);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Upserts every EventModel in one transaction, with conflicts resolved by updating the row
   * matched by eventTime.
   */
  @Override
  public void upsertEvent(final List<EventModel> data) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfEventModel.upsert(data);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Upserts every ViolationModel in one transaction, with conflicts resolved by updating the row
   * matched by startTime.
   */
  @Override
  public void upsertViolations(final List<ViolationModel> data) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfViolationModel.upsert(data);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Upserts every StoredModel in one transaction, with conflicts resolved by updating the row
   * matched by the numeric startTime.
   */
  @Override
  public void upsertStored(final List<StoredModel> data) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan != null) {
      _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfStoredModel.upsert(data);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    }catch (Exception _sentryException){
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryDaoSpan.setThrowable(_sentryException);
      }
      throw _sentryException;
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  /**
   * Returns a Single that reads every violation row when subscribed; building the Single itself
   * does no database work.
   */
  @Override
  public Single<List<ViolationModel>> getAllViolation() {
    final String _sql = "select * from violation ";
    // A pooled query with zero bound arguments. It goes back to the pool in finalize, not after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and emits its list; an empty table produces an
    // empty list, not an error.
    return RxRoom.createSingle(new Callable<List<ViolationModel>>() {
      @Override
      @NonNull
      public List<ViolationModel> call() throws Exception {
        // The span is looked up inside call, so it belongs to whichever span is active when the
        // query actually runs, not when the Single was built.
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryDaoSpan = null;
        if (_sentrySpan != null) {
          _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
        }
        // Runs the query without cancellation support, and the cursor it returns must be closed on
        // both the success path and the failure path below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ViolationModel> _result;
        try {
          try {
            // Column positions are looked up by name once, before the loop, and a column absent
            // from the result throws rather than giving -1.
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfRegulation = CursorUtil.getColumnIndexOrThrow(_cursor, "regulation");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
            // getCount presizes the list to the number of rows the query returned.
            _result = new ArrayList<ViolationModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ViolationModel _item;
              final String _tmpStartTime;
              // Each text column maps NULL to a null String and anything else to its string value.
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
              // The stored integer maps back to a Boolean: NULL stays null, 0 gives false, and any
              // other value gives true, so a stored 2 reads as true.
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
              // The constructor arguments follow the table's column order: startTime, regulation,
              // logDate, status and sync.
              _item = new ViolationModel(_tmpStartTime,_tmpRegulation,_tmpLogDate,_tmpStatus,_tmpSync);
              _result.add(_item);
            }
          }catch (Exception _sentryException){
            if (_sentryDaoSpan != null) {
              _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryDaoSpan.setThrowable(_sentryException);
            }
            throw _sentryException;
          }
        } catch (Throwable _sentryThrowable) {
          // Closes the cursor before rethrowing, so a failed mapping does not leave it open.
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          throw _sentryThrowable;
        }
        // The success path closes the cursor only after every row has been copied into the list.
        _cursor.close();
        if (_sentryDaoSpan != null) {
          // On success the span is finished with OK in a single call.
          _sentryDaoSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the pooled query when the callable is collected, so every subscription to this
      // Single reuses the same statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single that reads every doc row when subscribed, including unsynced ones that
   * deleteDoc would keep.
   */
  @Override
  public Single<List<DocModel>> getAllDocs() {
    final String _sql = "select * from doc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DocModel>>() {
      @Override
      @NonNull
      public List<DocModel> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryDaoSpan = null;
        if (_sentrySpan != null) {
          _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<DocModel> _result;
        try {
          try {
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
              // eventTime is read with getLong and no null check, matching its primitive binding
              // on write.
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
              // A NULL column reaches the converter as null; otherwise its stored string goes
              // through fromString to become the list.
              _tmpTrailers = __typeConvertor.fromString(_tmp);
              final List<String> _tmpShippingDoc;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfShippingDoc)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfShippingDoc);
              }
              // shippingDoc goes through the same fromString path as trailers.
              _tmpShippingDoc = __typeConvertor.fromString(_tmp_1);
              final Boolean _tmpSync;
              final Integer _tmp_2;
              // sync converts from an integer to a nullable Boolean the same way as in the
              // violation reader: NULL to null, 0 to false, anything else to true.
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
              // The constructor arguments follow the table's column order, from eventTime through
              // sync.
              _item = new DocModel(_tmpEventTime,_tmpLogDate,_tmpLogId,_tmpTrailers,_tmpShippingDoc,_tmpSync);
              _result.add(_item);
            }
          }catch (Exception _sentryException){
            if (_sentryDaoSpan != null) {
              _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryDaoSpan.setThrowable(_sentryException);
            }
            throw _sentryException;
          }
        } catch (Throwable _sentryThrowable) {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          throw _sentryThrowable;
        }
        _cursor.close();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single that reads every date row when subscribed, mapping each into a DateEntity.
   */
  @Override
  public Single<List<DateEntity>> getAllDates() {
    final String _sql = "select * from date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DateEntity>>() {
      @Override
      @NonNull
      public List<DateEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryDaoSpan = null;
        if (_sentrySpan != null) {
          _sentryDaoSpan = _sentrySpan.startChild("db.sql.room", "app.renbevia.driver.feat.refresh.logic.RefreshDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<DateEntity> _result;
        try {
          try {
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
              // timeDriven stays a nullable Long, so a NULL column gives null rather than 0.
              final Long _tmpTimeDriven;
              if (_cursor.isNull(_cursorIndexOfTimeDriven)) {
                _tmpTimeDriven = null;
              } else {
                _tmpTimeDriven = _cursor.getLong(_cursorIndexOfTimeDriven);
              }
              // certified, violation, form and sync each decode as NULL to null, 0 to false and
              // any other value to true.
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
              // certificationNumber is read with getInt, so only values within the int range come
              // back unchanged.
              final Integer _tmpCertificationNumber;
              if (_cursor.isNull(_cursorIndexOfCertificationNumber)) {
                _tmpCertificationNumber = null;
              } else {
                _tmpCertificationNumber = _cursor.getInt(_cursorIndexOfCertificationNumber);
              }
              // The constructor arguments follow the ten-column order used by the insert
              // statement.
              _item = new DateEntity(_tmpId,_tmpLogDate,_tmpTimeDriven,_tmpCertified,_tmpViolation,_tmpForm,_tmpSync,_tmpCoDriverUsername,_tmpCoDriverFullName,_tmpCertificationNumber);
              _result.add(_item);
            }
          }catch (Exception _sentryException){
            if (_sentryDaoSpan != null) {
              _sentryDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentryDaoSpan.setThrowable(_sentryException);
            }
            throw _sentryException;
          }
        } catch (Throwable _sentryThrowable) {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          throw _sentryThrowable;
        }
        _cursor.close();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Delegates to the interface's default implementation, passing this DAO along with the value and
   * format.
   */
  @Override
  public Long formatToUTCLong(final String value, final String format) {
    return RefreshDao.DefaultImpls.formatToUTCLong(RefreshDao_Impl.this, value, format);
  }

  /**
   * Delegates to the interface's default implementation, passing this DAO along with the value.
   */
  @Override
  public String toLogDate(final String value) {
    return RefreshDao.DefaultImpls.toLogDate(RefreshDao_Impl.this, value);
  }

  /**
   * Empty because this class creates its one converter directly in a field, so the database
   * supplies none.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
