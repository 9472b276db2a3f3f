/*
 * Opens the vehicle-change entry of the home drawer as the default driver and waits for the list.
 * It then filters the list by search, picks the vehicle, and checks both the screen that opens and
 * the change the backend recorded.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.dot.texts
import app.renbevia.driver.feat.eld.ui.EldActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's vehicle change against the backend stand-in, as jsmith (on vehicle 101).
 */
@RunWith(RobolectricTestRunner::class)
class ChangeVehicleFragmentTest {

    private lateinit var app: AppSession

    @Before
    fun setUp() {
        app = AppSession()
        app.login()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Takes the first text of each attached child view, so only rows laid out count, not the
     * adapter's full size.
     */
    private fun RecyclerView.numbers(): List<String> = (0 until childCount).map { getChildAt(it).texts().first() }

    @Test
    fun listsSearchesAndChangesTheVehicleThenOpensTheEldScreen() {
        val home = app.home()
        app.drawer(home, R.id.navigation_vehicle_change)
        val view = (app.current(home) as ChangeVehicleFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvVehiclelist)
        app.until { list.numbers() == listOf("101", "102", "103", "104") }

        view.findViewById<EditText>(R.id.etSearch).setText("104")
        // Typing filters the list down to the one matching number.
        app.until { list.numbers() == listOf("104") }

        list.getChildAt(0).performClick()
        val started = ArrayList<String?>()
        // nextStartedActivity consumes what it returns, so each poll's intents are kept in started
        // instead of being lost between checks.
        app.until {
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started += it.component?.className }
            EldActivity::class.java.name in started
        }
        // Exactly one change request was made, and driver-1 now holds vehicle-104.
        assertEquals(1, app.backend.state.vehicleChanges.size)
        assertEquals("vehicle-104", app.backend.state.driverById("driver-1")!!.vehicleId)
    }
}
