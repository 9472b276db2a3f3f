/*
 * Holds the refresh screen's session data as LiveData, filled from the repositories when the view
 * model is constructed, and runs two server calls. refresh() first pushes pending offline data and
 * then asks for a full refresh. update() calls the update endpoint directly. Each response sends
 * vehicle, date and settings to LiveData, and dashboard and status to AppNotificationCenter. It
 * then turns the response's flag and success into an ActionState. Each call disposes the previous
 * subscription of its own kind, so only the latest request publishes results.
 */
package app.renbevia.driver.feat.refresh.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.refresh.logic.RefreshUseCase
import app.renbevia.driver.feat.user.logic.SettingData
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RefreshViewModel(
    private val userRepository: UserRepository,
    private val refreshUseCase: RefreshUseCase,
    private val vehicleRepository: VehicleRepository,
    private val offlineRepository: OfflineRepository
) : BaseViewModel() {

    /**
     * Subscription for refresh(). It is disposed before each new refresh, so an older response
     * cannot overwrite a newer one.
     */
    private var refresh: Disposable? = null
    /**
     * Subscription for update(), kept and replaced in the same way as refresh.
     */
    private var disposable: Disposable? = null

    private val _user = MutableLiveData<UserModel>()
    val user: LiveData<UserModel> = _user

    private val _settings = MutableLiveData<SettingData>()
    val settings: LiveData<SettingData> = _settings

    private val _date = MutableLiveData<DateEntity>()
    val date: LiveData<DateEntity> = _date

    private val _vehicle = MutableLiveData<VehicleModel>()
    val vehicle: LiveData<VehicleModel> = _vehicle

    private val _refreshState = MutableLiveData<ActionState>()
    val refreshState: LiveData<ActionState> = _refreshState

    private val _updateState = MutableLiveData<ActionState>()
    val updateState: LiveData<ActionState> = _updateState

    init {
        // setValue works only on the main thread, so the view model must be constructed there.
        // Settings and date are set at once, while user and vehicle are posted and arrive on a
        // later main-thread pass.
        _settings.value = userRepository.settings
        _date.value = userRepository.date
        _user.postValue(userRepository.getUser())
        _vehicle.postValue(vehicleRepository.getVehicle())
    }

    fun getPin(): String {
        return userRepository.getPin()
    }

    fun setPin(value: String) {
        userRepository.setPin(value)
    }

    fun getEldMacAddress(): String {
        return userRepository.getEldMacAddress()
    }

    fun setEldMacAddress(value: String) {
        userRepository.setEldMacAddress(value)
    }

    fun setStatus(status: Status) {
        userRepository.status = status
    }

    fun setVehicle(model: VehicleModel) {
        vehicleRepository.setVehicle(model)
        // The repository is written first, so a later refresh that rereads the vehicle sees the
        // same model.
        _vehicle.postValue(model)
    }

    fun removeCoDriver() {
        // An empty string clears the co-driver. The user is reposted so observers pick up the
        // change.
        userRepository.updateCoDriver("")
        userRepository.setCoDriverLoggedIn(false)
        _user.postValue(userRepository.getUser())
    }

    fun getTimeZone(): String {
        return userRepository.timeZone
    }

    fun isFetched(): Boolean {
        return userRepository.getFetched()
    }

    // Syncs pending offline data first, then refreshes from the server.
    @Synchronized
    fun refresh() {
        // Loading is posted before any work starts. The current user is reposted so the screen
        // shows it while the request runs.
        _refreshState.postValue(ActionState.Loading)
        _user.postValue(userRepository.getUser())
        refresh?.dispose()
        // Each item that sync emits starts one refresh call. That call reads the user at that
        // moment, not when refresh() was called. The IO scheduler runs the chain and the main
        // thread receives the results.
        refresh = offlineRepository
            .sync(userRepository.getUser())
            .flatMapSingle { refreshUseCase.refresh(userRepository.getUser()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { }
            .subscribe({ response ->
                userRepository.setFetched(response.success)
                // setFetched above stores success before the flag is checked, so a response with
                // flag false still records whether it succeeded. The vehicle is reread from the
                // repository rather than taken from the response.
                _vehicle.postValue(vehicleRepository.getVehicle())
                // A null section leaves that value as it was. Only the fields the response carries
                // are pushed.
                response.dashboard?.let { AppNotificationCenter.setDashboard(it) }
                response.settings?.let { _settings.postValue(it) }
                response.date?.let { _date.postValue(it) }
                response.status?.let { AppNotificationCenter.setUserStatus(it) }
                // A null flag counts as logged out and gives TokenExpired. A logged-in
                // response that was not a success gives ConnectionError.
                if (response.flag == true)
                    if (response.success)
                        _refreshState.postValue(ActionState.Success)
                    else
                        _refreshState.postValue(ActionState.ConnectionError)
                else
                    _refreshState.postValue(ActionState.TokenExpired)
            }, {
                // An error from either the offline sync or the refresh call ends up here as
                // ConnectionError.
                _refreshState.postValue(ActionState.ConnectionError)
            })
    }

    /**
     * Unlike refresh, this skips the offline sync, ignores settings and does not record the
     * fetched state.
     */
    fun update() {
        _updateState.postValue(ActionState.Loading)
        disposable?.dispose()
        // Disposing the earlier update keeps a slower, older response from posting after a newer
        // one.
        disposable = refreshUseCase
            .update(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { }
            .subscribe({ response ->
                _vehicle.postValue(vehicleRepository.getVehicle())
                response.dashboard?.let { AppNotificationCenter.setDashboard(it) }
                response.date?.let { _date.postValue(it) }
                response.status?.let { AppNotificationCenter.setUserStatus(it) }
                // A null flag counts as logged out and gives TokenExpired.
                if (response.flag == true)
                    // Success is not checked here. For example, flag true with success false still
                    // posts Success.
                    _updateState.postValue(ActionState.Success)
                else
                    _updateState.postValue(ActionState.TokenExpired)
            },
                { })
    }
}
