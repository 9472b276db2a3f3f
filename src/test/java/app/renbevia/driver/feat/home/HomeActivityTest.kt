/*
 * Runs HomeActivity with a logged-in session and checks the drawer header and menu, the awake
 * alarm opened by intent extras, and the ELD info screen. The ELD values come from EldService
 * talking to SimulatedEld. SimulatedEld and AppNotificationCenter hold process-wide state, so
 * start resets them before login and stop shuts the service and resets the simulator after every
 * test. The ELD test connects the service and waits for a model carrying a VIN before it opens
 * home and reads the screen.
 */
package app.renbevia.driver.feat.home

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.databinding.HomeHeaderViewBinding
import app.renbevia.driver.feat.awake.AwakeFragment
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragment
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.info.EldInfoFragment
import com.google.android.material.navigation.NavigationView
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

/**
 * The home shell against the backend stand-in, as jsmith: header, drawer, the awake alarm and the
 * ELD info screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private lateinit var app: AppSession
    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        SimulatedEld.reset()
        app = AppSession()
        // The notification center outlives a single test, so its signals are cleared and the
        // motion flag set to false before login.
        AppNotificationCenter.clear()
        AppNotificationCenter.inMotion(false)
        app.login()
    }

    @After
    fun stop() {
        // The service is stopped and the looper idled so that the stop is fully handled before the
        // simulator state is wiped and the session is closed.
        EldService.stop(context)
        app.idle()
        SimulatedEld.reset()
        app.stop()
    }

    @Test
    fun homeOpensOnTheDashboardWithTheHeaderAndEachDrawerItemOpensItsScreen() {
        val home = app.home()
        assertTrue(app.current(home) is DashboardFragment)
        val drawer = home.findViewById<NavigationView>(R.id.nav_view)
        val header = HomeHeaderViewBinding.bind(drawer.getHeaderView(0))
        // The header fills in asynchronously from the user data, so the test waits for the name;
        // the vehicle line is expected to be set by then.
        app.until { header.textViewName.text.toString() == "John Smith" }
        assertEquals("Vehicle: 101", header.textViewVehicle.text.toString())
        // jsmith has no co-driver: the list item is offered, not the selected one.
        assertTrue(drawer.menu.findItem(R.id.navigation_driver_list).isVisible)
        assertEquals(false, drawer.menu.findItem(R.id.navigation_driver_selected).isVisible)

        // Only visible items are walked, so the hidden selected-driver entry is skipped.
        val items = (0 until drawer.menu.size()).map { drawer.menu.getItem(it) }.filter { it.isVisible }
        for (item in items) {
            app.drawer(home, item.itemId)
            // The item title is passed as the failure message, so a mismatch names the drawer item
            // that failed. The label check ties each destination's label to its menu title.
            assertEquals(item.title.toString(), item.itemId, app.nav(home).currentDestination?.id)
            assertEquals(item.title.toString(), app.nav(home).currentDestination?.label)
            // Going back to the dashboard after each item makes every navigation start from the
            // same destination.
            app.drawer(home, R.id.navigation_dashboard)
        }
        assertTrue(app.current(home) is DashboardFragment)
    }

    @Test
    fun anAwakeIntentOpensTheAlarmAndItsSlideReturnsToTheDashboard() {
        // The action and body extras route the activity to the alarm and fill its text; setup runs
        // the activity through to resumed.
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(context, HomeActivity::class.java).putExtra("action", "awake").putExtra("body", "Wake up, driver")
        ).setup().get()
        app.idle()
        val awake = app.current(home) as AwakeFragment
        assertEquals("Wake up, driver", awake.requireView().findViewById<TextView>(R.id.textViewBody).text.toString())

        // Back is swallowed.
        home.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertTrue(app.current(home) is AwakeFragment)

        val slide = awake.requireView().findViewById<SeekBar>(R.id.btSlide)
        slide.progress = slide.max
        // Setting progress in code does not call onStopTrackingTouch, so the shadow's listener is
        // called by hand, as the end of a full drag would call it.
        shadowOf(slide).onSeekBarChangeListener.onStopTrackingTouch(slide)
        app.idle()
        assertTrue(app.current(home) is DashboardFragment)
        assertEquals(R.id.navigation_dashboard, app.nav(home).currentDestination?.id)

        // Once the alarm is left, back goes back again.
        app.drawer(home, R.id.navigation_date_list)
        home.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(R.id.navigation_dashboard, app.nav(home).currentDestination?.id)
    }

    @Test
    fun eldInfoShowsTheConnectedEldValues() {
        SimulatedEld.apply { odometer = 200.0; engineHours = 3.0; latitude = 34.06; longitude = -118.25 }
        EldService.start(context, SimulatedEld.deviceId, "iOSiX", "iosix")
        // EldService.start only asks the platform to start the service. Robolectric records that
        // intent without running it, so the test walks the recorded start queue past other
        // services to the EldService intent, then builds and starts the service with it by hand.
        var intent = shadowOf(context).nextStartedService
        while (intent.component?.className != EldService::class.java.name) intent = shadowOf(context).nextStartedService
        Robolectric.buildService(EldService::class.java, intent).create().startCommand(0, 1)
        // A record and the server's eldId each copy the model last delivered, and the later post wins:
        // the device reports again until its values stand, as it does every few seconds.
        app.until { EldService.isConnected() && (AppNotificationCenter.eld.value?.vin != null).also { if (!it) SimulatedEld.report() } }

        val home = app.home()
        app.drawer(home, R.id.navigation_eld_info)
        val view = (app.current(home) as EldInfoFragment).requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals(SimulatedEld.deviceId, text(R.id.textViewMac))
        assertEquals("1SIMVIN0000000001", text(R.id.textViewVin))
        assertEquals("1.0.0", text(R.id.textViewFirmwareVersion))
        // The 200.0 odometer reading shows as 124 mi, since 200 km is about 124.27 miles; the
        // fraction is not shown.
        assertEquals("124 mi", text(R.id.textViewOdometer))
        // Engine hours are formatted through the engine_hour string, with 3.0 passed as the text
        // 3.0.
        assertEquals(context.getString(R.string.engine_hour, "3.0"), text(R.id.textViewEngineHours))
        assertEquals("Connected", text(R.id.tvStatus))
    }
}
