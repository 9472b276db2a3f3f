package app.renbevia.driver.feat.event

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.app.FirebaseService
import app.renbevia.driver.databinding.DashboardFragmentBinding
import app.renbevia.driver.databinding.EventStatusChangeDialogBinding
import app.renbevia.driver.databinding.UserLogoutDialogBinding
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragment
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.dot.texts
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.splash.SplashActivity
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginActivity
import app.renbevia.driver.feat.user.ui.logout.UserLogoutDialog
import androidx.navigation.fragment.NavHostFragment
import backend.BackendState
import backend.Company
import backend.EventBody
import backend.Seed
import backend.Times
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File

/**
 * Duty status change, notes and logout against the backend stand-in, as jsmith (Chicago time).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DutyStatusChangeTest {

    /**
     * Set in home() rather than before each test, because the backend state depends on the test.
     */
    private lateinit var app: AppSession
    /**
     * Read on every use, so it always gives the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** jsmith, logged in, whose last duty status is [code]; the company may allow manual driving. */
    private fun home(code: String, manualDrive: Boolean = false): HomeActivity {
        // Copies the seeded company and replaces the value between ymAllowed and shortHaulAllowed
        // with true. The kdoc above describes it as allowing manual driving.
        val state = if (manualDrive) BackendState(company = Seed.company().let {
            Company(it.id, it.name, it.dot, it.address, it.timeZone, it.homeTerminal, it.phoneNumber, it.cycleHours,
                it.cycleDays, it.restartHours, it.breakMinutes, it.cargoType, it.pcAllowed, it.ymAllowed, true, it.shortHaulAllowed)
        }) else BackendState()
        app = AppSession(state)
        // The app-wide signals outlive a test, so they start empty and not in motion.
        AppNotificationCenter.clear()
        AppNotificationCenter.inMotion(false)
        // A fixed GPS fix, which the status dialog turns into the place "Los Angeles".
        App.gpsLocation = LocationModel(34.06, -118.25)
        // The last event an hour ago gives jsmith the duty status this test starts from.
        state.addEvent("driver-1", EventBody(eventCode = code, eventTimeOredered = Times.toText(System.currentTimeMillis() - 3_600_000)))
        app.login()
        return app.home()
    }

    @After
    fun stop() {
        App.gpsLocation = null
        app.stop()
    }

    private fun dialog(activity: androidx.fragment.app.FragmentActivity, host: Int): DialogFragment {
        // Dialog destinations are added to the nav host's child fragments, so the newest one is
        // last.
        val fragments = (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.fragments
        return fragments.last() as DialogFragment
    }

    private fun RecyclerView.click(text: String) {
        // Cells are bound asynchronously, so this waits until one shows the text.
        app.until { (0 until childCount).any { getChildAt(it).texts().contains(text) } }
        val cell = (0 until childCount).map { getChildAt(it) }.first { it.texts().contains(text) }
        (cell.findViewById<View>(R.id.cardViewStatus) ?: cell).performClick()
        app.idle()
    }

    /** Opens the status dialog from the dashboard's status card. */
    private fun statusDialog(home: HomeActivity): EventStatusChangeDialogBinding {
        // The dashboard must be in front; the cast fails otherwise.
        val dashboard = DashboardFragmentBinding.bind((app.current(home) as DashboardFragment).requireView())
        dashboard.viewStatus.performClick()
        app.idle()
        return EventStatusChangeDialogBinding.bind(dialog(home, R.id.fragment_container).requireView())
    }

    @Test
    fun onWithANoteIsSavedUploadedWithNoteAndPlaceAndShownOnTheStatusCard() {
        val home = home("DS_OFF")
        val dialog = statusDialog(home)
        // The place field is filled asynchronously from the fixed GPS fix.
        app.until { dialog.etLocation.text.toString() == "Los Angeles" }
        dialog.gridview.click("ON")
        // Picking a suggested note copies it into the notes field.
        dialog.rvNotesRecyclerview.click("Pre-trip inspection")
        assertEquals("Pre-trip inspection", dialog.etNotes.text.toString())
        // Draws the dialog's root view at its laid-out size into target/screenshots under the
        // working directory.
        val window = dialog.root.rootView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(System.getProperty("user.dir"), "target/screenshots/status_change.png").apply { parentFile.mkdirs() }
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        dialog.llOkay.performClick()
        app.idle()

        // The upload runs off the main thread, so the test waits for it.
        app.until { app.backend.state.events.any { it.eventCode == "DS_ON" } }
        val posted = app.backend.state.events.single { it.eventCode == "DS_ON" }.body
        assertEquals(listOf("Pre-trip inspection"), posted.notes)
        assertEquals("Los Angeles", posted.calculatedLocation)
        // The status is stored locally and published app-wide as well as uploaded.
        assertEquals("ON", app.get<UserRepository>().status.name)
        assertEquals("ON", AppNotificationCenter.status.value?.name)
        val dashboard = DashboardFragmentBinding.bind((app.current(home) as DashboardFragment).requireView())
        // The dashboard card catches up asynchronously.
        app.until { dashboard.viewStatus.texts().firstOrNull() == "ON Duty" }
    }

    @Test
    fun pcWithoutNotesAndNoStatusAtAllAreRefused() {
        val home = home("DS_OFF")
        val dialog = statusDialog(home)
        // The event count before any click, to show that nothing gets uploaded.
        val events = app.backend.state.events.size
        // With no status chosen, OK only shows a toast.
        dialog.llOkay.performClick()
        assertEquals(context.getString(R.string.please_select_status), ShadowToast.getTextOfLatestToast())
        dialog.gridview.click("PC")
        // Personal conveyance needs a note, so OK is refused again.
        dialog.llOkay.performClick()
        assertEquals(context.getString(R.string.please_enter_notes), ShadowToast.getTextOfLatestToast())
        app.idle()
        // The dialog stays open after both refusals.
        assertEquals(R.id.navigation_duty_change, app.nav(home).currentDestination?.id)
        assertEquals(events, app.backend.state.events.size)
    }

    @Test
    fun drivingOpensTheInMotionScreenAndAnotherStatusThereLeavesIt() {
        // Only a company with manual driving lets jsmith pick D.
        val home = home("DS_ON", manualDrive = true)
        val dialog = statusDialog(home)
        dialog.gridview.click("D")
        dialog.llOkay.performClick()
        app.idle()
        // Picking D starts InMotionActivity and sets the in-motion signal.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(InMotionActivity::class.java.name, intent.component?.className)
        assertEquals(true, AppNotificationCenter.inMotion.value)
        app.until { app.backend.state.events.any { it.eventCode == "DS_D" } }

        // Builds the in-motion screen from the very intent the home screen started.
        val motion = Robolectric.buildActivity(InMotionActivity::class.java, intent).setup().get()
        app.idle()
        motion.findViewById<View>(R.id.tv_change_status_btn).performClick()
        app.idle()
        // The in-motion screen hosts its dialogs under nav_container, not fragment_container.
        val change = EventStatusChangeDialogBinding.bind(dialog(motion, R.id.nav_container).requireView())
        change.gridview.click("OFF")
        change.llOkay.performClick()
        app.idle()
        // A non-driving status finishes the in-motion screen and returns to home.
        assertEquals(HomeActivity::class.java.name, shadowOf(motion).nextStartedActivity.component?.className)
        assertTrue(motion.isFinishing)
        app.until { app.backend.state.events.any { it.eventCode == "DS_OFF" } }
    }

    /** Opens the logout dialog from the drawer once it knows the current status. */
    private fun logoutDialog(home: HomeActivity): UserLogoutDialogBinding {
        app.drawer(home, R.id.navigation_user_logout)
        val binding = UserLogoutDialogBinding.bind((dialog(home, R.id.fragment_container) as UserLogoutDialog).requireView())
        // The message is empty until the dialog knows the current status, and the buttons depend
        // on that status.
        app.until { binding.tvMsgValue.text.isNotEmpty() }
        return binding
    }

    @Test
    fun offDutyLogsOutAloneClearingTheUserStoppingTheServicesAndGoingToTheSplashThenLogin() {
        val home = home("DS_OFF")
        val dialog = logoutDialog(home)
        // Off duty, only the plain logout button shows.
        assertEquals(View.VISIBLE, dialog.btLogout.visibility)
        assertEquals(View.GONE, dialog.btChangestatusLogout.visibility)
        assertEquals(View.GONE, dialog.btLogoutAnyway.visibility)

        dialog.btLogout.performClick()
        // peek leaves the splash intent queued for the splash built later in this test.
        app.until { shadowOf(home).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        assertEquals(false, app.get<UserRepository>().getUser().isLogged)
        assertTrue(app.backend.state.sessions.isEmpty())
        // Drains every started service intent and keeps the short class names of those whose
        // action contains "stop", ignoring case.
        val stopped = generateSequence { shadowOf(context).nextStartedService }
            .filter { it.action?.contains("stop", true) == true }.map { it.component?.shortClassName }.toSet()
        assertTrue(stopped.toString(), stopped.containsAll(listOf(".feat.eld.service.EldService", ".feat.eld.service.DutyService")))
        assertTrue(home.isFinishing)

        // With every permission and setting granted, the splash is expected to go straight to
        // login.
        shadowOf(context).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_NOTIFICATION_POLICY
        )
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Builds the splash from the intent the logout started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals(UserLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun onDutyOffersChangeStatusAndLogoutWhichSavesOffFirst() {
        val home = home("DS_ON")
        val dialog = logoutDialog(home)
        assertEquals(View.GONE, dialog.btLogout.visibility)
        // On duty, the dialog offers change-status-and-logout and logout-anyway instead.
        assertEquals(View.VISIBLE, dialog.btChangestatusLogout.visibility)
        assertEquals(View.VISIBLE, dialog.btLogoutAnyway.visibility)

        dialog.btChangestatusLogout.performClick()
        app.until { shadowOf(home).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        // OFF is uploaded after the seeded ON and before the session ends.
        assertEquals(listOf("DS_ON", "DS_OFF"), app.backend.state.events.map { it.eventCode })
        assertTrue(app.backend.state.sessions.isEmpty())
        assertEquals(false, app.get<UserRepository>().getUser().isLogged)
    }

    @Test
    fun push1003LogsOutTheOpenSessionScreensOnce() {
        // Screens that earlier tests left resumed would hear the app-wide logout first: they are gone.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        (observers.get(AppNotificationCenter.logout) as Iterable<Map.Entry<Any, Any>>).toList().forEach { (_, wrapper) ->
            wrapper.javaClass.declaredFields.firstOrNull { it.name == "mOwner" }
                ?.let { AppNotificationCenter.logout.removeObservers(it.apply { isAccessible = true }.get(wrapper) as LifecycleOwner) }
        }
        // The earlier observers are removed before this test's screens start observing.
        val home = home("DS_OFF")
        // A second resumed screen, so two screens hear the same logout.
        Robolectric.buildActivity(VehicleListActivity::class.java).setup()
        // Delivers a push of type 1003 straight to the service's message handler.
        Robolectric.buildService(FirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("driver@push").setData(mapOf("type" to "1003")).build())
        val started = ArrayList<String?>()
        val splash = SplashActivity::class.java.name
        // Drains every started activity into started until the splash shows up.
        app.until { generateSequence { shadowOf(home).nextStartedActivity }.mapTo(started) { it.component?.className }.contains(splash) }
        assertEquals(false, app.get<UserRepository>().getUser().isLogged)
        assertTrue(home.isFinishing)
        app.idle()
        // After the looper runs again, any later starts are drained too.
        generateSequence { shadowOf(home).nextStartedActivity }.mapTo(started) { it.component?.className }
        // Even with two screens open, the splash is started only once.
        assertEquals(1, started.count { it == splash })
    }
}
