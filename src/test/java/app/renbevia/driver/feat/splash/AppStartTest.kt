/*
 * Drives SplashActivity's routing and the screens it leads to under Robolectric, each test on a
 * fresh AppSession with SimulatedEld reset. grantAll sets every runtime permission plus the
 * battery and notification-policy exemptions through shadows. splashGoesTo builds a splash and
 * reports the class of the activity it started. next takes the intent one screen started and
 * builds the screen it names. runEldService hands queued EldService intents to a built service,
 * since Robolectric only records started services. The first test removes one obstacle at a time
 * and reruns the splash after each one.
 */
package app.renbevia.driver.feat.splash

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.permission.PermissionActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListActivity
import com.iosix.eldblelib.SimulatedEld
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Rebuilt in setUp for every test and stopped in tearDown, after the ELD service has been
     * dealt with.
     */
    private lateinit var session: AppSession
    /**
     * A getter, so each use fetches the current test's application from Robolectric instead of one
     * captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SimulatedEld.reset()
        session = AppSession()
    }

    @After
    fun tearDown() {
        // The connection state is process-wide: the stop runs, so the next test starts disconnected.
        EldService.stop(app)
        // Robolectric records started-service intents but builds no service for them, so without
        // this call the stop would never reach EldService.
        runEldService()
        session.stop()
    }

    private fun grantAll() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_NOTIFICATION_POLICY
        )
        // Set too so that no system exemption stands in the splash's way; the do-not-disturb test
        // shows that turning notification-policy access off alone routes back to
        // PermissionActivity.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
    }

    private fun splashGoesTo(): String? {
        // setup() runs create, start and resume, so whatever the splash starts during them is
        // already queued on its shadow.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity takes the intent off the queue; it is null when the splash started
        // nothing, which makes the result null.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        lateinit var intent: Intent
        // Peeking leaves the intent queued; the let stores it and yields Unit, so the check given
        // to until is true exactly when some activity was started.
        session.until { shadowOf(from).peekNextStartedActivity()?.let { intent = it } != null }
        // Only now is the intent consumed, so a later peek on the same activity sees the one after
        // it.
        shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Built with the very intent that was started, so any extras it carries reach the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The ELD service as Android would run it after EldConnectFragment started it. */
    private fun runEldService() {
        // nextStartedService gives null once the queue is empty, which ends the sequence; every
        // queued intent is drained, only the last EldService one is run, with flags 0 and start id
        // 1, and with none nothing happens.
        generateSequence { shadowOf(app).nextStartedService }
            .lastOrNull { it.component?.className == EldService::class.java.name }
            ?.let { Robolectric.buildService(EldService::class.java, it).create().startCommand(0, 1) }
    }

    @Test
    fun splashRoutesToTheFirstStepTheDriverStillHasToPass() {
        assertEquals(PermissionActivity::class.java.name, splashGoesTo())
        grantAll()
        assertEquals(UserLoginActivity::class.java.name, splashGoesTo())
        session.login("tnguyen", "haul789")
        assertEquals(VehicleListActivity::class.java.name, splashGoesTo())
        // tnguyen's login still routes to the vehicle list; after clearing that user, the
        // no-argument login routes to the ELD screen instead.
        session.get<UserRepository>().clearUser()
        session.login()
        assertEquals(EldActivity::class.java.name, splashGoesTo())
        // The service is started for the simulated device and run, and until is given the
        // connection check before the splash may route home.
        EldService.start(app, SimulatedEld.deviceId, "ELD", "iosix")
        runEldService()
        session.until { EldService.isConnected() }
        assertEquals(HomeActivity::class.java.name, splashGoesTo())
    }

    @Test
    fun permissionScreensLocationAllTheTimeRowFollowsBackgroundLocation() {
        grantAll()
        // Everything but background location, so only the "all the time" row should read denied
        // while Bluetooth reads granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(PermissionActivity::class.java.name, splashGoesTo())
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val row = screen.findViewById<android.widget.Button>(R.id.btnLocationAlwaysStatus)
        assertEquals(screen.getString(R.string.denied), row.text.toString())
        assertEquals(screen.getString(R.string.granted), screen.findViewById<android.widget.Button>(R.id.btnBluetoothStatus).text.toString())
        row.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // With everything granted, a freshly built screen hands back to the splash by itself.
        val again = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(again.getString(R.string.granted), again.findViewById<android.widget.Button>(R.id.btnLocationAlwaysStatus).text.toString())
        assertEquals(SplashActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }

    @Test
    fun doNotDisturbAccessIsAskedOnItsSettingsScreenAndOnceGrantedOneSplashOpens() {
        grantAll()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(false)
        assertEquals(PermissionActivity::class.java.name, splashGoesTo())
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(screen.getString(R.string.denied), screen.findViewById<android.widget.Button>(R.id.btnDNDStatus).text.toString())
        // With access denied, building the screen alone, with no click, opens the system's
        // notification-policy settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(screen).nextStartedActivity?.action)

        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val again = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // Drains every started activity: there must be exactly one, the splash, with neither the
        // settings screen nor a second splash.
        val started = generateSequence { shadowOf(again).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(SplashActivity::class.java.name), started)
    }

    @Test
    fun loginLeadsToTheVehicleListThenTheEldScreenThenTheConnectedEld() {
        grantAll()
        val login = Robolectric.buildActivity(UserLoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.buttonLogin).performClick()
        // With both fields empty, the click only shows a toast and opens no session on the
        // backend.
        assertEquals(login.getString(R.string.enter_user_name_and_password), ShadowToast.getTextOfLatestToast())
        assertTrue(session.backend.state.sessions.isEmpty())

        login.findViewById<EditText>(R.id.editTextUserName).setText("tnguyen")
        login.findViewById<EditText>(R.id.editTextPassword).setText("haul789")
        login.findViewById<android.view.View>(R.id.buttonLogin).performClick()
        val vehicles = next(login, VehicleListActivity::class.java)

        val list = vehicles.findViewById<RecyclerView>(R.id.rvVehiclelist)
        // Both an item and a bound holder at position 0 are needed, since the click below goes to
        // that holder's view.
        session.until { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val eld = next(vehicles, EldActivity::class.java)
        // Choosing the first vehicle assigned it to tnguyen on the backend.
        assertEquals(session.backend.state.vehicles.first().id, session.backend.state.driver("tnguyen")!!.vehicleId)

        val devices = eld.findViewById<RecyclerView>(R.id.recyclerView)
        session.until { devices.findViewHolderForAdapterPosition(0) != null }
        devices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The device click starts EldService; running it here is what lets the connection and the
        // move to HomeActivity happen.
        runEldService()
        next(eld, HomeActivity::class.java)
        assertTrue(EldService.isConnected())
        assertEquals(SimulatedEld.deviceId, session.get<RefreshViewModel>().getEldMacAddress())
    }
}
