/*
 * Fills one value in each of the five preference groups, then checks which groups switch and
 * logout clear. AppPreference is built on Robolectric's application context, so its values are
 * really stored and read back.
 */
package app.renbevia.driver.app

import android.app.Application
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferenceTest {

    @Test
    fun logoutAndSwitchClearWhatTheySay() {
        val prefs = AppPreference(RuntimeEnvironment.getApplication())
        // Refilled before each call, so the second assertion sees logout's effect alone and not
        // what switch already cleared.
        fun fill() {
            prefs.user().password = "truck123"
            prefs.dashboard().vinMismatch = true
            prefs.vehicle().vehicle = VehicleModel("vehicle-101", "101")
            prefs.device().firebaseToken = "fcm-1"
            prefs.eld().macAddress = "AA:BB"
        }
        // user, dashboard, vehicle, device, eld
        fun kept() = listOf(prefs.user().password != "", prefs.dashboard().vinMismatch,
            prefs.vehicle().vehicle._id != null, prefs.device().firebaseToken != null, prefs.eld().macAddress != "")

        fill()
        prefs.switch()
        // switch empties the user and dashboard values but keeps the vehicle, device and eld ones.
        assertEquals(listOf(false, false, true, true, true), kept())
        fill()
        prefs.logout()
        // logout clears the vehicle as well, while device and eld values survive both calls.
        assertEquals(listOf(false, false, false, true, true), kept())
    }
}
