/*
 * Loads the current user's driver list and exposes it as LiveData, along with a separate request
 * that assigns a driver. getData runs once when the view model is created, and can be called again
 * to reload. It posts Loading, then either Success with the list or ConnectionError. A 401
 * response triggers the app-wide logout instead. There is no observeOn, so the callbacks run on
 * the io scheduler, which is why every update uses postValue.
 */
package app.renbevia.driver.feat.driver.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.driver.logic.DriverRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DriverListViewModel internal constructor(
        private val userRepository: UserRepository,
        private val repository: DriverRepository
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private var assignDisposable: Disposable? = null

    private val _data: MutableLiveData<List<DriverModel>> = MutableLiveData()
    /**
     * Without this, the getter for data would compile to getData() and clash with the getData()
     * function on the JVM.
     */
    @get:JvmName("getData_2")
    val data: LiveData<List<DriverModel>> = _data

    private val _state: MutableLiveData<ActionState> = MutableLiveData()
    val state: LiveData<ActionState> = _state

    init {
        getData()
    }

    fun getData() {
        _state.postValue(ActionState.Loading)

        // Disposing the earlier subscription cancels a load that is still running, so only the
        // newest response is posted.
        disposable?.dispose()
        disposable = repository.getAll(userRepository.getUser())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            when (it.code()) {
                                200 -> {
                                    // Success is posted before the list. If the body or its data
                                    // is null, only the state changes and the old list stays.
                                    _state.postValue(ActionState.Success)
                                    // Flag the driver that is currently the user's co-driver
                                    it.body()?.data?.let {
                                        _data.postValue(it.map {
                                            // Each driver is copied, and the flag is set where its
                                            // id equals the user's coDriverId. For example, with
                                            // coDriverId "x" and ids "x" and "y", only the first
                                            // driver is flagged.
                                            it.copy(isCoDriver = it._id == userRepository.getUser().coDriverId)
                                        })
                                    }
                                }
                                401 -> {
                                    // No state is posted here, so state stays at Loading.
                                    AppNotificationCenter.logOut()
                                }
                                else -> _state.postValue(ActionState.ConnectionError)
                            }
                        },
                        { _state.postValue(ActionState.ConnectionError) }
                )
    }

    fun assign(driver: DriverModel): LiveData<ActionState> {
        val result: MutableLiveData<ActionState> = MutableLiveData()

        assignDisposable?.dispose()
        // Only the id is sent; every other field keeps its DriverModel default. A second call
        // disposes the first, so the LiveData from the first call never gets a value.
        assignDisposable = repository.assign(userRepository.getUser(), DriverModel(_id = driver._id))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            if (it.code() == 200) {
                                result.postValue(ActionState.Success)
                            } else {
                                result.postValue(ActionState.UnknownError(it.message()))
                            }
                        },
                        { result.postValue(ActionState.ConnectionError) }
                )

        // This LiveData is new for each call and stays empty until the response arrives.
        return result
    }

}
