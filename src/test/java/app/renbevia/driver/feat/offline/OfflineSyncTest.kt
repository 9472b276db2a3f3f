/*
 * Checks that duty events, docs and certifications saved while the server is down stay in
 * OfflineRepository's local queues and are uploaded by a later sync. The first test uses a refresh
 * to give the app a log for yesterday, which the certification needs. It then stops the server,
 * records and fails three sends, and checks that sync keeps all three queued. Finally it restarts
 * a server on the same port with the same state and checks that sync empties the queues. The
 * second test ends the session instead, so the server answers 401 and the queue stays full.
 */
package app.renbevia.driver.feat.offline

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.date.logic.DateRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import backend.BackendStandIn
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the driver records while the server cannot be reached waits in the local queues, and the
 * next sync (OfflineRepository.sync, as OfflineService runs it) uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineSyncTest {

    private lateinit var app: AppSession
    /**
     * Set only by the first test, when it brings the server back; stop closes it as well as the
     * session's own backend.
     */
    private var restarted: BackendStandIn? = null
    private val tz = "America/Chicago"

    @Before
    fun start() {
        app = AppSession()
        app.login()
    }

    @After
    fun stop() {
        restarted?.stop()
        app.stop()
    }

    @Test
    fun aDutyEventADocAndACertificationSavedOfflineAreUploadedByTheNextSync() {
        val user = app.get<UserRepository>().getUser()
        val events = app.get<EventRepository>()
        val offline = app.get<OfflineRepository>()
        val vehicle = app.get<VehicleRepository>().getVehicle()
        // yesterday's log, known to the server and brought down by a refresh
        val today = currentDate(tz)
        val yesterday = LocalDate.parse(today).minusDays(1).toString()
        // Midnight of yesterday in the driver's zone plus 12 hours, so the off-duty event falls
        // well inside yesterday's log.
        val noon = dayToTime(yesterday, tz) + 12 * 3_600_000L
        // Posting this event makes the server open yesterday's log. The refresh that follows
        // copies that log down so getByLogDate can return it for the certification.
        offline.changeDuty(user, events.getEventModel(yesterday, "DS_OFF", vehicle, null, noon, eld = null)).blockingGet()
        app.refresh()
        val day = app.get<DateRepository>().getByLogDate(yesterday).blockingGet()
        // The id of today's log, which the doc below has to reference.
        val todayLog = app.get<DateRepository>().getByLogDate(today).blockingGet().id

        // The port is kept so the server can be restarted later at the address the app's client
        // already uses.
        val port = app.backend.port
        app.backend.stop()
        val time = longTimeInUTC
        // as the status dialog, the doc dialog and the certify dialog do: saved, then sent
        val duty = events.getEventModel(today, "DS_ON", vehicle, listOf("pre-trip"), time, eld = null)
        events.saveToLocalWithoutLocation(duty)
        val doc = DocModel(time, today, todayLog, listOf("TR-7"), listOf("BOL-42"))
        app.get<DocRepository>().saveToLocal(doc)
        events.saveToLocalWithoutLocation(events.getCertifyEvent(today, day, time + 1000))
        // With the server down each send ends in an error rather than a response, and the local
        // copy saved just above stays unsynced.
        assertTrue(runCatching { offline.changeDuty(user, duty).blockingGet() }.isFailure)
        assertTrue(runCatching { offline.changeDoc(user, doc).blockingGet() }.isFailure)
        assertTrue(runCatching { offline.certify(user, day, time + 1000).blockingGet() }.isFailure)

        // The first value sync emits is false while any queue still fails to upload.
        assertFalse(offline.sync(user).blockingFirst())
        val dao = offline.dao
        assertEquals(listOf(1, 1, 1), listOf(dao.getNotSyncEvent(), dao.getNotSyncDoc(), dao.getNotSyncCertificationEvents()).map { it.blockingGet().size })

        // The new server shares the old state, so the session and logs the app knows are still
        // there.
        restarted = BackendStandIn.start(port, app.backend.state)
        assertTrue(offline.sync(user).blockingFirst())
        assertEquals(listOf(0, 0, 0), listOf(dao.getNotSyncEvent(), dao.getNotSyncDoc(), dao.getNotSyncCertificationEvents()).map { it.blockingGet().size })

        val state = app.backend.state
        val onDuty = state.events.single { it.eventCode == "DS_ON" }
        // Times are compared in whole seconds, so only sub-second differences between the local
        // and the uploaded time are tolerated.
        assertEquals(Triple(time / 1000, today, listOf("pre-trip")), Triple(onDuty.time / 1000, onDuty.logDate, onDuty.body.notes))
        val uploaded = state.docs.single()
        assertEquals(Triple(today, listOf("TR-7"), listOf("BOL-42")), Triple(uploaded.logDate, uploaded.trailers, uploaded.shippingDoc))
        // The certification is filed under the day it certifies, yesterday, although it was built
        // and saved under today.
        assertEquals(listOf(yesterday), state.certifications.map { it.logDate })
    }

    @Test
    fun uploadsTheServerRefusesStayQueuedAndTheSyncFails() {
        val user = app.get<UserRepository>().getUser()
        val events = app.get<EventRepository>()
        val offline = app.get<OfflineRepository>()
        val duty = events.getEventModel(currentDate(tz), "DS_ON", app.get<VehicleRepository>().getVehicle(), null, longTimeInUTC, eld = null)
        events.saveToLocalWithoutLocation(duty)
        // the session ends on the server, so every upload is answered 401
        val state = app.backend.state
        state.logout(state.sessionOf("driver-1")!!)

        assertFalse(offline.sync(user).blockingFirst())
        // The offline screen's refresh reports this failed sync as ConnectionError.
        assertEquals(ActionState.ConnectionError, app.await(app.get<OfflineViewModel>().refresh()))
        // Unlike a dead server, a refused token comes back as a response rather than an error, so
        // its code can be read.
        assertEquals(401, offline.changeDuty(user, duty).blockingGet().code())
        // The refused event stays in the queue for a later sync.
        assertEquals(1, offline.dao.getNotSyncEvent().blockingGet().size)
    }
}
