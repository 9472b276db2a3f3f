/*
 * Builds the real Room database in a file on Robolectric's SQLite before each test, deletes it
 * after, and checks the DAOs by reading rows back with raw SQL. The tests cover refresh, which
 * swaps synced rows for the server's days while keeping unsynced ones. They also cover the offline
 * queues of unsynced rows and the calls that mark them synced, the per-day list with its form and
 * violation flags, and clean, which empties doc, violation, event and date but leaves stored.
 */
package app.renbevia.driver.app

import android.app.Application
import androidx.room.Room
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventDate
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Room layer through the real AppDB_Impl on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDBTest {
    private lateinit var db: AppDB

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread; without it,
        // Room throws on those calls.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java, "test.db")
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
        // The builder reopens the same file name, so deleting the file gives the next test an
        // empty database.
        RuntimeEnvironment.getApplication().deleteDatabase("test.db")
    }

    /** Rows of one column, as text, in the table's key order. */
    private fun column(sql: String): List<String?> =
        db.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /**
     * Every event is built with isStatus = true, so in these tests the code alone separates
     * certifications from the other events.
     */
    private fun event(time: Long, code: String, synced: Boolean, logDate: String = "2024-05-01") =
        EventModel(time, 0L, "e$time", time, logDate, eventCode = code, isStatus = true, isSync = synced)

    private fun stored(time: Long, synced: Boolean) = StoredModel(time, 0L, "s$time", "2024-05-01", isSync = synced)

    @Test
    fun refreshReplacesSyncedRowsAndKeepsUnsyncedOnes() {
        // Before the refresh, each kind of row has a synced copy and an unsynced one, so the test
        // can see which survive.
        db.doc().upsert(DocModel(1L, "2024-05-01", "old", sync = true))
        db.doc().upsert(DocModel(2L, "2024-05-01", "local", sync = false))
        db.event().upsert(event(10L, "DS_ON", synced = true))
        db.event().upsert(event(20L, "DS_OFF", synced = false))
        db.unevent().upsert(stored(100L, synced = true))
        db.unevent().upsert(stored(200L, synced = false))
        db.date().upsert(DateEntity("old", "2024-05-01", certified = true))
        db.violation().upsert(ViolationModel("1", "11H_DRIVE_LIMIT", "2024-05-01"))

        // The server sends one new day containing a blank trailer, a violation with no logDate and
        // three events, two of them certifications in the same second.
        db.refresh().refresh(
            listOf(
                DateModel(
                    id = "L2", logDate = "2024-05-02", isCertified = true, timeDriven = 3600L,
                    trailers = listOf("T1", " "), shippingDoc = listOf("S1"),
                    violations = listOf(ViolationModel("2", "14H_SHIFT_LIMIT")),
                    hosEvents = listOf(
                        EventDate(eventCode = "DS_D", logDate = "2024-05-02T00:00:00.000Z",
                            eventDateTime = "2024-05-02T10:00:00.000Z"),
                        EventDate(eventCode = "DR_CERT_1", logDate = "2024-05-02T00:00:00.000Z",
                            eventDateTime = "2024-05-02T11:00:00.000Z"),
                        EventDate(eventCode = "DR_CERT_2", logDate = "2024-05-02T00:00:00.000Z",
                            eventDateTime = "2024-05-02T11:00:00.000Z")
                    )
                )
            )
        )

        // The doc of the day is keyed by the day's UTC midnight; blank trailers are dropped.
        assertEquals(listOf("2", "1714608000000"), column("SELECT eventTime FROM doc ORDER BY eventTime"))
        // The new doc takes the day's log id and counts as synced. Synced doc 1 is gone, while
        // unsynced doc 2 stays.
        val doc = db.doc().getByDate("2024-05-02").blockingGet()
        assertEquals(listOf("T1"), doc.trailers)
        assertEquals("L2", doc.logId)
        assertEquals(true, doc.sync)
        // Same-second certifications are told apart by their index in the day's list.
        val t10 = 1714644000000L
        // t10 is the day's UTC midnight, 1714608000000, plus 10 hours of 3600000 ms, and t11 is
        // one hour later. DS_D at index 0 keeps t10, and the certifications at indices 1 and 2 get
        // t11 + 1 and t11 + 2.
        val t11 = 1714647600000L
        // Synced event 10 is dropped, while unsynced event 20 stays.
        assertEquals(listOf("20", "$t10", "${t11 + 1}", "${t11 + 2}"),
            column("SELECT eventTime FROM event ORDER BY eventTime"))
        // The server's logDate timestamps are stored as the day alone.
        assertEquals(listOf("2024-05-01", "2024-05-02", "2024-05-02", "2024-05-02"),
            column("SELECT logDate FROM event ORDER BY eventTime"))
        // The server sends no stored rows here, yet the synced stored row is still removed.
        assertEquals(listOf("200"), column("SELECT startTime FROM stored"))
        // The old day's date row is replaced by the server's.
        assertEquals(listOf("L2"), column("SELECT id FROM date"))
        // The violation sent without a logDate is stored under the refreshed day. The old
        // violation is gone even though its sync was false, so refresh replaces violations
        // regardless of sync.
        assertEquals(listOf("2024-05-02"), column("SELECT logDate FROM violation"))
    }

    @Test
    fun offlineQueuesUnsyncedEventsAndCertificationsApart() {
        // Sets up two unsynced status events, one synced, and two unsynced certifications with the
        // same code at different times.
        db.event().upsert(event(10L, "DS_ON", synced = false))
        db.event().upsert(event(20L, "DS_D", synced = false))
        db.event().upsert(event(30L, "DS_OFF", synced = true))
        db.event().upsert(event(40L, "DR_CERT_1", synced = false))
        db.event().upsert(event(50L, "DR_CERT_1", synced = false))
        val offline = db.offline()

        // Synced row 30 is left out, and the DR_CERT rows appear only in the certification queue;
        // both queues are in time order.
        assertEquals(listOf(10L, 20L), offline.getNotSyncEvent().blockingGet().map { it.eventTime })
        assertEquals(listOf(40L, 50L), offline.getNotSyncCertificationEvents().blockingGet().map { it.eventTime })

        // This form marks one row by its time; the no-argument form below marks all that are left.
        offline.saveAsSyncedEventByEvent(10L)
        assertEquals(listOf(20L), offline.getNotSyncEvent().blockingGet().map { it.eventTime })
        offline.saveAsSyncedEvent()
        assertTrue(offline.getNotSyncEvent().blockingGet().isEmpty())

        // Certifications follow the same pattern: one by time, then all.
        offline.saveAsSyncCertificationByTime(40L)
        assertEquals(listOf(50L), offline.getNotSyncCertificationEvents().blockingGet().map { it.eventTime })
        offline.saveAsSyncCertification()
        assertTrue(offline.getNotSyncCertificationEvents().blockingGet().isEmpty())
    }

    @Test
    fun offlineQueuesUnsyncedDocsViolationsAndStored() {
        // Two unsynced docs and one synced doc, each on a different day.
        db.doc().upsert(DocModel(1L, "2024-05-01", sync = false))
        db.doc().upsert(DocModel(2L, "2024-05-02", sync = false))
        db.doc().upsert(DocModel(3L, "2024-05-03", sync = true))
        db.violation().upsert(ViolationModel("5", "30M_REST_BREAK", "2024-05-01", sync = false))
        db.violation().upsert(ViolationModel("6", "11H_DRIVE_LIMIT", "2024-05-01", sync = true))
        db.unevent().upsert(stored(300L, synced = false))
        db.unevent().upsert(stored(100L, synced = false))
        db.unevent().upsert(stored(200L, synced = true))
        val offline = db.offline()

        assertEquals(listOf(1L, 2L), offline.getNotSyncDoc().blockingGet().map { it.eventTime })
        // Marks the doc of one logDate as synced, and the other unsynced doc stays queued.
        offline.saveAsSyncedDocByDate("2024-05-01")
        assertEquals(listOf(2L), offline.getNotSyncDoc().blockingGet().map { it.eventTime })
        offline.saveAsSyncedDoc()
        assertTrue(offline.getNotSyncDoc().blockingGet().isEmpty())

        // Only the unsynced violation is queued, and it is marked by its startTime string.
        assertEquals(listOf("5"), offline.getNotSyncViolation().blockingGet().map { it.startTime })
        offline.saveAsSyncedViolationByStartTime("5")
        assertTrue(offline.getNotSyncViolation().blockingGet().isEmpty())

        // Oldest first.
        assertEquals(listOf(100L, 300L), offline.getNotSyncStored().blockingGet().map { it.startTime })
        // Given a time, this marks one stored row; without one, it marks every remaining row.
        offline.saveAsSyncedStored(100L)
        assertEquals(listOf(300L), offline.getNotSyncStored().blockingGet().map { it.startTime })
        offline.saveAsSyncedStored()
        assertTrue(offline.getNotSyncStored().blockingGet().isEmpty())
    }

    @Test
    fun dateListFlagsFormAndViolationPerDay() {
        // Day c is inserted with no certified value and no time driven.
        db.date().upsert(
            listOf(
                DateEntity("a", "2024-05-01", timeDriven = 100L, certified = true),
                DateEntity("b", "2024-05-02", certified = false),
                DateEntity("c", "2024-05-03")
            )
        )
        // A day with a complete doc among incomplete ones has its form; several events and
        // violations still give one row per day.
        db.doc().upsert(DocModel(1L, "2024-05-01", trailers = listOf("T"), shippingDoc = listOf("S")))
        // Doc 2 shares doc 1's day but lacks a shipping doc, and doc 3 has only trailers, so only
        // the first day has its form.
        db.doc().upsert(DocModel(2L, "2024-05-01", trailers = listOf("T")))
        db.doc().upsert(DocModel(3L, "2024-05-02", trailers = listOf("T")))
        db.event().upsert(event(10L, "DS_ON", synced = true, logDate = "2024-05-01"))
        db.event().upsert(event(20L, "DS_D", synced = true, logDate = "2024-05-01"))
        db.violation().upsert(ViolationModel("7", "11H_DRIVE_LIMIT", "2024-05-02"))
        db.violation().upsert(ViolationModel("8", "14H_SHIFT_LIMIT", "2024-05-02"))

        // getAll returns one row per day, newest first, with form, violation and certified worked
        // out per day.
        val days = db.date().getAll().blockingGet()

        assertEquals(listOf("2024-05-03", "2024-05-02", "2024-05-01"), days.map { it.logDate })
        assertEquals(listOf(false, false, true), days.map { it.form })
        // The two violations on the second day give true once, not two rows.
        assertEquals(listOf(false, true, false), days.map { it.violation })
        assertEquals(listOf(null, false, true), days.map { it.certified })
        // days[2] is the oldest day, because the order is descending.
        assertEquals(100L, days[2].timeDriven)
    }

    @Test
    fun cleanEmptiesDocViolationEventAndDateButKeepsStored() {
        db.doc().upsert(DocModel(1L, "2024-05-01"))
        db.violation().upsert(ViolationModel("1", "11H_DRIVE_LIMIT", "2024-05-01"))
        db.event().upsert(event(10L, "DS_ON", synced = true))
        db.date().upsert(DateEntity("a", "2024-05-01"))
        // Each table gets one row, and the stored row is synced like the others, so its survival
        // is not about sync.
        db.unevent().upsert(stored(100L, synced = true))

        db.clean()

        for (table in listOf("doc", "violation", "event", "date")) {
            // Through column, count(*) comes back as the text "0"; the table name serves as the
            // assertion message.
            assertEquals(table, listOf("0"), column("SELECT count(*) FROM $table"))
        }
        assertEquals(listOf(100L), db.unevent().getAll().blockingGet().map { it.startTime })
    }
}
