/*
 * Checks the list of unidentified and stored events opened from the home drawer, with its detail,
 * claim and reject actions. start puts two events in place before any screen opens: a drive the
 * backend state keeps for jsmith, added before login, and an ELD trip end that is saved locally
 * and uploaded before refresh. list opens the home and its drawer entry once per test and reuses
 * them, then waits until the adapter holds exactly the asked number of rows, so list(0) waits for
 * the list to empty. Claims and rejections are read back from the backend state under "driver-1".
 */
package app.renbevia.driver.feat.stored

import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.StoredInfoFragmentBinding
import app.renbevia.driver.databinding.StoredListFragmentBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.dot.texts
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.stored.ui.info.StoredInfoFragment
import app.renbevia.driver.feat.stored.ui.list.StoredListFragment
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoredEventsTest {

    private lateinit var app: AppSession
    /**
     * The zone the row dates are expected to be formatted in.
     */
    private val tz = "America/Chicago"
    private var serverTime = 0L
    private var eldTime = 0L

    @Before
    fun start() {
        app = AppSession()
        val state = app.backend.state
        // Backend time cut to a whole second, then five hours back: now 1_700_000_123_456 gives
        // 1_700_000_123_000 − 18_000_000 = 1_699_982_123_000, and eldTime is 3_600_000 ms later,
        // so the ELD event is the newer one.
        serverTime = state.now() / 1000 * 1000 - 5 * 3_600_000
        eldTime = serverTime + 3_600_000
        state.addUnidentifiedEventFor("jsmith", "DS_D", serverTime, odometer = 1200, engineHours = 33.5, location = "Joliet, IL")
        app.login()
        // An ELD stored trip end, kept and uploaded the way EldService's createStoredHOSEvent does.
        val trip = app.get<EventRepository>().getStoredEventModel(
            "DS_ON", eldTime, EldModel(mainId = "vehicle-101", eldId = "eld-1"), LocationModel(41.52, -88.08, "Joliet, IL")
        )
        app.get<StoredRepository>().saveToLocal(trip)
        // blockingGet holds the test until the upload's Single completes, so the event is on the
        // backend before refresh.
        app.get<OfflineRepository>().saveStored(app.get<UserRepository>().getUser(), trip).blockingGet()
        app.refresh()
    }

    @After
    fun stop() {
        app.stop()
    }

    /**
     * JUnit builds a new test instance for each method, so this starts uninitialised in every test
     * and the first list call opens the screen.
     */
    private lateinit var home: HomeActivity

    /** The list opened from the drawer, once it holds this many rows. */
    private fun list(rows: Int): RecyclerView {
        if (!::home.isInitialized) {
            home = app.home()
            app.drawer(home, R.id.navigation_uevent_list)
        }
        val fragment = app.current(home) as StoredListFragment
        val list = StoredListFragmentBinding.bind(fragment.requireView()).recyclerViewInspection
        app.until { list.adapter?.itemCount == rows }
        // Laying the list out at a fixed 1000 by 3000 gives the rows holders;
        // findViewHolderForAdapterPosition returns null for any position not laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return list
    }

    /**
     * The !! throws if that position has no laid-out holder.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun serverAndEldEventsAreListedWithDateTruckAndStatus() {
        val list = list(2)
        // newest first: the ELD trip end, then the server's drive
        val eld = row(list, 0).texts()
        val server = row(list, 1).texts()
        // Each row's texts must hold the event's time formatted in tz and its status: ON for the
        // trip end and D for the drive.
        assertTrue(eld.toString(), eld.contains(eldTime.formatToDayWithTime(tz)) && eld.contains("ON"))
        assertTrue(server.toString(), server.contains(serverTime.formatToDayWithTime(tz)) && server.contains("D"))
        // the truck: the vehicle the server keeps the event under
        assertTrue(eld.toString(), eld.contains("101 (vehicle-101)"))
        assertTrue(server.toString(), server.contains("101 (vehicle-101)"))
    }

    @Test
    fun tappingAnEventShowsItsDetail() {
        // Row 1 is the server's drive; its detail must show the status, odometer and location
        // given to it in start.
        row(list(2), 1).performClick()
        app.idle()
        val detail = StoredInfoFragmentBinding.bind((app.current(home) as StoredInfoFragment).requireView())
        // The detail's fields fill in after the fragment shows, so a non-empty odometer is the
        // signal that it is ready.
        app.until { detail.textViewOdometer.text.isNotEmpty() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.driving), detail.textViewStatus.text.toString())
        assertEquals("1200", detail.textViewOdometer.text.toString())
        assertEquals("Joliet, IL", detail.textViewLocation.text.toString())
    }

    @Test
    fun claimingAndRejectingTellTheServerAndRemoveTheEvent() {
        val state = app.backend.state
        // The action card on row 0 claims the ELD trip end; list(1) then waits for one row to
        // remain, and the backend entry with that time must carry the claim.
        row(list(2), 0).findViewById<android.view.View>(R.id.cardViewAction).performClick()
        val left = list(1)
        assertEquals("driver-1", state.unidentified.single { it.time == eldTime }.claimedBy)

        row(left, 0).performClick()
        app.idle()
        val detail = StoredInfoFragmentBinding.bind((app.current(home) as StoredInfoFragment).requireView())
        app.until { detail.textViewOdometer.text.isNotEmpty() }
        // Rejecting from the detail returns to the list, which must then be empty.
        detail.buttonReject.performClick()
        app.until { app.current(home) is StoredListFragment }
        list(0)
        assertEquals("driver-1", state.unidentified.single { it.time == serverTime }.rejectedBy)
    }

    @Test
    fun claimingAnotherEventBeforeTheFirstClaimIsAnsweredClaimsBoth() {
        val list = list(2)
        row(list, 0).findViewById<android.view.View>(R.id.cardViewAction).performClick()
        // The second claim is sent before anything is waited on, so both are in flight together;
        // the list must still empty and every entry end up claimed.
        row(list, 1).findViewById<android.view.View>(R.id.cardViewAction).performClick()
        list(0)
        assertTrue(app.backend.state.unidentified.all { it.claimedBy == "driver-1" })
    }

    @Test
    fun claimAllEmptiesTheList() {
        list(2)
        // The claim-all card of the fragment, not a row's own card.
        StoredListFragmentBinding.bind(app.current(home).requireView()).cardViewClaim.performClick()
        list(0)
        assertTrue(app.backend.state.unidentified.all { it.claimedBy == "driver-1" })
    }

    @Test
    fun aClaimTheServerAnswersWith401ShowsItsMessage() {
        val list = list(2)
        val state = app.backend.state
        // Ending driver-1's session on the backend makes the claim fail; its message is toasted
        // and both rows stay.
        state.logout(state.sessionOf("driver-1")!!)
        row(list, 0).findViewById<android.view.View>(R.id.cardViewAction).performClick()
        app.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Password doesn't match", ShadowToast.getTextOfLatestToast())
        assertEquals(2, list.adapter?.itemCount)
    }
}
