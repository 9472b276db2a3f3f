package app.renbevia.driver.feat.eld

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.eld.service.DutyService
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.service.LocationService
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import com.iosix.eldblelib.SimulatedEld
import com.pt.sdk.SimulatedTracker
import com.pt.sdk.TelemetryEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * EldService against the two simulated ELDs and the backend stand-in, DutyService on the driving
 * signal, and LocationService posting the fix the ELD gives.
 */
@RunWith(RobolectricTestRunner::class)
class EldServiceTest {

    private lateinit var app: AppSession
    /**
     * Read on every use, so it always gives the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The simulators and the ELD fix are static and outlive a test, so they are cleared before
        // the session starts.
        SimulatedTracker.reset()
        SimulatedEld.reset()
        App.eldLocation = null
        app = AppSession()
        // The app-wide signals outlive a test: start from empty ones.
        AppNotificationCenter.clear()
        AppNotificationCenter.inMotion(false)
        app.login()
    }

    @After
    fun stop() {
        // Passes the stop intent through the service so it can end its own work before the session
        // goes away.
        run<EldService> { EldService.stop(context) }
        app.idle()
        SimulatedTracker.reset()
        SimulatedEld.reset()
        App.eldLocation = null
        app.stop()
    }

    /** Runs the service intent the app's own start() sends. */
    private inline fun <reified S : android.app.Service> run(start: () -> Unit): S {
        start()
        // nextStartedService removes intents in the order they were started. The loop skips
        // intents for other services, so one for S must be in the queue.
        var intent = shadowOf(context).nextStartedService
        while (intent.component?.className != S::class.java.name) intent = shadowOf(context).nextStartedService
        // Builds S with the pulled intent and runs onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(S::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun pt30FoundByDiscoveryFillsTheEldAndTurnsEventsIntoHosEvents() {
        // The MAC must match the device in the ACTION_FOUND broadcast below for the service to
        // take it.
        val address = "AA:BB:CC:DD:EE:01"
        SimulatedTracker.apply { odometer = 1000.0; engineHours = 12.5; latitude = 41.88; longitude = -87.63 }
        // A trip the tracker stored an hour before this connection.
        SimulatedTracker.storeEvent(TelemetryEvent.Type.EV_TRIP_START, System.currentTimeMillis() - 3_600_000)
        // DutyService runs first, so it hears the driving signal the tracker produces later.
        run<DutyService> { DutyService.start(context) }
        run<EldService> { EldService.start(context, address, "PT30 truck", "pt30") }

        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        // Stands in for the discovery result the system would broadcast.
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // Waits for the connection and for the device data that fills the ELD model.
        app.until { EldService.isConnected() && AppNotificationCenter.eld.value?.eldSerialNumber != null }
        // The target found, discovery ends.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering)
        val eld = AppNotificationCenter.eld.value!!
        assertEquals("PT30SIM0001", eld.eldSerialNumber)
        assertEquals("1SIMVIN0000000001", eld.vin)
        assertEquals(address, eld.bleMac)
        // The ELD's data was sent to the server.
        app.until { app.backend.state.eldUpdates.isNotEmpty() }
        // The server's eldId lands on the model the app holds: live values come after it.
        app.until { AppNotificationCenter.eld.value?.eldId != null }

        // The stored trip start becomes an unidentified event of the vehicle.
        app.until { app.backend.state.unidentified.isNotEmpty() }
        val unidentified = app.backend.state.unidentified.single()
        assertEquals("DS_D", unidentified.body.eventCode)
        assertEquals("vehicle-101", unidentified.vehicleId)
        // Sent stored events are cleared from the tracker.
        assertEquals(0, SimulatedTracker.storedEvents.size)

        // Live events come after the connection.
        SimulatedTracker.time = System.currentTimeMillis() + 60_000
        SimulatedTracker.engineOn = true
        app.until { app.backend.state.events.any { it.eventCode == "ENG_UP_NORMAL" } && AppNotificationCenter.eld.value?.miles != null }
        // 1000.0 on the odometer becomes 621, as 1000 km is about 621.4 miles.
        assertEquals(621, AppNotificationCenter.eld.value?.miles)
        assertEquals(12.5, AppNotificationCenter.eld.value?.engineHours)

        // The tracker's velocity is in km/h.
        SimulatedTracker.speed = 9
        app.until { AppNotificationCenter.isDriving.value == true && AppNotificationCenter.isStationary.value == false }
        assertEquals("9", AppNotificationCenter.eld.value?.kph)
        // 9 km/h is about 5.59 mph, shown rounded as "6".
        assertEquals("6", AppNotificationCenter.eld.value?.mph)
        // 9 counts as driving and 8 as stationary, so the driving threshold lies between them.
        SimulatedTracker.speed = 8
        app.until { AppNotificationCenter.isDriving.value == false && AppNotificationCenter.isStationary.value == true }

        // Events that come close together are handled in order: a repeated engine-off adds no second event.
        SimulatedTracker.engineOn = false
        // A second engine-off report while the engine is still off. The check below allows only
        // one ENG_DOWN_NORMAL.
        SimulatedTracker.report(TelemetryEvent.Type.EV_ENGINE_OFF)
        SimulatedTracker.engineOn = true
        // Two engine-ups (the earlier one and this one) and an engine-down show that all three
        // reports were handled in order.
        app.until { app.backend.state.events.count { it.eventCode == "ENG_UP_NORMAL" } == 2 && app.backend.state.events.any { it.eventCode == "ENG_DOWN_NORMAL" } }
        assertEquals(1, app.backend.state.events.count { it.eventCode == "ENG_DOWN_NORMAL" })
    }

    @Test
    fun iosixFoundByItsScanFillsTheEldAndItsFixIsPostedWithTheNearestCity() {
        // iOSiX values for odometer, engine hours and a fix in Los Angeles.
        SimulatedEld.apply { odometer = 200.0; engineHours = 3.0; latitude = 34.06; longitude = -118.25 }
        // Bluetooth is on, which the last check of this test relies on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        run<EldService> { EldService.start(context, SimulatedEld.deviceId, "iOSiX", "iosix") }
        // A record and the server's eldId each copy the model last delivered, and the later post wins:
        // the device reports again until its values stand, as it does every few seconds.
        app.until { EldService.isConnected() && (AppNotificationCenter.eld.value?.vin != null).also { if (!it) SimulatedEld.report() } }
        assertEquals(SimulatedEld.deviceId, AppNotificationCenter.eld.value?.bleMac)
        // 200 on the odometer becomes 124, as 200 km is about 124.3 miles.
        assertEquals(124, AppNotificationCenter.eld.value?.miles)
        // The ELD's speed is in km/h.
        SimulatedEld.speed = 50.0
        // kph keeps the device's double text, unlike the PT30's whole number.
        app.until { (AppNotificationCenter.eld.value?.kph == "50.0").also { if (!it) SimulatedEld.report() } }
        // 50 km/h is about 31.07 mph, compared within 0.01.
        assertEquals(31.07, AppNotificationCenter.eld.value!!.mph!!.toDouble(), 0.01)

        SimulatedEld.engineOn = true
        app.until { app.backend.state.events.any { it.eventCode == "ENG_UP_NORMAL" } }

        // LocationService starts once the ELD has given a fix, so the fix is what it posts.
        run<LocationService> { LocationService.start(context) }
        app.until { app.backend.state.locations.isNotEmpty() }
        // The first event of the first location post.
        val event = app.backend.state.locations.first().body.getAsJsonArray("events")[0].asJsonObject
        assertEquals("34.06", event.get("latestLatitude").asString)
        assertEquals("-118.25", event.get("latestLongitude").asString)
        assertEquals("Los Angeles", event.get("latestLocationName").asString)
        // Bluetooth was on: no prompt to turn it on
        assertNull(shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(1102))
    }

    @Test
    fun startingWithBluetoothOffPostsTheTurnOnBluetoothNotification() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        run<EldService> { EldService.start(context, SimulatedEld.deviceId, "iOSiX", "iosix") }
        // With Bluetooth off, starting the service posts notification 1102 with the
        // turn-on-Bluetooth title.
        assertEquals(context.getString(R.string.turn_on_bluetooth), shadowOf(shadowOf(manager).getNotification(1102)).contentTitle)
    }

    @Test
    fun stoppingOnceTheDriverHasLoggedOutStopsTheService() {
        // Clearing the user before the stop intent stands for a driver who has logged out.
        app.get<UserRepository>().clearUser()
        val service = run<EldService> { EldService.stop(context) }
        // The service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aDriverWithNoVehicleYetPostsNoLocation() {
        app.login("tnguyen", "haul789")
        run<LocationService> { LocationService.start(context) }
        // No condition can be awaited for a post that should not happen, so the test waits a fixed
        // second for io work, then runs the looper.
        Thread.sleep(1000)
        app.idle()
        assertTrue(app.backend.state.locations.isEmpty())
    }

    @Test
    fun aLocationPostRefusedWith401LogsOut() {
        // Opens HomeActivity first, so the logout's next activity can be read from it.
        val home = app.home()
        // Ends every server session, so the next location post gets 401.
        app.backend.state.sessions.toList().forEach { app.backend.state.logout(it) }
        run<LocationService> { LocationService.start(context) }
        app.until { !app.get<UserRepository>().getUser().isLogged }
        // After the 401 logout, the home screen starts the splash.
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
