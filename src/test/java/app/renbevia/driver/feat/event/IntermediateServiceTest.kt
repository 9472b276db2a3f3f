/*
 * Drives the hourly intermediate-event service under Robolectric and checks what reaches
 * app.backend. Each test logs in and sets a status that began five seconds short of an hour ago.
 * It then starts the service through its start command and waits until an INTER_ event has been
 * uploaded. The static latch cleared in start must be reset before any service instance is
 * created, since every instance shares it.
 */
package app.renbevia.driver.feat.event

import android.content.Intent
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.event.service.IntermediateService
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntermediateServiceTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own session,
     * which stop closes.
     */
    private val app = AppSession()

    /** The once-per-hour latch is shared by every instance: an earlier test's hour must not hold it. */
    @Before
    fun start() {
        IntermediateService::class.java.getDeclaredField("intermediateConditionBreak")
            .apply { isAccessible = true }.setInt(null, 0)
    }

    @After
    fun stop() = app.stop()

    @Test
    fun anHourOfDrivingBringsAnIntermediateEventOnTheHourSavedAndUploaded() {
        app.login()
        // 3_595_000 ms is 5 s short of an hour, so the hour completes almost at once and the test
        // never has to wait a real hour.
        val start = longTimeInUTC - 3_595_000
        app.get<UserRepository>().status = Status("D", start)
        val intent = Intent(RuntimeEnvironment.getApplication(), IntermediateService::class.java)
            .setAction(IntermediateService.ACTION_START)
        // Flags 0 and start id 1 stand for a first, ordinary start request carrying ACTION_START.
        val service = Robolectric.buildService(IntermediateService::class.java, intent).create().startCommand(0, 1)

        app.until { app.backend.state.events.any { it.eventCode == "INTER_NORMAL_PRECISION" } }
        // The event is stamped exactly one hour after the status began (start + 3_600_000), not at
        // the moment the service happened to tick.
        assertEquals(start + 3_600_000, app.backend.state.events.single { it.eventCode == "INTER_NORMAL_PRECISION" }.time)
        // The tick posts the motion flag after the upload has started.
        app.until { AppNotificationCenter.inMotion.value == true }
        // Destroying the service here ends its lifecycle before teardown stops the session
        // underneath it.
        service.destroy()
    }

    @Test
    fun aServiceRestartedWithNoActionKeepsTheNormalPrecisionOfAnIntermediateStatus() {
        app.login()
        app.get<UserRepository>().status = Status("INTER_NORMAL_PRECISION", longTimeInUTC - 3_595_000)
        // The system restarts the sticky service with an intent that has no action.
        val service = Robolectric.buildService(IntermediateService::class.java).create().startCommand(0, 1)

        app.until { app.backend.state.events.any { it.eventCode?.startsWith("INTER_") == true } }
        // single also proves that exactly one intermediate event was made, and its code is the one
        // the stored status already carried.
        assertEquals("INTER_NORMAL_PRECISION", app.backend.state.events.single { it.eventCode?.startsWith("INTER_") == true }.eventCode)
        service.destroy()
    }
}
