/*
 * Runs RefreshViewModel.refresh against app.backend and checks what lands in each local store.
 * Before the refresh, the server is filled with three duty events, a doc, and an unidentified
 * event for the driver. After it, the Room tables are read directly through column, and the
 * repositories and dashboard through their own getters. The second test ends the session first, to
 * show that the refresh state reports a refused token.
 */
package app.renbevia.driver.feat.refresh

import app.renbevia.driver.app.AppDB
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import backend.DocBody
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The full refresh as the app runs it (RefreshViewModel.refresh) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTest {

    private lateinit var app: AppSession
    /**
     * One hour in milliseconds, the unit every event time uses.
     */
    private val hour = 3_600_000L

    @Before
    fun start() {
        app = AppSession()
        app.login()
    }

    @After
    fun stop() {
        app.stop()
    }

    /**
     * Runs raw SQL on the Room database and reads the first column of each row as text until
     * moveToNext returns false; use closes the cursor.
     */
    private fun column(sql: String): List<String?> =
        app.get<AppDB>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun refreshFillsTheLocalDataFromTheServer() {
        val state = app.backend.state
        // 18:00 in Chicago: on duty at 6:00, then 9.5 hours of driving without a break, off at 16:00
        val now = Instant.parse("2024-05-01T23:00:00Z").toEpochMilli()
        // The server clock is pinned to now, so the day and totals it computes are the same on
        // every run.
        state.now = { now }
        val user = app.get<UserRepository>().getUser()
        val events = app.get<EventRepository>()
        // On duty at now − 12h, driving from now − 11.5h, off at now − 2h: driving lasts 11.5 − 2
        // = 9.5 hours, or 34,200 s. Each event goes straight to the server rather than into the
        // local store.
        listOf("DS_ON" to now - 12 * hour, "DS_D" to now - 23 * hour / 2, "DS_OFF" to now - 2 * hour).forEach { (code, time) ->
            val event = events.getEventModel("2024-05-01", code, app.get<VehicleRepository>().getVehicle(), null, time, eld = null)
            app.get<OfflineRepository>().changeDuty(user, event).blockingGet()
        }
        state.addDoc("driver-1", DocBody(state.logId("driver-1", "2024-05-01"), listOf("TR-1"), listOf("BOL-9")))
        // 30 hours back falls on the previous day in Chicago, yet the refresh still brings it into
        // the stored list.
        state.addUnidentifiedEventFor("jsmith", "DS_D", now - 30 * hour)

        val vm = app.get<RefreshViewModel>()
        vm.refresh()
        assertEquals(ActionState.Success, app.await(vm.refreshState))

        assertEquals(listOf("log-driver-1-2024-05-01"), column("SELECT id FROM date"))
        // 9.5 h × 3600 = 34,200 s. The column holds seconds, and getString returns them as text.
        assertEquals(listOf("34200"), column("SELECT timeDriven FROM date"))
        assertEquals(listOf("DS_ON", "DS_D", "DS_OFF"), column("SELECT eventCode FROM event WHERE isSync = 1 ORDER BY eventTime"))
        val doc = app.get<DocRepository>().getFromLocal("2024-05-01").blockingGet()
        assertEquals(listOf("TR-1") to listOf("BOL-9"), doc.trailers to doc.shippingDoc)
        // 9.5 hours of driving with no break, well past the 8-hour mark, yields the single
        // 30-minute rest-break violation.
        assertEquals(listOf("30M_REST_BREAK"),
            app.get<ViolationRepository>().getViolationByDate("2024-05-01").blockingGet().map { it.regulation })
        assertEquals(listOf("unidentified-1"), app.get<StoredRepository>().getAll().blockingGet().map { it.id })
        val users = app.get<UserRepository>()
        assertEquals("Prairie Line Freight LLC", users.settings.companyName)
        assertEquals(34200, app.get<DashboardRepository>().data.driveTime.accumulatedTime)
        // The last event, DS_OFF at now − 2h, becomes the current status OFF with that start time.
        assertEquals(Status("OFF", now - 2 * hour), users.status)
        assertEquals("log-driver-1-2024-05-01", vm.date.value?.id)
    }

    @Test
    fun aRefusedTokenEndsAsTokenExpired() {
        val state = app.backend.state
        state.logout(state.sessions.single())
        val vm = app.get<RefreshViewModel>()
        vm.refresh()
        // Here a 401 ends the refresh as TokenExpired, while OfflineViewModel.refresh reports the
        // same refusal as ConnectionError.
        assertEquals(ActionState.TokenExpired, app.await(vm.refreshState))
    }
}
