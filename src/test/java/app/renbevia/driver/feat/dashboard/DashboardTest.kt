/*
 * Drives the dashboard and the in-motion screen from a BackendState whose clock is pinned to the
 * test's own now. driving() seeds the events and a doc, logs in through AppSession and opens
 * HomeActivity. The tests read ring and card texts through view bindings, push time forward with
 * elapse and wait with app.until for the UI to catch up. Every activity opened is kept so that
 * stop() can destroy it before AppSession is stopped.
 */
package app.renbevia.driver.feat.dashboard

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.renbevia.driver.R
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.components.MainCircularProgress
import app.renbevia.driver.databinding.DashboardFragmentBinding
import app.renbevia.driver.databinding.DashboardMotionFragmentBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragment
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardViewModel
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionActivity
import app.renbevia.driver.feat.dashboard.ui.inmotion.InMotionFragment
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.dot.texts
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import androidx.navigation.fragment.NavHostFragment
import backend.BackendState
import backend.DocBody
import backend.EventBody
import backend.Times
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The dashboard and the in-motion screen against the backend stand-in: jsmith went on duty three
 * hours ago and has been driving for the last two.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class DashboardTest {

    private lateinit var app: AppSession
    /**
     * Read once per test, so the seeded event times, the backend clock and the Status stamps share
     * one instant while the real clock keeps moving.
     */
    private val now = System.currentTimeMillis()
    private val hour = 3_600_000L

    private fun driving(): HomeActivity {
        val state = BackendState().apply { now = { this@DashboardTest.now } }
        app = AppSession(state)
        // AppNotificationCenter is reached as one shared object, so its motion state is reset here
        // and not carried over from an earlier test.
        AppNotificationCenter.clear()
        AppNotificationCenter.inMotion(false)
        // ON three hours ago, then D two hours ago: three hours on duty, two of them driving,
        // which is where the rings' first values start.
        state.addEvent("driver-1", EventBody(eventCode = "DS_ON", eventTimeOredered = Times.toText(now - 3 * hour), notes = listOf("Pre-trip")))
        state.addEvent("driver-1", EventBody(eventCode = "DS_D", eventTimeOredered = Times.toText(now - 2 * hour), calculatedLocation = "Joliet, IL"))
        state.addDoc("driver-1", DocBody(state.logId("driver-1", state.today()), listOf("TR-1"), listOf("BOL-7")))
        app.login()
        return open(HomeActivity::class.java)
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    /** Opens an activity; it is destroyed after the test, so its dashboard ticks end with it. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).also { controllers += it }.setup().get().also { app.idle() }

    @After
    fun stop() {
        // Newest first. runCatching keeps an activity that already finished, such as the in-motion
        // screen, from stopping the rest or app.stop().
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        app.stop()
    }

    private val MainCircularProgress.time get() = binding.tvTime.text.toString()

    /**
     * Holds only while the dashboard is the fragment app.current reports.
     */
    private fun dashboard(home: HomeActivity) = DashboardFragmentBinding.bind((app.current(home) as DashboardFragment).requireView())

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The class's NATIVE graphics mode is what makes the drawn pixels real.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("user.dir"), "target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Moves the last brought-up-to-date time back, as if the 20 s ticks had not run for a while,
     * and brings the clocks up to date as a tick does.
     */
    private fun elapse(millis: Long) {
        val repository = app.get<DashboardRepository>()
        // Only the sync mark moves back, so the next update counts the whole gap, up to the real
        // clock, as time in the current status.
        repository.lastSyncTime = repository.lastSyncTime - millis
        app.get<DashboardViewModel>().update(0)
    }

    @Test
    fun theFourRingsShowTheServerTimesAndAdvanceWhileDriving() {
        val binding = dashboard(driving())
        // 09:00 is left after two hours of driving, and shift 11:00 and cycle 67:00 after three on
        // duty, which puts the limits at 11, 14 and 70 hours. Break 06:00 likewise leaves eight
        // hours of driving.
        app.until { binding.cpBarDriver.time == "09:00" }
        assertEquals("06:00", binding.cpBarBreak.time)
        assertEquals("11:00", binding.cpBarShift.time)
        assertEquals("67:00", binding.cpBarCycle.time)

        // An hour (less half a minute) of driving later.
        elapse(hour - 30_000)
        // Taking 59.5 min from 9:00 leaves 8:00 and a half. The spare half minute absorbs the real
        // seconds already run, which would otherwise show 07:59.
        app.until { binding.cpBarDriver.time == "08:00" }
        assertEquals("05:00", binding.cpBarBreak.time)
        assertEquals("10:00", binding.cpBarShift.time)
        assertEquals("66:00", binding.cpBarCycle.time)
    }

    @Test
    fun restsSplitByDrivingDoNotAddUpToARestartAndSleeperTimeKeepsTheShiftPinned() {
        val binding = dashboard(driving())
        app.until { binding.cpBarShift.time == "11:00" }
        val repository = app.get<DashboardRepository>()
        fun spend(status: String, millis: Long) {
            // Stamped with the test's fixed now, not the real clock.
            app.get<UserRepository>().status = Status(status, now)
            // elapse sets lastSyncTime back, so once it reaches start again the update has
            // finished and stored a new sync time.
            val start = System.currentTimeMillis()
            elapse(millis)
            app.until { repository.lastSyncTime >= start }
        }
        spend("OFF", 5 * hour)
        // Driving between the two rests splits them, so the 5 h and 6 h of OFF never add up to a
        // restart.
        spend("D", hour)
        // 3 + 5 + 1 + 6 hours on the shift and no 10-hour rest: the shift stays over its limit.
        spend("OFF", 6 * hour)
        assertEquals(repository.shiftTime.limitTime!! + 1, repository.shiftTime.accumulatedTime)
        spend("SB", hour)
        // An hour in SB leaves the shift at the same over-limit value.
        assertEquals(repository.shiftTime.limitTime!! + 1, repository.shiftTime.accumulatedTime)
    }

    @Test
    fun passingTheBreakLimitRaisesAViolationSavesItAndTheDashboardShowsIt() {
        val home = driving()
        val binding = dashboard(home)
        app.until { binding.cpBarBreak.time == "06:00" }
        assertEquals(View.GONE, binding.rlRedLayout.visibility)
        // Six hours of driving were left on the break ring, so seven more take it past zero.
        elapse(7 * hour)
        app.until { binding.cpBarBreak.time == "00:00" }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        app.until { shadowOf(manager).getNotification(1502) != null }
        assertEquals("Break Violation", shadowOf(shadowOf(manager).getNotification(1502)).contentTitle)
        // Read back from local storage for today's date taken in America/Chicago.
        val saved = app.get<ViolationRepository>().getViolationByDate(currentDate("America/Chicago")).blockingGet()
        assertEquals(listOf("30M_REST_BREAK"), saved.map { it.regulation })
        // The violation carries the status it was raised in.
        assertEquals("D", saved.single().status)

        // back on the dashboard, the stored violation shows its red bar
        app.drawer(home, R.id.navigation_date_list)
        // Leaving for the date list first makes the dashboard be built again, so the bar must come
        // from what was stored.
        app.drawer(home, R.id.navigation_dashboard)
        app.until { dashboard(home).rlRedLayout.visibility == View.VISIBLE }
    }

    @Test
    fun theDutyAndDocCardsShowTheCurrentEventAndDocAndOpenTheirDialogs() {
        val home = driving()
        val binding = dashboard(home)
        // The status card's first text is the current duty code, and its second is that event's
        // location.
        app.until { binding.viewStatus.texts().firstOrNull() == "D" && binding.viewDoc.texts().contains("TR-1") }
        assertEquals("Joliet, IL", binding.viewStatus.texts()[1])
        assertTrue(binding.viewDoc.texts().contains("BOL-7"))
        screenshot(home, "dashboard")

        binding.viewStatus.performClick()
        app.idle()
        assertEquals(R.id.navigation_duty_change, app.nav(home).currentDestination?.id)
        // Pops back to the dashboard before the doc card is tried.
        app.nav(home).popBackStack()
        app.idle()

        binding.viewDoc.performClick()
        app.idle()
        val doc = app.nav(home).currentBackStackEntry!!
        assertEquals(R.id.navigation_doc_change, doc.destination.id)
        // The doc dialog is opened for today's log date, passed as its logDate argument.
        assertEquals(currentDate("America/Chicago"), doc.arguments?.getString("logDate"))
    }

    @Test
    fun drivingOpensTheInMotionScreenWhichOffersTheStatusChangeOnceStationary() {
        val home = driving()
        AppNotificationCenter.inMotion(true)
        AppNotificationCenter.isStationary(false)
        app.idle()
        // Moving and not stationary makes home start the in-motion screen, which is read here from
        // the shadow's started intents.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(InMotionActivity::class.java.name, started.component?.className)

        val motion = open(InMotionActivity::class.java, started)
        val host = motion.supportFragmentManager.findFragmentById(R.id.nav_container) as NavHostFragment
        // The in-motion fragment is the nav host's first child.
        val fragment = host.childFragmentManager.fragments.first() as InMotionFragment
        val binding = DashboardMotionFragmentBinding.bind(fragment.requireView())
        // The screen brings the clocks up to date as it opens: a few seconds more of driving.
        app.until { binding.cpBarDrive.time in setOf("09:00", "08:59") }
        // The status-change button stays disabled while moving.
        assertEquals(false, binding.tvChangeStatusBtn.isEnabled)
        assertEquals(motion.getString(R.string.inmotion), binding.tvToolInMotionTxt.text.toString())
        screenshot(motion, "in_motion")

        AppNotificationCenter.isStationary(true)
        app.idle()
        assertEquals(true, binding.tvChangeStatusBtn.isEnabled)
        binding.tvChangeStatusBtn.performClick()
        app.idle()
        // The click navigates inside the in-motion screen's own nav host, not home's.
        assertEquals(R.id.navigation_duty_change, host.navController.currentDestination?.id)

        // Motion over: the in-motion screen closes.
        AppNotificationCenter.inMotion(false)
        app.idle()
        // The activity is only finishing here, and stop() destroys it.
        assertTrue(motion.isFinishing)
    }
}
