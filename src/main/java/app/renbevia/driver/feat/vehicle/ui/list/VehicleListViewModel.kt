/*
 * Loads the company's vehicles for the stored user as soon as it is created, posts them and the
 * load's state to LiveData, and sends vehicle changes on request. Requests run on the io scheduler
 * and post their results from there. All subscriptions share one CompositeDisposable, which
 * onCleared clears, cancelling requests still running. A 401 from either call also triggers
 * AppNotificationCenter.logOut().
 */
package app.renbevia.driver.feat.vehicle.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The company's vehicles, and the change of the driver's vehicle.
 */
class VehicleListViewModel(
    private val repository: VehicleRepository
) : BaseViewModel(), KoinComponent {

    private val userRepository: UserRepository by inject()
    private val disposable = CompositeDisposable()

    private val _data = MutableLiveData<List<VehicleModel>>()
    val data: LiveData<List<VehicleModel>> = _data

    private val _state = MutableLiveData<ActionState>()
    val state: LiveData<ActionState> = _state

    init {
        load()
    }

    fun load() {
        // Loading is posted before the request, so observers see it even when load is called again
        // to retry.
        _state.postValue(ActionState.Loading)
        disposable.add(
            repository.getAll(userRepository.getUser())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when (it.code()) {
                        200 -> {
                            // A 200 with no body or no data shows an empty list rather than
                            // keeping the old one.
                            _data.postValue(it.body()?.data ?: emptyList())
                            _state.postValue(ActionState.Success)
                        }
                        401 -> {
                            _state.postValue(ActionState.TokenExpired)
                            AppNotificationCenter.logOut()
                        }
                        else -> _state.postValue(ActionState.UnknownError(it.message()))
                    }
                }, { _state.postValue(ActionState.UnknownError(it.message ?: "")) })
        )
    }

    fun change(model: VehicleModel): LiveData<ActionState> {
        // Each call returns its own LiveData that starts at Loading, so separate changes report
        // separately. The request runs whether or not anyone observes it.
        val liveData = MutableLiveData<ActionState>(ActionState.Loading)
        disposable.add(
            repository.change(userRepository.getUser(), model.toNetwork(getLocation()))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when (it.code()) {
                        // Other codes give UnhandledError with the code, and a thrown error gives
                        // ConnectionError. load, by contrast, reports both as UnknownError.
                        200 -> liveData.postValue(ActionState.Success)
                        401 -> {
                            liveData.postValue(ActionState.TokenExpired)
                            AppNotificationCenter.logOut()
                        }
                        else -> liveData.postValue(ActionState.UnhandledError(it.code(), it.message()))
                    }
                }, { liveData.postValue(ActionState.ConnectionError) })
        )
        return liveData
    }

    override fun onCleared() {
        disposable.clear()
    }
}
