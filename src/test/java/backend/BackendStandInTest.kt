package backend

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.renbevia.driver.app.AppNetwork
import app.renbevia.driver.app.AppPreference
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.feat.device.logic.DeviceRepository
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Login, the vehicle list and change, and token checks through the app's own classes (AppNetwork,
 * UserLoginViewModel, UserRepository, VehicleRepository) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {
  private lateinit var backend: BackendStandIn
  private lateinit var users: UserRepository
  private lateinit var vehicles: VehicleRepository
  private lateinit var viewModel: UserLoginViewModel

  @Before
  fun start() {
    backend = BackendStandIn.start()
    AppNetwork.baseUrl = backend.url
    AppNetwork.locationUrl = backend.locationUrl
    val app = RuntimeEnvironment.getApplication()
    val network = AppNetwork(app)
    val preference = AppPreference(app)
    users = UserRepository(network.user(), preference)
    vehicles = VehicleRepository(preference.vehicle(), network.vehicle())
    viewModel = UserLoginViewModel(users, DeviceRepository(preference.device(), network.device()), vehicles)
  }

  @After
  fun stop() {
    backend.stop()
    AppNetwork.baseUrl = null
    AppNetwork.locationUrl = null
  }

  /** The first state posted: the calls run on OkHttp's threads and post to the main looper. */
  private fun LiveData<ActionState>.result(): ActionState? {
    val end = System.currentTimeMillis() + 5000
    while (value == null && System.currentTimeMillis() < end) {
      Thread.sleep(10)
      shadowOf(Looper.getMainLooper()).idle()
    }
    return value
  }

  @Test
  fun rightPasswordStoresUserTokenAndVehicle_wrongOneIs401() {
    assertEquals("Invalid Username or Password", (viewModel.login("jsmith", "wrong").result() as LoginState.Error).message)
    assertFalse(users.getUser().isLogged)

    assertTrue(viewModel.login("jsmith", "truck123").result() is LoginState.Success)
    assertEquals("driver-1", users.getUser()._id)
    assertEquals(backend.state.sessionOf("driver-1")!!.token, users.getUser().token)
    assertEquals("vehicle-101", vehicles.getVehicle()._id)
    assertEquals("truck123", users.getPassword())
  }

  @Test
  fun loggedInOnAnotherDeviceIs406_thenLoginContinueTakesTheSessionOver() {
    val elsewhere = backend.state.openSession(backend.state.driver("mgarcia")!!, "other-phone")
    viewModel.setFirebaseToken("this-phone")

    assertSame(LoginState.AlreadyLogged, viewModel.login("mgarcia", "road456", viewModel.getFirebaseToken()).result())
    assertTrue(viewModel.loginContinue("mgarcia", "road456").result() is LoginState.Success)
    assertNull(backend.state.session(elsewhere.token))
    assertEquals(backend.state.sessionOf("driver-2")!!.token, users.getUser().token)
  }

  @Test
  fun vehicleListAndChange() {
    viewModel.login("tnguyen", "haul789").result()
    val user = users.getUser()

    val list = vehicles.getAll(user).blockingGet().body()!!.data!!
    assertEquals(listOf("101", "102", "103", "104"), list.map { it.vehicleNumber })
    assertEquals(200, vehicles.change(user, list.first { it.vehicleNumber == "103" }.toNetwork(null)).blockingGet().code())
    assertEquals("vehicle-103", backend.state.driver("tnguyen")!!.vehicleId)
  }

  @Test
  fun tokenTheServerDoesNotKnowIs401() {
    viewModel.login("aokafor", "miles321").result()
    val user = users.getUser()
    assertEquals(200, vehicles.getAll(user).blockingGet().code())

    assertEquals(200, users.logout().blockingGet().code())
    assertEquals(401, vehicles.getAll(user).blockingGet().code())
    assertEquals(401, vehicles.getAll(user.copy(token = "never-issued")).blockingGet().code())
  }
}
