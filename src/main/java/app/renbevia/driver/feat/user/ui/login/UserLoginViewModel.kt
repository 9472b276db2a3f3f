/*
 * Drives the login flow: each call starts one repository request, turns the HTTP response code
 * into an ActionState, and returns a new LiveData that receives that state. On a 200 response it
 * saves the returned user with the response token copied in, a vehicle built from the user's
 * vehicle fields, and the typed password. login and loginContinue share one subscription slot, so
 * starting either one cancels any request still pending from the other.
 */
package app.renbevia.driver.feat.user.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.user.logic.AuthModel
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class UserLoginViewModel(
    private val userRepository: UserRepository,
    private val deviceRepository: DeviceRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {
    private var disposable: Disposable? = null

    /**
     * States specific to login; UnhandledError, used for other response codes, comes from
     * ActionState itself.
     */
    sealed class LoginState : ActionState() {
        object AlreadyLogged: LoginState()
        data class Success(val user: UserModel) : LoginState()
        data class Error(val message: String) : LoginState()
    }

    /**
     * Exposes the stored push token; loginContinue reads this same value itself rather than taking
     * it as an argument.
     */
    fun getFirebaseToken() = deviceRepository.getFirebaseToken()
    fun setFirebaseToken(value: String) = deviceRepository.setFirebaseToken(value)


    fun login(userName: String, password: String, firebaseToken: String? = null): LiveData<ActionState> {
        val liveData = MutableLiveData<ActionState>()

        // Disposing here stops callbacks for the earlier request, so the LiveData returned by that
        // call never receives a value.
        disposable?.dispose()
        // A failed request posts Error with its message, or "" when it has none.
        disposable = userRepository.login(AuthModel(userName = userName, password = password, firebaseToken = firebaseToken))
            .subscribe(Consumer {
                // 401 maps to a fixed message, 406 to AlreadyLogged, and any other code to
                // UnhandledError with the code and the HTTP status message.
                when (it.code()) {
                    200 -> {
                        // The user is saved with the response's top-level token copied in; a null
                        // body or null data skips the whole block, so nothing is posted.
                        it.body()?.data?.copy(token = it.body()?.token)?.run {
                            userRepository.insertUser(this)
                            vehicleRepository.setVehicle(
                                VehicleModel(
                                    _id = assignedVehicleId,
                                    vehicleNumber = vehicleNumber,
                                    vin = vin
                                )
                            )
                            userRepository.setPassword(password)
                            liveData.postValue(LoginState.Success(this))
                        }
                    }

                    401 -> {
                        liveData.postValue(LoginState.Error(message = "Invalid Username or Password"))
                    }

                    406 -> {
                        liveData.postValue(LoginState.AlreadyLogged)
                    }

                    else -> liveData.postValue(ActionState.UnhandledError(it.code(), it.message()))
                }
            }, Consumer { liveData.postValue(LoginState.Error(it.message ?: "")) })

        return liveData
    }

    fun loginContinue(userName: String, password: String): MutableLiveData<ActionState> {
        val liveData = MutableLiveData<ActionState>()

        // This request carries no password; the password argument is only stored locally once the
        // server answers 200.
        val authModel = AuthModel(userName = userName, firebaseToken = deviceRepository.getFirebaseToken())

        disposable?.dispose()
        disposable = userRepository.loginContinue(authModel)
            .subscribe(Consumer {
                if (it.code() == 200) {
                    it.body()?.data?.let { user ->
                        user.copy(token = it.body()?.token).run {
                            vehicleRepository.setVehicle(VehicleModel(_id = assignedVehicleId, vehicleNumber = vehicleNumber, vin = this.vin))
                            userRepository.insertUser(this)
                            userRepository.setPassword(password)
                            // The user is posted as received, without the token copy
                            liveData.postValue(LoginState.Success(user))
                        }
                    }
                } else {
                    // Every code but 200 ends up here with an empty message, unlike login's
                    // separate handling of 401 and 406.
                    liveData.postValue(ActionState.UnhandledError(it.code(), ""))
                }
            }, Consumer { liveData.postValue(LoginState.Error(it.message ?: "")) })

        return liveData
    }
}
