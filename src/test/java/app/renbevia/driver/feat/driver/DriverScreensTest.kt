package app.renbevia.driver.feat.driver

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DriverAssignedFragmentBinding
import app.renbevia.driver.feat.driver.ui.list.DriverListFragment
import app.renbevia.driver.feat.driver.ui.selected.DriverSelectedFragment
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.dot.texts
import backend.DriverBody
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The co-driver screens of the drawer against the backend stand-in, as jsmith.
 */
@RunWith(RobolectricTestRunner::class)
class DriverScreensTest {

    /**
     * Recreated and logged in before every test, and stopped after it.
     */
    private lateinit var app: AppSession

    @Before
    fun setUp() {
        app = AppSession()
        app.login()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Covers only the rows laid out as child views, flattened into their texts in order.
     */
    private fun RecyclerView.rows(): List<String> = (0 until childCount).flatMap { getChildAt(it).texts() }

    @Test
    fun listShowsTheCompanyDriversAndSearchAndPickAssignTheCoDriver() {
        val home = app.home()
        app.drawer(home, R.id.navigation_driver_list)
        val view = (app.current(home) as DriverListFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_spinner_list)
        // The list shows the company's three other drivers.
        app.until { list.rows().size == 3 }
        // The cells render first and last name with three spaces between them.
        assertEquals(listOf("Maria   Garcia", "Tuan   Nguyen", "Ada   Okafor"), list.rows())

        // The expected result holds only if the search trims the spaces and ignores case; no other
        // name contains "ma".
        view.findViewById<EditText>(R.id.et_search).setText(" MA ")
        app.until { list.rows() == listOf("Maria   Garcia") }

        // Picking a row assigns that driver as co-driver on the server and moves to the selected
        // screen.
        list.getChildAt(0).performClick()
        app.until { app.current(home) is DriverSelectedFragment }
        assertEquals("driver-2", app.backend.state.driverById("driver-1")!!.coDriverId)
        val selected = app.current(home).requireView()
        // The selected screen joins the names with a single space, unlike the list.
        app.until { selected.findViewById<TextView>(R.id.tv_name).text.toString() == "Maria Garcia" }
    }

    @Test
    fun removingTheSelectedCoDriverReturnsToTheListAndTheServerDropsIt() {
        val backend = app.backend.state
        // The link is made on the server before the app opens, so the screen has to load it.
        backend.assignCoDriver(backend.sessionOf("driver-1")!!, DriverBody(_id = "driver-2"))
        val home = app.home()
        app.drawer(home, R.id.navigation_driver_selected)
        val view = app.current(home).requireView()
        app.until { view.findViewById<TextView>(R.id.tv_name).text.toString() == "Maria Garcia" }

        view.findViewById<TextView>(R.id.buttonRemove).performClick()
        app.until { app.current(home) is DriverListFragment }
        // Removing clears the link on both drivers, not only jsmith's.
        assertNull(backend.driverById("driver-1")!!.coDriverId)
        assertNull(backend.driverById("driver-2")!!.coDriverId)
    }

    @Test
    fun removingTheCoDriverOnTheAssignedScreenAsksThenTheScreenDropsThem() {
        val backend = app.backend.state
        backend.assignCoDriver(backend.sessionOf("driver-1")!!, DriverBody(_id = "driver-2"))
        val home = app.home()
        app.drawer(home, R.id.navigation_driver_assigned)
        val screen = DriverAssignedFragmentBinding.bind(app.current(home).requireView())
        // Waits for the assigned screen to load the co-driver from the server.
        app.until { screen.viewCoDriver.texts().contains("Maria Garcia") }

        screen.buttonRemove.performClick()
        app.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val texts = dialog.window!!.decorView.texts()
        // The removal asks first, with a title and a message.
        assertTrue(texts.toString(), texts.containsAll(listOf(home.getString(R.string.remove_co_driver), home.getString(R.string.remove_co_driver_message))))
        dialog.findViewById<View>(R.id.tv_confirm_btn).performClick()
        // Waits for both the server link and the screen to clear, since either may come first.
        app.until { backend.driverById("driver-1")!!.coDriverId == null && screen.viewCoDriver.visibility == View.GONE }
        assertEquals(View.GONE, screen.buttonRemove.visibility)
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        // With no co-driver, the drawer offers the list again.
        assertTrue(menu.findItem(R.id.navigation_driver_list).isVisible)

        app.drawer(home, R.id.navigation_driver_list)
        val list = app.current(home).requireView().findViewById<RecyclerView>(R.id.rv_spinner_list)
        app.until { list.rows().contains("Ada   Okafor") }
        // indexOf over rows() matches the child index only while each cell yields exactly one
        // text.
        list.getChildAt(list.rows().indexOf("Ada   Okafor")).performClick()
        app.until { app.current(home) is DriverSelectedFragment }
        // driver-4 is Ada Okafor.
        assertEquals("driver-4", backend.driverById("driver-1")!!.coDriverId)
        app.drawer(home, R.id.navigation_driver_assigned)
        val again = DriverAssignedFragmentBinding.bind(app.current(home).requireView())
        // The assigned screen reopened from the drawer shows the new co-driver with its remove
        // button.
        app.until { again.viewCoDriver.visibility == View.VISIBLE && again.viewCoDriver.texts().contains("Ada Okafor") }
        assertEquals(View.VISIBLE, again.buttonRemove.visibility)
    }
}
