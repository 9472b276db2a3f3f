/*
 * Loads the drivers assigned to the signed-in user, and lets the user switch to a co-driver or
 * remove one. Each of the three operations keeps its own Disposable. Starting an operation again
 * disposes its previous subscription, and onCleared disposes all three. getData runs on
 * construction and reports through the shared data and state LiveData, while switch and remove
 * each return a new LiveData for that call only. All requests subscribe on the io scheduler and
 * report with postValue, so results arrive off the main thread.
 */
package app.renbevia.driver.feat.driver.ui.assigned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.device.logic.DeviceRepository
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

class DriverAssignedViewModel(
    private val userRepository: UserRepository,
    private val repository: DriverRepository,
    private val deviceRepository: DeviceRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    /**
     * Each field holds only the latest request of its kind, so a repeat call cancels the earlier
     * one before that one can post a result.
     */
    private var disposable: Disposable? = null
    private var switchDisposable: Disposable? = null
    private var removeDisposable: Disposable? = null


    private val _data = MutableLiveData<List<DriverModel>>()
    val data: LiveData<List<DriverModel>> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    init {
        getData()
    }

    /**
     * On a 200 response, the list is posted only when the body has data, but Success is posted
     * either way. Any other code gives UnknownError with the HTTP message, and a stream error
     * gives ConnectionError.
     */
    fun getData() {
        disposable?.dispose()
        disposable = repository.getAssigned(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        it.body()?.data?.let {
                            _data.postValue(it)
                        }
                        _state.postValue(ActionState.Success)
                    }

                    else -> {
                        _state.postValue(ActionState.UnknownError(it.message()))
                    }

                }
            }, {
                _state.postValue(ActionState.ConnectionError)
            })
    }

    /**
     * Assigns the co-driver with this device's Firebase token, updates the local user store, and
     * then changes the vehicle for the new user. The returned LiveData belongs to this call alone,
     * so callers must observe the value it returns.
     */
    fun switch(model: DriverModel): LiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        switchDisposable?.dispose()
        switchDisposable = repository
            .assign(
                userRepository.getUser(),
                model.copy(firebaseToken = deviceRepository.getFirebaseToken())
            )
            .map { response ->
                val user = when (response.code()) {
                    // The stored user becomes the body's data, with the token taken from the
                    // body's top level. Both passwords are read before switch() and insertUser()
                    // run, and are written back crossed afterwards.
                    200 -> response.body()?.data?.copy(token = response.body()?.token)
                        ?.also {
                            // The co-driver becomes the active driver, so the stored passwords swap places
                            val coDriverPassword = userRepository.getCoDriverPassword()
                            val password = userRepository.getPassword()
                            userRepository.switch()
                            userRepository.insertUser(it)
                            userRepository.setPassword(coDriverPassword)
                            userRepository.setCoDriverPassword(password)
                            userRepository.setCoDriverLoggedIn(true)
                            userRepository.setFetched(false)
                        }
                    else -> null
                }

                // A non-200 response or empty body fails the switch with that response, so the
                // vehicle change below runs only for an assigned user.
                user ?: throw HttpException(response)
            }
            .flatMap {
                // Runs only after a successful assign. It sends the stored vehicle, converted for
                // the network with the current location, on behalf of the newly inserted user.
                vehicleRepository.change(
                    it,
                    vehicleRepository.getVehicle().toNetwork(getLocation())
                )
            }
            .doOnSuccess {
                when (it.code()) {
                    200 -> {
                        result.postValue(ActionState.Success)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        it.body()?.data
                        result.postValue(ActionState.Success)
                    }
                    else -> {
                        result.postValue(ActionState.UnknownError(it.message()))
                    }
                }
            }, {
                // An HttpException here comes from a failed or empty assign in the map step and
                // becomes UnknownError. Any other failure becomes ConnectionError.
                result.postValue(if (it is HttpException) ActionState.UnknownError(it.message()) else ActionState.ConnectionError)
            })
        return result
    }

    /**
     * The request carries a DriverModel with only coDriverId set. On a 200 response, the stored
     * co-driver and its password are cleared to empty strings. Any other code returns
     * UnhandledError with the status and the error body text, or an empty string when there is no
     * error body.
     */
    fun remove(coDriverId: String): MutableLiveData<ActionState> {
        val result = MutableLiveData<ActionState>()
        removeDisposable?.dispose()
        removeDisposable = repository
            .removeCoDriver(userRepository.getUser(), DriverModel(coDriverId = coDriverId))
            .subscribeOn(Schedulers.io())
            .subscribe({
                when (it.code()) {
                    200 -> {
                        userRepository.updateCoDriver("")
                        userRepository.setCoDriverPassword("")
                        result.postValue(ActionState.Success)
                    }
                    else -> {
                        result.postValue(
                            ActionState.UnhandledError(
                                it.code(),
                                it.errorBody()?.string() ?: ""
                            )
                        )
                    }
                }
            }, {
                result.postValue(ActionState.ConnectionError)
            })
        return result
    }


    /**
     * Disposes all three requests, so no response posts to the LiveData once the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        switchDisposable?.dispose()
        removeDisposable?.dispose()
    }


}
