/*
 * Opens the settings entry of the home drawer after login and refresh and reads each row's text.
 * The company and driver rows come from the refreshed data, the device rows from the shadowed
 * permission and Bluetooth state. Reset ELD is then tapped, which must clear the stored MAC
 * address and start EldActivity from the home activity.
 */
package app.renbevia.driver.feat.user.ui.settings

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.widget.TextView
import app.renbevia.driver.R
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.user.logic.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen after a refresh from the backend stand-in, as jsmith.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private lateinit var app: AppSession

    @Before
    fun setUp() {
        app = AppSession()
        app.login()
        app.refresh()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun showsCompanySettingsAndDeviceStateAndResetEldForgetsTheDevice() {
        // Granted location is what makes the GPS row read allowed.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The Bluetooth row reads the default adapter's state, switched on here.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // A stored MAC address alone does not connect: the ELD row still reads disconnected, since
        // no EldService ran.
        app.get<UserRepository>().setEldMacAddress("AA:BB:CC:DD:EE:FF")
        val home = app.home()
        app.drawer(home, R.id.navigation_settings)
        val view = (app.current(home) as SettingsFragment).requireView()
        // Reads a row's current text by its id.
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        assertEquals("Prairie Line Freight LLC", text(R.id.tvCarrier))
        assertEquals("John Smith", text(R.id.tvName))
        assertEquals("john.smith@example.com", text(R.id.tvEmail))
        assertEquals("IL,S53012345678", text(R.id.tvDriverlicense))
        assertEquals("USA 70 hour / 8 day", text(R.id.tvCycleRule))
        assertEquals("America/Chicago", text(R.id.tvEt))
        assertEquals(home.getString(R.string.allowed), text(R.id.tvPersonalConvey))
        assertEquals(home.getString(R.string.not_allowed), text(R.id.tvManualDriving))
        assertEquals(home.getString(R.string.disconnected), text(R.id.tvEldConnection))
        assertEquals(home.getString(R.string.on_lowercase), text(R.id.tvBluetoothSetting))
        assertEquals(home.getString(R.string.allowed), text(R.id.tvGpsPermission))

        view.findViewById<TextView>(R.id.resetELD).performClick()
        // Lets the click's queued work finish before the stored address is read.
        app.idle()
        assertEquals("", app.get<UserRepository>().getEldMacAddress())
        // If nothing was started, nextStartedActivity is null and this line throws, failing the
        // test.
        assertEquals(EldActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
