package app.renbevia.driver.feat.dot

import app.renbevia.driver.R
import app.renbevia.driver.databinding.DotInfoFragmentBinding
import app.renbevia.driver.databinding.DotIntroFragmentBinding
import app.renbevia.driver.feat.dot.ui.info.DotInfoFragment
import app.renbevia.driver.feat.dot.ui.intro.DotIntroFragment
import app.renbevia.driver.feat.dvir.ui.DvirListFragment
import backend.EventBody
import backend.Times
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.renbevia.driver.databinding.DvirListFragmentBinding
import backend.DocBody
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * NATIVE graphics mode gives real drawing, which the screenshot helper needs to produce a picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DotInspectionTest {

    /**
     * Assigned fresh before each test and stopped after it.
     */
    private lateinit var app: AppSession

    @Before
    fun start() {
        app = AppSession()
    }

    @After
    fun stop() {
        app.stop()
    }

    private fun intro(): Pair<app.renbevia.driver.feat.home.HomeActivity, DotIntroFragment> {
        // Logs in with the default jsmith account, then opens the DOT intro screen from the
        // drawer. The cast fails if another screen ends up in front.
        app.login()
        val home = app.home()
        app.drawer(home, R.id.navigation_inspection_dot)
        return home to app.current(home) as DotIntroFragment
    }

    /** Opens the transfer dialog, picks web service and confirms with the comment. */
    private fun transfer(comment: String) {
        val (_, intro) = intro()
        // intro() already logged in, so the transfer runs for the default driver.
        DotIntroFragmentBinding.bind(intro.requireView()).buttonTransfer.performClick()
        app.idle()
        // The latest dialog is the one the transfer button just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.rb_webservice).performClick()
        dialog.findViewById<EditText>(R.id.et_comment).setText(comment)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // The confirm click is handled on the main looper, but a server reply only arrives later,
        // which callers wait for.
        app.idle()
    }

    @Test
    fun anOpenInspectionIsPinnedUntilTheDriverLeavesIt() {
        val (_, intro) = intro()
        DotIntroFragmentBinding.bind(intro.requireView()).buttonInspection.performClick()
        app.idle()
        // the app started again: the resumed dashboard hands on to the inspection screen
        val again = app.home()
        // A second HomeActivity stands for the app starting again; it must land on the inspection
        // screen by itself.
        assertTrue(app.current(again) is DotInfoFragment)
        again.onBackPressedDispatcher.onBackPressed()
        app.idle()
        // Leaving the inspection clears the pin back to an empty string.
        assertEquals("", app.get<app.renbevia.driver.feat.user.logic.UserRepository>().getPin())
        assertEquals(R.id.navigation_dashboard, app.nav(again).currentDestination?.id)
    }

    @Test
    fun aWebServiceTransferWithACommentReachesTheServer() {
        transfer("ROADSIDE-42")
        // The toast only shows once the post's reply has been handed back to the main looper.
        app.until { ShadowToast.getTextOfLatestToast() != null }
        // single() also checks that exactly one transfer was posted.
        val posted = app.backend.state.dotTransfers.single().body
        assertEquals("webservice", posted.get("transferredSoftwareType").asString)
        assertEquals("ROADSIDE-42", posted.get("comment").asString)
        assertEquals("driver-1", posted.get("driverID").asString)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.successfully_transferred), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyCommentIsRefused() {
        transfer("")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_comments_for_file_transfer), ShadowToast.getTextOfLatestToast())
        assertTrue(app.backend.state.dotTransfers.isEmpty())
    }

    @Test
    fun theDvirListOpensFromTheDrawerWithTodaysDoc() {
        val state = app.backend.state
        // The doc is tied to driver-1's log for today and added before login, so refresh brings it
        // into the database.
        state.addDoc("driver-1", DocBody(state.logId("driver-1", state.today()), listOf("TR-7"), listOf("SH-9")))
        app.login()
        app.refresh()
        val home = app.home()
        app.drawer(home, R.id.navigation_dvir_list)
        val fragment = app.current(home) as DvirListFragment
        val list = DvirListFragmentBinding.bind(fragment.requireView()).recyclerViewInspection
        // The adapter is filled asynchronously, so the test waits for at least one item.
        app.until { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a measure and layout the RecyclerView has no child views, and texts() would find
        // nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertTrue(list.texts().toString(), list.texts().any { it.contains("TR-7") && it.contains("SH-9") })
    }

    @Test
    fun inspectionShowsTheDriverCarrierVehicleEldDocAndTodaysEvents() {
        val state = app.backend.state
        val now = state.now()
        // An ON-duty event one hour (3 600 000 ms) before now, so it falls in today's events.
        state.addEvent("driver-1", EventBody(eventCode = "DS_ON", eventTimeOredered = Times.toText(now - 3_600_000), calculatedLocation = "Joliet, IL"))
        state.addDoc("driver-1", DocBody(state.logId("driver-1", state.today()), listOf("TR-7"), listOf("SH-9")))
        // Gives driver-1's ELD a BLE MAC before login.
        state.updateEld(state.driverById("driver-1")!!, JsonObject().apply { addProperty("bleMac", "00:11:22:33:44:55") })
        app.login()
        app.refresh()

        val home = app.home()
        app.drawer(home, R.id.navigation_inspection_dot)
        DotIntroFragmentBinding.bind((app.current(home) as DotIntroFragment).requireView()).buttonInspection.performClick()
        app.idle()
        val fragment = app.current(home) as DotInfoFragment
        val binding = DotInfoFragmentBinding.bind(fragment.requireView())
        // Precedence makes this (itemCount ?: 0) > 0, so a missing adapter counts as empty.
        app.until { binding.eventLogsRV.adapter?.itemCount ?: 0 > 0 }
        binding.eventLogsRV.measure(0, 0)
        // A 4000-pixel height lays out enough rows for the event's location text to exist as a
        // view.
        binding.eventLogsRV.layout(0, 0, 1000, 4000)

        assertEquals(listOf("Driver name", "John Smith"), binding.viewDriverName.texts())
        assertEquals("jsmith", binding.viewDriverId.texts()[1])
        assertTrue(binding.viewCarrier.texts()[1].contains("Prairie Line Freight LLC"))
        assertTrue(binding.recyclerViewVehicle.texts().contains("101"))
        assertEquals("eld-1", binding.viewEldId.texts()[1])
        // The trailer field shows "-" until the doc arrives, which can be after the event list.
        app.until { binding.viewTrailers.texts()[1] != "-" }
        assertEquals("TR-7", binding.viewTrailers.texts()[1])
        assertEquals("SH-9", binding.viewShipping.texts()[1])
        assertTrue(binding.eventLogsRV.texts().toString(), binding.eventLogsRV.texts().any { it.contains("Joliet, IL") })
        // Saved after the checks, so the picture shows the verified screen.
        screenshot(home, "dot-inspection.png")
    }

    private fun screenshot(activity: android.app.Activity, name: String) {
        val view = activity.window.decorView
        // Measures the whole window at exactly 1080 × 2200 pixels, so the layout does not depend
        // on the device's size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 2200)
        val bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Writes to the screenshot.dir system property if it is set, otherwise to the temp dir.
        // PNG is lossless, so the quality argument has no effect.
        File(System.getProperty("screenshot.dir") ?: System.getProperty("java.io.tmpdir"), name).apply { parentFile?.mkdirs() }
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
