/*
 * Calls UserLoginViewModel directly, with await collecting each result, and then checks what the
 * repositories and the backend state hold. The first test covers a refusal, a success that stores
 * the token and the vehicle, and a failure with the backend stopped. The second covers continuing
 * when the driver already has a session on another device.
 */
package app.renbevia.driver.feat.user

import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.user.ui.login.UserLoginViewModel
import app.renbevia.driver.feat.user.ui.login.UserLoginViewModel.LoginState
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Login through the app's own Koin graph against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UserLoginTest {

    private lateinit var app: AppSession

    @Before
    fun setUp() {
        app = AppSession()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneStoresTheUserAndTheVehicleWithItsVin() {
        val login = app.get<UserLoginViewModel>()
        // The server's wording reaches the Error unchanged, and the refused login leaves the
        // stored user logged out.
        assertEquals("Invalid Username or Password", (app.await(login.login("jsmith", "wrong")) as LoginState.Error).message)
        assertFalse(app.get<UserRepository>().getUser().isLogged)

        app.login()
        // After the default login, the stored token is the one the backend issued to driver-1.
        assertEquals(app.backend.state.sessionOf("driver-1")!!.token, app.get<UserRepository>().getUser().token)
        val vehicle = app.get<VehicleRepository>().getVehicle()
        val expected = app.backend.state.vehicles.first { it.id == "vehicle-101" }
        assertEquals(listOf(expected.id, expected.number, expected.vin), listOf(vehicle._id, vehicle.vehicleNumber, vehicle.vin))

        // With the server out of reach the failure is reported too.
        app.backend.stop()
        // With the backend stopped, this login still ends in an Error instead of hanging or
        // succeeding.
        assertTrue(app.await(login.login("jsmith", "truck123")) is LoginState.Error)
    }

    @Test
    fun loggedInOnAnotherDeviceTheDriverContinuesHere() {
        val elsewhere = app.backend.state.openSession(app.backend.state.driver("mgarcia")!!, "other-phone")
        val login = app.get<UserLoginViewModel>()
        login.setFirebaseToken("this-phone")

        // assertSame holds because AlreadyLogged is one shared instance; it comes back because
        // mgarcia already has a session on other-phone.
        assertSame(LoginState.AlreadyLogged, app.await(login.login("mgarcia", "road456", login.getFirebaseToken())))
        // Continuing ends the other device's session and stores driver-2's new token, as the
        // assertions below show.
        assertTrue(app.await(login.loginContinue("mgarcia", "road456")) is LoginState.Success)
        assertNull(app.backend.state.session(elsewhere.token))
        assertEquals(app.backend.state.sessionOf("driver-2")!!.token, app.get<UserRepository>().getUser().token)
    }
}
